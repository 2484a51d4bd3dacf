package org.caltarex.faces.application;

import org.caltarex.faces.lifecycle.requestlistener.FacesRequestEventBroadcaster;

/**
 * Application-wide state of the library, made when the application starts (by the library's
 * FacesContextFactory, which JSF creates at startup).
 */
public class ApplicationAssociate {
    private static volatile ApplicationAssociate instance;

    private final ClassLoader classLoader;
    private FacesRequestEventBroadcaster broadcaster;

    private ApplicationAssociate(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /**
     * Returns the associate, or null before the application has started.
     */
    public static ApplicationAssociate getInstance() {
        return instance;
    }

    /**
     * Makes the associate for the starting application, whose loader is the context loader.
     */
    public static synchronized void createInstance() {
        instance = new ApplicationAssociate(Thread.currentThread().getContextClassLoader());
        instance.broadcaster = new FacesRequestEventBroadcaster();
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public FacesRequestEventBroadcaster getFacesRequestEventBroadcaster() {
        return broadcaster;
    }
}
