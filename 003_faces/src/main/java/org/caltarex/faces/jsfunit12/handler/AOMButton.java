/*
 * Test handler for a button component that resolves the component's outer DOM element and the
 * first button element inside it; setting a value is not supported.
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlButton;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import java.io.IOException;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.jsfunit.ExtComponentHandler;

public class AOMButton extends ExtComponentHandler<HtmlButton>{//Button

    public AOMButton(JSFSession session, String componentID) {
        super(session, componentID);
    }

    @Override
    protected void initEL(HtmlPage page) {
        try {
            // A missing component element surfaces as a NullPointerException here or on the next
            // line. Both cases, and an element with no button inside, are reported as a malformed
            // w:button structure.
            baseEL = (HtmlElement) getDomObject(page);
            underlyingEl = (HtmlButton) baseEL.getElementsByTagName("button").get(0);
        } catch (NullPointerException ex) {
            throwMelformStructure("w:button");
        } catch (IndexOutOfBoundsException ex) {
            throwMelformStructure("w:button");
        }
    }

    /**
     * Always throws, because a button holds no value to set.
     */
    public void setValue(String value) throws IOException{
        throw new UnsupportedOperationException();
    }
}
