package org.caltarex.faces.application.impl;

import org.caltarex.faces.internal.util.DynamicFacesStrategy;

/**
 * The mapping of one dynamic faces view: where its generated page is kept, whether it is also
 * written to the working dir, and the managed bean filling the template context.
 */
public class DynamicFacesConfig {
    private final DynamicFacesStrategy strategy;
    private final boolean keepGenerated;
    private final String templateContextHandlerName;

    public DynamicFacesConfig(DynamicFacesStrategy strategy, boolean keepGenerated,
                              String templateContextHandlerName) {
        this.strategy = strategy;
        this.keepGenerated = keepGenerated;
        this.templateContextHandlerName = templateContextHandlerName;
    }

    public DynamicFacesStrategy getStrategy() {
        return strategy;
    }

    public boolean isKeepGenerated() {
        return keepGenerated;
    }

    public String getTemplateContextHandlerName() {
        return templateContextHandlerName;
    }
}
