/*
 * Hands a menu tag's attributes to its menu component. The container calls one setter for each
 * attribute the page supplies, and each setter stores the expression unevaluated. setProperties
 * then copies the value expressions onto the created component under fixed keys, and passes the
 * menu action through a setter on UIMenu itself. release empties every field. getComponentType and
 * getRendererType return the same string, so the component created and the renderer paired with it
 * are named by one key.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.component.widget.menu.UIMenu;
import org.caltarex.faces.webapp.html.inner.CommandTag;

/**
 * A menu component tag.
 */
public class UIMenuTag extends CommandTag {

    private ValueExpression jsvar;                  // String
    private ValueExpression label;                  // String
    private ValueExpression image;                  // String
    private ValueExpression disabled;               // Boolean
    private ValueExpression style;                  // String
    private ValueExpression styleClass;             // String
    private ValueExpression disabledClass;          // String
    private ValueExpression activeClass;            // String
    private ValueExpression triggerJsvar;           // String
    
    /**
     * Kept apart from the value expressions because UIComponent.setValueExpression only accepts a
     * ValueExpression, and a method expression is invoked rather than read.
     */
    private MethodExpression menuAction;

    public String getComponentType() {
        return "org.caltarex.faces.widget.Menu";
    }

    public String getRendererType() {
        return "org.caltarex.faces.widget.Menu";
    }
    
    public void setJsvar(ValueExpression value) {
        this.jsvar = value;
    }
    
    public void setLabel(ValueExpression value) {
        this.label = value;
    }
    
    public void setImage(ValueExpression value) {
        this.image = value;
    }
    
    public void setDisabled(ValueExpression value) {
        this.disabled = value;
    }
    
    public void setStyle(ValueExpression value) {
        this.style = value;
    }
    
    public void setStyleClass(ValueExpression value) {
        this.styleClass = value;
    }
    
    public void setDisabledClass(ValueExpression value) {
        this.disabledClass = value;
    }
    
    public void setActiveClass(ValueExpression value) {
        this.activeClass = value;
    }
    
    public void setTriggerJsvar(ValueExpression value) {
        this.triggerJsvar = value;
    }
    
    public void setMenuAction(MethodExpression value) {
        this.menuAction = value;
    }

    protected void setProperties(UIComponent c) {
        // An attribute the page omitted leaves its field null, and that null is passed on as is.
        // Nothing in this method evaluates or checks an expression.
        super.setProperties(c);
        c.setValueExpression("jsvar", jsvar);
        c.setValueExpression("label", label);
        c.setValueExpression("image", image);
        c.setValueExpression("disabled", disabled);
        c.setValueExpression("style", style);
        c.setValueExpression("styleClass", styleClass);
        c.setValueExpression("disabledClass", disabledClass);
        c.setValueExpression("activeClass", activeClass);
        c.setValueExpression("triggerJsvar", triggerJsvar);
        
        // The cast holds only if the component made for getComponentType is a UIMenu or a subclass
        // of it. Otherwise a ClassCastException is thrown here, after the value expressions above
        // are already set on the component.
        UIMenu menu = (UIMenu)c;
        menu.setMenuAction(menuAction);
    }

    public void release() {
        // The superclass clears its own state first, then each field here is nulled, so no
        // expression from the last tag stays referenced by this handler.
        super.release();
        this.jsvar = null;
        this.label = null;
        this.image = null;
        this.disabled = null;
        this.style = null;
        this.styleClass = null;
        this.disabledClass = null;
        this.activeClass = null;
        this.triggerJsvar = null;
        
        this.menuAction = null;
    }
}
