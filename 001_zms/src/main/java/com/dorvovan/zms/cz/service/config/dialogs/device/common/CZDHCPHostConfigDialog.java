package com.dorvovan.zms.cz.service.config.dialogs.device.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DHCPHostHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSDHCPHostData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPHostConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp.CZSDHCPOptionConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * <p>Dialog for creating a DHCP host. This is a complex
 *    dialog with 2 panels, the main panel and the
 *    options panel.</p>
 */
public class CZDHCPHostConfigDialog extends CZConfigDialog
{
	/**
	 * Constructor for a complex config dialog.
	 * @param context The application context of which 
	 *                this dialog is a part
	 * @param parent The dialog that this dialog will
	 *               be modal to
	 * @param dialogType The type of this dialog, either
	 *                   add, edit, etc.
	 */
	public CZDHCPHostConfigDialog( CZFWContext context, JDialog parent, int dialogType)
	{
		// Both constructors use DEF_PREFERENCES, so the layout is the same whichever parent is
		// given.
		super(context, parent, dialogType, "properties.dhcp", DEF_PREFERENCES);
	}

	/**
	 * Constructor for a complex config dialog.
	 * @param context The application context of which 
	 *                this dialog is a part
	 * @param parent The Jframe that this dialog will
	 *               be modal to
	 * @param dialogType The type of this dialog, either
	 *                   add, edit, etc.
	 */
	public CZDHCPHostConfigDialog( CZFWContext context, JFrame parent, int dialogType)
	{
		super(context, parent, dialogType, "properties.dhcp", DEF_PREFERENCES);
	}               
	
	public BaseData createFakeData()
	{
	    // Placeholder values only, used to fill the dialog without a server.
	    CSDHCPHostData d = new CSDHCPHostData();
	    d.setName("host name");
	    d.setDomain(0);
	    d.setHardwareAddr("12.34.56.78");
	    d.setClientId("0.0.0.0.0.0");
	    d.setIPAddr1("1.1.1.1");
	    d.setIPAddr2("2.2.2.2");
	    d.setIPAddr3("3.3.3.3");
	    d.setIPAddr4("4.4.4.4");
	    return d;
	}

	/**
	 * Builds the hierarchy for this dialog.
	 * <p>The main host panel is added first,
	 *    followed by the options panel, which
	 *    is given the main panel's name.
	 *</p>
	 */
	protected CZFWHierarchy getHierarchy( Map attrList)
	{
		// The host panel is added before the options panel because the options panel takes the
		// host panel's name.
		CZFWHierarchy hierarchy = new CZFWHierarchy();

		// Add the main config panel
		CZSDHCPHostConfigPanel dhcpHost = 
			new CZSDHCPHostConfigPanel( getDialogType(), attrList, this);
		hierarchy.addChild( CZFWHierarchy.root, dhcpHost);

		// Add the options panel
		CZSDHCPOptionConfigPanel hostOptions = 
			new CZSDHCPOptionConfigPanel( getDialogType(), attrList, dhcpHost.getPanelName(), this);
		hierarchy.addChild( CZFWHierarchy.root, hostOptions);

		return hierarchy;
	}

	protected BaseData createDataObject() 
	{
		return new CSDHCPHostData((DHCPHostHandle)createHandle());
	}

	protected BaseHandle createHandle() 
	{
		DHCPHostHandle handle;
		
		// Type 1 creates a new host under the selected item's parent Device, in the current group,
		// with index 0; otherwise the selected handle is edited.
		if ( getDialogType() == CZFWBaseDialog.ADD ) 
		{
			int groupId = CZUser.instance.getCurrentGroup();
        
			// Needs a Device ancestor on the first selection.
			DeviceHandle devHandle = (DeviceHandle) context.getSelection(0).getParentInstance( "Device" ).getHandle();
				
			handle = new DHCPHostHandle( devHandle, groupId, 0);
		} 
		else 
		{
		    // The cast fails unless the selection already holds a DHCPHostHandle.
		    handle = (DHCPHostHandle) getContext().getSelection(0).getHandle();
		}
		
		return handle;
	}

	/**
	 * Preferences for this complex dialog.
	 * Preferences control what is built
	 * into the tabbed dialog.
	 */
	protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES =
		new CZBaseConfigDialog.Preferences( true, true, true, false, true, true);

}
