/*
 * Writes the plain HTML structure around the widgets and handles the components that only change
 * state. encodeBegin opens each element and encodeEnd closes it. encodeChildren renders the
 * children, repeating them once per row for UIData components. A page without a head child gets a
 * generated head with the same title and scripts. Set and Remove only change a scoped map and
 * write no markup.
 */
package org.caltarex.faces.render;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.component.ValueHolder;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

import org.caltarex.faces.component.html.HtmlHead;
import org.caltarex.faces.component.html.HtmlPage;
import org.caltarex.faces.component.html.HtmlScript;
import org.caltarex.faces.component.html.HtmlStylesheet;
import org.caltarex.faces.component.widget.invisible.Remove;
import org.caltarex.faces.component.widget.invisible.Set;
import org.caltarex.faces.component.widget.page.UIPagedData;

/**
 * Renders the components that are plain HTML or no markup at all: page (html, head, body), head
 * (with the Ext scripts served at the web app root), script, stylesheet, the invisible set and
 * remove (of a scoped variable) and the repeating data components (ForEach, paged data).
 */
public class HtmlRenderer extends Renderer {
    /**
     * Paths under the web app root; url prefixes them with the request context path.
     */
    private static final String[] SCRIPTS = {"ext-base.js", "ext-form.js", "ext-data.js"};

    /**
     * Returning true keeps JSF from rendering the children, so a page's head is not rendered twice
     * and data rows can be repeated.
     */
    @Override
    public boolean getRendersChildren() {
        return true;
    }

    @Override
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        Map<String, Object> attributes = component.getAttributes();
        if (component instanceof HtmlPage) {
            writer.startElement("html", component);
            attribute(writer, "dir", attributes.get("dir"));
            attribute(writer, "lang", attributes.get("lang"));
            // The head child is rendered inside html and before body; encodeChildren skips it
            // later.
            boolean head = false;
            for (UIComponent child : component.getChildren()) {
                if (child instanceof HtmlHead) {
                    child.encodeAll(context);
                    head = true;
                }
            }
            if (!head) {
                writer.startElement("head", component);
                writeHead(context, component);
                writer.endElement("head");
            }
            writer.startElement("body", component);
            attribute(writer, "bgcolor", attributes.get("bgcolor"));
            attribute(writer, "style", attributes.get("style"));
            attribute(writer, "class", attributes.get("styleClass"));
            attribute(writer, "onload", attributes.get("onload"));
            attribute(writer, "onunload", attributes.get("onunload"));
        } else if (component instanceof HtmlHead) {
            writer.startElement("head", component);
            // Passes the parent so the title comes from the enclosing page; a head outside a page
            // gets no title.
            writeHead(context, component.getParent());
        } else if (component instanceof HtmlScript) {
            writer.startElement("script", component);
            Object type = attributes.get("type");
            attribute(writer, "type", type == null ? "text/javascript" : type);
            attribute(writer, "language", attributes.get("language"));
            // A src starting with "/" is made relative to the context root; other values are
            // written as they are.
            attribute(writer, "src", url(context, attributes.get("src")));
            Object value = ((ValueHolder) component).getValue();
            if (value != null) {
                writer.write(value.toString());
            }
        } else if (component instanceof HtmlStylesheet) {
            writer.startElement("link", component);
            writer.writeAttribute("rel", "stylesheet", null);
            Object type = attributes.get("type");
            attribute(writer, "type", type == null ? "text/css" : type);
            attribute(writer, "href", url(context, attributes.get("src")));
        } else if (component instanceof Set) {
            // The scope attribute selects session, application or, by default, request.
            scope(context, attributes.get("scope")).put(String.valueOf(attributes.get("var")), attributes.get("value"));
        } else if (component instanceof Remove) {
            scope(context, attributes.get("scope")).remove(String.valueOf(attributes.get("var")));
        } else if (component instanceof UIPagedData) {
            writer.startElement("div", component);
            writer.writeAttribute("id", component.getClientId(context), "id");
        }
    }

    /**
     * The children; those of a data component once per row from first (rows rows, all when 0),
     * every step-th row, with the row index under indexVar.
     */
    @Override
    public void encodeChildren(FacesContext context, UIComponent component) throws IOException {
        // Only UIData components repeat their children; all other components render each child
        // once.
        if (!(component instanceof UIData)) {
            for (UIComponent child : component.getChildren()) {
                if (!(component instanceof HtmlPage && child instanceof HtmlHead)) {
                    child.encodeAll(context);
                }
            }
            return;
        }
        UIData data = (UIData) component;
        Object step = component.getAttributes().get("step");
        String indexVar = (String) component.getAttributes().get("indexVar");
        Map<String, Object> requestMap = context.getExternalContext().getRequestMap();
        // Example: with first 10, rows 5 and step 2, rows 10, 12 and 14 are rendered. With rows 0
        // there is no upper bound, and the loop stops at the first unavailable row.
        int last = data.getRows() > 0 ? data.getFirst() + data.getRows() : Integer.MAX_VALUE;
        for (int i = data.getFirst(); i < last; i += step == null ? 1 : Integer.parseInt(step.toString())) {
            data.setRowIndex(i);
            if (!data.isRowAvailable()) {
                break;
            }
            if (indexVar != null) {
                requestMap.put(indexVar, i);
            }
            for (UIComponent child : component.getChildren()) {
                child.encodeAll(context);
            }
        }
        // Leaves the component outside any row. The index variable is removed rather than restored
        // to an earlier value.
        data.setRowIndex(-1);
        if (indexVar != null) {
            requestMap.remove(indexVar);
        }
    }

    @Override
    public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        if (component instanceof HtmlPage) {
            writer.endElement("body");
            writer.endElement("html");
        } else if (component instanceof HtmlHead) {
            writer.endElement("head");
        } else if (component instanceof HtmlScript) {
            writer.endElement("script");
        } else if (component instanceof HtmlStylesheet) {
            writer.endElement("link");
        } else if (component instanceof UIPagedData) {
            writer.endElement("div");
        }
    }

    /**
     * The page's title and the Ext scripts.
     */
    private static void writeHead(FacesContext context, UIComponent page) throws IOException {
        ResponseWriter writer = context.getResponseWriter();
        // The title is written only when the given component is an HtmlPage with a title
        // attribute.
        Object title = page instanceof HtmlPage ? page.getAttributes().get("title") : null;
        if (title != null) {
            writer.startElement("title", null);
            writer.writeText(title, null);
            writer.endElement("title");
        }
        for (String script : SCRIPTS) {
            writer.startElement("script", null);
            writer.writeAttribute("type", "text/javascript", null);
            writer.writeAttribute("src", url(context, "/" + script), null);
            writer.endElement("script");
        }
    }

    private static void attribute(ResponseWriter writer, String name, Object value) throws IOException {
        if (value != null) {
            writer.writeAttribute(name, value, null);
        }
    }

    private static String url(FacesContext context, Object path) {
        if (path == null) {
            return null;
        }
        String url = path.toString();
        // Example: "/ext-base.js" with context path "/app" becomes "/app/ext-base.js".
        return url.startsWith("/") ? context.getExternalContext().getRequestContextPath() + url : url;
    }

    private static Map<String, Object> scope(FacesContext context, Object scope) {
        ExternalContext external = context.getExternalContext();
        if ("session".equals(scope)) {
            return external.getSessionMap();
        }
        // Any scope other than session or application, including null, means the request map.
        return "application".equals(scope) ? external.getApplicationMap() : external.getRequestMap();
    }
}
