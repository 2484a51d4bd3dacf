/*
 * Fills each dynamic page's template context with a title, a running call count and two field
 * names.
 */
package org.caltarex.faces.example;

import javax.faces.context.FacesContext;

import org.caltarex.faces.template.api.TemplateContext;
import org.caltarex.faces.template.api.TemplateContextHandler;

/**
 * Fills the template context of the dynamic faces pages (mapped in WEB-INF/dynamic-faces.properties).
 */
public class PageContextBean implements TemplateContextHandler {
    private int calls;

    /**
     * Synchronized, so each concurrent request puts its own count; the first call puts 1.
     */
    public synchronized void apply(TemplateContext context, FacesContext facesContext) {
        calls++;
        context.put("title", "Generated page");
        context.put("calls", Integer.valueOf(calls));
        context.put("fields", new String[] {"first", "second"});
    }
}
