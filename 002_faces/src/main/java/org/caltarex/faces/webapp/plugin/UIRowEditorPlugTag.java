/*
 * Tag handler for a grid row editor plugin that exposes saveText and cancelText as expression
 * attributes. It binds them onto the component after the inherited bindings and nulls them on
 * release.
 */
package org.caltarex.faces.webapp.plugin;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.html.HtmlBasicELTag;

public class UIRowEditorPlugTag extends HtmlBasicELTag {

    private ValueExpression saveText;
    private ValueExpression cancelText;


    public String getComponentType() {
        return "org.caltarex.faces.component.plugin.grid.impl.UIRowEditorPlug";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.plugin.grid.impl.UIRowEditorPlug";
    }

    public void setSaveText(ValueExpression saveText) {
        this.saveText = saveText;
    }

    public void setCancelText(ValueExpression cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * An omitted attribute leaves its field null, and that null is what gets passed to
     * setValueExpression for that name.
     */
    protected void setProperties(UIComponent c) {
        super.setProperties(c);
        c.setValueExpression("saveText", saveText);
        c.setValueExpression("cancelText", cancelText);
    }

    public void release() {
        super.release();
        saveText = null;
        cancelText = null;
    }
}
