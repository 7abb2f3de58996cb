/*
 * Builds a status panel for pseudo devices that shows which CPE manager status flags are set.
 * addAttributes adds one text attribute for cpeMgrCfgMgrUsed and a separator. It then adds
 * fourteen attributes, each bound to one bit, 0 through 13, of the cpeMgrMemberStatus bit set. All
 * fourteen share one table that maps 0 to the "no" string and 1 to the "yes" string, so each flag
 * shows as a yes/no value under its own label.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSCpeMgrStatusPanel extends CZConfigPanel
{
	public CZSCpeMgrStatusPanel(Map attrList, CZFWPanelContainer container, 
								CZFWContext cont) 
	{
		super("cpeMgrStatus", "properties.pseudoDevice", attrList, 
			  0, container, cont);
	}
	
	/**
	 * The panel is offered only when TypeUtils reports the object type as a pseudo device; every
	 * other type is rejected.
	 */
	public boolean isAValidPanelType(String objType) {
		return TypeUtils.isPseudoDevice(objType);
	}

	
	/**
	 * Attributes are added in a fixed sequence: the configuration manager text field, a separator,
	 * then the status bits in ascending index order.
	 */
	protected void addAttributes()
	{
		CZFWTextField tf = new CZFWTextField(15);
		CZFWTextAttribute ta = new CZFWTextAttribute(
			new ZString("cpeMgrCfgMgrUsed"), tf, getPanelName(),
			getString("cpeMgrCfgMgrUsed"), 1);
		addAttribute(ta);
		
		addSeparator();
		
		// One lookup table serves every bit row; for example, if bit 3 of cpeMgrMemberStatus holds
		// 1, the "errorsDetected" row shows the "yes" text.
		Hashtable ht = new Hashtable();
		ht.put(new Integer(0), getString("no"));
		ht.put(new Integer(1), getString("yes"));
		
		// The table is shared, but each attribute gets a new field, because a Swing component can
		// sit in only one container at a time.
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
		CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(
			new ZBitSet("cpeMgrMemberStatus"), 0, etf, getPanelName(),
			getString("notCompared"), 1);
		addAttribute(bitSetAttr);
		
		etf = new CZFWEnumValueTextField(ht);
		// Each attribute creates its own ZBitSet with the same name and differs only in the bit
		// index, here 1.
		bitSetAttr = new CZFWBitSetAttribute(
			new ZBitSet("cpeMgrMemberStatus"), 1, etf, getPanelName(),
			getString("noUpdateRequired"), 1);
		addAttribute(bitSetAttr);
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
			new ZBitSet("cpeMgrMemberStatus"), 2, etf, getPanelName(),
			getString("upgradeInfoSent"), 1);
		addAttribute(bitSetAttr);
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
			new ZBitSet("cpeMgrMemberStatus"), 3, etf, getPanelName(),
			getString("errorsDetected"), 1);
		addAttribute(bitSetAttr);
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
			new ZBitSet("cpeMgrMemberStatus"), 4, etf, getPanelName(),
			getString("cpeTypeMismatch"), 1);
		addAttribute(bitSetAttr);
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
			new ZBitSet("cpeMgrMemberStatus"), 5, etf, getPanelName(),
			getString("downloadStormThrottled"), 1);
		addAttribute(bitSetAttr);
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
			new ZBitSet("cpeMgrMemberStatus"), 6, etf, getPanelName(),
			getString("updateRetryLimitExceeded"), 1);
		addAttribute(bitSetAttr);
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
			new ZBitSet("cpeMgrMemberStatus"), 7, etf, getPanelName(),
			getString("softwareUpgradeNeeded"), 1);
		addAttribute(bitSetAttr);
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
			new ZBitSet("cpeMgrMemberStatus"), 8, etf, getPanelName(),
			getString("webuiUpgradeNeeded"), 1);
		addAttribute(bitSetAttr);
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
			new ZBitSet("cpeMgrMemberStatus"), 9, etf, getPanelName(),
			getString("configUpdateNeeded"), 1);
		addAttribute(bitSetAttr);
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
			new ZBitSet("cpeMgrMemberStatus"), 10, etf, getPanelName(),
			getString("configBackupNeeded"), 1);
		addAttribute(bitSetAttr);
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
			new ZBitSet("cpeMgrMemberStatus"), 11, etf, getPanelName(),
			getString("provisioningPending"), 1);
		addAttribute(bitSetAttr);
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(
			new ZBitSet("cpeMgrMemberStatus"), 12, etf, getPanelName(),
			getString("provisioningActive"), 1);
		addAttribute(bitSetAttr);
		
		etf = new CZFWEnumValueTextField(ht);
		// Bit 13 is the highest index shown; a new status flag needs another block like this with
		// the next index and its own label key.
		bitSetAttr = new CZFWBitSetAttribute(
			new ZBitSet("cpeMgrMemberStatus"), 13, etf, getPanelName(),
			getString("provisioningError"), 1);
		addAttribute(bitSetAttr);
	}
}
