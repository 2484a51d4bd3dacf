// Stand-in for JBoss JSFUnit, written for this project: only what the 003 handlers use.
package org.jboss.jsfunit.framework;

/** Names the cookie by which a JSFUnit client marks its requests. */
public class WebConversationFactory {
    /** Cookie name; its value identifies one JSFSession. */
    public static final String JSF_UNIT_CONVERSATION_FLAG = "JSFUnitConversation";
}
