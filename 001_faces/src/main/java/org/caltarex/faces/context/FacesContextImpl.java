/*
 * Wraps the host's per-request FacesContext and passes every call through to it, installing itself
 * as the current instance so code asking FacesContext for the current context gets this wrapper.
 * Its one added behavior is in release(). The request listeners held by the ApplicationAssociate
 * hear a before event while the context is still usable, then the delegate is released, then they
 * hear an after event carrying only the ServletContext. The render kit is captured before the
 * delegate goes away.
 */
package org.caltarex.faces.context;

import java.util.Iterator;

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
import javax.servlet.ServletContext;

import org.caltarex.faces.application.ApplicationAssociate;
import org.caltarex.faces.lifecycle.requestlistener.FacesRequestEventBroadcaster;

/**
 * The library's FacesContext: delegates to the host's context and broadcasts the request
 * listeners' events around release().
 */
public class FacesContextImpl extends FacesContext {
    private final FacesContext delegate;
    /**
     * True once release() has run; from then on getRenderKit throws instead of reaching the
     * delegate.
     */
    private boolean released;
    // Set with renderKit by release(), so getRenderKit answers afterwards without the delegate.
    private boolean delegateReleased;
    private RenderKit renderKit;

    public FacesContextImpl(FacesContext delegate) {
        this.delegate = delegate;
        // Replaces the delegate as the thread's current context, so
        // FacesContext.getCurrentInstance(), as used by ConversationContext and OMUtils, returns
        // this wrapper.
        setCurrentInstance(this);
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

    /**
     * The delegate's kit; once the delegate is released, the kit it had then.
     */
    public RenderKit getRenderKit() {
        if (released)
            throw new IllegalStateException("FacesContext already released");
        return delegateReleased ? renderKit : delegate.getRenderKit();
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

    public void release() {
        // Needs the ApplicationAssociate that FacesContextFactoryImpl makes at startup;
        // getInstance() returns null before then, and this line would fail.
        FacesRequestEventBroadcaster broadcaster =
            ApplicationAssociate.getInstance().getFacesRequestEventBroadcaster();
        broadcaster.broadcastBeforeFacesContextRelease(this);
        // Taken while the delegate is still live, because the after event is sent once the
        // delegate is released and must not depend on it.
        ServletContext servletContext = (ServletContext) delegate.getExternalContext().getContext();
        renderKit = delegate.getRenderKit();
        // Both flags are set before delegate.release(), so from here getRenderKit on this wrapper
        // throws rather than calling the released delegate.
        released = true;
        delegateReleased = true;
        delegate.release();
        broadcaster.broadcastAfterFacesContextRelease(servletContext);
    }

    public void renderResponse() {
        delegate.renderResponse();
    }

    public void responseComplete() {
        delegate.responseComplete();
    }
}
