package org.caltarex.faces.template.api;

import java.util.Map;

import javax.faces.FacesException;

import org.caltarex.faces.internal.util.LoadFileUtils;
import org.caltarex.faces.template.impl.FreeMarkerTemplateFactory;

/**
 * Makes template factories.
 */
public class FactoryFinder {
    private FactoryFinder() {}

    /**
     * Returns a new FreeMarker template factory with default settings.
     */
    public static TemplateFactory getDefaultTemplateFactory() {
        return new FreeMarkerTemplateFactory();
    }

    /**
     * Returns a new instance of the TemplateFactory class named, made with its (Map)
     * constructor from params.
     */
    public static TemplateFactory getTemplateFactory(String name, Map<String, String> params) {
        try {
            Class<?> clazz = LoadFileUtils.getClassLoader().loadClass(name);
            return (TemplateFactory) clazz.getConstructor(Map.class).newInstance(params);
        } catch (Exception e) {
            throw new FacesException("cannot make template factory " + name, e);
        }
    }
}
