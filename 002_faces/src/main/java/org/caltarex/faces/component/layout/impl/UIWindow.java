/*
 * Window component that keeps its window settings locally and otherwise resolves each one through
 * GenComponentUtils under the attribute's name. The operations show, close, setModal, setWidth,
 * setHeight and setUrl first run the base class behaviour. Each then passes its operation name and
 * arguments to GenComponentUtils.invokeOperation with a class-wide method map, so these setters do
 * more than store a value. saveState and restoreState keep the local settings, modal included, in
 * a 15-slot array behind the base state.
 */
package org.caltarex.faces.component.layout.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.layout.base.UIWindowBase;

//GEN-BEGIN:baseClass(Class=Y)
public class UIWindow extends UIWindowBase {// GEN-END:baseClass

	// GEN-BEGIN:component
	public static final String COMPONENT_TYPE = "org.caltarex.faces.component.layout.impl.UIWindow";

	public UIWindow() {
		super.setRendererType(COMPONENT_TYPE);
	}

	/**
	 * Shared by every window instance, since it is static and built once when the class loads.
	 */
	private static final Map<String, Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

	@Override
	protected Map<String, Method> getOperationMethodsMap() {
		return operationMethodsMap;
	}
	// GEN-END
	
	public String getAnimateTarget() {
		// A local value wins; otherwise the resolved object is cast to String, so a non-String
		// result throws ClassCastException.
		if(this.animateTarget != null){
			return animateTarget;
		}
		Object target = GenComponentUtils.getValueFromExpression(this, "animateTarget");
		if (target != null) {
			return (String)target;
		}
		return null;
	}

	public void setAnimateTarget(String animateTarget) {
		this.animateTarget = animateTarget;
	}
	
	public Boolean getConstrain() {
		// Null from this getter means there is neither a local nor a resolved value, which callers
		// must keep apart from false.
		if(this.constrain != null){
			return constrain;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "constrain");
		if (value != null) {
			return (Boolean)value;
		}
		return null;
	}

	public void setConstrain(Boolean constrain) {
		this.constrain = constrain;
	}
	
	public Boolean getConstrainHeader() {
		if(this.constrainHeader != null){
			return constrainHeader;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "constrainHeader");
		if (value != null) {
			return (Boolean)value;
		}
		return null;
	}

	public void setConstrainHeader(Boolean constrainHeader) {
		this.constrainHeader = constrainHeader;
	}
	
	public Boolean getExpandOnShow() {
		if(this.expandOnShow != null){
			return expandOnShow;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "expandOnShow");
		if (value != null) {
			return (Boolean)value;
		}
		return null;
	}

	public void setExpandOnShow(Boolean expandOnShow) {
		this.expandOnShow = expandOnShow;
	}
	
	public Boolean getMaximizable() {
		if(this.maximizable != null){
			return maximizable;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "maximizable");
		if (value != null) {
			return (Boolean)value;
		}
		return null;
	}

	public void setMaximizable(Boolean maximizable) {
		this.maximizable = maximizable;
	}
	
	public Integer getMinHeight() {
		if(this.minHeight != null){
			return minHeight;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "minHeight");
		// Integer cast: a resolved Long such as 300L is not narrowed and fails here.
		if (value != null) {
			return (Integer)value;
		}
		return null;
	}

	public void setMinHeight(Integer minHeight) {
		this.minHeight = minHeight;
	}
	
	public Integer getMinWidth() {
		if(this.minWidth != null){
			return minWidth;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "minWidth");
		if (value != null) {
			return (Integer)value;
		}
		return null;
	}

	public void setMinWidth(Integer minWidth) {
		this.minWidth = minWidth;
	}
	
	public Boolean getMinimizable() {
		if(this.minimizable != null){
			return minimizable;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "minimizable");
		if (value != null) {
			return (Boolean)value;
		}
		return null;
	}

	public void setMinimizable(Boolean minimizable) {
		this.minimizable = minimizable;
	}
	
	public Boolean getPlain() {
		if(this.plain != null){
			return plain;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "plain");
		if (value != null) {
			return (Boolean)value;
		}
		return null;
	}

	public void setPlain(Boolean plain) {
		this.plain = plain;
	}
	
	public Boolean getResizable() {
		if(this.resizable != null){
			return resizable;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "resizable");
		if (value != null) {
			return (Boolean)value;
		}
		return null;
	}

	public void setResizable(Boolean resizable) {
		this.resizable = resizable;
	}
	
	public String getResizeHandles() {
		if(this.resizeHandles != null){
			return resizeHandles;
		}
		Object handles = GenComponentUtils.getValueFromExpression(this, "resizeHandles");
		if (handles != null) {
			return (String)handles;
		}
		return null;
	}

	public void setResizeHandles(String resizeHandles) {
		this.resizeHandles = resizeHandles;
	}
	
	/**
	 * getShow reads the show setting, which is separate from the show() operation further down.
	 */
	public Boolean getShow() {
		if(this.show != null){
			return show;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "show");
		if (value != null) {
			return (Boolean)value;
		}
		return null;
	}

	public void setShow(Boolean show) {
		this.show = show;
	}
	
	public String getOnclose() {
		// The close handler is kept as a String; a locally set one hides any resolved value.
		if(this.onclose != null){
			return onclose;
		}
		Object onclose = GenComponentUtils.getValueFromExpression(this, "onclose");
		if (onclose != null) {
			return (String)onclose;
		}
		return null;
	}

	public void setOnclose(String onclose) {
		this.onclose = onclose;
	}
	
	@Override
	public void show() {
		// The base show runs before the operation is dispatched, and an empty argument array is
		// passed because the operation takes no arguments.
		super.show();
		Map<String, Method> methodmap = getOperationMethodsMap();
		GenComponentUtils.invokeOperation(methodmap, "show", this, new Object[]{});
	}

	@Override
	public void close() {
		// Same order as show(): the base close first, then the dispatched "close" operation.
		super.close();
		Map<String, Method> methodmap = getOperationMethodsMap();
		GenComponentUtils.invokeOperation(methodmap, "close", this, new Object[]{});
	}

	@Override
	public void setModal(Boolean modal) {
		// Storing the flag also dispatches "setModal" with the same Boolean, null included.
		super.setModal(modal);
		Map<String, Method> methodmap = getOperationMethodsMap();
		GenComponentUtils.invokeOperation(methodmap, "setModal", this,
				new Object[] { modal });
	}

	@Override
	public void setWidth(String width) {
		// The width stays a String and goes unchanged both to the base setter and into the
		// argument array.
		super.setWidth(width);
		Map<String, Method> methodmap = getOperationMethodsMap();
		GenComponentUtils.invokeOperation(methodmap, "setWidth", this,
				new Object[] { width });
	}

	@Override
	public void setHeight(String height) {
		super.setHeight(height);
		Map<String, Method> methodmap = getOperationMethodsMap();
		GenComponentUtils.invokeOperation(methodmap, "setHeight", this,
				new Object[] { height });
	}

	@Override
	public void setUrl(String url) {
		// The URL is handed on exactly as given, after the base setter has stored it.
		super.setUrl(url);
		Map<String, Method> methodmap = getOperationMethodsMap();
		GenComponentUtils.invokeOperation(methodmap, "setUrl", this,
				new Object[] { url });
	}
	
	
	// GEN-BEGIN:restore
	@Override
	public Object saveState(FacesContext context) {
		// Fifteen slots: the base state in 0, then the fields in order in 1 to 14, with modal in
		// slot 9. Any new field needs a bigger array and the same index in restoreState.
		Object values[] = new Object[15];
		values[0] = super.saveState(context);
		values[1] = animateTarget;
		values[2] = constrain;
		values[3] = constrainHeader;
		values[4] = expandOnShow;
		values[5] = maximizable;
		values[6] = minHeight;
		values[7] = minWidth;
		values[8] = minimizable;
		values[9] = modal;
		values[10] = plain;
		values[11] = resizable;
		values[12] = resizeHandles;
		values[13] = show;
		values[14] = onclose;
		return values;
	}

	@Override
	public void restoreState(FacesContext context, Object state) {
		Object values[] = (Object[])state;
		// The base state comes first from slot 0. Each later cast must match the type saveState
		// stored at that index; for example, slot 6 must hold an Integer minHeight.
		super.restoreState(context, values[0]);
		animateTarget = (String)values[1];
		constrain = (Boolean)values[2];
		constrainHeader = (Boolean)values[3];
		expandOnShow = (Boolean)values[4];
		maximizable = (Boolean)values[5];
		minHeight = (Integer)values[6];
		minWidth = (Integer)values[7];
		minimizable = (Boolean)values[8];
		modal = (Boolean)values[9];
		plain = (Boolean)values[10];
		resizable = (Boolean)values[11];
		resizeHandles = (String)values[12];
		show = (Boolean)values[13];
		onclose = (String)values[14];
	}
	// GEN-END
	

}
