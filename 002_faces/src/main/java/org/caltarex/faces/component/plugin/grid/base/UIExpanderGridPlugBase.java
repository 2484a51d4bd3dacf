/*
 * Abstract JSF component base for the grid expander plugin; it holds no state, only the plugin
 * name constant "expander".
 */
package org.caltarex.faces.component.plugin.grid.base;

import javax.faces.component.UIComponentBase;

import org.caltarex.faces.component.plugin.UIPlug;

public abstract class UIExpanderGridPlugBase extends UIComponentBase implements UIPlug {

    public static final String EXPANDER_PLUG_NAME = "expander";
}
