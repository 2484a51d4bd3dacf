/*
 * Configures a group of checkboxes through layout direction and dimension, inline style and style
 * class, a check-event script and a disabled switch. Each getter returns the field set by its
 * setter if it is non-null, and otherwise evaluates the value expression bound under the attribute
 * name. A setter call therefore overrides the binding until the field is set back to null.
 * saveState packs the superclass state and the six fields into a seven-slot array, and
 * restoreState unpacks them in the same order.
 */
package org.caltarex.faces.component.form.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.form.base.UICheckBoxGroupBase;

public class UICheckBoxGroup extends UICheckBoxGroupBase {

    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.form.impl.UICheckBoxGroup";

    /**
     * The component type string doubles as the renderer type, so a renderer must be registered
     * under it.
     */
    public UICheckBoxGroup() {
        super.setRendererType(COMPONENT_TYPE);
    }

    /**
     * One static map per class, built at load time and shared by every group instance.
     */
    private static final Map<String, Method> operationMethodsMap
        = GenComponentUtils.createOperationMethodsMap();

    protected Map<String, Method> getOperationMethodsMap() {
        return operationMethodsMap;
    }


    
    public String getDirection() {
      
        if (direction != null)
            return direction;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "direction");
        
        return value != null ? (String)value : null;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
    
    /**
     * The expression result is cast to Integer, so a binding that yields any other numeric type
     * throws ClassCastException.
     */
    public Integer getDimension() {
      
        if (dimension != null)
            return dimension;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "dimension");
        
        return value != null ? (Integer)value : null;
    }

    public void setDimension(Integer dimension) {
        this.dimension = dimension;
    }
    
    public String getStyle() {
      
        if (style != null)
            return style;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "style");
        
        return value != null ? (String)value : null;
    }

    public void setStyle(String style) {
        this.style = style;
    }
    
    public String getStyleClass() {
      
        if (styleClass != null)
            return styleClass;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "styleClass");
        
        return value != null ? (String)value : null;
    }

    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }
    
    public String getOncheck() {
      
        if (oncheck != null)
            return oncheck;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "oncheck");
        
        return value != null ? (String)value : null;
    }

    public void setOncheck(String oncheck) {
        this.oncheck = oncheck;
    }
    
    /**
     * Returns a Boolean object, so null means neither a local nor a bound value exists; a caller
     * unboxing it to boolean would then throw NullPointerException.
     */
    public Boolean getDisabled() {
      
        if (disabled != null)
            return disabled;
        
        Object value = GenComponentUtils.getValueFromExpression(
            this, "disabled");
        
        return value != null ? (Boolean)value : null;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }


    /**
     * Layout: 0 superclass state, then direction, dimension, style, styleClass, oncheck and
     * disabled in slots 1 to 6.
     */
    public Object saveState(FacesContext context) {
        Object values[] = new Object[7];
        values[0] = super.saveState(context);
        values[1] = direction;
        values[2] = dimension;
        values[3] = style;
        values[4] = styleClass;
        values[5] = oncheck;
        values[6] = disabled;
        return values;
    }

    /**
     * Expects exactly the array produced by saveState; a changed slot order would make these casts
     * fail or assign values to the wrong fields.
     */
    public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        this.direction = (String)values[1];
        this.dimension = (Integer)values[2];
        this.style = (String)values[3];
        this.styleClass = (String)values[4];
        this.oncheck = (String)values[5];
        this.disabled = (Boolean)values[6];
    }
    
}
