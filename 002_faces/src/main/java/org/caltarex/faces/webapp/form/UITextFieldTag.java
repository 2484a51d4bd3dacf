/*
 * Collects deferred expressions for a text field component from page attributes and hands them to
 * that component. Each setter stores one attribute's expression, unevaluated, in a field.
 * setProperties first lets UIFieldTag apply its own properties, then registers all eighteen fields
 * on the component under matching attribute names. release clears every field so the handler
 * carries nothing into a later use. The setters therefore have to run before setProperties, which
 * copies only what the fields hold at that moment.
 */
package org.caltarex.faces.webapp.form;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;

public class UITextFieldTag extends UIFieldTag
{
    /**
     * One field per page attribute, each null until its setter runs; setProperties passes every
     * field on, so an attribute the page leaves out reaches the component as a null expression
     * rather than being skipped.
     */
    private ValueExpression allowBlank;
    private ValueExpression blankText;
    private ValueExpression emptyClass;
    private ValueExpression emptyText;
    private ValueExpression grow;
    private ValueExpression growMax;
    private ValueExpression growMin;
    private ValueExpression maskRe;
    private ValueExpression maxLength;
    private ValueExpression maxLengthText;
    private ValueExpression minLength;
    private ValueExpression minLengthText;
    private ValueExpression regex;
    private ValueExpression regexText;
    private ValueExpression selectOnFocus;
    private ValueExpression vtype;
    private ValueExpression vtypeText;
    private ValueExpression value;

    /**
     * The framework creates the component from this type string, so it must match the type the
     * component is registered under; UITriggerFieldTag overrides it so the same attribute handling
     * builds a different component.
     */
    @Override
    public String getComponentType() {
        return "org.caltarex.faces.component.form.impl.UITextField";
    }

    /**
     * Returns the same string as getComponentType, so the renderer resolves under the component's
     * own type name.
     */
    @Override
    public String getRendererType() {
        return "org.caltarex.faces.component.form.impl.UITextField";
    }

    /**
     * Stores the expression as given without evaluating or checking it, as every setter here does;
     * a second call replaces the first.
     */
    public void setAllowBlank(ValueExpression allowBlank) {
        this.allowBlank = allowBlank;
    }

    public void setBlankText(ValueExpression blankText) {
        this.blankText = blankText;
    }

    public void setEmptyClass(ValueExpression emptyClass) {
        this.emptyClass = emptyClass;
    }

    public void setEmptyText(ValueExpression emptyText) {
        this.emptyText = emptyText;
    }

    public void setGrow(ValueExpression grow) {
        this.grow = grow;
    }

    public void setGrowMax(ValueExpression growMax) {
        this.growMax = growMax;
    }

    public void setGrowMin(ValueExpression growMin) {
        this.growMin = growMin;
    }

    public void setMaskRe(ValueExpression maskRe) {
        this.maskRe = maskRe;
    }

    public void setMaxLength(ValueExpression maxLength) {
        this.maxLength = maxLength;
    }

    public void setMaxLengthText(ValueExpression maxLengthText) {
        this.maxLengthText = maxLengthText;
    }
    public void setMinLength(ValueExpression minLength) {
        this.minLength = minLength;
    }

    public void setMinLengthText(ValueExpression minLengthText) {
        this.minLengthText = minLengthText;
    }
    public void setRegex(ValueExpression regex) {
        this.regex = regex;
    }

    public void setRegexText(ValueExpression regexText) {
        this.regexText = regexText;
    }

    public void setSelectOnFocus(ValueExpression selectOnFocus) {
        this.selectOnFocus = selectOnFocus;
    }

    public void setVtype(ValueExpression vtype) {
        this.vtype = vtype;
    }

    public void setVtypeText(ValueExpression vtypeText) {
        this.vtypeText = vtypeText;
    }

    public void setValue(ValueExpression value) {
        this.value = value;
    }

    /**
     * Superclass properties go on first. Each key string below equals its field name and must
     * match the name the component reads the expression under, so a rename has to change both
     * sides together.
     */
    @Override
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        component.setValueExpression("allowBlank", this.allowBlank);
        component.setValueExpression("blankText", this.blankText);
        component.setValueExpression("emptyClass", this.emptyClass);
        component.setValueExpression("emptyText", this.emptyText);
        component.setValueExpression("grow", this.grow);
        component.setValueExpression("growMax", this.growMax);
        component.setValueExpression("growMin", this.growMin);
        component.setValueExpression("maskRe", this.maskRe);
        component.setValueExpression("maxLength", this.maxLength);
        component.setValueExpression("maxLengthText", this.maxLengthText);
        component.setValueExpression("minLength", this.minLength);
        component.setValueExpression("minLengthText", this.minLengthText);
        component.setValueExpression("regex", this.regex);
        component.setValueExpression("regexText", this.regexText);
        component.setValueExpression("selectOnFocus", this.selectOnFocus);
        component.setValueExpression("vtype", this.vtype);
        component.setValueExpression("vtypeText", this.vtypeText);
        component.setValueExpression("value", this.value);
    }

    /**
     * Calls super.release, then nulls every field that setProperties reads. A new attribute needs
     * its field, setter, line in setProperties and line here; otherwise a reused handler could
     * pass a previous page's expression to the next component.
     */
    @Override
    public void release() {
        super.release();

        this.allowBlank = null;
        this.blankText = null;
        this.emptyClass = null;
        this.emptyText = null;
        this.grow = null;
        this.growMax = null;
        this.growMin = null;
        this.maskRe = null;
        this.maxLength = null;
        this.maxLengthText = null;
        this.minLength = null;
        this.minLengthText = null;
        this.regex = null;
        this.regexText = null;
        this.selectOnFocus = null;
        this.vtype = null;
        this.vtypeText = null;
        this.value = null;
    }
}
