/*
 * Tag handler for a group-tab panel component with two attributes of its own, mainItem and
 * deferredRender. Unlike the layout tags beside it, it extends HtmlBasicELTag directly rather than
 * UIPanelTag, so it inherits none of UIPanelTag's setters. Setters store the expressions,
 * setProperties binds them after the superclass's bindings, and release clears them after the
 * superclass does.
 */
package org.caltarex.faces.webapp.layout;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class UIGroupTabPanelTag extends HtmlBasicELTag
{
    private ValueExpression mainItem;
    private ValueExpression deferredRender;

    public String getComponentType() {
        return "org.caltarex.faces.component.layout.impl.UIGroupTabPanel";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.layout.impl.UIGroupTabPanel";
    }

    public void setMainItem(ValueExpression mainItem) {
        this.mainItem = mainItem;
    }

    public void setDeferredRender(ValueExpression deferredRender) {
        this.deferredRender = deferredRender;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        component.setValueExpression("mainItem", this.mainItem);
        component.setValueExpression("deferredRender", this.deferredRender);
    }

    @Override
    public void release() {
        super.release();
        this.mainItem = null;
        this.deferredRender = null;
    }
}
