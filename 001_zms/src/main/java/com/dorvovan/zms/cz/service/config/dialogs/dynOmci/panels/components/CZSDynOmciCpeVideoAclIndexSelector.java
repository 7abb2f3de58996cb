package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;

import javax.swing.JDialog;

/**
 * List selector for CPE video ACLs; the field shows the aclIndex of the chosen entry, read through
 * CZSDynOmciCpeVideoAclIndexTranslator.
 */
public class CZSDynOmciCpeVideoAclIndexSelector
	extends CZSBaseListSelector
{
	/**
	 * Creates a new instance of CZSDynOmciCpeVideoAclIndexSelector.  This selector contains the
	 * index of the item selected from the list of CPE video ACLs.
	 * @param deviceHandle used to identify the device to run the action on
	 * @param parent the parent component
	 * @param filterObj if a filter object (Z*Type) is passed in we will filter the list based on this object
	 * @param category the attribute category
	 * @param attrName the attribute name
	 */
	public CZSDynOmciCpeVideoAclIndexSelector(
		DeviceHandle deviceHandle,
		JDialog parent,
		ZAnyType filterObj,
		String category,
		String attrName
	) {
		// The list type "DynOmciCpeVideoAcl" and the translator's aclIndex key must both refer to
		// the same data type.
		super(deviceHandle,
			"DynOmciCpeVideoAcl",
			SEL_STMT,
			parent,
			15,
			32,
			filterObj,
			category,
			attrName,
			new CZSDynOmciCpeVideoAclIndexTranslator());
	}

	//
	// static class data
	//
	private static final String SEL_STMT = "ACL Index";
}
