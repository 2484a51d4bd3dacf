/*
 * Drives the widgets of forms.xhtml through the AOM handlers over a fresh JSFSession per test,
 * checking the values each widget shows, its validation messages, and the line FormsBean.save
 * writes to the "result" element after a submit.
 */
package org.caltarex.faces.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.caltarex.faces.component.form.impl.UICombo;
import org.caltarex.faces.jsfunit.AOMComponentHandler;
import org.caltarex.faces.jsfunit.AOMComponentHandlerFactory;
import org.caltarex.faces.jsfunit12.AOMClientSession;
import org.caltarex.faces.jsfunit12.handler.AOMButton;
import org.caltarex.faces.jsfunit12.handler.AOMCalendar;
import org.caltarex.faces.jsfunit12.handler.AOMCheckBox;
import org.caltarex.faces.jsfunit12.handler.AOMCheckBoxGroup;
import org.caltarex.faces.jsfunit12.handler.AOMCombo;
import org.caltarex.faces.jsfunit12.handler.AOMDateField;
import org.caltarex.faces.jsfunit12.handler.AOMRadioGroup;
import org.caltarex.faces.jsfunit12.handler.AOMTextArea;
import org.caltarex.faces.jsfunit12.handler.AOMTextField;
import org.jboss.jsfunit.jsfsession.JSFSession;
import org.junit.Before;
import org.junit.Test;

/**
 * The 003 form handlers on forms.xhtml and the form values coming back on submit.
 */
public class FormHandlersTest {
    private JSFSession session;

    @Before
    public void open() throws Exception {
        // Starts the server on the first call only; later calls return the same base URL.
        ExampleServer.start();
        session = new JSFSession("faces/forms.xhtml");
    }

    private String result() {
        // Reads the text that the page renders from FormsBean's result.
        return session.getJSFClientSession().getElement("result").getTextContent();
    }

    /** Handler lookup, the client session with and without a handler, the button's action. */
    @Test
    public void clientSessionUsesHandlersOrPlainClient() throws Exception {
        // Handlers are found by id, by component class and id, and by the component itself.
        AOMComponentHandlerFactory factory = AOMComponentHandlerFactory.getInstance();
        assertTrue(factory.getHandler(session, "name") instanceof AOMTextField);
        assertTrue(factory.getHandler(session, UICombo.class, "fruit") instanceof AOMCombo);
        assertTrue(factory.getHandler(session, AOMComponentHandler.findComponent(session, "save")) instanceof AOMButton);
        // The "agree" check box has no handler in this lookup, so the factory throws a
        // RuntimeException whose message names "[UICheckBox]".
        try {
            factory.getHandler(session, "agree");
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("[UICheckBox]"));
        }
        AOMClientSession client = new AOMClientSession(session);
        // The short id resolves to the client id inside the form, "form:name".
        assertEquals("form:name", client.getElement("name").getAttribute("id"));
        // setValue and then type appends: name ends as "Bobx" and notes as "short!", and the click
        // checks agree, so save writes "saved Bobx short! true [g] m b", with colors, size and
        // fruit left at their starting values.
        client.setValue("name", "Bob");
        client.type("name", 'x');
        client.setValue("notes", "short");
        client.type("notes", '!');
        client.click("agree");
        client.click("save");
        assertTrue(client.getPageAsText(), client.getPageAsText().contains("saved Bobx short! true [g] m b"));
        assertEquals("Bobx", ((AOMTextField) client.getAOMHandler("name")).getValue());
    }

    /** Values and the checks of each message target; the tag's maxLength reaches the widget. */
    @Test
    public void textFieldsShowTheirMessages() throws Exception {
        AOMTextField name = new AOMTextField(session, "name");
        // The widget's number comes back as a Double; 8 is the tag's maxLength.
        assertEquals(Double.valueOf(8), name.get("maxLength"));
        assertEquals("Ann", name.getValue());
        assertTrue(name.isValid());
        // Typing appends to "Ann", giving "Annette-Marie", 13 characters, over the limit of 8.
        name.type("ette-Marie");
        assertFalse(name.isValid());
        assertEquals("The maximum length for this field is 8", name.getValidateMessage());
        name.call("setValue", "");
        assertEquals("Name is required", name.getValidateMessage());
        // Each case holds the field id, the text typed and the expected message.
        String[][] cases = {{"code", "ab", "Capitals only"}, {"city", "ab", "At least 3"}, {"zip", "123456", "At most 5"}};
        for (String[] c : cases) {
            AOMTextField field = new AOMTextField(session, c[0]);
            assertTrue(c[0], field.isValid());
            field.type(c[1]);
            assertFalse(c[0], field.isValid());
            assertEquals(c[2], field.getValidateMessage());
        }
    }

    /** The page's own text area widgets, made with applyTo, with under and side messages. */
    @Test
    public void textAreaMadeByThePage() throws Exception {
        AOMTextArea notes = new AOMTextArea(session, "notes");
        assertEquals("a note longer than ten", notes.getValue());
        // The starting notes text is 22 characters, over the limit of 10, so the area is invalid
        // on load.
        assertFalse(notes.isValid());
        assertEquals("The maximum length for this field is 10", notes.getValidateMessage());
        notes.type("short");
        assertEquals("short", notes.getValue());
        // validate runs the checks again on the five-character text before isValid is read.
        notes.call("validate");
        assertTrue(notes.isValid());
        assertEquals("This field is required", new AOMTextArea(session, "remark").getValidateMessage());
    }

    /** A time field shows its Date in its format and takes it back. */
    @Test
    public void timeFieldShowsAndTakesBackItsTime() throws Exception {
        // FormsBean starts its time at 09:05, and the same text comes back after a save round
        // trip.
        assertEquals("09:05", new AOMTextField(session, "at").getValue());
        new AOMButton(session, "save").click();
        assertTrue(result(), result().startsWith("saved"));
        assertEquals("09:05", new AOMTextField(session, "at").getValue());
    }

    /** A date widget with no value binding keeps its posted date as a date. */
    @Test
    public void unboundCalendarKeepsItsDate() throws Exception {
        // plainCal has no value binding; after the post it still returns the selected date.
        Date d = new SimpleDateFormat("yyyy-MM-dd").parse("2024-06-10");
        new AOMCalendar(session, "plainCal").selectDate(d);
        new AOMButton(session, "save").click();
        assertEquals(d, new AOMCalendar(session, "plainCal").getValue());
    }

    /** Check box, groups, combo, date field, calendar; their values come back on submit. */
    @Test
    public void choicesAndDatesComeBackOnSubmit() throws Exception {
        AOMCheckBox agree = new AOMCheckBox(session, "agree");
        assertEquals("I agree", agree.getLabelText());
        assertFalse(agree.isChecked());
        agree.click();
        assertTrue(agree.isChecked());

        AOMCheckBoxGroup colors = new AOMCheckBoxGroup(session, "colors");
        assertArrayEquals(new String[] {"Green"}, colors.getChecked());
        colors.check("Red");
        // Checking Red, unchecking index 1 and checking index 2 leave Red and Blue, so the items
        // run Red, Green, Blue.
        colors.check(1, false);
        colors.check(2, true);
        assertArrayEquals(new String[] {"Red", "Blue"}, colors.getChecked());

        AOMRadioGroup size = new AOMRadioGroup(session, "size");
        assertEquals("Medium", size.getChecked());
        size.check("Large");
        assertFalse(size.isChecked(1));
        assertEquals("Large", size.getChecked());

        AOMCombo fruit = new AOMCombo(session, "fruit");
        assertEquals("Banana", fruit.getValue());
        // The combo holds three fruits; picking the Cherry item sets the shown text to Cherry.
        assertEquals(3, fruit.getItemCount());
        fruit.findItem("Cherry").click();
        assertEquals("Cherry", fruit.getValue());

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        AOMDateField day = new AOMDateField(session, "day");
        day.pickDate(f.parse("2024-03-15"));
        assertEquals("2024-03-15", day.getValue());
        assertTrue(day.isValid());
        AOMCalendar cal = new AOMCalendar(session, "cal");
        // 2024 is a leap year, so February 29 is a valid date.
        Date d = f.parse("2024-02-29");
        cal.selectDate(d);
        assertEquals(d, cal.getValue());

        new AOMButton(session, "save").click();
        // Traced through save: name Ann and notes unchanged, agree true, colors [r, b], size l,
        // fruit c, then the two dates as yyyy-MM-dd.
        assertEquals("saved Ann a note longer than ten true [r, b] l c 2024-03-15 2024-02-29", result());
    }
}
