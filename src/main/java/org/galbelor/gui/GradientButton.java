package org.galbelor.gui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;

public class GradientButton extends JButton {
	private static final long serialVersionUID = 1L;
	private final GradientPanel background = new GradientPanel();
	
	public GradientButton(String text) {
		super(text);
		// The gradient takes the place of the look and feel's fill, so the text is white as on
		// the panels.
		setContentAreaFilled(false);
		setForeground(Color.WHITE);
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		// The panel paints the same gradient at this button's size; text and icon go on top.
		background.setSize(getSize());
		background.paintComponent(g);
		super.paintComponent(g);
	}
}
