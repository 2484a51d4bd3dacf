package org.caltarex.faces.component.html;

import javax.faces.component.UIOutput;

/**
 * Style sheet link. Tag attributes reach the renderer through the attributes map.
 */
public class HtmlStylesheet extends UIOutput {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.html.HtmlStylesheet";

    public HtmlStylesheet() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
