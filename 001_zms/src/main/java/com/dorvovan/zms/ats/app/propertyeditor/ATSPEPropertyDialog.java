/*
 * Shows a non-modal editor for property files in one directory. The file picked in the combo box
 * is loaded into a two-column name/value table, and that loaded file is the baseline for every
 * check of whether the table has changed. The Save, Refresh and Close buttons and a change of file
 * selection all call isTableDataChanged first. They then save, reload, ask the user or hide the
 * dialog, as each case requires. Saving or reloading always goes through pfile, the property file
 * most recently loaded by updateTableDisplay.
 */
package com.dorvovan.zms.ats.app.propertyeditor;

import com.dorvovan.zms.ats.framework.components.table.ATSFWTable;
import com.dorvovan.zms.ats.utils.ATSPropertyFile;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWSaveRefreshCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ATSPEPropertyDialog extends CZFWSimpleDlg implements ActionListener, ItemListener {
    private static final long serialVersionUID = 129022448526800288L;
    /**
     * Created in createContextPanel; its SELECTED item events drive all file loading through
     * itemStateChanged.
     */
    private JComboBox fileSelCombo;
    /**
     * Told when the dialog is closed through closeWasChosen.
     */
    private CZFWNotifyListener notifyListener;

    private CZFWSaveRefreshCloseButtonSet buttonSet;
    private Box contextPanelBox;
    
    /**
     * Directory that every selected file name is resolved against when loading.
     */
    private String dirName;
    /**
     * Name of the file currently shown, kept so Refresh can reload the same file.
     */
    private String fileName;
    /**
     * Loaded file for the current selection. It is the baseline for change detection and the
     * target of saves, and it is replaced each time a file is displayed.
     */
    private ATSPropertyFile pfile;
    /**
     * Each row of its data vector is itself a Vector holding the property name at index 0 and the
     * value at index 1.
     */
    private ATSFWTable table;

    public ATSPEPropertyDialog(JFrame parent, String dir, String[] filenames, CZFWNotifyListener notifyListener) {
        super(parent,
              CZRResBundle.getString("com.dorvovan.zms.ats.resources.", "properties.propertyeditor", "PropertyEditor"),
              false,
              null);
        initialize(dir, filenames, notifyListener);
    }

    public ATSPEPropertyDialog(JDialog parent, String dir, String[] filenames, CZFWNotifyListener notifyListener) {
        super(parent,
              CZRResBundle.getString("com.dorvovan.zms.ats.resources.", "properties.propertyeditor", "PropertyEditor"),
              false,
              null);
        initialize(dir, filenames, notifyListener);
    }

    /**
     * dirName must be set before the combo is filled, because selecting the first file name
     * immediately loads that file from dirName. This relies on fileSelCombo and table already
     * existing, since both are built in createContextPanel.
     */
    private void initialize(String dirname, String[] filenames, CZFWNotifyListener notifyListener) {
        dirName = dirname;
        setFileSelectionCombo(filenames);
        
        this.notifyListener = notifyListener;
        
        setLocation(100, 100);

        pack();
        setVisible(true);
    }
    
    /**
     * In Swing, adding the first item to an empty combo box selects it and fires a SELECTED event,
     * so filling the combo already loads the first file; setSelectedIndex(0) then makes sure index
     * 0 ends up selected. With an empty array nothing is selected and the table keeps its rows.
     * Events fired by removeAllItems are ignored by itemStateChanged unless they are SELECTED
     * events.
     */
    private void setFileSelectionCombo(String[] fileNames) {
        if (fileSelCombo != null) {
            fileSelCombo.removeAllItems();
        }
        for (int i=0; i<fileNames.length; i++) {
            fileSelCombo.addItem(fileNames[i]);
        }
        if (fileNames.length > 0) {
            fileSelCombo.setSelectedIndex(0);
        }
    }

    /**
     * Dispatches on the action commands of the standard button set; any other command is ignored.
     */
    public void actionPerformed(ActionEvent e)
    {
        String command = e.getActionCommand();
        
        if (command.compareTo("CZFWStdBtn-Save") == 0) saveWasChosen();
        else if (command.compareTo("CZFWStdBtn-Refresh") == 0) refreshWasChosen();
        else if (command.compareTo("CZFWStdBtn-Close") == 0) closeWasChosen();
    }

    public void itemStateChanged(ItemEvent e)
    {
        // display a new property file selected in combo box
        if (e.getStateChange() == ItemEvent.SELECTED) {
            // At this point pfile still refers to the file being left, so both the comparison and
            // the optional save apply to the old file and not to the newly selected one.
            if (isTableDataChanged(table.getDataVector())) {
                StringBuffer sb = new StringBuffer();
                sb.append(CZRResBundle.getString("com.dorvovan.zms.ats.resources.", 
                                                 "properties.propertyeditor", 
                                                 "ModifiedData"));
                sb.append(CZRResBundle.getString("com.dorvovan.zms.ats.resources.", 
                                                 "properties.propertyeditor", 
                                                 "SaveData")); 
                String msg = sb.toString();
                if (CZFWOptionDialog.showYesNo(this, msg, false)) {
                    saveTableData();
                }
            }
            // The check for changes runs before this cancel, so text still open in an editor is
            // neither counted as a change nor carried into the rows of the next file.
            if (table.isEditing() && table.getRowCount() > 0) {
                table.cancelEditing();            
            }
            table.clearSelection();
            fileName = (String)e.getItem();
            // On the very first selection the table has no rows yet, so the change check above
            // loops zero times and never touches the still unset pfile.
            updateTableDisplay(fileName);
        }
    }

    /**
     * Writes every row of the table back through the current pfile, not only the changed ones.
     */
    private void saveTableData() {
        pfile.savePropertyRows(table.getDataVector());        
    }
    
    /**
     * A new ATSPropertyFile is built on each call, so the rows and the change baseline are re-read
     * from disk. ATSFWTable.addRows then recomputes the column widths for the new content.
     */
    private void updateTableDisplay(String filename) {
        pfile = new ATSPropertyFile(dirName, filename);
        Vector prows = pfile.getPropertyRows();
        table.removeAllRows();
        table.addRows(prows);
        table.updateUI();
    }
    
    /**
     * Iterates through table. If any table value does not equal its corresponding
     * property file value, the table has been modified.
     * @param data the table's data
     * @return true if at least one cell value has been modified
     */
    public boolean isTableDataChanged(Vector data) {
        // Stops at the first row whose value differs from pfile. An empty table yields false; any
        // non-empty table requires pfile to be set.
        boolean changed = false;
        for (int i=0; i<data.size(); i++) {
            Vector row = (Vector)data.elementAt(i);
            if (pfile.isThisPropertyChanged(row.elementAt(0), row.elementAt(1))) {
                changed = true;
                break;
            }
        }
        return changed;
    }
    
    ///////////////
    // Listeners //
    ///////////////

    /**
     * User wants to commit all changes.
     */
    public void saveWasChosen()
    {
        // the editor should stop editing, otherwise getValueAt will return an empty object
        if (table.isEditing() && table.getRowCount() > 0) { // check size to avoid IndexOutOfBoundsException
            table.stopEditing();
        }

        // Edits are written only when something differs. Otherwise the user gets an informational
        // message and the file is left untouched.
        if (isTableDataChanged(table.getDataVector())) {
            table.clearSelection(); // empty the input renderer
            saveTableData();
        }
        else {  // .property file has not been modified
            String msg = CZRResBundle.getString("com.dorvovan.zms.ats.resources.", 
                          "properties.propertyeditor", 
                                                "SaveNotNeeded");
            CZFWOptionDialog.showInfo(this, msg, false);
        }
    }

    /**
     * User wants to discard his current data and reload it from the property file.
     */
    public void refreshWasChosen()
    {
        // the editor should cancel editing, not to save values to table
        if (table.isEditing() && table.getRowCount() > 0) { // check size to avoid IndexOutOfBoundsException 
            table.cancelEditing();          
        }
        
        // If nothing changed, Refresh does nothing and shows no message. If the user declines, the
        // edited rows stay in place.
        if (isTableDataChanged(table.getDataVector())) {
            StringBuffer sb = new StringBuffer();
            sb.append(CZRResBundle.getString("com.dorvovan.zms.ats.resources.", 
                                             "properties.propertyeditor", 
                                             "ModifiedData"));
            sb.append(CZRResBundle.getString("com.dorvovan.zms.ats.resources.", 
                                             "properties.propertyeditor", 
                                             "DiscardChanges"));   
            String msg = sb.toString();
            if (CZFWOptionDialog.showYesNo(this, msg, false)) {  
                // Reloads the same file by name, which discards the edits and also resets the
                // change baseline.
                updateTableDisplay(fileName);
            }
        }
    }

    /**
     * User wants to close this dialog.
     */
    public void closeWasChosen()
    {
        // ask the user before discarding changes
        if (isTableDataChanged(table.getDataVector())) {
            StringBuffer sb = new StringBuffer();
            sb.append(CZRResBundle.getString("com.dorvovan.zms.ats.resources.", 
                                             "properties.propertyeditor", 
                                             "ModifiedData"));
            sb.append(CZRResBundle.getString("com.dorvovan.zms.ats.resources.", 
                                             "properties.propertyeditor", 
                                             "DiscardChanges"));   
            String msg = sb.toString();
            
            if (CZFWOptionDialog.showYesNo(this, msg, false)) {
                // Closing only hides the dialog and hands it to the listener; references are
                // released separately in dispose.
                setVisible(false);
                notifyListener.notify(this);
            }            
        }
        else {
            setVisible(false);
            notifyListener.notify(this);            
        }
    }

    /**
     * Releases references held by this dialog.
     */
    public void dispose()
    {
        // Drops the dialog's references to its components, listener and loaded file before the
        // framework dispose runs.
        notifyListener = null;
        contextPanelBox = null;
        fileSelCombo = null;
        buttonSet = null;
        
        pfile = null;
        table = null;

        super.dispose();
    }
    
    /**
     * @return Button set with required buttons. 
     */
    protected CZFWStandardButtonSet getButtonSet()
    {
        // A new button set bound to this dialog is created on every call, and the field keeps the
        // latest one so dispose can clear it.
        buttonSet = new CZFWSaveRefreshCloseButtonSet(this);
        return buttonSet;
    }

    /**
     * @return Default context panel.
     */
    protected JPanel createContextPanel()
    {
        // The label text is the resource string followed by ": ".
        JLabel comboLabel = new JLabel(new StringBuffer().append
                                         (CZRResBundle.getString("com.dorvovan.zms.ats.resources.", 
                                                                 "properties.propertyeditor", 
                                                                 "PropertyFile")).append(": ").toString());

        fileSelCombo = new JComboBox();
        // The listener is registered before any items exist, so the first item later added by
        // setFileSelectionCombo triggers the initial load.
        fileSelCombo.addItemListener(this);
        JPanel comboPanel = new JPanel();
        comboPanel.setLayout(new BoxLayout(comboPanel, BoxLayout.X_AXIS));
        comboPanel.add(comboLabel);
        comboPanel.add(fileSelCombo);

        table = new ATSFWTable();
        // Both scroll bars appear only when the table outgrows the viewport.
        JScrollPane scrollPane = new JScrollPane(table, 
                                                 JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
                                                 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        JPanel tablePanel = new JPanel();
        tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));
        // The file selector sits above the table, with a 10-pixel gap before and after it.
        tablePanel.add(Box.createVerticalStrut(10));
        tablePanel.add(comboPanel);
        tablePanel.add(Box.createVerticalStrut(10));
        tablePanel.add(scrollPane);
                
        JPanel contextPanel = new JPanel();
        contextPanel.setLayout(new BorderLayout());

        contextPanelBox = Box.createHorizontalBox();
        contextPanel.add(contextPanelBox, BorderLayout.CENTER);
        contextPanelBox.add(tablePanel);

        // Sets the size of the box that holds the combo and the table.
        contextPanelBox.setSize(500, 800);
        
        // return the context panel
        return contextPanel;
    }
}
