/*
 * A tree component whose property getters each return the value stored on this instance if there
 * is one. Otherwise they ask GenComponentUtils.getValueFromExpression for a value under the
 * property's name, cast it to the getter's type, and return null when neither source gives a
 * value. Setters only store the local value, so a stored value always wins and storing null brings
 * back the fallback. The tree-wide actions first run the superclass method. They then hand
 * GenComponentUtils.invokeOperation the operation name, this component, the arguments and a method
 * map that every instance shares.
 */
package org.caltarex.faces.component.tree.impl;

import java.lang.reflect.Method;
import java.util.Map;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.tree.base.TreeDataProvider;
import org.caltarex.faces.component.tree.base.UITreeBase;

public class UITree extends UITreeBase {
    /**
     * Family and type share one string, and the constructor also uses COMPONENT_TYPE as the
     * renderer type. Changing COMPONENT_TYPE therefore changes the renderer type set on each new
     * instance, while getFamily keeps returning COMPONENT_FAMILY.
     */
    public static final String COMPONENT_FAMILY = "org.caltarex.faces.component.tree.impl.UITree";
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.tree.impl.UITree";

    /**
     * The renderer type is set once at construction to the component type string; setRendererType
     * can still replace it afterwards.
     */
    public UITree() {
        super.setRendererType(COMPONENT_TYPE);
    }

    /**
     * The map is built once, when the class is initialised, and kept in a static final field, so
     * every UITree instance shares it. The operation methods below pass this map to
     * invokeOperation rather than building their own.
     */
    private static final Map<String, Method> operationMethodsMap =
            GenComponentUtils.createOperationMethodsMap();

    /**
     * The operation methods fetch the map through this method, not the field, so a subclass that
     * overrides it changes which map those calls pass on.
     */
    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    /**
     * Every property getter in this class uses this lookup order. A non-null local value is
     * returned as is, so an explicit Boolean.FALSE counts as set, not as missing. For example,
     * after setAutoHeight(false) this returns false whatever value is resolved for the name. After
     * setAutoHeight(null) it returns whatever getValueFromExpression yields for "autoHeight", or
     * null.
     */
    public Boolean getAutoHeight() {
        if(this.autoHeight != null){
            return this.autoHeight;
        }
        // The string passed is the property name, and the getter uses whatever GenComponentUtils
        // returns for exactly that name. The literal must be kept in step with the property if the
        // property is renamed.
        Object v = GenComponentUtils.getValueFromExpression(this,"autoHeight");
        if(v != null){
            // The cast converts nothing. If the resolved value is not a Boolean, for example the
            // String "true", a ClassCastException is thrown here.
            return (Boolean)v;
        }
        return null;
    }

    /**
     * As with every setter in this class, this only stores the local value. Passing null clears
     * it, so the getter falls back to the resolved value again.
     */
    public void setAutoHeight(Boolean autoHeight) {
        this.autoHeight = autoHeight;
    }

    public Boolean getAutoScroll() {
        if(this.autoScroll != null){
            return this.autoScroll;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"autoScroll");
        if(v != null){
            return (Boolean)v;
        }
        return null;
    }

    public void setAutoScroll(Boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public String getBodyStyle() {
        if(this.bodyStyle != null){
            return this.bodyStyle;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"bodyStyle");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setBodyStyle(String bodyStyle) {
        this.bodyStyle = bodyStyle;
    }

    public Boolean getBorder() {
        if(this.border != null){
            return this.border;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"border");
        if(v != null){
            return (Boolean)v;
        }
        return null;
    }

    public void setBorder(Boolean border) {
        this.border = border;
    }

    /**
     * Height and width are cast to Integer. A resolved 300 comes back as Integer 300, but a
     * resolved Long or numeric String throws ClassCastException instead of being converted.
     */
    public Integer getHeight() {
        if(this.height != null){
            return this.height;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"height");
        if(v != null){
            return (Integer)v;
        }
        return null;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWidth() {
        if(this.width != null){
            return this.width;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"width");
        if(v != null){
            return (Integer)v;
        }
        return null;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public String getHlColor() {
        if(this.hlColor != null){
            return this.hlColor;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"hlColor");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setHlColor(String hlColor) {
        this.hlColor = hlColor;
    }

    public Boolean getRootVisible() {
        if(this.rootVisible != null){
            return this.rootVisible;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"rootVisible");
        if(v != null){
            return (Boolean)v;
        }
        return null;
    }

    public void setRootVisible(Boolean rootVisible) {
        this.rootVisible = rootVisible;
    }

    /**
     * The tree's data comes from a locally set TreeDataProvider, or else from the value resolved
     * for "value" cast to TreeDataProvider. Null means neither source supplied a provider.
     */
    public TreeDataProvider getValue() {
        if(this.value != null){
            return this.value;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"value");
        if(v != null){
            return (TreeDataProvider)v;
        }
        return null;
    }

    public void setValue(TreeDataProvider value) {
        this.value = value;
    }

    public String getOnclick() {
        if(this.onclick != null){
            return this.onclick;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"onclick");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setOnclick(String onclick) {
        this.onclick = onclick;
    }

    public String getQueueId() {
        if(this.queueId != null){
            return this.queueId;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"queueId");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    /**
     * The timeout is cast to Double, so a resolved Integer such as 5 fails the cast; it has to
     * resolve as a Double such as 5.0.
     */
    public Double getQueueTimeout() {
        if(this.queueTimeout != null){
            return this.queueTimeout;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"queueTimeout");
        if(v != null){
            return (Double)v;
        }
        return null;
    }

    public void setQueueTimeout(Double queueTimeout) {
        this.queueTimeout = queueTimeout;
    }

    public String getOncheck() {
        if(this.oncheck != null){
            return this.oncheck;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"oncheck");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setOncheck(String oncheck) {
        this.oncheck = oncheck;
    }

    public String getOnselect() {
        if(this.onselect != null){
            return this.onselect;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"onselect");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setOnselect(String onselect) {
        this.onselect = onselect;
    }

    public String getOncollapsenode() {
        if(this.oncollapsenode != null){
            return this.oncollapsenode;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"oncollapsenode");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setOncollapsenode(String oncollapsenode) {
        this.oncollapsenode = oncollapsenode;
    }

    public String getOnexpandnode() {
        if(this.onexpandnode != null){
            return this.onexpandnode;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"onexpandnode");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setOnexpandnode(String onexpandnode) {
        this.onexpandnode = onexpandnode;
    }

    public String getOncontextmenu() {
        if(this.oncontextmenu != null){
            return this.oncontextmenu;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"oncontextmenu");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setOncontextmenu(String oncontextmenu) {
        this.oncontextmenu = oncontextmenu;
    }

    public String getExpandedNodes() {
        if(this.expandedNodes != null){
            return this.expandedNodes;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"expandedNodes");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setExpandedNodes(String expandedNodes) {
        this.expandedNodes = expandedNodes;
    }

    public Boolean getLoadAllNodes() {
        if(this.loadAllNodes != null){
            return this.loadAllNodes;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"loadAllNodes");
        if(v != null){
            return (Boolean)v;
        }
        return null;
    }

    public void setLoadAllNodes(Boolean loadAllNodes) {
        this.loadAllNodes = loadAllNodes;
    }

    /**
     * This expandAll property is separate from the expandAll() operation further down; reading or
     * setting it does not call that method.
     */
    public Boolean getExpandAll() {
        if(this.expandAll != null){
            return this.expandAll;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"expandAll");
        if(v != null){
            return (Boolean)v;
        }
        return null;
    }

    public void setExpandAll(Boolean expandAll) {
        this.expandAll = expandAll;
    }

    public String getEventName() {
        if(this.eventName != null){
            return this.eventName;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"eventName");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Event and selected nodes are UITreeNode components. A resolved object of any other type
     * throws ClassCastException at the cast.
     */
    public UITreeNode getEventNode() {
        if(this.eventNode != null){
            return this.eventNode;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"eventNode");
        if(v != null){
            return (UITreeNode)v;
        }
        return null;
    }

    public void setEventNode(UITreeNode eventNode) {
        this.eventNode = eventNode;
    }

    public UITreeNode getSelectedNode() {
        if(this.selectedNode != null){
            return this.selectedNode;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"selectedNode");
        if(v != null){
            return (UITreeNode)v;
        }
        return null;
    }

    public void setSelectedNode(UITreeNode selectedNode) {
        this.selectedNode = selectedNode;
    }

    public Boolean getAutoLeaf() {
        if(this.autoLeaf != null){
            return this.autoLeaf;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"autoLeaf");
        if(v != null){
            return (Boolean)v;
        }
        return null;
    }

    public void setAutoLeaf(Boolean autoLeaf) {
        this.autoLeaf = autoLeaf;
    }

    public String getStyle() {
        if(this.style != null){
            return this.style;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"style");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getStyleClass() {
        if(this.styleClass != null){
            return this.styleClass;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"styleClass");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    /**
     * Unlike the typed getters, this one applies no cast, so any resolved object is returned and
     * no ClassCastException can arise here.
     */
    public Object getInitConfig() {
        if(this.initConfig != null){
            return this.initConfig;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"initConfig");
        if(v != null){
            return v;
        }
        return null;
    }

    public void setInitConfig(Object initConfig) {
        this.initConfig = initConfig;
    }

    public String getJsvar() {
        if(this.jsvar != null){
            return this.jsvar;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"jsvar");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setJsvar(String jsvar) {
        this.jsvar = jsvar;
    }

    /**
     * Each operation runs the superclass implementation first and only then calls invokeOperation.
     * The base behaviour is therefore finished before the mapped method is reached, and an
     * exception thrown by super skips the invocation.
     */
    public void expandAll() {
        super.expandAll();
        // The operation name is passed as a literal string, kept apart from the Java method name,
        // with an empty argument array because expandAll takes none.
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "expandAll", this, new Object[]{});
    }

    public void collapseAll() {
        super.collapseAll();
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "collapseAll", this, new Object[]{});
    }

    public void reload() {
        super.reload();
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "reload", this, new Object[]{});
    }

    /**
     * Arguments are passed in the order the method declares them, with the primitive deep boxed.
     * For example, expand("n1", true) passes Object[]{"n1", Boolean.TRUE}.
     */
    public void expand(String id, boolean deep) {
        super.expand(id, deep);
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "expand", this, new Object[]{id, deep});
    }

    /**
     * This follows the same order as expand, with the name "collapse" and the same two arguments,
     * deep boxed to Boolean.
     */
    public void collapse(String id, boolean deep) {
        super.collapse(id, deep);
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "collapse", this, new Object[]{id, deep});
    }
}
