/*
 * Tag handler for a tab scroller menu plugin with two expression attributes, pageSize and maxText.
 * setProperties hands them to the component after the basic tag's bindings, and release resets
 * them to null.
 */
package org.caltarex.faces.webapp.plugin;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class UITabScrollerMenuPlugTag extends HtmlBasicELTag {

    private ValueExpression pageSize;
    private ValueExpression maxText;

    public String getComponentType() {
        return "org.caltarex.faces.component.plugin.tabs.impl.UITabScrollerMenuPlug";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.plugin.tabs.impl.UITabScrollerMenuPlug";
    }

    public void setPageSize(ValueExpression pageSize) {
        this.pageSize = pageSize;
    }

    public void setMaxText(ValueExpression maxText) {
        this.maxText = maxText;
    }

    @Override
    protected void setProperties(UIComponent c) {
        super.setProperties(c);
        c.setValueExpression("pageSize", pageSize);
        c.setValueExpression("maxText", maxText);
    }

    /**
     * super.release runs before the two fields are cleared, matching the order used in
     * setProperties, where the inherited work also comes first.
     */
    @Override
    public void release() {
        super.release();
        pageSize = null;
        maxText = null;
    }
}
