/*
 * Hands out java.util.logging loggers by name through Logger.getLogger.
 */
package org.caltarex.faces.util;

import java.util.logging.Logger;

/**
 * Gives the library's loggers.
 */
public class LoggerUtil {
    private LoggerUtil() {}

    public static Logger getLogger(String name) {
        return Logger.getLogger(name);
    }
}
