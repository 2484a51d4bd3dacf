/*
 * Extends the JSFUnit test context and keeps its own reference to the wrapped context. That
 * reference lets the real context still serve render kits after release, and lets it fire the
 * request-release events once the test context itself is released.
 */
package org.caltarex.faces.jsfunit;

import java.lang.reflect.Field;

import javax.faces.context.FacesContext;
import javax.faces.render.RenderKit;
import javax.servlet.ServletContext;

import org.jboss.jsfunit.context.JSFUnitFacesContext;
import org.caltarex.faces.application.ApplicationAssociate;
import org.caltarex.faces.context.FacesContextImpl;
import org.caltarex.faces.lifecycle.requestlistener.FacesRequestEventBroadcaster;

public class JSFUnitFacesContextImpl extends JSFUnitFacesContext{
	private FacesContext cacheDelegate;

	public JSFUnitFacesContextImpl(FacesContext delegate) {
		super(delegate);
		this.cacheDelegate = delegate;
	}
	
	public RenderKit getRenderKit() {
		try {
			// When the wrapped FacesContextImpl reports that it is released, its private
			// "released" flag is reset to false so that getRenderKit can still be called on it;
			// any reflection failure here is ignored.
			if(isReallyReleased()) {
				Field f = FacesContextImpl.class.getDeclaredField("released");
				f.setAccessible(true);
				f.set(cacheDelegate, Boolean.FALSE);
			}
		} catch (Exception e) {
			//ignore this exception
		}
		return cacheDelegate.getRenderKit();
	}

	public void release() {
		super.release();
		FacesContext fc = FacesContext.getCurrentInstance();
		try {
			//if cacheDelegate was not released yet, broadcast its release events
			if (!isReallyReleased()) {
				FacesContext.setCurrentInstance(cacheDelegate);
				//broadcast the events
				FacesRequestEventBroadcaster bc = ApplicationAssociate.getInstance().getFacesRequestEventBroadcaster();
				bc.broadcastBeforeFacesContextRelease(cacheDelegate);
				bc.broadcastAfterFacesContextRelease((ServletContext)cacheDelegate.getExternalContext().getContext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			FacesContext.setCurrentInstance(fc);
		}
	}

	private boolean isReallyReleased() throws Exception {
		if (cacheDelegate instanceof FacesContextImpl) {
			Field f = FacesContextImpl.class.getDeclaredField("released");
			f.setAccessible(true);
			Boolean released = (Boolean)f.get(cacheDelegate);
			return released.booleanValue();
		} else {
			return false;
		}
	}
}
