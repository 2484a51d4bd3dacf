package org.caltarex.faces.component.layout.impl;

import javax.faces.component.UIPanel;

/**
 * Group tab panel. Tag attributes reach the renderer through the attributes map.
 */
public class UIGroupTabPanel extends UIPanel {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.layout.impl.UIGroupTabPanel";

    public UIGroupTabPanel() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
