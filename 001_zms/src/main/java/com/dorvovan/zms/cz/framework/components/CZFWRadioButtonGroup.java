package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.utils.CZFWDispose;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * This generates a group of radio buttons from a map or CZFWHashtable of
 * keys and the text to show for each key.
 * <P>
 * This also includes a CZFWEnumValueTextField for readOnly states.  It is
 * not added to the panel until it is changed to readonly.
 */
public class CZFWRadioButtonGroup extends JPanel implements CZFWComponentIfc, CZFWSingleSelectionGroupIfc {
    /**
     * Any axis other than X_AXIS or Y_AXIS is replaced by X_AXIS in the constructors, so these two
     * values are the only layouts used. The values match BoxLayout.X_AXIS and BoxLayout.Y_AXIS,
     * which are passed straight to BoxLayout.
     */
    public static int X_AXIS = 0;
    public static int Y_AXIS = 1;

    /**
     * A radio button group.
     *
     * @param data a map of keys and the text to show for each key.
     */
    public CZFWRadioButtonGroup(Map data) {
        this(data,  X_AXIS);
    }

    /**
     * A radio button group.
     *
     * @param data a map of keys and the text to show for each key.
     * @param axis the x or y axis value of how to lay the buttons out
     * horizontally or vertically.
     */
    public CZFWRadioButtonGroup(Map data, int axis) {
        // An unknown axis falls back to horizontal rather than letting BoxLayout reject it.
        if(axis != CZFWRadioButtonGroup.X_AXIS  &&
           axis != CZFWRadioButtonGroup.Y_AXIS) {
            axis = CZFWRadioButtonGroup.X_AXIS;
        }
        this.setLayout(new BoxLayout(this, axis));
        // Button order follows the map's iteration order. A LinkedHashMap keeps insertion order,
        // while a HashMap gives no fixed order.
        Iterator entries = data.entrySet().iterator();
        origData = data;

        // The data, keys and radioButtons arrays share one index, so entry i's text, key and
        // button must always stay aligned.
        this.data = new String[data.size()];
        keys = new String[data.size()];
        hashData = new Hashtable();
        // This copy backs the read-only text field. A Hashtable rejects null keys and values, so a
        // map holding either fails here.
        hashData.putAll(data);
        radioButtons = new JRadioButton[data.size()];
        ButtonGroup buttonGroup = new ButtonGroup();
        JRadioButton rb = null;

        // loop to create buttons
        for(int i = 0; i < data.size(); i++) {
            Map.Entry entry = (Map.Entry)entries.next();
            // setup all data
            this.data[i] = (String)entry.getValue();
            this.keys[i] = entry.getKey().toString();
            // newly create button and add to group and self
            rb = new JRadioButton(this.data[i]);
            buttonGroup.add(rb);
            rb.setBorder(new EmptyBorder(2, 0, 0, 5));
            this.add(rb);
            // Each button gets its own listener, but only a button becoming selected triggers
            // notifications.
            rb.addItemListener(new SelectionListener());
            // add to array of buttons;
            radioButtons[i] = rb;
        }
        this.setBorder(new LineBorder(Color.gray));
        attrChangeListeners = new Vector();
        clonedListeners = new Vector();
        // The border and preferred size are captured after all buttons are added, so
        // setReadOnly(false) can restore exactly this look.
        panelBorder = getBorder();
        preferredSize = getPreferredSize();
    }

    /**
     * A radio button group.
     *
     * @param ht - a list of keys and text to display.
     */
    public CZFWRadioButtonGroup(CZFWHashtable ht) {
        this(ht, CZFWRadioButtonGroup.X_AXIS);
    }

    /**
     * A radio button group.
     *
     * @param ht - a list of keys and text to display.
     * @param axis the x or y axis value of how to lay the buttons out
     * horizontally or vertically.
     */
    public CZFWRadioButtonGroup(CZFWHashtable ht, int axis) {
        if(axis != CZFWRadioButtonGroup.X_AXIS  &&
           axis != CZFWRadioButtonGroup.Y_AXIS) {
            axis = CZFWRadioButtonGroup.X_AXIS;
        }
        this.setLayout(new BoxLayout(this, axis));
        // Order follows the table's key enumeration, so button order need not match the order
        // entries were put in.
        Enumeration e = ht.keys();

        data = new String[ht.size()];
        keys = new String[ht.size()];
        hashData = new Hashtable();
        radioButtons = new JRadioButton[ht.size()];
        ButtonGroup buttonGroup = new ButtonGroup();
        JRadioButton rb = null;
        Object key=null;
        Object val=null;

        // loop to create buttons
        for(int i = 0; e.hasMoreElements(); i++) {
            key = e.nextElement();
            val = ht.get(key);

            // setup all data
            data[i] = (String)val;
            keys[i] = key.toString();
            // The original key object is kept here, not its toString(), unlike the keys array.
            hashData.put(key, val);

            // newly create button and add to group and self
            rb = new JRadioButton(data[i]);
            buttonGroup.add(rb);
            rb.setBorder(new EmptyBorder(2, 0, 0, 5));
            this.add(rb);
            rb.addItemListener(new SelectionListener());
            // add to array of buttons;
            radioButtons[i] = rb;
        }
        this.setBorder(new LineBorder(Color.gray));
        attrChangeListeners = new Vector();
        clonedListeners = new Vector();
        panelBorder = getBorder();
        preferredSize = getPreferredSize();
    }

    /**
     * Implements the standard method for clone.
     *
     * @return Object returning a combo box with the same keys and text
     */
    public Object clone() {
        // This builds a combo box, not a radio group, with the same keys and text. Entry order is
        // not kept because a HashMap is used.
        Map hash = new HashMap();

        for(int i = 0; i < data.length; i++) {
            hash.put(new String(keys[i]), new String(data[i]));
        }

        return new CZFWComboBox(hash);
    }

    public void setEnabled(boolean enabled) {
        for (int i = 0; i < radioButtons.length; i++) {
            radioButtons[i].setEnabled(enabled);
        }
        if(etf != null) {
            etf.setEnabled(enabled);
        }
    }

    /**
     * Implements method for cloning getting the same component as this one
     * instead of the producer.
     *
     * @return Object returning a clone of this object
     */
    public Object sameComponentClone() {
        // keeps the button order so the indexes below line up
        Map hash = new LinkedHashMap();

        for(int i = 0; i < data.length; i++) {
            hash.put(new String(keys[i]), new String(data[i]));
        }
        CZFWRadioButtonGroup clone = new CZFWRadioButtonGroup(hash);

        for(int i = 0; i < data.length; i++) {
            JRadioButton rb = radioButtons[i];
            // Selecting a button in the clone fires the clone's own listeners, which hold no
            // listeners yet, so nobody else is notified.
            clone.getRadioButtons()[i].setSelected(rb.isSelected());
        }
        return clone;
    }

    /**
     * Sets the readonly status for this component.
     *
     */
    public void setReadOnly(boolean value) {
        // Repeated calls with the same state do nothing, so components are never added twice.
        if(readOnly != value) {
            readOnly = value;
            if(readOnly) {
                // remove everything so the text field is shown by itself
                int n = this.getComponentCount();
                // Removing index 0 each time works because the remaining components shift down.
                // Removing by i would skip every other one.
                for(int i = 0; i < n; i++) {
                    this.remove(this.getComponent(0));
                }
                // add the readOnly
                if(etf == null) {
                    etf = new CZFWEnumValueTextField(hashData);
                    etf.setValueAsSelected(getSelectedValue());
                    for(int i = 0; i < clonedListeners.size(); i++) {
                        CZFWComponentIfc clonedListener =
                            (CZFWComponentIfc)clonedListeners.elementAt(i);
                        etf.addClonedListener(clonedListener);
                    }
                    for(int x = 0; x < attrChangeListeners.size(); x++) {
                        PropertyChangeListener listener =
                            (PropertyChangeListener)attrChangeListeners.
                            elementAt(x);
                        etf.addAttributeChangeListener(listener);
                    }
                } else {
                    etf.setValueAsSelected(getSelectedValue());
                }
                // The border is removed and the size fitted so the panel looks like a plain text
                // field.
                this.add(etf);
                this.setBorder(null);
                this.setPreferredSize(new Dimension(etf.getPreferredSize().
                    width, etf.getPreferredSize().height));
            } else {
                // remove the readOnly
                if(etf != null) {
                    this.remove(etf);
                }
                // add back all radioButtons
                for(int i = 0; i < radioButtons.length; i++) {
                    this.add(radioButtons[i]);
                }
                this.setBorder(panelBorder);
                this.setPreferredSize(preferredSize);
            }
        }
    }

    /**
     * Indicates if the status for readonly is set for this component
     *
     * @return boolean indicting if readonly is set.
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Sets the selection to that text that matches the one passed.
     *
     * @param text String of the text to find and set as selected.
     */
    public void setTextAsSelected(String text) {
        for(int i = 0; i < data.length; i++){
            // Every button whose text matches is selected. With duplicate texts the ButtonGroup
            // leaves the last match selected.
            if(data[i].equals(text)) {
                radioButtons[i].setSelected(true);
            }
        }
        if(etf != null) {
            etf.setTextAsSelected(text);
        }
    }

    /**
     * Sets the selection to the button whose key matches the one passed.
     *
     * @param key String of the value to find text and set as selected.
     */
    public void setValueAsSelected(String key) {
        // This stops at the first matching key. An unknown key changes nothing, including the
        // read-only field.
        for(int i = 0; i < keys.length; i++){
            if(keys[i].equals(key)) {
                radioButtons[i].setSelected(true);
                if(etf != null) {
                    etf.setTextAsSelected(data[i]);
                }
                break;
            }
        }
    }

    /**
     * Returns the text of the first selected button.  If none are selected,
     * a null is returned.
     *
     * @return String representing the text selected
     */
    public String getSelectedText() {
        // The ButtonGroup allows at most one selection. The result is null until the user or code
        // picks one.
        for(int i = 0; i < radioButtons.length; i++) {
            if(radioButtons[i].isSelected()) {
                return data[i];
            }
        }
        return null;
    }

    /**
     * Returns the key of the first selected button.  If none are selected,
     * a null is returned.
     *
     * @return String representing the value selected
     */
    public String getSelectedValue() {
        int value = -1;
        for(int i = 0; i < radioButtons.length; i++) {
            if(radioButtons[i].isSelected()) {
                return keys[i];
            }
        }
        return null;
    }

    /**
     * Returns the text based on the key which may be different.
     *
     * @param key String representing the key
     */
    public String getText(String key) {
        for(int i = 0; i < keys.length; i++) {
            if(keys[i].equals(key)) {
                return data[i];
            }
        }
        return null;
    }

    /**
     * Returns the key based on the text which may be different.
     *
     * @param text String representing the text
     */
    public String getKey(String text) {
        for(int i = 0; i < data.length; i++) {
            if(data[i].equals(text)) {
                return keys[i];
            }
        }
        return null;
    }

    /**
     * This method is called when the text has changed in a cloned
     * component.
     *
     * @param text String
     */
    public void textChanged(String text) {
        // The flag stops the selection listener from echoing this change back to the cloned
        // listeners, which would loop between linked components.
        textChangedByClone=true;
        for(int i = 0; i < data.length; i++) {
          if(data[i].equals(text)) {
              radioButtons[i].setSelected(true);
          }
        }
        if(etf != null) {
            etf.textChanged(text);
        }
        textChangedByClone=false;
    }

    /**
     * Adds a attribute change listener to be notified when anything changes
     *
     * @param listener a PropertyChangeListener to add.
     */
    public void addAttributeChangeListener(PropertyChangeListener listener) {
        attrChangeListeners.addElement(listener);
    }

    /**
     * Used to send events to listeners for segmented displays.
     *
     * @param listener a CZFWComponentIfc to add.
     */
    public void addClonedListener(CZFWComponentIfc listener) {
        clonedListeners.addElement(listener);
    }

    /**
     * Allows for memory and allocated object cleanup.
     *
     */
    public void dispose() {
        // The listener vectors become null, so this group must not be used after disposal. Any
        // later selection event would throw a NullPointerException.
        attrChangeListeners.clear();
        attrChangeListeners = null;
        clonedListeners.clear();
        clonedListeners = null;
        CZFWDispose.dispose(data);
        data = null;
        CZFWDispose.dispose(keys);
        keys = null;
        if(radioButtons != null) {
            for(int i = 0; i < radioButtons.length; i++) {
                radioButtons[i].removeAll();
                radioButtons[i] = null;
            }
        }
        if(hashData != null) {
            hashData.clear();
            hashData = null;
        }
        origData = null;
        if(etf != null) {
            this.remove(etf);
            etf.removeAll();
            etf = null;
        }
        panelBorder = null;
        preferredSize = null;
        this.removeAll();
    }

    /**
     * Listens for value changes from radio buttons.
     */
    private class SelectionListener implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            CZFWComponentIfc clonedListener;
            JRadioButton source = (JRadioButton)e.getSource();
            if(source.isSelected()) {
                // Clones are skipped when the change came from a clone, but property listeners are
                // still told in both cases.
                if(!textChangedByClone) {
                    /**
                     * We send the event to the cloned selection even though
                     * this will also cause the cloned fields to update
                     * so we are more generic in responsibility for which ever
                     * version of this component we show.
                     */
                    for(int i = 0; i < clonedListeners.size(); i++) {
                         clonedListener =
                             (CZFWComponentIfc)clonedListeners.elementAt(i);
                         clonedListener.textChanged(source.getText());
                    }
                }
                // let everyone else know about it
                PropertyChangeListener listener = null;
                for(int x = 0; x < attrChangeListeners.size(); x++) {
                    listener =(PropertyChangeListener)attrChangeListeners.
                        elementAt(x);
                    // Listeners receive a null event, so they must read the new value from this
                    // component rather than from the event.
                    listener.propertyChange(null);
                }
            }
        }
    }

    /**
     * Returns the radioButtons
     *
     * @return JRadioButton[]
     */
    public JRadioButton[] getRadioButtons() {
        return radioButtons;
    }

    private boolean textChangedByClone = false;

    // a list of listeners waiting for attribute changes
    private Vector attrChangeListeners = null; //PropertyChangeListener;

    // text values that are selectable
    private String[] data;

    // allows for different values to lookup the text
    private String[] keys;

    // the radio buttons
    private JRadioButton[] radioButtons;

    /**
     * This components cloned listeners.
     */
    private Vector clonedListeners;

    /**
     * The hashtable of keys and text.
     */
    private Map hashData;

    /**
     * The original map.
     */
    private Map origData;

    /**
     * The enum text field shown during readOnly states.
     */
    private CZFWEnumValueTextField etf;

    /**
     * The readOnly state
     */
    private boolean readOnly = false;

    /** The border that the panel should use normally. */
    private Border panelBorder;

    /** The preferred dimension size for the component normally. */
    private Dimension preferredSize;
}
