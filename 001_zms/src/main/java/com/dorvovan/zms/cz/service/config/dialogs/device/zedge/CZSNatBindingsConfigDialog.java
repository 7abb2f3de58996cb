/*
 * Configures a NAT binding through a single CZSNatBindingsPanel. getApplicability lists the five
 * attributes the panel works on: interface index, local and public address, and local and public
 * port. createHandle hands back the selected object's handle only when modifying outside
 * simulation. Both createFakeData and createDataObject return null.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zedge;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.NatBindingsHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.CZSNatBindingsPanel;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSNatBindingsConfigDialog extends CZConfigDialog
{
	public CZSNatBindingsConfigDialog(CZFWContext context, JFrame parent,int dialogType)
	{
		// This constructor leaves preferences to the superclass default, while the JDialog
		// constructor passes DEF_PREFERENCES.
		super(context,parent,dialogType, "properties.zedgeNatBindings");
	}
	
	
	public CZSNatBindingsConfigDialog(CZFWContext context, JDialog parent,int dialogType)
	{
		super(context,parent,dialogType, "properties.zedgeNatBindings", DEF_PREFERENCES);
	}
	
	
	public BaseData createFakeData()
	{
		return null;
	}
		
	protected BaseHandle createHandle()
	{
	    NatBindingsHandle handle = null;
		// A handle comes from the first selection only when not simulating and the dialog type is
		// MOD; in an ADD dialog, or while simulating, the method returns null.
		if (CZAAppController.SIMULATING == false && dialogType == CZFWBaseDialog.MOD)
		{
			handle = (NatBindingsHandle)context.getSelection(0).getHandle();
		}
		
		return handle;
	}	

	/**
	 * Returns the panel hierarchy from the dialog
	 */
	protected CZFWHierarchy getHierarchy(Map attrList)
	{
		CZFWHierarchy h = new CZFWHierarchy();
		// The panel is the only child of the root, so the dialog has a single page.
		h.addChild(CZFWHierarchy.root,new CZSNatBindingsPanel(attrList, getDialogType(), this));
		return h;
	}
	
	/**
	 * Returns a Hashtable of Dorvovan datatypes of the model
	 * object that is being configured
	 */
	protected Hashtable getApplicability()
	{
		Hashtable attrList = new Hashtable();
		// Each key equals the name carried inside its typed value. Ports are held as ZLong and
		// addresses as ZIPAddress.
		attrList.put("ifIndex", new ZInteger("ifIndex"));
		attrList.put("localAddr", new ZIPAddress("localAddr"));
		attrList.put("localPort", new ZLong("localPort"));		
		attrList.put("publicAddr", new ZIPAddress("publicAddr"));
		attrList.put("publicPort", new ZLong("publicPort"));		
		return attrList;
	}

	protected BaseData createDataObject()
	{
	    return null;
	}
	
	public static void main(String args[])
	{
		// Opens a MOD dialog on the config service's frame with a null context.
		new CZSNatBindingsConfigDialog(null, CZSConfigService.instance().getFrame(), CZFWBaseDialog.MOD);
	}
	
	// The preferences of this dialog
	protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES = 
				new CZBaseConfigDialog.Preferences(true, true, true, true, true, true);
}
