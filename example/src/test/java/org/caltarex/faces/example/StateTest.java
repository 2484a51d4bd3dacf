/*
 * Checks that component state survives postbacks. One test clicks through state.xhtml in both the
 * default application and the one under client/. The other sets sample values on the properties of
 * every component class listed in faces-config.xml, then saves, serializes and restores them. That
 * test makes the server FacesContext current through HostTest.Current and collects each mismatch
 * into a set, which must be empty at the end, so all faults are reported together.
 */
package org.caltarex.faces.example;

import static org.junit.Assert.assertEquals;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.caltarex.faces.jsfunit12.AOMClientSession;
import org.jboss.jsfunit.jsfsession.JSFSession;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.NodeList;

import com.gargoylesoftware.htmlunit.html.HtmlPage;

/**
 * Component state across postbacks, with server and client state saving.
 */
public class StateTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ExampleServer.start();
    }

    @Test
    public void postbackKeepsValueSetByAction() throws Exception {
        // The empty prefix and "client/" pick the two applications, and the prefix also serves as
        // the assertion message.
        for (String app : new String[] {"", "client/"}) {
            AOMClientSession client = new AOMClientSession(new JSFSession(app + "faces/state.xhtml"));
            // "again" posts back a second time after "set", so maxLength 7 must come from restored
            // state.
            client.click("set");
            client.click("again");
            HtmlPage page = (HtmlPage) client.getContentPage();
            assertEquals(app, 7, ((Number) page.executeJavaScript("ext_form_field.maxLength")
                    .getJavaScriptResult()).intValue());
        }
    }

    /**
     * Every registered component keeps each of its own properties through saveState,
     * serialization (client state saving) and restoreState. Booleans take bit b of the
     * property's index in round b, so that two swapped slots differ in some round.
     */
    @Test
    public void everyComponentRestoresWhatItSaved() throws Exception {
        FacesContext context = new JSFSession("index.jsf").getJSFServerSession().getFacesContext();
        HostTest.Current.set(context);
        Set<String> faults = new LinkedHashSet<String>();
        try {
            // The path is relative to the working directory, so it resolves only when the tests
            // run from the example module.
            NodeList classes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File("../002_faces/src/main/resources/META-INF/faces-config.xml"))
                    .getElementsByTagName("component-class");
            for (int c = 0; c < classes.getLength(); c++) {
                Class<?> type = Class.forName(classes.item(c).getTextContent().trim());
                // Six rounds give each boolean property the six low bits of its index + 1, so
                // indexes 0 to 62 each get a distinct, nonzero pattern.
                for (int round = 0; round < 6; round++) {
                    check(context, type, round, faults);
                }
            }
        } finally {
            HostTest.Current.set(null);
        }
        assertEquals("[]", faults.toString());
    }

    private static void check(FacesContext context, Class<?> type, int round, Set<String> faults)
            throws Exception {
        UIComponent saved = (UIComponent) type.newInstance();
        saved.setId("c");
        List<PropertyDescriptor> own = new ArrayList<PropertyDescriptor>();
        // A property is set only when it has both accessors, a sample value, and a setter declared
        // in an org.caltarex.faces class, and it is not rowIndex. own.size() is the index given to
        // sample, so it counts only properties already kept: the third kept property gets index 2.
        for (PropertyDescriptor pd : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
            Method write = pd.getWriteMethod();
            Object value = sample(pd.getPropertyType(), own.size(), round);
            if (write != null && pd.getReadMethod() != null && value != null
                    && write.getDeclaringClass().getName().startsWith("org.caltarex.faces.")
                    && !"rowIndex".equals(pd.getName())) {
                write.invoke(saved, value);
                own.add(pd);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        try {
            // Writing the saved state through ObjectOutputStream stands for client state saving. A
            // non-serializable part records one fault and skips the comparison for this class and
            // round.
            out.writeObject(saved.saveState(context));
        } catch (java.io.NotSerializableException e) {
            faults.add(type.getSimpleName() + " state not serializable: " + e.getMessage());
            return;
        }
        out.close();
        UIComponent restored = (UIComponent) type.newInstance();
        restored.restoreState(context,
                new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
        for (PropertyDescriptor pd : own) {
            Object expected = pd.getReadMethod().invoke(saved);
            Object actual = pd.getReadMethod().invoke(restored);
            // Wrapping both values in one-element arrays lets deepEquals compare arrays such as
            // int[][] by content, and handle nulls too.
            if (!Arrays.deepEquals(new Object[] {expected}, new Object[] {actual})) {
                // faults is a set, so a property that fails in several rounds is listed once.
                faults.add(type.getSimpleName() + "." + pd.getName());
            }
        }
    }

    /** A value of the type distinct for each property index i, or null for a type not made here. */
    private static Object sample(Class<?> type, int i, int round) {
        // bit is bit number round of i + 1: for i = 2 (i + 1 = 3), rounds 0 and 1 give true and
        // rounds 2 to 5 give false.
        boolean bit = ((i + 1) >> round & 1) == 1;
        // Values other than booleans depend only on i, so they stay the same in every round.
        // Locale is the same for every property.
        if (type == String.class || type == Object.class) {
            return "v" + i;
        } else if (type == Integer.class || type == int.class) {
            return i + 1;
        } else if (type == Boolean.class || type == boolean.class) {
            return bit;
        } else if (type == Double.class) {
            return i + 0.5;
        } else if (type == Float.class) {
            return i + 0.5f;
        } else if (type == int[].class) {
            return new int[] {i};
        } else if (type == int[][].class) {
            return new int[][] {{i, 1}};
        } else if (type == String[].class) {
            return new String[] {"v" + i};
        } else if (type == List.class) {
            return new ArrayList<Object>(Arrays.asList("v" + i));
        } else if (type == Locale.class) {
            return Locale.GERMANY;
        }
        // Properties of other types get null and are left unset.
        return null;
    }
}
