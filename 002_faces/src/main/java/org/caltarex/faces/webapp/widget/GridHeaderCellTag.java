/*
 * Tag handler that passes grid header cell attributes (alignment, column and row span, label and
 * an escape flag) to a component as unevaluated expressions, after HtmlBasicELTag has applied its
 * own. It names no component type or renderer type of its own.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class GridHeaderCellTag extends HtmlBasicELTag {

    private ValueExpression align;
    private ValueExpression colspan;
    private ValueExpression label;
    private ValueExpression requireEscape;
    private ValueExpression rowspan;

    /**
     * Both hooks return null, so this tag itself names no component type or renderer type.
     */
    @Override
    public String getComponentType()
    {
        return null;
    }

    @Override
    public String getRendererType()
    {
        return null;
    }

    public void setAlign(ValueExpression align)
    {
        this.align = align;
    }

    public void setColspan(ValueExpression colspan)
    {
        this.colspan = colspan;
    }

    public void setLabel(ValueExpression label)
    {
        this.label = label;
    }

    public void setRequireEscape(ValueExpression requireEscape)
    {
        this.requireEscape = requireEscape;
    }

    public void setRowspan(ValueExpression rowspan)
    {
        this.rowspan = rowspan;
    }

    /**
     * Each of the five expressions is bound under its attribute name. colspan and rowspan stay
     * expressions here, so whatever reads them does the number conversion.
     */
    @Override
    protected void setProperties(UIComponent component)
    {
        super.setProperties(component);

        component.setValueExpression("align", align);
        component.setValueExpression("colspan", colspan);
        component.setValueExpression("label", label);
        component.setValueExpression("requireEscape", requireEscape);
        component.setValueExpression("rowspan", rowspan);
    }

    @Override
    public void release()
    {
        super.release();

        this.align = null;
        this.colspan = null;
        this.label = null;
        this.requireEscape = null;
        this.rowspan = null;
    }

}
