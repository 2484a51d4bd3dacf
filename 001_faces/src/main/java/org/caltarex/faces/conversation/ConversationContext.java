/*
 * Keeps one conversation per HTTP session. The first lookup in a session makes a context with a
 * fresh numeric id and stores it in the session map, and later lookups return that same object and
 * its name-to-value map.
 */
package org.caltarex.faces.conversation;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.faces.context.FacesContext;

/**
 * The current conversation: one per session, kept in the session under its own key.
 */
public class ConversationContext implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String KEY = ConversationContext.class.getName();
    /**
     * Static, so ids run "1", "2", "3" in the order contexts are made, across all sessions.
     */
    private static final AtomicLong counter = new AtomicLong();

    private final String id;
    /**
     * Kept in the session along with this object, so its values must be Serializable for session
     * serialization to succeed.
     */
    private final Map<String, Object> conversationMap = new HashMap<String, Object>();

    private ConversationContext(String id) {
        this.id = id;
    }

    public static ConversationContext getCurrentInstance() {
        Map<String, Object> sessionMap =
            FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
        ConversationContext result = (ConversationContext) sessionMap.get(KEY);
        if (result == null) {
            result = new ConversationContext(String.valueOf(counter.incrementAndGet()));
            sessionMap.put(KEY, result);
        }
        return result;
    }

    public Map<String, Object> getConversationMap() {
        return conversationMap;
    }

    public Object get(String name) {
        return conversationMap.get(name);
    }

    public String getId() {
        return id;
    }
}
