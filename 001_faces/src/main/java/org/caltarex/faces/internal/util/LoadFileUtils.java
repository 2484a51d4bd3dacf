/*
 * Helpers for loading configuration. getClassLoader picks the application associate's class
 * loader, else the thread context loader, else the system loader. getConfigClassesInstance reads
 * class names one per line from a stream, loads each with the given loader and instantiates it
 * through its no-argument constructor. The listed load and instantiation failures are logged as
 * warnings, not thrown, so callers get the instances built before the first failure.
 */
package org.caltarex.faces.internal.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.caltarex.faces.application.ApplicationAssociate;
import org.caltarex.faces.util.LoggerUtil;

/**
 * Utility class for loading configuration files.
 */
public class LoadFileUtils {
    /**
     * Private constructor, since the class only offers static methods.
     */
    private LoadFileUtils(){}
    
    private static final Logger logger = 
        LoggerUtil.getLogger("org.caltarex.faces.config");

    /**
     * get classLoader for loading class from config file.
     * 
     * @return classLoader
     */
    public static ClassLoader getClassLoader() { 
        ApplicationAssociate associate = ApplicationAssociate.getInstance();
        // When an ApplicationAssociate instance exists, its loader is used instead of the
        // thread's.
        if (associate != null) {
            return associate.getClassLoader();
        }

        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // The context loader can be null, so the system class loader is the last fallback.
        if(loader == null) {
            loader = ClassLoader.getSystemClassLoader();
        }
        return loader;
    }

    /**
     * get instance of specific class.
     * 
     * @param <T> instance class
     * @param clazz specific class
     * @param configStream stream listing one class name per line
     * @param loader classloader
     * @return instance list
     */
    public static <T> List<T> getConfigClassesInstance(Class<? extends T> clazz, InputStream configStream, ClassLoader loader){
        List<T> result = new ArrayList<T>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(configStream));
            String className = null;
            while ((className = reader.readLine()) != null) {
                // Surrounding whitespace is dropped and blank lines are skipped, so "  a.B  "
                // loads a.B.
                className = className.trim();
                if (className.length() == 0) {
                    continue;
                }

                // A ClassNotFoundException, InstantiationException or IllegalAccessException here
                // ends the loop, and the instances already added stay in the result.
                Class<?> instClazz = loader.loadClass(className);
                @SuppressWarnings("unchecked")
                T inst = (T) instClazz.newInstance();
                
                result.add(inst);
            }
        } catch (IOException e) {
            logger.log(Level.WARNING, "read config file fails: " + e);
        } catch (ClassNotFoundException e) {
            logger.log(Level.WARNING, "load class fails: " + e);
        } catch (InstantiationException e) {
            logger.log(Level.WARNING, "instantiation fails: " + e);
        } catch (IllegalAccessException e) {
            logger.log(Level.WARNING, "illegal access: " + e);
        } finally {
            // reader is null only if building it threw; closing the BufferedReader also closes
            // configStream.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    logger.log(Level.WARNING, "close stream fails: " + e);
                }
            }
        }
        
        // Empty when the stream lists no class names or the first one fails to load or
        // instantiate.
        return result;
    }
}
