package org.caltarex.faces.template.api;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A loaded template.
 */
public interface Template {
    TemplateContext createContext();

    /**
     * Writes the template merged with the context to out (UTF-8).
     */
    void merge(TemplateContext context, OutputStream out) throws IOException;
}
