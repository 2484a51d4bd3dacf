package org.caltarex.faces.component.html;

import javax.faces.component.UIPanel;

/**
 * Whole HTML page. Tag attributes reach the renderer through the attributes map.
 */
public class HtmlPage extends UIPanel {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.HtmlPage";

    public HtmlPage() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
