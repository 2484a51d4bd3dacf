package org.caltarex.faces.lifecycle.requestlistener;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

/**
 * Told around the release of each request's FacesContext. Implementations are listed in
 * META-INF/caltarex-request-listeners resources, one class name a line.
 */
public interface FacesRequestListener {
    void beforeFacesContextRelease(FacesContext context);

    void afterFacesContextRelease(ServletContext servletContext);
}
