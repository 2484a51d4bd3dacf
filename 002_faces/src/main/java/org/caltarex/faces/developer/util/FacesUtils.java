package org.caltarex.faces.developer.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * Helpers for code that works with the rendered widgets of the components.
 */
public class FacesUtils {
    private FacesUtils() {
    }

    /**
     * The JavaScript expression that names the component's widget on the page: its jsvar property
     * or attribute when set, else a global variable made from its client id.
     */
    public static String getJsvar(FacesContext context, UIComponent component) {
        Object jsvar = component.getAttributes().get("jsvar");
        if (jsvar != null && jsvar.toString().length() > 0) {
            return jsvar.toString();
        }
        return "ext_" + component.getClientId(context).replaceAll("[^A-Za-z0-9_$]", "_");
    }

    /**
     * Iterates over the component's children and facets; over them alone when childrenOnly,
     * else over all their descendants too, each parent before its children.
     */
    public static Iterator<UIComponent> createChildrenIterator(UIComponent component, boolean childrenOnly) {
        List<UIComponent> result = new ArrayList<UIComponent>();
        collect(component, childrenOnly, result);
        return result.iterator();
    }

    private static void collect(UIComponent component, boolean childrenOnly, List<UIComponent> result) {
        for (Iterator<UIComponent> it = component.getFacetsAndChildren(); it.hasNext();) {
            UIComponent child = it.next();
            result.add(child);
            if (!childrenOnly) {
                collect(child, false, result);
            }
        }
    }
}
