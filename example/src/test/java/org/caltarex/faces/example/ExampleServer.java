package org.caltarex.faces.example;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Starts the example web app in embedded Jetty on a free loopback port, once for all tests: at
 * "/" with server state saving and again at "/client" with client state saving.
 */
public class ExampleServer {
    private static Server server;
    private static String baseUrl;

    public static synchronized String start() throws Exception {
        if (server == null) {
            server = new Server();
            ServerConnector connector = new ServerConnector(server);
            connector.setHost("127.0.0.1");
            connector.setPort(0);
            server.addConnector(connector);
            Configuration.ClassList.setServerDefault(server).addBefore(
                    "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
                    "org.eclipse.jetty.annotations.AnnotationConfiguration");
            server.setHandler(new ContextHandlerCollection(webApp("/", "server"), webApp("/client", "client")));
            server.start();
            baseUrl = "http://127.0.0.1:" + connector.getLocalPort() + "/";
            System.setProperty("jsfunit.baseUrl", baseUrl);
        }
        return baseUrl;
    }

    private static WebAppContext webApp(String path, String stateSaving) throws Exception {
        WebAppContext context = new WebAppContext();
        context.setContextPath(path);
        context.setInitParameter("javax.faces.STATE_SAVING_METHOD", stateSaving);
        // target/webapp holds the Ext JS stand-in (copied by the build) and takes the files
        // the app writes (kept generated pages).
        context.setBaseResource(new ResourceCollection(new Resource[] {
                Resource.newResource("src/main/webapp"), Resource.newResource("target/webapp") }));
        context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
                ".*/jsf-impl-[^/]*\\.jar$|.*/jsf-api-[^/]*\\.jar$|.*/[^/]*taglibs[^/]*\\.jar$"
                + "|.*/jstl-[^/]*\\.jar$|.*/caltarex-faces-[^/]*\\.jar$|.*/library/target/classes/?$");
        context.setParentLoaderPriority(true);
        return context;
    }
}
