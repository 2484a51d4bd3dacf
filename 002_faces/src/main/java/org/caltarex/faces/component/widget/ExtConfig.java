package org.caltarex.faces.component.widget;

import java.util.HashMap;

/**
 * Config options handed to a widget as they are, such as those of a tab added by
 * UITabLayout.addTab.
 */
public class ExtConfig extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;
}
