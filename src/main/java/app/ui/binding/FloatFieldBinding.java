/*
 * Binds a formatted field to a float setter. apply parses the field text with the field's
 * formatter, converts the Number to float and invokes the setter on target.
 */
package app.ui.binding;

import config.ValueTarget;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;

import javax.swing.JFormattedTextField;

public class FloatFieldBinding implements FieldBinding {
	JFormattedTextField field;
	Method setter;
	ValueTarget target;

	public FloatFieldBinding(JFormattedTextField field, ValueTarget target,
			Method setterMethod) {
		this.field = field;
		this.setter = setterMethod;
		this.target = target;
	}

	@Override
	public void apply() {
		try {
			// floatValue of a Double 1e40 gives Infinity, because it exceeds the float range.
			// Parse and reflection failures are rethrown as RuntimeException.
			setter.invoke(target, ((Number) field.getFormatter().stringToValue(
					field.getText())).floatValue());
		} catch (ParseException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

}
