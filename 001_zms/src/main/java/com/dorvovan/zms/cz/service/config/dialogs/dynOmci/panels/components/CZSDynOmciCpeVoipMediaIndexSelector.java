package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;

import javax.swing.JDialog;

/**
 * The class <code>CZSDynOmciCpeVoipMediaIndexSelector</code> displays the list of available
 * CPE VoIP Media indexes
 *  */
public class CZSDynOmciCpeVoipMediaIndexSelector extends CZSBaseListSelector {

	// statement name
	private final static String SEL_STMT = "VOIP Media Index";

	/**
	 * Contruct a Cpe VOIP Media selector dialog.
	 * 
	 * @param deviceHandle DeviceHandle handle to the device that the CPE VoIP Media
	 *        entries should be retrieved from
	 * @param parentDialog JDialog that is this selectors parent dialog
	 * @param type ZAnyType This tree selector operates on data of this type
	 * @param category String category 
	 * @param attributeName String name of this attribute
	 */
	public CZSDynOmciCpeVoipMediaIndexSelector(DeviceHandle deviceHandle,
                                     JDialog parentDialog,
                                     ZAnyType type,
                                     String category,
                                     String attributeName) {

		// The data type name tells the base selector which records to list from the given device.
		super(deviceHandle,
		      "DynOmciCpeVoipMedia",
		      SEL_STMT,
		      parentDialog, 
		      15,  // length of input value column
		      32, // maximum input value length
		      type, 
		      category,
		      attributeName,
		      new CZSDynOmciCpeVoipMediaIndexTranslator());
		
	}

}
