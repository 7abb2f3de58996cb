/*
 * Downloads a software image to the first selected GM3200 device and then offers the activation
 * dialog once the download ends. The constructor sizes the dialog and shows it, and the modify
 * button is relabelled as the download command. When a modify is made, a clone of the data object
 * is kept, and after it the superclass post-processing and makeOperRequest run. The end of a
 * download is only noticed on refresh: the panel's status text must first read "ftp-inprogress"
 * and later "idle", and then the activation dialog opens once with the cloned data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.gigamux.GM3200SoftwareDownloadHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM3200SoftwareDownloadData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZGM3200DlActivationDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.gigamux.panels.CZSGM3200DownloadImagePanel;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;

import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Configuration dialog for image download in Gigamux.
 * Offers the activation dialog once a download has finished.
 */
public class CZSGM3200DownloadImageConfigDialog extends CZSimpleConfigDialog {

	// unit testing
	public static void main(String[] args)
	{
		JDialog d = new CZSGM3200DownloadImageConfigDialog(null, new JFrame(), 0);
		d.setVisible(true);
	}

	public CZSGM3200DownloadImageConfigDialog (CZFWContext contextArg, JFrame parentForm, int dialogTypeArg) {

		super( contextArg, parentForm, dialogTypeArg, "properties.downloadImage", PREFERENCES );
		setSize(530,450);
		// The dialog shows itself from the constructor, so callers need not call setVisible.
		setVisible(true); 

	}

	public BaseData createFakeData()
	{
		return new CSGM3200SoftwareDownloadData();
	}

	protected CZFWBasePanel createPanel(Map attrList)
	{
		// The panel is kept in a field because refreshWasChosen reads its status field.
		attrPanel = new CZSGM3200DownloadImagePanel (attrList, getDialogType(), this);
		return attrPanel;
	}
	
	protected BaseData createDataObject()
	{
		return new CSGM3200SoftwareDownloadData((GM3200SoftwareDownloadHandle) createHandle());
	}

	protected BaseHandle createHandle()
	{
		// Uses only the first selection, and its handle must be a DeviceHandle or the cast throws
		// ClassCastException.
		DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getHandle(); 
		GM3200SoftwareDownloadHandle handle = new GM3200SoftwareDownloadHandle(deviceHandle,
																   deviceHandle.getGroupId().getCurrentValue(),
																   deviceHandle.getDeviceId().getCurrentValue());
		return handle;
	}

	protected void setSpecialAttributeValues(BaseData dataObject)
	{
		// keep a copy for the activation dialog
		clonedData = (CSGM3200SoftwareDownloadData) dataObject.clone();
	}
	
	protected void postModifyProcess(final BaseData newData)
	{
		// The superclass post-processing runs before makeOperRequest.
		super.postModifyProcess(newData);
		makeOperRequest();	
	}

	protected CZFWStandardButtonSet createModifyButtonSet()
	{
		CZFWStandardButtonSet buttonSet = super.createModifyButtonSet();
		final JButton btn = buttonSet.getButton("CZFWStdBtn-DlgModify");
		if (btn != null) {
			btn.setText(getDisplayString("BtnDownload"));
		}
		return buttonSet;
	}

	protected String getDialogTypeKey()
	{
		 return "Dialog_Title_Empty";
	}
	
	// Title names the target device and its IP
	protected String getTitleString() {
		
		// For example, with a device named N at address A, the result is the prefix, two spaces,
		// the title text, " onto N (A)".
		final String devName = ((CSDeviceData)context.getSelection(0).getData()).getName().getCurrentValue();
		final String devIP = ((CSDeviceData)context.getSelection(0).getData()).getDeviceIP().getCurrentValueAsString();
		
		return new StringBuffer (CZRResBundle.getString("com.dorvovan.zms.cz.resources.", 
				"properties.framework", "Dialog_Title_Prefix")).
					append("  "). 
					append(getDisplayString(getDialogTitleKey())).
					append(" onto "). 
					append(devName). 
					append(" ("). 
					append(devIP). 
					append(")"). 
					toString();
	}
	
	// Override the refresh actions
	protected void refreshWasChosen () {
		super.refreshWasChosen();
		// The status text is read only after the superclass refresh has run.
		final String status = attrPanel.status.getText(); 
		// An in-progress status seen on any refresh arms the flag. If a download reaches idle
		// without in-progress ever being seen between refreshes, no activation dialog opens.
		if (status.equals ("ftp-inprogress")) {
			downloadtriggered = true;
		}
		if (status.equals ("idle") && downloadtriggered) {
			// Start the activation popup
			new CZGM3200DlActivationDialog(CZConfigSyncService.instance ().getFrame(), false, getContext (), clonedData);
			// Clearing the flag limits it to one activation dialog per download that was seen in
			// progress.
			downloadtriggered = false;
		}
	}
	
	private CZSGM3200DownloadImagePanel attrPanel;
	/**
	 * Stays null until the first modify, so it is the data from the most recent download request.
	 */
	private CSGM3200SoftwareDownloadData clonedData;
	private boolean downloadtriggered = false;
		
	static final protected CZBaseConfigDialog.Preferences PREFERENCES =
		new CZBaseConfigDialog.Preferences( false, false, false, false, false, false  );

}
