/*
 * Wraps a JSFUnit client session so that click, setValue and type go through an AOM component
 * handler when the factory returns one for the id. Otherwise they fall back to the plain
 * JSFClientSession. Both fields are set once from the given JSFSession. Page and element reads
 * always go straight to the core session.
 */
package org.caltarex.faces.jsfunit12;

import com.gargoylesoftware.htmlunit.Page;

import java.io.IOException;

import javax.faces.component.UIComponent;

import org.jboss.jsfunit.jsfsession.JSFClientSession;
import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.jsfunit.AOMComponentHandler;
import org.caltarex.faces.jsfunit.AOMComponentHandlerFactory;
import org.w3c.dom.Element;

public class AOMClientSession {
    private JSFClientSession core;
    private JSFSession jsfSession;
    public AOMClientSession(JSFSession jsfSession) {
        this.jsfSession = jsfSession;
        this.core = jsfSession.getJSFClientSession();
    }
    
    public void click(String componentID) throws IOException {
        AOMComponentHandler<?> handler = null;
        try {
            // Any exception from the handler lookup is treated the same as finding no handler, so
            // the call falls through to the core session. A lookup failure is never reported.
            handler = getAOMHandler(componentID);
        } catch (Exception e) {
            //do nothing
        }
        
        if (handler != null) {
            handler.click();
        } else {
            core.click(componentID);
        }
    }
    
    public Page getContentPage() {
        return core.getContentPage();
    }
    
    public Element getElement(String componentID) {
        return core.getElement(componentID);
    }
    
    @SuppressWarnings("unchecked")
    public <T extends AOMComponentHandler<?>> T getAOMHandler(
            Class<? extends UIComponent> componentClass, String componentID) {
        // The cast is unchecked. If the handler's type differs from the T the caller expects, a
        // ClassCastException only shows up where the result is assigned.
        return (T) AOMComponentHandlerFactory.getInstance().getHandler(jsfSession, componentClass, componentID);
    }
    
    @SuppressWarnings("unchecked")
    public <T extends AOMComponentHandler<?>> T getAOMHandler(String componentID) {
        // This overload looks the handler up by id alone, with no component class to guide the
        // factory.
        return (T)AOMComponentHandlerFactory.getInstance().getHandler(jsfSession, componentID);
    }
    
    
    public String getPageAsText() {
        return core.getPageAsText();
    }
    
    public void setValue(String componentID, String value) throws IOException {
        AOMComponentHandler<?> handler = null;
        try {
            handler = getAOMHandler(componentID);
        } catch (Exception e) {
            //do nothing
        }
        
        if (handler != null) {
            handler.setValue(value);
        } else {
            core.setValue(componentID, value);
        }
    }
    
    public void type(String componentID, char c) throws IOException {
        AOMComponentHandler<?> handler = null;
        try {
            handler = getAOMHandler(componentID);
        } catch (Exception e) {
            //do nothing
        }
        
        if (handler != null) {
            handler.type(c);
        } else {
            core.type(componentID, c);
        }
    }

    /**
     * Gives direct access to the underlying session for actions this wrapper does not route
     * through handlers.
     */
    public JSFClientSession getCore() {
        return core;
    }
}
