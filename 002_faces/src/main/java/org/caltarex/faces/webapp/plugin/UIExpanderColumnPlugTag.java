/*
 * Tag handler for an expander grid column. It extends the output column tag and adds three
 * expression attributes, title, expid and render, which setProperties binds onto the component
 * after the column's inherited bindings and which release clears.
 */
package org.caltarex.faces.webapp.plugin;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

import org.caltarex.faces.webapp.widget.UIOutputColumnTag;

public class UIExpanderColumnPlugTag extends UIOutputColumnTag {

    private ValueExpression title;
    private ValueExpression expid;
    private ValueExpression render;

    /**
     * Overriding both type strings makes this tag create the expander column component rather than
     * whatever the inherited column tag would create.
     */
    public String getComponentType() {
        return "org.caltarex.faces.component.plugin.grid.impl.UIExpanderColumnPlug";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.plugin.grid.impl.UIExpanderColumnPlug";
    }

    public void setTitle(ValueExpression title) {
        this.title = title;
    }

    public void setExpid(ValueExpression expid) {
        this.expid = expid;
    }

    public void setRender(ValueExpression render) {
        this.render = render;
    }

    protected void setProperties(UIComponent c) {
        super.setProperties(c);
        c.setValueExpression("title", title);
        c.setValueExpression("expid", expid);
        c.setValueExpression("render", render);
    }

    public void release() {
        super.release();
        title = null;
        expid = null;
        render = null;
    }
}
