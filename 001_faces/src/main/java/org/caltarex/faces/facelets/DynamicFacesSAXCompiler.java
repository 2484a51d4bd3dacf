package org.caltarex.faces.facelets;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import javax.el.ELException;
import javax.faces.FacesException;

import com.sun.facelets.FaceletException;
import com.sun.facelets.FaceletHandler;
import com.sun.facelets.compiler.SAXCompiler;

/**
 * A SAXCompiler that also compiles a page held in memory.
 */
public class DynamicFacesSAXCompiler extends SAXCompiler {
    /**
     * Compiles content as the page alias, reading it through a URL over the bytes.
     */
    public FaceletHandler compile(final byte[] content, String alias)
        throws IOException, FaceletException, ELException, FacesException
    {
        URL url = new URL(null, "dynamicfaces:" + alias, new URLStreamHandler() {
            protected URLConnection openConnection(URL u) {
                return new URLConnection(u) {
                    public void connect() {
                    }

                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(content);
                    }
                };
            }
        });
        return compile(url, alias);
    }
}
