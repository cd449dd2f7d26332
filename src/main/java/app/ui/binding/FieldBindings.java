/*
 * Factory that picks the typed FieldBinding for a setter's numeric parameter class. The primitive
 * and boxed forms map to the same binding, for example int.class and Integer.class both give
 * IntFieldBinding. Any other class, such as String, throws a RuntimeException naming it. Its
 * argument order differs from the constructors, which take the field first.
 */
package app.ui.binding;

import config.ValueTarget;

import java.lang.reflect.Method;

import javax.swing.JFormattedTextField;

public final class FieldBindings {
	public static FieldBinding create(Class clazz, ValueTarget target,
			Method method, JFormattedTextField field) {
		if (Byte.class == clazz || byte.class == clazz) {
			return new ByteFieldBinding(field, target, method);
		} else if (Double.class == clazz || double.class == clazz) {
			return new DoubleFieldBinding(field, target, method);
		} else if (Float.class == clazz || float.class == clazz) {
			return new FloatFieldBinding(field, target, method);
		} else if (Integer.class == clazz || int.class == clazz) {
			return new IntFieldBinding(field, target, method);
		} else if (Short.class == clazz || short.class == clazz) {
			return new ShortFieldBinding(field, target, method);
		} else if (Long.class == clazz || long.class == clazz) {
			return new LongFieldBinding(field, target, method);
		} else {
			throw new RuntimeException("unknown number class " + clazz);
		}
	}
}
