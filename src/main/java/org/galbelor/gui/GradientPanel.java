/*
 * Paints the panel background as a vertical gradient, black at the top to gray at the bottom, and
 * caches it in a one-pixel-wide image.
 */
package org.galbelor.gui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class GradientPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private BufferedImage bgImage;
	
	@Override
	protected void paintComponent(Graphics g) {
		// The image is rebuilt only when the height changes; a width change needs no new image
		// because drawImage stretches the single column across the whole panel.
		if(bgImage == null || bgImage.getHeight() != getHeight()) {
			GraphicsConfiguration config = GraphicsEnvironment.
					getLocalGraphicsEnvironment().
					getDefaultScreenDevice().
					getDefaultConfiguration();
			bgImage = config.createCompatibleImage(1, getHeight());
			Graphics2D g2 = bgImage.createGraphics();
			GradientPaint paint = new GradientPaint(
					0, 0, Color.BLACK, 0, bgImage.getHeight(), Color.GRAY);
			g2.setPaint(paint);
			g2.fillRect(0, 0, 1, bgImage.getHeight());
			g2.dispose();
		}
		
		g.drawImage(bgImage, 0, 0, getWidth(), getHeight(), null);
	}
}
