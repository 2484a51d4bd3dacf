/*
 * Adapts FreeMarker to the library's TemplateFactory and Template types. One Configuration per
 * factory holds the settings and template directory. Each getTemplate call wraps the loaded
 * FreeMarker template in a Template whose merge writes the output to a stream.
 */
package org.caltarex.faces.template.impl;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;

import javax.faces.FacesException;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;

import org.caltarex.faces.template.api.Template;
import org.caltarex.faces.template.api.TemplateContext;
import org.caltarex.faces.template.api.TemplateFactory;

/**
 * The default template factory, backed by FreeMarker. Only ${...} is interpolated, so the
 * pages' #{...} expressions pass through; templates are read and written as UTF-8.
 */
public class FreeMarkerTemplateFactory implements TemplateFactory {
    private final Configuration configuration = new Configuration(Configuration.VERSION_2_3_35);

    public FreeMarkerTemplateFactory() {
        configuration.setInterpolationSyntax(Configuration.DOLLAR_INTERPOLATION_SYNTAX);
        configuration.setDefaultEncoding("UTF-8");
    }

    /**
     * Applies each param as a FreeMarker setting.
     */
    public FreeMarkerTemplateFactory(Map<String, String> settings) throws TemplateException {
        // Defaults go first so the params can override them; for example, a "default_encoding"
        // entry replaces UTF-8. An unknown name or bad value throws TemplateException, which
        // FactoryFinder turns into a FacesException.
        this();
        for (Map.Entry<String, String> e : settings.entrySet())
            configuration.setSetting(e.getKey(), e.getValue());
    }

    public void setTemplateHome(String realDir) {
        try {
            configuration.setDirectoryForTemplateLoading(new File(realDir));
        } catch (IOException e) {
            // Wraps the checked IOException, such as for a missing directory, to fit the
            // interface.
            throw new FacesException(e);
        }
    }

    public Template getTemplate(String path) {
        final freemarker.template.Template template;
        try {
            template = configuration.getTemplate(path);
        } catch (IOException e) {
            throw new FacesException(e);
        }
        return new Template() {
            public TemplateContext createContext() {
                return new TemplateContext();
            }

            public void merge(TemplateContext context, OutputStream out) throws IOException {
                Writer writer = new OutputStreamWriter(out, "UTF-8");
                try {
                    template.process(context, writer);
                } catch (TemplateException e) {
                    // Template errors become IOExceptions, the only checked type merge may throw.
                    throw new IOException(e);
                }
                // Flushes the writer's buffered chars to out but leaves out open for the caller.
                writer.flush();
            }
        };
    }
}
