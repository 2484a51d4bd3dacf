package org.caltarex.faces.webapp.html.inner;

import javax.faces.webapp.UIComponentELTag;

/**
 * Base of the command-like tags; each binds its own attributes.
 */
public abstract class CommandTag extends UIComponentELTag {
}
