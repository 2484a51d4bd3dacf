package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlDivision;

import org.jboss.jsfunit.jsfsession.JSFSession;

/**
 * The top layer of menu.
 * @see AOMMenu
 */
public class AOMMenuBar extends AOMMenuContainer<HtmlDivision>{

	/**
	 * Top-level menu; its items are read through AOMMenuContainer without opening anything first.
	 */
	public AOMMenuBar(JSFSession session, String componentID) {
		super(session, componentID);
	}
	
}
