/*
 * Plugs dynamic faces into Facelets by overriding two factory hooks of FaceletViewHandler. The
 * compiler it makes can also compile pages held in memory. The facelet factory it makes is a
 * DynamicFacesFaceletFactory, built with the same refresh period and resource resolver that
 * Facelets would read.
 */
package org.caltarex.faces.facelets;

import javax.faces.FacesException;
import javax.faces.application.ViewHandler;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import com.sun.facelets.FaceletFactory;
import com.sun.facelets.FaceletViewHandler;
import com.sun.facelets.compiler.Compiler;
import com.sun.facelets.impl.DefaultResourceResolver;
import com.sun.facelets.impl.ResourceResolver;
import com.sun.facelets.util.ReflectionUtil;

/**
 * The Facelets view handler that also serves dynamic faces pages: it compiles with a
 * DynamicFacesSAXCompiler and gets its facelets from a DynamicFacesFaceletFactory.
 */
public class DynamicFacesViewHandler extends FaceletViewHandler {
    public DynamicFacesViewHandler(ViewHandler parent) {
        super(parent);
    }

    @Override
    protected Compiler createCompiler() {
        return new DynamicFacesSAXCompiler();
    }

    /**
     * Reads the refresh period and resource resolver from the context params as Facelets does.
     */
    @Override
    protected FaceletFactory createFaceletFactory(Compiler compiler) {
        // Needs a current FacesContext to read the context params.
        ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
        long refreshPeriod = DEFAULT_REFRESH_PERIOD;
        String period = externalContext.getInitParameter(PARAM_REFRESH_PERIOD);
        // An unset or empty param keeps the default; a non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        if (period != null && period.length() > 0)
            refreshPeriod = Long.parseLong(period);

        ResourceResolver resolver = new DefaultResourceResolver();
        String resolverName = externalContext.getInitParameter(PARAM_RESOURCE_RESOLVER);
        if (resolverName != null && resolverName.length() > 0) {
            try {
                // The named class needs a public no-arg constructor; any failure to load, make or
                // cast it becomes a FacesException.
                resolver = (ResourceResolver) ReflectionUtil.forName(resolverName).newInstance();
            } catch (Exception e) {
                throw new FacesException("Error Initializing ResourceResolver[" + resolverName + "]", e);
            }
        }
        return new DynamicFacesFaceletFactory(compiler, resolver, refreshPeriod);
    }
}
