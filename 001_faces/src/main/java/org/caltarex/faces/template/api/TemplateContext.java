package org.caltarex.faces.template.api;

import java.util.HashMap;

/**
 * The values a template is merged with, by name.
 */
public class TemplateContext extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;
}
