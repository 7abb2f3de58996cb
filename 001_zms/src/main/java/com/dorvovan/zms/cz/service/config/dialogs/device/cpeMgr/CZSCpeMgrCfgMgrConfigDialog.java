package com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CpeMgrCfgMgrHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCpeMgrCfgMgrData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;

import java.util.Map;

import javax.swing.JFrame;

/**
 * GUI class to render the CRUD dialog for the CPE Manager Configuration Manager
 * Configuration MO.  Table entry limit functionality is included by means of
 * extending the CZSimpleConfigDialog.
 * 
 */
public class CZSCpeMgrCfgMgrConfigDialog extends CZSimpleConfigDialog 
{
	/**
	 * Constructor, the single one, used to create instance of CPE Manager Configuration Manager 
	 * Configuration MO configuration dialog. 
	 *  
	 * @param context
	 * @param parent
	 * @param dialogType
	 */
	public CZSCpeMgrCfgMgrConfigDialog( CZFWContext context, 
									   JFrame parent, 
									   int dialogType)
	{
		// The resource bundle category and package prefix must match those used by the panel and
		// list panel so all three resolve labels from the same properties.
		super( context,
			    parent, 
			    dialogType, 
			    "properties.cpeMgr", 
			    "com.dorvovan.zms.cz.service.config.",
			    PREFERENCES);
	}
	
	/**
	 * Creates fake data object
	 * 
	 */
	public BaseData createFakeData() 
	{
		// A default handle is enough here because this object is only used as a template, never
		// written to a device.
		CpeMgrCfgMgrHandle handle = new CpeMgrCfgMgrHandle();
		return new CSCpeMgrCfgMgrData( handle);
	}
	
	/**
	 * Creates CPE Manager Configuration Manager Configuration MO specific configuration panel to be 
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
		return new CZSCpeMgrCfgMgrConfigPanel( getDialogType(), 
											  attrList, 
											  this);
	}
	
	/**
	 * Creates instance of data object.
	 * 
	 */
	protected BaseData createDataObject() 
	{
		// The cast holds only because createHandle returns a CpeMgrCfgMgrHandle in both branches;
		// the selection branch relies on the selected item being one of these entries.
		return new CSCpeMgrCfgMgrData( (CpeMgrCfgMgrHandle) createHandle());
	}

	/**
	 * Creates instance of handle that will be used for creating data object.
	 * 
	 * @return handle for CPE Manager Configuration Manager Configuration MO.
	 */
	protected BaseHandle createHandle() 
	{
		BaseHandle retVal;
		// Dialog type 1 builds a new handle under the Device that owns the current selection, with
		// index 0; every other type reuses the handle of the selected entry itself.
		if ( getDialogType() == CZFWBaseDialog.ADD)
		{
			// Selection 0 must have a Device parent instance, or this dereference fails.
			DeviceHandle deviceHandle = 
					(DeviceHandle) context.getSelection(0).getParentInstance( "Device").getHandle();
			retVal = new CpeMgrCfgMgrHandle( deviceHandle, 0);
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
