package org.caltarex.faces.component.layout.impl;

/**
 * Panel with its own layout. Tag attributes reach the renderer through the attributes map.
 */
public class UICardLayout extends UIPanel {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.layout.impl.UICardLayout";

    public UICardLayout() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
