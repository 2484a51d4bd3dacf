// Stand-in for JBoss JSFUnit, written for this project: only what the 003 handlers use.
package org.jboss.jsfunit.context;

import javax.faces.FacesException;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.Lifecycle;

import org.jboss.jsfunit.framework.WebConversationFactory;

/** Decorates the FacesContextFactory: a request with the JSFUnit cookie gets a JSFUnitFacesContext. */
public class JSFUnitFacesContextFactory extends FacesContextFactory {
    private FacesContextFactory parent;

    public JSFUnitFacesContextFactory(FacesContextFactory parent) {
        this.parent = parent;
    }

    public FacesContext getFacesContext(Object context, Object request, Object response,
            Lifecycle lifecycle) throws FacesException {
        FacesContext facesContext = parent.getFacesContext(context, request, response, lifecycle);
        if (facesContext.getExternalContext().getRequestCookieMap()
                .containsKey(WebConversationFactory.JSF_UNIT_CONVERSATION_FLAG)) {
            return new JSFUnitFacesContext(facesContext);
        }
        return facesContext;
    }
}
