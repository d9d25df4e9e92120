/*
 * Decides once, at construction, whether window translucency can be used, and forwards opacity
 * calls to a helper loaded by reflection only when it can. The constructor checks the running JRE
 * version and vendor, then tries to create the helper class by name and caches the helper's own
 * support answer. Every later call reads that cached flag, so when translucency is unsupported,
 * setting opacity does nothing and reading it gives full opacity.
 */
package org.galbelor.util;

import java.awt.Window;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BasicAWTUtilities implements AWTUtilities {
    private final Log logger = LogFactory.getLog(getClass());

    private final boolean translucencySupported;
    private final AWTUtilities delegate;

    public BasicAWTUtilities() {
        // The helper is loaded only after the version check passes, so an older runtime never
        // tries to create it.
        if (isCompatibleJre()) {
            logger.debug("Attempting to load the Java 6 Update 10 Translucency Suport Class.");
            delegate = createJ6u10AWTUtilities();
            if (delegate != null) {
                translucencySupported = delegate.isTranslucencySupported();
            } else {
                translucencySupported = false;
            }
        } else {
            delegate = null;
            translucencySupported = false;
        }
        if (translucencySupported) {
            logger.info("Translucency is supported.");
        } else {
            logger.info("Translucency is NOT supported.");
        }
    }

    private boolean isCompatibleJre() {
        try {
            String jVersion = System.getProperty("java.version");
            String vendor = System.getProperty("java.vendor.url");
            logger.info("Java Version: " + jVersion + " " + vendor);
            // Splits on dots and underscores: "1.6.0_10" gives tokens 1, 6, 0, 10, so major is
            // parseInt("16") = 16 and updateRev is 10, which passes; "1.6.0_07" gives 7 and fails.
            // Fewer than two tokens or non-numeric parts land in the catch blocks and give false.
            String[] tokens = jVersion.split("[\\._]");
            int major = Integer.parseInt(tokens[0] + tokens[1]);
            int updateRev = Integer.parseInt(tokens[tokens.length - 1]);
            logger.debug("Major: [" + major + "] Update Rev: [" + updateRev + "]");
            return (vendor.equals("http://java.sun.com/") && ((major > 16) || ((major == 16) && (updateRev >= 10))));
        } catch (ArrayIndexOutOfBoundsException e) {
            logger.warn("Unable to determine JRE.  Translucency is disabled.", e);
        } catch (NumberFormatException e) {
            logger.warn("Unable to determine JRE.  Translucency is disabled.", e);
        }
        return false;
    }

    private AWTUtilities createJ6u10AWTUtilities() {
        try {
            Class<?> clazz = Class.forName("org.galbelor.util.J6u10AWTUtilities");
            // Loading by name keeps the helper out of this class's direct references; any load or
            // creation failure, including UnsupportedClassVersionError, is logged and gives null,
            // which the constructor treats as unsupported.
            return (AWTUtilities) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            logger.warn("Unable to load translucent support class.  Translucent behavior is disabled.", e);
        } catch (InstantiationException e) {
            logger.warn("Unable to load translucent support class.  Translucent behavior is disabled.", e);
        } catch (IllegalAccessException e) {
            logger.warn("Unable to load translucent support class.  Translucent behavior is disabled.", e);
        } catch (UnsupportedClassVersionError e) {
            logger.warn("Unable to load translucent support class.  Translucent behavior is disabled.", e);
        }
        return null;
    }

    public boolean isTranslucencySupported() {
        return translucencySupported;
    }

    public void setWindowOpacity(Window window, float opacity) {
        if (translucencySupported) {
            // The flag is true only when a delegate was created, so delegate is not null here.
            delegate.setWindowOpacity(window, opacity);
        }
    }

    public float getWindowOpacity(Window window) {
        if (translucencySupported) {
            return delegate.getWindowOpacity(window);
        }
        // if not supported, so still return a sane default
        return 1.0f;
    }
}
