package com.dorvovan.zms.cz.service.config.dialogs.ip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DHCPServDefaultHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDHCPServDefaultData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPDefaultConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * This class implements the DHCP server defaults dialog.
 * 
 *  
 *
 */
public class CZSDHCPDefaultConfigDialog extends CZSimpleConfigDialog {
	 
	/**
	 * Constructor for the dialog where configuration of the DHCP server defaults will take place.
	 * 
	 * @param context Contains all of the CZLogicalObjects.
	 * @param parent The parent of this dialog.
	 * @param dialogType The type of the dialog.
	 */
	public CZSDHCPDefaultConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.dhcp");
	}
	
	/**
	 * Same as the JFrame form, for use when the parent is a dialog.
	 */
	public CZSDHCPDefaultConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.dhcp");
	}
	/**
	 * Override of CZBaseDialog function for getting a dummy data object.
	 *
	 */
	public BaseData createFakeData()
	{
		// Sample values: lease time 1 lies within min 1 and max 10, and the reserve range runs
		// from 15 to 20.
		BaseData d = new CSDHCPServDefaultData(new DHCPServDefaultHandle());
		((CSDHCPServDefaultData)d).setLeaseTime(1);
		((CSDHCPServDefaultData)d).setMaxLeaseTime(10);
		((CSDHCPServDefaultData)d).setMinLeaseTime(1);
		((CSDHCPServDefaultData)d).setReserveEnd(20);
		((CSDHCPServDefaultData)d).setReserveStart(15);
		
		return d;
	}
	
	/**
	 * Override of CZBaseDialog function for creating the base panel.
	 */
	protected CZFWBasePanel createPanel(Map attrList) {
		// attrList is not passed to this panel, and the panel gets no applicability map.
		return new CZSDHCPDefaultConfigPanel(getDialogType(), this);
	}
	
	/**
	 * Override of CZBaseDialog function for getting the data object.
	 *
	 */
	protected BaseData createDataObject()
	{
		return new CSDHCPServDefaultData((DHCPServDefaultHandle)createHandle());
	}
	
	/**
	 * Override of CZBaseDialog function for getting the handle for the data object.
	 *
	 */
	protected BaseHandle createHandle()
    {
    	DHCPServDefaultHandle handle = null;
		// The selection must contain a "Device" instance, otherwise getInstance or the cast fails.
		DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getInstance("Device").getHandle();

		// A new handle is built for the current user group with the device; the last argument is
		// 0.
		handle = new DHCPServDefaultHandle(deviceHandle, CZUser.instance.getCurrentGroup(), 0);
		
		return handle;
    }
	public static void main(String[] args) {
		new CZSDHCPDefaultConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}
}
