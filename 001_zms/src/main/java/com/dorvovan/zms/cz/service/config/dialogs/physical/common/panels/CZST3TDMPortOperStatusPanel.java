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

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

/**
 * Panel for 2TDM T3/E3 status fields.
 */

public class CZST3TDMPortOperStatusPanel extends CZSPhysicalStatusPanel
{
	/**
	 * @param applicability Attribute list
	 * @param op The operation type
	 * @param ctxt The context holding the selection
	 * @param container Where to put the buttons
	 */
	public CZST3TDMPortOperStatusPanel(Map applicability, int op, CZFWContext ctxt, CZFWPanelContainer container)
	{
		super("properties.t3TdmPort", applicability, op,ctxt, container);
	}

	/**
	 * Process the results from a test.
	 * @param requestData A hash table where the keys are the 
	 * 		field names, and the values are the new values
	 * @param objType The object type that changed. May be
	 * 		null or empty if this panel is only for one
	 * 		object type.
	 */
	public void processServerResponse(Hashtable requestData, String objType)
	{
		// convert lineStatus to a bit set
		// (the Line Status panel before it may have converted the same response's value already)
		Object obj = requestData.get("lineStatus");
		if (obj instanceof ZInteger) {
			ZInteger lineStatus = (ZInteger)obj;
			ZBitSet bs = lineStatus.getZBitSet();
			// The value is replaced under the same key before the superclass sees it, so the bit
			// set attribute for "lineStatus" receives a ZBitSet rather than a ZInteger.
			requestData.put("lineStatus",bs);
		}
		// Runs after the conversion so that every field, including the converted one, is updated
		// from the same table.
		super.processServerResponse(requestData,objType);
	}

	/**
	 * Add the attributes to the panel. This method should 
	 * call the addAttribute method to add it to the panel.
	 */
	protected void addAttributes()
	{
		// The superclass attributes are added first, so they appear above the fields added here.
		super.addAttributes();
		CZFWTextField tf;

		tf = new CZFWTextField(16,25);
		addAttribute(new CZFWTimeTicksAttribute(new ZLong("lineStatusLastChange"),tf,getPanelName(),
			getString("LineStatusLastChange"),2));

		// this is a binary string that should be parsed into
		// errors and flagged
		Hashtable ht = new Hashtable();
		// Maps a bit value to display text: 0 shows as Present and 1 as None.
		ht.put(new Integer(0),getString("Present"));
		ht.put(new Integer(1),getString("None"));
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);

		// The 0 argument selects which bit of lineStatus is shown through the enum text field.
		CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"),0,etf,getPanelName(),
			getString("Alarm"),2);
		addAttribute(bitSetAttr);
		
		addSeparator();

		// Send code
		Hashtable sendCode = new Hashtable();
		sendCode.put(new Integer(1),getString("NoCode"));
		sendCode.put(new Integer(2),getString("LineCode"));
		sendCode.put(new Integer(3),getString("PayloadCode"));
		sendCode.put(new Integer(4),getString("ResetCode"));
		sendCode.put(new Integer(5),getString("DS1LoopCode"));
		sendCode.put(new Integer(6),getString("TestPattern"));
		CZFWComboBox sendCodeCb = new CZFWComboBox(sendCode);
		addAttribute(new CZFWComboBoxAttribute(new ZInteger("sendCode"), sendCodeCb,getPanelName(),
			getString("SendCode")));

		// setup the Loopback Config combo box
		Hashtable loopbackConfig = new Hashtable();
		loopbackConfig.put(new Integer(1),getString("NoLoop"));
		// The keys are not consecutive; 4 has no entry, so only the values 1, 2, 3 and 5 can be
		// shown or chosen.
		loopbackConfig.put(new Integer(3),getString("LineLoop"));
		loopbackConfig.put(new Integer(2),getString("PayloadLoop"));
		loopbackConfig.put(new Integer(5),getString("InwardLoop"));

		CZFWComboBox loopbackConfigCb = new CZFWComboBox(loopbackConfig);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("loopbackCfg"), loopbackConfigCb,
			getPanelName(), getString("LoopbackConfig"));
		// Marks the loopback setting for quick configuration, unlike the send code combo above.
		cba.setQuickConfig(true);
		addAttribute(cba);
	}

	//------------------------------------------------------------------------
	protected ArrayList getAdditionalResBundles()
	{
		ArrayList superList = super.getAdditionalResBundles();
		// Sized for the parent's bundles plus the two added below.
		ArrayList list = new ArrayList(superList.size() + 2);
		list.addAll(superList);

		// Adds the physical and interface bundles after the parent's, extending its list rather
		// than replacing it.
		list.add(new CZFWPair(getResBundlePath(), "properties.physical"));
		list.add(new CZFWPair(getResBundlePath(), "properties.interface"));

		return list;
	}
	//------------------------------------------------------------------------
}
