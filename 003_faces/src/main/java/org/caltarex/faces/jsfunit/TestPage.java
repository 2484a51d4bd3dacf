/*
 * Runtime annotation that names a page for a test method or class; subclasses of an annotated
 * class inherit it.
 */
package org.caltarex.faces.jsfunit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target( { ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Inherited 
public @interface TestPage {
	public String page();
}
