package com.dorvovan.zms.cz.service.config.dialogs.device.gponTraffic.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSGponTrafficProfileData;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

/**
 * The attributes of a GPON traffic profile: traffic class, guaranteed upstream bandwidth, the
 * compensated and shared flags, and the DBA bandwidths.
 */
public class CZSGponTrafficProfileConfigPanel extends CZConfigPanel {

	public CZSGponTrafficProfileConfigPanel(int op, Map applicability, CZFWPanelContainer container)
	{
		super("GponTrafficProfile", "properties.profiles", applicability, op, container);
	}

	protected void addAttributes()
	{
		HashMap classes = new HashMap();
		classes.put(new Integer(1), getString("Cbr"));
		classes.put(new Integer(2), getString("Ubr"));
		addAttribute(new CZFWRadioButtonGroupAttribute(new ZInteger(CSGponTrafficProfileData.TRAFFIC_CLASS_ATTR),
			new CZFWRadioButtonGroup(classes), getPanelName(), getString(CSGponTrafficProfileData.TRAFFIC_CLASS_ATTR)));

		addNumber(new ZInteger(CSGponTrafficProfileData.GUARANTEED_UP_BW_ATTR));

		addTruthValue(CSGponTrafficProfileData.COMPENSATED_ATTR);
		addTruthValue(CSGponTrafficProfileData.SHARED_ATTR);
		addTruthValue(CSGponTrafficProfileData.DBA);

		addNumber(new ZLong(CSGponTrafficProfileData.FIXED_US_UBR_BW));
		addNumber(new ZLong(CSGponTrafficProfileData.FIXED_US_CBR_BW));
		addNumber(new ZLong(CSGponTrafficProfileData.ASSURED_US_BW));
		addNumber(new ZLong(CSGponTrafficProfileData.MAX_US_BW));
		addNumber(new ZInteger(CSGponTrafficProfileData.EXTRA_US_BW_TYPE));

		addingComplete();
	}

	private void addNumber(com.dorvovan.zms.common.types.ZAnyType type)
	{
		addAttribute(new CZFWTextAttribute(type, new CZFWNumericTextField(10, 10), getPanelName(),
			getString(type.getAttrName())));
	}

	/**
	 * Truth values are coded 1 for true and 2 for false.
	 */
	private void addTruthValue(String attrName)
	{
		HashMap map = new HashMap();
		map.put(new Integer(1), getString("true"));
		map.put(new Integer(2), getString("false"));
		addAttribute(new CZFWRadioButtonGroupAttribute(new ZInteger(attrName),
			new CZFWRadioButtonGroup(map), getPanelName(), getString(attrName)));
	}
}
