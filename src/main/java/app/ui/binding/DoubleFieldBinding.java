/*
 * Binds a formatted field to a double setter. apply parses the field text with the field's
 * formatter, converts the Number to double and invokes the setter on target.
 */
package app.ui.binding;

import config.ValueTarget;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;

import javax.swing.JFormattedTextField;

public class DoubleFieldBinding implements FieldBinding {
	JFormattedTextField field;
	Method setter;
	ValueTarget target;

	public DoubleFieldBinding(JFormattedTextField field, ValueTarget target,
			Method setterMethod) {
		this.field = field;
		this.setter = setterMethod;
		this.target = target;
	}

	@Override
	public void apply() {
		try {
			// A Long of 9007199254740993 becomes 9007199254740992 as a double. Parse and
			// reflection failures are rethrown as RuntimeException.
			setter.invoke(target, ((Number) field.getFormatter().stringToValue(
					field.getText())).doubleValue());
		} catch (ParseException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

}
