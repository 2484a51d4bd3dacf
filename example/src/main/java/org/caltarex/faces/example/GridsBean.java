/*
 * Builds seven grid rows from letter-prefixed names and runs server-side operations on components
 * bound from grids.xhtml. JSF fills the component fields through the setters when it builds or
 * restores the view, so the actions rely on those bindings being in place before they run. Each
 * action changes the bound components and returns null to stay on the page.
 */
package org.caltarex.faces.example;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.caltarex.faces.component.form.impl.UIItemSelector;
import org.caltarex.faces.component.grid.impl.UIDataGrid;
import org.caltarex.faces.component.layout.impl.UITabLayout;
import org.caltarex.faces.component.layout.impl.UIWindow;
import org.caltarex.faces.component.tree.impl.UITree;
import org.caltarex.faces.component.tree.impl.UITreeNode;
import org.caltarex.faces.component.widget.ExtConfig;
import org.caltarex.faces.component.widget.menu.UICheckMenuItem;

/**
 * Data and actions of grids.xhtml (request scope): the actions call the server-side operations
 * of the bound grid, window, tabs, tree, item selector and check menu item.
 */
public class GridsBean {
    /**
     * Each entry is a group letter, one space, then the name; the constructor splits on that
     * layout.
     */
    private static final String[] NAMES = {"A apple", "A apricot", "A avocado", "B banana", "B blueberry",
        "C cherry", "C coconut"};
    private final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
    private UIDataGrid grid;
    private UIWindow window;
    private UITabLayout tabs;
    private UITree tree;
    private UIItemSelector selector;
    private UICheckMenuItem checkItem;

    public GridsBean() {
        for (int i = 0; i < NAMES.length; i++) {
            Map<String, Object> row = new HashMap<String, Object>();
            // For "B banana" at index 3: group "B", name "banana", amount 4.
            row.put("group", NAMES[i].substring(0, 1));
            row.put("name", NAMES[i].substring(2));
            row.put("amount", i + 1);
            rows.add(row);
        }
    }

    public String windowOps() {
        window.show();
        window.setModal(Boolean.TRUE);
        window.setWidth("300");
        window.setHeight("200");
        window.setUrl("about:blank");
        return null;
    }

    public String closeWindow() {
        window.close();
        return null;
    }

    public String tabOps() {
        ExtConfig tab = new ExtConfig();
        tab.put("id", "more");
        tab.put("title", "More");
        tab.put("html", "more tab");
        // Removes the tab with id "two", appends one tab by title and URL and one from the config
        // map, then selects the tab at index 0.
        tabs.removeTab("two");
        tabs.addTab("Added", "about:blank", null, null);
        tabs.addTabs(Collections.singletonList(tab));
        tabs.setActiveTab(Integer.valueOf(0));
        return null;
    }

    public String removeTabs() {
        tabs.removeAllTab();
        return null;
    }

    /**
     * Leaves fruits with a new "cherry" node and without banana; renames apple, checks it and sets
     * its icon; reloads veg's children; and expands everything but veg, which is collapsed last.
     */
    public String treeOps() {
        UITreeNode fruits = node("fruits");
        UITreeNode added = new UITreeNode();
        added.setId("cherry");
        fruits.add(added);
        added.setText("Cherry");
        node("banana").remove();
        node("apple").setText("Green apple");
        node("apple").setChecked(Boolean.TRUE);
        node("apple").setIcon("apple.png");
        node("veg").reloadChildren();
        tree.expandAll();
        tree.collapse("veg", false);
        return null;
    }

    /**
     * Collapses everything, then opens only fruits before reloading the tree.
     */
    public String collapseTree() {
        tree.collapseAll();
        tree.expand("fruits", false);
        tree.reload();
        return null;
    }

    /**
     * Rebinds and then reloads the grid, and disables the item selector and the check menu item.
     */
    public String otherOps() {
        grid.rebind();
        grid.reload();
        selector.disable();
        checkItem.setDisabled(true);
        return null;
    }

    /**
     * Looks a node up by id through the tree; a component that is not a UITreeNode fails the cast,
     * and a missing id leaves the caller with null.
     */
    private UITreeNode node(String id) {
        return (UITreeNode) tree.findComponent(id);
    }

    public List<Map<String, Object>> getRows() {
        return rows;
    }

    public UIDataGrid getGrid() {
        return grid;
    }

    public void setGrid(UIDataGrid grid) {
        this.grid = grid;
    }

    public UIWindow getWindow() {
        return window;
    }

    public void setWindow(UIWindow window) {
        this.window = window;
    }

    public UITabLayout getTabs() {
        return tabs;
    }

    public void setTabs(UITabLayout tabs) {
        this.tabs = tabs;
    }

    public UITree getTree() {
        return tree;
    }

    public void setTree(UITree tree) {
        this.tree = tree;
    }

    public UIItemSelector getSelector() {
        return selector;
    }

    public void setSelector(UIItemSelector selector) {
        this.selector = selector;
    }

    public UICheckMenuItem getCheckItem() {
        return checkItem;
    }

    public void setCheckItem(UICheckMenuItem checkItem) {
        this.checkItem = checkItem;
    }
}
