/*
 * Binds a formatted field to a long setter. apply parses the field text with the field's
 * formatter, converts the Number to long and invokes the setter on target.
 */
package app.ui.binding;

import config.ValueTarget;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;

import javax.swing.JFormattedTextField;

public class LongFieldBinding implements FieldBinding {
	JFormattedTextField field;
	Method setter;
	ValueTarget target;

	public LongFieldBinding(JFormattedTextField field, ValueTarget target,
			Method setterMethod) {
		this.field = field;
		this.setter = setterMethod;
		this.target = target;
	}

	@Override
	public void apply() {
		try {
			// longValue truncates 2.9 to 2 and clamps a Double 1e19 to Long.MAX_VALUE. Failures
			// are rethrown as RuntimeException.
			setter.invoke(target, ((Number) field.getFormatter().stringToValue(
					field.getText())).longValue());
		} catch (ParseException e) {
			throw new RuntimeException(e);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

}
