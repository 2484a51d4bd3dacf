package org.caltarex.faces.component.plugin.tabs.impl;

import javax.faces.component.UIComponentBase;

import org.caltarex.faces.component.plugin.UIPlug;

/**
 * Tab scroller menu plug-in of a tab layout. Tag attributes reach the renderer through the
 * attributes map.
 */
public class UITabScrollerMenuPlug extends UIComponentBase implements UIPlug {
    public static final String COMPONENT_FAMILY = "org.caltarex.faces.component.plugin.tabs.impl.UITabScrollerMenuPlug";
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.plugin.tabs.impl.UITabScrollerMenuPlug";

    public UITabScrollerMenuPlug() {
        super.setRendererType(COMPONENT_TYPE);
    }

    public String getFamily() {
        return COMPONENT_FAMILY;
    }
}
