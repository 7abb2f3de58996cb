/*
 * Shows a DS3 ATM port's line alarm status as eight Yes/No fields for bits 1-6, 10 and 11 of
 * "lineStatus", in two columns of four. processServerResponse swaps an integer lineStatus for its
 * bit set before the superclass fills the fields, then paints fields whose value is 1 red.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Map;

public class CZSDS3ATMPortLineStatusPanel extends CZConfigPanel {

	/**
	 * Field value that marks an alarm and turns that field red.
	 */
	private final int HAS_ALARM = 1;

	private static final String PANEL_NAME_KEY = "LineAlarmStatus";

	public CZSDS3ATMPortLineStatusPanel(Map applicability, int op,
			CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.ds3AtmPort", applicability, op,
				container);

		
	}

	public CZSDS3ATMPortLineStatusPanel(CZAbstractObjectConfigPanel peerPanel) {
		super(PANEL_NAME_KEY, "properties.ds3AtmPort", peerPanel);
	}
	
	public void processServerResponse(Hashtable requestData, String objType){
		
		// Only a ZInteger is converted to its bit set in requestData; the superclass then fills
		// the fields from that bit set.
		Object obj = requestData.get("lineStatus");
		if (obj instanceof ZInteger){
			ZInteger lineStatus = (ZInteger)obj;
			if( lineStatus != null){
				ZBitSet bs = lineStatus.getZBitSet();
				requestData.put("lineStatus", bs);
			}
		}
		
		super.processServerResponse(requestData, objType);

		// Coloring runs only when lineStatus was present. Every attribute is a bit-set field; if a
		// field's text does not parse as a number, the exception is caught and its color is
		// unchanged.
		if (obj != null) {
			for (int i = 0; i < attributes.size(); i++) {
				CZFWBitSetAttribute attr = (CZFWBitSetAttribute) attributes
						.get(i);
				try {
					int value = new Integer(attr.getBitPositionValue())
							.intValue();
					if (value == HAS_ALARM) {
						attr.setForegroundColor(Color.red);
					} else {
						attr.setDefaultForegroundColor();
					}
				} catch (NumberFormatException nfe) {
				}
			}
		}
	}
	
	protected void addAttributes() {		
		CZFWEnumValueTextField etf = null;
		CZFWBitSetAttribute bitSetAttr = null;
		// Bit value 0 shows as "No" and 1 as "Yes".
		Hashtable ht = new Hashtable();
		ht.put(new Integer(0), getString("No"));
		ht.put(new Integer(1), getString("Yes"));

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet(
				"lineStatus"), 1, etf, getPanelName(),
				getString("ReceiveRAI"), 2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet(
				"lineStatus"), 2, etf, getPanelName(),
				getString("TransmitRAI"), 2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet(
				"lineStatus"), 3, etf, getPanelName(),
				getString("ReceiveAIS"), 2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet(
				"lineStatus"), 4, etf, getPanelName(),
				getString("TransmitAIS"), 2);
		addAttribute(bitSetAttr);
		// addingComplete is called after the first column's four fields and before the column
		// break, and the remaining four fields are added after it.
		addingComplete();

		nextColumn();
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet(
				"lineStatus"), 5, etf, getPanelName(),
				getString("ReceiveLOF"), 2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet(
				"lineStatus"), 6, etf, getPanelName(),
				getString("ReceiveLOS"), 2);
		addAttribute(bitSetAttr);
		
		// Bits 7-9 are not shown, so the second column holds bits 5, 6, 10 and 11.
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet(
				"lineStatus"), 10, etf, getPanelName(),
				getString("UnavailableSignal"), 2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet(
				"lineStatus"), 11, etf, getPanelName(),
				getString("OutofService"), 2);
		addAttribute(bitSetAttr);
	}
}
