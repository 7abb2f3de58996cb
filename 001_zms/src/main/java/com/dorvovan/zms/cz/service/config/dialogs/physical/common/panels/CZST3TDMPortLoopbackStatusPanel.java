/*
 * Shows T3 TDM loopback status as seven read-only Yes/No fields, each bound to one bit, 0 to 6, of
 * the loopbackStatus value, under a titled border. processServerResponse turns the integer from
 * the server into a bit set before the superclass fills the fields.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.border.TitledBorder;

public class CZST3TDMPortLoopbackStatusPanel extends CZConfigPanel
{

	private static final String PANEL_NAME_KEY = "LoopBackStatus";

	public CZST3TDMPortLoopbackStatusPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		// The panel name key passed to super is Status, while the border title comes from the
		// LoopBackStatus key.
		super("Status", "properties.t3TdmPort", applicability, op, container);
		setBorder(new TitledBorder(getString(PANEL_NAME_KEY)));
	}

	public void processServerResponse(Hashtable requestData, String objType)
	{
		ZInteger loopBackStatus = (ZInteger)requestData.get("loopbackStatus");
		// When loopbackStatus is absent, the request data reaches super unchanged.
		if(loopBackStatus != null)
		{
			ZBitSet bs = loopBackStatus.getZBitSet();
			requestData.put("loopbackStatus", bs);
		}
		// Super runs after the conversion so every bit set attribute reads from the ZBitSet.
		super.processServerResponse(requestData, objType);
	}

	protected void addAttributes()
	{
		// Shared by all seven fields: 0 is shown as No and 1 as Yes.
		Hashtable ht = new Hashtable();
		ht.put(new Integer(0), getString("No"));
		ht.put(new Integer(1), getString("Yes"));
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
		// Bit 0 is shown here as NoLoop, so this panel starts at bit position 0, unlike the line
		// status panel.
		CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 0, etf, getPanelName(), getString("NoLoop"), 2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 1, etf, getPanelName(), getString("NearEndPayLoadLoop"), 2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 2, etf, getPanelName(), getString("NearEndLineLoop"), 2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 3, etf, getPanelName(), getString("NearEndOtherLoop"), 2);
		addAttribute(bitSetAttr);
		// Four fields go in the first column and three in the second.
		nextColumn();
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 4, etf, getPanelName(), getString("NearEndInwardLoop"), 2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 5, etf, getPanelName(), getString("FarEndPayloadLoop"), 2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("loopbackStatus"), 6, etf, getPanelName(), getString("FarEndLineLoop"), 2);
		addAttribute(bitSetAttr);
	}
}
