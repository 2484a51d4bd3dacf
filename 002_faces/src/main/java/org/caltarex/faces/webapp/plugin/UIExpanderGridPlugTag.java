/*
 * Tag handler for an expander grid plugin that adds no attributes of its own. It only names the
 * component and renderer type, and its setProperties and release simply defer to the inherited
 * tag.
 */
package org.caltarex.faces.webapp.plugin;

import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class UIExpanderGridPlugTag extends HtmlBasicELTag {

    public String getComponentType() {
        return "org.caltarex.faces.component.plugin.grid.impl.UIExpanderGridPlug";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.plugin.grid.impl.UIExpanderGridPlug";
    }

    protected void setProperties(UIComponent c) {
        super.setProperties(c);
    }

    public void release() {
        super.release();
    }
}
