/*
 * Coordinates one time zone display. Listeners created in the constructor send model property
 * changes to the view, text typed in the view to validation, and button clicks to conversion or
 * closing. The converter holds the zone and pattern used both to format the model's date and to
 * parse typed text. Once the zone is set, afterConstructed must be called to fill in the zone name
 * and the formatted date. Closing removes the view and detaches every listener this class
 * registered, and the base class's listeners through unregisterListeners.
 */
package org.galbelor.tzdisplay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

import org.galbelor.AbstractManager;
import org.galbelor.Converter;
import org.galbelor.menu.MenuView;

public class TimeZoneDisplayManager extends AbstractManager {
    private final TimeZoneDisplayModel model;
    private final TimeZoneDisplayView view;
    private final Converter converter;
    /**
     * The listener instances are kept in fields so that closing can remove the same objects it
     * added.
     */
    private ActionListener convertListener;
    private ActionListener closeListener;
    private PropertyChangeListener modelChangeListener;
    private PropertyChangeListener viewChangeListener;


    public TimeZoneDisplayManager(TimeZoneDisplayModel model, TimeZoneDisplayView view, MenuView menuView, Converter converter) {
        super(menuView);
        this.model = model;
        this.view = view;
        this.converter = converter;
        registerListeners();
    }

    public void afterConstructed() {
        TimeZone timeZone = converter.getTimeZone();
        // For the zone "America/New_York" this gives "EST (America/New_York)"; the false argument
        // picks the standard-time short name, never the daylight one.
        String timeZoneName = timeZone.getDisplayName(false, TimeZone.SHORT) + " (" + timeZone.getID() + ')';
        view.setTimeZoneName(timeZoneName);
        // Reuses the pattern handler to push the model's pattern into the converter and then
        // render the current date, so formatting never runs without a pattern.
        whenDatePatternChanged(model.getPattern());
    }

    // User Actions
    private void whenConvertButtonClicked() {
        try {
            // Parses the field text using the converter's zone and pattern. If the model reports
            // the new date as a PROP_DATE event, the field is reformatted through
            // whenDateTimeChanged.
            Date utc = converter.convertFrom(view.getDateTime());
            model.setDate(utc);
        } catch (ParseException e) {
            view.showError("Invalid Date/Time");
        }
    }

    @Override
    protected void whenLoadClicked() {
        // Menu load actions close this display rather than keeping it open with stale state.
        whenCloseButtonClicked();
    }

    @Override
    protected void whenLoadDefaultsClicked() {
        whenCloseButtonClicked();
    }

    private void whenCloseButtonClicked() {
        // The panel is removed first, then every listener is detached, so no later event reaches
        // this manager.
        view.close();
        view.removeCloseListener(closeListener);
        view.removeConvertListener(convertListener);
        view.removePropertyChangeListener(viewChangeListener);
        model.removePropertyChangeListener(modelChangeListener);
        unregisterListeners();
    }

    // Model State Changes
    private void whenDateTimeChanged(Date newDate) {
        view.clearError();
        // A null date is shown as an empty field and is not formatted.
        String dateString = newDate == null ? "" : converter.convertTo(newDate);
        // In the panel, setting the text fires PROP_DATE_TIME, so the formatted text is checked
        // again by whenUserTypesNewDateTime, which can re-enable Convert.
        view.setDateTime(dateString);
    }

    private void whenDatePatternChanged(String newPattern) {
        // The pattern must be set before the current date is reformatted, or the old pattern would
        // be used.
        converter.setPattern(newPattern);
        whenDateTimeChanged(model.getDate());
    }

    // View State Changes
    private void whenUserTypesNewDateTime(String dateTime) {
        try {
            // The parsed value is discarded. The call only checks the text, and the outcome
            // decides the error label and the Convert button.
            converter.convertFrom(dateTime);
            view.clearError();
            view.setConvertEnabled(true);
        } catch (ParseException e) {
            view.showError("Invalid Date/Time");
            view.setConvertEnabled(false);
        }

    }

    private void registerListeners() {
        modelChangeListener = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                // The two checks are separate ifs, and an event name matches at most one of them.
                if (TimeZoneDisplayModel.PROP_DATE.equals(event.getPropertyName()))
                    whenDateTimeChanged((Date) event.getNewValue());
                if (TimeZoneDisplayModel.PROP_PATTERN.equals(event.getPropertyName()))
                    whenDatePatternChanged((String) event.getNewValue());
            }
        };
        model.addPropertyChangeListener(modelChangeListener);

        convertListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                whenConvertButtonClicked();
            }
        };
        view.addConvertListener(convertListener);

        closeListener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                whenCloseButtonClicked();
            }
        };
        view.addCloseListener(closeListener);

        viewChangeListener = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                // Only dateTime events are handled; other view properties are ignored.
                if (TimeZoneDisplayView.PROP_DATE_TIME.equals(event.getPropertyName())) {
                    whenUserTypesNewDateTime((String) event.getNewValue());
                }
            }
        };

        view.addPropertyChangeListener(viewChangeListener);

    }

    public TimeZoneDisplayModel getModel() {
        return model;
    }

    public TimeZoneDisplayView getView() {
        return view;
    }

    public Converter getConverter() {
        return converter;
    }
}
