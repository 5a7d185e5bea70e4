/*
 * Declares a marker annotation with no members, kept at run time and placed only on types.
 */
package org.pelrirel.android.test.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UnderConstruction {

}
