/*
 * Binds a formatted field to an int setter. apply parses the field text with the field's
 * formatter, narrows the Number to int and invokes the setter on target.
 */
package app.ui.binding;

import config.ValueTarget;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;

import javax.swing.JFormattedTextField;

public class IntFieldBinding implements FieldBinding {
	JFormattedTextField field;
	Method setter;
	ValueTarget target;

	public IntFieldBinding(JFormattedTextField field, ValueTarget target,
			Method setterMethod) {
		this.field = field;
		this.setter = setterMethod;
		this.target = target;
	}

	@Override
	public void apply() {
		try {
			// intValue truncates 2.9 to 2 and wraps a Long 3000000000 to -1294967296. Failures are
			// rethrown as RuntimeException.
			setter.invoke(target, ((Number) field.getFormatter().stringToValue(
					field.getText())).intValue());
		} catch (ParseException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

}
