package org.galbelor.util;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

/**
 * Window translucency through the public java.awt opacity API. BasicAWTUtilities loads this class
 * by name.
 */
public class J6u10AWTUtilities implements AWTUtilities {

    public boolean isTranslucencySupported() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT);
    }

    public void setWindowOpacity(Window window, float opacity) {
        window.setOpacity(opacity);
    }

    public float getWindowOpacity(Window window) {
        return window.getOpacity();
    }
}
