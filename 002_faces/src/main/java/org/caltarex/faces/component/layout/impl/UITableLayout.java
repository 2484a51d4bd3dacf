/*
 * Table layout component with a single column-count setting. The setting is read locally first and
 * otherwise resolved through GenComponentUtils by attribute name, and it is saved together with
 * the base state in a two-slot array.
 */
package org.caltarex.faces.component.layout.impl;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.layout.base.UITableLayoutBase;

//GEN-BEGIN:baseClass(Class=Y)
public class UITableLayout extends UITableLayoutBase {// GEN-END:baseClass

	// GEN-BEGIN:component
	public static final String COMPONENT_TYPE = "org.caltarex.faces.component.layout.impl.UITableLayout";

	public UITableLayout() {
		super.setRendererType(COMPONENT_TYPE);
	}

	private static final Map<String, Method> operationMethodsMap = GenComponentUtils.createOperationMethodsMap();

	@Override
	protected Map<String, Method> getOperationMethodsMap() {
		return operationMethodsMap;
	}
	// GEN-END

	public Integer getColumns() {
		// A non-null local count wins; a resolved value must already be an Integer, or the cast
		// throws.
		if (this.columns != null) {
			return columns;
		}
		Object value = GenComponentUtils
				.getValueFromExpression(this, "columns");
		if (value != null) {
			return (Integer) value;
		}
		return null;
	}

	public void setColumns(Integer columns) {
		this.columns = columns;
	}

	// GEN-BEGIN:restore
	@Override
	public Object saveState(FacesContext context) {
		// Slot 0 holds the base state and slot 1 the column count; restoreState reads them back in
		// the same order.
		Object values[] = new Object[2];
		values[0] = super.saveState(context);
		values[1] = columns;
		return values;
	}

	@Override
	public void restoreState(FacesContext context, Object state) {
		Object values[] = (Object[])state;
		super.restoreState(context, values[0]);
		columns = (Integer)values[1];
	}
	// GEN-END
}
