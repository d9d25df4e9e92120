package org.galbelor.util;

import java.awt.Window;

/**
 * Basic interface for supporting transparency.  This is to support
 * the Java 6 Update 10 style of transparency.
 */
public interface AWTUtilities {
    /**
     * Callers can check this to choose between translucent and plain behaviour at runtime.
     */
    boolean isTranslucencySupported();
    void setWindowOpacity(Window window, float opacity);
    float getWindowOpacity(Window window);

}
