/*
 * Declares reading and writing one float opacity level.
 */
package org.galbelor.opacity.level;

public interface OpacityLevelModel {
    public float getOpacityLevel();
    public void setOpacityLevel(float opacity);
}
