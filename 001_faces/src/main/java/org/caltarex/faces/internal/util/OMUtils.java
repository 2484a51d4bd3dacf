package org.caltarex.faces.internal.util;

import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.caltarex.faces.application.impl.DynamicViewMapper;

/**
 * Dynamic faces settings of the web app.
 */
public class OMUtils {
    /** Context param: the dynamic faces source suffix, e.g. ".dfaces"; unset = feature off. */
    public static final String DYNAMIC_FACES_SUFFIX = "org.caltarex.faces.DYNAMIC_FACES_SUFFIX";

    private static final String VIEW_MAPPER = DynamicViewMapper.class.getName();

    private OMUtils() {}

    /**
     * Returns the web app's view mapper, read on first use and kept in the application scope.
     */
    public static DynamicViewMapper getDynamicViewMapper() {
        ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
        Map<String, Object> applicationMap = externalContext.getApplicationMap();
        synchronized (OMUtils.class) {
            DynamicViewMapper mapper = (DynamicViewMapper) applicationMap.get(VIEW_MAPPER);
            if (mapper == null) {
                mapper = new DynamicViewMapper(externalContext);
                applicationMap.put(VIEW_MAPPER, mapper);
            }
            return mapper;
        }
    }

    public static String getDynamicfacesDefaultSuffix(FacesContext context) {
        return context.getExternalContext().getInitParameter(DYNAMIC_FACES_SUFFIX);
    }
}
