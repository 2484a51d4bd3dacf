package org.caltarex.faces.component.widget;

import javax.faces.component.UIInput;

/**
 * Slider whose value is the chosen number. Tag attributes reach the renderer through the
 * attributes map.
 */
public class UISlider extends UIInput {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.widget.UISlider";

    public UISlider() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
