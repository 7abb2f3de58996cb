/*
 * Confirms and deletes one trap forwarding row. OK sends a DELETE request carrying the row's data
 * through the fault service, then disables the dialog and shows a wait cursor until the response
 * arrives. update() handles that response: on success it removes the row from the trap panel and
 * closes, otherwise it shows an error, and in both cases it re-enables the dialog and restores the
 * cursor.
 */
package com.dorvovan.zms.cz.service.fault.dialogs;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.dialog.CZFWDeleteDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.fault.dialogs.panels.CZFSTrapForwardingPanel;

import java.awt.Cursor;
import java.util.Vector;

import javax.swing.JFrame;

public class CZFSDeleteDialog extends CZFWDeleteDialog 
{
	private CZFSRowData rowData;
	private CZFSTrapForwardingPanel trapPanel;
	
	/* Constructor ******************************************************/
	
	public CZFSDeleteDialog(JFrame parent, CZSService service, CZFSRowData rowData, CZFSTrapForwardingPanel trapPanel)
	{
		super(parent,getString("Title"),true,service);
		this.rowData = rowData;
		this.trapPanel = trapPanel;
		setLocationRelativeTo(parent);
	}
	
	/* Abstract Methods *************************************************/
	
	protected String getMessageString() 
	{
		
		return getString("DeleteMessage");
	}
	
	public void update(CZSServiceResponse response) 
	{
		BaseResponse baseResp = response.getResponse(); 
		OperationStatus status = baseResp.getOverallStatus();
		// status 1 means the delete succeeded
		if (status.getStatus() == OperationStatus.SUCCESS)   
		{
			// The row leaves the panel only after the service confirms success, and before the
			// dialog closes.
			trapPanel.deleteRow();
			closeDialog();
		}
		else
		{
			popupError(getString("Error"));
		}
		
		// Runs on both outcomes, undoing the disabled state set in okWasChosen.
		this.setEnabled(true);
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	public void okWasChosen() 
	{
		// request type for deleting a trap forwarding entry
		byte requestType = ZMSRequestTypes.DELETE;
		// The request carries exactly one element, the selected row's data.
		Vector dataList = new Vector();
		dataList.addElement(rowData.getData());
		CZSServiceRequest request = new CZSServiceRequest(dataList);
		// Passing this as the listener routes the response back to update().
		CZSFaultService.instance().makeRequest(request,this,requestType);      
		
		// Disabled until update() runs, so OK cannot send a second request while one is pending.
		this.setEnabled(false);
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}
	
	/* Private/Protected Methods ****************************************/
	
	private static String getString(String key)
	{
		String base = "com.dorvovan.zms.cz.service.fault.";
		String subpack = "properties.deletedialog";
		return CZRResBundle.getString(base,subpack,key);
	}
	
	/* Overriden Methods ************************************************/
	
	 public void dispose()
	 {
	 	// Drops the row and panel references before the framework disposes the window.
	 	rowData = null;
	 	trapPanel = null;
	 	super.dispose();
	 }	
}
