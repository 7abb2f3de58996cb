/*
 * Cell editor that builds a new editing component for each edit, choosing it from the type
 * reported by ATSPropertyProfile for the property named in the cell to the left. Types 0 (numeric
 * field), 1 and 4 (text fields), 2 (combo of listed values) and 3 (combo backed by an enum map)
 * share one compType field with the inner EditorDelegate. The delegate fills the component with
 * the current value and later reads it back. When reading back, numeric ranges and directory paths
 * are checked and the old value is restored if the check fails. Pressing Enter or making a combo
 * choice fires editingStopped to the registered listeners, which in turn makes the table read the
 * new value.
 */
package com.dorvovan.zms.ats.framework.components.table;

import com.dorvovan.zms.ats.framework.components.ATSFWNumericTextField;
import com.dorvovan.zms.ats.utils.ATSPropertyProfile;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.EventObject;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;

/**
 * Creates the appropriate component into which a user may enter data.
 */
public class ATSFWTableCellEditor implements TableCellEditor {
    /**
     * Type of the component built most recently; setValue and getNewValue cast editorComponent
     * according to it.
     */
    private int compType;
    /**
     * When false, isCellEditable refuses every event, so the column can never be edited.
     */
    private boolean cellEditFlag = true;

    /**
     * Holds registered listeners as class/listener pairs that the fire methods walk through.
     */
    protected EventListenerList listenerList = new EventListenerList();
    protected ChangeEvent changeEvent = null;
    protected EditorDelegate delegate;
    protected JComponent editorComponent = null;

    public ATSFWTableCellEditor() {
        this.delegate = new EditorDelegate();
    }

    /**
     * ATSFWTable creates its name column with false and its value column with true.
     */
    public ATSFWTableCellEditor(boolean editable) {
        this();
        cellEditFlag = editable;
    }

    // Implementing the CellEditor Interface
    public Object getCellEditorValue() {
        return getDelegate().getNewValue();
    }

    /**
     * A single click is enough to start editing; non-mouse events such as key presses always start
     * it.
     */
    public boolean isCellEditable(EventObject anEvent) {
        if (! cellEditFlag) return false;   // no editing cells
        if (anEvent instanceof MouseEvent) {
            return ((MouseEvent)anEvent).getClickCount() >= 1;
        }
        return true;
    }

    public boolean shouldSelectCell(EventObject anEvent) {
        return getDelegate().shouldSelectCell(anEvent);
    }

    /**
     * It always accepts the stop. Validation happens later in getNewValue, when the table asks for
     * the value.
     */
    public boolean stopCellEditing() {
        fireEditingStopped();
        return true;
    }

    public void cancelCellEditing() {
        fireEditingCanceled();
    }

    public void addCellEditorListener(CellEditorListener l) {
        // The Class object for CellEditorListener is looked up once and cached in the static
        // field, then used as the key for each pair.
        listenerList.add((cellEditorListenerClass == null) ?
                (cellEditorListenerClass = classForName("javax.swing.event.CellEditorListener")) :
                cellEditorListenerClass,
                l);
    }

    public void removeCellEditorListener(CellEditorListener l) {
        listenerList.remove((cellEditorListenerClass == null) ?
                (cellEditorListenerClass = classForName("javax.swing.event.CellEditorListener")) :
                cellEditorListenerClass,
                l);
    }

    // Implementing the TableCellEditor Interface
    public Component getTableCellEditorComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 int row, int column) {
        // get property name from adjacent column
        String pname = (String)table.getValueAt(row, column-1);
        // Only the value column is editable, so column-1 is the name column. A new component is
        // built on every edit, and this also updates compType.
        editorComponent = createEditorComponent(pname, getDelegate());
        getDelegate().setValue(value);
        return editorComponent;
    }

    private JComponent createEditorComponent(String pname, ActionListener al) {
        // The type decides the component: 0 gives a range-checked numeric field, 1 and 4 give
        // plain text fields, 2 gives a combo of the profile's listed values and 3 gives an enum
        // combo.
        ATSPropertyProfile pname_profile = new ATSPropertyProfile(pname);
        compType = pname_profile.getType();
        switch (compType) {
            case 0:
                ATSFWNumericTextField numberField =
                                       new ATSFWNumericTextField(pname_profile.getMinimum(), 
                                                                 pname_profile.getMaximum());
                // The delegate listens for Enter so that it can end the edit.
                numberField.addActionListener(al);
                return numberField;
            case 1:
            case 4:
                JTextField textField = new JTextField();
                textField.addActionListener(al);
                return textField;
            case 2:
                JComboBox comboBox = new JComboBox();
                // add all combo box values to combo box
                String[] members = pname_profile.getComboValues();
                for (int i=0; i<members.length; i++) {
                    comboBox.addItem(members[i]);
                }
                comboBox.addActionListener(al);
                return comboBox;
            case 3:
                // use full data set to ensure correct display
                Map data = pname_profile.getEnumsMap();
                CZFWComboBox enumCombo = new CZFWComboBox(data);
                enumCombo.addActionListener(al);
                return enumCombo;
            // An unknown type yields no component, and setValue then leaves editorComponent
            // untouched.
            default:
                return null;
        }

    }

    protected void fireEditingStopped() {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==(cellEditorListenerClass == null ?
                (cellEditorListenerClass = classForName("javax.swing.event.CellEditorListener")) :
                cellEditorListenerClass)) {
                ((CellEditorListener)listeners[i+1]).editingStopped(getChangeEvent());
            }
        }
    }

    protected void fireEditingCanceled() {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==(cellEditorListenerClass == null ?
                (cellEditorListenerClass = classForName("javax.swing.event.CellEditorListener")) :
                cellEditorListenerClass)) {
                ((CellEditorListener)listeners[i+1]).editingCanceled(getChangeEvent());
            }
        }
    }

    private EditorDelegate getDelegate() {
        return this.delegate;
    }

    /**
     * A single ChangeEvent with this editor as source is created on first use and reused for every
     * notification.
     */
    private ChangeEvent getChangeEvent() {
        if(changeEvent == null) {
            changeEvent = new ChangeEvent(this);
        }
        return changeEvent;
    }

    /**
     * Bridges the editing component and the editor. It loads the starting value into the component
     * and returns a checked value when the edit ends, and its component events end the edit.
     */
    private class EditorDelegate implements ActionListener, ItemListener {
        private Object value;
        private boolean textFieldInteger;

        /**
         * Must run after editorComponent has been built for the same cell, since it casts by
         * compType. For the text types a value "a", newline, "b" is shown as the four characters
         * a\nb, so it fits in a single-line field.
         */
        public void setValue(Object v) {
            switch (compType) {
                case 0:
                case 1:
                case 4:
                    // show line breaks as escaped "\n" in the single line text field
                    if (v.toString().indexOf("\n") >= 0) {
                        String val = ATSPropertyProfile.replaceString(v.toString(), "\n", "\\n");
                        ((JTextField)editorComponent).setText(val);
                    }
                    else {  // single line value
                        ((JTextField)editorComponent).setText(v.toString());
                    }
                    break;
                case 2:
                    ((JComboBox)editorComponent).setSelectedItem(v.toString());
                    break;
                case 3:
                    ((CZFWComboBox)editorComponent).setValueAsSelected(v.toString());
                    break;
                default:
                    break;
            }
            // The original value is kept as the rollback value for failed checks in getNewValue.
            this.value = v;
        }

        /**
         * Called through getCellEditorValue when the table ends the edit, so any error dialog
         * appears at that moment.
         */
        public Object getNewValue() {
            Object value;
            switch (compType) {
                case 0: {
                    ATSFWNumericTextField ntf = (ATSFWNumericTextField)editorComponent;
                    value = ntf.getText();
                    // For example, with range (0, 100) the text "150" produces a message that
                    // starts with "150 " and ends with "(0, 100)", and the original value is
                    // returned.
                    if (!ntf.checkRange((String)value)) {
                        StringBuffer sb = new StringBuffer();
                        sb.append(value.toString());
                        sb.append(" ");
                        sb.append(CZRResBundle.getString("com.dorvovan.zms.ats.resources.", 
                                          "properties.propertyeditor", 
                                          "OutOfRange"));
                        sb.append(CZRResBundle.getString("com.dorvovan.zms.ats.resources.", 
                                    "properties.propertyeditor", 
                                    "ValidRange")).append("(").append(ntf.getMinVal()).append(", ").append(ntf.getMaxVal()).append(")");
                        
                        String mesg = sb.toString();
                        CZFWOptionDialog.showError(null, mesg, false);
                        // set rollback value
                        value = this.value; // set value to original value
                    }
                    break;
                }
                case 1: {
                    String val = ((JTextField)editorComponent).getText();
                    // Turns the typed two-character sequence backslash-n back into a real line
                    // break, reversing setValue.
                    if (val.toString().indexOf("\\n") >= 0) {
                        value = ATSPropertyProfile.replaceString(val.toString(), "\\n", "\n");
                    }
                    else {  // single line value
                        value = val;                    
                    }
                    break;
                }
                case 2:
                    value = ((JComboBox)editorComponent).getSelectedItem();
                    break;
                case 3:
                    value = ((CZFWComboBox)editorComponent).getSelectedValue();
                    break;
                case 4:
                    value = ((JTextField)editorComponent).getText();
                    // A path that is not an existing directory is reported and replaced by the
                    // original value.
                    if (!checkDirectory((String)value)) {
                        StringBuffer sb = new StringBuffer();
                        sb.append(value.toString());
                        sb.append(" ");
                        sb.append(CZRResBundle.getString("com.dorvovan.zms.ats.resources.", 
                                          "properties.propertyeditor", 
                                          "NotADir"));
                        String mesg = sb.toString();
                        CZFWOptionDialog.showError(null, mesg, false);
                        value = this.value;
                    }
                    break;
                default:
                    // An unknown type returns a new empty Object.
                    value = new Object();
                    break;
            }

            return value;
        }

        public boolean shouldSelectCell(EventObject anEvent) {
            return true;
        }

        /**
         * Enter in a text field or a choice in a combo box commits the edit at once.
         */
        public void actionPerformed(ActionEvent e) {
            ATSFWTableCellEditor.this.fireEditingStopped();
        }

        public void itemStateChanged(ItemEvent e) {
            ATSFWTableCellEditor.this.fireEditingStopped();
        }
    }
    
    /**
     * True only for an existing directory. A file, a missing path or an empty string gives false,
     * and a null name makes File throw, which the catch also turns into false.
     */
    public boolean checkDirectory(String dirname)
    {
        try {
            File dh = new File(dirname);
        
            if (dh.isDirectory()) return true;        
            return false;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Lazily cached Class of CellEditorListener, shared by every instance of this editor.
     */
    static Class cellEditorListenerClass;

    /**
     * Loads a class by its name.
     *
     * @param className - The name of the class to load
     * @return The class named className
     */
    static Class classForName(String className)
    {
        // A missing class is turned into the unchecked NoClassDefFoundError, so callers need not
        // handle a checked exception.
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
