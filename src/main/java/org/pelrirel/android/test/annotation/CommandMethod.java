package org.pelrirel.android.test.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotation is used for describing the static method that will be invoked
 * if the specified DBG_CMD is typed.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CommandMethod {
	/**
	 * The DBG_CMD that will be invoked by this method.
	 */
	String value();
}
