package org.caltarex.faces.template.api;

import javax.faces.context.FacesContext;

/**
 * Fills a template context (a managed bean named by a dynamic faces mapping).
 */
public interface TemplateContextHandler {
    void apply(TemplateContext context, FacesContext facesContext);
}
