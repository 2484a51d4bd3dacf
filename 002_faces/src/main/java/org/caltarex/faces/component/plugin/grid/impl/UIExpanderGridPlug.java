/*
 * JSF component for the grid expander plugin with no options of its own. It uses its component
 * type string as both renderer type and family, and passes state handling straight through to the
 * parent component.
 */
package org.caltarex.faces.component.plugin.grid.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.plugin.grid.base.UIExpanderGridPlugBase;

public class UIExpanderGridPlug extends UIExpanderGridPlugBase {

    public static final String COMPONENT_FAMILY = "org.caltarex.faces.component.plugin.grid.impl.UIExpanderGridPlug";
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.plugin.grid.impl.UIExpanderGridPlug";

    public UIExpanderGridPlug() {
        super.setRendererType(COMPONENT_TYPE);
    }

    private static final Map<String,Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

    protected Map<String,Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    /**
     * The array has one element, the parent state, which restoreState unwraps from index 0; any
     * added field has to go after it and be read back at the same index.
     */
    public Object saveState(FacesContext _context) {
        return new Object[] {
            super.saveState(_context),
                };
    }

    public void restoreState(FacesContext _context, Object _state) {
        Object[] values = (Object[]) _state;
        super.restoreState(_context, values[0]);
    }

}
