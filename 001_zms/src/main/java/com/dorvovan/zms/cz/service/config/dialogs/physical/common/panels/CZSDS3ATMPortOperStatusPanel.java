/*
 * Shows the operational status of a DS3 ATM port by extending the physical status panel with a
 * line-status last-change time, an alarm indicator and a loopback configuration choice. When a
 * server response arrives, processServerResponse turns the integer lineStatus value into a ZBitSet
 * before the parent handles it, so the bit-set attribute added in addAttributes can read a single
 * bit from it. Resource lookups search the physical and interface bundles as well as those the
 * parent returns.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class CZSDS3ATMPortOperStatusPanel extends CZSPhysicalStatusPanel
{
	public CZSDS3ATMPortOperStatusPanel(Map applicability, int op, CZFWContext ctxt, CZFWPanelContainer container)
	{
		super("properties.ds3AtmPort", applicability, op, ctxt, container);
	}

	/**
	 * Constructor.
	 * @param peerPanel Peer panel for tabbed panel updates.
	 */
	public CZSDS3ATMPortOperStatusPanel(CZAbstractObjectConfigPanel peerPanel) 
	{
		super("properties.ds3AtmPort", "Status", peerPanel);
	}

	/**
	 * Overrides the parent schemes attribute held against the
	 * framework object as a ZBitSet value.
	 * @param requestData Hashtable of response request data
	 * @param objType Object type
	 **/
	public void processServerResponse(Hashtable requestData, String objType)
	{
		// Fetched as Object because the value may be absent or already converted. instanceof is
		// false for null, so in either case the table is left unchanged.
		Object obj = requestData.get("lineStatus");
		
		if (obj instanceof ZInteger)
		{
			ZInteger lineStatus = (ZInteger) obj;
			ZBitSet bs = lineStatus.getZBitSet();
			requestData.put("lineStatus", bs);
		}
		
		// Runs after the replacement, so the parent sees the ZBitSet under lineStatus rather than
		// the ZInteger.
		super.processServerResponse(requestData, objType);
	}
	
	protected void addAttributes()
	{
		// The parent's attributes are added first, so they come before this panel's own.
		super.addAttributes();
	
		CZFWTextField tf = new CZFWTextField(16, 25);
		addAttribute(new CZFWTimeTicksAttribute(new ZLong("ifLastChange"), tf, getPanelName(), getString("LineStatusLastChange"), 2));

		CZFWBitSetAttribute bitSetAttr;
		Hashtable ht = new Hashtable();
		ht.put(new Integer(0), getString("Present"));
		ht.put(new Integer(1), getString("None"));
		
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
		// Reads bit 0 of lineStatus. A bit value of 0 shows Present and a value of 1 shows None.
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 0, etf, getPanelName(), getString("Alarm"), 2);
		addAttribute(bitSetAttr);

		addSeparator();

		// Keys are the loopbackCfg integer values the combo box chooses between. The put order
		// carries no meaning in a Hashtable.
		Hashtable loopbackConfig = new Hashtable();
		loopbackConfig.put(new Integer(1), getString("NoLoop"));
		loopbackConfig.put(new Integer(3), getString("LineLoop"));
		loopbackConfig.put(new Integer(2), getString("PayloadLoop"));
		loopbackConfig.put(new Integer(5), getString("InwardLoop"));
		CZFWComboBox loopbackConfigCb = new CZFWComboBox(loopbackConfig);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("loopbackCfg"), loopbackConfigCb, getPanelName(), getString("LoopbackConfig"));
		cba.setQuickConfig(true);
		addAttribute(cba);
	}
	
	protected ArrayList getAdditionalResBundles()
	{
		ArrayList superList = super.getAdditionalResBundles();
		// Sized for the parent's entries plus the two appended below.
		ArrayList list = new ArrayList(superList.size() + 2);
		list.addAll(superList);
		list.add(new CZFWPair(getResBundlePath(), "properties.physical"));
		list.add(new CZFWPair(getResBundlePath(), "properties.interface"));
		return list;
	}
}
