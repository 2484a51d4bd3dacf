package org.caltarex.faces.component.layout.base;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.component.UIPanel;

/**
 * Fields of the table layout; UITableLayout holds the accessors and saves them.
 */
public abstract class UITableLayoutBase extends UIPanel {

    /**
     * The number of columns of the table.
     */
    protected Integer columns;

    protected abstract Map<String, Method> getOperationMethodsMap();
}
