package org.caltarex.faces.component.html;

import javax.faces.component.UIPanel;

/**
 * Head of a page. Tag attributes reach the renderer through the attributes map.
 */
public class HtmlHead extends UIPanel {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.html.HtmlHead";

    public HtmlHead() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
