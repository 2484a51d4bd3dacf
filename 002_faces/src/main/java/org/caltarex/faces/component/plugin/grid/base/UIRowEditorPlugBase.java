/*
 * Abstract component base holding the row editor's save and cancel button texts, which its
 * concrete subclass reads and saves.
 */
package org.caltarex.faces.component.plugin.grid.base;

import javax.faces.component.UIComponentBase;

import org.caltarex.faces.component.plugin.UIPlug;

public abstract class UIRowEditorPlugBase extends UIComponentBase implements UIPlug {

    /**
     * Save button text
     */
    protected String saveText;

    /**
     * Cancel button text
     */
    protected String cancelText;
}
