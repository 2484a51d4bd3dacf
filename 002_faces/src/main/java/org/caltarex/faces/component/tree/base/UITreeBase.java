/*
 * Keeps the tree's settings, its data provider and the nodes last involved in an event or
 * selection, and changes node expansion on this side. expandAll and collapseAll only set a flag.
 * expand and collapse look a node up by id among the UITreeNode children that FacesUtils iterates
 * and set its expanded flag, and with deep also that of the nodes the same iterator yields below
 * it. saveState writes the fields into a fixed 29-slot array that restoreState reads back index by
 * index, turning the two node references into ids and back.
 */
package org.caltarex.faces.component.tree.base;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;

import org.caltarex.faces.component.tree.impl.UITreeNode;
import org.caltarex.faces.developer.util.FacesUtils;

/**
 * Fields, state and operations of the tree; UITree holds the accessors and passes each operation
 * to its widget after it changed the tree here. The nodes are UITreeNode descendants.
 */
public abstract class UITreeBase extends UIComponentBase {

    protected Boolean autoHeight;
    protected Boolean autoScroll;
    protected String bodyStyle;
    protected Boolean border;
    protected Integer height;
    protected Integer width;
    protected String hlColor;
    protected Boolean rootVisible;
    protected TreeDataProvider value;
    protected String onclick;
    protected String queueId;
    protected Double queueTimeout;
    protected String oncheck;
    protected String onselect;
    protected String oncollapsenode;
    protected String onexpandnode;
    protected String oncontextmenu;
    protected String expandedNodes;
    protected Boolean loadAllNodes;
    /**
     * Whether all nodes are expanded.
     */
    protected Boolean expandAll;
    protected String eventName;
    protected UITreeNode eventNode;
    protected UITreeNode selectedNode;
    protected Boolean autoLeaf;
    protected String style;
    protected String styleClass;
    protected Object initConfig;
    protected String jsvar;

    /**
     * TRUE here and FALSE from collapseAll; null means neither was called and no value was
     * restored.
     */
    public void expandAll() {
        expandAll = Boolean.TRUE;
    }

    public void collapseAll() {
        expandAll = Boolean.FALSE;
    }

    /**
     * The nodes are loaded by the widget, so nothing changes here.
     */
    public void reload() {
    }

    /**
     * Expands the node of that id, and with deep all nodes below it.
     */
    public void expand(String id, boolean deep) {
        setExpanded(id, Boolean.TRUE, deep);
    }

    public void collapse(String id, boolean deep) {
        setExpanded(id, Boolean.FALSE, deep);
    }

    /**
     * An unknown id, or a null one, makes findNode return null and the call then does nothing, so
     * no error reaches the caller.
     */
    private void setExpanded(String id, Boolean expanded, boolean deep) {
        UITreeNode node = findNode(this, id);
        if (node == null) {
            return;
        }
        node.setExpanded(expanded);
        // Without deep only the node itself changes; with deep each UITreeNode the iterator yields
        // under it is set too, and other components among them are skipped.
        if (deep) {
            Iterator<UIComponent> it = FacesUtils.createChildrenIterator(node, false);
            while (it.hasNext()) {
                UIComponent child = it.next();
                if (child instanceof UITreeNode) {
                    ((UITreeNode) child).setExpanded(expanded);
                }
            }
        }
    }

    private static UITreeNode findNode(UIComponent root, String id) {
        Iterator<UIComponent> it = FacesUtils.createChildrenIterator(root, false);
        while (it.hasNext()) {
            UIComponent child = it.next();
            // The null check makes a null id return null at once rather than throwing; if ids
            // repeat, the first matching UITreeNode wins.
            if (child instanceof UITreeNode && id != null && id.equals(child.getId())) {
                return (UITreeNode) child;
            }
        }
        return null;
    }

    /**
     * The event and selected nodes are saved by id and found again among the descendants.
     */
    @Override
    public Object saveState(FacesContext context) {
        // The node references become their ids at slots 22 and 23, since only the id is needed to
        // find the node again; a null node is stored as a null id.
        return new Object[] { super.saveState(context), autoHeight, autoScroll, bodyStyle, border,
            height, width, hlColor, rootVisible, value, onclick, queueId, queueTimeout, oncheck,
            onselect, oncollapsenode, onexpandnode, oncontextmenu, expandedNodes, loadAllNodes,
            expandAll, eventName,
            eventNode == null ? null : eventNode.getId(),
            selectedNode == null ? null : selectedNode.getId(), autoLeaf, style, styleClass,
            initConfig, jsvar };
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
        Object[] values = (Object[]) state;
        super.restoreState(context, values[0]);
        autoHeight = (Boolean) values[1];
        autoScroll = (Boolean) values[2];
        bodyStyle = (String) values[3];
        border = (Boolean) values[4];
        height = (Integer) values[5];
        width = (Integer) values[6];
        hlColor = (String) values[7];
        rootVisible = (Boolean) values[8];
        value = (TreeDataProvider) values[9];
        onclick = (String) values[10];
        queueId = (String) values[11];
        queueTimeout = (Double) values[12];
        oncheck = (String) values[13];
        onselect = (String) values[14];
        oncollapsenode = (String) values[15];
        onexpandnode = (String) values[16];
        oncontextmenu = (String) values[17];
        expandedNodes = (String) values[18];
        loadAllNodes = (Boolean) values[19];
        expandAll = (Boolean) values[20];
        eventName = (String) values[21];
        // A node whose id is no longer among the tree's nodes restores as null, as does one saved
        // as null, because findNode rejects a null id.
        eventNode = findNode(this, (String) values[22]);
        selectedNode = findNode(this, (String) values[23]);
        autoLeaf = (Boolean) values[24];
        style = (String) values[25];
        styleClass = (String) values[26];
        initConfig = values[27];
        jsvar = (String) values[28];
    }
}
