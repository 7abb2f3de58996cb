/*
 * A combo box whose typed entries become items. Setting a map through any setter leaves it
 * writable, and its selection listener adds any text with no matching key as a new item whose key
 * and display text are the same. The listener forwards selection changes to cloned components and
 * attribute listeners in the same way as the superclass's read-only variant.
 */
package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;

import java.awt.event.ItemEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;
import java.util.Vector;

/**
 * The CZFWEditableComboBox.
 * 
 */
@SuppressWarnings("unchecked")
public class CZFWEditableComboBox extends CZFWComboBox {
   private static final long serialVersionUID = 3311L;

   // ==========================================
   // Constructors
   //===========================================

   public CZFWEditableComboBox(Map data) {
      this(data, false);
   }

   public CZFWEditableComboBox(Map data, boolean sort) {
      super(data, sort);
   }

   public CZFWEditableComboBox(Map data, boolean sort, boolean sortAsIntegers) {
      super(data, sort, sortAsIntegers);
   }

   public CZFWEditableComboBox(CZFWHashtable ht) {
      super(ht);
   }

   public CZFWEditableComboBox() {
      super();
   }

   /**
    * The copy gets its own CZFWHashtable filled from hashData, so the two boxes do not share item
    * storage. The current text is carried over only when one is selected.
    */
   public Object clone() {
      CZFWHashtable hash = new CZFWHashtable();
      hash.putAll(hashData);
      CZFWEditableComboBox cb = new CZFWEditableComboBox(hash);
      if (getSelectedText() != null) {
         cb.setTextAsSelected(getSelectedText());
      }
      return cb;
   }

   // ===============================
   // Methods
   //===============================

   public void setMap(Map data) {
      // Editing is re-enabled after the superclass loads the map, whatever read-only state the
      // superclass set.
      super.setMap(data);
      setReadOnly(false);
   }

   public void setSortedMap(Map data, boolean sortAsIntegers) {
      super.setSortedMap(data, sortAsIntegers);
      setReadOnly(false);
   }

   public void setMap(CZFWHashtable data) {
      super.setMap(data);
      setReadOnly(false);
   }

   /**
    * Initialize and create the content panel to display.
    */
   protected void initialize() {
      attrChangeListeners = new Vector<PropertyChangeListener>();
      clonedListeners = new Vector<CZFWComponentIfc>();
      // add listener for when user selects combo box value
      comboBox.addItemListener(new EditableSelectionListener());
      comboBox.setLightWeightPopupEnabled(false);
      setBorder(null);
   }

   // ===============================
   // Inner Classes
   //===============================

   /**
    *  The CZFWEditableComboBox.EditableSelectionListener class.
    * 
    */
   protected class EditableSelectionListener extends CZFWComboBox.SelectionListener {
      protected EditableSelectionListener() {
         super();
      }

      /**
       * Receives ItemEvent for selecting an item.
       * 
       * @param e  the event
       */
      public void itemStateChanged(ItemEvent e) {
         // A change that came from a clone is not added or forwarded to clones again, but
         // attribute listeners are still notified below.
         if (!textChangedByClone) {
            String displayValue = getText();
            // if item is null, ignore event
            if (displayValue == null) {
               return;
            }
            String value = getKey(displayValue);
            // Text with no key is added as an item keyed by itself. For example, typing 42 adds
            // the pair 42 to 42, so the value can be selected later.
            if (value == null) {
               addItem(displayValue, displayValue);
            }
            CZFWComponentIfc clonedListener = null;
            for (int i = 0; i < clonedListeners.size(); i++) {
               clonedListener = (CZFWComponentIfc) clonedListeners.elementAt(i);
               clonedListener.textChanged(displayValue);
            }
         }
         // notify attribute listeners
         PropertyChangeListener listener = null;
         for (int x = 0; x < attrChangeListeners.size(); x++) {
            listener = (PropertyChangeListener) attrChangeListeners.elementAt(x);
            // Listeners get a null event and only learn that something changed.
            listener.propertyChange(null);
         }
      }
   }
}
