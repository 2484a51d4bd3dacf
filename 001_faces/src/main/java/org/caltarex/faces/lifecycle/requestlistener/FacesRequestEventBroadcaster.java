/*
 * Collects request listeners once, when constructed, and calls each of them in load order for both
 * release events. The constructor asks the library's class loader for every resource named
 * CONFIG_RESOURCE, so each jar may contribute its own list. It appends the instances LoadFileUtils
 * makes from each one.
 */
package org.caltarex.faces.lifecycle.requestlistener;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import org.caltarex.faces.internal.util.LoadFileUtils;
import org.caltarex.faces.util.LoggerUtil;

/**
 * Sends the FacesContext release events to the listeners named in every
 * META-INF/caltarex-request-listeners resource the application's loader finds.
 */
public class FacesRequestEventBroadcaster {
    public static final String CONFIG_RESOURCE = "META-INF/caltarex-request-listeners";

    private static final Logger logger =
        LoggerUtil.getLogger("org.caltarex.faces.lifecycle");

    private final List<FacesRequestListener> listeners = new ArrayList<FacesRequestListener>();

    public FacesRequestEventBroadcaster() {
        ClassLoader loader = LoadFileUtils.getClassLoader();
        try {
            Enumeration<URL> configs = loader.getResources(CONFIG_RESOURCE);
            while (configs.hasMoreElements()) {
                listeners.addAll(LoadFileUtils.<FacesRequestListener>getConfigClassesInstance(
                        FacesRequestListener.class, configs.nextElement().openStream(), loader));
            }
        } catch (IOException e) {
            // One try wraps the whole loop, so an IOException stops reading the remaining
            // resources while keeping listeners already added.
            logger.log(Level.WARNING, "read request listeners fails: " + e);
        }
    }

    public void broadcastBeforeFacesContextRelease(FacesContext context) {
        // An exception from a listener is not caught, so later listeners miss the event and the
        // exception reaches FacesContextImpl.release().
        for (FacesRequestListener listener : listeners) {
            listener.beforeFacesContextRelease(context);
        }
    }

    public void broadcastAfterFacesContextRelease(ServletContext servletContext) {
        for (FacesRequestListener listener : listeners) {
            listener.afterFacesContextRelease(servletContext);
        }
    }
}
