package org.caltarex.faces.component.widget;

/**
 * Pager shown as a paging tool bar.
 */
public class UIPagingToolbar extends UIPager {
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.widget.UIPagingToolbar";

    public UIPagingToolbar() {
        super.setRendererType(COMPONENT_TYPE);
    }
}
