// Stand-in for JBoss JSFUnit, written for this project: only what the 003 handlers use.
package org.jboss.jsfunit.context;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.el.ELContext;
import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.application.FacesMessage.Severity;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseStream;
import javax.faces.context.ResponseWriter;
import javax.faces.render.RenderKit;
import javax.servlet.http.Cookie;

import org.jboss.jsfunit.framework.WebConversationFactory;

/**
 * The faces context of a JSFUnit request: delegates everything, and on release keeps itself
 * (with its unreleased delegate) for the test side, keyed by the JSFUnit cookie's value.
 */
public class JSFUnitFacesContext extends FacesContext {
    private static final Map<String, FacesContext> contexts = new ConcurrentHashMap<String, FacesContext>();

    private FacesContext delegate;
    private String conversationId;

    public JSFUnitFacesContext(FacesContext delegate) {
        this.delegate = delegate;
        Cookie cookie = (Cookie) delegate.getExternalContext().getRequestCookieMap()
                .get(WebConversationFactory.JSF_UNIT_CONVERSATION_FLAG);
        conversationId = cookie.getValue();
        setCurrentInstance(this);
    }

    /** The context last released by a request carrying this cookie value, or null. */
    public static FacesContext getContext(String conversationId) {
        return contexts.get(conversationId);
    }

    /** Keeps this context for the test side; the delegate is not released. */
    public void release() {
        contexts.put(conversationId, this);
        setCurrentInstance(null);
    }

    public Application getApplication() {
        return delegate.getApplication();
    }

    public Iterator<String> getClientIdsWithMessages() {
        return delegate.getClientIdsWithMessages();
    }

    public ELContext getELContext() {
        return delegate.getELContext();
    }

    public ExternalContext getExternalContext() {
        return delegate.getExternalContext();
    }

    public Severity getMaximumSeverity() {
        return delegate.getMaximumSeverity();
    }

    public Iterator<FacesMessage> getMessages() {
        return delegate.getMessages();
    }

    public Iterator<FacesMessage> getMessages(String clientId) {
        return delegate.getMessages(clientId);
    }

    public RenderKit getRenderKit() {
        return delegate.getRenderKit();
    }

    public boolean getRenderResponse() {
        return delegate.getRenderResponse();
    }

    public boolean getResponseComplete() {
        return delegate.getResponseComplete();
    }

    public ResponseStream getResponseStream() {
        return delegate.getResponseStream();
    }

    public void setResponseStream(ResponseStream responseStream) {
        delegate.setResponseStream(responseStream);
    }

    public ResponseWriter getResponseWriter() {
        return delegate.getResponseWriter();
    }

    public void setResponseWriter(ResponseWriter responseWriter) {
        delegate.setResponseWriter(responseWriter);
    }

    public UIViewRoot getViewRoot() {
        return delegate.getViewRoot();
    }

    public void setViewRoot(UIViewRoot root) {
        delegate.setViewRoot(root);
    }

    public void addMessage(String clientId, FacesMessage message) {
        delegate.addMessage(clientId, message);
    }

    public void renderResponse() {
        delegate.renderResponse();
    }

    public void responseComplete() {
        delegate.responseComplete();
    }
}
