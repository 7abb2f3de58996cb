/*
 * Shows a form with an IP address field and a community-name field for a trap-forwarding host,
 * with buttons that depend on the request type. When editing, the fields are pre-filled from a
 * CZFSRowData. OK and Apply share the same checks. A new address that the CZFSTrapForwardingPanel
 * already contains is rejected, and so is an empty community name. Otherwise the request is passed
 * to the superclass's applyWasChosen, and OK also closes the dialog when that succeeds.
 */
package com.dorvovan.zms.cz.service.fault.dialogs;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelApplyButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWIPAddressDlg;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.dialogs.panels.CZFSTrapForwardingPanel;

import java.awt.Cursor;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog for entering the IP address and community name of a trap
 * forwarding host.  Request type 90 adds a new host, 91 edits an
 * existing one.
 */
public class CZFSIPAddressDialog extends CZFWIPAddressDlg {
	
	private CZFSTrapForwardingPanel forwardPanel;
	private static final String HelpString = "FaultViewConfigAddIP";
	private CZFWTextField textField;
	private CZFSRowData rowData;
	private byte requestType;

	public CZFSIPAddressDialog(
			javax.swing.JDialog parent, 
			boolean modality,
			CZFWNotifyListener listener,
			CZFSTrapForwardingPanel panel,
			byte requestType) {
		super(
				parent, 
				modality,
				listener,
				HelpString,
				false);
		this.forwardPanel = panel;
		// getButtonSet reads requestType and createContextPanel reads rowData, so both are
		// assigned before initialize() runs.
		this.requestType = requestType;
		initialize();
	}

	public CZFSIPAddressDialog(
			javax.swing.JDialog parent, 
			boolean modality,
			CZFWNotifyListener listener,
			CZFSTrapForwardingPanel panel,
			byte requestType,
			CZFSRowData rowData) {
		super(
				parent, 
				modality,
				listener,
				HelpString,
				false);
		this.forwardPanel = panel;
		this.requestType = requestType;
		this.rowData = rowData;
		initialize();
	}
	protected CZFWStandardButtonSet getButtonSet() {
		CZFWStandardButtonSet set = null;
		// Adding gets an Apply button as well as OK and Cancel, while modifying gets only OK and
		// Cancel.
		if (requestType == ZMSRequestTypes.ADD) {
        	set = new CZFWOkCancelApplyButtonSet(CZFSIPAddressDialog.this);
        } else if (requestType == ZMSRequestTypes.MODIFY) {
        	set = new CZFWOkCancelButtonSet(CZFSIPAddressDialog.this);
        }
        return set;
	}
	protected JPanel createContextPanel() {
		// The panel returned by the superclass is dropped. The new panel shows the inherited ip
		// field next to the local community field.
		super.createContextPanel();
		JPanel returnPanel = new JPanel();
		CZFWAttributeLayout al = new CZFWAttributeLayout(returnPanel);
        textField = new CZFWTextField(15);
		
		returnPanel.setBorder (getDataPanelBorder());
        
		al.addAttribute (getString("ip"), ip);
		al.addAttribute (getString("community"), textField);
		if (rowData != null) {
			// Fields are pre-filled only when editing with row data. An ADD request that has
			// rowData still starts blank.
			if (requestType == ZMSRequestTypes.MODIFY) {
				ip.setText(rowData.getIP());
				textField.setText(rowData.getCommunityName());
			}
		}
        
		return returnPanel;
	}
	protected boolean okWasChosen() {
		boolean retVal = false;
		// The duplicate check runs only when adding. When modifying, keeping the host's current
		// address does not count as a duplicate.
		if (forwardPanel.contains(ip.getText()) && (requestType == ZMSRequestTypes.ADD)) {
			popupError(getString("duplicate"));
		} else if (textField.getText().length() <= 0) {
			popupError(getString("zeroCommunity"));			
		} else {
			// The superclass's apply step runs here, not its OK step, and closing is done below
			// only after it reports success.
			retVal = super.applyWasChosen();
			// A successful request disables the dialog so it can't be sent twice. A failed one
			// leaves it enabled so the user can correct the input.
			setEnabled(!retVal);
			if (retVal == true) {
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				closeDialog();
			}
		}
		return retVal;
	}
	
	protected boolean applyWasChosen() {
		boolean retVal = false;
		if (forwardPanel.contains(ip.getText()) && (requestType == ZMSRequestTypes.ADD)) {
			popupError(getString("duplicate"));
		} else if (textField.getText().length() <= 0) {
			popupError(getString("zeroCommunity"));			
		} else {
			retVal = super.applyWasChosen();
			setEnabled(!retVal);
			if (retVal == true) {
				// Unlike OK, Apply leaves the dialog open, disabled and showing a wait cursor.
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
			}
		}
		return retVal;
	}

	/**
	 * Message keys such as "duplicate", "ip" and "zeroCommunity" are looked up in the
	 * "properties.ipdialog" bundle.
	 */
	private static String getString (String key) {
		return CZRResBundle.getString ("com.dorvovan.zms.cz.service.fault.", 
							          "properties.ipdialog",
                                      key);
	}
	public String getIPAddress() {
		return ip.getText();
	}
	public String getCommunityName() {
		return textField.getText();
	}
    public byte getRequestType() {
    	return requestType;
    }
    public CZFSRowData getRowData() {
    	return rowData;
    }
    
    /**
     * Drops the references to the panel, the row and the text field before the superclass disposes
     * of the window.
     */
    public void dispose() {
    	forwardPanel = null;
    	rowData = null;
    	textField = null;
    	super.dispose();
    }
}
