package org.galbelor.tzgroup;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.layout.GroupLayout;
import org.galbelor.gui.GradientButton;
import org.galbelor.tzdisplay.TimeZoneDisplayPanel;
import org.galbelor.tzdisplay.TimeZoneDisplayView;
import org.galbelor.util.Icons;

/**
 * View for a group of TimeZones.  Contains a panel where TimeZone IDs
 * can be entered, and a panel with a scroll bar for viewing multiple
 * currently used TimeZones.
 */
public class TimeZoneGroupPanel extends JPanel
                                implements TimeZoneGroupView {

   /** UID. */
   private static final long serialVersionUID = -6682431070458972391L;

   /** Logger. */
   private final Log logger = LogFactory.getLog(getClass());

   /** Error label.  Hidden unless there's an error to be displayed. */
   private JLabel errorLabel;

   /** Label for the Add panel. */
   private JLabel addLabel;

   /** TextField where new TimeZone IDs can be entered. */
   private JTextField timeZoneIdField;

   /** Button to add new TimeZone IDs to the group. */
   private JButton addButton;

   /** The panel with the add components. */
   private JPanel addPanel;

   /** Panel where the TimeZoneDisplays are shown. */
   private JPanel displayPane;

   /** Provider for the application's icons. */
   private final Icons icons;

   /**
    * Creates a TimeZoneGroupPanel.
    * @param aIcons provider of the application's icons
    */
   public TimeZoneGroupPanel(final Icons aIcons) {
      icons = aIcons;
      setOpaque(false);
      createComponents();
      layoutComponents();
   }

   private void createComponents() {
      // Create the error label.
      errorLabel = new JLabel(" ");
      errorLabel.setIcon(icons.getError());
      errorLabel.setForeground(Color.RED);
      errorLabel.setVisible(false);

      // Create the TimeZone ID textfield.
      timeZoneIdField = new JTextField(15);
      // Pinning the maximum to the preferred 15-column width stops GroupLayout from stretching the
      // field.
      timeZoneIdField.setMaximumSize(timeZoneIdField.getPreferredSize());

      // Fire PropertyChangeEvents for changes in the Time Zone ID input field.
      timeZoneIdField.getDocument().addDocumentListener(new DocumentListener() {
         // A plain text field reports only attribute changes here, and the ID text does not
         // change.
         public void changedUpdate(final DocumentEvent event) {
            // Nothing to do.
         }
         public void insertUpdate(final DocumentEvent event) {
            final Document doc = event.getDocument();
            try {
               // With a null old value the event is always delivered, even when the text is
               // unchanged.
               firePropertyChange(PROP_TIME_ZONE_ID, null, doc.getText(0, doc.getLength()));
            } catch (BadLocationException e) {
              // The offsets 0 to getLength() lie within the document.
              throw new RuntimeException(e.getMessage(), e);
            }
         }
         public void removeUpdate(final DocumentEvent event) {
            final Document doc = event.getDocument();
            try {
               firePropertyChange(PROP_TIME_ZONE_ID, null, doc.getText(0, doc.getLength()));
            } catch (BadLocationException e) {
              throw new RuntimeException(e.getMessage(), e);
            }
         }
      });

      // Create the Time Zone ID label.
      addLabel = new JLabel("Add Time Zone:");
      addLabel.setLabelFor(timeZoneIdField);
      addLabel.setForeground(Color.WHITE);
      addLabel.setVisible(true);

      // Create the add button.
      addButton = new GradientButton("Add");
      addButton.setIcon(icons.getApply());

      // Create the panel with the add components.
      addPanel = new JPanel();
      addPanel.setOpaque(false);

      // Create the panel where the time zone display panels will be added.
      displayPane = new JPanel();
      // A throwaway display panel is created only to measure it. The minimum height fits five
      // displays: a 300x60 panel gives 300x300.
      final Dimension singlePanelSize = new TimeZoneDisplayPanel(icons).getPreferredSize();
      displayPane.setMinimumSize(new Dimension(singlePanelSize.width, singlePanelSize.height * 5));
      displayPane.setOpaque(false);
   }

   private void layoutComponents() {

      // Vertical BoxLayout for the time zone panes.
      displayPane.setLayout(new BoxLayout(displayPane, BoxLayout.PAGE_AXIS));

      // Scroll pane so we can view all time zones.
      final JScrollPane scrollPane = new JScrollPane(displayPane,
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      // Both the scroll pane and its viewport must be non-opaque for this panel's background to
      // show through.
      scrollPane.setOpaque(false);
      scrollPane.getViewport().setOpaque(false);
      // This must run after createComponents has set the display pane's minimum size, because that
      // size is read here.
      calcMinSize(scrollPane);

      // Layout the Label, TextField and button.
      final GroupLayout layout = new GroupLayout(addPanel);
      addPanel.setLayout(layout);
      layout.setAutocreateGaps(true);
      // Only visible components take space, so the error label and the Add label share one row.
      layout.setHonorsVisibility(true);

      // Group horizontally.
      layout.setHorizontalGroup(layout.createParallelGroup()
            .add(errorLabel)
            .add(addLabel)
            .add(layout.createSequentialGroup()
                  .add(timeZoneIdField)
                  .add(addButton)));

      // Group vertically.
      layout.setVerticalGroup(layout.createSequentialGroup()
            .add(errorLabel)
            .add(addLabel)
            .add(layout.createParallelGroup(GroupLayout.BASELINE)
                  .add(timeZoneIdField)
                  .add(addButton)));

      // Layout the display panel.
      final GroupLayout thisLayout = new GroupLayout(this);
      // Only the scroll pane goes into this panel. The add panel is placed elsewhere through
      // getAddPanel.
      setLayout(thisLayout);

      // Group horizontally.
      thisLayout.setHorizontalGroup(
         thisLayout.createSequentialGroup()
         .add(scrollPane));

      // Group vertically.
      thisLayout.setVerticalGroup(
         thisLayout.createParallelGroup()
         .add(scrollPane));
   }

   /**
    * Gets the panel with the components for adding more TimeZones.
    * @return the panel with the add components
    */
   public JPanel getAddPanel() {
      return addPanel;
   }

   /**
    * Sets the minimum size of the scrollpane so that the display pane's
    * minimum size fits next to the vertical scroll bar and the insets.
    * @param scrollPane the scrollpane
    */
   private void calcMinSize(final JScrollPane scrollPane) {
      logger.debug("Vertical scroll bar size: " + scrollPane.getVerticalScrollBar().getPreferredSize());
      // Width is the display minimum plus the scroll bar plus the left and right insets. Example:
      // 300 + 15 + 2 = 317. Height adds a fixed 30, so 300 becomes 330.
      final Dimension minSize = displayPane.getMinimumSize();
      final Dimension vertBar = scrollPane.getVerticalScrollBar().getPreferredSize();
      int vbWidth = 0;
      // A scroll pane can have no viewport border, and then it adds nothing.
      if (scrollPane.getViewportBorder() != null) {
         final Insets inner = scrollPane.getViewportBorder().getBorderInsets(scrollPane.getViewport());
         logger.debug("Viewport border insets: " + inner);
         vbWidth += inner.left + inner.right;
      }
      final Insets outer = scrollPane.getInsets();
      logger.debug("Outer insets: " + outer);
      vbWidth += outer.right + outer.left;
      final Dimension scrollPaneMinSize = new Dimension(
            minSize.width + vertBar.width + vbWidth,
            minSize.height + 30);
      logger.debug("Calculated minimum size: " + scrollPaneMinSize);
      scrollPane.setMinimumSize(scrollPaneMinSize);
   }

   /**
    {@inheritDoc}
    */
   public void showError(final String message) {
      // The error takes the Add label's row, so the layout height stays the same.
      errorLabel.setVisible(true);
      errorLabel.setText(message);
      addLabel.setVisible(false);
   }

   /**
    {@inheritDoc}
    */
   public void clearError() {
      errorLabel.setVisible(false);
      // Restores the single space the label was created with.
      errorLabel.setText(" ");
      addLabel.setVisible(true);
   }

   /**
    {@inheritDoc}
    */
   public String getTimeZoneId() {
      return timeZoneIdField.getText();
   }

   /**
    {@inheritDoc}
    */
   public void setTimeZoneId(final String id) {
      timeZoneIdField.setText(id);
   }

   /**
    {@inheritDoc}
    */
   public boolean isAddButtonEnabled() {
      return addButton.isEnabled();
   }

   /**
    {@inheritDoc}
    */
   public void setAddButtonEnabled(final boolean enabled) {
      addButton.setEnabled(enabled);
   }

   /**
    {@inheritDoc}
    */
   public void addActionListener(final ActionListener listener) {
      addButton.addActionListener(listener);
   }

   /**
    {@inheritDoc}
    */
   public void removeActionListener(final ActionListener listener) {
      addButton.removeActionListener(listener);
   }

   /**
    {@inheritDoc}
    */
   public void addTimeZoneDisplay(final TimeZoneDisplayView tzDisplayView) {
      // Views that are not Components are ignored.
      if ((tzDisplayView instanceof Component) && (displayPane != null)) {
         displayPane.add((Component) tzDisplayView);
         // Both calls are needed because displays are added after the panel may already be on
         // screen.
         displayPane.revalidate();
         displayPane.repaint();
      }
   }

   /**
    {@inheritDoc}
    */
   public void addTimeZoneRemoveListener(final TimeZoneRemoveListener listener) {
      // Each call wraps the listener in a new adapter.
      displayPane.addContainerListener(new ContainerListenerAdapter(listener));
   }

   /**
    {@inheritDoc}
    */
   public void removeTimeZoneRemoveListener(final TimeZoneRemoveListener listener) {
      final ContainerListenerAdapter adapter = new ContainerListenerAdapter(listener);
      // The pane removes only the identical instance, so the registered adapter that equals
      // this one is looked up.
      for (final ContainerListener registered : displayPane.getContainerListeners()) {
         if (adapter.equals(registered)) {
            displayPane.removeContainerListener(registered);
            return;
         }
      }
   }

   /**
    * Turns container removal events on the display pane into TimeZoneRemoveListener calls.
    */
   private static class ContainerListenerAdapter extends ContainerAdapter {
      private final TimeZoneRemoveListener listener;
      public ContainerListenerAdapter(final TimeZoneRemoveListener aListener) {
         listener = aListener;
      }
      @Override
      public void componentRemoved(final ContainerEvent event) {
         final Component removed = event.getChild();
         // Only removed children that are TimeZoneDisplayViews are reported, whatever removed
         // them.
         if (removed instanceof TimeZoneDisplayView) {
            listener.timeZoneRemoved((TimeZoneDisplayView) removed);
         }
      }
      @Override
      public boolean equals(final Object obj) {
         // Two adapters are equal when they wrap the same listener instance.
         if (obj instanceof ContainerListenerAdapter) {
            final ContainerListenerAdapter adapter = (ContainerListenerAdapter) obj;
            return (adapter.listener == this.listener);
         }
         return false;
      }
   }
}
