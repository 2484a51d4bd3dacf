package org.caltarex.faces.component.widget;

import javax.faces.component.UIPanel;

/**
 * Tool bar holding its children. Tag attributes reach the renderer through the attributes map.
 */
public class UIToolBar extends UIPanel {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.widget.UIToolBar";

    public UIToolBar() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
