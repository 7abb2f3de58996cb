package com.dorvovan.zms.cz.service.config.dialogs.ipsla;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaCosMapHandle;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosMapData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels.CZSIpSlaCosMapConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Add, modify and view dialog for an IP SLA CoS map. It follows the same handle rules as the CoS
 * action dialog.
 */
public class CZSIpSlaCosMapConfigDialog extends CZSimpleConfigDialog {

	public CZSIpSlaCosMapConfigDialog (CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.ipSla");
	}
	
	public CZSIpSlaCosMapConfigDialog (CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.ipSla");
	}
	
	private CZSIpSlaCosMapConfigPanel almPanel;
	
	protected CZFWBasePanel createPanel(Map attrList) {
		// The panel is stored in a field so that dispose can clear it.
		almPanel = new CZSIpSlaCosMapConfigPanel(getDialogType(), attrList, this); 
		return (CZFWBasePanel) almPanel;
	}

	/**
	 * Abstract method that children override to create the data class this dialog is intended to hold/manipulate
	 * @return the BaseData instance ready for population (add) or modification (modify/view)
	 */
	protected BaseData createDataObject()
	{
		return new CSIpSlaCosMapData((IpSlaCosMapHandle) createHandle());
	}	
	
	/**
	 * Callback method that is implemented to provide the desired handle for this dialog.
	 * @return BaseHandle the new handle to be used in the request
	 */
	protected BaseHandle createHandle()
	{
		IpSlaCosMapHandle handle;

		// Dialog type 1 is add, which builds a handle under the Device parent. Modify and view
		// reuse the handle of the selection.
		if (getDialogType() == CZFWBaseDialog.ADD)
		{
			// ADD, the context BaseObject is the parent
			DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getParentInstance("Device").getHandle();

			handle = new IpSlaCosMapHandle(deviceHandle);
		}
		else
		{
			// MODIFY/VIEW, the context BaseObject is the actual object
			handle = (IpSlaCosMapHandle) context.getSelection(0).getHandle();
		}

		return handle;
	}
	
	
	/**
	 * A factory method to create "fake" data for use as a non-destructive container in the dialog.
	 * @return a "fake" data instance
	 */
	public BaseData createFakeData()
	{
		// new data instance with an empty handle
		return new CSIpSlaCosMapData(new IpSlaCosMapHandle());
	}
	
	/**
	 * Creates the dialog title if the panel does not create it
	 * 
	 * @return String the dialog's title
	 */
	protected String getDialogTitleKey() {
		return "IpSlaCosMap";
	} 

	
	/**
	 * Clean up for gc.
	 */
	public void dispose() {
		// The panel reference is dropped first so it is no longer held before the superclass tears
		// down.
		almPanel = null;
		super.dispose();
	} // dispose	

}
