/*
 * Hands a slider tag's fifteen attributes to its slider component. InputTag applies the input
 * attributes first; setProperties then copies every field under a key matching its setter name,
 * and release nulls them all. Nothing here evaluates, converts or compares the expressions, so a
 * value's range or type is settled only where the attributes are read.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.inner.InputTag;

/**
 * A slider tag.
 */
public class UISliderTag extends InputTag {
    
    private ValueExpression orientation;            // String
    /**
     * orientation and vertical are forwarded independently. A page that sets both in conflicting
     * ways sends both, and this tag does not reconcile them.
     */
    private ValueExpression vertical;               // Boolean
    /**
     * minimum and minValue are separate keys, as are maximum and maxValue. For example,
     * minimum="0" with minValue="10" sends both expressions, with no check between them or against
     * maximum.
     */
    private ValueExpression minimum;                // Integer
    private ValueExpression minValue;               // Integer
    private ValueExpression maximum;                // Integer
    private ValueExpression maxValue;               // Integer
    private ValueExpression jsvar;                  // String
    private ValueExpression proxy;                  // String
    private ValueExpression link;                   // String
    private ValueExpression style;                  // String
    private ValueExpression styleClass;             // String
    private ValueExpression disabled;               // Boolean
    private ValueExpression width;                  // Integer
    private ValueExpression height;                 // Integer
    /**
     * Stored like the other attributes; nothing in this class runs it or checks what it names.
     */
    private ValueExpression onchange;               // String - callback function

    /**
     * The slider component and its renderer share this one type string.
     */
    public String getComponentType() {
        return "org.caltarex.faces.component.widget.UISlider";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.widget.UISlider";
    }
    
    public void setOrientation(ValueExpression value) {
        this.orientation = value;
    }
    
    public void setVertical(ValueExpression value) {
        this.vertical = value;
    }
    
    public void setMinimum(ValueExpression value) {
        this.minimum = value;
    }
    
    public void setMinValue(ValueExpression value) {
        this.minValue = value;
    }
    
    public void setMaximum(ValueExpression value) {
        this.maximum = value;
    }
    
    public void setMaxValue(ValueExpression value) {
        this.maxValue = value;
    }
    
    public void setJsvar(ValueExpression value) {
        this.jsvar = value;
    }
    
    public void setProxy(ValueExpression value) {
        this.proxy = value;
    }
    
    public void setLink(ValueExpression value) {
        this.link = value;
    }
    
    public void setStyle(ValueExpression value) {
        this.style = value;
    }
    
    public void setStyleClass(ValueExpression value) {
        this.styleClass = value;
    }
    
    public void setDisabled(ValueExpression value) {
        this.disabled = value;
    }
    
    public void setWidth(ValueExpression value) {
        this.width = value;
    }
    
    public void setHeight(ValueExpression value) {
        this.height = value;
    }
    
    public void setOnchange(ValueExpression value) {
        this.onchange = value;
    }
    
    protected void setProperties(UIComponent c) {
        // InputTag's attributes go on first. The fifteen keys after this follow field order, and
        // an omitted attribute passes null for its key.
        super.setProperties(c);
        c.setValueExpression("orientation", orientation);
        c.setValueExpression("vertical", vertical);
        c.setValueExpression("minimum", minimum);
        c.setValueExpression("minValue", minValue);
        c.setValueExpression("maximum", maximum);
        c.setValueExpression("maxValue", maxValue);
        c.setValueExpression("jsvar", jsvar);
        c.setValueExpression("proxy", proxy);
        c.setValueExpression("link", link);
        c.setValueExpression("style", style);
        c.setValueExpression("styleClass", styleClass);
        c.setValueExpression("disabled", disabled);
        c.setValueExpression("width", width);
        c.setValueExpression("height", height);
        // The last key set; the fields released in release match these fifteen one for one.
        c.setValueExpression("onchange", onchange);
    }

    public void release() {
        // Releases the InputTag state, then nulls each field, so no expression from this tag stays
        // referenced by the handler.
        super.release();
        this.orientation = null;
        this.vertical = null;
        this.minimum = null;
        this.minValue = null;
        this.maximum = null;
        this.maxValue = null;
        this.jsvar = null;
        this.proxy = null;
        this.link = null;
        this.style = null;
        this.styleClass = null;
        this.disabled = null;
        this.width = null;
        this.height = null;
        this.onchange = null;
    }
}
