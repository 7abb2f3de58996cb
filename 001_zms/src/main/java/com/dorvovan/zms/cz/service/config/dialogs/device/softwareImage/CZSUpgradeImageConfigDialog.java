/*
 * Runs a software upgrade on the first selected device and shows its progress while it runs. The
 * constructor starts a CZSPollingDelegate that watches the single attribute sysSwUpgradeStatus.
 * Each result comes back through notify into processStatus, which updates the status label and
 * switches the modify button between its start and stop captions. When a modify is made,
 * setSpecialAttributeValues reads that caption to choose the command it sends. A separate thread
 * created by setImageVisible runs run() and blinks the label icon until the shared flag
 * imageManagerStatus becomes true, which happens on a terminal status or when the dialog is
 * hidden.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SoftwareDownloadHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.perf.utils.CZSPollingDelegate;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CZSUpgradeImageConfigDialog extends CZSimpleConfigDialog
								implements CZFWNotifyListener, Runnable
{
	public CZSUpgradeImageConfigDialog( CZFWContext contextArg, JFrame parentForm, int dialogTypeArg )
	{	
		super( contextArg, parentForm, dialogTypeArg, "properties.upgradeImage", PREFERENCES );
		// Polling starts as soon as the dialog is built, before any modify, so the label shows the
		// device's current upgrade state.
		startPolling();	
		setImageVisible(true);
	}

	public BaseData createFakeData()
	{
		return new CSSoftwareDownloadData();
	}
	
	protected CZFWBasePanel createPanel(Map attrList)
	{
		JPanel statusPane = new JPanel();
		statusPane.setLayout(new BorderLayout());				
		// Index 0 is the refresh icon and index 1 a blank one, so alternating them in run() makes
		// the icon blink; index 0 is also the icon left in place when polling ends.
		images = new ImageIcon[2];
		images[0] = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
                									      "refresh.gif");
		images[1] = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
                									      "nothing.gif");		
		// Shows the text for status 1 until the first poll result replaces it.
		label = new JLabel(getStatusString(1));
		label.setAlignmentX(Component.LEFT_ALIGNMENT);
		label.setIcon(images[0]);	
		statusPane.add(label, BorderLayout.CENTER);
		listPanel = new CZFWBasePanel();
		listPanel.setLayout(new BorderLayout());
		listPanel.add(statusPane, BorderLayout.CENTER);
		return listPanel;
    }
	
	protected BaseData createDataObject()
	{
		return new CSSoftwareDownloadData((SoftwareDownloadHandle) createHandle());
	}
	
	protected BaseHandle createHandle()
	{
		DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getHandle(); 
		SoftwareDownloadHandle handle = new SoftwareDownloadHandle(deviceHandle,
																   deviceHandle.getGroupId().getCurrentValue(),
																   deviceHandle.getDeviceId().getCurrentValue());
		return handle;
	}

	protected void setSpecialAttributeValues(BaseData dataObject)
	{
		CSSoftwareDownloadData dataObj = (CSSoftwareDownloadData) dataObject;
		// The command depends on the modify button's caption, which processStatus keeps current:
		// the start caption sends swUpgrade 2 with deviceReboot 2, the stop caption sends
		// swUpgrade 4, and any other caption leaves swUpgrade unchanged.
		dataObj.getSwUpgrade().setOldValue(0);
		if  (buttonPanel.getButton(
				"CZFWStdBtn-DlgModify").getText().
			equalsIgnoreCase(getDisplayString("BtnUpgradeStart"))) { 
			dataObj.setSwUpgrade(2);
			dataObj.setDeviceReboot(2);
		}
		else if (buttonPanel.getButton(
				"CZFWStdBtn-DlgModify").getText().
				equalsIgnoreCase(getDisplayString("BtnUpgradeStop")))							 
			dataObj.setSwUpgrade(4);
		// In every case swAdmin is sent as 0, with its old value also reset to 0.
		dataObj.getSwAdmin().setOldValue(0);
		dataObj.setSwAdmin(0);
	}
	
	protected void setupPoller()
	{		
		// Make a hashtable of the poll attribute
		Hashtable pollingAttrs = new Hashtable();
		// The key must match the lookup in processStatus, which casts the value to ZInteger.
		pollingAttrs.put("sysSwUpgradeStatus", 
				 new ZInteger("sysSwUpgradeStatus"));
		softwareDownloadData = new Vector<BaseData>();
		softwareDownloadData.add(getDataObject());		
		// The delegate polls the one data object held in softwareDownloadData and is given the
		// interval argument 5.
		delegate = new CZSPollingDelegate(pollingAttrs, softwareDownloadData, 5);
		delegate.popupError(false);
    }
	
	public void startPolling()
	{
		// pollerStarted prevents a second start on a running poller; the delegate is built only
		// once and reused after stopPolling.
		if (!pollerStarted) {
			if (delegate == null) {
				setupPoller();
			}	
			delegate.startPoll(this);
			pollerStarted = true;
		}
	}
	
	public void stopPolling()
	{
		if (delegate != null)
			delegate.stopPolling();
		// The flag is cleared even when there is no delegate, so a later startPolling can always
		// begin again.
		pollerStarted = false;
	}
	
	protected void postModifyProcess(BaseData newData)
	{
		// Only a non-null result from the modify restarts polling and the icon animation.
		if (newData != null){			
			this.startPolling();
			setImageVisible(true);
		}		
	}

	// callback for the poller thread
	public void notify(Object obj)
	{
		processStatus((BaseData) obj);		
	}
	
	// processes the status update
	private synchronized void processStatus(BaseData data)
	{
		ZInteger status = (ZInteger) data.makeAttrList().get("sysSwUpgradeStatus");		
		String statusStr = getStatusString(status.getCurrentValue());
		label.setText(statusStr);
		// Statuses 1, 4, 6 and 7 (not started, standby aborted, swact completed, swact aborted)
		// end the run: polling stops, run() exits its loop, and the button offers start again. For
		// example, status 3 takes the else branch, so the button reads stop.
		if (status.getCurrentValue() == 1 || 
							   status.getCurrentValue() == 4 ||
							   status.getCurrentValue() == 6 ||
							   status.getCurrentValue() == 7 ) { 
			stopPolling();	
			imageManagerStatus= true;
			label.setIcon(images[0]);
			JButton startBtn = buttonPanel.getButton
				("CZFWStdBtn-DlgModify");
			startBtn.setText(getDisplayString("BtnUpgradeStart"));
		}
		else 
		{
			JButton stopBtn = buttonPanel.getButton
				("CZFWStdBtn-DlgModify");
			stopBtn.setText(getDisplayString("BtnUpgradeStop"));
		}
	}
	
	protected CZFWStandardButtonSet createModifyButtonSet()
	{
		CZFWStandardButtonSet buttonSet = super.createModifyButtonSet();
		// Reset is removed, and the modify button starts out as the start command, so the first
		// click sends swUpgrade 2.
		buttonSet.removeButton("CZFWStdBtn-Reset");
		final JButton startBtn = buttonSet.getButton("CZFWStdBtn-DlgModify");
		if (startBtn != null) {
			startBtn.setText(getDisplayString("BtnUpgradeStart"));
		}
		return buttonSet;
	}

	public void run()
	{
		int i = 0;
		int length = images.length;
		// i cycles 0, 1, 0, … once per second. The loop ends only after imageManagerStatus becomes
		// true, at most one sleep later, and interrupts are ignored.
		while(!imageManagerStatus)
		{
			label.setIcon(images[i]);
			try { Thread.sleep(1000); } catch (InterruptedException e) {}
			if(i == length-1) { i = 0; }
			else i++;
		}		
	}

	public void setImageVisible(boolean visible)
	{
		if (visible) {
			// a finished thread cannot be restarted, so make a new one
			if (imageManager == null || !imageManager.isAlive()) {
				imageManager = new Thread(this);				
			}
			// The flag is cleared before start, or run() would exit at once; if the old thread is
			// still alive, it simply keeps running.
			imageManagerStatus = false;
			if (!imageManager.isAlive())
				imageManager.start();
			if (!this.isModal()) {
			    super.setVisible(visible);
			}
			else {
				this.setVisible(true);
			}
	        paint(this.getGraphics());
		} else {
			if (this.isModal()) {			
				setVisible(false);
			}
			super.setVisible(false);
			// Setting the flag stops the blinking thread, which ends within about one second.
			imageManagerStatus = true;
		}
	}
	/**
	 * The dialog is hidden and polling stopped before it is disposed, so no further status updates
	 * reach its label.
	 */
	public void closeWasChosen() {
		setImageVisible(false);
		stopPolling();
		registerToDispose(CZSUpgradeImageConfigDialog.this);
		receivedPanelResponse();

	}
	protected String getDialogTypeKey()
	{
		 return "Dialog_Title_Empty";
	 }

	/**
	 * Maps status codes 1 to 7 to display keys; any other value, such as 0, gives UpgradeUnknown.
	 */
	private String getStatusString(int value)
	{
		switch(value){
		case 1:
			return getDisplayString("NotStarted");
		case 2:
			return getDisplayString("StandbyUpgradeStarted");
		case 3:			
			return getDisplayString("StandbyUpgradeCompleted");
		case 4:
			return getDisplayString("StandbyUpgradeAborted");
		case 5:
			return getDisplayString("SwactStarted");
		case 6:
			return getDisplayString("SwactCompleted");
		case 7:
			return getDisplayString("SwactAborted");
		default:
			return getDisplayString("UpgradeUnknown");
		}

	}
	// unit testing
	public static void main(String[] args)
	{
		// Builds the dialog with a null context; the constructor itself starts polling and the
		// blinking thread.
		JDialog d = new CZSUpgradeImageConfigDialog(null, new JFrame(), 0);
		d.setVisible(true);
	}
	
	/**
	 * Holds only the data object from getDataObject, which is handed to the delegate.
	 */
	private Vector softwareDownloadData = null;	
	private CZSPollingDelegate delegate = null;
	protected ImageIcon[] images;
	private Thread imageManager;
	/**
	 * True means the blinking thread should stop; it is written by the dialog and read by run() on
	 * its own thread.
	 */
	private boolean imageManagerStatus;
	private CZFWBasePanel listPanel;
	CZFWTextField tf;
	private JLabel label;
	private boolean pollerStarted = false;
	
	static final protected CZBaseConfigDialog.Preferences PREFERENCES =
		new CZBaseConfigDialog.Preferences( false, true, false, false, false, false);
	
	
}
