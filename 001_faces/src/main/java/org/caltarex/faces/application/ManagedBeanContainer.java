package org.caltarex.faces.application;

import javax.faces.context.FacesContext;

/**
 * Finds managed beans by name through the application's EL resolver (creating them as needed).
 */
public class ManagedBeanContainer {
    private static final ManagedBeanContainer INSTANCE = new ManagedBeanContainer();

    public static ManagedBeanContainer getInstance() {
        return INSTANCE;
    }

    public Object getBean(FacesContext context, String name) {
        return context.getApplication().getELResolver().getValue(context.getELContext(), null, name);
    }
}
