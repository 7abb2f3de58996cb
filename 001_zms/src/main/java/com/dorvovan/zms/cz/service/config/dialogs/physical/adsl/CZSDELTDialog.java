/*
 * Runs a start/stop test on the selected physical DSL port and shows its status. The dialog builds
 * one data object for the selected handle's kind (ADSL, bonded DSL or VDSL), relabels the standard
 * buttons as Start, Stop, Summary and Details, and polls two attributes of that object through
 * CZSPollingDelegate. Start and Stop set cmdState and send a modify request, and
 * setSpecialAttributeValues writes cmdState into the object's DELT command attribute. Each poll
 * result arrives through notify, where processStatus reads deltFailReason to set the buttons and
 * decide whether polling goes on. A completed modify restarts polling through postModifyProcess.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.adsl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.common.handles.BondedDslPhysicalHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.common.types.ZBinaryDateAndTime;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSBondedDslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshResetOkCancelApplyButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.help.CZFWHelpManager;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels.CZSDeltResultsPanel;
import com.dorvovan.zms.cz.service.perf.utils.CZSPollingDelegate;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class CZSDELTDialog extends CZSimpleConfigDialog 
	implements CZFWNotifyListener 
{

	/**
	 * CZSDELTDialog constructor
	 */
	public CZSDELTDialog(CZFWContext context, 
						 JFrame parent, int dialogType) 
	{
		
		// Uses the "properties.adslPort" resource bundle for all three port kinds.
		this(context, parent, 
			 "properties.adslPort", dialogType);
	}

	/**
	 * Returns a new data object for the current selection, built the same way as createDataObject.
	 */
	public BaseData createFakeData() 
	{
		return createDataObject();
	}

	protected CZFWBasePanel createPanel(Map attrList) 
	{
		CZFWBasePanel panel =
			new CZSDeltResultsPanel(attrList, dialogType, this);
		
		return panel;
	}

	protected CZSService getService() 
	{
		return CZSConfigService.instance();
	}
	
	public CZSDELTDialog (CZFWContext context, JFrame parent, 
							 String resBundleName, int dialogType) 
	{
		// Polling starts as soon as the dialog is built, so status shows before the user presses
		// Start; field initializers have already run once super returns, so delegate and
		// pollerStarted hold their defaults here.
		super(context, parent, dialogType, resBundleName, 
				PREFERENCES);
		
		this.startPolling();
	}
	
	/**
	 * Create the panel of buttons at the bottom that the user can
	 * click on to perform an action.
	 */
	protected JPanel createButtonPanel() 
	{	
		// Kept in a field because processStatus later looks buttons up in it by command name.
		this.buttonSet = this.getButtonSet();
	
		// Only the labels change; each button keeps its action command, so actionPerformed still
		// dispatches on the standard names (Reset starts, Ok stops, Cancel shows the summary,
		// Apply shows details).
		JButton btn = buttonSet.getButton("CZFWStdBtn-Reset");
		if(btn != null)
			btn.setText("Start");
		
		JButton okbtn = buttonSet.getButton("CZFWStdBtn-Ok");
		if(okbtn != null)
		{	
			okbtn.setText("Stop");
			// Stop stays disabled until a poll reports status 3.
			okbtn.setEnabled(false);
		}
		
		JButton canbtn = buttonSet.getButton("CZFWStdBtn-Cancel");
		if(canbtn != null)
		{
			canbtn.setText("Summary");
		}
		
		JButton applybtn = buttonSet.getButton("CZFWStdBtn-Apply");
		if(applybtn != null)
		{
			applybtn.setText("Details");
		}
		
		return new CZFWButtonPanel(this.buttonSet);
	}

	protected BaseData createDataObject() 
	{
	
		BaseHandle handle = createHandle();
		
		// The handle's type string picks the data class; any type other than "Adsl_Physical" or
		// "BondedDsl_Physical" is cast to VdslPhysicalHandle.
		if(handle.getTypeAsString().equals("Adsl_Physical"))
		{
			return new CSAdslPhysicalData((AdslPhysicalHandle)createHandle());
		}
		else if(handle.getTypeAsString().equals("BondedDsl_Physical"))
		{
			return new CSBondedDslPhysicalData((BondedDslPhysicalHandle)createHandle());
		}
		else
		{
			return new CSVdslPhysicalData((VdslPhysicalHandle)createHandle());
		}
	}

	protected BaseHandle createHandle() 
	{
		// Only the first selected object is used.
		return context.getSelection(0).getHandle();
	}

	protected void setupPoller() 
	{
		// The keys match the attribute names that processStatus reads from the polled data.
		Hashtable pollingAttrs = new Hashtable();
		
		pollingAttrs.put("deltFailReason", 
				new ZInteger("deltFailReason"));
		
		pollingAttrs.put("deltTimeCompleted", 
				new ZBinaryDateAndTime("deltTimeCompleted"));		

	    adslDataVec = new Vector();
		// The vector holds this dialog's single data object, so every poll concerns the one
		// selected port.
		adslDataVec.add(this.getDataObject());
		
		delegate = new CZSPollingDelegate(pollingAttrs, adslDataVec, 5);	
		delegate.popupError(false);		
		
	}
	 public void startPolling()
	 {
		// pollerStarted stops a second start of a running poll, for example when postModifyProcess
		// fires while polling is active; the delegate is built once and reused on later starts.
		if(!pollerStarted)
		{
		 	if(delegate == null)
		 		setupPoller();
		 	
		 	delegate.startPoll(this);
		 	pollerStarted = true;
		}
	 }
	 
	 public void stopPolling()
	 {
	 	if(delegate != null)
	 		delegate.stopPolling();
	 	
	 	// The flag is cleared even when no delegate exists, so the next startPolling call will
	 	// start one.
	 	pollerStarted = false;
	 }

	 protected void postModifyProcess(BaseData data)
	 {
	 	if(data != null)
	 	{
	 		// A null result leaves polling as it is; otherwise polling resumes so the status after
	 		// Start or Stop is picked up, even if processStatus had stopped it.
	 		startPolling();
	 	}
	 }

	 public void notify(Object obj) 
	 {
	 	// The polled object is expected to be a BaseData.
	 	processStatus((BaseData)obj);
	 }
	 
	 /**
	  * Synchronized on the dialog, so two notifications update panels and buttons one after the
	  * other; data without a deltFailReason entry changes nothing.
	  */
	 private synchronized void processStatus(BaseData data)
	 {
	 	 ZInteger status = 
	 	 	(ZInteger) data.makeAttrList().get("deltFailReason");

	 	 if(status != null)
	 	{
	 	 	updatePanels(data);
	 	 	// Status 3 leaves only Stop enabled and keeps polling.
	 	 	if(status.getCurrentValue() == 3)
			{
		 		buttonSet.getButton("CZFWStdBtn-Reset").setEnabled(false);
		 		buttonSet.getButton("CZFWStdBtn-Cancel").setEnabled(false);
		 		buttonSet.getButton("CZFWStdBtn-Apply").setEnabled(false);
		 		buttonSet.getButton("CZFWStdBtn-Ok").setEnabled(true);
			}
	 	 	else if(status.getCurrentValue() == 1
					|| status.getCurrentValue() == 2
					|| status.getCurrentValue() == 6
					|| status.getCurrentValue() == 7
					|| status.getCurrentValue() == 8
					|| status.getCurrentValue() == 9
					|| status.getCurrentValue() == 10
					|| status.getCurrentValue() == 12
					|| status.getCurrentValue() == 13
					|| status.getCurrentValue() == 14
					|| status.getCurrentValue() == 15
					|| status.getCurrentValue() == 16
					|| status.getCurrentValue() == 17)
			{
		 		// For the listed values, Start, Summary and Details are enabled, Stop is disabled
		 		// and polling stops until the next modify.
		 		buttonSet.getButton("CZFWStdBtn-Reset").setEnabled(true);
		 		buttonSet.getButton("CZFWStdBtn-Cancel").setEnabled(true);
		 		buttonSet.getButton("CZFWStdBtn-Apply").setEnabled(true);
		 		buttonSet.getButton("CZFWStdBtn-Ok").setEnabled(false);
 				stopPolling();
			}	
	 		else 
	 		{
	 			// Any value not listed above, for example 4 or 11, disables all four buttons and
	 			// also stops polling.
	 			buttonSet.getButton("CZFWStdBtn-Reset").setEnabled(false);
	 			buttonSet.getButton("CZFWStdBtn-Cancel").setEnabled(false);
	 			buttonSet.getButton("CZFWStdBtn-Apply").setEnabled(false);
			 	buttonSet.getButton("CZFWStdBtn-Ok").setEnabled(false);
	 			stopPolling();
	 		}
	 	 }	
	 }
	
	protected CZFWStandardButtonSet getButtonSet() 
	{	 
		CZFWStandardButtonSet btnset = 
			new CZFWRefreshResetOkCancelApplyButtonSet(this, getHelpID());
		
		// Refresh is replaced by Close at position 5, which actionPerformed handles.
		btnset.removeButton("CZFWStdBtn-Refresh");
		btnset.addButton(5, "CZFWStdBtn-Close");
		 		
		return btnset;
	}
	
	protected String getTitleString() 
	{	
		// Bonded DSL gets its own title; ADSL and VDSL ports share the ADSL title key.
		String handleType = context.getSelection(0).getHandle().getTypeAsString();
		if(handleType.equals("BondedDsl_Physical"))
		{
			return this.getDisplayString(
					"Bonded_DSL_DELT_Dialog_Title");	
		}
		else
		{
			return this.getDisplayString(
					"ADSL_DELT_Dialog_Title");	
		}
	}
	
	public void actionPerformed(ActionEvent e) 
	{
		// Commands that match none of the names below are ignored.
		String command = e.getActionCommand();
		
		if (command.compareTo
				("CZFWStdBtn-Help") == 0) 
		{
			helpWasChosen();
		}
		else if(command.compareTo
				("CZFWStdBtn-Close") == 0) 
		{
			closeWasChosen();
		}
		else if(command.compareTo
				("CZFWStdBtn-Reset") == 0)
		{
			startDeltWasChosen();
		}
		else if(command.compareTo
				("CZFWStdBtn-Ok") == 0)
		{
			stopDeltWasChosen();
		}
		else if(command.compareTo
				("CZFWStdBtn-Cancel") == 0)
		{
			showDeltResultsWasChosen();
		}
		else if(command.compareTo
				("CZFWStdBtn-Apply") == 0)
		{
			showDeltDetailResultsWasChosen();
		}
	}
	
	protected void startDeltWasChosen() 
	{	
		if(validateAttrs() == true) 			
		{
			// cmdState must be set before makeModifyRequest, because setSpecialAttributeValues
			// reads it when filling in the DELT command.
			this.cmdState = START;
			makeModifyRequest(true);
		}
		else
		{
			popupValidationErrors();
		}
	}
	
	public boolean validateAttrs()
	{	
		clearValidationErrorMsg();
		
		CZFWCard card = (CZFWCard)this.context.getSelection(0).getParentInstance("Card");
		if(card != null)
		{
			CSCardData cardData = (CSCardData)card.getData();
			int cardType = cardData.getCardDorvovanType().getCurrentValue();
			
			if(cardType == 5080 || cardType == 5081)
				return true;
			
		}
		
		return true;
	}
	
	protected void stopDeltWasChosen() 
	{ 
		this.cmdState = STOP;
		makeModifyRequest(true);
	}
	
	protected void showDeltResultsWasChosen() 
	{
		CZFWLog.level2Trace("CZSDELTDialog - showDeltResultsWasChosen()");
		// Summary and Details each open a separate view-only dialog over the same context and
		// parent frame.
		new CZSAdslDeltResultsDialog(getContext(), 
					(JFrame)this.parent, CZFWBaseDialog.VIEW);
	}
	
	protected void showDeltDetailResultsWasChosen() 
	{
		CZFWLog.level2Trace("CZSDELTDialog - showDeltDetailResultsWasChosen()");
		new CZSAdslDeltDetailResultsDialog(getContext(), 
						(JFrame)this.parent, CZFWBaseDialog.VIEW);
	}
	
	
	protected void closeWasChosen() 
	{
		CZFWLog.level2Trace("CZSDELTDialog - closeWasChosen()");
		// Polling stops before okToClose is asked, so if closing is refused the dialog stays open
		// without polling until a later modify restarts it.
		stopPolling();
		if(okToClose() == true) 
		{
			closeDialog();
		}
	}

	protected void helpWasChosen() 
	{	
		CZFWLog.level2Trace("CZSDELTDialog - helpWasChosen()");
		// Help is shown only when a help manager instance exists.
		if(CZFWHelpManager.instance != null) 
		{
			CZFWHelpManager.instance.setHelpID(this.getHelpID());
			CZFWHelpManager.instance.displayHelp(true, null);
		}
	}
	
	protected void setSpecialAttributeValues(BaseData data) 
	{
		super.setSpecialAttributeValues(data);
		CSPhysicalData phyData = (CSPhysicalData)data;
		
		// Current values are copied to old first; deltCmd then gets an old value opposite to
		// cmdState, so its old and current values always differ: START gives old 0 and current 1,
		// STOP gives old 1 and current 0.
		phyData.copyCurrentAttrValuesToOld();
		
		ZInteger deltCmd = null;
		// Any data object that is neither ADSL nor bonded DSL is cast to CSVdslPhysicalData, as in
		// createDataObject.
		if(phyData instanceof CSAdslPhysicalData)
		{
			deltCmd = ((CSAdslPhysicalData)phyData).
				getDeltCmd();
		}
		else if(phyData instanceof CSBondedDslPhysicalData)
		{
			deltCmd = ((CSBondedDslPhysicalData)phyData).
				getDeltCmd();
		}
		else
		{
			deltCmd = ((CSVdslPhysicalData)phyData).
				getDeltCmd();
		}

		if(deltCmd != null)
		{
			if(cmdState == START)
				deltCmd.setOldValue(STOP);
			else
				deltCmd.setOldValue(START);
			deltCmd.setCurrentValue(cmdState);
		}
	}
	
	protected String getHelpID() 
	{
		return "DeltResults";
	}
	
	/**
	 * Holds START or STOP, whichever the user last requested.
	 */
	private int cmdState = STOP;
	private static int START = 1;
	private static int STOP = 0;
	private CZSPollingDelegate delegate = null;
	/**
	 * Passed to the polling delegate as the list of objects to poll.
	 */
	Vector adslDataVec = null;
	private boolean pollerStarted = false;
	/**
	 * Six boolean flags whose meaning is defined by CZBaseConfigDialog.Preferences.
	 */
	private static final CZBaseConfigDialog.Preferences PREFERENCES =
		new CZBaseConfigDialog.Preferences(false, true, false, false, false, true);
			
	private CZFWStandardButtonSet buttonSet;
}
