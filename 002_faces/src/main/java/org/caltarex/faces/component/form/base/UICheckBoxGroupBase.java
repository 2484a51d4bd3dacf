package org.caltarex.faces.component.form.base;

import javax.faces.component.UISelectMany;
import javax.faces.context.FacesContext;

/**
 * Declares the check box group's fields; UICheckBoxGroup adds their accessors and saves them.
 */
public abstract class UICheckBoxGroupBase extends UISelectMany {
    protected String direction;
    protected Integer dimension;
    protected String style;
    protected String styleClass;
    protected String oncheck;
    protected Boolean disabled;

    /**
     * The id of the element that holds the group's table of check boxes.
     */
    public String getOuterContainerId(FacesContext context) {
        return getClientId(context) + "_container";
    }
}
