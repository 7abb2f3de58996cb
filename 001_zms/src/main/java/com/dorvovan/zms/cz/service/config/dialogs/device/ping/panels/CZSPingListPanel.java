package com.dorvovan.zms.cz.service.config.dialogs.device.ping.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PingHandle;
import com.dorvovan.zms.cs.CsData.CSPingData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;

/**
 * Diplays a list of the Ping Configurations for a particular device
 */
public class CZSPingListPanel extends CZListConfigPanel {

    public CZSPingListPanel(
        int op,
        CZFWContext context,
        CZFWPanelContainer container) {
        super(
            PANEL_NAME,
            "com.dorvovan.zms.cz.service.config.",
            "properties.ping",
            op,
            "Ping",
            context,
            container);
            
            // Only add, modify and delete style actions stay, since there is no view button for
            // ping rows.
            removeViewButton();
    }

   
    protected void modifyRow(int row, BaseData data) {
   		CSPingData pingData = (CSPingData) data;
   		// Column 0 holds the target address, matching the single column added in
   		// addColumnsToTable.
   		setValueAt(row, 0, pingData.getTargetAddress().getCurrentValueAsString());
   	}

   /**
    * Returns a vector of vectors of information for the table about Pings
    */
   protected Vector createTableRowVector(Vector dataList) {
   		Vector children = new Vector();
   		for (int i = 0; i < dataList.size(); ++i) {
   			CSPingData data = (CSPingData) dataList.elementAt(i);
   			Vector child = new Vector();
   			// Each row is a one-element vector whose order must match the columns added to the
   			// table.
   			child.addElement(data.getTargetAddress().getCurrentValueAsString());
   			children.addElement(child);
   		}
   		return children;
   	}

   	/**
    * Adds Ping columns to the table
    */
   protected void addColumnsToTable() {
   		table.addColumn(getString(TARGETADDR_KEY), 0);
   	}

   	protected boolean isBulkModifySupported() {
        return true;
    }


	/**
	 * Returns the handle used for the list request to get the Ping information.
	 */
	protected BaseHandle getListRequestHandle() {
		DeviceHandle devHandle = (DeviceHandle)getContext().getSelection(0).getHandle();
		// Index -1 is used for a list request, as opposed to 0 for a new ping, so the request can
		// cover every ping under the device.
		return new PingHandle(devHandle.getGroupId().getCurrentValue(), -1, devHandle);
	}
	
	/**
	 * Change modify to Ping and disable it
	 */
	protected CZFWStandardButtonSet getButtonSet(){
		CZFWStandardButtonSet buttonSet = super.getButtonSet();
		// The standard Modify button is repurposed as the ping action and starts disabled; if the
		// set has no such button it is left unchanged.
		JButton btn = buttonSet.getButton("CZFWStdBtn-Modify");
		if(btn != null){
			btn.setText(getDisplayString("BtnPing"));
			btn.setEnabled(false);
		}
		return buttonSet;
	}
	   
	   /**
	    * Bulk modify which overrides the default implmentation.
	    */
	   protected void modifyWasChosen() {
	   		CZFWContext context = getSelectedRowContext();
	   		Vector pingDataList = new Vector();
	   		// Every selected row is sent in one bulk request.
	   		for (int i = 0; i < context.getItemCount(); ++i) {
	   			CZFWBaseObject obj = context.getSelection(i);
	   // Set adminstatus to enabled with disabled as the old value so it is always sent

	   			CSPingData pingData = (CSPingData) obj.getData();
	   			// Removing the probe parameters before extracting back means only the remaining
	   			// attributes, including adminStatus, are carried into the request.
	   			Hashtable attrList = pingData.makeDataAttrList();
	   			attrList.remove("dataSize");
	   			attrList.remove("probeCount");
	   			attrList.remove("targetAddress");
	   			attrList.remove("timeOut");
	   			pingData.extractFromAttrList(attrList, true);
	   			// With old value 2 and current value 1, adminStatus always differs from its old
	   			// value, so it is sent even if the ping was already enabled.
	   			pingData.getAdminStatus().setOldValue(2);
	   			pingData.setAdminStatus(1);
	   			pingDataList.add(pingData);
	    }
	// Now send the modify request.
	         CZSModifyDelegate delegate = new CZSModifyDelegate();
	         delegate.setRequestContainer(getContainer());
	         // Overwrite mode makes the request apply the values directly, without comparing
	         // against what the server holds.
	         delegate.setOverwrite(true);
	         delegate.modify(pingDataList);
	   }


	/**
	 * This will return the type of data that this panel is loading
	 */
	protected String getModelFactoryType() {
		return "Ping";
	}
	
	   
	/**
	 * Any value other than 1 is shown as disabled.
	 */
	protected String getAdminStatus(int adminStatus) {
		if (adminStatus == 1)
			return ENABLED;
		else
			return DISABLED;
	}
	
	private static final String PANEL_NAME = "Ping";
	
	//This is the targetAddress column header
	private static final String TARGETADDR_KEY = "TargetAddress";

   //This is the column header for the admin status
	private static final String ADMINSTATUS_KEY = "AdminStatus";

	//Enabled String
	private static final String ENABLED = "Enabled";
	
	//Disabled String
	private static final String DISABLED = "Disabled";
}
