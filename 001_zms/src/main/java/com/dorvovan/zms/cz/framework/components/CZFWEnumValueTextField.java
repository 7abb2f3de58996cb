/*
 * A read-only text field that shows the text mapped to an enumeration value. storeData copies the
 * given map with string keys. setValueAsSelected looks the value up there, showing either the
 * mapped text or an unknown marker, while getSelectedValue maps the shown text back to its key.
 * Each change is pushed to registered clone components and attribute listeners. The
 * textChangedByClone flag keeps text that arrives from a clone from being forwarded back to
 * clones.
 */
package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;

/**
 * The CZFWEnumValueTextField.
 * 
 *  Read-only text field that displays the text mapped to an
 *  enumeration value.
 */
@SuppressWarnings("unchecked")
public class CZFWEnumValueTextField extends JTextField implements CZFWComponentIfc, CZFWSingleSelectionGroupIfc {
   private static final long serialVersionUID = 12L;

   // ==========================================
   // Constructors
   //===========================================

   public CZFWEnumValueTextField(int length, Map data, Object value) {
      super(length);
      storeData(data);
      clonedListeners = new Vector<CZFWComponentIfc>();
      attrChangeListeners = new Vector<PropertyChangeListener>();
      // A null value leaves the field empty and value unset.
      if (value != null) {
         this.value = value.toString();
         this.setValueAsSelected(this.value);
      }
      setMinimumSize(getPreferredSize());
      setEditable(false);
   }

   public CZFWEnumValueTextField(int length, Map data) {
      super(length);
      storeData(data);
      clonedListeners = new Vector<CZFWComponentIfc>();
      attrChangeListeners = new Vector<PropertyChangeListener>();
      setMinimumSize(getPreferredSize());
      setEditable(false);
   }

   public CZFWEnumValueTextField(Map data, Object value) {
      // The column count is the length of the text mapped to value, looked up in the original map.
      // Value must have a String entry there.
      this(((String) data.get(value)).length(), data, value);
   }

   public CZFWEnumValueTextField(Map data, boolean setColumnSize) {
      storeData(data);
      clonedListeners = new Vector<CZFWComponentIfc>();
      attrChangeListeners = new Vector<PropertyChangeListener>();
      if (setColumnSize) {
         // With setColumnSize, the field is as wide as the longest mapped text.
         this.setColumns(calculateLength(data));
      }
      setMinimumSize(getPreferredSize());
      setEditable(false);
   }

   public CZFWEnumValueTextField(Map data) {
      this(data, true);
   }

   /**
    * setMap
    */
   public void setMap(Map data) {
      this.storeData(data);

   }

   public String getText(String key) {
      // The key must be the string form, because storeData stores keys through toString.
      return (String) hashData.get(key);
   }

   // ===============================
   // Implement CZFWSingleSelectioGroupIfc
   //===============================

   public String getSelectedText() {
      return this.getText();
   }

   public void setReadOnly(boolean value) {
      // The argument is ignored and the field is always made non-editable.
      this.setEditable(false);
   }

   public boolean isReadOnly() {
      return (!this.isEditable());
   }

   /**
    * Reverse lookup from the displayed text to its key. When several keys share the text, the
    * first one in HashMap iteration order is returned, and text with no match, such as the unknown
    * marker, gives null.
    */
   public String getSelectedValue() {
      String txt = this.getText();
      Iterator i = hashData.entrySet().iterator();
      Map.Entry entry;
      while (i.hasNext()) {
         entry = (Map.Entry) i.next();
         if (txt.equals(entry.getValue())) {
            return entry.getKey().toString();
         }
      }
      return null;
   }

   /**
    * setTextAsSelected.
    * @param text  the string
    */
   public void setTextAsSelected(String text) {
      setText(text);
      try {
         this.fireTextChanged();
      } catch (BadLocationException e) {
         CZFWLog.addException("Bad Location Exception in fireTextChanged", e);
      }
   }

   /**
    * setValueAsSelected.
    * @param value  the string
    */
   public void setValueAsSelected(String value) {
      // Text with no mapping shows BLANK_LINE, or the unknown prefix followed by the raw value
      // when SHOW_UNKNOWN_VALUE is on.
      String text = this.getText(value);
      if (text != null) {
         setText(text);
      } else {
         String unknownStr = BLANK_LINE;
         if (CZAAppController.SHOW_UNKNOWN_VALUE) {
            unknownStr = new StringBuffer().append(UNKNOWN_VALUE_STRING).append(value).toString();
         }
         setText(unknownStr);
      }
      // The raw value is kept even when it has no mapping, so clone can pass it on.
      this.value = value;
      try {
         this.fireTextChanged();
      } catch (BadLocationException e) {
         CZFWLog.addException("Bad Location Exception in fireTextChanged", e);
      }
   }

   // ===============================
   // Implement CZFWComponentIfc
   //===============================

   /**
    * Sets the text of this <code>TextComponent</code>
    * to the specified text.
    *
    * @param t  the text to be set
    * @see TextComponent#getText
    */
   public void setText(String t) {
      super.setText(t);
      this.setToolTipText(t);
      // Resetting the scroll offset and caret keeps the start of long text visible in the field.
      setScrollOffset(0);
      setCaretPosition(0);
   }

   /**
    * Registers the text to display in a tool tip.  The text
    * displays when the cursor lingers over the component.
    *
    * @param text the string to display; if the text is null,
    *             the tool tip is turned off for this component
    */
   public void setToolTipText(String text) {
      // Null or empty text switches the tooltip off rather than showing an empty one.
      if ((text != null) && (!text.equals(""))) {
         super.setToolTipText(text);
      } else {
         super.setToolTipText(null);
      }
   }

   /**
    * setEditable
    */
   public void setEditable(boolean editable) {
      if (!editable) {
         setBackground(UIManager.getColor("control"));
      } else {
         // A new JTextField supplies the look-and-feel's normal editable background.
         setBackground((new JTextField()).getBackground());
      }
      super.setEditable(editable);
   }

   /**
    * Creates a copy of the object.
    * @return           copy of the object
    * @see java.lang.Object#clone()
    */
   public Object clone() {
      // The copy starts as wide as the current text, with its own copy of the map and the same
      // value. It is not linked as a clone until addClonedListener is called.
      return new CZFWEnumValueTextField(getText().length(), new HashMap(hashData), value);
   }

   public Object sameComponentClone() {
      return clone();
   }

   /**
    * addAttributeChangeListener.
    * @param listener
    */
   public void addAttributeChangeListener(PropertyChangeListener listener) {
      attrChangeListeners.addElement(listener);
   }

   /**
    * addClonedListener.
    * @param listener
    */
   public void addClonedListener(CZFWComponentIfc listener) {
      clonedListeners.addElement(listener);
   }

   /**
    * Takes over text changed in a cloned component.
    */
   public void textChanged(String text) {
      // The flag is set only while this method runs, so fireTextChanged skips forwarding to clones
      // during that time.
      textChangedByClone = true;
      // Setting the text again is skipped when nothing changed.
      if (this.getText().compareTo(text) != 0) {
         setText(text);
         repaint();
      }
      textChangedByClone = false;
   }

   /**
    * Pushes the current text to every clone, unless the change came from one, and then always
    * notifies attribute listeners with a null event.
    */
   public void fireTextChanged() throws BadLocationException {
      if (!textChangedByClone) {
         CZFWComponentIfc comp = null;
         for (int i = 0; i < clonedListeners.size(); i++) {
            comp = (CZFWComponentIfc) clonedListeners.elementAt(i);
            comp.textChanged(this.getText());
         }
      }
      //notify attribute listeners
      PropertyChangeListener listener = null;
      for (int x = 0; x < attrChangeListeners.size(); x++) {
         listener = (PropertyChangeListener) attrChangeListeners.elementAt(x);
         listener.propertyChange(null);
      }
   }

   // ==========================================
   // Methods
   //===========================================

   public void dispose() {
      if (hashData != null) {
         hashData.clear();
         hashData = null;
      }

      if (clonedListeners != null) {
         clonedListeners.clear();
         clonedListeners = null;
      }

      if (attrChangeListeners != null) {
         attrChangeListeners.clear();
         attrChangeListeners = null;
      }

      value = null;
      removeAll();
   }

   /**
    * Reuses the existing map when there is one. Keys are stored as strings, so a key of Integer 1
    * is looked up as "1".
    */
   private void storeData(Map newData) {
      if (hashData == null) {
         hashData = new HashMap(newData.size());
      } else {
         hashData.clear();
      }

      Iterator i = newData.entrySet().iterator();
      Map.Entry entry;
      while (i.hasNext()) {
         entry = (Map.Entry) i.next();
         hashData.put(entry.getKey().toString(), entry.getValue());
      }

   }

   /**
    * Returns the longest toString length among the values, or 0 for an empty map. For example, On
    * and Off give 3.
    */
   private int calculateLength(Map data) {
      int maxLength = 0;
      Iterator i = data.values().iterator();
      while (i.hasNext()) {
         maxLength = Math.max(maxLength, i.next().toString().length());
      }
      return maxLength;
   }

   // ===============================
   // Instance Variables
   //===============================

   private Map hashData;
   /**
    * Raw key of the last value set, which may have no mapping.
    */
   private String value;
   private boolean textChangedByClone = false;
   private Vector clonedListeners;
   private Vector attrChangeListeners;
   /**
    * Prefix for unmapped values, made of the localized UnknownValue text followed by " : ".
    */
   private String UNKNOWN_VALUE_STRING = new StringBuffer().append(CZRResBundle.getString("properties.framework", "UnknownValue")).append(" : ").toString();
   private String BLANK_LINE = "";

}
