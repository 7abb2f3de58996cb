package com.dorvovan.zms.cz.service.config.dialogs.device.malc;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.MALCDeviceHandle;
import com.dorvovan.zms.common.handles.MTACHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSMTACData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshResetOkCancelApplyButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.help.CZFWHelpManager;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.panels.CZSMtacTestConfigPanel;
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
 * The Dialog for running MTAC access tests.
 */
public class CZSMTACACCESSDialog extends CZSimpleConfigDialog implements
		CZSServiceResponseListener {

	/**
	 * Constructor for creating an MTAC access test dialog.
	 * 
	 * @param context
	 *            the context for which the dialog is brought up.
	 * @param parent
	 *            the parent window for this dialog.
	 * @param dialogType
	 *            the type of dialog.
	 */
	public CZSMTACACCESSDialog(CZFWContext context, JFrame parent, int dialogType) {
		this(context, parent, "properties.malcDevice", dialogType);
	}

	/**
	 * Constructor for creating an MTAC access test dialog.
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
	public CZSMTACACCESSDialog(CZFWContext context, JFrame parent,
			String resBundleName, int dialogType) {
		super(context, parent, dialogType, resBundleName, PREFERENCES);
		
		// Runs after super() has built the panel and the buttons; an enhanced panel re-enables the
		// Results button that createButtonPanel disabled.
		if(panel.hasEnhMtac) {
			buttonSet.getButton("CZFWStdBtn-Cancel").setEnabled(true);
		}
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
		CSMTACData dataObj = new CSMTACData();
		dataObj.createAllAttributes();
		return (BaseData) dataObj;
	}

	/** Create the panel to display and edit the MTAC test data. */
	protected CZFWBasePanel createPanel(Map attrList) {
		panel = new CZSMtacTestConfigPanel(attrList, getDialogType(), this);
		return panel;
	}

	protected JPanel createButtonPanel() {
		buttonSet = getButtonSet();

		// An enhanced panel starts tests with Reset; a legacy panel has only Apply, as set up in
		// getButtonSet.
		if(panel.hasEnhMtac){
			JButton btn = buttonSet
					.getButton("CZFWStdBtn-Reset");
			if (btn != null) {
				btn.setText(getDisplayString("startMtacTestBtn"));
			}
		} else {
			JButton btn = buttonSet.getButton("CZFWStdBtn-Apply");
			if(btn != null) {
				btn.setText(getDisplayString("applyMtacTestBtn"));
			}
		}

		JButton okbtn = buttonSet
				.getButton("CZFWStdBtn-Ok");
		if (okbtn != null) {
			okbtn.setText(getDisplayString("stopMtacTestBtn"));
			okbtn.setEnabled(false);
		}
		JButton canbtn = buttonSet
				.getButton("CZFWStdBtn-Cancel");
		if (canbtn != null) {
			canbtn.setText(getDisplayString("resultsBtn"));
			// Results stays disabled until a test ends; buttons the legacy set removed come back
			// null and are skipped.
			canbtn.setEnabled(false);
		}
		return new CZFWButtonPanel(buttonSet);
	}

	protected BaseData createDataObject() {
		return (BaseData) new CSMTACData((MTACHandle) this.createHandle());
	}

	protected BaseHandle createHandle() {
		CZFWBaseObject baseObject = context.getSelection(0);
		MALCDeviceHandle deviceHandle = null;
		// A 1U product is itself the device; any other selection uses its parent Device.
		if(baseObject instanceof CZFW1UProduct) {
			deviceHandle = (MALCDeviceHandle)baseObject.getHandle();
		}
		else {
			deviceHandle = (MALCDeviceHandle)baseObject.getParentInstance("Device").getHandle();
		}

		MTACHandle handle = new MTACHandle(CZUser.instance.getCurrentGroup(),
				1, deviceHandle);
		return handle;
	}


	protected void postModifyProcess(BaseData data) {
		Vector psDataList = null;
		CZSServiceRequest request = null;

		// Only enhanced MTAC polls for status; the legacy mode returns without a request.
		if (panel.hasEnhMtac && data != null) {
			Hashtable pollingAttrs = new Hashtable();
			pollingAttrs.put("status", new ZInteger("status"));
			
			psDataList = new Vector();
			PSData psData = new PSData((EntityHandle) this.createHandle(), pollingAttrs);
			psDataList.add(psData);

			if (psDataList.size() > 0) {
				request = new CZSServiceRequest(psDataList);
			}
			try {
				// Waits one second before each poll, which paces the repeated polls from update();
				// this blocks the calling thread.
				Thread.sleep(1000);
			} catch (Exception ex) {
			}
			CZSPerfService.instance().makeRequest(request, this,
					ZMSRequestTypes.PS_GET_OPER_INFO);

		}
	}

	public void update(CZSServiceResponse response) {

		BaseData psData = response.getData(0);
		ZInteger status = (ZInteger) psData.makeAttrList().get("status");
		
		if( data != null && ((CSMTACData)data).getTestId() != null) {
			int testId = ((CSMTACData)data).getTestId().getCurrentValue();
			// A test id of 1 ends handling at once, showing status 3 and restoring the buttons
			// without polling again.
			if (testId == 1 && status != null) {
				// show status 3 and re-enable the buttons without running the parent update
				if(panel.etf != null) {
					status.setCurrentValue(3);
					panel.etf.setType(status);
				}
				if(panel.hasEnhMtac) {
					buttonSet.getButton("CZFWStdBtn-Reset").setEnabled(true);
					buttonSet.getButton("CZFWStdBtn-Cancel").setEnabled(true);
					buttonSet.getButton("CZFWStdBtn-Ok").setEnabled(false);
				}
				return;
			}
			
			// for enhanced MTAC, handle the ETF display and buttons
			// for legacy MTAC, just run the parent method
			if(status != null && panel.hasEnhMtac) {	// for enhanced MTAC
				if(panel.etf != null) {
					panel.etf.setType(status);
				}
				// Status 2 means running: it polls again and keeps Stop enabled, and any other
				// status stops polling.
				if (status.getCurrentValue() == 2) {
					postModifyProcess(data);
					buttonSet.getButton("CZFWStdBtn-Reset").setEnabled(false);
					buttonSet.getButton("CZFWStdBtn-Cancel").setEnabled(false);
					buttonSet.getButton("CZFWStdBtn-Ok").setEnabled(true);
				} else {
					buttonSet.getButton("CZFWStdBtn-Reset").setEnabled(true);	
					buttonSet.getButton("CZFWStdBtn-Cancel").setEnabled(true);
					buttonSet.getButton("CZFWStdBtn-Ok").setEnabled(false);
				}
			} else {	// for legacy MTAC
				super.update(response);
			}
			return;
		} // if(data != null && ((CSMTACData)data).getTestId() != null)
		
		super.update(response);

	}

	protected CZFWStandardButtonSet getButtonSet() {
		CZFWStandardButtonSet btnset = new CZFWRefreshResetOkCancelApplyButtonSet(
				this, getHelpID());
		// Enhanced mode keeps Reset, Ok and Cancel as Start, Stop and Results; legacy mode keeps
		// only Apply.
		if(panel.hasEnhMtac) {
			btnset.removeButton("CZFWStdBtn-Apply");
		} else {
			btnset.removeButton("CZFWStdBtn-Reset");
			btnset.removeButton("CZFWStdBtn-Ok");
			btnset.removeButton("CZFWStdBtn-Cancel");
		}
		btnset.removeButton("CZFWStdBtn-Refresh");
		btnset.addButton("CZFWStdBtn-Close");

		return btnset;
	}

	/** Return the window title for this dialog. */
	protected String getTitleString() {
		return getDisplayString("MTAC_ACCESS_Title");
	}

	public void actionPerformed(ActionEvent e) {
		String str = e.getActionCommand();

		if (str.compareTo("CZFWStdBtn-Help") == 0) {
			helpWasChosen();
		} else if (str.compareTo("CZFWStdBtn-Close") == 0) {
			closeWasChosen();
		} else if (str.compareTo("CZFWStdBtn-Reset") == 0 ||
				str.compareTo("CZFWStdBtn-Apply") == 0 ) {
			startMtacWasChosen();
		} else if (str.compareTo("CZFWStdBtn-Ok") == 0) {
			stopMtacWasChosen();
		} else if (str.compareTo("CZFWStdBtn-Cancel") == 0) {
			showMtacResultsWasChosen();
		}
	}

	/** The start (or apply) test button is pressed. */
	protected void startMtacWasChosen() {
		if (validateAttrs()) {
			// START makes setSpecialAttributeValues keep the current test id.
			state = START;
			
			if(panel.etf!=null) {
				ZInteger zInt = new ZInteger("status");
				// Shows status 2, the running value update() checks, before the first poll.
				zInt.setCurrentValue(2);
				panel.etf.setType(zInt);
			}
			if(panel.hasEnhMtac) {
				buttonSet.getButton("CZFWStdBtn-Reset").setEnabled(false);
				buttonSet.getButton("CZFWStdBtn-Cancel").setEnabled(false);
				buttonSet.getButton("CZFWStdBtn-Ok").setEnabled(true);
			}
			
			makeModifyRequest(true);
		} else {
			popupValidationErrors();
		}
	}

	protected void stopMtacWasChosen() {
		// STOP makes setSpecialAttributeValues send test id 3.
		state = STOP;
		makeModifyRequest(true);
	}

	protected void showMtacResultsWasChosen() {		
			CZSMtacTestResultsDialog resultsDlg = new CZSMtacTestResultsDialog(
					this.getContext(), (JFrame) parent,
					CZFWBaseDialog.VIEW);
			resultsDlg.setVisible(true);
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

	/**
	 * Set the values for any special attributes that you want to change before
	 * a Modification request is issued.
	 */
	protected void setSpecialAttributeValues(BaseData data) {
		super.setSpecialAttributeValues(data);

		CSMTACData mtacData = (CSMTACData) data;

		// An old test id of -1 makes the test id differ from its old value on every modify.
		mtacData.getTestId().setOldValue(-1);

		if (this.state == STOP) {
			mtacData.setTestId(3);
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

	private int state = STOP;
	/**
	 * Here START is 1 and STOP is 0; these are dialog states, and the values differ from the BERT
	 * dialog's START and STOP.
	 */
	private static int START = 1, STOP = 0;
	CZSMtacTestConfigPanel panel;
	private CZFWStandardButtonSet buttonSet;
	private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(
			false, true, false, false, false, true);
}
