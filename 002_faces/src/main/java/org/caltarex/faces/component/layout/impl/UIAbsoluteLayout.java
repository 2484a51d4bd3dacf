package org.caltarex.faces.component.layout.impl;

/**
 * Panel with its own layout. Tag attributes reach the renderer through the attributes map.
 */
public class UIAbsoluteLayout extends UIPanel {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.layout.impl.UIAbsoluteLayout";

    public UIAbsoluteLayout() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
