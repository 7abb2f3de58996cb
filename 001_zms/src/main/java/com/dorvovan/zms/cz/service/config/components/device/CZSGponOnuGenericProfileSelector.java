/*
 * Sets up the shared list selector for GPON ONU generic profiles, with constructors for a dialog
 * or a frame parent. Each passes the type name "GponOnuGenProfile", the localized label in
 * SEL_STMT and a new generic-profile translator.
 */
package com.dorvovan.zms.cz.service.config.components.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSGponOnuGenericProfileTranslator;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGponOnuGenericProfileSelector extends CZSBaseListSelector
{
	public CZSGponOnuGenericProfileSelector(
			DeviceHandle device,
			JDialog parent,
			ZAnyType promptValue,
			String promptID,
			String promptName) {

		// A new translator is created for each selector rather than shared between instances.
		super(device,
				"GponOnuGenProfile",
				SEL_STMT,
				parent,
				15,
				32,
				promptValue,
				promptID,
				promptName,
				new CZSGponOnuGenericProfileTranslator());
	}

	/**
	 * The path tags to pass to the select helper.
	 */
	private static final String SEL_STMT =
		CZRResBundle.getString("com.dorvovan.zms.cz.service.config.","properties.omci","GenericProfile_List");

	public CZSGponOnuGenericProfileSelector(
			DeviceHandle device,
			JFrame parent,
			ZAnyType promptValue,
			String promptID,
			String promptName) {

		// SEL_STMT is declared between the two constructors, but as a static field it is set
		// during class initialization, so both constructors see it.
		super(device,
				"GponOnuGenProfile",
				SEL_STMT,
				parent,
				15,
				32,
				promptValue,
				promptID,
				promptName,
				new CZSGponOnuGenericProfileTranslator());
	}
}
