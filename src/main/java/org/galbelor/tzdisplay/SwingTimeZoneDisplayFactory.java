/*
 * Builds a time zone display by taking the manager bean from a child Spring context, pointing its
 * converter at the requested zone, running its setup and returning its view. The child context is
 * created from a classpath XML file when Spring supplies the parent, so setApplicationContext must
 * run before createTimeZoneDisplay.
 */
package org.galbelor.tzdisplay;

import java.util.TimeZone;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SwingTimeZoneDisplayFactory implements TimeZoneDisplayFactory, ApplicationContextAware {
    private AbstractApplicationContext context;

    public TimeZoneDisplayView createTimeZoneDisplay(TimeZone timeZone) {
        TimeZoneDisplayManager manager = (TimeZoneDisplayManager) context.getBean("timeZoneDisplayManager");
        manager.getConverter().setTimeZone(timeZone);
        // Must follow setTimeZone, because afterConstructed reads the converter's zone to build
        // the name shown in the view.
        manager.afterConstructed();
        return manager.getView();
    }

    public void setApplicationContext(ApplicationContext parentContext) throws BeansException {
        context = new ClassPathXmlApplicationContext(new String[] { "spring-tzdisplay-triad.xml" }, parentContext);
        context.registerShutdownHook();
    }
}
