package org.caltarex.faces.webapp.html;

import javax.faces.webapp.UIComponentELTag;

/**
 * Base of the column tags; each column tag binds its own attributes.
 */
public abstract class ColumnTag extends UIComponentELTag {
}
