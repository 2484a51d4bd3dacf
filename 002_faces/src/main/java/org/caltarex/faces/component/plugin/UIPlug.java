/*
 * Empty marker interface; grid plugin components implement it to share one common type.
 */
package org.caltarex.faces.component.plugin;

public interface UIPlug {

}
