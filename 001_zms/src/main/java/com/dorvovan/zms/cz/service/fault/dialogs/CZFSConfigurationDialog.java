/*
 * Tree dialog for trap forwarding configuration whose hierarchy holds one trap forwarding panel
 * under the root. Its button panel has only a Close button tied to the FaultViewConfig help ID.
 * The dialog's data object is a CSTrapConfigData wrapping the handle from createHandle, and
 * setDataObject accepts only that type.
 */
package com.dorvovan.zms.cz.service.fault.dialogs;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.TrapConfigHandle;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.fault.dialogs.panels.CZFSTrapForwardingPanel;

import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class CZFSConfigurationDialog extends CZFWTreeDialog
{
   /* Constructors *********************************************/
	
	/** This is the only Constructor for this class; it takes
	 *  in the parent window.
	 */
	public CZFSConfigurationDialog(JFrame parent)
	{
		// CONFIG_PREFERENCES is static, so it is initialized before any constructor passes it to
		// super here.
		super(null,parent,1,"properties.trapconfig",CONFIG_PREFERENCES);
	}
	
	/* Creating Fake Points for Testing *************************/
	
	/**  Builds sample trap configuration data for testing.
	 */
	
	public BaseData createFakeData()
	{
		// Fills every field the shown setters offer, for example sequence and resend numbers 3 and
		// ack number 2.
		CSTrapConfigData trap = new CSTrapConfigData();
		trap.setDestination("203.0.113.4");
		trap.setCommunityName("public");
		trap.setSequenceNumber(3);
		trap.setResendSequenceNumber(3);
		trap.setAckSequenceNumber(2);
		trap.setSeverity(1);
		trap.setAdminStatus(1);
		return trap;
		
	}
	
	
	/**
	 * The attribute map is not read; the hierarchy always has the same single child.
	 */
	public CZFWHierarchy getHierarchy(Map attrList)
	{
		CZFWHierarchy hierarchy = new CZFWHierarchy();
		
		hierarchy.addChild(CZFWHierarchy.root,
							new CZFSTrapForwardingPanel("DialogTitle",dialogType,getContext(), this, "Trap_ForwardHost"));
		return hierarchy;
	}
	
	protected BaseData createDataObject()
	{
		// createHandle returns null here, so the data object is built from a null handle.
		return new CSTrapConfigData((TrapConfigHandle)createHandle());
	}
	
	protected BaseHandle createHandle()
	{
		return null;
	}
	
	protected String getHelpID()
	{
		return HelpString;
	}
	
	protected void setDataObject(BaseData data)
	{
		// Any data that is not a CSTrapConfigData makes this cast throw ClassCastException.
		this.data = (CSTrapConfigData)data; 
	}
	
	protected JPanel createButtonPanel()
	{
		String helpID = getHelpID();       
		// The help ID is looked up through getHelpID, which returns HelpString.
		CZFWStandardButtonSet buttonSet = new CZFWCloseButtonSet(this,helpID);
		return new CZFWButtonPanel(buttonSet);
	}
	
	/**  Holds the preferences for the config dialog.
	 */
	
	protected static CZBaseConfigDialog.Preferences CONFIG_PREFERENCES =
		new CZBaseConfigDialog.Preferences(false, false, false, false, true, true);
	
		
    private static String HelpString = "FaultViewConfig"; 
	
	private TrapConfigHandle handle;
}
