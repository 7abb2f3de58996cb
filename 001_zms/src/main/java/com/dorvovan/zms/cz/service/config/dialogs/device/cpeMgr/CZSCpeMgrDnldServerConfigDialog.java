package com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CpeMgrDnldServerHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCpeMgrDnldServerData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;

import java.util.Map;

import javax.swing.JFrame;

/**
 * GUI class to render the CRUD dialog for the CPE Manager Download Server
 * MO.  Table entry limit functionality is included by means of
 * extending the CZSimpleConfigDialog.
 * 
 */
public class CZSCpeMgrDnldServerConfigDialog extends CZSimpleConfigDialog 
{
	/**
	 * Constructor, the single one, used to create instance of CPE Manager Download
	 * Server MO configuration dialog. 
	 *  
	 * @param context
	 * @param parent
	 * @param dialogType
	 */
	public CZSCpeMgrDnldServerConfigDialog( CZFWContext context, 
											JFrame parent, 
											int dialogType)
	{
		// Uses the same bundle and package prefix as the download server panel and list.
		super( context,
			   parent, 
			   dialogType, 
			   "properties.cpeMgr", 
			   "com.dorvovan.zms.cz.service.config.",
			   PREFERENCES);
	}
	
	/**
	 * Creates fake data object.
	 * 
	 */
	public BaseData createFakeData() 
	{
		// A default handle is enough because this data object is only a template.
		CpeMgrDnldServerHandle handle = new CpeMgrDnldServerHandle();
		return new CSCpeMgrDnldServerData( handle);
	}
	
	/**
	 * Creates CPE Manager Download Server MO specific configuration panel to be 
	 * displayed in dialog.
	 * 
	 * @param attrList Hash table of attributes that must be present in the panel. The applicability 
	 * logic we are using uses the Data Model to generate this list.  In our test
	 * environment whe have to intialize it ourselves to ensure that the function
	 * has access to the information it needs.
	 * 
	 */
	protected CZFWBasePanel createPanel( Map attrList) 
	{
		return new CZSCpeMgrDnldServerConfigPanel( getDialogType(), 
					      				 		   attrList, 
					      				 		   this);
	}

	/**
	 * Creates instance of data object
	 * 
	 */
	protected BaseData createDataObject() 
	{
		// The cast depends on createHandle returning a CpeMgrDnldServerHandle, which in the
		// selection branch means the selected item must be a download server.
		return new CSCpeMgrDnldServerData( (CpeMgrDnldServerHandle) createHandle());
	}

	/**
	 * Creates instance of handle that will be used for creating data object.
	 * 
	 * @return handle for CPE Manager Download Server MO
	 */
	protected BaseHandle createHandle() 
	{
		BaseHandle retVal;
		// Type 1 makes a new handle with index 0 under the selection's parent Device; other types
		// edit the selected entry's own handle.
		if ( getDialogType() == CZFWBaseDialog.ADD)
		{
			DeviceHandle deviceHandle = 
					(DeviceHandle) context.getSelection(0).getParentInstance( "Device").getHandle();
			retVal = new CpeMgrDnldServerHandle( deviceHandle, 0);
		}
		else
		{
			retVal = context.getSelection(0).getHandle();
		}
		
		return retVal;
	}
	
	/**
	 * Dialog level configuration preferences to manage Apply / OK / Reset button set functionality.
	 */
	private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences( false, false,
			false, true, false, false);
}
