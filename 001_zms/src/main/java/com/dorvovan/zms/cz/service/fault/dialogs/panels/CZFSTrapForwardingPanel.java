package com.dorvovan.zms.cz.service.fault.dialogs.panels;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AlarmForwardHostHandle;
import com.dorvovan.zms.common.handles.ForwardHostHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.TrapForwardHostHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSDeleteDialog;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSIPAddressDialog;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSRowData;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.perf.components.table.CZSBasePerfTableModel;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmForwardHostData;
import com.dorvovan.zms.fm.fs.FsData.FSForwardHostData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapForwardHostData;

import java.awt.Component;
import java.awt.Cursor;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Forwarding host list panel for traps or alarms.
 */
public class CZFSTrapForwardingPanel extends CZFWBaseListPanel 
		implements CZSServiceResponseListener {
	
	/**
	 * Only one IP dialog is tracked at a time; the handler reads its request type and community.
	 */
	private CZFSIPAddressDialog ipDialog = null;
	private IPAdditionHandler ipHandler = new IPAdditionHandler();
	private DefaultTableModel tableModel;
	private ListSelectionModel selectionModel;
	
	public static final String TRAP_KEY = "DialogTitle";
	public static final String ALARM_KEY = "AlarmTitle";
	private static final String IP_ADDR_KEY = "ListHeading";
	
	// Name of the filter this panel was built with; decides whether new hosts
	// are trap or alarm forwarding hosts
	private String filterString;
	
	/**
	 * Constructs the forwarding list panel.
	 * 
	 * @param key
	 *            java.lang.String
	 * @param op
	 *            int
	 * @param context
	 *            com.dorvovan.zms.cz.framework.context.CZFWContext
	 * @param container
	 *            com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer
	 * @param filterString
	 *            java.lang.String
	 */
	public CZFSTrapForwardingPanel(String key, int op,
			CZFWContext context, CZFWPanelContainer container, String filterString) {
		// Lists trap or alarm forwarding hosts, depending on filterString, with add and delete
		// operations.
		super(key, "com.dorvovan.zms.cz.service.fault.",
				"properties.trapforwardingdialog", op, container);
		removeModifyButton();
		
		// request the list of forwarding hosts
		BaseHandle handle = new RootHandle();
		BaseFilter filter = new BaseFilter(filterString);
		CZSServiceRequest req = new CZSListServiceRequest(handle, filter,
				CZSFaultService.instance().getServiceRequestName());
		// The list request type; responses arrive through update().
		byte requestType = ZMSRequestTypes.LIST;
		CZSFaultService.instance().makeRequest(req, this, requestType);
		// Stored after the request is sent; the add handler reads it later to pick the trap or
		// alarm host type.
		this.filterString = filterString;
	} // end constructor

	protected void setupTable() {
		tableModel = new CZSBasePerfTableModel();
		Vector columnNames = createColumnNames();
		Vector tableRows = new Vector();
		table = new CZFWTable(tableRows, columnNames, tableModel);
		table.setRowSelectionAllowed(true);
		selectionModel = table.getSelectionModel();
		selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		selectionModel.addListSelectionListener(new ListSelectionHandler());
		CZFWTableDataCollector dataCollector = new CZFWTableDataCollector(
				table, (Component) getContainer());
		dataCollector.setDefaultFileName(getPanelName());
	} // end setupTable

	protected void setButtonSet() {
		// Removes the view and help buttons; modify stays but is enabled only with a selection.
		buttonSet = new CZFWAddModDeleteButtonSet(this);
		((CZFWAddModDeleteButtonSet) buttonSet).removeViewButton();
		buttonSet.removeHelpButton();
	} // end setButtonSet

	public void removeModifyButton() {

	} // end removeModifyButton

	/**
	 * Enables/disables the Modify and Delete buttons based on the number of rows
	 * selected in the table.
	 */
	protected void enableButtons() {
		// Delete and Modify are enabled only while a row is selected.
		int rows = table.getSelectedRowCount();
		boolean state = true;
		if (rows == 0) // nothing selected, disable the buttons
			state = false;

		buttonSet.setEnabled("CZFWStdBtn-Delete", state);
		buttonSet.setEnabled("CZFWStdBtn-Modify", state);
	} // end enableButtons

      /**
       * Responds to an add button selection.
       */
	protected void addWasChosen() {
		ipDialog = new CZFSIPAddressDialog(getParentDialog(), true,
				ipHandler, this, ZMSRequestTypes.ADD);
		ipDialog.setVisible(true);
		enableButtons();
	} // end addWasChosen

	/**
     * Responds to a modify button selection.
     */
	protected void modifyWasChosen() {
		/* get selected row*/
		int row = table.getSelectedRow();
		// Column 0 holds the CZFSRowData for the whole row, not just its text.
		CZFSRowData rd = (CZFSRowData) tableModel.getValueAt(row, 0);
		ipDialog = new CZFSIPAddressDialog(getParentDialog(), true,
				ipHandler, this, ZMSRequestTypes.MODIFY, rd);
		ipDialog.setVisible(true);
		ipDialog.toFront();
		enableButtons();
	} // end modifyWasChosen

      /**
       * Gets the dialog to this containing panel.
       * 
       * @return javax.swing.JDialog
       */
	private JDialog getParentDialog() {
		return this.getContainer().getParentDialog();
	} // end getParentDialog

      /**
       * Responds to a delete button selection.
       */
	protected void deleteWasChosen() {
		/* get selected row*/
		int row = table.getSelectedRow();
		CZFSRowData rd = (CZFSRowData) tableModel.getValueAt(row, 0);
		JFrame parent = CZFWParentFrame.getFrame();
		CZFSDeleteDialog dlg = new CZFSDeleteDialog(parent,
				CZSFaultService.instance(), rd, this);
		dlg.setVisible(true);
		dlg.toFront();
		enableButtons();
	} // end deleteWasChosen

      /**
       * Returns the selection mode for the table.
       * 
       * @return int
       */
	protected int getTableSelectionMode() {
		return ListSelectionModel.SINGLE_SELECTION;
	} // end getTableSelectionMode

      /**
       * Returns the column names to be used by this table.
       * 
       * @return java.util.Vector
       */
	protected Vector createColumnNames() {
		Vector columnNames = new Vector();
		columnNames.addElement(getString(IP_ADDR_KEY));
		columnNames.addElement(getString("Community"));
		return columnNames;
	} // end createColumnNames 

      /**
       * Indicates whether the given IP address is in the forwarding list.
       * 
       * @param ip
       *            java.lang.String
       * @return boolean
       */
	public boolean contains(String ip) {
		// Compares against the IP held in each row's CZFSRowData in column 0; matching is exact
		// and case-sensitive.
		Vector data = tableModel.getDataVector();
		for (int i = 0; i < data.size(); i++) {
			Vector v = (Vector) data.elementAt(i);
			CZFSRowData rd = (CZFSRowData) v.elementAt(0);
			if (ip.equals(rd.getIP()))
				return true;
		}
		return false;
	} // end contains

	/* implements CZSServiceResponseListener */
	public void update(CZSServiceResponse event) {
		BaseResponse response = event.getResponse();
		OperationStatus status = response.getOverallStatus();
		// Rows are added only when the overall status is 1; otherwise the list stays empty without
		// any notice.
		if (status.getStatus() == OperationStatus.SUCCESS) {
			// add element data to table
			for (int i = 0; i < response.size(); i++) {
				CommonResponseElement element = (CommonResponseElement) response.getResponseElement(i);
				Object data = element.getData();
				// Response elements that are not forwarding host data are skipped.
				if (data instanceof FSForwardHostData) {
					FSForwardHostData fhd = (FSForwardHostData) element.getData();
				    CZFSRowData rowData = new CZFSRowData(fhd);
				    Object[] host = rowData.getRow();        
				    addRow(host);
				}
			} // end for
		} // end if
	} // end update

	/**
	 * Adds a new row to the table.
	 * 
	 * @param rowData
	 *            java.lang.Object[]
	 */
	public void addRow(Object[] rowData) {
		tableModel.addRow(rowData);
	} // end addRow


      /**
       * Replaces a row.
       * 
       * @param rowData
       *            java.lang.Object[]
       */
	public void replaceRow(Object[] rowData, int i) {
		// Inserting before removing keeps the row at the same index; the selection is then set
		// again on the new row.
		tableModel.insertRow(i, rowData);
		tableModel.removeRow(i + 1);
		selectionModel.setSelectionInterval(i, i);
	} // end replaceRow

      /**
       * Deletes a row.
       */
	public void deleteRow() {
		int row = table.getSelectedRow();
		// Removes the row that is selected now, not the one that was selected when the delete
		// began.
		tableModel.removeRow(row);
	} // end deleteRow

	protected void addColumnsToTable() {
	}

	/* Listeners */

	/**
	 * Listener for addition and modification of IPs.
	 */
	class IPAdditionHandler implements CZFWNotifyListener,
			CZSServiceResponseListener {
		public void notify(Object o) {
			byte requestType = 0;
			Vector data;
			CZSServiceRequest req;
						
			// The dialog's request type decides add (90) or modify (91); any other value sends
			// nothing.
			if (ipDialog.getRequestType() == ZMSRequestTypes.ADD) {
				requestType = ZMSRequestTypes.ADD;
				data = new Vector();
				ForwardHostHandle p;
				FSForwardHostData forwardHostData;
				// Only the exact filter name "Trap_ForwardHost" makes trap hosts; any other filter
				// makes alarm hosts.
				if(filterString.equals("Trap_ForwardHost")) { 
					p = new TrapForwardHostHandle();
					forwardHostData = new FSTrapForwardHostData((TrapForwardHostHandle)p);
				} else {
					p = new AlarmForwardHostHandle();
					forwardHostData = new FSAlarmForwardHostData((AlarmForwardHostHandle)p);
				}
							
				forwardHostData.setIpAddress((String)o);
				forwardHostData.setCommunity(ipDialog.getCommunityName());
				data.add(forwardHostData);
				req = new CZSServiceRequest(data);
				CZSFaultService.instance().makeRequest(req, this, requestType);
			} // end if
			else if (ipDialog.getRequestType() == ZMSRequestTypes.MODIFY) {
				requestType = ZMSRequestTypes.MODIFY;
				data = new Vector();
				// Edits the row's own data object in place before sending it.
				FSForwardHostData forwardHostData = ipDialog.getRowData().getData();
				forwardHostData.setIpAddress((String)o);
				forwardHostData.setCommunity(ipDialog.getCommunityName());
				data.add(forwardHostData);
				req = new CZSServiceRequest(data);
				CZSFaultService.instance().makeRequest(req, this, requestType);				
			} 
			
		} // end notify

		public void update(CZSServiceResponse event) {
			BaseResponse response = event.getResponse();
			// The type of the original request decides whether to append a row or replace one.
			byte requestType = event.getInvokingRequest().getRequestType();
			OperationStatus status = response.getOverallStatus();
			if (status.getStatus() == OperationStatus.SUCCESS) {
				// add element data to table
				for (int i = 0; i < response.size(); i++) {
					CommonResponseElement element = (CommonResponseElement) response.getResponseElement(i);
					Object data = element.getData();
					
					if(data instanceof FSForwardHostData) {
						FSForwardHostData fhd = (FSForwardHostData) element.getData();
						CZFSRowData rowData = new CZFSRowData(fhd);
						Object[] host = rowData.getRow();           
						if (requestType == ZMSRequestTypes.ADD) {
							addRow(host);
						} else if (requestType == ZMSRequestTypes.MODIFY) {
							// Replaces the row selected now; if the selection has changed since
							// the modify began, a different row is overwritten.
							int row = selectionModel.getMinSelectionIndex();
							replaceRow(host, row);
						} // end if-else
					}
				} // end for
			} // end if
			// The dialog is enabled again and its cursor reset whether or not the request
			// succeeded.
			ipDialog.setEnabled(true);
			ipDialog.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} // end update
	} // end class IPAdditionHandler

	class ListSelectionHandler implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			enableButtons();
		} // end valueChanged
	} // end class ListSelectionHandler

	/**
	 * Drops references so the dialog, model and handler can be collected.
	 */
	public void dispose() {
		super.dispose();
		tableModel = null;
		selectionModel = null;
		ipHandler = null;
		ipDialog = null;
	}

}
