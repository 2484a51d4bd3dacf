package org.caltarex.faces.component.widget.invisible;

import javax.faces.component.UIData;

/**
 * Repeats its children for each row of its value. Tag attributes reach the renderer through the
 * attributes map.
 */
public class ForEach extends UIData {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.widget.invisible.ForEach";

    public ForEach() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
