/*
 * Tag handler for the UIToolBar component. The setters store four attribute expressions, and
 * setProperties binds them onto the component by name after HtmlBasicELTag has applied its own
 * attributes. Component type and renderer type share one identifier.
 */
package org.caltarex.faces.webapp.toolbar;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class UIToolBarTag extends HtmlBasicELTag
{
    private ValueExpression styleClass;
    private ValueExpression style;
    private ValueExpression jsvar;
    private ValueExpression target;

    @Override
    public String getComponentType()
    {
        return "org.caltarex.faces.component.widget.UIToolBar";
    }

    @Override
    public String getRendererType()
    {
        return "org.caltarex.faces.component.widget.UIToolBar";
    }

    public void setStyleClass(ValueExpression value)
    {
        styleClass = value;
    }

    public void setStyle(ValueExpression value)
    {
        style = value;
    }

    public void setJsvar(ValueExpression value)
    {
        jsvar = value;
    }

    public void setTarget(ValueExpression value)
    {
        this.target = value;
    }

    /**
     * An attribute the page leaves out is passed as null, which removes any binding of that name.
     */
    @Override
    protected void setProperties(UIComponent c)
    {
        super.setProperties(c);

        c.setValueExpression("styleClass", styleClass);
        c.setValueExpression("style", style);
        c.setValueExpression("jsvar", jsvar);
        c.setValueExpression("target", target);
    }

    /**
     * Clears the four expressions after the base class has released its state.
     */
    @Override
    public void release()
    {
        super.release();

        this.styleClass = null;
        this.style = null;
        this.jsvar = null;
        this.target = null;
    }
}
