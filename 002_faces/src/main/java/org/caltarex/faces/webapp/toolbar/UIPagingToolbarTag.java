/*
 * Tag handler that turns a paging-toolbar tag into a UIPagingToolbar component. The JSP container
 * calls the setters with each attribute's unevaluated ValueExpression. The JSF tag base then
 * creates the component from getComponentType and calls setProperties, which copies every stored
 * expression onto the component under the attribute's own name. Pager attributes come from
 * UIPagerTag, whose setProperties runs first. Nothing is evaluated here: each expression stays
 * bound to the component and is resolved when the component reads it.
 */
package org.caltarex.faces.webapp.toolbar;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.widget.UIPagerTag;

public class UIPagingToolbarTag extends UIPagerTag
{
    /**
     * Each field holds the raw expression for one tag attribute and stays null when the page omits
     * that attribute. Passing that null to setValueExpression clears any binding of that name
     * instead of storing a null value.
     */
    private ValueExpression styleClass;
    private ValueExpression style;
    private ValueExpression jsvar;
    private ValueExpression displayInfo;
    private ValueExpression displayMsg;
    private ValueExpression emptyMsg;
    private ValueExpression beforePageText;
    private ValueExpression afterPageText;
    private ValueExpression firstText;
    private ValueExpression prevText;
    private ValueExpression nextText;
    private ValueExpression lastText;
    private ValueExpression refreshText;
    private ValueExpression target;

    /**
     * Component type and renderer type are the same string, so the component and its renderer must
     * both be registered under this identifier.
     */
    @Override
    public String getComponentType()
    {
    	return "org.caltarex.faces.component.widget.UIPagingToolbar";
    }

    @Override
    public String getRendererType()
    {
    	return "org.caltarex.faces.component.widget.UIPagingToolbar";
    }

    public void setStyleClass(ValueExpression value)
    {
        styleClass = value;
    }

    public void setStyle(ValueExpression value)
    {
        style = value;
    }

    public void setJsvar(ValueExpression value)
    {
        jsvar = value;
    }

    public void setDisplayInfo(ValueExpression displayInfo)
    {
        this.displayInfo = displayInfo;
    }

    public void setDisplayMsg(ValueExpression displayMsg)
    {
        this.displayMsg = displayMsg;
    }

    public void setEmptyMsg(ValueExpression emptyMsg)
    {
        this.emptyMsg = emptyMsg;
    }

    public void setTarget(ValueExpression value)
    {
        this.target = value;
    }

    public void setBeforePageText(ValueExpression beforePageText)
    {
        this.beforePageText = beforePageText;
    }

    public void setAfterPageText(ValueExpression afterPageText)
    {
        this.afterPageText = afterPageText;
    }

    public void setFirstText(ValueExpression firstText)
    {
        this.firstText = firstText;
    }

    public void setPrevText(ValueExpression prevText)
    {
        this.prevText = prevText;
    }

    public void setNextText(ValueExpression nextText)
    {
        this.nextText = nextText;
    }

    public void setLastText(ValueExpression lastText)
    {
        this.lastText = lastText;
    }

    public void setRefreshText(ValueExpression refreshText)
    {
        this.refreshText = refreshText;
    }

    /**
     * The JSF tag base calls this only when it creates a new component, so a component restored on
     * postback keeps the expressions it was first given.
     */
    @Override
    protected void setProperties(UIComponent c)
    {
        // The superclass runs first, so if it binds an attribute of the same name, the assignment
        // below replaces that binding.
        super.setProperties(c);

        c.setValueExpression("styleClass", styleClass);
        c.setValueExpression("style", style);
        c.setValueExpression("jsvar", jsvar);
        c.setValueExpression("displayInfo", displayInfo);
        c.setValueExpression("displayMsg", displayMsg);
        c.setValueExpression("emptyMsg", emptyMsg);
        c.setValueExpression("beforePageText", beforePageText);
        c.setValueExpression("afterPageText", afterPageText);
        c.setValueExpression("firstText", firstText);
        c.setValueExpression("prevText", prevText);
        c.setValueExpression("nextText", nextText);
        c.setValueExpression("lastText", lastText);
        c.setValueExpression("refreshText", refreshText);
        c.setValueExpression("target", target);
    }

    /**
     * The superclass is released first, then every expression this class stored is dropped, so the
     * handler keeps no reference from its last use.
     */
    @Override
    public void release()
    {
        super.release();

        this.styleClass = null;
        this.style = null;
        this.jsvar = null;
        this.displayInfo = null;
        this.displayMsg = null;
        this.emptyMsg = null;
        this.beforePageText = null;
        this.afterPageText = null;
        this.firstText = null;
        this.prevText = null;
        this.nextText = null;
        this.lastText = null;
        this.refreshText = null;
        this.target = null;
    }

}
