/*
 * Forwards fourteen styling attributes of a panel box tag to its component as unevaluated
 * expressions. The container calls a setter for each attribute present on the page. setProperties
 * copies every field onto the component after the base tag has applied its own attributes, and
 * release nulls them all. No colour, border or radius value is validated or defaulted here: an
 * omitted attribute leaves its field null, and null is what the component receives for that key.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class UIPanelBoxTag extends HtmlBasicELTag {

    /**
     * Unlike the fields of several other tags here, these carry no type notes; the expressions may
     * yield any type, and only their readers decide how to treat it.
     */
    private ValueExpression bgcolor;
    private ValueExpression color;
    private ValueExpression color2;
    private ValueExpression color3;
    private ValueExpression gradientExtent;
    private ValueExpression border;
    private ValueExpression borderColor;
    private ValueExpression borderRadius;
    private ValueExpression roundedCorners;
    private ValueExpression style;
    private ValueExpression styleClass;
    private ValueExpression contentStyle;
    private ValueExpression contentStyleClass;
    private ValueExpression uniqueClass;

    /**
     * Both this and getRendererType return the same string, so the component and its renderer are
     * looked up under a single key.
     */
    public String getComponentType() {
        return "org.caltarex.faces.component.widget.UIPanelBox";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.widget.UIPanelBox";
    }

    public void setBgcolor(ValueExpression value) {
        this.bgcolor = value;
    }

    public void setColor(ValueExpression value) {
        this.color = value;
    }

    public void setColor2(ValueExpression value) {
        this.color2 = value;
    }

    public void setColor3(ValueExpression value) {
        this.color3 = value;
    }

    public void setGradientExtent(ValueExpression value) {
        this.gradientExtent = value;
    }

    public void setBorder(ValueExpression value) {
        this.border = value;
    }

    public void setBorderColor(ValueExpression value) {
        this.borderColor = value;
    }

    public void setBorderRadius(ValueExpression value) {
        this.borderRadius = value;
    }

    public void setRoundedCorners(ValueExpression value) {
        this.roundedCorners = value;
    }

    public void setStyle(ValueExpression value) {
        this.style = value;
    }

    public void setStyleClass(ValueExpression value) {
        this.styleClass = value;
    }

    public void setContentStyle(ValueExpression value) {
        this.contentStyle = value;
    }

    public void setContentStyleClass(ValueExpression value) {
        this.contentStyleClass = value;
    }

    public void setUniqueClass(ValueExpression value) {
        this.uniqueClass = value;
    }

    protected void setProperties(UIComponent c) {
        // The base tag's attributes are applied before these, so the box component receives its
        // common attributes first.
        super.setProperties(c);
        // Keys match the setter names one for one. For example, a page attribute contentStyleClass
        // is stored under "contentStyleClass" and uniqueClass under "uniqueClass".
        c.setValueExpression("bgcolor", bgcolor);
        c.setValueExpression("color", color);
        c.setValueExpression("color2", color2);
        c.setValueExpression("color3", color3);
        c.setValueExpression("gradientExtent", gradientExtent);
        c.setValueExpression("border", border);
        c.setValueExpression("borderColor", borderColor);
        c.setValueExpression("borderRadius", borderRadius);
        c.setValueExpression("roundedCorners", roundedCorners);
        c.setValueExpression("style", style);
        c.setValueExpression("styleClass", styleClass);
        c.setValueExpression("contentStyle", contentStyle);
        c.setValueExpression("contentStyleClass", contentStyleClass);
        c.setValueExpression("uniqueClass", uniqueClass);
    }

    public void release() {
        // Clears the superclass's state and then each of the fourteen fields, so the handler drops
        // every expression it was given.
        super.release();
        this.bgcolor = null;
        this.color = null;
        this.color2 = null;
        this.color3 = null;
        this.gradientExtent = null;
        this.border = null;
        this.borderColor = null;
        this.borderRadius = null;
        this.roundedCorners = null;
        this.style = null;
        this.styleClass = null;
        this.contentStyle = null;
        this.contentStyleClass = null;
        this.uniqueClass = null;
    }

}
