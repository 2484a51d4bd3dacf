/*
 * Passes a progress bar tag's six attributes to its component as raw expressions, applied after
 * the output tag base has set its own. release clears them.
 */
package org.caltarex.faces.webapp.widget;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.inner.OutputTag;

public class UIProgressBarTag extends OutputTag {

    /**
     * The Integer notes are expectations only. For example, minimum="0" and maximum="100" reach
     * the component as literal expressions, and nothing here checks that minimum is below maximum.
     */
    private ValueExpression width;                  // Integer
    private ValueExpression minimum;                  // Integer
    private ValueExpression maximum;                  // Integer
    private ValueExpression jsvar;                  // String
    private ValueExpression style;                  // String
    private ValueExpression styleClass;                  // String

    public String getComponentType() {
        return "org.caltarex.faces.component.widget.UIProgressBar";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.widget.UIProgressBar";
    }

    public void setWidth(ValueExpression value) {
        this.width = value;
    }

    public void setMinimum(ValueExpression value) {
        this.minimum = value;
    }

    public void setMaximum(ValueExpression value) {
        this.maximum = value;
    }

    public void setJsvar(ValueExpression value) {
        this.jsvar = value;
    }

    public void setStyle(ValueExpression value) {
        this.style = value;
    }

    public void setStyleClass(ValueExpression value) {
        this.styleClass = value;
    }

    protected void setProperties(UIComponent c) {
        // OutputTag's attributes are applied first, then the six below under their own names.
        super.setProperties(c);
        c.setValueExpression("width", width);
        c.setValueExpression("minimum", minimum);
        c.setValueExpression("maximum", maximum);
        c.setValueExpression("jsvar", jsvar);
        c.setValueExpression("style", style);
        c.setValueExpression("styleClass", styleClass);
    }

    public void release() {
        // Resets the base tag, then nulls all six fields.
        super.release();
        this.width = null;
        this.minimum = null;
        this.maximum = null;
        this.jsvar = null;
        this.style = null;
        this.styleClass = null;
    }

}
