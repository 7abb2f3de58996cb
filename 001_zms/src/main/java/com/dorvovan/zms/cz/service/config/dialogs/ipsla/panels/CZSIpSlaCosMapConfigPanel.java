/*
 * Builds the edit form for one IP SLA CoS map entry: a numeric dscpIndex field and an actionIndex
 * combo box whose integer values 0 to 8 each have a localized label.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSIpSlaCosMapConfigPanel extends CZConfigPanel
{
	private static final String PANELNAME = "IpSlaCosMap_Config";

	public CZSIpSlaCosMapConfigPanel(int op, Map applicability, CZFWPanelContainer container)
	{
		super(PANELNAME, "properties.ipSla", applicability, op, container);
	}

	protected void addAttributes()
	{
		// dscpIndex gets access type 1, the value CZSIpSlaGlobalPanel uses in view mode, while
		// actionIndex below gets 3, the value used outside view mode.
		CZFWNumericTextField ntf = new CZFWNumericTextField(10,35);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("dscpIndex"), ntf, getPanelName(), getString("dscpIndex"), 1);
		addAttribute(ta);
		
		//actionIndex
		HashMap hmap = new HashMap();
		// The keys are the integer codes stored in actionIndex, the same codes
		// CZSIpSlaCosMapListPanel shows as fixed labels, for example 7 as "Exp Fwd (7)". A HashMap
		// keeps no insertion order.
		hmap.put(new Integer(0), getString("Unassigned"));
		hmap.put(new Integer(8), getString("NetworkControl"));
		hmap.put(new Integer(7), getString("ExpFwd"));
		hmap.put(new Integer(6), getString("COS_5"));
		hmap.put(new Integer(5), getString("AfClass4"));
		hmap.put(new Integer(4), getString("AfClass3"));
		hmap.put(new Integer(3), getString("AfClass2"));
		hmap.put(new Integer(2), getString("AfClass1"));
		hmap.put(new Integer(1), getString("Default"));

		CZFWComboBox cb = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("actionIndex"), cb, getPanelName(), getString("actionIndex"), 3);
		addAttribute(cba);
	}
}
