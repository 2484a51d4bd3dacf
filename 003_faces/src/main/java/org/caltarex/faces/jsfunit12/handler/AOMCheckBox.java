/*
 * Checkbox handler that reuses AOMField's lookup of the input, adds the label element that follows
 * it, and reads the checked state from the script component rather than from the DOM.
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlCheckBoxInput;
import com.gargoylesoftware.htmlunit.html.HtmlLabel;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import java.io.IOException;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.jsfunit.Validateable;

public class AOMCheckBox extends AOMField<HtmlCheckBoxInput> {
    private Validateable.ValidateHandler validateHandler;
    private HtmlLabel label;

    public AOMCheckBox(JSFSession session, String componentID) {
        super(session, componentID);
    }

    @Override
    protected void initEL(HtmlPage page) {
        super.initEL(page);
        // Relies on the label being the input's immediate next sibling; any other node there fails
        // the cast with a ClassCastException.
        label = (HtmlLabel) underlyingEl.getNextSibling();
    }

    public String getLabelText() {
        return label.asText();
    }

    public void setValue(String value) throws IOException {
        throw new UnsupportedOperationException();
    }

    public Boolean isChecked() {
        // The script's getValue result is cast straight to Boolean.
        return (Boolean) call("getValue");
    }

    public void type(String value) throws IOException {
        throw new UnsupportedOperationException();
    }
}
