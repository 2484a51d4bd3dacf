/*
 * Maps a radio menu item tag onto its component. It reuses SelectOneRadioTag for the selection
 * attributes and adds five of its own, which setProperties copies after the base ones and release
 * clears.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.SelectOneRadioTag;

public class UIRadioMenuItemTag extends SelectOneRadioTag {

    private ValueExpression iconClass;      // String
    private ValueExpression image;  // String
    private ValueExpression disabledClass; // String
    private ValueExpression activeClass;  // String
    /**
     * Unlike the four fields above, this one has no type note. It is forwarded like them, under
     * "onbeforechange".
     */
    private ValueExpression onbeforechange;

    public String getComponentType() {
        return "org.caltarex.faces.widget.RadioMenuItem";
    }

    /**
     * Uses the standard JSF radio renderer type rather than a widget-specific one. Which renderer
     * actually runs depends on the component's family in the render kit.
     */
    public String getRendererType() {
        return "javax.faces.Radio";
    }

    public void setIconClass(ValueExpression value) {
        this.iconClass = value;
    }
    
    public void setImage(ValueExpression value) {
        this.image = value;
    }
    
    public void setDisabledClass(ValueExpression value) {
        this.disabledClass = value;
    }
    
    public void setActiveClass(ValueExpression value) {
        this.activeClass = value;
    }
    
    public void setOnbeforechange(ValueExpression value) {
        this.onbeforechange = value;
    }
    
    protected void setProperties(UIComponent c) {     
        // The radio selection attributes come from SelectOneRadioTag before the menu-item ones are
        // added.
        super.setProperties(c);
        c.setValueExpression("iconClass", iconClass);
        c.setValueExpression("image", image);    
        c.setValueExpression("disabledClass", disabledClass);     
        c.setValueExpression("activeClass", activeClass);
        
        c.setValueExpression("onbeforechange", onbeforechange);
    }

    public void release() {
        super.release();
        this.iconClass = null;
        this.image = null;
        this.disabledClass = null;
        this.activeClass = null;
        this.onbeforechange=null;
    }

}
