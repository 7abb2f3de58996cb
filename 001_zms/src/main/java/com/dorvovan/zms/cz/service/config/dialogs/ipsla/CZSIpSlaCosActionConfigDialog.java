package com.dorvovan.zms.cz.service.config.dialogs.ipsla;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaCosActionHandle;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosActionData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels.CZSIpSlaCosActionConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Add, modify and view dialog for an IP SLA CoS action.
 */
public class CZSIpSlaCosActionConfigDialog extends CZSimpleConfigDialog {

	public CZSIpSlaCosActionConfigDialog (CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.ipSla");
	}
	
	public CZSIpSlaCosActionConfigDialog (CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.ipSla");
	}
	
	private CZSIpSlaCosActionConfigPanel almPanel;
	
	protected CZFWBasePanel createPanel(Map attrList) {
		// The panel is kept so that dispose can release it.
		almPanel = new CZSIpSlaCosActionConfigPanel(getDialogType(), attrList, this); 
		return (CZFWBasePanel) almPanel;
	}

	/**
	 * Abstract method that children override to create the data class this dialog is intended to hold/manipulate
	 * @return the BaseData instance ready for population (add) or modification (modify/view)
	 */
	protected BaseData createDataObject()
	{
		// The handle comes from createHandle, so its type depends on the dialog type.
		return new CSIpSlaCosActionData ((IpSlaCosActionHandle) createHandle());
	}	
	
	/**
	 * Callback method that is implemented to provide the desired handle for this dialog.
	 * @return BaseHandle the new handle to be used in the request
	 */
	protected BaseHandle createHandle()
	{
		IpSlaCosActionHandle handle;

		// Dialog type 1 is add: a new handle is built from the Device handle of the parent. Any
		// other type reuses the handle of the selected object.
		if (getDialogType() == CZFWBaseDialog.ADD)
		{
			// ADD, the context BaseObject is the parent
			DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getParentInstance("Device").getHandle();

			handle = new IpSlaCosActionHandle(deviceHandle);
		}
		else
		{
			// MODIFY/VIEW, the context BaseObject is the actual object
			handle = (IpSlaCosActionHandle) context.getSelection(0).getHandle();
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
		return new CSIpSlaCosActionData (new IpSlaCosActionHandle());
	}
	
	/**
	 * Creates the dialog title if the panel does not create it
	 * 
	 * @return String the dialog's title
	 */
	protected String getDialogTitleKey() {
		return "IpSlaCosAction";
	} // getDialogTitleKey

	
	/**
	 * Clean up for gc.
	 */
	public void dispose() {
		// The panel reference is cleared before the superclass dispose, so the panel can be freed.
		almPanel = null;
		super.dispose();
	} // dispose	

}
