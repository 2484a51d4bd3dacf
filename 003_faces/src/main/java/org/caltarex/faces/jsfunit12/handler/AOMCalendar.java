/*
 * Drives a calendar component through its script object, converting between Java Date values and
 * script dates with AOMDateField's helpers in both directions.
 */
package org.caltarex.faces.jsfunit12.handler;

import java.io.IOException;
import java.util.Date;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.jsfunit.ExtComponentHandler;

public class AOMCalendar extends ExtComponentHandler {

    public AOMCalendar(JSFSession session, String componentID) {
        super(session, componentID);
    }

    /**
     * Wraps a script object that was already found instead of looking one up by id, so the
     * component id passed up is null.
     */
    public AOMCalendar(JSFSession session, ScriptableObject jsObj) {
        super(session, null);
        this.jsObj = jsObj;
    }


    public Date getValue() {
        ScriptableObject date = (ScriptableObject) call("getValue");
        return AOMDateField.native2Date(getPage(), date);
    }

    public void selectDate(Date date) {
        ScriptableObject nativeDate = AOMDateField.date2Native(getPage(), date);
        // Fires the calendar's select event with the calendar itself and the converted date, as a
        // user pick would, rather than setting the value directly.
        call("fireEvent", "select", jsObj , nativeDate);
    }

    public void click() throws IOException {
        throw new UnsupportedOperationException();
    }

    public void setValue(String value) throws IOException {
        throw new UnsupportedOperationException();
    }
}
