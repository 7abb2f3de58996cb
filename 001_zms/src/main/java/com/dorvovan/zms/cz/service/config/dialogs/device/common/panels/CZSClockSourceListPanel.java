/*
 * Lists a device's system clock sources in a three-column table of source, eligibility checkbox
 * and preferred priority from 1 to 10. All four standard buttons are removed, so the user edits
 * eligibility and priority directly in the cells. Incoming lists are sorted before the base class
 * handles them, and dataIsOkToAdd drops SonetOC3 sources on Sechtor devices. On submit,
 * updateDataFromTable copies the cells back into the data objects, and each clock source becomes a
 * request, plus one device request when a primary clock source is still set. reset rewrites the
 * cells from the data objects.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSSystemClockData;
import com.dorvovan.zms.cz.framework.components.table.CZFWBaseObjectTableModel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSConfigUtils;

import java.awt.Color;
import java.awt.Component;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class CZSClockSourceListPanel extends CZListConfigPanel {
	//Bundle keys
    private static final String PANEL_NAME = "SystemClockSource";
    private static final String CLOCKSOURCE_KEY = "ShelfSlotPort";
    private static final String CLOCKELIGIBILITY_KEY = "ClockEligibility";
    private static final String PRIM_PRIORITY_KEY = "PrimaryPriority";
    private static final String PREF_PRIORITY_KEY = "PreferredPriority";
           
    /**
     * Column indexes shared by addColumnsToTable, the table model, the priority renderer and
     * editor, and both sync methods; they must match the order in which columns are added.
     */
    private static final int CLOCKSOURCE_COL = 0;
    private static final int ELIGIBILITY_COL = 1;
    private static final int PREFPRI_COL = 2;
    
    private Color bgColor;
    private CSDeviceData deviceData;
    /**
     * Set once in the constructor and read by dataIsOkToAdd.
     */
    private boolean isS100;
    
    public CZSClockSourceListPanel(int op,CZFWContext context, CZFWPanelContainer container) {        
        super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.clockSource", op,"SystemClock", context, container);
        removeDeleteButton();
        removeAddButton();
        removeViewButton();
        removeModifyButton();

        // deviceData comes from the first context selection and must be assigned before the next
        // line, because getDeviceHandle reads it.
        deviceData = (CSDeviceData)getContext().getSelection(0).getData();
        isS100 = CZFWModelUtils.isSechtor(getDeviceHandle());
    }

    /**
     * Turns on the Modify button id; no other button state is changed here.
     */
    protected void enableButtons() {
    	buttonSet.setEnabled("CZFWStdBtn-Modify", true);
    }
    /**
     * Builds one request per clock source from the table values and, if the
     * device still has a primary clock source set, a request clearing it.
     */    
	public Vector getServiceRequestElements() {
		// This must come first: cell edits stay only in the table model until they are copied into
		// the data objects, so without this step the requests would carry the old values.
		updateDataFromTable();
		Vector requestElementList = new Vector();
		Vector dList = getDataList();
		for (int i=0; i<dList.size(); i++) {
			CSSystemClockData cData = (CSSystemClockData)dList.get(i);
			CZSServiceRequestElement requestElement = new CZSServiceRequestElement(cData);
			requestElementList.add(requestElement);
		}
		// If the primary clock source index is nonzero, the device data is set to 0 and added as
		// one extra request. For example, with 4 clock sources and index 5 the vector holds 5
		// elements. Because deviceData itself is changed, a second call finds 0 and adds nothing.
		if (deviceData != null) {
			int ifIndex = deviceData.getPrimaryClockSource().getCurrentValue();
			if (ifIndex != 0) {
				deviceData.setPrimaryClockSource(0);
				CZSServiceRequestElement requestElement = new CZSServiceRequestElement(deviceData);
				requestElementList.add(requestElement);
			}
		}
		return requestElementList;
	}
	    
    protected void setColumnProperties(DefaultTableColumnModel tableColumnModel) {
    	// The priority column is capped at 60 pixels. Its renderer and editor both offer Integers
    	// 1 to 10, so the value shown is always one of the combo items.
    	tableColumnModel.getColumn(PREFPRI_COL).setMaxWidth(60);
    	tableColumnModel.getColumn(PREFPRI_COL).setCellRenderer(new PrefPriorityRenderer(this));    	
        JComboBox cb = new JComboBox();
        for (int i=1; i<=10; i++) cb.addItem(new Integer(i));
        tableColumnModel.getColumn(PREFPRI_COL).setCellEditor(new DefaultCellEditor(cb));        
    }

    protected void modifyRow(int row, BaseData data) { 
		CSSystemClockData clockData = (CSSystemClockData)data;
        // Uses the same columns and eligibility conversion as createTableRowVector.
        setValueAt(row, 0, clockData.getClockSource().getCurrentValueAsString());
        setValueAt(row, 1, translateEligibility(clockData.getClockEligibility().getCurrentValue()));
        setValueAt(row, 2, clockData.getClockWeight().getCurrentVal());
    }    

	protected void listReceived(List list) {
		// Both sync methods address table row i by data list index i, so the row order in the
		// table and the order of the data list have to agree.
		super.listReceived(CZSConfigUtils.sortSystemClockData(list));
	}
	/**
	 * SONET OC3 clock sources are not listed on Sechtor devices.
	 */
	protected boolean dataIsOkToAdd(BaseData data) {
	    
	    CSSystemClockData tempData = (CSSystemClockData)data;
	    // For example, on a Sechtor device a source whose string starts with "SonetOC3" returns
	    // false; on other devices every source is accepted.
	    if (isS100 && tempData.getClockSource().getCurrentValueAsString().startsWith("SonetOC3")) {
	        return false;
	    }
	    return true;
	}
    
	protected Vector createTableRowVector(Vector dataList) {
		Vector children = new Vector();
		for (int i=0; i<dataList.size(); i++) {
			CSSystemClockData data = (CSSystemClockData)dataList.elementAt(i);
			Vector child = new Vector();			
			child.addElement(data.getClockSource().getCurrentValueAsString());
			child.addElement(translateEligibility(data.getClockEligibility().getCurrentValue()));
			child.addElement(data.getClockWeight().getCurrentVal());
			children.addElement(child);
		}
		return children;	 
	}
    
	protected void addColumnsToTable() {
	    table.addColumn(getString(CLOCKSOURCE_KEY), CLOCKSOURCE_COL);			
	    table.addColumn(getString(CLOCKELIGIBILITY_KEY), ELIGIBILITY_COL);
	    table.addColumn(getString(PREF_PRIORITY_KEY), PREFPRI_COL);
	}

 public void reset() {
     // Rewriting the eligibility and priority cells from the data objects throws away cell edits
     // not yet copied back; the source column is left unchanged.
     updateTableFromData();
     table.repaint();
 }

	protected String getModelFactoryType() {
		return "ClockSource";
	}

	protected DefaultTableModel createTableModel() {
		return new MyTableModel(this);
	}
    
	/**
	 * Keeps the panel so that isCellEditable can read panelOpType.
	 */
	private static class MyTableModel extends CZFWBaseObjectTableModel {
		
        private final CZSClockSourceListPanel panel;

        public MyTableModel(CZSClockSourceListPanel panel) {
            this.panel = panel; 
        }
	    public Class getColumnClass(int col) {
	        // The class is taken from the row 0 value, so the eligibility column reports Boolean
	        // and JTable shows it as a checkbox.
	        return getValueAt(0,col).getClass();
	    }
	    
       public boolean isCellEditable(int row, int col) {
	    	// When panelOpType is 2, every cell is read-only whatever its column.
	    	if (panel.panelOpType == 2) {
	    		return false;
	    	} else if (col == CLOCKSOURCE_COL) {
	    		return false;
	    	} else if (col == ELIGIBILITY_COL) {
	    		return true;
	    	} else {
	    		// priority is only editable for eligible clock sources
	    		boolean editable = false;
	    		// Priority can be edited only when eligibility is checked; if a row's eligibility
	    		// is false, its priority cell is read-only.
	    		Boolean eligibleVal = (Boolean)getValueAt(row,ELIGIBILITY_COL);
	    		if(eligibleVal.booleanValue()) {
	    			editable = true;
	    		}
	    		return editable;
	    	}
	    }
	}

    /**
     * Returns false so that a double click does not start the modify action; editing happens in
     * the cells.
     */
    protected boolean modifyOnDoubleClick() {
    	return false;
    }

    private void updateTableFromData() {
    	Vector dList = getDataList();    	
    	for (int i=0;i<dList.size();i++) {
    		CSSystemClockData cData = (CSSystemClockData)dList.get(i);
    		Boolean eligibility = translateEligibility(cData.getClockEligibility().getCurrentValue());
    		table.getModel().setValueAt(eligibility, i, ELIGIBILITY_COL);
    		table.getModel().setValueAt(cData.getClockWeight().getCurrentVal(), i, PREFPRI_COL);
    	}
    }

    private void updateDataFromTable() {
    	Vector dList = getDataList();    	    	
    	for (int i=0;i<dList.size();i++) {
    		CSSystemClockData cData = (CSSystemClockData)dList.get(i);
    		Boolean eligibiliy = (Boolean)table.getModel().getValueAt(i, ELIGIBILITY_COL);
    		// Maps true to 1 and false to 2. translateEligibility maps only 1 to true, so a stored
    		// value such as 3 comes back as 2 after one pass through the table.
    		int eligibilityVal = 2;
    		if (eligibiliy.booleanValue()) {
    			eligibilityVal = 1;
    		}
    		// The priority cell must hold an Integer; both the first fill and the combo editor
    		// supply Integer values.
    		int priorityVal = ((Integer)table.getModel().getValueAt(i, PREFPRI_COL)).intValue();
    		cData.setClockEligibility(eligibilityVal);
    		cData.setClockWeight(priorityVal);
    	}
    }	

	private Boolean translateEligibility(int value) {
		// Only the value 1 counts as eligible; every other value gives false.
		return new Boolean(value == 1);
	}

	 protected static class PrefPriorityRenderer extends JComboBox implements TableCellRenderer {
	 	Color defBgColor;
        
        private final CZSClockSourceListPanel panel;
         public PrefPriorityRenderer(CZSClockSourceListPanel panel) {
             super();
             this.panel = panel;
             for(int i=1;i<=10;i++)this.addItem(new Integer(i));
             defBgColor = this.getBackground();
         }

         public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        
             Integer val = (Integer)value;
             this.setSelectedItem(value);
             // Read-only cells take the table's selection or normal background, so they look like
             // plain cells. Editable cells keep the combo box's default background.
             if(!table.isCellEditable(row,column)) {
             	if(table.getSelectedRow()==row)this.setBackground(table.getSelectionBackground());
             	else this.setBackground(table.getBackground());
             } else {
             	this.setBackground(defBgColor);
             }
             return this;
         }
	 }
	 
	 private DeviceHandle getDeviceHandle() {
		 DeviceHandle deviceHandle = null;
		 // Depends on deviceData being set; the constructor assigns it just before its only call
		 // to this method.
		 deviceHandle = (DeviceHandle)deviceData.getEntityHandle();
		 
		 return deviceHandle;
	 }
 }
