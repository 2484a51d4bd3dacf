/*
 * Tab layout component that keeps its tab settings as locally set values and, when a setting was
 * never set, resolves it through GenComponentUtils under the attribute's name. Each tab operation
 * (activating, adding and removing tabs) first runs the base class version. It then hands the same
 * operation name and arguments to GenComponentUtils.invokeOperation, together with a method map
 * that is built once per class and shared by every instance. saveState and restoreState carry the
 * locally set values across requests in a fixed-order array whose slot 0 holds the base class
 * state.
 */
package org.caltarex.faces.component.layout.impl;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.layout.base.UITabLayoutBase;
import org.caltarex.faces.component.widget.ExtConfig;

//GEN-BEGIN:baseClass(Class=Y)
public class UITabLayout extends UITabLayoutBase {// GEN-END:baseClass

	// GEN-BEGIN:component
	public static final String COMPONENT_TYPE = "org.caltarex.faces.component.layout.impl.UITabLayout";

	/**
	 * The renderer type is set to the component type string, so the renderer is looked up under
	 * that same string.
	 */
	public UITabLayout() {
		super.setRendererType(COMPONENT_TYPE);
	}

	/**
	 * Static, so the map is created once when the class loads and every UITabLayout instance
	 * passes the same map to invokeOperation; a change to it would be seen by all instances.
	 */
	private static final Map<String, Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

	@Override
	protected Map<String, Method> getOperationMethodsMap() {
		return operationMethodsMap;
	}
	// GEN-END

	public Boolean getAnimScroll() {
		// A locally set value always wins over the resolved one; null means unset, so
		// setAnimScroll(null) makes the getter fall back to the attribute lookup again.
		if (this.animScroll != null) {
			return animScroll;
		}
		Object value = GenComponentUtils.getValueFromExpression(this,
				"animScroll");
		if (value != null) {
			// The resolved Object is cast, not converted, so a non-Boolean result throws
			// ClassCastException here.
			return (Boolean) value;
		}
		// Null when there is neither a local value nor a resolved one, so callers must treat null
		// as "not configured" rather than as false.
		return null;
	}

	public void setAnimScroll(Boolean animScroll) {
		this.animScroll = animScroll;
	}

	public Boolean getDeferredRender() {
		if (this.deferredRender != null) {
			return deferredRender;
		}
		Object value = GenComponentUtils.getValueFromExpression(this,
				"deferredRender");
		if (value != null) {
			return (Boolean) value;
		}
		return null;
	}

	public void setDeferredRender(Boolean deferredRender) {
		this.deferredRender = deferredRender;
	}

	public Boolean getEnableTabScroll() {
		if (this.enableTabScroll != null) {
			return enableTabScroll;
		}
		Object value = GenComponentUtils.getValueFromExpression(this,
				"enableTabScroll");
		if (value != null) {
			return (Boolean) value;
		}
		return null;
	}

	public void setEnableTabScroll(Boolean enableTabScroll) {
		this.enableTabScroll = enableTabScroll;
	}

	public Integer getMinTabWidth() {
		if (this.minTabWidth != null) {
			return minTabWidth;
		}
		Object value = GenComponentUtils
				.getValueFromExpression(this, "minTabWidth");
		if (value != null) {
			// Integer cast: a resolved Long, or a String such as "120", is not converted and fails
			// here.
			return (Integer) value;
		}
		return null;
	}

	public void setMinTabWidth(Integer minTabWidth) {
		this.minTabWidth = minTabWidth;
	}

	public Boolean getMonitorResize() {
		if (this.monitorResize != null) {
			return monitorResize;
		}
		Object value = GenComponentUtils.getValueFromExpression(this,
				"monitorResize");
		if (value != null) {
			return (Boolean) value;
		}
		return null;
	}

	public void setMonitorResize(Boolean monitorResize) {
		this.monitorResize = monitorResize;
	}

	public Boolean getPlain() {
		if (this.plain != null) {
			return plain;
		}
		Object value = GenComponentUtils.getValueFromExpression(this, "plain");
		if (value != null) {
			return (Boolean) value;
		}
		return null;
	}

	public void setPlain(Boolean plain) {
		this.plain = plain;
	}

	public Boolean getResizeTabs() {
		if (this.resizeTabs != null) {
			return resizeTabs;
		}
		Object value = GenComponentUtils
				.getValueFromExpression(this, "resizeTabs");
		if (value != null) {
			return (Boolean) value;
		}
		return null;
	}

	public void setResizeTabs(Boolean resizeTabs) {
		this.resizeTabs = resizeTabs;
	}

	public Float getScrollDuration() {
		if (this.scrollDuration != null) {
			return scrollDuration;
		}
		Object value = GenComponentUtils.getValueFromExpression(this,
				"scrollDuration");
		if (value != null) {
			// The setting is a Float, so a resolved Double such as 0.35 fails this cast.
			return (Float) value;
		}
		return null;
	}

	public void setScrollDuration(Float scrollDuration) {
		this.scrollDuration = scrollDuration;
	}

	public Integer getScrollIncrement() {
		if (this.scrollIncrement != null) {
			return scrollIncrement;
		}
		Object value = GenComponentUtils.getValueFromExpression(this,
				"scrollIncrement");
		if (value != null) {
			return (Integer) value;
		}
		return null;
	}

	public void setScrollIncrement(Integer scrollIncrement) {
		this.scrollIncrement = scrollIncrement;
	}

	public Integer getScrollRepeatInterval() {
		if (this.scrollRepeatInterval != null) {
			return scrollRepeatInterval;
		}
		Object value = GenComponentUtils.getValueFromExpression(this,
				"scrollRepeatInterval");
		if (value != null) {
			return (Integer) value;
		}
		return null;
	}

	public void setScrollRepeatInterval(Integer scrollRepeatInterval) {
		this.scrollRepeatInterval = scrollRepeatInterval;
	}

	public String getTabPosition() {
		if (this.tabPosition != null) {
			return tabPosition;
		}
		Object value = GenComponentUtils.getValueFromExpression(this,
				"tabPosition");
		if (value != null) {
			// Tab position is passed through as a plain String; no check of its value is done
			// here.
			return (String) value;
		}
		return null;
	}

	public void setTabPosition(String tabPosition) {
		this.tabPosition = tabPosition;
	}

	public Integer getTabWidth() {
		if (this.tabWidth != null) {
			return tabWidth;
		}
		Object value = GenComponentUtils.getValueFromExpression(this,
				"tabWidth");
		if (value != null) {
			return (Integer) value;
		}
		return null;
	}

	public void setTabWidth(Integer tabWidth) {
		this.tabWidth = tabWidth;
	}

	public Integer getWheelIncrement() {
		if (this.wheelIncrement != null) {
			return wheelIncrement;
		}
		Object value = GenComponentUtils.getValueFromExpression(this,
				"wheelIncrement");
		if (value != null) {
			return (Integer) value;
		}
		return null;
	}

	public void setWheelIncrement(Integer wheelIncrement) {
		this.wheelIncrement = wheelIncrement;
	}

	public List getItems() {
		// Same local-first lookup as the scalar getters; the stored reference itself is returned,
		// so a caller changing the list changes the component's items.
		if (this.items !=null){
			return this.items;
		}
		Object items = GenComponentUtils.getValueFromExpression(this, "items");
		if (items != null) {
			return (List) items;
		}
		return null;
	}

	public void setItems(List items) {
		// Stores the caller's list reference without copying; that same reference later goes into
		// saveState slot 15.
		this.items = items;
	}

	@Override
	public void setActiveTab(Integer index) {
		// The base setter runs first, then the operation named "setActiveTab" is dispatched with
		// the index; the name string is the key used with the method map.
		super.setActiveTab(index);
		Map<String, Method> methodmap = getOperationMethodsMap();
		GenComponentUtils.invokeOperation(methodmap, "setActiveTab", this,
				new Object[] { index });
	}

	@Override
	public void addTab(String title, String url, String iconClass, ExtConfig config) {
		// The four arguments go into the array in the parameter order; reordering the array would
		// hand them to the operation in the wrong positions.
		super.addTab(title, url, iconClass, config);
		Map<String, Method> methodmap = getOperationMethodsMap();
		GenComponentUtils.invokeOperation(methodmap, "addTab", this,
				new Object[] { title, url, iconClass, config });
	}
	
	@Override
	public void addTabs(List items) {
		// The whole list is passed as a single argument, wrapped in a one-element array.
		super.addTabs(items);
		Map<String, Method> methodmap = getOperationMethodsMap();
		GenComponentUtils.invokeOperation(methodmap, "addTabs", this,
				new Object[] { items });
	}
	
	@Override
	public void removeTab(String tabId) {
		// The tab id is passed unchanged to both the base method and the dispatched operation.
		super.removeTab(tabId);
		Map<String, Method> methodmap = getOperationMethodsMap();
		GenComponentUtils.invokeOperation(methodmap, "removeTab", this,
				new Object[] { tabId });
	}

	@Override
	public void removeAllTab() {
		super.removeAllTab();
		Map<String, Method> methodmap = getOperationMethodsMap();
		// An empty argument array rather than null is passed for this no-argument operation.
		GenComponentUtils.invokeOperation(methodmap, "removeAllTab", this, new Object[]{});
	}
	
	// GEN-BEGIN:restore
	@Override
	public Object saveState(FacesContext context) {
		// Sixteen slots: 0 for the base state and 1 to 15 for this class's fields, activeTab
		// included. restoreState reads the same indices, so a new field needs a larger array and a
		// matching slot in both methods.
		Object values[] = new Object[16];
		values[0] = super.saveState(context);
		values[1] = activeTab;
		values[2] = animScroll;
		values[3] = deferredRender;
		values[4] = enableTabScroll;
		values[5] = minTabWidth;
		values[6] = monitorResize;
		values[7] = plain;
		values[8] = resizeTabs;
		values[9] = scrollDuration;
		values[10] = scrollIncrement;
		values[11] = scrollRepeatInterval;
		values[12] = tabPosition;
		values[13] = tabWidth;
		values[14] = wheelIncrement;
		values[15] = items;
		return values;
	}

	@Override
	public void restoreState(FacesContext context, Object state) {
		Object values[] = (Object[])state;
		// The base state is restored first from slot 0, mirroring saveState; state must be the
		// array that saveState produced, or the cast above fails.
		super.restoreState(context, values[0]);
		activeTab = (Integer)values[1];
		animScroll = (Boolean)values[2];
		deferredRender = (Boolean)values[3];
		enableTabScroll = (Boolean)values[4];
		minTabWidth = (Integer)values[5];
		monitorResize = (Boolean)values[6];
		plain = (Boolean)values[7];
		resizeTabs = (Boolean)values[8];
		scrollDuration = (Float)values[9];
		scrollIncrement = (Integer)values[10];
		scrollRepeatInterval = (Integer)values[11];
		tabPosition = (String)values[12];
		tabWidth = (Integer)values[13];
		wheelIncrement = (Integer)values[14];
		// items comes back as whatever List instance the saved state holds; no copy is made here.
		items = (List) values[15];
	}
	// GEN-END
}
