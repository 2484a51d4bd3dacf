/*
 * Tag handler for the invisible ForEach component. It adds two expressions, indexVar and step, to
 * the attributes that DataTag already passes on. Both are bound to the component unevaluated, so
 * their values are worked out by the component.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.inner.DataTag;

/**
 * ForEach Tag
 */
public class ForEachTag extends DataTag
{
    private ValueExpression indexVar;
    private ValueExpression step;

    @Override
    public String getComponentType()
    {
        return "org.caltarex.faces.component.widget.invisible.ForEach";
    }

    @Override
    public String getRendererType()
    {
        return "org.caltarex.faces.component.widget.invisible.ForEach";
    }

    public void setIndexVar(ValueExpression indexVar)
    {
        this.indexVar = indexVar;
    }

    public void setStep(ValueExpression step)
    {
        this.step = step;
    }

    /**
     * DataTag's bindings are applied first, and then indexVar and step are added. A null for
     * either one removes that binding.
     */
    @Override
    protected void setProperties(UIComponent c)
    {
        super.setProperties(c);
        c.setValueExpression("indexVar", indexVar);
        c.setValueExpression("step", step);
    }

    @Override
    public void release()
    {
        super.release();
        indexVar = null;
        step = null;
    }
}
