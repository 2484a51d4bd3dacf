/*
 * Tag handler for the HtmlScript component. It stores the type, language and src expressions and
 * binds them onto the component after the HtmlBasicELTag attributes. Component and renderer type
 * share one identifier.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class HtmlScriptTag extends HtmlBasicELTag {

    private ValueExpression type;
    private ValueExpression language;
    private ValueExpression src;

    @Override
    public String getComponentType()
    {
        return "org.caltarex.faces.component.html.HtmlScript";
    }

    @Override
    public String getRendererType()
    {
        return "org.caltarex.faces.component.html.HtmlScript";
    }

    public void setType(ValueExpression type)
    {
        this.type = type;
    }

    public void setLanguage(ValueExpression language)
    {
        this.language = language;
    }

    public void setSrc(ValueExpression src)
    {
        this.src = src;
    }

    /**
     * The three expressions are bound unevaluated, so a src written as EL is resolved by the
     * component. An omitted attribute passes null and removes that binding.
     */
    @Override
    protected void setProperties(UIComponent c)
    {
        super.setProperties(c);
        c.setValueExpression("type", type);
        c.setValueExpression("language", language);
        c.setValueExpression("src", src);
    }

    @Override
    public void release()
    {
        super.release();
        type = null;
        language = null;
        src = null;
    }
}
