package org.caltarex.faces.component.widget;

import javax.faces.component.UIOutput;

/**
 * Progress bar showing its value. Tag attributes reach the renderer through the attributes map.
 */
public class UIProgressBar extends UIOutput {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.widget.UIProgressBar";

    public UIProgressBar() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
