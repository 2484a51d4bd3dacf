/*
 * Context menu handler that shows the menu before the inherited menu setup runs.
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlDivision;

import java.util.concurrent.TimeUnit;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;

public class AOMContextMenu extends AOMMenuContainer<HtmlDivision>{//Context Menu
    
    public AOMContextMenu(JSFSession session, String componentID) {
        super(session, componentID);
    }

    protected void initMenus() {
        // showAt is called with no position arguments, then a 500 millisecond pause gives the menu
        // time to render. An interrupt during the pause is rethrown as a RuntimeException.
        ScriptableObject.callMethod(jsObj, "showAt" , new Object[] {});
        try {
            TimeUnit.MILLISECONDS.sleep(500);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        super.initMenus();
    }
}
