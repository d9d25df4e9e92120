package org.galbelor.main;

import javax.swing.SwingUtilities;

import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Main {
	/*
	 * Kept static so the event dispatch thread can look up beans after main returns.
	 */
	private static AbstractApplicationContext context;
	
	public static void main(String[] args) {
		context = new ClassPathXmlApplicationContext("spring-app-core.xml");
		// Closes the Spring context and its singletons when the JVM exits.
		context.registerShutdownHook();
		
		// The frame is fetched and shown on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				MainFrame mainFrame = (MainFrame)context.getBean("mainView");
				mainFrame.setVisible(true);
			}
		});
	}
}
