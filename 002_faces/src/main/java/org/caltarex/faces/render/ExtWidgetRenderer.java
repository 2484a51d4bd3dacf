/*
 * Turns a component tree into Ext widgets and reads their posted values back. encodeBegin opens
 * the container div, encodeChildren writes the HTML children inside it, and encodeEnd closes the
 * div and writes the script. config builds each widget's map recursively through addDataChildren.
 * It also collects, in one shared StringBuilder, the operations of the widget and of its data
 * children, which run after Ext.create. decode sets submitted values and queues actions, and
 * getConvertedValue turns those strings into model types, with a built-in parser for date widgets.
 */
package org.caltarex.faces.render;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.el.ValueExpression;
import javax.faces.FacesException;
import javax.faces.component.ActionSource;
import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.component.UISelectBoolean;
import javax.faces.component.UISelectItem;
import javax.faces.component.UISelectItems;
import javax.faces.component.UISelectMany;
import javax.faces.component.ValueHolder;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.event.ActionEvent;
import javax.faces.model.ArrayDataModel;
import javax.faces.model.DataModel;
import javax.faces.model.ListDataModel;
import javax.faces.model.ScalarDataModel;
import javax.faces.model.SelectItem;
import javax.faces.render.Renderer;

import org.caltarex.faces.component.GenComponentUtils;
import org.caltarex.faces.component.form.base.UICheckBoxGroupBase;
import org.caltarex.faces.component.form.impl.UIRadioGroup;
import org.caltarex.faces.component.grid.UIOutputColumn;
import org.caltarex.faces.component.grid.impl.UIPivotColumn;
import org.caltarex.faces.component.layout.base.UITabLayoutBase;
import org.caltarex.faces.component.layout.impl.UIGroupTabLayout;
import org.caltarex.faces.component.layout.impl.UIGroupTabPanel;
import org.caltarex.faces.component.plugin.UIPlug;
import org.caltarex.faces.component.tree.impl.UITreeNode;
import org.caltarex.faces.component.widget.UIToolBar;
import org.caltarex.faces.component.widget.menu.UIContextMenu;
import org.caltarex.faces.component.widget.menu.UIMenu;
import org.caltarex.faces.component.widget.menu.UIRadioMenuItem;
import org.caltarex.faces.developer.util.FacesUtils;

/**
 * Renders a component as a widget of the Ext stand-in: a div "clientId_ct" holding the HTML
 * children, then a script setting FacesUtils.getJsvar to Ext.create(config), config being xtype
 * (the class name without "UI", lower case, or its alias below), id, renderTo, name and the
 * component's non-null properties, value expressions and attributes, followed by the queued
 * operations. Data children (columns, plugins, tree nodes, select items, menu, toolbar and tab
 * items) go into the config as arrays; a grid gets its rows as data (arrays of cell values).
 * Decodes inputs and queues the action of commands.
 */
public class ExtWidgetRenderer extends Renderer {
    /**
     * The private bindings map of UIComponent, read by propertyNames to list the names of the
     * component's value expressions. If the field does not exist, loading this class fails.
     */
    private static final Field BINDINGS = bindingsField();
    /**
     * Default Ext date format, keyed by the xtype derived from the class name before aliasing. A
     * datetimefield therefore gets "m/d/Y H:i" even though its xtype becomes datefield.
     */
    private static final Map<String, String> DATE_FORMATS = new HashMap<String, String>();
    private static final Map<String, String> XTYPES = new HashMap<String, String>();
    /**
     * EXT_DATE and JAVA_DATE are parallel. Each Ext format letter at index i maps to JAVA_DATE[i],
     * so both must keep 18 entries in the same order. For example, 'm' (index 5) maps to "MM" and
     * 'Y' (index 9) maps to "yyyy".
     */
    private static final String EXT_DATE = "dDjlFmMnyYaAgGhHis";
    private static final String[] JAVA_DATE = {"dd", "EEE", "d", "EEEE", "MMMM", "MM", "MMM", "M",
        "yy", "yyyy", "a", "a", "h", "H", "hh", "HH", "mm", "ss"};
    static {
        DATE_FORMATS.put("datefield", "m/d/Y");
        DATE_FORMATS.put("calendar", "m/d/Y");
        DATE_FORMATS.put("timefield", "H:i");
        DATE_FORMATS.put("datetimefield", "m/d/Y H:i");
        // Pairs of derived name and Ext xtype, 11 in all. Both checkmenuitem and radiomenuitem
        // become menucheckitem.
        String[] aliases = {"editdatagrid", "editgrid", "simpledatagrid", "simplegrid", "pagingtoolbar", "paging",
            "tablayout", "tabpanel", "triggerfield", "trigger", "checkmenuitem", "menucheckitem", "radiomenuitem",
            "menucheckitem", "separator", "menuseparator", "calcnumberfield", "textfield",
            "datetimefield", "datefield", "itemselector", "checkboxgroup"};
        // Even indexes are keys and odd indexes are values, so the array must keep an even length.
        for (int i = 0; i < aliases.length; i += 2) {
            XTYPES.put(aliases[i], aliases[i + 1]);
        }
    }

    /**
     * Returning true makes JSF call encodeChildren rather than render the children itself, which
     * keeps data children (columns, items, nodes) out of the HTML.
     */
    @Override
    public boolean getRendersChildren() {
        return true;
    }

    @Override
    public void decode(FacesContext context, UIComponent component) {
        // The client id is also the widget's name in config, so it is the request parameter key
        // read here.
        String id = component.getClientId(context);
        Map<String, String[]> params = context.getExternalContext().getRequestParameterValuesMap();
        if (component instanceof ActionSource) {
            // Only the presence of the parameter matters; its value is ignored.
            if (params.containsKey(id)) {
                component.queueEvent(new ActionEvent(component));
            }
        } else if (component instanceof UISelectMany) {
            // every value posted under the id or under an item's id "clientId:index"
            List<String> values = new ArrayList<String>();
            // Example: for id "f:opts" with "f:opts:0"=["a"] and "f:opts:2"=["c"] posted, the
            // result is ["a","c"] in the map's iteration order. When nothing is posted, an empty
            // array is submitted, so the value becomes empty rather than left unchanged.
            for (Map.Entry<String, String[]> e : params.entrySet()) {
                if (e.getKey().equals(id) || e.getKey().startsWith(id + ":")) {
                    values.addAll(Arrays.asList(e.getValue()));
                }
            }
            ((EditableValueHolder) component).setSubmittedValue(values.toArray(new String[values.size()]));
        } else if (component instanceof UISelectBoolean) {
            // An unchecked box posts nothing, which gives "false"; any posted first value other
            // than "false" gives "true".
            String[] v = params.get(id);
            ((EditableValueHolder) component).setSubmittedValue(String.valueOf(v != null && !"false".equals(v[0])));
        } else if (component instanceof EditableValueHolder && params.containsKey(id)) {
            ((EditableValueHolder) component).setSubmittedValue(params.get(id)[0]);
        }
    }

    /**
     * Receives the submitted value set by decode: a String[] for a select-many, a "true"/"false"
     * string for a boolean, and a single string otherwise.
     */
    @Override
    public Object getConvertedValue(FacesContext context, UIComponent component, Object submitted) {
        if (component instanceof UISelectBoolean) {
            return Boolean.valueOf((String) submitted);
        }
        // Without a value expression the target type is unknown (null), which steers the branches
        // below.
        Converter converter = ((ValueHolder) component).getConverter();
        ValueExpression ve = component.getValueExpression("value");
        Class<?> type = ve == null ? null : ve.getType(context.getELContext());
        if (submitted instanceof String[]) {
            List<Object> list = new ArrayList<Object>();
            for (String s : (String[]) submitted) {
                list.add(converter == null ? s : converter.getAsObject(context, component, s));
            }
            // Bound to a non-array type such as a List, the result is the list. Bound to an array
            // or unbound, the result is the raw String[] when there is no converter, or an
            // Object[] of converted values when there is one.
            return type != null && !type.isArray() ? list : converter == null ? submitted : list.toArray();
        }
        // Without a converter, the date parser runs when the type is unknown or Object and the
        // widget has a default date format, or when the bound type is Date or a subclass.
        if (converter == null && (type == null || type == Object.class
                ? DATE_FORMATS.containsKey(xtype(component)) : Date.class.isAssignableFrom(type))) {
            return parseDate(component, (String) submitted); // a date widget posts a date unless bound to another type
        }
        // Uses the application's converter registered for the bound type, for example Integer. If
        // none is registered, createConverter returns null and the string is returned unchanged.
        if (converter == null && type != null && type != String.class && type != Object.class) {
            converter = context.getApplication().createConverter(type);
        }
        return converter == null ? submitted : converter.getAsObject(context, component, (String) submitted);
    }

    @Override
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        // encodeEnd closes this div; its id "clientId_ct" is the renderTo of the top widget.
        writer.startElement("div", component);
        writer.writeAttribute("id", component.getClientId(context) + "_ct", null);
    }

    /**
     * The HTML children, in a div "clientId_content" (the widget's contentEl); the children of
     * tabs each in a div "childClientId_tab" (that tab's contentEl).
     */
    @Override
    public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        List<UIComponent> children = htmlChildren(component);
        boolean tabs = isTabs(component);
        // Non-tab children share one "_content" div, opened before the first child and closed
        // after the last. With no HTML children nothing is written, and addDataChildren then sets
        // no contentEl either.
        for (int i = 0; i < children.size(); i++) {
            if (tabs || i == 0) {
                writer.startElement("div", component);
                writer.writeAttribute("id", tabs ? children.get(i).getClientId(context) + "_tab"
                    : component.getClientId(context) + "_content", null);
            }
            children.get(i).encodeAll(context);
            if (tabs || i == children.size() - 1) {
                writer.endElement("div");
            }
        }
    }

    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        // The container div is closed before the script so the renderTo element exists when
        // Ext.create runs.
        writer.endElement("div");
        writer.startElement("script", component);
        writer.writeAttribute("type", "text/javascript", null);
        StringBuilder calls = new StringBuilder();
        Map<String, Object> config = config(context, component, true, calls);
        // Operations are written after the assignment so they can use the widget variable.
        writer.write(FacesUtils.getJsvar(context, component) + " = Ext.create("
            + GenComponentUtils.toScript(config) + ");\n" + calls);
        writer.endElement("script");
    }

    /**
     * The widget config of a component. The calls for it and its data children (their queued
     * operations; a menu item's variable set to Ext.getCmp(id)) are added to calls unless null.
     */
    protected Map<String, Object> config(FacesContext context, UIComponent component, boolean top,
            StringBuilder calls) {
        // Insertion order is output order, so xtype and id come first in the script. Because later
        // steps check containsKey, the first value set for a key wins.
        Map<String, Object> config = new LinkedHashMap<String, Object>();
        String id = component.getClientId(context);
        String type = xtype(component);
        config.put("xtype", XTYPES.containsKey(type) ? XTYPES.get(type) : type);
        // A tree node keeps its plain id instead of the client id.
        config.put("id", component instanceof UITreeNode ? component.getId() : id);
        if (top) {
            config.put("renderTo", id + "_ct");
        }
        config.put("name", id);
        if (!top) {
            // Nested widgets carry their variable name in the config, while the top one is
            // assigned in encodeEnd.
            config.put("jsvar", FacesUtils.getJsvar(context, component));
        }
        for (String name : propertyNames(component)) {
            Object value = component.getAttributes().get(name);
            // After a failed validation the posted value is shown again instead of the model
            // value; a checkbox's "true"/"false" string becomes a Boolean.
            if ("value".equals(name) && component instanceof EditableValueHolder
                    && ((EditableValueHolder) component).getSubmittedValue() != null) {
                value = ((EditableValueHolder) component).getSubmittedValue();
                value = component instanceof UISelectBoolean ? Boolean.valueOf(value.toString()) : value;
            }
            // Example: the attribute selectable="false" is stored as the string "false", which is
            // written here as the JS boolean false. A property that merely returns such a string
            // is left alone, because its name is not an attribute key.
            if (("true".equals(value) || "false".equals(value)) && component.getAttributes().containsKey(name)) {
                value = Boolean.valueOf((String) value); // a plain attribute's literal, e.g. selectable="false"
            }
            // Values that are null, unscriptable, or already present are skipped. A column's value
            // is per-row cell data, filled in by addRows.
            if (value != null && !config.containsKey(name) && scriptable(value)
                    && !("value".equals(name) && component instanceof UIOutputColumn)) {
                config.put(name, value instanceof UIComponent ? ((UIComponent) value).getId() : value);
            }
        }
        // rename moves a key only if the target key is absent, so an explicit text attribute beats
        // label. For example, {label:"Save"} becomes {text:"Save"}.
        rename(config, "label", "text");
        rename(config, "image", "icon");
        rename(config, "summaryType", "summary");
        // A command's value is its button text, and a boolean's value is its checked state.
        rename(config, "value", component instanceof ActionSource ? "text"
            : component instanceof UISelectBoolean ? "checked" : "value");
        if (DATE_FORMATS.containsKey(type) && !config.containsKey("format")) {
            config.put("format", DATE_FORMATS.get(type));
        }
        // The for attribute is resolved through findComponent and written as the target's client
        // id. A UIData target also supplies the paging numbers as UIData reports them, with
        // pageSize taken from rows unless it is set.
        Object target = component.getAttributes().get("for");
        if (target != null && !config.containsKey("target")) {
            target = component.findComponent(target.toString());
            config.put("target", ((UIComponent) target).getClientId(context));
            if (target instanceof UIData) {
                config.put("totalCount", ((UIData) target).getRowCount());
                config.put("first", ((UIData) target).getFirst());
                if (!config.containsKey("pageSize")) {
                    config.put("pageSize", ((UIData) target).getRows());
                }
            }
        }
        if (component instanceof UICheckBoxGroupBase) {
            config.put("outerContainerId", ((UICheckBoxGroupBase) component).getOuterContainerId(context));
        } else if (component instanceof UIRadioGroup) {
            config.put("outerContainerId", ((UIRadioGroup) component).getOuterContainerId(context));
        }
        if (component instanceof UIOutputColumn) {
            // Column configs carry none of id, name or jsvar.
            config.keySet().removeAll(Arrays.asList("id", "name", "jsvar"));
        }
        if (calls != null) {
            // Each operation string is written right after the widget variable, one per line.
            for (String call : GenComponentUtils.getOperations(context, component)) {
                calls.append(FacesUtils.getJsvar(context, component)).append(call).append('\n');
            }
        }
        // Runs after the properties so that data lists can merge with a list property of the same
        // key.
        addDataChildren(context, component, config, calls);
        Object trigger = component.getAttributes().get("triggerJsvar");
        // Only a top-level menu, with a triggerJsvar attribute, and when calls are collected gets
        // this handler.
        if (component instanceof UIMenu && top && trigger != null && calls != null) {
            // the trigger widget (made before the menu) shows the menu instead of its own action
            calls.append(trigger).append(".on('click', function() { ").append(FacesUtils.getJsvar(context, component))
                .append(".showAt(); return false; });\n");
        }
        if (component instanceof UIMenu && !top) {
            // a menu item; with children, the item of a submenu that has the menu's id (a date
            // menu when its only child is a calendar, which becomes the menu's picker)
            config.put("xtype", "menuitem");
            // Only a leaf item submits. Example: a menu "f:m" with children becomes an item with
            // id "f:m_item" whose nested menu keeps id "f:m".
            config.put("submit", !config.containsKey("items"));
            if (config.containsKey("items")) {
                Map<String, Object> menu = new LinkedHashMap<String, Object>();
                List<?> items = (List<?>) config.remove("items");
                // Relies on the calendar child's config having xtype "calendar"; that config
                // becomes the datemenu's picker instead of an item.
                boolean date = items.size() == 1 && "calendar".equals(((Map<?, ?>) items.get(0)).get("xtype"));
                menu.put("xtype", date ? "datemenu" : "columnmenu");
                menu.put("id", id);
                menu.put(date ? "picker" : "items", date ? items.get(0) : items);
                config.put("id", id + "_item");
                config.put("menu", menu);
            }
        }
        return config;
    }

    private void addDataChildren(FacesContext context, UIComponent component, Map<String, Object> config,
            StringBuilder calls) {
        // Keys keep the order of their first child. Unrendered children and HTML children (null
        // key) are left out here.
        Map<String, List<Object>> data = new LinkedHashMap<String, List<Object>>();
        List<UIOutputColumn> columns = new ArrayList<UIOutputColumn>();
        for (UIComponent child : component.getChildren()) {
            String key = dataKey(component, child);
            if (key == null || !child.isRendered()) {
                continue;
            }
            if (!data.containsKey(key)) {
                data.put(key, new ArrayList<Object>());
            }
            if (child instanceof UISelectItem || child instanceof UISelectItems) {
                addSelectItems(context, data.get(key), component, child);
                continue;
            }
            boolean tab = isTab(component, key);
            // A tab is also encoded as an HTML child by encodeChildren, so its calls are not
            // gathered here. No calls are gathered at all when the parent passes null.
            StringBuilder childCalls = calls == null || tab ? null : new StringBuilder();
            Map<String, Object> childConfig = config(context, child, false, childCalls);
            if (tab) {
                // Matches the "_tab" div written for this child in encodeChildren.
                childConfig.put("contentEl", child.getClientId(context) + "_tab");
            }
            if (child instanceof UIRadioMenuItem) {
                addRadioItems(data.get(key), childConfig);
                continue;
            }
            data.get(key).add(childConfig);
            if (childCalls != null) {
                // An item is created inside its parent and never assigned, so its variable is set
                // with Ext.getCmp before its own operations use it.
                if ("items".equals(key)) {
                    calls.append(FacesUtils.getJsvar(context, child)).append(" = Ext.getCmp(")
                        .append(GenComponentUtils.toScript(child.getClientId(context))).append(");\n");
                }
                calls.append(childCalls);
            }
            if (child instanceof UIOutputColumn) {
                columns.add((UIOutputColumn) child);
            }
        }
        for (Map.Entry<String, List<Object>> e : data.entrySet()) {
            // A list property with the same key is appended after the children's configs. For
            // example, a plugins attribute list follows the UIPlug children.
            if (config.get(e.getKey()) instanceof Collection<?>) {
                e.getValue().addAll((Collection<?>) config.get(e.getKey()));
            }
            config.put(e.getKey(), e.getValue());
        }
        // Points the widget at the "_content" div that encodeChildren writes under the same
        // conditions.
        if (!config.containsKey("contentEl") && !isTabs(component) && !htmlChildren(component).isEmpty()) {
            config.put("contentEl", component.getClientId(context) + "_content");
        }
        if (!columns.isEmpty()) {
            addRows(context, component, columns, config);
        }
    }

    /**
     * A radio menu item as one check item per option, all in the item's group and name; the
     * checked one posts its value.
     */
    @SuppressWarnings("unchecked")
    private static void addRadioItems(List<Object> items, Map<String, Object> radio) {
        // The radio's items come from its select items, in the map form built by addSelectItems.
        // Each one is copied so the radio's own config is not changed. Example: a radio named
        // "f:r" with two options yields two menucheckitems in group "f:r".
        for (Object o : radio.containsKey("items") ? (List<?>) radio.get("items") : Collections.emptyList()) {
            Map<String, Object> item = new LinkedHashMap<String, Object>((Map<String, Object>) o);
            item.put("xtype", "menucheckitem");
            item.put("text", item.remove("boxLabel"));
            item.put("name", radio.get("name"));
            item.put("group", radio.get("name"));
            items.add(item);
        }
    }

    private List<UIComponent> htmlChildren(UIComponent component) {
        List<UIComponent> children = new ArrayList<UIComponent>();
        for (UIComponent child : component.getChildren()) {
            String key = dataKey(component, child);
            // Tabs appear both here and in the data items, so they get markup and a config entry.
            if (child.isRendered() && (key == null || isTab(component, key))) {
                children.add(child);
            }
        }
        return children;
    }

    private static void rename(Map<String, Object> config, String from, String to) {
        if (!config.containsKey(to) && config.containsKey(from)) {
            config.put(to, config.remove(from));
        }
    }

    /**
     * The config key under which a child is data of its parent, or null for an HTML child.
     */
    protected String dataKey(UIComponent parent, UIComponent child) {
        // The select-item check comes first, so a select item under a menu or toolbar is handled
        // by addSelectItems rather than config.
        if (child instanceof UISelectItem || child instanceof UISelectItems) {
            return "items";
        }
        if (child instanceof UIOutputColumn || child instanceof UIPivotColumn) {
            return "columns";
        }
        if (child instanceof UIPlug) {
            return "plugins";
        }
        if (child instanceof UITreeNode) {
            // Top-level nodes go in "nodes" and nested ones in "children".
            return parent instanceof UITreeNode ? "children" : "nodes";
        }
        if (parent instanceof UIMenu || parent instanceof UIContextMenu || parent instanceof UIToolBar
                || isTabs(parent)) {
            return "items";
        }
        return null;
    }

    /**
     * Whether the component's children are tabs: rendered as HTML and listed in its items.
     */
    protected boolean isTabs(UIComponent component) {
        return component instanceof UITabLayoutBase || component instanceof UIGroupTabLayout
            || component instanceof UIGroupTabPanel;
    }

    private boolean isTab(UIComponent parent, String key) {
        return isTabs(parent) && "items".equals(key);
    }

    /**
     * Puts data (one array of cell values per row of the value, the var naming the row data),
     * total, first and rows into a grid's config.
     */
    protected void addRows(FacesContext context, UIComponent grid, List<UIOutputColumn> columns,
            Map<String, Object> config) {
        Map<String, Object> requestMap = context.getExternalContext().getRequestMap();
        String var = (String) grid.getAttributes().get("var");
        // The request variable named by var is saved and restored after the loop, so the rows do
        // not leave it changed.
        Object saved = var == null ? null : requestMap.get(var);
        // A UIData iterates its own rows. Any other grid wraps its value attribute in a DataModel.
        DataModel model = grid instanceof UIData ? null : dataModel(grid.getAttributes().get("value"));
        List<Object> rows = new ArrayList<Object>();
        // The loop ends at the first unavailable row, so every row is written regardless of first
        // and rows.
        for (int i = 0;; i++) {
            if (model == null) {
                ((UIData) grid).setRowIndex(i);
                if (!((UIData) grid).isRowAvailable()) {
                    break;
                }
            } else {
                model.setRowIndex(i);
                if (!model.isRowAvailable()) {
                    break;
                }
                if (var != null) {
                    // Exposes the row under var so each column's value expression resolves against
                    // that row.
                    requestMap.put(var, model.getRowData());
                }
            }
            List<Object> row = new ArrayList<Object>();
            for (UIOutputColumn column : columns) {
                Object value = column.getValue();
                Converter converter = column.getConverter();
                // Numbers and booleans keep their type so they are written as JS values; other
                // values become strings, or the converter's text when a converter is set.
                row.add(converter != null ? converter.getAsString(context, column, value)
                    : value == null || value instanceof Number || value instanceof Boolean ? value : value.toString());
            }
            rows.add(row);
        }
        if (model == null) {
            ((UIData) grid).setRowIndex(-1);
        } else if (var != null) {
            requestMap.put(var, saved);
        }
        // The value (the collection itself) is replaced by data, with total equal to the number of
        // rows written.
        config.remove("value");
        config.put("data", rows);
        config.put("total", rows.size());
        for (String name : new String[] {"first", "rows"}) {
            // Explicit config values win; otherwise first and rows come from the attributes, even
            // when they are null.
            if (!config.containsKey(name)) {
                config.put(name, grid.getAttributes().get(name));
            }
        }
    }

    /**
     * Example: null gives an empty model, a Set is copied into a list in iteration order, and a
     * single bean becomes a one-row ScalarDataModel.
     */
    private static DataModel dataModel(Object value) {
        if (value instanceof DataModel) {
            return (DataModel) value;
        }
        if (value instanceof List<?>) {
            return new ListDataModel((List<?>) value);
        }
        if (value instanceof Collection<?>) {
            return new ListDataModel(new ArrayList<Object>((Collection<?>) value));
        }
        if (value instanceof Object[]) {
            return new ArrayDataModel((Object[]) value);
        }
        return value == null ? new ListDataModel(Collections.emptyList()) : new ScalarDataModel(value);
    }

    /**
     * Adds the select items of a UISelectItem(s): [value, text] for a combo, else {id
     * ("clientId:index"), boxLabel, inputValue, checked (the component's value holds it),
     * disabled}.
     */
    private void addSelectItems(FacesContext context, List<Object> items, UIComponent component,
            UIComponent child) {
        Object value = child.getAttributes().get("value");
        // A UISelectItem without a value attribute builds its one item from its own itemValue,
        // label, description and disabled properties.
        if (child instanceof UISelectItem && value == null) {
            UISelectItem item = (UISelectItem) child;
            value = new SelectItem(item.getItemValue(), item.getItemLabel(), item.getItemDescription(),
                item.isItemDisabled());
        }
        if (value instanceof SelectItem) {
            value = Collections.singletonList(value);
        } else if (value instanceof Object[]) {
            value = Arrays.asList((Object[]) value);
        } else if (value instanceof Map<?, ?>) {
            List<SelectItem> list = new ArrayList<SelectItem>();
            // A Map entry supplies the label from its key and the value from its value. For
            // example, {"Red"="r"} gives value "r" and label "Red".
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                list.add(new SelectItem(e.getValue(), String.valueOf(e.getKey())));
            }
            value = list;
        }
        // As in config, a submitted value takes precedence over the model value when deciding what
        // is checked.
        Object current = component instanceof EditableValueHolder
            && ((EditableValueHolder) component).getSubmittedValue() != null
            ? ((EditableValueHolder) component).getSubmittedValue() : ((ValueHolder) component).getValue();
        Collection<?> chosen = current instanceof Object[] ? Arrays.asList((Object[]) current)
            : current instanceof Collection<?> ? (Collection<?>) current : Collections.singleton(current);
        for (Object o : (Collection<?>) value) {
            SelectItem item = (SelectItem) o;
            // Values are compared as strings, so an Integer 2 item is checked when the current
            // value is 2 or "2".
            String v = String.valueOf(item.getValue());
            String text = item.getLabel() != null ? item.getLabel() : v;
            if ("combo".equals(xtype(component))) {
                items.add(Arrays.asList(v, text));
                continue;
            }
            boolean checked = false;
            for (Object c : chosen) {
                checked |= c != null && v.equals(c.toString());
            }
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            // items.size() counts the entries already added from earlier select-item children, so
            // the indexes run through the whole list and match the "clientId:index" keys that
            // decode collects.
            map.put("id", component.getClientId(context) + ":" + items.size());
            map.put("boxLabel", text);
            map.put("inputValue", v);
            map.put("checked", checked);
            map.put("disabled", item.isDisabled());
            items.add(map);
        }
    }

    /**
     * The class name without "UI", lower case: UITextField - textfield.
     */
    protected String xtype(UIComponent component) {
        // Example: UIRadioMenuItem becomes "radiomenuitem", which XTYPES then maps to
        // menucheckitem. A class name without the prefix, such as HtmlPage, is only lower-cased.
        String name = component.getClass().getSimpleName();
        return (name.startsWith("UI") ? name.substring(2) : name).toLowerCase();
    }

    /**
     * The component's own bean properties (declared below the JSF base classes, plus value),
     * the names of its value expressions and of its plain attributes.
     */
    private static Set<String> propertyNames(UIComponent component) {
        Set<String> names = new LinkedHashSet<String>();
        Set<String> base = new HashSet<String>();
        Class<?> baseClass = component.getClass();
        // Walks up to the first superclass outside the org.caltarex. package. The properties of
        // that class, and of those above it, are dropped from the result.
        while (baseClass.getName().startsWith("org.caltarex.")) {
            baseClass = baseClass.getSuperclass();
        }
        try {
            for (PropertyDescriptor pd : Introspector.getBeanInfo(baseClass).getPropertyDescriptors()) {
                base.add(pd.getName());
            }
            for (PropertyDescriptor pd : Introspector.getBeanInfo(component.getClass()).getPropertyDescriptors()) {
                // Only readable properties count, since config reads each one through the
                // attribute map.
                if (pd.getReadMethod() != null) {
                    names.add(pd.getName());
                }
            }
            Map<?, ?> bindings = (Map<?, ?>) BINDINGS.get(component);
            if (bindings != null) {
                for (Object name : bindings.keySet()) {
                    names.add((String) name);
                }
            }
        } catch (IntrospectionException e) {
            throw new FacesException(e);
        } catch (IllegalAccessException e) {
            throw new FacesException(e);
        }
        for (String name : component.getAttributes().keySet()) {
            // Attribute keys containing a dot are skipped.
            if (name.indexOf('.') < 0) {
                names.add(name);
            }
        }
        // value is kept even though the base class declares it, while binding is always dropped.
        base.remove("value");
        base.add("binding");
        names.removeAll(base);
        return names;
    }

    private static Field bindingsField() {
        try {
            Field field = UIComponent.class.getDeclaredField("bindings");
            // The field is private, so access must be enabled before BINDINGS.get can read it.
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether GenComponentUtils.toScript writes the value as plain JS data.
     */
    private static boolean scriptable(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Date || value instanceof UIComponent) {
            return true;
        }
        // A primitive array is always accepted; an object array is accepted when every element is.
        if (value.getClass().isArray()) {
            return value.getClass().getComponentType().isPrimitive() || scriptable(Arrays.asList((Object[]) value));
        }
        if (value instanceof Map<?, ?>) {
            // Only a map's values are checked, not its keys. One unscriptable element, for example
            // a SelectItem in a list, makes the whole value unscriptable.
            return scriptable(((Map<?, ?>) value).values());
        }
        if (value instanceof Collection<?>) {
            for (Object o : (Collection<?>) value) {
                if (!scriptable(o)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Parses a date posted in the widget's format (Ext date format letters).
     */
    private Object parseDate(UIComponent component, String text) {
        // An empty field parses to null, so no date is set.
        if (text.length() == 0) {
            return null;
        }
        String format = (String) component.getAttributes().get("format");
        if (format == null) {
            // The format attribute comes first, then the default for the xtype, then "m/d/Y".
            format = DATE_FORMATS.containsKey(xtype(component)) ? DATE_FORMATS.get(xtype(component)) : "m/d/Y";
        }
        StringBuilder pattern = new StringBuilder();
        for (char c : format.toCharArray()) {
            int i = EXT_DATE.indexOf(c);
            // Unknown letters are quoted as literals and other characters are copied as they are.
            // For example, "d.m.Y" becomes "dd.MM.yyyy", and "H:i" becomes "HH:mm".
            pattern.append(i >= 0 ? JAVA_DATE[i] : Character.isLetter(c) ? "'" + c + "'" : String.valueOf(c));
        }
        try {
            // SimpleDateFormat uses the default locale and is lenient by default.
            return new SimpleDateFormat(pattern.toString()).parse(text);
        } catch (ParseException e) {
            // A ConverterException makes JSF report a conversion failure for the field.
            throw new ConverterException(e.getMessage());
        }
    }
}
