/*
 * Tag handler for a table layout that adds one expression-valued attribute, columns, on top of the
 * panel attributes: the setter stores it, setProperties binds it to the component after the
 * inherited ones, and release clears it.
 */
package org.caltarex.faces.webapp.layout;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class UITableLayoutTag extends UIPanelTag {

    private ValueExpression columns;

    public String getComponentType() {
        return "org.caltarex.faces.component.layout.impl.UITableLayout";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.layout.impl.UITableLayout";
    }

    public void setColumns(ValueExpression columns) {
        this.columns = columns;
    }

    protected void setProperties(UIComponent c) {
        super.setProperties(c);
        c.setValueExpression("columns", columns);
    }

    public void release() {
        super.release();
        columns = null;
    }
}
