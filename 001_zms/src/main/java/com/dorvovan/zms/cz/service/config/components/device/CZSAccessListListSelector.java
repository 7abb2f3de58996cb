/*
 * Sets up the shared list selector for a device's access lists. It passes the base class the type
 * name "AccessList", the localized label in SEL_STMT, two fixed sizes and a fresh access-list
 * translator.
 */
package com.dorvovan.zms.cz.service.config.components.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSAccessListTranslator;

import javax.swing.JDialog;

public class CZSAccessListListSelector extends CZSBaseListSelector
{
	public CZSAccessListListSelector(
			DeviceHandle device,
			JDialog parent,
			ZAnyType promptValue,
			String promptID,
			String promptName) {

		// SEL_STMT is static, so it is already set when this super call runs, even though it is
		// declared below the constructor.
		super(device,
				"AccessList",
				SEL_STMT,
				parent,
				15,
				32,
				promptValue,
				promptID,
				promptName,
				new CZSAccessListTranslator());
	}

	/**
	 * The path tags to pass to the select helper.
	 */
	private static final String SEL_STMT =
		CZRResBundle.getString("com.dorvovan.zms.cz.service.config.","properties.accesslist","Access_List");

}
