/*
 * Grid column component for the row expander plugin that adds title, expid and render options to
 * the output column it extends. Each getter first uses a value set directly on the component, then
 * a value expression bound under the same attribute name, and otherwise returns null. Only
 * directly set values carry over between requests: saveState appends the three fields after the
 * parent column's state, and restoreState reads them back by the same positions.
 */
package org.caltarex.faces.component.plugin.grid.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.plugin.grid.base.UIExpanderColumnPlugBase;

public class UIExpanderColumnPlug extends UIExpanderColumnPlugBase {

    public static final String COMPONENT_FAMILY = "org.caltarex.faces.component.plugin.grid.impl.UIExpanderColumnPlug";
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.plugin.grid.impl.UIExpanderColumnPlug";

    /**
     * The renderer type is the same string as the component type and family, so the renderer has
     * to be registered under that name.
     */
    public UIExpanderColumnPlug() {
        super.setRendererType(COMPONENT_TYPE);
    }

    private static final Map<String,Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

    protected Map<String,Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    public String getTitle() {
        if (title != null)
            return title;

        Object value = GenComponentUtils.getValueFromExpression(this,"title");
        if (value != null)
            return (String) value;

        return null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpid() {
        if (expid != null)
            return expid;

        Object value = GenComponentUtils.getValueFromExpression(this,"expid");
        if (value != null)
            return (String) value;

        return null;
    }

    public void setExpid(String expid) {
        this.expid = expid;
    }

    public String getRender() {
        if (render != null)
            return render;

        Object value = GenComponentUtils.getValueFromExpression(this,"render");
        if (value != null)
            return (String) value;

        return null;
    }

    public void setRender(String render) {
        this.render = render;
    }

    /**
     * Index 0 holds the parent column's own state, and indexes 1 to 3 must stay in the order
     * restoreState reads them.
     */
    public Object saveState(FacesContext _context) {
        return new Object[] {
            super.saveState(_context),
                title,
                expid,
                render
                };
    }

    public void restoreState(FacesContext _context, Object _state) {
        Object[] values = (Object[]) _state;
        super.restoreState(_context, values[0]);
        this.title= (String) values[1];
        this.expid= (String) values[2];
        this.render= (String) values[3];
    }

}
