package org.caltarex.faces.component.layout.impl;

/**
 * Panel with its own layout. Tag attributes reach the renderer through the attributes map.
 */
public class UIGroupTabLayout extends UIPanel {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.layout.impl.UIGroupTabLayout";

    public UIGroupTabLayout() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
