package org.caltarex.faces.component.widget;

import javax.faces.component.UIInput;

/**
 * Calendar whose value is the selected date.
 */
public class UICalendar extends UIInput {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.widget.Calendar";

    public UICalendar() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
