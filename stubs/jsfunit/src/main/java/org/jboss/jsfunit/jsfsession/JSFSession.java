// Stand-in for JBoss JSFUnit, written for this project: only what the 003 handlers use.
package org.jboss.jsfunit.jsfsession;

import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.UUID;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.util.Cookie;

import org.jboss.jsfunit.framework.WebConversationFactory;

/**
 * A browser session on the running application. The application's base URL is the system
 * property "jsfunit.baseUrl" (default http://127.0.0.1:8080/).
 */
public class JSFSession {
    private JSFClientSession client;
    private JSFServerSession server;

    /** Opens initialPage (a path below the base URL) in a new HtmlUnit client. */
    public JSFSession(String initialPage) throws IOException {
        String base = System.getProperty("jsfunit.baseUrl", "http://127.0.0.1:8080/");
        URL url = new URL(new URL(base.endsWith("/") ? base : base + "/"),
                initialPage.startsWith("/") ? initialPage.substring(1) : initialPage);
        String id = UUID.randomUUID().toString();
        WebClient webClient = new WebClient();
        webClient.getCookieManager().addCookie(new Cookie(url.getHost(),
                WebConversationFactory.JSF_UNIT_CONVERSATION_FLAG, id, "/", (Date) null, false));
        webClient.getPage(url);
        client = new JSFClientSession(webClient);
        server = new JSFServerSession(id);
    }

    public JSFClientSession getJSFClientSession() {
        return client;
    }

    public JSFServerSession getJSFServerSession() {
        return server;
    }
}
