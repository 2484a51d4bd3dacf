/*
 * Menu command that holds the menu action as a method expression and keeps it across requests.
 */
package org.caltarex.faces.component.widget.menu;

import javax.el.MethodExpression;
import javax.faces.component.UICommand;
import javax.faces.context.FacesContext;

/**
 * Menu component; its tag hands it the menu action as a method expression.
 */
public class UIMenu extends UICommand {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.widget.Menu";
    private MethodExpression menuAction;

    public UIMenu() {
        super.setRendererType(COMPONENT_TYPE);
    }

    public MethodExpression getMenuAction() {
        return menuAction;
    }

    public void setMenuAction(MethodExpression menuAction) {
        this.menuAction = menuAction;
    }

    public Object saveState(FacesContext context) {
        // The expression goes through saveAttachedState, which stores a StateHolder by its class
        // and its own state, so restoreState must unwrap slot 1 with restoreAttachedState rather
        // than cast it directly.
        return new Object[] { super.saveState(context), saveAttachedState(context, menuAction) };
    }

    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        menuAction = (MethodExpression) restoreAttachedState(context, values[1]);
    }
}
