/*
 * Tag handler that passes fifteen tooltip attributes, given as expressions on the page tag,
 * through to its component. Setters store each ValueExpression unevaluated. setProperties copies
 * them onto the component by property name once the inherited panel bindings have been applied,
 * and release sets them back to null. Component and renderer share one type string.
 */
package org.caltarex.faces.webapp.layout;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class UIToolTipTag extends UIPanelTag {

    /**
     * One field per tag attribute; each stays null when the page omits that attribute.
     */
    private ValueExpression anchorOffset;
    private ValueExpression anchorToTarget;
    private ValueExpression anchor;
    private ValueExpression delegate;
    private ValueExpression dismissDelay;
    private ValueExpression hideDelay;
    private ValueExpression mouseOffset;
    private ValueExpression showDelay;
    private ValueExpression target;
    private ValueExpression trackMouse;
    private ValueExpression html;
    private ValueExpression autoLoad;
    private ValueExpression draggable;
    private ValueExpression contentEl;
    private ValueExpression listeners;

    /**
     * This type string decides which component class the tag creates; the renderer type below is
     * the identical string.
     */
    public String getComponentType() {
        return "org.caltarex.faces.component.layout.impl.UIToolTip";
    }

    public String getRendererType() {
        return "org.caltarex.faces.component.layout.impl.UIToolTip";
    }

    public void setAnchorOffset(ValueExpression anchorOffset) {
        this.anchorOffset = anchorOffset;
    }

    public void setAnchorToTarget(ValueExpression anchorToTarget) {
        this.anchorToTarget = anchorToTarget;
    }

    public void setAnchor(ValueExpression anchor) {
        this.anchor = anchor;
    }

    public void setDelegate(ValueExpression delegate) {
        this.delegate = delegate;
    }

    public void setDismissDelay(ValueExpression dismissDelay) {
        this.dismissDelay = dismissDelay;
    }

    public void setHideDelay(ValueExpression hideDelay) {
        this.hideDelay = hideDelay;
    }

    public void setMouseOffset(ValueExpression mouseOffset) {
        this.mouseOffset = mouseOffset;
    }

    public void setShowDelay(ValueExpression showDelay) {
        this.showDelay = showDelay;
    }

    public void setTarget(ValueExpression target) {
        this.target = target;
    }

    public void setTrackMouse(ValueExpression trackMouse) {
        this.trackMouse = trackMouse;
    }

    public void setHtml(ValueExpression html) {
        this.html = html;
    }

    public void setAutoLoad(ValueExpression autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setDraggable(ValueExpression draggable) {
        this.draggable = draggable;
    }

    public void setContentEl(ValueExpression contentEl) {
        this.contentEl = contentEl;
    }

    public void setListeners(ValueExpression listeners) {
        this.listeners = listeners;
    }

    /**
     * The call to super comes first, so if the panel tag bound any of these same names, the value
     * set here would be the one kept, because a later setValueExpression under the same name
     * replaces the earlier one. Each string key is the property name the component will look up,
     * so it must match exactly.
     */
    protected void setProperties(UIComponent c) {
        super.setProperties(c);
        c.setValueExpression("anchorOffset", anchorOffset);
        c.setValueExpression("anchorToTarget", anchorToTarget);
        c.setValueExpression("anchor", anchor);
        c.setValueExpression("delegate", delegate);
        c.setValueExpression("dismissDelay", dismissDelay);
        c.setValueExpression("hideDelay", hideDelay);
        c.setValueExpression("mouseOffset", mouseOffset);
        c.setValueExpression("showDelay", showDelay);
        c.setValueExpression("target", target);
        c.setValueExpression("trackMouse", trackMouse);
        c.setValueExpression("html", html);
        c.setValueExpression("autoLoad", autoLoad);
        c.setValueExpression("draggable", draggable);
        c.setValueExpression("contentEl", contentEl);
        c.setValueExpression("listeners", listeners);
    }

    /**
     * Every field that a setter fills is nulled here after the superclass has cleared its own
     * state, which leaves the instance ready for reuse by the container.
     */
    public void release() {
        super.release();
        anchorOffset = null;
        anchorToTarget = null;
        anchor = null;
        delegate = null;
        dismissDelay = null;
        hideDelay = null;
        mouseOffset = null;
        showDelay = null;
        target = null;
        trackMouse = null;
        html = null;
        autoLoad = null;
        draggable = null;
        contentEl = null;
        listeners = null;
    }
}
