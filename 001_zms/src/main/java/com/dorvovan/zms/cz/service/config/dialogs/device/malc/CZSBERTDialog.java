package com.dorvovan.zms.cz.service.config.dialogs.device.malc;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.BERTHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSBERTData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshResetOkCancelApplyButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWReusableConfirmationDialog;
import com.dorvovan.zms.cz.framework.help.CZFWHelpManager;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.panels.CZSBERTConfigPanel;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.ps.PsData.PSData;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The Dialog for starting and stopping a BERT (bit error rate test).
 */
public class CZSBERTDialog extends CZSimpleConfigDialog implements
		CZSServiceResponseListener {

	/**
	 * Constructor for creating a BERT dialog.
	 * 
	 * @param context
	 *            the context for which the dialog is brought up.
	 * @param parent
	 *            the parent window for this dialog.
	 * @param dialogType
	 *            the type of dialog.
	 */
	public CZSBERTDialog(CZFWContext context, JFrame parent, int dialogType) {
		// Uses the shared "properties.malcDevice" bundle for button labels and the title.
		this(context, parent, "properties.malcDevice", dialogType);
	}

	/**
	 * Constructor for creating a BERT dialog.
	 * 
	 * @param context
	 *            the context for which the dialog is brought up.
	 * @param parent
	 *            the parent window for this dialog.
	 * @param resBundleName
	 *            the name of the resource bundle file containing the
	 *            localized strings.
	 * @param dialogType
	 *            the type of dialog.
	 */
	public CZSBERTDialog(CZFWContext context, JFrame parent,
			String resBundleName, int dialogType) {
		super(context, parent, dialogType, resBundleName, PREFERENCES);
	}

	/**
	 * Create an empty BaseData object containing all the attributes associated
	 * with this class but without any values loaded. This helper method is
	 * needed during class inspection when the type of the attributes
	 * themselves are to be derived.
	 * 
	 * @return an empty data object with all attributes defined.
	 */
	public BaseData createFakeData() {
		CSBERTData dataObj = new CSBERTData();
		dataObj.createAllAttributes();
		return (BaseData) dataObj;
	}

	/** Create the panel to display and edit the BERT data. */
	protected CZFWBasePanel createPanel(Map attrList) {
		// The panel is kept in a field because the handlers later read its port field and status
		// attribute; they assume this has already run.
		panel = new CZSBERTConfigPanel(attrList, getDialogType(), this);
		return panel;
	}

	protected JPanel createButtonPanel() {
		// The button set is kept in a field so that update() and the start handler can toggle the
		// Reset, Ok and Cancel buttons later.
		buttonSet = getButtonSet();
		JButton btn = buttonSet
				.getButton("CZFWStdBtn-Reset");
		if (btn != null) {
			// The Reset button is relabelled as Start; actionPerformed still dispatches on the
			// standard command name, so the label and the action stay separate.
			btn.setText(getDisplayString("startTestBtn"));
		}
		JButton okbtn = buttonSet
				.getButton("CZFWStdBtn-Ok");
		if (okbtn != null) {
			okbtn.setText(getDisplayString("stopTestBtn"));
			// Stop starts out disabled because no test runs when the dialog opens; update() and
			// startBertWasChosen() enable it.
			okbtn.setEnabled(false);
		}
		JButton canbtn = buttonSet
				.getButton("CZFWStdBtn-Cancel");
		if (canbtn != null) {
			// The Cancel button is relabelled to open results, so cancelling never goes through
			// the base dialog's cancel path.
			canbtn.setText(getDisplayString("resultsBtn"));
		}
		return new CZFWButtonPanel(buttonSet);
	}

	protected BaseData createDataObject() {
		return (BaseData) new CSBERTData((BERTHandle) this.createHandle());
	}

	protected BaseHandle createHandle() {
		DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0)
				.getParentInstance("Device").getHandle();

		// Index 1 is fixed here; use createHandle(int) when the handle must address the slot of
		// the selected port.
		BERTHandle handle = new BERTHandle(CZUser.instance.getCurrentGroup(),
				1, deviceHandle);
		return handle;
	}
	/**
	 * Builds a BERT handle for the given slot on the device that is the parent of the first
	 * selected object.
	 */
	protected BaseHandle createHandle(int slot) {
		DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0)
				.getParentInstance("Device").getHandle();

		BERTHandle bertHandle = new BERTHandle(CZUser.instance
				.getCurrentGroup(), slot, deviceHandle);

		return bertHandle;
	}

	protected void postModifyProcess(BaseData data) {
		Vector psDataList = null;
		CZSServiceRequest request = null;

		if (data != null) {
			Hashtable pollingAttrs = new Hashtable();
			pollingAttrs.put("bertStatus", new ZInteger("bertStatus"));
			// The selected port must be set; a null selection throws here, unlike
			// showBertResultsWasChosen which checks for null.
			CZFWPhysical physical=(CZFWPhysical)(panel.portField.getSelectedObject());			
			BaseHandle handle=physical.getParentHandle();
			// The slot number is the id of the port's parent handle, cast to ZInteger.
			ZInteger slot=(ZInteger)(handle.getId());
			
			psDataList = new Vector();
			PSData psData = new PSData((EntityHandle) this.createHandle(slot.getCurrentValue()), pollingAttrs);
			psDataList.add(psData);

			// The list always holds one entry here, so the request is always built before
			// makeRequest.
			if (psDataList.size() > 0) {
				request = new CZSServiceRequest(psDataList);
			}
			try {
				// Waits one second before each poll, which also spaces out the repeated polls that
				// update() triggers; this blocks the calling thread.
				Thread.sleep(1000);
			} catch (Exception ex) {
			}
			CZSPerfService.instance().makeRequest(request, this,
					ZMSRequestTypes.PS_GET_OPER_INFO);

		}
	}

	/**
	 * Handles poll replies: a bertStatus attribute drives the buttons and polling, and any other
	 * reply goes to the parent.
	 */
	public void update(CZSServiceResponse response) {

		BaseData psData = response.getData(0);
		ZInteger status = (ZInteger) psData.makeAttrList().get("bertStatus");
		
		if (status!=null) {
			panel.bertStatusAttr.setType(status);
			// Status 1 or 2 counts as still running, so another poll is queued, which gives one
			// poll per second until the status changes.
			if (status.getCurrentValue() == 1
					|| status.getCurrentValue() == 2) {
				// test still running: keep polling
				postModifyProcess(data);
				buttonSet.getButton("CZFWStdBtn-Reset").setEnabled(
						false);
				buttonSet.getButton("CZFWStdBtn-Cancel").setEnabled(
						false);
				buttonSet.getButton("CZFWStdBtn-Ok").setEnabled(true);
			} else {
				// Any other status ends polling and restores Start and Results.
				buttonSet.getButton("CZFWStdBtn-Reset").setEnabled(
						true);
				buttonSet.getButton("CZFWStdBtn-Cancel").setEnabled(
						true);
				buttonSet.getButton("CZFWStdBtn-Ok").setEnabled(
						false);
			}

			return;
		}

		super.update(response);

	}

	protected CZFWStandardButtonSet getButtonSet() {
		// The button set keeps Reset, Ok, Cancel and Help, and adds Close; Refresh and Apply are
		// removed.
		CZFWStandardButtonSet btnset = new CZFWRefreshResetOkCancelApplyButtonSet(
				this, getHelpID());
		btnset.removeButton("CZFWStdBtn-Refresh");
		btnset.removeButton("CZFWStdBtn-Apply");
		btnset.addButton("CZFWStdBtn-Close");

		return btnset;
	}

	/** Return the window title for this dialog. */
	protected String getTitleString() {
		return getDisplayString("BERT_Title");
	}

	public void actionPerformed(ActionEvent e) {
		String str = e.getActionCommand();

		// Commands are the standard button ids, not their relabelled texts.
		if (str.compareTo("CZFWStdBtn-Help") == 0) {
			helpWasChosen();
		} else if (str.compareTo("CZFWStdBtn-Close") == 0) {
			closeWasChosen();
		} else if (str.compareTo("CZFWStdBtn-Reset") == 0) {
			startBertWasChosen();
		} else if (str.compareTo("CZFWStdBtn-Ok") == 0) {
			stopBertWasChosen();
		} else if (str.compareTo("CZFWStdBtn-Cancel") == 0) {
			showBertResultsWasChosen();
		}
	}

	/** The start test button is pressed. */
	protected void startBertWasChosen() {
		if (validateAttrs()) {
			// Setting STARTED makes setSpecialAttributeValues clear the old values instead of
			// sending a stop.
			state = STARTED;
			
			if(panel.bertStatusAttr!=null) {
				ZInteger zInt = new ZInteger("bertStatus");
				// Shows status 1 at once, which update() also treats as running, before any poll
				// reply arrives.
				zInt.setCurrentValue(1);
				panel.bertStatusAttr.setType(zInt);
			}
			// Data may not be loaded yet because makeGetRequest does nothing, so it is built here
			// with every attribute present.
			if(data==null) {
				data=new CSBERTData((BERTHandle) this.createHandle());
				((CSBERTData)data).createAllAttributes();
			}
			
			((CSBERTData) data).getBertRequest()
					.setCurrentValue(START);
			CZFWPhysical physical=(CZFWPhysical)(panel.portField.getSelectedObject());			
			BaseHandle handle=physical.getParentHandle();
			// As in postModifyProcess, a port must be selected or this throws; the slot becomes
			// the BERT index sent with START.
			ZInteger slot=(ZInteger)(handle.getId());
			((CSBERTData) data).getBertIndex()					.setCurrentValue(slot.getCurrentValue());

			buttonSet.getButton("CZFWStdBtn-Reset").setEnabled(
					false);
			buttonSet.getButton("CZFWStdBtn-Cancel").setEnabled(
					false);
			buttonSet.getButton("CZFWStdBtn-Ok").setEnabled(true);

			// The modify request passes through setSpecialAttributeValues, and a non-null result
			// leads to postModifyProcess polling.
			makeModifyRequest(true);
		} else {
			popupValidationErrors();
		}
	}

	protected void stopBertWasChosen() {
		// The STOPPED state makes setSpecialAttributeValues turn the request into STOP.
		state = STOPPED;
		makeModifyRequest(true);
	}

	protected void showBertResultsWasChosen() {
		
		
		
		CZFWPhysical physical=(CZFWPhysical)(panel.portField.getSelectedObject());
		if(physical!=null) {
			BaseHandle handle=physical.getParentHandle();
			ZInteger slot=(ZInteger)(handle.getId());
			// The results dialog reads this static before it builds its handle, so the value must
			// be set before construction.
			CZSBertTestResultsDialog.BERT_INDEX=slot.getCurrentValue();
			
			CZSBertTestResultsDialog resultsDlg = new CZSBertTestResultsDialog(
					this.getContext(), (JFrame) parent,
					CZFWBaseDialog.VIEW);
	
			resultsDlg.setVisible(true);
		}
		else {
			// With no port selected no slot is known, so a message appears instead of the results
			// dialog.
			CZFWReusableConfirmationDialog dlg = new CZFWReusableConfirmationDialog(
					(JFrame) parent,"Please select a port to view the results");
			dlg.setVisible(true);
		}
	}

	/** The close button is pressed. */
	protected void closeWasChosen() {
		if (this.okToClose()) {
			this.closeDialog();
		}
	}

	/** The help button is pressed. */
	protected void helpWasChosen() {
		if (CZFWHelpManager.instance != null) {
			CZFWHelpManager.instance.setHelpID(getHelpID());
			CZFWHelpManager.instance.displayHelp(true,
					null);
		}
	}

	/** Get the help ID for this dialog. */
	protected String getHelpID() {
		return "Bert";
	}

	/**
	 * Set the values for any special attributes that you want to change before
	 * a Modification request is issued.
	 */
	protected void setSpecialAttributeValues(BaseData data) {
		super.setSpecialAttributeValues(data);

		CSBERTData bertData = (CSBERTData) data;

		// On stop, copying the current values into old makes only the request attribute differ, so
		// STOP is presumably the only change sent.
		if (this.state == STOPPED) {
			bertData.copyCurrentAttrValuesToOld();
			bertData.getBertRequest().setCurrentValue(STOP);
		}
		else {
			// On start, old values are zeroed so these attributes differ from their current values
			// even when unchanged.
			bertData.getBertRequest().setOldValue(0);
			bertData.getBertType().setOldValue(0);
			bertData.getBertTestDuration().setOldValue(
					0);
			bertData.getBertLoopUp().setOldValue(0);			
		}
	}

	/**
	 * Validate the attributes for this dialog.
	 * 
	 * @return true if all attributes are valid; otherwise, return false.
	 */
	protected boolean validateAttrs() {
		boolean valid = true;

		if (panel.validateAttrs() == false) {
			valid = false;
			panel.fireValidationError();
		}
		return valid;
	}

	/**
	 * This dialog issues no get requests.
	 */
	public void makeGetRequest() {
	}

	private int state = STOPPED;
	/**
	 * STARTED and STOPPED are dialog states; START and STOP are the request values written to
	 * bertRequest.
	 */
	private static int STARTED = 1, STOPPED = 0;
	private static int START=2,STOP=3;
	CZSBERTConfigPanel panel;
	private CZFWStandardButtonSet buttonSet;
	private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(
			false, true, false, false, false, true);
}
