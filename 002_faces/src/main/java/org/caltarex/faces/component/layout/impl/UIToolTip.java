/*
 * Tooltip component whose settings come from locally set values first and otherwise are resolved
 * through GenComponentUtils by attribute name. Object-typed settings use null to mean unset. The
 * three boolean settings, anchorToTarget, trackMouse and draggable, each pair with a _set flag,
 * since a stored false alone cannot tell an explicit value from a default. The component also
 * reports its own family, and saveState and restoreState move every local value and each _set flag
 * through a 19-slot array.
 */
package org.caltarex.faces.component.layout.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.layout.base.UIToolTipBase;

//GEN-BEGIN:baseClass(Class=Y)
public class UIToolTip extends UIToolTipBase {// GEN-END:baseClass


	// GEN-BEGIN:component
	public static final String COMPONENT_FAMILY = "org.caltarex.faces.component.layout.impl.UIToolTip";

	public static final String COMPONENT_TYPE = "org.caltarex.faces.component.layout.impl.UIToolTip";

	public UIToolTip() {
		super.setRendererType(COMPONENT_TYPE);
	}

	/**
	 * Built once per class; every tooltip instance returns this same map from
	 * getOperationMethodsMap.
	 */
	private static final Map<String, Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

	@Override
	protected Map<String, Method> getOperationMethodsMap() {
		return operationMethodsMap;
	}
	/**
	 * Returns COMPONENT_FAMILY, which holds the same string as COMPONENT_TYPE; JSF pairs this
	 * family with the renderer type set in the constructor when it chooses a renderer.
	 */
	@Override
	public String getFamily() {
		return COMPONENT_FAMILY;
	}
	// GEN-END
	
	public Integer getAnchorOffset() {
		// Null means unset, so calling setAnchorOffset(null) brings back the resolved value on the
		// next read.
		if(this.anchorOffset != null){
			return anchorOffset;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "anchorOffset");
		if (value != null) {
			return (Integer)value;
		}
		return null;
	}

	public void setAnchorOffset(Integer anchorOffset) {
		this.anchorOffset = anchorOffset;
	}

    // true once a value has been set directly, so the value expression is no longer consulted
    private boolean anchorToTarget_set;

	public boolean getAnchorToTarget() {
		// Resolution runs in this order: an explicitly set value, then a non-null resolved value
		// unboxed from Boolean, then the field's current value as the default. Example:
		// setAnchorToTarget(false) makes this return false even if the attribute resolves to true.
		if (this.anchorToTarget_set) {
			return anchorToTarget;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "anchorToTarget");
		if (value != null) {
			return ((Boolean) value).booleanValue();
		}
		return anchorToTarget;
	}

	public boolean isAnchorToTarget() {
		// An is-style alias, so both getter naming styles give the same answer.
		return getAnchorToTarget();
	}
	
	public void setAnchorToTarget(boolean anchorToTarget) {
		this.anchorToTarget = anchorToTarget;
		// The flag is set even for false, and that is what lets an explicit false override the
		// resolved value; nothing in this class clears it again except restoreState.
		anchorToTarget_set = true;
	}

	public String getAnchor() {
		if(this.anchor != null){
			return anchor;
		}
		Object anchor = GenComponentUtils.getValueFromExpression(this, "anchor");
		if (anchor != null) {
			return (String)anchor;
		}
		return null;
	}

	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}
	
	public String getDelegate() {
		if(this.delegate != null){
			return delegate;
		}
		Object delegate = GenComponentUtils.getValueFromExpression(this, "delegate");
		if (delegate != null) {
			return (String)delegate;
		}
		return null;
	}

	public void setDelegate(String delegate) {
		this.delegate = delegate;
	}
	
	public Integer getDismissDelay() {
		if(this.dismissDelay != null){
			return dismissDelay;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "dismissDelay");
		if (value != null) {
			return (Integer)value;
		}
		return null;
	}

	public void setDismissDelay(Integer dismissDelay) {
		this.dismissDelay = dismissDelay;
	}
	
	public Integer getHideDelay() {
		if(this.hideDelay != null){
			return hideDelay;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "hideDelay");
		if (value != null) {
			return (Integer)value;
		}
		return null;
	}

	public void setHideDelay(Integer hideDelay) {
		this.hideDelay = hideDelay;
	}
	
	public String getMouseOffset() {
		if(this.mouseOffset != null){
			return mouseOffset;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "mouseOffset");
		if (value != null) {
			return (String)value;
		}
		return null;
	}

	public void setMouseOffset(String mouseOffset) {
		this.mouseOffset = mouseOffset;
	}
	
	public Integer getShowDelay() {
		if(this.showDelay != null){
			return showDelay;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "showDelay");
		if (value != null) {
			return (Integer)value;
		}
		return null;
	}

	public void setShowDelay(Integer showDelay) {
		this.showDelay = showDelay;
	}
	
	public String getTarget() {
		if(this.target != null){
			return target;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "target");
		if (value != null) {
			return (String)value;
		}
		return null;
	}

	public void setTarget(String target) {
		this.target = target;
	}

    /**
     * Plays the same role for trackMouse as anchorToTarget_set does for anchorToTarget, and is
     * saved and restored next to the value.
     */
    private boolean trackMouse_set;

	public boolean getTrackMouse() {
		// Once setTrackMouse has run, the resolved value is ignored for good, even when it differs
		// from the stored one.
		if (this.trackMouse_set) {
			return trackMouse;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "trackMouse");
		if (value != null) {
			return ((Boolean) value).booleanValue();
		}
		return trackMouse;
	}

	public boolean isTrackMouse() {
		return getTrackMouse();
	}
	
	public void setTrackMouse(boolean trackMouse) {
		this.trackMouse = trackMouse;
		trackMouse_set = true;
	}
	
	public String getHtml() {
		if(this.html != null){
			return html;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "html");
		if (value != null) {
			return (String)value;
		}
		return null;
	}

	public void setHtml(String html) {
		this.html = html;
	}
	
	public String getAutoLoad() {
		if(this.autoLoad != null){
			return autoLoad;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "autoLoad");
		if (value != null) {
			return (String)value;
		}
		return null;
	}

	public void setAutoLoad(String autoLoad) {
		this.autoLoad = autoLoad;
	}
	/**
	 * Records an explicit setDraggable call, so that a set false is not mistaken for "unset".
	 */
	private boolean draggable_set;

	public boolean getDraggable() {
		if (this.draggable_set) {
			return draggable;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "draggable");
		if (value != null) {
			return ((Boolean) value).booleanValue();
		}
		return draggable;
	}

	public boolean isDraggable() {
		return getDraggable();
	}
	
	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
		draggable_set = true;
	}
	
	public String getContentEl() {
		if(this.contentEl != null){
			return contentEl;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "contentEl");
		if (value != null) {
			return (String)value;
		}
		return null;
	}

	public void setContentEl(String contentEl) {
		this.contentEl = contentEl;
	}
	
	public String getListeners() {
		if(this.listeners != null){
			return listeners;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "listeners");
		// Listeners are held as a String, so a resolved value of any other type fails this cast.
		if (value != null) {
			return (String)value;
		}
		return null;
	}

	public void setListeners(String listeners) {
		this.listeners = listeners;
	}
	
	
	// GEN-BEGIN:restore
	@Override
	public Object saveState(FacesContext context) {
		// Nineteen slots: the base state in 0, then each local value, with each _set flag placed
		// right after its boolean in slots 3, 12 and 16. restoreState reads the same positions.
		Object values[] = new Object[19];
		values[0] = super.saveState(context);
		values[1] = anchorOffset;
		values[2] = anchorToTarget;
		// Saving the flag keeps an explicit set in force after restore; without it, the restored
		// getter would consult the resolved value again.
		values[3] = anchorToTarget_set;
		values[4] = anchor;
		values[5] = delegate;
		values[6] = dismissDelay;
		values[7] = hideDelay;
		values[8] = mouseOffset;
		values[9] = showDelay;
		values[10] = target;
		values[11] = trackMouse;
		values[12] = trackMouse_set;
		values[13] = html;
		values[14] = autoLoad;
		values[15] = draggable;
		values[16] = draggable_set;
		values[17] = contentEl;
		values[18] = listeners;
		return values;
	}

	@Override
	public void restoreState(FacesContext context, Object state) {
		Object values[] = (Object[])state;
		super.restoreState(context, values[0]);
		anchorOffset = (Integer)values[1];
		anchorToTarget = (Boolean)values[2];
		// The _set slots hold booleans boxed by saveState and are never null, so unboxing them
		// cannot fail for an array that saveState produced.
		anchorToTarget_set = (Boolean)values[3];
		anchor = (String)values[4];
		delegate = (String)values[5];
		dismissDelay = (Integer)values[6];
		hideDelay = (Integer)values[7];
		mouseOffset = (String)values[8];
		showDelay = (Integer)values[9];
		target = (String)values[10];
		trackMouse = (Boolean)values[11];
		trackMouse_set = (Boolean)values[12];
		html = (String)values[13];
		autoLoad = (String)values[14];
		draggable = (Boolean)values[15];
		draggable_set = (Boolean)values[16];
		contentEl = (String)values[17];
		listeners = (String)values[18];
	}
	// GEN-END
	

}
