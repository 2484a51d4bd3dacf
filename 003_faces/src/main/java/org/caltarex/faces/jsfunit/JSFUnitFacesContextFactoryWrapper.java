/*
 * Wraps the application's FacesContextFactory so that only requests carrying the JSFUnit
 * conversation cookie get a JSFUnitFacesContextImpl around the real context; all other requests
 * get the real context unchanged.
 */
package org.caltarex.faces.jsfunit;

import java.lang.reflect.Field;

import javax.faces.FacesException;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.Lifecycle;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.jboss.jsfunit.context.JSFUnitFacesContextFactory;
import org.jboss.jsfunit.framework.WebConversationFactory;

public class JSFUnitFacesContextFactoryWrapper extends FacesContextFactory {
	private FacesContextFactory parent;
	
	public JSFUnitFacesContextFactoryWrapper(FacesContextFactory parent) throws Exception {
		// When given a JSFUnitFacesContextFactory, this reads its private "parent" field by
		// reflection, so this wrapper delegates to the factory beneath it rather than to the
		// JSFUnit wrapper.
		if (parent instanceof JSFUnitFacesContextFactory) {
			JSFUnitFacesContextFactory wrapped = (JSFUnitFacesContextFactory) parent;			
			Field f = JSFUnitFacesContextFactory.class.getDeclaredField("parent");
			f.setAccessible(true);
			parent = (FacesContextFactory)f.get(wrapped);
		}
		this.parent = parent;
	}
	
	public FacesContext getFacesContext(Object context, Object request,
            Object response, Lifecycle lifecycle) throws FacesException {
		HttpServletRequest req = (HttpServletRequest) request;
		FacesContext facesContext = null;
		if (isJSFUnitRequest(req)) {
			FacesContext realFacesContext = parent.getFacesContext(context, request, response, lifecycle);
			facesContext = new JSFUnitFacesContextImpl(realFacesContext);
		} else {
			facesContext = parent.getFacesContext(context, request, response, lifecycle);
		}
		return facesContext;
	}
	
	private boolean isJSFUnitRequest(HttpServletRequest req) {
		Cookie[] cookies = req.getCookies();
		// A request without cookies is treated as an ordinary request.
		if (cookies == null) {
			return false;
		}
		for (int i=0; i<cookies.length;i++) {
			// Only the cookie name is compared; its value is not checked.
			if (cookies[i].getName().equals(WebConversationFactory.JSF_UNIT_CONVERSATION_FLAG)) {
				return true;
			}
		}
		return false;
	}
}
