/*
 * One-method contract: apply copies a UI field's current value into its target.
 */
package app.ui.binding;

public interface FieldBinding{
	void apply();
}
