package com.dorvovan.zms.cz.service.config.dialogs.device.cpeMgr;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSCpeMgrDnldServerTranslator;

import javax.swing.JDialog;

/**
 * GUI class to provide the user with the capability of selecting a CPE manager download server from 
 * the list of those currently defined.
 * 
 */
public class CZSCpeMgrDnldServerSelector extends CZSBaseListSelector 
{
	/**
	 * Constructor, the only one.
	 * 
	 * @param deviceHandle Device handle 
	 * @param parentDialog Parent dialog that is being used by the user.
	 * @param type Selected item in ListSelector is represented by this type of object.
	 * @param category
	 * @param attributeName 
	 */
	public CZSCpeMgrDnldServerSelector( DeviceHandle deviceHandle, 
									JDialog parentDialog, 
									ZAnyType type, 
									String category,
									String attributeName)
	{
		// The model factory name must match the one used by the download server list panel, so the
		// selector offers the same entries.
		super( deviceHandle,
			   "CpeMgrDnldServer", // Model factory name 
			   SEL_STMT, // Model factory selection string 
			   parentDialog, 
			   15, // Selector box length
			   32, // Collected text length 
			   type, 
			   category, 
			   attributeName,
			   new CZSCpeMgrDnldServerTranslator());
	}
	
	// Identifiers
	private static final String SEL_STMT = 
		CZRResBundle.getString( "com.dorvovan.zms.cz.service.config.", "properties.cpeMgr", 
								"cpeMgrDnldSrvr");
}
