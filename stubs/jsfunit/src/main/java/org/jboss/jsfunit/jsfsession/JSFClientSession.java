// Stand-in for JBoss JSFUnit, written for this project: only what the 003 handlers use.
package org.jboss.jsfunit.jsfsession;

import java.io.IOException;

import com.gargoylesoftware.htmlunit.Page;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlTextArea;

import org.w3c.dom.Element;

/** The client side of a JSFSession: the page the browser shows now and actions on it. */
public class JSFClientSession {
    private WebClient webClient;

    JSFClientSession(WebClient webClient) {
        this.webClient = webClient;
    }

    /** The page in the browser's current window (it follows clicks that load a new page). */
    public Page getContentPage() {
        return webClient.getCurrentWindow().getEnclosedPage();
    }

    /** The element with this id, else the first whose id ends with ":" + id; null if none. */
    public Element getElement(String id) {
        HtmlPage page = (HtmlPage) getContentPage();
        HtmlElement element = page.getElementById(id);
        if (element == null) {
            for (HtmlElement e : page.getAllHtmlChildElements()) {
                if (e.getId().endsWith(":" + id)) {
                    return e;
                }
            }
        }
        return element;
    }

    public String getPageAsText() {
        return ((HtmlPage) getContentPage()).asText();
    }

    public void click(String id) throws IOException {
        ((HtmlElement) getElement(id)).click();
    }

    /** Sets the value of an input or the text of a textarea. */
    public void setValue(String id, String value) {
        Element element = getElement(id);
        if (element instanceof HtmlTextArea) {
            ((HtmlTextArea) element).setText(value);
        } else {
            ((HtmlInput) element).setValueAttribute(value);
        }
    }

    public void type(String id, char c) throws IOException {
        ((HtmlElement) getElement(id)).type(c);
    }
}
