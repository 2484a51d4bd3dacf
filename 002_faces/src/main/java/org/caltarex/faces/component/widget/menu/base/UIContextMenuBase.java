package org.caltarex.faces.component.widget.menu.base;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.component.UIPanel;

/**
 * Declares the context menu's field; UIContextMenu adds its accessors and saves it.
 */
public abstract class UIContextMenuBase extends UIPanel {
    protected String eventType;

    protected abstract Map<String, Method> getOperationMethodsMap();
}
