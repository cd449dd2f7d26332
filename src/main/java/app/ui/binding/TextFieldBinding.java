/*
 * Binds a plain text field to a String setter. apply passes the text unchanged, with no parsing,
 * and FieldBindings.create never returns this type.
 */
package app.ui.binding;

import config.ValueTarget;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JTextField;

public class TextFieldBinding implements FieldBinding {
	JTextField field;
	Method setter;
	ValueTarget target;

	public TextFieldBinding(JTextField field, ValueTarget target,
			Method setterMethod) {
		this.field = field;
		this.setter = setterMethod;
		this.target = target;
	}

	@Override
	public void apply() {
		try {
			// An empty field passes "". Only reflection failures are rethrown, as
			// RuntimeException.
			setter.invoke(target, field.getText());
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
