package org.caltarex.faces.webapp.form;

import javax.faces.webapp.UIComponentELTag;

/**
 * Base of the form field tags; each field tag binds its own attributes.
 */
public abstract class UIFieldTag extends UIComponentELTag {
}
