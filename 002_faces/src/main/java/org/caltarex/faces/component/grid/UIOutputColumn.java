/*
 * Keeps sixteen column properties for the grid's widget beside the UIOutput value, each readable
 * from a locally set value or, failing that, from the tag's value expression of the same name.
 * Locally set values survive requests through saveState and restoreState, which pack them after
 * the superclass state in one array; values that come from expressions are not stored and are
 * evaluated on each read.
 */
package org.caltarex.faces.component.grid;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;

import org.caltarex.faces.component.GenComponentUtils;

/**
 * A column of a data grid: its value (with converter) is evaluated for each row; the other
 * properties configure the widget's column.
 */
public class UIOutputColumn extends UIOutput {

    /**
     * Used as the renderer type too, so a renderer must be registered under this same string.
     */
    public static final String COMPONENT_TYPE = "org.caltarex.faces.component.grid.UIOutputColumn";

    private String header;
    private Integer width;
    private String align;
    private Boolean fixed;
    private Boolean sortable;
    private Boolean hidden;
    private Boolean hidable;
    private String clientFormatter;
    private String editorSelector;
    private String style;
    private String styleClass;
    private Boolean requireEscape;
    private Boolean wrap;
    private String type;
    private String summaryType;
    private String summaryRenderer;

    public UIOutputColumn() {
        super.setRendererType(COMPONENT_TYPE);
    }

    /**
     * Every getter follows this order: a non-null field set by the setter or restored from state
     * wins; otherwise the tag's expression of the same name is evaluated on each call, and null is
     * returned when there is none.
     */
    public String getHeader() {
        if (header != null) {
            return header;
        }
        // The expression result is cast, not converted: a non-String value throws
        // ClassCastException.
        return (String) GenComponentUtils.getValueFromExpression(this, "header");
    }

    /**
     * Setting null makes getHeader fall back to the expression again; the same holds for every
     * setter here.
     */
    public void setHeader(String header) {
        this.header = header;
    }

    public Integer getWidth() {
        if (width != null) {
            return width;
        }
        // An expression giving a Long or a numeric string, for example, fails this Integer cast
        // rather than being converted.
        return (Integer) GenComponentUtils.getValueFromExpression(this, "width");
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public String getAlign() {
        if (align != null) {
            return align;
        }
        return (String) GenComponentUtils.getValueFromExpression(this, "align");
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public Boolean getFixed() {
        if (fixed != null) {
            return fixed;
        }
        // Boolean properties have three states: true, false, and null when neither field nor
        // expression gives a value.
        return (Boolean) GenComponentUtils.getValueFromExpression(this, "fixed");
    }

    public void setFixed(Boolean fixed) {
        this.fixed = fixed;
    }

    public Boolean getSortable() {
        if (sortable != null) {
            return sortable;
        }
        return (Boolean) GenComponentUtils.getValueFromExpression(this, "sortable");
    }

    public void setSortable(Boolean sortable) {
        this.sortable = sortable;
    }

    public Boolean getHidden() {
        if (hidden != null) {
            return hidden;
        }
        return (Boolean) GenComponentUtils.getValueFromExpression(this, "hidden");
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public Boolean getHidable() {
        if (hidable != null) {
            return hidable;
        }
        return (Boolean) GenComponentUtils.getValueFromExpression(this, "hidable");
    }

    public void setHidable(Boolean hidable) {
        this.hidable = hidable;
    }

    public String getClientFormatter() {
        if (clientFormatter != null) {
            return clientFormatter;
        }
        // The formatter is kept as a plain string; this class never reads or checks its content.
        return (String) GenComponentUtils.getValueFromExpression(this, "clientFormatter");
    }

    public void setClientFormatter(String clientFormatter) {
        this.clientFormatter = clientFormatter;
    }

    public String getEditorSelector() {
        if (editorSelector != null) {
            return editorSelector;
        }
        return (String) GenComponentUtils.getValueFromExpression(this, "editorSelector");
    }

    public void setEditorSelector(String editorSelector) {
        this.editorSelector = editorSelector;
    }

    public String getStyle() {
        if (style != null) {
            return style;
        }
        return (String) GenComponentUtils.getValueFromExpression(this, "style");
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getStyleClass() {
        if (styleClass != null) {
            return styleClass;
        }
        return (String) GenComponentUtils.getValueFromExpression(this, "styleClass");
    }

    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    public Boolean getRequireEscape() {
        if (requireEscape != null) {
            return requireEscape;
        }
        return (Boolean) GenComponentUtils.getValueFromExpression(this, "requireEscape");
    }

    public void setRequireEscape(Boolean requireEscape) {
        this.requireEscape = requireEscape;
    }

    public Boolean getWrap() {
        if (wrap != null) {
            return wrap;
        }
        return (Boolean) GenComponentUtils.getValueFromExpression(this, "wrap");
    }

    public void setWrap(Boolean wrap) {
        this.wrap = wrap;
    }

    public String getType() {
        if (type != null) {
            return type;
        }
        return (String) GenComponentUtils.getValueFromExpression(this, "type");
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSummaryType() {
        if (summaryType != null) {
            return summaryType;
        }
        return (String) GenComponentUtils.getValueFromExpression(this, "summaryType");
    }

    public void setSummaryType(String summaryType) {
        this.summaryType = summaryType;
    }

    public String getSummaryRenderer() {
        if (summaryRenderer != null) {
            return summaryRenderer;
        }
        // As in the other getters, an expression value is never cached into the field, so
        // saveState stores only what a setter or restoreState put there.
        return (String) GenComponentUtils.getValueFromExpression(this, "summaryRenderer");
    }

    public void setSummaryRenderer(String summaryRenderer) {
        this.summaryRenderer = summaryRenderer;
    }

    @Override
    public Object saveState(FacesContext context) {
        // Array layout: index 0 holds the UIOutput state, then the sixteen fields in declaration
        // order at indices 1 to 16; restoreState must read the exact same positions.
        return new Object[] { super.saveState(context), header, width, align, fixed, sortable,
            hidden, hidable, clientFormatter, editorSelector, style, styleClass, requireEscape,
            wrap, type, summaryType, summaryRenderer };
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
        // The state must be the array saveState built; any other object fails this cast.
        Object[] values = (Object[]) state;
        // The superclass state goes back first, from index 0, as saveState put it there.
        super.restoreState(context, values[0]);
        header = (String) values[1];
        // A null saved from an unset field is restored as null, so the getter keeps falling back
        // to the expression.
        width = (Integer) values[2];
        align = (String) values[3];
        fixed = (Boolean) values[4];
        sortable = (Boolean) values[5];
        hidden = (Boolean) values[6];
        hidable = (Boolean) values[7];
        clientFormatter = (String) values[8];
        editorSelector = (String) values[9];
        style = (String) values[10];
        styleClass = (String) values[11];
        requireEscape = (Boolean) values[12];
        wrap = (Boolean) values[13];
        type = (String) values[14];
        summaryType = (String) values[15];
        // Index 16 is the last slot; a new property needs a new slot in both methods, at the same
        // position.
        summaryRenderer = (String) values[16];
    }
}
