/*
 * Sets up the shared list selector for GPON ONU ME profiles, with constructors for a dialog or a
 * frame parent. Both pass "GponOnuMeProfile", the localized label in SEL_STMT, the same two fixed
 * numbers and a new ME-profile translator.
 */
package com.dorvovan.zms.cz.service.config.components.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSGponOnuMeProfileTranslator;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSGponOnuMeProfileSelector  extends CZSBaseListSelector
{
	public CZSGponOnuMeProfileSelector(
			DeviceHandle device,
			JDialog parent,
			ZAnyType promptValue,
			String promptID,
			String promptName) {

		// Each selector gets its own translator instance.
		super(device,
				"GponOnuMeProfile",
				SEL_STMT,
				parent,
				15,
				32,
				promptValue,
				promptID,
				promptName,
				new CZSGponOnuMeProfileTranslator());
	}

	/**
	 * The path tags to pass to the select helper.
	 */
	private static final String SEL_STMT =
		CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
				"properties.omci","MeProfile_List");

	public CZSGponOnuMeProfileSelector(
			DeviceHandle device,
			JFrame parent,
			ZAnyType promptValue,
			String promptID,
			String promptName) {

		// SEL_STMT is declared above this constructor, but its place in the file does not matter,
		// because static fields are set before any constructor runs.
		super(device,
				"GponOnuMeProfile",
				SEL_STMT,
				parent,
				15,
				32,
				promptValue,
				promptID,
				promptName,
				new CZSGponOnuMeProfileTranslator());
	}
}
