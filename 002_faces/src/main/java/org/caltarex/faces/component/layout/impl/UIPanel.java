package org.caltarex.faces.component.layout.impl;

/**
 * Panel, and base of the layouts whose tags extend the panel tag. Tag attributes reach the
 * renderer through the attributes map.
 */
public class UIPanel extends javax.faces.component.UIPanel {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.layout.impl.UIPanel";

    public UIPanel() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
