/*
 * Builds a list selector for CPE manager groups by handing fixed settings and a
 * CZSCpeMgrGroupTranslator to CZSBaseListSelector, and overrides one hook so that setting the type
 * fires a property change event.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSCpeMgrGroupTranslator;

import javax.swing.JDialog;

public class CZSCpeMgrGroupSelector extends CZSBaseListSelector 
{
	public CZSCpeMgrGroupSelector(DeviceHandle dev, JDialog parentDialog, ZAnyType objType, 
								  String panelName, String attrKey) 
	{
		// The type key, dialog title and translator are fixed here; only the device, parent
		// dialog, object type, panel name and attribute key come from the caller.
		super(dev, "CpeMgrGroup", "Select CPE Manager Group", parentDialog, 15, 
			  32, objType, panelName, attrKey, 
			  new CZSCpeMgrGroupTranslator());
	}
	
	/** Boolean indicating whether a property change event is fired 
	 * when the type is set.
	 * @return true
	 */
	protected boolean isPropertyChangedEventFiredOnTypeSet() {
		return true;
	}
}
