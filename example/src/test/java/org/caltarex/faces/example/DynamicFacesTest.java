/*
 * Starts the shared example server once, then fetches dynamic pages with HtmlUnit and reads the
 * text of the "form:title" element to check how each page is generated and served.
 */
package org.caltarex.faces.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FilenameFilter;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

/**
 * Dynamic faces pages generated from the example's templates.
 */
public class DynamicFacesTest {
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = ExampleServer.start();
    }

    private static String title(WebClient client, String view) throws Exception {
        HtmlPage page = (HtmlPage) client.getPage(base + "faces/dynamic/" + view);
        return page.getElementById("form:title").asText();
    }

    @Test
    public void requestStrategyServesAndKeepsGeneratedPage() throws Exception {
        // Taken before the request, so only files kept from this run pass the filter.
        final long start = System.currentTimeMillis();
        String title = title(new WebClient(), "request.xhtml");
        assertTrue(title, title.matches("Generated page, call \\d+, hello"));
        File[] kept = new File("target/webapp/WEB-INF/generated/dynamic").listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                // Kept files are named "request.xhtml_" plus a millisecond number; that prefix is
                // 14 characters, so the rest is parsed as the number.
                return name.startsWith("request.xhtml_") && Long.parseLong(name.substring(14)) >= start;
            }
        });
        // listFiles returns null when the directory does not exist, hence the null check.
        assertTrue(kept != null && kept.length > 0);
    }

    @Test
    public void sessionStrategyReusesCachedPage() throws Exception {
        WebClient client = new WebClient();
        String first = title(client, "session.xhtml");
        assertTrue(first, first.startsWith("Generated page, call "));
        // One client keeps the session cookie, so a second fetch shows the same call count from
        // the cached page.
        assertEquals(first, title(client, "session.xhtml"));
    }

    @Test
    public void unmappedViewIsNotFound() throws Exception {
        WebClient client = new WebClient();
        client.setThrowExceptionOnFailingStatusCode(false);
        URL url = new URL(base + "faces/dynamic/unmapped.xhtml");
        assertEquals(404, client.getPage(url).getWebResponse().getStatusCode());
    }
}
