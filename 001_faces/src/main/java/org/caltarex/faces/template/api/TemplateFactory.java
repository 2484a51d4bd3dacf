package org.caltarex.faces.template.api;

/**
 * Loads templates from a directory.
 */
public interface TemplateFactory {
    void setTemplateHome(String realDir);

    /**
     * Returns the template at path, relative to the template home.
     */
    Template getTemplate(String path);
}
