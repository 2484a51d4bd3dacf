package org.caltarex.faces.context;

import javax.faces.FacesException;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.Lifecycle;

import org.caltarex.faces.application.ApplicationAssociate;

/**
 * Gives every request a FacesContextImpl over the parent's context. JSF makes it when the
 * application starts, so it also makes the ApplicationAssociate.
 */
public class FacesContextFactoryImpl extends FacesContextFactory {
    private final FacesContextFactory parent;

    public FacesContextFactoryImpl(FacesContextFactory parent) {
        this.parent = parent;
        ApplicationAssociate.createInstance();
    }

    @Override
    public FacesContext getFacesContext(Object context, Object request, Object response,
                                        Lifecycle lifecycle) throws FacesException {
        return new FacesContextImpl(parent.getFacesContext(context, request, response, lifecycle));
    }
}
