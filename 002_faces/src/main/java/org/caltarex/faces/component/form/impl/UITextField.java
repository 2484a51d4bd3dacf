/*
 * Holds the text-field component's configuration properties and carries them across requests. Each
 * getter prefers a value stored by its setter. Otherwise it evaluates the value expression of the
 * same property name through GenComponentUtils, and it returns null when neither gives a value.
 * saveState packs the base class state and each local property into one array, and restoreState
 * unpacks it at the same indices, so the two methods must change together whenever a property is
 * added. The class also supplies a static operation-method map and its component type string,
 * which the constructor reuses as the renderer type.
 */
package org.caltarex.faces.component.form.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.form.base.UITextFieldBase;

public class UITextField extends UITextFieldBase {
    /**
     * The same string serves as the component type and, through the constructor, as the renderer
     * type.
     */
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.form.impl.UITextField";
    /**
     * Built once when the class loads and shared by every instance; getOperationMethodsMap hands
     * out this same map rather than a per-component one.
     */
    private static final Map<String, Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

    public UITextField() {
        super();
        // Called after super() so that this renderer type is the one in place once construction
        // finishes, whatever the base constructor set.
        super.setRendererType(COMPONENT_TYPE);
    }

    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }

    ///////////////////////////////////////////////////////////////////////////////////
    // Getters and setters for properties.
    ///////////////////////////////////////////////////////////////////////////////////
    public Boolean getAllowBlank() {
        // A locally set value wins over an expression; calling setAllowBlank(null) clears it, so
        // the next call falls back to the expression again.
        if (this.allowBlank != null)
           return this.allowBlank;

        // Only reached when no local value is set; the result is cast to Boolean, so an expression
        // that yields another type throws ClassCastException, and a null result makes the getter
        // return null.
        Object obj = GenComponentUtils.getValueFromExpression(this, "allowBlank");
        if (obj != null)
           return (Boolean)obj;
        return null;
    }

    public void setAllowBlank( Boolean value ) {
        // Stores the literal value, which then hides any expression for this property until it is
        // set back to null.
        this.allowBlank = value;
    }

    /**
     * Same local-then-expression lookup as getAllowBlank, with the expression result cast to
     * String.
     */
    public String getBlankText() {
        if (this.blankText != null)
           return this.blankText;

        Object obj = GenComponentUtils.getValueFromExpression(this, "blankText");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setBlankText( String value ) {
        this.blankText = value;
    }

    public String getEmptyClass() {
        if (this.emptyClass != null)
           return this.emptyClass;

        Object obj = GenComponentUtils.getValueFromExpression(this, "emptyClass");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setEmptyClass( String value ) {
        this.emptyClass = value;
    }

    public String getEmptyText() {
        if (this.emptyText != null)
           return this.emptyText;

        Object obj = GenComponentUtils.getValueFromExpression(this, "emptyText");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setEmptyText( String value ) {
        this.emptyText = value;
    }

    public Boolean getGrow() {
        if (this.grow != null)
           return this.grow;

        Object obj = GenComponentUtils.getValueFromExpression(this, "grow");
        if (obj != null)
           return (Boolean)obj;
        return null;
    }

    public void setGrow( Boolean value ) {
        this.grow = value;
    }

    /**
     * Integer properties cast the expression result directly, so an expression evaluating to a
     * Long such as 300L fails the cast instead of being narrowed to 300.
     */
    public Integer getGrowMax() {
        if (this.growMax != null)
           return this.growMax;

        Object obj = GenComponentUtils.getValueFromExpression(this, "growMax");
        if (obj != null)
           return (Integer)obj;
        return null;
    }

    public void setGrowMax( Integer value ) {
        this.growMax = value;
    }

    public Integer getGrowMin() {
        if (this.growMin != null)
           return this.growMin;

        Object obj = GenComponentUtils.getValueFromExpression(this, "growMin");
        if (obj != null)
           return (Integer)obj;
        return null;
    }

    public void setGrowMin( Integer value ) {
        this.growMin = value;
    }

    /**
     * maskRe is held and returned as a plain String; nothing in this class compiles or checks it
     * as a pattern.
     */
    public String getMaskRe() {
        if (this.maskRe != null)
           return this.maskRe;

        Object obj = GenComponentUtils.getValueFromExpression(this, "maskRe");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setMaskRe( String value ) {
        this.maskRe = value;
    }

    /**
     * maxLength and minLength are returned independently; no check here keeps minLength at or
     * below maxLength.
     */
    public Integer getMaxLength() {
        if (this.maxLength != null)
           return this.maxLength;

        Object obj = GenComponentUtils.getValueFromExpression(this, "maxLength");
        if (obj != null)
           return (Integer)obj;
        return null;
    }

    public void setMaxLength( Integer value ) {
        this.maxLength = value;
    }

    public String getMaxLengthText() {
        if (this.maxLengthText != null)
           return this.maxLengthText;

        Object obj = GenComponentUtils.getValueFromExpression(this, "maxLengthText");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setMaxLengthText( String value ) {
        this.maxLengthText = value;
    }

    public Integer getMinLength() {
        if (this.minLength != null)
           return this.minLength;

        Object obj = GenComponentUtils.getValueFromExpression(this, "minLength");
        if (obj != null)
           return (Integer)obj;
        return null;
    }

    public void setMinLength( Integer value ) {
        this.minLength = value;
    }

    public String getMinLengthText() {
        if (this.minLengthText != null)
           return this.minLengthText;

        Object obj = GenComponentUtils.getValueFromExpression(this, "minLengthText");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setMinLengthText( String value ) {
        this.minLengthText = value;
    }

    /**
     * Like maskRe, regex is only stored and returned as text.
     */
    public String getRegex() {
        if (this.regex != null)
           return this.regex;

        Object obj = GenComponentUtils.getValueFromExpression(this, "regex");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setRegex( String value ) {
        this.regex = value;
    }

    public String getRegexText() {
        if (this.regexText != null)
           return this.regexText;

        Object obj = GenComponentUtils.getValueFromExpression(this, "regexText");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setRegexText( String value ) {
        this.regexText = value;
    }

    public Boolean getSelectOnFocus() {
        if (this.selectOnFocus != null)
           return this.selectOnFocus;

        Object obj = GenComponentUtils.getValueFromExpression(this, "selectOnFocus");
        if (obj != null)
           return (Boolean)obj;
        return null;
    }

    public void setSelectOnFocus( Boolean value ) {
        this.selectOnFocus = value;
    }

    public String getVtype() {
        if (this.vtype != null)
           return this.vtype;

        Object obj = GenComponentUtils.getValueFromExpression(this, "vtype");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setVtype( String value ) {
        this.vtype = value;
    }

    public String getVtypeText() {
        if (this.vtypeText != null)
           return this.vtypeText;

        Object obj = GenComponentUtils.getValueFromExpression(this, "vtypeText");
        if (obj != null)
           return (String)obj;
        return null;
    }

    public void setVtypeText( String value ) {
        this.vtypeText = value;
    }


    ///////////////////////////////////////////////////////////////////////////////////
    // StateHolder methods
    ///////////////////////////////////////////////////////////////////////////////////
    public Object saveState(FacesContext context) {
        // Slot 0 holds the base class state, slots 1 to 17 hold this class's properties in
        // declaration order, and slot 18 holds the value field, giving 19 entries. Only locally
        // set values are captured; expressions are not written into this array.
        Object values[] = new Object[19];
        values[0] = super.saveState(context);
        values[1] = allowBlank;
        values[2] = blankText;
        values[3] = emptyClass;
        values[4] = emptyText;
        values[5] = grow;
        values[6] = growMax;
        values[7] = growMin;
        values[8] = maskRe;
        values[9] = maxLength;
        values[10] = maxLengthText;
        values[11] = minLength;
        values[12] = minLengthText;
        values[13] = regex;
        values[14] = regexText;
        values[15] = selectOnFocus;
        values[16] = vtype;
        values[17] = vtypeText;
        // value is not declared in this class; it is saved here and cast back to String at index
        // 18 on restore.
        values[18] = value;
        return values;
    }

    public void restoreState(FacesContext context, Object state) {
        // Expects the array produced by saveState. The base state in slot 0 is restored first,
        // then each slot is cast back to the type it was saved with, so reordering either method
        // breaks the round trip with a ClassCastException or swapped values.
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        allowBlank =  (Boolean)values[1];
        blankText =  (String)values[2];
        emptyClass =  (String)values[3];
        emptyText =  (String)values[4];
        grow =  (Boolean)values[5];
        growMax =  (Integer)values[6];
        growMin =  (Integer)values[7];
        maskRe =  (String)values[8];
        maxLength =  (Integer)values[9];
        maxLengthText =  (String)values[10];
        minLength =  (Integer)values[11];
        minLengthText =  (String)values[12];
        regex =  (String)values[13];
        regexText =  (String)values[14];
        selectOnFocus =  (Boolean)values[15];
        vtype =  (String)values[16];
        vtypeText =  (String)values[17];
        // A non-String held in value at save time fails this cast on restore.
        value =  (String)values[18];
    }

}
