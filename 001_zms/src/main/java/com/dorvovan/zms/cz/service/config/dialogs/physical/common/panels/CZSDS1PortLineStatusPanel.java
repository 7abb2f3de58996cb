/*
 * Shows a DS1 port's line alarm status as Yes/No fields, each built on one bit position of the
 * "lineStatus" value. processServerResponse swaps an integer lineStatus for its bit set before the
 * superclass fills the fields, then paints every field whose value is 1 red. addAttributes reads
 * the selected object's type to decide which bit positions appear and where the column break
 * falls, so T1 and E1, ATM and TDM ports each get a different layout.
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

public class CZSDS1PortLineStatusPanel extends CZConfigPanel {
	
	/**
	 * Field value that counts as an alarm; fields showing it get a red foreground, all others get
	 * the default color.
	 */
	private final int HAS_ALARM = 1;
 
	private static final String PANEL_NAME_KEY = "LineAlarmStatus";

	public CZSDS1PortLineStatusPanel(Map applicability, int op,
			CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.ds1Port",applicability, op, container);
	}

	public CZSDS1PortLineStatusPanel(CZAbstractObjectConfigPanel peerPanel) {
		super(PANEL_NAME_KEY, "properties.ds1Port", peerPanel);
	}
	
	public void processServerResponse(Hashtable requestData, String objType){
		// The server can send lineStatus as a ZInteger; it is replaced in requestData by its
		// ZBitSet before the superclass runs, so the bit-set attributes read bits rather than a
		// plain integer.
		Object obj = requestData.get("lineStatus");
		if (obj instanceof ZInteger){
			ZInteger lineStatus = (ZInteger)obj;
			ZBitSet bs = lineStatus.getZBitSet();
			requestData.put("lineStatus", bs);
		}
		
		super.processServerResponse(requestData, objType);
		
		// Coloring runs only when lineStatus was in the response at all. The cast holds because
		// addAttributes adds nothing but CZFWBitSetAttribute instances.
		if (obj != null) {
			for (int i = 0; i < attributes.size(); i++) {
				CZFWBitSetAttribute attr = (CZFWBitSetAttribute) attributes.get(i);
				try {
					// The field text is parsed as an integer; if it is not numeric,
					// NumberFormatException is caught and that field keeps its current color.
					int value = new Integer(attr.getBitPositionValue()).intValue();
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
		// Exactly one or none of these flags is true; a type outside the four gets no column break
		// and shows bits 1-6, 12, 13 and 14.
		boolean isT1Atm = context.getSelection(0).getType().equals("T1ATM_Physical");
		boolean isE1Atm = context.getSelection(0).getType().equals("E1ATM_Physical");
		boolean isE1Tdm = context.getSelection(0).getType().equals("E1_Physical");
		boolean isT1Tdm = context.getSelection(0).getType().equals("T1_Physical");
		CZFWEnumValueTextField etf = null;
		CZFWBitSetAttribute bitSetAttr = null;
		// One shared map turns bit value 0 into "No" and 1 into "Yes"; each field gets its own
		// text field over it.
		Hashtable ht = new Hashtable();
		ht.put(new Integer(0), getString("No"));
		ht.put(new Integer(1), getString("Yes"));
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 1, etf, getPanelName(), getString("RcvFarEndLOF"), 2);		
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 2, etf, getPanelName(), getString("XmitFarEndLOF"), 2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 3, etf, getPanelName(), getString("RcvAIS"), 2);
		addAttribute(bitSetAttr);

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 4, etf, getPanelName(), getString("XmtAIS"), 2);
		addAttribute(bitSetAttr);	
		
		// Where the column break falls depends on the type: after bit 4 for T1 ATM, after 5 for T1
		// TDM, after 6 for E1 ATM, after 7 for E1 TDM. For example, T1 TDM shows bits 1-5 in the
		// first column and 6, 11, 12, 13, 14 in the second.
		if (isT1Atm) {
			nextColumn();
		}
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 5, etf, getPanelName(), getString("LOFFailure"), 2);
		addAttribute(bitSetAttr);
		
		if (isT1Tdm) {
			nextColumn();
		}
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 6, etf, getPanelName(), getString("LOSFailure"), 2);
		addAttribute(bitSetAttr);

		if (isE1Atm) {
			nextColumn();
		}
		// Bits 7 and 8 are shown only for E1 TDM, with the column break placed between them.
		if (isE1Tdm) {
			etf = new CZFWEnumValueTextField(ht);
			bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 7, etf, getPanelName(), getString("LoopbackState"), 2);
			addAttribute(bitSetAttr);

			nextColumn();
			etf = new CZFWEnumValueTextField(ht);
			bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 8, etf, getPanelName(), getString("TS16AIS"), 2);
			addAttribute(bitSetAttr);
		}

		// The LOMF bits 9 and 10 apply to both E1 types only.
		if (isE1Atm || isE1Tdm) {
			etf = new CZFWEnumValueTextField(ht);
			bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 9, etf, getPanelName(), getString("RcvFarEndLOMF"), 2);
			addAttribute(bitSetAttr);

			etf = new CZFWEnumValueTextField(ht);
			bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 10, etf, getPanelName(), getString("XmtFarEndLOMF"), 2);
			addAttribute(bitSetAttr);
		}
		
		// Bit 11 appears for both TDM types but not for ATM.
		if (isE1Tdm || isT1Tdm){
			etf = new CZFWEnumValueTextField(ht);
			bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 11, etf, getPanelName(), getString("RcvTestCode"), 2);
			addAttribute(bitSetAttr);
		}

		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 12, etf, getPanelName(), getString("OtherFailure"), 2);
		addAttribute(bitSetAttr);

		// Bit 13 is left out only for T1 ATM; bits 12 and 14 appear for every type.
		if (!isT1Atm) {
			etf = new CZFWEnumValueTextField(ht);
			bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 13, etf, getPanelName(), getString("UnavailSigState"), 2);
			addAttribute(bitSetAttr);
		}
		
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 14, etf, getPanelName(), getString("OutOfService"), 2);
		addAttribute(bitSetAttr);
	}
	
	/**
	 * @return whether the selected object is a T1 ATM physical port.
	 */
	private boolean isT1AtmPhysical() {
		return (context.getSelection(0).getType().equals("T1ATM_Physical"));
	}

}
