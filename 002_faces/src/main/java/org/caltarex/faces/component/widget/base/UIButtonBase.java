/*
 * Declares the button's settings and resolves its Action binding, preferring an Action set on the
 * component over the attribute's expression.
 */
package org.caltarex.faces.component.widget.base;

import javax.faces.component.UICommand;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.action.Action;

/**
 * Declares the button's fields; UIButton adds the other accessors and saves them.
 */
public abstract class UIButtonBase extends UICommand {
    protected Action actionBinding;
    protected Boolean allowReEnter;
    protected Boolean alwaysSubmit;
    protected String jsvar;
    protected Boolean isAjaxSubmit;
    protected Boolean ignoreSubmits;
    protected Integer minWidth;
    protected String tooltip;
    protected Integer width;
    protected Object initConfig;

    public Action getActionBinding() {
        if (actionBinding != null) {
            return actionBinding;
        }
        // A value found through the expression must be an Action or the cast fails; a null from it
        // makes the getter return null.
        Object value = GenComponentUtils.getValueFromExpression(this, "actionBinding");
        if (value != null) {
            return (Action) value;
        }
        return null;
    }

    public void setActionBinding(Action actionBinding) {
        this.actionBinding = actionBinding;
    }
}
