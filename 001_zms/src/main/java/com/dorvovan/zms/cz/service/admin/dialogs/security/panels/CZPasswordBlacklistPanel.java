/*
 * Shows blacklisted passwords in a one-column table and lets the user add or remove entries. Add
 * asks for a password in an input dialog and, unless the dialog is cancelled or the input is
 * blank, sends it as an ADD request. Delete sends a DELETE request carrying each selected row's
 * id. Both go through the admin service with this panel as listener, so every response reaches
 * update, which validates it and reloads the list.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.security.panels;

import com.dorvovan.zms.ads.AdsData.ADSPasswordBlacklistData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PasswordBlacklistHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
 * CZPasswordBlacklistPanel - the list panel for editing 
 * the password blacklist
 *
 */
public class CZPasswordBlacklistPanel extends CZListConfigPanel implements CZSServiceResponseListener {

	public CZPasswordBlacklistPanel(int command, CZFWContext initialContext,
			CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.admin.", "properties.policy",
				command, "PasswordBlacklist", initialContext, container, true, true);
		this.container = container;
		table.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
	}

	protected void modifyRow(int row, BaseData data) {
		// don't need to do anything here - this list is non-editable
	}

	/***********************************************************************************
	 * createTableRowVector creates the Vector of information to be put into the table *
	 ***********************************************************************************/
	protected Vector createTableRowVector(Vector dataList) {
		// Each entry becomes a single-element row holding the password as text, filling the
		// table's sole column.
		Vector children = new Vector();

		for (int i = 0; i < dataList.size(); i++) {
			ADSPasswordBlacklistData entry = (ADSPasswordBlacklistData)dataList.elementAt(i);

			Vector child = new Vector();
			child.addElement(entry.getPassword().getCurrentValueAsString());  // Password
			children.addElement(child);
		}

		return children;
	}

	/**
	 * Returns null without a context; otherwise returns a blacklist handle parented to the Root
	 * handle above the context's first object, whatever the type argument.
	 */
	protected BaseHandle createHandle(int type) {
		if (context == null) {
			return null;
		}

		// Get the handle for this object
		RootHandle rootHandle = (RootHandle)context.getSelection(0).getParentInstance(
				"Root").getHandle();
		PasswordBlacklistHandle handle = new PasswordBlacklistHandle();
		handle.setParentHandle(rootHandle);

		return handle;
	}

	protected void addWasChosen() {
		// Ask the user for the password to block
		String password = (String) JOptionPane.showInputDialog(this, getString("InputBlockedPword"), getString("BlockedPwordDialog"),
				JOptionPane.PLAIN_MESSAGE, null, null, "");

		// A null result means the user cancelled the input dialog, so nothing is sent.
		if (password == null) {
			return;
		} else if (password.trim().equals("")) {
			CZFWOptionDialog.showInfo(this, getString("NoValueInput"));
		} else
		{
			ADSPasswordBlacklistData data = new ADSPasswordBlacklistData();        
			PasswordBlacklistHandle handle = (PasswordBlacklistHandle)createHandle(CMD_ADD);
			data.setHandle(handle);
			data.setPassword(password);			// set the password to block
			addPasswordToList(data);
		}
		return;
	}

	protected void deleteWasChosen() {
		// A single handle is reused: each selected row's id is written into it, and it is attached
		// to that row's data before the row's DELETE request goes out.
		PasswordBlacklistHandle handle = (PasswordBlacklistHandle)createHandle(CMD_DELETE);

		CZFWContext context = getSelectedRowContext();
		for (int i = 0; i < context.getItemCount(); i++) {
			CZFWBaseObject obj = context.getSelection(i);
			ADSPasswordBlacklistData rowData = (ADSPasswordBlacklistData)obj.getData();
			// The id arrives as a double and is truncated to int, e.g. 15.0 gives 15.
			double id = rowData.getPasswordBlacklistId().getCurrentValue();
			handle.setPasswordBlacklistId((int)id);
			rowData.setHandle(handle);
			deletePasswordFromList(rowData);
	    }  // for
	}

	protected CZFWStandardButtonSet getButtonSet() {
		CZFWStandardButtonSet buttonSet = new CZFWStandardButtonSet(this);

		buttonSet.addButton(0, LBL_ADD, LBL_ADD);
		buttonSet.addButton(1, LBL_DELETE, LBL_DELETE);

		return buttonSet;
	}

	protected void addColumnsToTable() {
		// The only column, matching the single element each row gets in createTableRowVector.
		table.addColumn("Password", 0); 		// column 0
	}

	protected String getModelFactoryType() {
		return "passwordBlacklist";
	}

	protected BaseHandle getListRequestHandle() {
		return new RootHandle();
	}

	protected void listReceived(List list) {
		super.listReceived(list);
		
		// Set only after the parent has handled the list.
		listReceived = true;
	}
	
	public void actionPerformed(ActionEvent e) {
		JButton source = (JButton)e.getSource();
		String str = e.getActionCommand();

		// Action commands are matched against the button labels from getButtonSet; anything else
		// goes to the parent panel.
		if (str.compareTo(LBL_ADD) == 0) {
			addWasChosen();
		} else if (str.compareTo(LBL_DELETE) == 0) {
			deleteWasChosen();
		} else {
			super.actionPerformed(e);
		}

	}
	
	/**
	 * Builds a single-element ADD request with an empty list; this panel is the listener, so the
	 * answer arrives in update.
	 */
	private void addPasswordToList(ADSPasswordBlacklistData opd) {
		CZSServiceRequestElement e = new CZSServiceRequestElement(opd, new ArrayList());

		CZSServiceRequest request = new CZSServiceRequest();
		request.setRequestType(ZMSRequestTypes.ADD);
		request.add(e);
		CZSAdminService.instance().makeRequest(request, this, ZMSRequestTypes.ADD);  
	}
	
	private void deletePasswordFromList(ADSPasswordBlacklistData opd) 
	{
		CZSServiceRequestElement e = new CZSServiceRequestElement(opd, new ArrayList());

		CZSServiceRequest request = new CZSServiceRequest();
		request.setRequestType(ZMSRequestTypes.DELETE);
		request.add(e);
		CZSAdminService.instance().makeRequest(request, this, ZMSRequestTypes.DELETE);    	
	}	

	/**
	 * The list is requested again after validation so the table reflects the server's state after
	 * the add or delete.
	 */
	public void update(CZSServiceResponse response) {
		CZFWServiceResponseValidator.isValid(this, response);
		
		makeListRequest();  // reload the list
	}

	private HashMap groupMap = null;
	
	private boolean listReceived = false;
	
	private static final int CMD_ADD = 1;
	private static final int CMD_DELETE = 2;
	private static final String LBL_ADD = "Add";
	private static final String LBL_DELETE = "Delete";
	private static final String PANEL_NAME_KEY = "PasswordBlacklistDlg";
	private CZFWPanelContainer container;
}
