package org.caltarex.faces.component.layout.base;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIPanel;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.widget.ExtConfig;

/**
 * Fields and operations of the tab layout; UITabLayout saves the fields and passes each operation
 * to its widget after it changed the layout here. Its children are the tabs; items holds the
 * configs of further tabs (ExtConfig maps).
 */
public abstract class UITabLayoutBase extends UIPanel {

    /**
     * The index of the active tab.
     */
    protected Integer activeTab;
    protected Boolean animScroll;
    protected Boolean deferredRender;
    protected Boolean enableTabScroll;
    protected Integer minTabWidth;
    protected Boolean monitorResize;
    protected Boolean plain;
    protected Boolean resizeTabs;
    protected Float scrollDuration;
    protected Integer scrollIncrement;
    protected Integer scrollRepeatInterval;
    protected String tabPosition;
    protected Integer tabWidth;
    protected Integer wheelIncrement;
    protected List items;

    protected abstract Map<String, Method> getOperationMethodsMap();

    public abstract List getItems();

    public Integer getActiveTab() {
        if (activeTab != null) {
            return activeTab;
        }
        return (Integer) GenComponentUtils.getValueFromExpression(this, "activeTab");
    }

    public void setActiveTab(Integer activeTab) {
        this.activeTab = activeTab;
    }

    /**
     * Adds a tab loading the url: its config (title, url, iconCls and the given options) joins
     * items.
     */
    public void addTab(String title, String url, String iconClass, ExtConfig config) {
        ExtConfig tab = new ExtConfig();
        if (config != null) {
            tab.putAll(config);
        }
        tab.put("title", title);
        tab.put("url", url);
        tab.put("iconCls", iconClass);
        appendItems(Collections.singletonList(tab));
    }

    /**
     * Adds tab configs to items.
     */
    public void addTabs(List items) {
        appendItems(items);
    }

    // not addTabs: UITabLayout's override would pass it to the widget as well
    private void appendItems(List items) {
        List all = new ArrayList();
        if (getItems() != null) {
            all.addAll(getItems());
        }
        all.addAll(items);
        this.items = all;
    }

    /**
     * Removes the tab (child) of that id.
     */
    public void removeTab(String tabId) {
        for (Iterator<UIComponent> it = getChildren().iterator(); it.hasNext();) {
            if (tabId.equals(it.next().getId())) {
                it.remove();
            }
        }
    }

    /**
     * Removes every tab, children and items.
     */
    public void removeAllTab() {
        getChildren().clear();
        items = new ArrayList();
    }
}
