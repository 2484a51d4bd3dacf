/*
 * Context-menu component whose renderer type is its own component type, adding an eventType
 * attribute. eventType is read from the local field, else from a bound value expression, else
 * null. State is saved as a two-slot array, superclass state first and then eventType, and
 * restored by the same indexes.
 */
package org.caltarex.faces.component.widget.menu;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.widget.menu.base.UIContextMenuBase;

public class UIContextMenu extends UIContextMenuBase {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.widget.ContextMenu";

    /**
     * Class-wide operation map, created once and handed to the base class through
     * getOperationMethodsMap.
     */
    private static final Map<String, Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

    public UIContextMenu() {
        super();
        super.setRendererType(COMPONENT_TYPE);
    }

    @Override
    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    public String getEventType() {
        if (eventType != null) {
            return eventType;
        }
        // Consulted only when no local eventType was set; null means neither source supplied a
        // value.
        Object _v = GenComponentUtils.getValueFromExpression(this, "eventType");
        if (_v != null) {
            return (String) _v;
        }
        return null;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public Object saveState(FacesContext context) {
        return new Object[] {
                super.saveState(context),
                this.eventType
        };
    }

    @Override
    public void restoreState(FacesContext context, Object stateIn) {
        Object[] state = (Object[]) stateIn;
        super.restoreState(context, state[0]);
        this.eventType = (String) state[1];
    }
}
