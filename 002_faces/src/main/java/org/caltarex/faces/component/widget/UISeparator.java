package org.caltarex.faces.component.widget;

import javax.faces.component.UIOutput;

/**
 * Separator in a menu or tool bar. Tag attributes reach the renderer through the attributes map.
 */
public class UISeparator extends UIOutput {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.widget.UISeparator";

    public UISeparator() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
