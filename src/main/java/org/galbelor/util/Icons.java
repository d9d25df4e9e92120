/*
 * Loads a fixed set of icon images from the classpath under one base folder when constructed, and
 * hands them out through getters. Each icon is looked up through loadIcon, which logs a warning
 * and returns null when the resource is absent, so the single-icon getters may return null. The
 * clock image is loaded at five sizes and kept in a read-only list.
 */
package org.galbelor.util;

import java.awt.Image;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Icons {
    private static final Log logger = LogFactory.getLog(Icons.class);
    /**
     * Prefixed to every path given to loadIcon; the leading slash makes getResource resolve it
     * from the classpath root rather than relative to this class's package.
     */
    public static final String ICON_BASE_PATH = "/icons/nuvola/";

    private final ImageIcon error;
    private final ImageIcon load;
    private final ImageIcon save;
    private final ImageIcon reload;
    private final ImageIcon exit;
    private final ImageIcon top;
    private final ImageIcon translucent;
    private final ImageIcon settings;
    private final ImageIcon help;
    private final ImageIcon calc;
    private final ImageIcon remove;
    private final ImageIcon apply;
    private final ImageIcon ok;
    private final ImageIcon cancel;

    private final List<Image> clocks;

    public Icons() {
        error =  loadIcon("16x16/actions/no.png");
        load = loadIcon("16x16/actions/fileopen.png");
        save = loadIcon("16x16/actions/filesave.png");
        reload = loadIcon("16x16/actions/reload.png");
        exit = loadIcon("16x16/actions/exit.png");
        top = loadIcon("16x16/actions/top.png");
        translucent = loadIcon("16x16/actions/view_text.png");
        settings = loadIcon("16x16/actions/misc.png");
        help = loadIcon("16x16/actions/help.png");

        calc = loadIcon("22x22/apps/kcalc.png");

        remove = loadIcon("16x16/actions/cancel.png");
        apply = loadIcon("16x16/actions/button_ok.png");
        // ok and cancel share the same ImageIcon instances as apply and remove rather than loading
        // separate images.
        ok = apply;
        cancel = remove;

        // Sizes are added smallest first, from 16x16 to 64x64, and the list is wrapped
        // unmodifiable so callers of getClocks cannot change it.
        List<Image> clockImages = new ArrayList<Image>();
        clockImages.add(loadIcon("16x16/apps/clock.png").getImage());
        clockImages.add(loadIcon("22x22/apps/clock.png").getImage());
        clockImages.add(loadIcon("32x32/apps/clock.png").getImage());
        clockImages.add(loadIcon("48x48/apps/clock.png").getImage());
        clockImages.add(loadIcon("64x64/apps/clock.png").getImage());
        clocks = Collections.unmodifiableList(clockImages);
    }


    /**
     * Static, so other code can load more images under the same base path without an Icons
     * instance; for example "16x16/actions/help.png" resolves to
     * "/icons/nuvola/16x16/actions/help.png".
     */
    public static ImageIcon loadIcon(String path) {
        String fullPath = ICON_BASE_PATH + path;
        logger.debug("Loading icon: [" + fullPath + "]");
        URL url = Icons.class.getResource(fullPath);
        // getResource gives null for a missing resource, and that null is passed on to the caller,
        // who must handle it.
        if (url != null) {
            return new ImageIcon(url);
        }
        logger.warn("Unable to find icon: [" + fullPath + "]");
        return null;
    }

    public ImageIcon getError() {
        return error;
    }

    public ImageIcon getLoad() {
        return load;
    }

    public ImageIcon getSave() {
        return save;
    }

    public ImageIcon getReload() {
        return reload;
    }

    public ImageIcon getExit() {
        return exit;
    }

    public ImageIcon getTop() {
        return top;
    }

    public ImageIcon getTranslucent() {
        return translucent;
    }

    public ImageIcon getSettings() {
        return settings;
    }

    public ImageIcon getHelp() {
        return help;
    }

    public ImageIcon getCalc() {
        return calc;
    }

    public ImageIcon getRemove() {
        return remove;
    }

    public ImageIcon getApply() {
        return apply;
    }

    public ImageIcon getOk() {
        return ok;
    }

    public ImageIcon getCancel() {
        return cancel;
    }

    /**
     * Returns the same read-only list built in the constructor on every call, not a copy.
     */
    public List<Image> getClocks() {
        return clocks;
    }
}
