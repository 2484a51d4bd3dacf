package org.caltarex.faces.internal.util;

import java.util.HashMap;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

/**
 * Template settings of the web app, read once from its context params.
 */
public class TemplateEngine {
    /** Context param: dir (in the web app) where kept generated pages go. */
    public static final String WORKING_DIR = "org.caltarex.faces.TEMPLATE_WORKING_DIR";
    /** Context param: class name of a TemplateFactory with a (Map) constructor. */
    public static final String TEMPLATE_FACTORY = "org.caltarex.faces.TEMPLATE_FACTORY";
    /** Prefix of the context params passed (without it) to the template factory. */
    public static final String PARAM_PREFIX = "org.caltarex.faces.template.";

    private final String workingDir;
    private final String templateName;
    private final Map<String, String> params = new HashMap<String, String>();

    private TemplateEngine(ExternalContext externalContext) {
        workingDir = externalContext.getInitParameter(WORKING_DIR);
        templateName = externalContext.getInitParameter(TEMPLATE_FACTORY);
        Map<?, ?> initParams = externalContext.getInitParameterMap();
        for (Map.Entry<?, ?> e : initParams.entrySet()) {
            String name = (String) e.getKey();
            if (name.startsWith(PARAM_PREFIX))
                params.put(name.substring(PARAM_PREFIX.length()), (String) e.getValue());
        }
    }

    /**
     * Returns the web app's engine, read on first use and kept in the application scope.
     */
    public static TemplateEngine getInstance() {
        ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
        Map<String, Object> applicationMap = externalContext.getApplicationMap();
        synchronized (TemplateEngine.class) {
            TemplateEngine engine = (TemplateEngine) applicationMap.get(TemplateEngine.class.getName());
            if (engine == null) {
                engine = new TemplateEngine(externalContext);
                applicationMap.put(TemplateEngine.class.getName(), engine);
            }
            return engine;
        }
    }

    public String getWorkingDir() {
        return workingDir;
    }

    public String getTemplateName() {
        return templateName;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
