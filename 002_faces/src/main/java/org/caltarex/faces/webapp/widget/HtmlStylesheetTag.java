/*
 * Tag handler for the HtmlStylesheet component. It binds type and src as expressions after the
 * HtmlBasicELTag attributes, and both type hooks return the same identifier.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class HtmlStylesheetTag extends HtmlBasicELTag {
    private ValueExpression type;
    private ValueExpression src;

    @Override
    public String getComponentType()
    {
        return "org.caltarex.faces.component.html.HtmlStylesheet";
    }

    @Override
    public String getRendererType()
    {
        return "org.caltarex.faces.component.html.HtmlStylesheet";
    }

    public void setType(ValueExpression type)
    {
        this.type = type;
    }

    public void setSrc(ValueExpression src)
    {
        this.src = src;
    }

    /**
     * A null type or src clears that binding. The superclass applies its attributes first, so a
     * binding it makes under the same name is replaced here.
     */
    @Override
    protected void setProperties(UIComponent c)
    {
        super.setProperties(c);
        c.setValueExpression("type", type);
        c.setValueExpression("src", src);
    }

    @Override
    public void release()
    {
        super.release();
        type = null;
        src = null;
    }
}
