/*
 * Shows a DS1 channel line status as fifteen read-only-style Yes/No fields, each bound to one bit
 * of the lineStatus attribute. When a server response arrives, processServerResponse first
 * converts lineStatus from a ZInteger into a ZBitSet and then hands the data to the parent.
 * addAttributes registers bits 0 through 14 in order under that same lineStatus name, so the
 * conversion must happen before the parent processes the response.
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

/**
 * This class implements the DS1 ChannelLine Status panel.
 * 
 */
public class CZSDS1ChannelLineStatusPanel extends CZConfigPanel {
    private static final String PANEL_NAME_KEY = "LineStatus";

    public CZSDS1ChannelLineStatusPanel(Map applicability, int op,
            CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.ds1Port", applicability, op, container);
    }

    public void processServerResponse(Hashtable requestData, String objType)
    {
		// The request map is changed in place. If lineStatus is absent, nothing is replaced, and
		// the parent receives the data unchanged.
		ZInteger lineStatus = (ZInteger)requestData.get("lineStatus");
		if (lineStatus != null)
		{
			ZBitSet bs = lineStatus.getZBitSet();
			requestData.put("lineStatus", bs);
		}
		
		super.processServerResponse(requestData, objType);
    }
    
    protected void addAttributes() {
        Hashtable ht;
	ht = new Hashtable();
	// A single 0-to-No and 1-to-Yes map backs every field, but each field gets its own
	// CZFWEnumValueTextField built from it.
	ht.put(new Integer(0), getString("No"));
	ht.put(new Integer(1), getString("Yes"));
	CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        // Every attribute here names its bit set lineStatus, matching the key that
        // processServerResponse replaces with a ZBitSet, and the second argument picks the bit
        // that the field shows.
        CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 0,
     		etf, getPanelName(), getString("NoAlarm"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 1,
        		etf, getPanelName(), getString("RcvFarEndLOF"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 2,
        		etf, getPanelName(), getString("XmitFarEndLOF"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 3,
        		etf, getPanelName(), getString("RcvAIS"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 4,
        		etf, getPanelName(), getString("XmtAIS"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 5,
        		etf, getPanelName(), getString("LossOfFrame"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 6,
        		etf, getPanelName(), getString("LossofSignal"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 7,
        		etf, getPanelName(), getString("LoopbackState"), 2);
        addAttribute(bitSetAttr);
        // nextColumn is called after the eighth field (bit 7), so bits 8 through 14 are registered
        // after that call.
        nextColumn();
        etf = new CZFWEnumValueTextField(ht);
        // The bit indexes continue without gaps from 8 up to 14; any field added later should use
        // the next unused index.
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 8,
        		etf, getPanelName(), getString("TS16AIS"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 9,
        		etf, getPanelName(), getString("RcvFarEndLOMF"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 10,
        		etf, getPanelName(), getString("XmtFarEndLOMF"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 11,
        		etf, getPanelName(), getString("RcvTestCode"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 12,
        		etf, getPanelName(), getString("OtherFailure"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 13,
        		etf, getPanelName(), getString("UnavailSigState"), 2);
        addAttribute(bitSetAttr);
        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 14,
        		etf, getPanelName(), getString("NetEquipOOS"), 2);
        addAttribute(bitSetAttr);
    }
}
