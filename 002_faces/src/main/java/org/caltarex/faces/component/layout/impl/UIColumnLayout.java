package org.caltarex.faces.component.layout.impl;

/**
 * Panel with its own layout. Tag attributes reach the renderer through the attributes map.
 */
public class UIColumnLayout extends UIPanel {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.layout.impl.UIColumnLayout";

    public UIColumnLayout() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
