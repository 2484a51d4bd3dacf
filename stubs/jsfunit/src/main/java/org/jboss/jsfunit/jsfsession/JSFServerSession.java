// Stand-in for JBoss JSFUnit, written for this project: only what the 003 handlers use.
package org.jboss.jsfunit.jsfsession;

import javax.faces.context.FacesContext;

import org.jboss.jsfunit.context.JSFUnitFacesContext;

/** The server side of a JSFSession (the tests run in the server's JVM). */
public class JSFServerSession {
    private String conversationId;

    JSFServerSession(String conversationId) {
        this.conversationId = conversationId;
    }

    /** The faces context of this client's last request, kept by JSFUnitFacesContext.release(). */
    public FacesContext getFacesContext() {
        return JSFUnitFacesContext.getContext(conversationId);
    }
}
