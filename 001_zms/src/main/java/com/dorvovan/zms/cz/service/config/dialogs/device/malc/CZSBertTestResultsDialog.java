package com.dorvovan.zms.cz.service.config.dialogs.device.malc;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BERTHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBERTData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.panels.CZSBertTestResultsPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The Dialog showing the BERT test results.
 */
public class CZSBertTestResultsDialog extends CZSimpleConfigDialog {
	
	/** Index of the BERT whose results are shown. */
	public static int BERT_INDEX;
	/**
	 * Constructor for creating a BERT test results dialog.
	 * 
	 * @param context
	 *            the context for which the dialog is brought up.
	 * @param parent
	 *            the parent window for this dialog.
	 * @param dialogType
	 *            the type of dialog.
	 */
	public CZSBertTestResultsDialog(CZFWContext context, JFrame parent,
			int dialogType) {
		// The BERT index is taken from the static BERT_INDEX rather than from a constructor
		// argument.
		super(context, parent,dialogType, "properties.malcDevice");

	}

	public CZSBertTestResultsDialog(CZFWContext context, JDialog parent,
			int dialogType) {
		super(context, parent,dialogType, "properties.malcDevice");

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

	/** Create the panel to display the BERT results. */
	protected CZFWBasePanel createPanel(Map attrList) {
		// The panel type is fixed at 2, matching the type the BERT dialog passes when it opens
		// this dialog.
		return new CZSBertTestResultsPanel(attrList,2, this);
	}

	protected BaseData createDataObject() {
		return (BaseData) new CSBERTData((BERTHandle) this.createHandle());
	}

	/**
	 * Builds the handle for BERT_INDEX on the parent device of the first selection; the caller
	 * must set BERT_INDEX first, or the last value set is used.
	 */
	protected BaseHandle createHandle() {
		DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0)
				.getParentInstance("Device").getHandle();

		
		BERTHandle handle = new BERTHandle(CZUser.instance.getCurrentGroup(),
			BERT_INDEX, deviceHandle);
		return handle;
	}
	protected JPanel createButtonPanel() {
		CZFWStandardButtonSet buttonSet = new CZFWCloseButtonSet(this, getHelpID());
		buttonPanel = new CZFWButtonPanel(buttonSet);
		// Only Close is shown; Help is removed from the panel.
		buttonPanel.removeButton("CZFWStdBtn-Help");

		return buttonPanel;
	}
	/** Return the window title for this dialog. */
	protected String getTitleString() {
		return getDisplayString("ResultsDialog");
	}
}
