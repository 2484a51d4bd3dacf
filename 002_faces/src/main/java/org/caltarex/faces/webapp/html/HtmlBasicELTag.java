package org.caltarex.faces.webapp.html;

import javax.faces.webapp.UIComponentELTag;

/**
 * Base of the library's component tags: id, binding and rendered come from UIComponentELTag.
 */
public abstract class HtmlBasicELTag extends UIComponentELTag {
}
