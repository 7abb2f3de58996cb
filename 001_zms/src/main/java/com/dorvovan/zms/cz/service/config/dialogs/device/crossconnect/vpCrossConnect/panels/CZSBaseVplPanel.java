package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.components.CZFWAdminStatusEnabler;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

/**
 * The base class for the Upstream and downstream panels for the ATM VP Cross
 * Connect configuration dialog. Since these two panels are similar, we put the
 * common functionality in one place, this class.
 */
public abstract class CZSBaseVplPanel extends CZConfigPanel
{
	/** Text field to enter/display the selected entity name */
	private CZSVplSelectionField nameField;

	/** text field to display the slot port. uneditable */
	private CZFWTextField slotPortField;

	/** The parent device object */
	private CZFWBaseObject device;

	/** Admin Status Enabler */
	private CZFWAdminStatusEnabler admin;

	/** The Manager for requests sent to the server */
	private CZFWRequestManager requestManager;

	/** Vpl Data Retriever */
	private VPLRetriever vplRetriever;

	/** Error message key for when the VPL query returns an empty response */
	private static final String RECEIVED_0_VPL = "Rcvd_0_VPL";
	
	/** Error message key */
	private static final String RECVD = "Rcvd";
	
	/** Error message key */
	private static final String RECVD_VPL = "Rcvd_VPL";

	/** registry key to find the configurable VPL panel name */
	private static final String PANEL_NAME_KEY = "ATMVpCrossConn";
	
	/**
	 * Creates the base VPL panel. The two subclasses will fill in the
	 * implementation for the abstract methods.
	 * 
	 * @param applicability
	 *            the applicability for the panel.
	 * @param op
	 *            The operation this panel is created for (Add, Edit).
	 * @param context
	 *            The context to create the panel under.
	 * @param container
	 *            The container for the panel.
	 */
	public CZSBaseVplPanel(Map applicability,
                           int op,
                           CZFWContext context,
                           CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.atmVpCrossConn", applicability, op,
				container, context);
		// Removes the inherited border; each subclass sets its own titled border after this
		// constructor returns.
		setBorder(new EmptyBorder(0, 0, 0, 0));
		// The field initialisers have not run yet while the super constructor is working, so
		// device is usually null here and is taken from the context.
		if (device == null) {
			device = context.getParentObject();
		}
		// The device must be non-null at this point, otherwise getHandle throws. The handle scopes
		// every later VPL query to this device.
		vplRetriever = new VPLRetriever(device.getHandle(), getContainer());
		// Without a container no request manager is made, and sendRequest would then fail when it
		// reports the request.
		if (getContainer() != null) {
			requestManager = new CZFWRequestManager(
					((CZFWBaseDialog) getContainer().getParentDialog())
							.getDialogManager());
		}
	}

	/**
	 * Create all the attributes for this panel.
	 * 
	 * @see com.dorvovan.zms.cz.framework.dialog.CZFWConfigPanel#addAttributes()
	 */
	protected void addAttributes()
	{
		CZFWAttributeLayout layout = (CZFWAttributeLayout) getLayout();
		// Refreshes the device from the context, because this may run before the constructor has
		// assigned it.
		if (context != null) {
			device = context.getParentObject();
		}
		// name field
		nameField = new CZSVplSelectionField(getContainer().getParentDialog(),
				5, 10, 12, 100, device, "");
		CZFWTreeSelectionTextAttribute treeAttr = new CZFWTreeSelectionTextAttribute(
				new ZString(getIFIndexAttr()), nameField, getPanelName(),
				getDisplayString("Name"), 4);
		addAttribute(treeAttr);

		// slot port field
		JLabel slot = new CZFWLabel(getDisplayString("SlotPort"));
		slotPortField = new CZFWTextField(17, 200);
		slotPortField.setReadOnly(true);
		// Op values 0 and 2 both add the slot/port row and trigger the VPL lookup in
		// processServerResponse; for other ops the field is created but never laid out.
		if (getOp() == 0 || getOp() == 2) {
			layout.addAttribute(slot, slotPortField);
		}
		// The size is computed even when the row was not added to the layout.
		computeSize(slot, slotPortField);

		// VPI
		CZFWNumericTextField ntf = new CZFWNumericTextField(5, 10);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger(getVPIAttr()),
				ntf, getPanelName(), getDisplayString("vpi"), 1);
		addAttribute(ta);

		// admin status
		admin = new CZFWAdminStatusEnabler("adminStatus");
		admin.setRequestContainer(getContainer());
		admin.setMode(CZFWAdminStatusEnabler.SET_UP_ONLY);
		admin.setWarningString(getString("AdminUpWarning"));
		JLabel label = new CZFWLabel(getDisplayString("AdminStatus"));
		layout.addAttribute(label, admin);
		computeSize(label, admin);
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.dialog.CZFWConfigPanel#dialogConstructed()
	 */
	public void dialogConstructed()
	{
		// Runs only after addAttributes has created slotPortField; the parent dialog supplies the
		// text.
		slotPortField.setText(getShelfSlotPort());
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.dialog.CZFWConfigPanel#processServerResponse(java.util.Hashtable,
	 *      java.lang.String)
	 */
	public void processServerResponse(Hashtable requestData, String objType)
	{
		super.processServerResponse(requestData, objType);
		// The endpoint is looked up only for ops 0 and 2, the same condition that shows the
		// slot/port row.
		if (getOp() == 0 || getOp() == 2) {
			ZInteger id = (ZInteger) requestData.get(getIFIndexAttr());
			ZInteger vpi = (ZInteger) requestData.get(getVPIAttr());
			vplRetriever.retrieveVpl(id, vpi);
		}
	}

	/**
	 * Get the name of the logical if index for the VPL.
	 * 
	 * @return The name of the if index attribute in the VP Cross connection object.
	 */
	protected abstract String getIFIndexAttr();

	/**
	 * Get the name of the VPI. Used to get the value from the attribute list
	 * 
	 * @return The name of the VPI attribute in the VP cross connection object.
	 */
	protected abstract String getVPIAttr();

	/**
	 * Get the name  of the slot port
	 * 
	 * @return The slot/port string, to be displayed in the slotport text field
	 */
	protected abstract String getShelfSlotPort();

	/**
	 * A utility to display an error message in an error dialog.
	 * 
	 * @param resourceName The name of the resource from which to pull the error message.
	 */
	private void displayError(String resourceName)
	{
		new CZFWOptionDialog();
		CZFWOptionDialog.showError(new JFrame(),
				getDisplayString(resourceName));
	}

	/**
	 * This inner class is used to retrieve Vpl info. The methods to be used are
	 * the "retrieveVpl" method to retrieve a VPL and the "update" method (from
	 * the CZSServiceResponseListener interface) to retrieve the VPL data from
	 * the response.
	 */
	private class VPLRetriever implements CZSServiceResponseListener
	{

		/** The handle key */
		private BaseHandle handle;

		/** The container for this panel */
		private CZFWPanelContainer container;

		/** The VPL Data that was retrieved */
		private CSVplAtmEndPointData retrievedVpl;

		/**
		 * Create a simple VPL retriever that just keeps a connection with the
		 * server and queries for VPL data.
		 * 
		 * @param parentHandle
		 *            The parent device handle.
		 * @param container
		 *            The container for this panel.
		 */
		public VPLRetriever(BaseHandle parentHandle,
                            CZFWPanelContainer container)
		{
			handle = parentHandle;
			this.container = container;
		}

		/**
		 * Query the server for the VPL data.
		 * 
		 * @param ifIndex
		 *            The if index attribute to use in the query
		 * @param vpi
		 *            The VPI used in the query.
		 */
		public void retrieveVpl(ZInteger ifIndex,
                                ZInteger vpi)
		{
			// A missing if index skips the query. A present if index with a null vpi would throw
			// here.
			if (ifIndex != null) {
				sendRequest(ifIndex.getCurrentValueAsString(),
						vpi.getCurrentValueAsString());
			}
		}

		/**
		 * Prepare the Request to the server for the given device, if index and
		 * VPI
		 * 
		 * @param ifIndex
		 *            The if index attribute used for the query.
		 * @param vpi
		 *            The VPI used for the query.
		 */
		private void sendRequest(String ifIndex,
                                 String vpi)
		{
			BaseFilter filter = new BaseFilter();
			filter.setType("Vpl_AtmEndPoint");
			filter.setQueryElement("logicalIfIndex", ifIndex);
			filter.setQueryElement("vpi", vpi);

			CZSListServiceRequest listRequest = new CZSListServiceRequest(
					handle, filter);
			// The reply is delivered on the main thread, so update can touch the Swing fields
			// directly.
			listRequest.setReturnOnMainThread(true);
			CZSListService listService = CZSListService.instance();
			listService.list(listRequest, this);
			// This must be paired with receivedResponse in update so the request manager can track
			// outstanding requests.
			requestManager.sentRequest(this);
		}

		/**
		 * Update the object with the received data. The response's first
		 * element is analyzed. If it is successful then the name field and
		 * admin status are filled from the VPLs in the list. If the response
		 * is empty, an error dialog is shown.
		 * 
		 * @param response
		 *            The service response event received from the list query
		 *            done in <code>retrieveVpl</code>
		 */
		public void update(CZSServiceResponse response)
		{
			Vector responseList = new Vector();
			BaseResponse baseResp = response.getResponse();
			responseList = response.getList();
			// The response is reported before it is examined, so the dialog is released even when
			// the status is not successful.
			requestManager.receivedResponse(this);
			// Only an empty response shows an error. A non-empty response with a status other than
			// 1 is dropped without any message.
			if (baseResp.size() > 0) {
				CommonResponseElement element = (CommonResponseElement) baseResp
						.getResponseElement(0);
				if (element.getStatus().getStatus() == OperationStatus.SUCCESS) {
					// Go through the returned VPLs; the last non-null one is displayed
					for (int i = 0; i < responseList.size(); i++) {
						retrievedVpl = (CSVplAtmEndPointData) responseList.get(i);
						if (retrievedVpl != null) {
							nameField.setDisplayText(retrievedVpl.getName()
									.getCurrentValueAsString());
							admin.setAdminStatus(
                              retrievedVpl.getAdminStatus().getCurrentValue());
							admin.setData(retrievedVpl);
						}
					}
				} 
			} else {
				// empty response
				displayError(RECEIVED_0_VPL);
			}
		}
	}

	/**
	 * Always call super and dispose all objects.
	 * 
	 * @see com.dorvovan.zms.cz.framework.dialog.CZFWConfigPanel#dispose()
	 */
	public void dispose()
	{
		// admin is disposed without a null check, so calling dispose twice throws on the second
		// call.
		super.dispose();
		nameField = null;
		slotPortField = null;
		device = null;
		admin.dispose();
		admin = null;
		requestManager = null;
		vplRetriever = null;
	}
}
