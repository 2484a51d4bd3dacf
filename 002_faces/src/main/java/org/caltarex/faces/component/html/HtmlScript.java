package org.caltarex.faces.component.html;

import javax.faces.component.UIOutput;

/**
 * Script element. Tag attributes reach the renderer through the attributes map.
 */
public class HtmlScript extends UIOutput {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.html.HtmlScript";

    public HtmlScript() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
