package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The JFW wrapper for a JCheckBox. CZFWCheckBox will present itself as a
 * CheckBox when edit mode is enabled, or a value text field when read-only mode
 * is enabled. Attribute listeners are also supported and are handed on to the
 * value text field when it is created. Use setReadOnly(boolean value) to
 * switch between modes and isReadOnly() to access the read-only state.
 * <p>
 * The checkbox has two states: selected and unselected. A boolean
 * representation of the state is stored by the checkbox, but it knows nothing
 * about the semantic meaning of the checkbox. Therefore it makes sense to also
 * store the values for the two states. The values have two purposes, one for
 * display and the other for recording what the checkbox represents.
 * <p>
 * There are two sets of methods for working with the text and values of the
 * checkbox.
 * <p>
 * Display methods
 * <ul>
 * <li>getSelectedText() - returns the display text</li>
 * <li>setTextAsSelected(String text) - set checkbox based on display text</li>
 * </ul>
 * Value Methods
 * <ul>
 * <li>getSelectedValue() - returns the value</li>
 * <li>setValueAsSelected(String value) - set checkbox based on the value</li>
 * </ul>
 **/
public class CZFWCheckBox extends JPanel implements CZFWComponentIfc {
    /**
     * Constructor to set the values and text of the two states of the checkbox.
     * 
     * @param selectValue
     *            The value for when the value of the checkbox is selected
     * @param clearValue
     *            The value for when the value of the checkbox is not selected
     * @param selectText
     *            The text to display when the value of the checkbox is selected
     * @param clearText
     *            The text to display when the value of the checkbox is not
     *            selected
     */
    public CZFWCheckBox(String selectValue, String clearValue, String selectText, String clearText) {
        // Lay out the components horizontally.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        // Store the values and texts
        this.selectValue = selectValue;
        this.clearValue = clearValue;

        // A null text falls back to the resource-bundle default; the values have no such fallback
        // and may stay null.
        if (selectText == null) {
            selectText = ENABLED;
        }

        if (clearText == null) {
            clearText = DISABLED;
        }

        this.selectText = selectText;
        this.clearText = clearText;


        // Set up the vector for the cloning listeners
        clonedListeners = new Vector();

        // Set up the property change listeners
        attrChangeListeners = new Vector();

        // Create the checkbox and map the text to it
        checkBox = new JCheckBox(selectText);
        // Only the checkbox is added here; the enum text field is created lazily by
        // setReadOnly(true).
        add(checkBox);

        // Add the listener that will get triggered every time the state of the
        // checkbox changes.
        checkBox.addItemListener(new SelectionListener());

    }

    /**
     * Constructor to set the values and text of the two states of the checkbox.
     * <p>
     * Take the values of the checkbox in integer form and convert them to
     * strings and then call the string versions of the constuctor. Please refer
     * to {@link #CZFWCheckBox(String, String, String, String) -
     * CZFWCheckBox(String value,String text,String text1,String text2)}.
     * 
     * @param selectValue
     *            The value for when the value of the checkbox is selected
     * @param clearValue
     *            The value for when the value of the checkbox is not selected
     * @param selectText
     *            The text to display when the value of the checkbox is selected
     * @param clearText
     *            The text to display when the value of the checkbox is not
     *            selected
     */
    public CZFWCheckBox(int selectValue, int clearValue, String selectText, String clearText) {
        // String concatenation turns the ints into their decimal form, so 1 and 2 become "1" and
        // "2".
        this(selectValue + "", clearValue + "", selectText, clearText);
    }

    /**
     * Constructor to set the values of the two states of the checkbox.
     * <p>
     * Take the values of the checkbox in integer form and convert them to
     * strings and then call the string versions of the constuctor. Use the
     * default texts. Please refer to {@link #CZFWCheckBox(String, String, String, String) -
     * CZFWCheckBox(String value,String text,String text1,String text2)}.
     * 
     * @param selectValue
     *            The value for when the value of the checkbox is selected
     * @param clearValue
     *            The value for when the value of the checkbox is not selected
     */
    public CZFWCheckBox(int selectValue, int clearValue) {
        this(selectValue + "", clearValue + "");
    }

    /**
     * Constructor that assign default values of "1" for a selected value and
     * "2" for a cleared value and default text. Please refer to
     * {@link #CZFWCheckBox(int, int) -
     * CZFWCheckBox(int selectValue,int clearValue)}.
     */
    public CZFWCheckBox() {
        // These end up as the values "1" (selected) and "2" (cleared) with the default texts.
        this(1, 2);
    }

    /**
     * Constructor to set the values of the two states of the checkbox. The
     * default texts are used.
     * 
     * @param selectValue
     *            The value for when the value of the checkbox is selected
     * @param clearValue
     *            The value for when the value of the checkbox is not selected
     */
    public CZFWCheckBox(String selectValue, String clearValue) {
        this(selectValue, clearValue, null, null);
    }

    /**
     * Overridden method to provide additional functionality.
     * <p>
     * When the Foreground is set, also set the Foreground on the checkbox.
     * <p>
     * When the Foreground is set, also set the Foregound on the enum text field
     * 
     * @param color
     *            The foreground color for this component
     */
    public void setForeground(Color color) {
        // The null checks below matter because Swing may call this during the JPanel constructor,
        // before checkBox and etf are assigned, and after dispose() has cleared them.
        super.setForeground(color);

        // Check to make sure that we are not in the process of disposing.
        if (checkBox != null) {
            checkBox.setForeground(color);
        }

        // Check to make sure that we are not in the process of disposing.
        if (etf != null) {
            etf.setForeground(color);
        }
    }

    /**
     * Overridden method to provide additional functionality.
     * <p>
     * When the Background is set, also set the Background on the checkbox.
     * <p>
     * When the Background is set, also set the Background on the enum text
     * field as well.
     * 
     * @param color
     *            The background color for this component
     */
    public void setBackground(Color color) {
        super.setBackground(color);

        // Check to make sure that we are not in the process of disposing.
        if (checkBox != null) {
            checkBox.setBackground(color);
        }

        // Check to make sure that we are not in the process of disposing.
        if (etf != null) {
            etf.setBackground(color);
        }
    }

    /**
     * Return the selected state of the checkbox.
     * <p>
     * Delegates the call to the checkbox's isSelected(). If the checkbox is
     * selected then return true, else false.
     * 
     * @return boolean true if selected, false if not.
     */
    public boolean isSelected() {
        // Throws NullPointerException after dispose(), because checkBox is then null.
        return checkBox.isSelected();
    }

    /**
     * Override the setEnabled() method
     * <p>
     * Delegate the enabled method to the checkbox and the enum text field.
     * 
     * @param enable
     *            true if the checkbox is to be enabled, else false.
     */
    public void setEnabled(boolean enable) {
        // The panel's own enabled state is left untouched; only the children change.
        checkBox.setEnabled(enable);
        if (etf != null) {
            etf.setEnabled(enable);
        }
    }

    /**
     * Return the selected text of the checkbox
     * <p>
     * If the checkbox is selected, then return the selectedText, else the
     * clearText. Please see {@link #isSelected()} for more information.
     * 
     * @return The text of the checkbox.
     */
    public String getSelectedText() {
        if (isSelected()) {
            return selectText;
        } else {
            return clearText;
        }
    }

    /**
     * Return the selected value of the checkbox
     * <p>
     * If the checkbox is selected, then return the selectedValue, else the
     * clearValue. Please see {@link #isSelected()} for more information.
     * 
     * @return The value of the checkbox.
     */
    public String getSelectedValue() {
        if (isSelected()) {
            return selectValue;
        } else {
            return clearValue;
        }
    }

    /**
     * Set the state of the checkbox based on the display text
     * <p>
     * If the text is equal to the selectText, then select the checkbox.
     * 
     * @param text
     *            The display text to base the value of the checkbox.
     */
    public void setTextAsSelected(String text) {
        // A null text throws NullPointerException; any text other than selectText clears the box.
        // The change fires SelectionListener, which notifies the listeners.
        checkBox.setSelected(text.equals(selectText));

        // Check to make sure that we are not in the process of disposing.
        if (etf != null) {
            // The text field gets the raw text even when it matches neither state text.
            etf.setText(text);
        }
    }

    /**
     * Set the state of the checkbox based on the value.
     * <p>
     * If the value is equal to the selectValue, then select the checkbox.
     * 
     * @param value
     *            The value text to base the value of the checkbox.
     */
    public void setValueAsSelected(String value) {
        // A null value throws NullPointerException. The text field is given the display text, not
        // the value, so it stays consistent with the box.
        checkBox.setSelected(value.equals(selectValue));
        String text = null;
        if (isSelected()) {
            text = selectText;
        } else {
            text = clearText;
        }

        // Check to make sure that we are not in the process of disposing.
        if (etf != null) {
            etf.setText(text);
        }
    }

    /**
     * Clone the checkbox.
     * <p>
     * Create a new clone and return it. Both should have the same values and
     * texts.
     * 
     * @return the clone
     */
    public Object clone() {
        // Only the values and texts are copied; the selection state, read-only mode and listeners
        // are not.
        return new CZFWCheckBox(selectValue, clearValue, selectText, clearText);
    }

    /**
     * Return a clone that will display the value in the same component as the
     * checkbox.
     * 
     * @return the clone
     * @see CZFWComponentIfc
     */
    public Object sameComponentClone() {
        return clone();
    }

    /**
     * Implements <CODE>CZFWComponentIfc</CODE> interface.
     * 
     * Set the checkbox to be selected if the passed in text is equal to the
     * select text, else set it not to be selected.
     * <p>
     * 
     * @param text
     *            String which is going to be set for this CheckBox
     * 
     * @see CZFWComponentIfc
     */
    public void textChanged(String text) {
        // The flag stops SelectionListener from echoing this change back to the cloned listeners,
        // which would otherwise loop between linked clones. Attribute listeners are still
        // notified.
        textChangedByClone = true;
        setTextAsSelected(text);
        repaint();
        // If setTextAsSelected throws, the flag stays true and later cloned-listener notifications
        // are suppressed.
        textChangedByClone = false;
    }

    /**
     * Adds the specified cloned listener to receive cloned change components.
     * 
     * @param listener
     *            The listener that is added.
     */
    public void addClonedListener(CZFWComponentIfc listener) {
        // Listeners added after the text field exists are not passed on to it.
        clonedListeners.addElement(listener);
    }

    /**
     * Adds the specified property change listener. Used only for property
     * changes.
     * 
     * @param listener
     *            The listener that is added.
     */
    public void addAttributeChangeListener(PropertyChangeListener listener) {
        attrChangeListeners.addElement(listener);
    }

    /**
     * Implement CZFWComponent interface
     * <p>
     * CZFWCheckBox will not implement this functionality.
     * 
     * @see com.dorvovan.zms.cz.framework.components.CZFWComponentIfc
     */
    public void addActionListener(ActionListener l) {
    }

    /**
     * Implement CZFWComponent interface
     * <p>
     * CZFWCheckBox will not implement this functionality.
     * 
     * @see com.dorvovan.zms.cz.framework.components.CZFWComponentIfc
     */
    public void removeActionListener(ActionListener l) {
    }

    /**
     * Clean up resources
     */
    public void dispose() {

        // After dispose() the listener vectors are null, so a later state change or
        // setReadOnly(true) throws NullPointerException.
        if (attrChangeListeners != null) {
            attrChangeListeners.clear();
            attrChangeListeners = null;
        }

        if (clonedListeners != null) {
            clonedListeners.clear();
            clonedListeners = null;
        }

        if (checkBox != null) {
            remove(checkBox);
            checkBox = null;
        }

        if (etf != null) {
            remove(etf);
            etf.setEnabled(false);
            etf = null;
        }
    }

    /**
     * Switches between edit mode and read-only mode, depending on what is
     * passed in. CZFWCheckBox will present itself as a checkbox when edit mode
     * is enabled, or a CZFWEnumValueTextField when read-only mode is enabled.
     * The cloned and attribute change listeners are handed on to the text
     * field when it is created.
     * <p>
     * 
     * @param value
     *            enables the read only mode when true
     */
    public void setReadOnly(boolean value) {
        // Repeated calls with the same mode do nothing, so the children are not added twice.
        if (this.readOnly != value) { // only react if the value changes
            this.readOnly = value;
            if (this.readOnly == true) {
                remove(checkBox);

                // If the EnumeratedValuesTextField hasn't already been created,
                // create it.
                // Map the values to their display texts.
                Hashtable ht = new Hashtable();
                // If selectValue equals clearValue, the second put replaces the first mapping. A
                // null value or text makes Hashtable.put throw.
                ht.put(selectValue, selectText);
                ht.put(clearValue, clearText);

                // An existing text field is reused; the new map built above is then discarded.
                if (etf == null) {
                    etf = new CZFWEnumValueTextField(ht);

                    // Add the clone listeners.
                    for (int i = 0; i < clonedListeners.size(); i++) {
                        CZFWComponentIfc clonedListener = (CZFWComponentIfc) clonedListeners.elementAt(i);
                        etf.addClonedListener(clonedListener);
                    }

                    // Add the attribute change listeners.
                    for (int x = 0; x < attrChangeListeners.size(); x++) {
                        PropertyChangeListener listener = (PropertyChangeListener) attrChangeListeners.elementAt(x);
                        etf.addAttributeChangeListener(listener);
                    }
                }

                etf.setText(getSelectedText());
                add(etf);
            } else {
                if (etf != null) {
                    remove(etf);
                }

                // add() puts the checkbox last; the panel is not revalidated here.
                add(checkBox);
            }
        }
    }

    /**
     * Returns whether this component is in read only mode
     * 
     * @return true if read-only mode, false otherwise
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * When the state of the checkbox changes, notify all the cloned listeners
     * and attribute change listeners.
     * <p>
     * Implements ItemListener interface.
     */
    private class SelectionListener implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            // The display text, not the value, is sent to the clones, which match it against their
            // own selectText.
            String value = getSelectedText();

            if (textChangedByClone == false) {
                // Notify all attached cloned listeners
                CZFWComponentIfc clonedListener = null;
                for (int i = 0; i < clonedListeners.size(); i++) {
                    clonedListener = (CZFWComponentIfc) clonedListeners.elementAt(i);
                    clonedListener.textChanged(value);
                }
            }

            // Notify all attached attribute change listeners
            PropertyChangeListener listener = null;
            for (int x = 0; x < attrChangeListeners.size(); x++) {
                listener = (PropertyChangeListener) attrChangeListeners.elementAt(x);
                // The event passed is null, so listeners must not dereference it.
                listener.propertyChange(null);
            }
        }
    }

    // The enable and disable text, loaded from properties.
    private final String ENABLED = CZRResBundle.getString("properties.framework", "Enabled");
    /**
     * These are read during field initialisation, which runs before the constructor body that
     * substitutes them for null texts.
     */
    private final String DISABLED = CZRResBundle.getString("properties.framework", "Disabled");

    private String selectValue;
    private String clearValue;
    private String selectText;
    private String clearText;

    // The property change listeners for various java beans.
    private Vector attrChangeListeners = null;

    // The list of the cloned listeners.
    private Vector clonedListeners;

    // This is a semaphore to ensure that the cloned listeners do not get
    // notified when the setTextAsSelected on a clone is triggered on clone
    // selection changed.
    private boolean textChangedByClone = false;

    // This is a flag to indicate whether the component is in Read Only mode or
    // not.
    private boolean readOnly = false;

    private JCheckBox checkBox;

    // The text field portion of the component
    private CZFWEnumValueTextField etf;

} // End CZFWCheckBox
