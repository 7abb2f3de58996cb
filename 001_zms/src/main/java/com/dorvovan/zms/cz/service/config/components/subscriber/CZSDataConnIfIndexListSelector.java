/*
 * Provides a list selector for choosing an IP logical interface on an xDSL physical handle. It
 * only supplies fixed arguments and a new CZSDataConnIfIndexTranslator to CZSBaseListSelector.
 */
package com.dorvovan.zms.cz.service.config.components.subscriber;

import com.dorvovan.zms.common.handles.XdslPhysicalHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.components.CZSBaseListSelector;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSDataConnIfIndexTranslator;

import javax.swing.JDialog;

public class CZSDataConnIfIndexListSelector extends CZSBaseListSelector {
	// --------------------------------------------------------------------------------------
	// Constants
	// --------------------------------------------------------------------------------------
	private static final String SEL_STMT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.ipLogical", "IpLogical");

	// --------------------------------------------------------------------------------------
	// Constructor
	// --------------------------------------------------------------------------------------

	public CZSDataConnIfIndexListSelector(XdslPhysicalHandle parentHandle, JDialog parentDialog, ZAnyType type, String category, String attributeName) {
		// Passes the "Ip_Logical" key and the SEL_STMT text, which is read once when the class
		// loads. The numbers 20 and 64 are passed as given, and the attribute type, category and
		// name are forwarded unchanged.
		super(parentHandle, "Ip_Logical", SEL_STMT, parentDialog, 20, 64, type, category, attributeName, new CZSDataConnIfIndexTranslator());

	}

}
