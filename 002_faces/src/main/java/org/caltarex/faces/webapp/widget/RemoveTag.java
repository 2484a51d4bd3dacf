/*
 * Tag handler for the invisible Remove component. It stores var and scope expressions and binds
 * them onto the component after HtmlBasicELTag's attributes, leaving all evaluation to the
 * component. Component and renderer type share one identifier.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

/**
 * Remove Tag
 */
public class RemoveTag extends HtmlBasicELTag {
    private ValueExpression var;
    private ValueExpression scope;

    @Override
    public String getComponentType()
    {
        return "org.caltarex.faces.component.widget.invisible.Remove";
    }

    @Override
    public String getRendererType()
    {
        return "org.caltarex.faces.component.widget.invisible.Remove";
    }

    public void setVar(ValueExpression value)
    {
        var = value;
    }

    public void setScope(ValueExpression scope)
    {
        this.scope = scope;
    }

    /**
     * Both expressions are bound by name. A missing var or scope is passed as null, which leaves
     * the component with no binding for that name.
     */
    @Override
    protected void setProperties(UIComponent c)
    {
        super.setProperties(c);

        c.setValueExpression("var", var);
        c.setValueExpression("scope", scope);
    }

    @Override
    public void release()
    {
        super.release();

        this.var = null;
        this.scope = null;
    }
}
