/*
 * Forwards a separator tag's style and styleClass expressions to its component after the base
 * tag's own attributes, and clears them on release.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class UISeparatorTag extends HtmlBasicELTag {
    
    private ValueExpression style;
    private ValueExpression styleClass;

    public String getComponentType() {
        return "org.caltarex.faces.component.widget.UISeparator";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.widget.UISeparator";
    }    
    
    public void setStyle(ValueExpression value) {
        this.style = value;
    }
    
    public void setStyleClass(ValueExpression value) {
        this.styleClass = value;
    }

    protected void setProperties(UIComponent c) {
        super.setProperties(c);
        c.setValueExpression("style", style);
        c.setValueExpression("styleClass", styleClass);
    }

    public void release() {
        // The superclass releases first, then both fields are dropped.
        super.release();
        this.style = null;
        this.styleClass = null;
    }
}
