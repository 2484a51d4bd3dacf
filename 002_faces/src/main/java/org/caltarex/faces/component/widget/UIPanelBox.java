package org.caltarex.faces.component.widget;

import javax.faces.component.UIPanel;

/**
 * Box around its children. Tag attributes reach the renderer through the attributes map.
 */
public class UIPanelBox extends UIPanel {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.widget.UIPanelBox";

    public UIPanelBox() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
