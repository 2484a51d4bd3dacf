/*
 * Tag handler that builds a UIButton component on top of CommandButtonTag. The setters store ten
 * extra expressions, and setProperties binds them onto the component after the command-button
 * attributes, so the component keeps whatever action handling the superclass sets up. None of
 * these values is evaluated here; the component resolves each one when it uses it. release clears
 * them after the superclass has released its state.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.CommandButtonTag;

public class UIButtonTag extends CommandButtonTag {

    /**
     * Raw expressions for the button-specific attributes, each null when the tag omits it. Names
     * such as isAjaxSubmit are the exact keys bound on the component, so renaming a field's key
     * here breaks the lookup on the component side.
     */
    private ValueExpression actionBinding;
    private ValueExpression allowReEnter;
    private ValueExpression alwaysSubmit;
    private ValueExpression jsvar;
    private ValueExpression isAjaxSubmit;
    private ValueExpression ignoreSubmits;
    private ValueExpression minWidth;
    private ValueExpression tooltip;
    private ValueExpression width;
    private ValueExpression initConfig;

    /**
     * Both hooks return one identifier, which the component and its renderer must be registered
     * under.
     */
    @Override
    public String getComponentType()
    {
        return "org.caltarex.faces.component.widget.UIButton";
    }

    @Override
    public String getRendererType()
    {
        return "org.caltarex.faces.component.widget.UIButton";
    }

    public void setActionBinding(ValueExpression actionBinding)
    {
        this.actionBinding = actionBinding;
    }

    public void setAllowReEnter(ValueExpression allowReEnter)
    {
        this.allowReEnter = allowReEnter;
    }

    public void setAlwaysSubmit(ValueExpression alwaysSubmit)
    {
        this.alwaysSubmit = alwaysSubmit;
    }

    public void setJsvar(ValueExpression jsvar)
    {
        this.jsvar = jsvar;
    }

    public void setIsAjaxSubmit(ValueExpression isAjaxSubmit)
    {
        this.isAjaxSubmit = isAjaxSubmit;
    }

    public void setIgnoreSubmits(ValueExpression ignoreSubmits)
    {
        this.ignoreSubmits = ignoreSubmits;
    }

    public void setMinWidth(ValueExpression minWidth)
    {
        this.minWidth = minWidth;
    }

    public void setTooltip(ValueExpression tooltip)
    {
        this.tooltip = tooltip;
    }

    public void setWidth(ValueExpression width)
    {
        this.width = width;
    }

    public void setInitConfig(ValueExpression initConfig)
    {
        this.initConfig = initConfig;
    }


    /**
     * CommandButtonTag binds its attributes first, and the ten below follow, so a shared name such
     * as width would take this class's value. The tag base calls this only when the component is
     * newly created.
     */
    @Override
    protected void setProperties(UIComponent c)
    {
        super.setProperties(c);
        c.setValueExpression("actionBinding", actionBinding);
        c.setValueExpression("allowReEnter", allowReEnter);
        c.setValueExpression("alwaysSubmit", alwaysSubmit);
        c.setValueExpression("jsvar", jsvar);
        c.setValueExpression("isAjaxSubmit", isAjaxSubmit);
        c.setValueExpression("ignoreSubmits", ignoreSubmits);
        c.setValueExpression("minWidth", minWidth);
        c.setValueExpression("tooltip", tooltip);
        c.setValueExpression("width", width);
        c.setValueExpression("initConfig", initConfig);
    }

    /**
     * All ten expressions are cleared after super.release(), so nothing from the previous use
     * stays reachable through this handler.
     */
    @Override
    public void release()
    {
        super.release();
        this.actionBinding = null;
        this.allowReEnter = null;
        this.alwaysSubmit = null;
        this.jsvar = null;
        this.isAjaxSubmit = null;
        this.ignoreSubmits = null;
        this.minWidth = null;
        this.tooltip = null;
        this.width = null;
        this.initConfig = null;
    }

}
