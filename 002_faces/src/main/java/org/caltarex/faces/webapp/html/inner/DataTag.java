package org.caltarex.faces.webapp.html.inner;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;

/**
 * Tag of the paged data component and base of the other data tags: the rows value, the name of
 * the request variable holding the current row (a plain string), first and rows.
 */
public class DataTag extends UIComponentELTag {
    private static final String TYPE = "org.caltarex.faces.component.widget.page.UIPagedData";

    private ValueExpression value;
    private String var;
    private ValueExpression first;
    private ValueExpression rows;

    public String getComponentType() {
        return TYPE;
    }

    public String getRendererType() {
        return TYPE;
    }

    public void setValue(ValueExpression value) {
        this.value = value;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public void setFirst(ValueExpression first) {
        this.first = first;
    }

    public void setRows(ValueExpression rows) {
        this.rows = rows;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        component.setValueExpression("value", value);
        component.setValueExpression("first", first);
        component.setValueExpression("rows", rows);
        if (var != null) {
            component.getAttributes().put("var", var);
        }
    }

    @Override
    public void release() {
        super.release();
        value = null;
        var = null;
        first = null;
        rows = null;
    }
}
