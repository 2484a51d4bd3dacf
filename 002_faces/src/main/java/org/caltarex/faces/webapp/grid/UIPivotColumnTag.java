/*
 * Configures a pivot column component from three page attributes. The setters store the type,
 * value and width expressions unevaluated. setProperties registers all three on the component
 * after HtmlBasicELTag's own properties. release clears them after the superclass cleanup.
 */
package org.caltarex.faces.webapp.grid;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class UIPivotColumnTag extends HtmlBasicELTag
{
    private ValueExpression type;
    private ValueExpression value;
    private ValueExpression width;

    /**
     * The component and renderer types use the same string, so both resolve under one registered
     * name.
     */
    public String getComponentType() {
        return "org.caltarex.faces.component.grid.impl.UIPivotColumn";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.grid.impl.UIPivotColumn";
    }

    public void setType(ValueExpression type) {
        this.type = type;
    }

    public void setValue(ValueExpression value) {
        this.value = value;
    }
    
    public void setWidth(ValueExpression width) {
        this.width = width;
    }

    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        component.setValueExpression("type", this.type);
        component.setValueExpression("value", this.value);
        component.setValueExpression("width", this.width);
    }
    
    @Override
    public void release() {
        super.release();

        this.type = null;
        this.value = null;
        this.width = null;
    }
}
