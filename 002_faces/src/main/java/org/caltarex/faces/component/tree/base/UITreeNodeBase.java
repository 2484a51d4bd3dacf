/*
 * Keeps a tree node's settings and edits the node tree on the server side: remove detaches this
 * node from its parent's children, and add appends a node to its own children. The checked, icon
 * and text getters prefer a value set on the node and otherwise ask GenComponentUtils for the
 * attribute's expression. saveState stores all fourteen fields after the superclass state in a
 * fixed order that restoreState reads back by index.
 */
package org.caltarex.faces.component.tree.base;

import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.tree.impl.UITreeNode;

/**
 * Fields, state and operations of a tree node; UITreeNode holds most accessors and passes each
 * operation to its widget after it changed the node here. Its child nodes are its children.
 */
public abstract class UITreeNodeBase extends UIComponentBase {

    protected Boolean disabled;
    protected Boolean expanded;
    protected String href;
    protected String hrefTarget;
    protected Boolean leaf;
    protected String qtip;
    protected Boolean singleClickExpand;
    protected String cls;
    protected String iconCls;
    protected Boolean cascade;
    protected Object userData;
    protected Boolean checked;
    protected String icon;
    protected String text;

    /**
     * The child nodes are loaded by the widget, so nothing changes here.
     */
    public void reloadChildren() {
    }

    /**
     * Removes this node from its parent.
     */
    public void remove() {
        getParent().getChildren().remove(this);
    }

    /**
     * The child is appended, so it ends up after the existing child nodes.
     */
    public void add(UITreeNode child) {
        getChildren().add(child);
    }

    /**
     * A checked set to FALSE is returned as it is; only a null field falls through to the
     * expression, which can also yield null.
     */
    public Boolean getChecked() {
        if (checked != null) {
            return checked;
        }
        return (Boolean) GenComponentUtils.getValueFromExpression(this, "checked");
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getIcon() {
        if (icon != null) {
            return icon;
        }
        return (String) GenComponentUtils.getValueFromExpression(this, "icon");
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getText() {
        if (text != null) {
            return text;
        }
        return (String) GenComponentUtils.getValueFromExpression(this, "text");
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public Object saveState(FacesContext context) {
        // Slot 0 is the superclass state, and slots 1 to 14 follow the field order from disabled
        // to text; a new field must go in the same position here and in restoreState.
        return new Object[] { super.saveState(context), disabled, expanded, href, hrefTarget, leaf,
            qtip, singleClickExpand, cls, iconCls, cascade, userData, checked, icon, text };
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        disabled = (Boolean) values[1];
        expanded = (Boolean) values[2];
        href = (String) values[3];
        hrefTarget = (String) values[4];
        leaf = (Boolean) values[5];
        qtip = (String) values[6];
        singleClickExpand = (Boolean) values[7];
        cls = (String) values[8];
        iconCls = (String) values[9];
        cascade = (Boolean) values[10];
        userData = values[11];
        checked = (Boolean) values[12];
        icon = (String) values[13];
        text = (String) values[14];
    }
}
