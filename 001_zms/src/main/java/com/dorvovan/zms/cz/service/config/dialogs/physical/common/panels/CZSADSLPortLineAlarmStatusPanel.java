/*
 * Shows a read-only alarm status view for an ADSL port. It reads six bits of the `lineAlarmStatus`
 * bit set and shows each as No or Yes, three per column. After each server response, every
 * attribute whose value is 1 is painted red, and the others go back to the default color.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Map;

public class CZSADSLPortLineAlarmStatusPanel extends CZConfigPanel {
	private static final String PANEL_NAME_KEY = "LineAlarmStatus";
   /**
    * Matches the "Yes" key (1) in the enum map used by every field, so red marks a raised alarm.
    */
   private final int HAS_ALARM = 1;

	private boolean isT1AtmPhysical(){
		return context.getSelection(0).getType().equals(
				"T1ATM_Physical");
	}

	public CZSADSLPortLineAlarmStatusPanel(Map applicability, int op,
			CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.adslPort", applicability, op,
				container);
	}

	public CZSADSLPortLineAlarmStatusPanel(CZAbstractObjectConfigPanel peerPanel) {
		super(PANEL_NAME_KEY, "properties.adslPort", peerPanel);
	}
	
	/**
	 * Base processing runs first, so each attribute already holds the new bit value when it is
	 * read here. The cast to `CZFWBitSetAttribute` holds because `addAttributes` adds only that
	 * kind. The colors change only when the response contains `lineAlarmStatus`, so other
	 * responses leave them as they were.
	 */
	public void processServerResponse(Hashtable requestData, String objType) {
		super.processServerResponse(requestData, objType);

		Object obj = requestData.get("lineAlarmStatus");
		if (obj != null) {
			CZFWBitSetAttribute attr = null;
			for (int i = 0; i < attributes.size(); i++) {
				attr = (CZFWBitSetAttribute) attributes.get(i);
				try{
					// The value comes back as text. A non-numeric value throws
					// `NumberFormatException`, which is caught so the loop goes on to the next
					// attribute.
					int value = new Integer(attr.getBitPositionValue()).intValue();
					if (value == HAS_ALARM)
					   attr.setForegroundColor(Color.red);
					else
					   attr.setDefaultForegroundColor();
				} catch (NumberFormatException e){
					// non-numeric value: leave the color unchanged
				}
			}
		
		} 
	}	

	protected void addAttributes() {
		Hashtable ht = new Hashtable();
		ht.put(new Integer(0), getString("No"));
		ht.put(new Integer(1), getString("Yes"));

		// Each attribute gets its own text field, but all of them share the same 0/1 to No/Yes
		// map, and each reads a different bit position of the same named bit set (here 2).
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
		CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(
				new ZBitSet("lineAlarmStatus"), 2, etf, getPanelName(),
				getString("DeviceFault"), 2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineAlarmStatus"),
				4, etf, getPanelName(), getString("SnrMarginAlarm"), 2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineAlarmStatus"),
				6, etf, getPanelName(), getString("LoswFailureAlarm"), 2);
		addAttribute(bitSetAttr);

		// Moves the remaining three alarms (bits 7, 8 and 9) into a second column.
		nextColumn();

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineAlarmStatus"),
				7, etf, getPanelName(), getString("AlarmConfigInitFailure"), 2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineAlarmStatus"),
				8, etf, getPanelName(), getString("AlarmProtocolInitFailure"),
				2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineAlarmStatus"),
				9, etf, getPanelName(), getString("NoNeighborPresent"), 2);
		addAttribute(bitSetAttr);
	}

	
}
