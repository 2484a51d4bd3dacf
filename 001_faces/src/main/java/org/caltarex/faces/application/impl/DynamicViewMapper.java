package org.caltarex.faces.application.impl;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.faces.FacesException;
import javax.faces.context.ExternalContext;

import org.caltarex.faces.internal.util.DynamicFacesStrategy;
import org.caltarex.faces.internal.util.OMUtils;

/**
 * The dynamic faces mappings of the web app, read once from MAPPING_FILE, a properties file
 * of lines "viewId = strategy, keepGenerated, handlerBeanName", e.g.
 * "/a/b.xhtml = SESSION, true, pageHandler" (empty strategy = request scope). A view is matched
 * by its path without extension, so "/a/b.xhtml" and "/a/b" plus the suffix map alike.
 */
public class DynamicViewMapper {
    public static final String MAPPING_FILE = "/WEB-INF/dynamic-faces.properties";

    private final Map<String, DynamicFacesConfig> configs = new HashMap<String, DynamicFacesConfig>();
    private final String suffix;

    public DynamicViewMapper(ExternalContext externalContext) {
        suffix = externalContext.getInitParameter(OMUtils.DYNAMIC_FACES_SUFFIX);
        InputStream in = externalContext.getResourceAsStream(MAPPING_FILE);
        if (in == null)
            return;
        Properties mappings = new Properties();
        try {
            mappings.load(in);
            in.close();
        } catch (IOException e) {
            throw new FacesException("read " + MAPPING_FILE + " fails", e);
        }
        for (String viewId : mappings.stringPropertyNames()) {
            String[] parts = mappings.getProperty(viewId).split(",");
            String strategy = parts[0].trim();
            configs.put(key(viewId), new DynamicFacesConfig(
                    strategy.length() == 0 ? null : DynamicFacesStrategy.valueOf(strategy.toUpperCase()),
                    parts.length > 1 && Boolean.parseBoolean(parts[1].trim()),
                    parts.length > 2 ? parts[2].trim() : null));
        }
    }

    /**
     * Returns the mapping of a view id or dynamic faces path, or null when it has none.
     */
    public DynamicFacesConfig mapViewId(String viewId) {
        return configs.get(key(viewId));
    }

    private String key(String viewId) {
        if (!viewId.startsWith("/"))
            viewId = "/" + viewId;
        if (suffix != null && viewId.endsWith(suffix))
            return viewId.substring(0, viewId.length() - suffix.length());
        int dot = viewId.lastIndexOf('.');
        return dot > viewId.lastIndexOf('/') ? viewId.substring(0, dot) : viewId;
    }
}
