package org.caltarex.faces.component.layout.base;

import java.lang.reflect.Method;
import java.util.Map;

import javax.faces.component.UIPanel;

/**
 * Fields of the tool tip; UIToolTip holds the accessors and saves them. The primitive flags start
 * at the widget's defaults, which the getters return while nothing is set.
 */
public abstract class UIToolTipBase extends UIPanel {

    protected Integer anchorOffset;
    protected boolean anchorToTarget = true;
    protected String anchor;
    protected String delegate;
    protected Integer dismissDelay;
    protected Integer hideDelay;
    protected String mouseOffset;
    protected Integer showDelay;
    protected String target;
    protected boolean trackMouse;
    protected String html;
    protected String autoLoad;
    protected boolean draggable;
    protected String contentEl;
    protected String listeners;

    protected abstract Map<String, Method> getOperationMethodsMap();
}
