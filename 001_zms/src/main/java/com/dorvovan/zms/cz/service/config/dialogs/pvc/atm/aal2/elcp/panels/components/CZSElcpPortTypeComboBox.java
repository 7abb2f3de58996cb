/*
 * Builds a combo box with two choices: key 2 shows the localized ISDN label and key 1 the
 * localized POTS label, both read from the AAL2 ELCP properties bundle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.elcp.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSElcpPortTypeComboBox extends CZFWComboBox
{
	public CZSElcpPortTypeComboBox()
	{
		super(getItems());
	}

	private static Map getItems()
	{
		Map types = new HashMap();
		types.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.atmAal2Elcp", "ISDN"));
		types.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.atmAal2Elcp", "POTS"));
		return types;
	}
}
