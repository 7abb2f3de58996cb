/*
 * Shows events in the fault table without a severity column, so unacknowledged rows are painted in
 * the normal color. Its four column headers come from the alarmreceiptdialog resources. It reacts
 * only to add and clear events from the fault model, adding or removing the matching row;
 * acknowledge and assign leave the table unchanged.
 */
package com.dorvovan.zms.cz.service.fault.dialogs.panels;

import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.components.CZFSBaseActionBag;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;

import java.awt.Component;
import java.util.Vector;

/**
 * <code>CZFSEventDisplayPanel</code> is a panel we use to show event receipt
 * in the event display dialog.
 */
public class CZFSEventDisplayPanel extends CZFSFaultDisplayPanel {
    
    public CZFSEventDisplayPanel(Component owner,
    	                        String windowTitle,
    	                        CZFSFaultModel faultModel,
    						    CZFSBaseActionBag actionBag) {
		
    	super(owner, windowTitle, faultModel, actionBag);
    }
    
    /**
     * Returning false makes the base renderer skip the severity column lookup, so every
     * unacknowledged row uses NORMAL_COLOR.
     */
    protected boolean containsSeverity() {
    	return false;
    }
    
    /**
     * Called from the base constructor's init before this class's constructor body runs, so it may
     * use only static members. The order puts "time" at index 2, matching the TIME_COLUMN that the
     * base class sorts on.
     */
    protected Vector createColumnNames() {
    	Vector columnNames = new Vector();
    	columnNames.addElement(getString("entity"));
    	columnNames.addElement(getString("operation"));
    	columnNames.addElement(getString("time"));
    	columnNames.addElement(getString("description"));
    	return columnNames;
	}
    
    /**
     * Reads alarmreceiptdialog, while the base class's private lookup reads basereceiptdialog.
     */
    private static String getString(String key){
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.", 
									"properties.alarmreceiptdialog", 
									key);
	}

    public  void faultModelAdd(CZFSFaultModelChangeEvent e) {
        CZFSFault fault = e.getFault();
        addRow(fault);
    }
    
    public  void faultModelAck(CZFSFaultModelChangeEvent e) {
        //This method intentionally does nothing
    }
    
    public  void faultModelAssign(CZFSFaultModelChangeEvent e) {
        //This method intentionally does nothing
    }
    
    public  void faultModelClear(CZFSFaultModelChangeEvent e) {
        CZFSFault fault = e.getFault();
        removeRow(fault);
    }
}
