/*
 * A tree node component built on the same pattern as the tree. Each property getter returns a
 * non-null local value, otherwise the value getValueFromExpression gives for the property's name
 * cast to the getter's type, otherwise null. The plain property setters only store the local
 * value. setChecked, setIcon and setText are not plain setters: like reloadChildren, remove and
 * add, they run the superclass method first. They then pass the operation name, this node and the
 * argument to invokeOperation, along with a map that all UITreeNode instances share.
 */
package org.caltarex.faces.component.tree.impl;

import java.lang.reflect.Method;
import java.util.Map;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.tree.base.UITreeNodeBase;

public class UITreeNode extends UITreeNodeBase {
    public static final String COMPONENT_FAMILY = "org.caltarex.faces.component.tree.impl.UITreeNode";
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.tree.impl.UITreeNode";

    /**
     * The renderer type is set to the same string used for the component type and the family.
     */
    public UITreeNode() {
        super.setRendererType(COMPONENT_TYPE);
    }

    /**
     * This static map belongs to UITreeNode and is separate from UITree's, so tree and node
     * operations pass different maps even though the same factory call builds both.
     */
    private static final Map<String, Method> operationMethodsMap =
            GenComponentUtils.createOperationMethodsMap();

    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    public String getFamily() {
        return COMPONENT_FAMILY;
    }

    /**
     * The local value comes first, so setDisabled(false) keeps false even when the value resolved
     * for "disabled" is true. setDisabled(null) restores the fallback, and a non-Boolean resolved
     * value throws ClassCastException at the cast.
     */
    public Boolean getDisabled() {
        if(this.disabled != null){
            return this.disabled;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"disabled");
        if(v != null){
            return (Boolean)v;
        }
        return null;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public Boolean getExpanded() {
        if(this.expanded != null){
            return this.expanded;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"expanded");
        if(v != null){
            return (Boolean)v;
        }
        return null;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    public String getHref() {
        if(this.href != null){
            return this.href;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"href");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getHrefTarget() {
        if(this.hrefTarget != null){
            return this.hrefTarget;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"hrefTarget");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setHrefTarget(String hrefTarget) {
        this.hrefTarget = hrefTarget;
    }

    /**
     * The result is a Boolean object, so null (neither set nor resolved) is a third state distinct
     * from false. A caller that unboxes it to boolean gets a NullPointerException in that case.
     */
    public Boolean getLeaf() {
        if(this.leaf != null){
            return this.leaf;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"leaf");
        if(v != null){
            return (Boolean)v;
        }
        return null;
    }

    public void setLeaf(Boolean leaf) {
        this.leaf = leaf;
    }

    public String getQtip() {
        if(this.qtip != null){
            return this.qtip;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"qtip");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setQtip(String qtip) {
        this.qtip = qtip;
    }

    public Boolean getSingleClickExpand() {
        if(this.singleClickExpand != null){
            return this.singleClickExpand;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"singleClickExpand");
        if(v != null){
            return (Boolean)v;
        }
        return null;
    }

    public void setSingleClickExpand(Boolean singleClickExpand) {
        this.singleClickExpand = singleClickExpand;
    }

    public String getCls() {
        if(this.cls != null){
            return this.cls;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"cls");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setCls(String cls) {
        this.cls = cls;
    }

    public String getIconCls() {
        if(this.iconCls != null){
            return this.iconCls;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"iconCls");
        if(v != null){
            return (String)v;
        }
        return null;
    }

    public void setIconCls(String iconCls) {
        this.iconCls = iconCls;
    }

    public Boolean getCascade() {
        if(this.cascade != null){
            return this.cascade;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"cascade");
        if(v != null){
            return (Boolean)v;
        }
        return null;
    }

    public void setCascade(Boolean cascade) {
        this.cascade = cascade;
    }

    /**
     * userData is returned without a cast, so an object of any type can be resolved here.
     */
    public Object getUserData() {
        if(this.userData != null){
            return this.userData;
        }
        Object v = GenComponentUtils.getValueFromExpression(this,"userData");
        if(v != null){
            return v;
        }
        return null;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /**
     * The superclass reload runs first, then the operation is invoked with an empty argument array
     * because reloadChildren takes no parameters.
     */
    public void reloadChildren() {
        super.reloadChildren();
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "reloadChildren", this, new Object[]{});
    }

    public void remove() {
        super.remove();
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "remove", this, new Object[]{});
    }

    /**
     * The child goes both to super.add and, as the single operation argument, to invokeOperation.
     * Nothing here checks it, so a null child is forwarded as is to both.
     */
    public void add(UITreeNode child) {
        super.add(child);
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "add", this, new Object[]{child});
    }

    /**
     * Unlike setDisabled and the other property setters, this does not just store a field. It runs
     * super.setChecked and then invokes the "setChecked" operation with the Boolean, which may be
     * null.
     */
    public void setChecked(Boolean checked) {
        super.setChecked(checked);
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "setChecked", this, new Object[]{checked});
    }

    /**
     * setIcon and setText follow the same two-step order, wrapping the string as the only
     * operation argument. For example, setText("Root") passes Object[]{"Root"}.
     */
    public void setIcon(String icon) {
        super.setIcon(icon);
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "setIcon", this, new Object[]{icon});
    }

    public void setText(String text) {
        super.setText(text);
        GenComponentUtils.invokeOperation(getOperationMethodsMap(), "setText", this, new Object[]{text});
    }
}
