package org.caltarex.faces.component.widget;

import javax.faces.component.UIPanel;

/**
 * Pager of a paged data component. Tag attributes reach the renderer through the attributes map.
 */
public class UIPager extends UIPanel {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.widget.UIPager";

    public UIPager() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
