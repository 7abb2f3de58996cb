/*
 * Shows T3 TDM line status as eleven read-only Yes/No fields, each bound to one bit of the
 * lineStatus value. processServerResponse converts the server's integer into a bit set before the
 * superclass fills the fields. It then colours each field red when its bit value equals HAS_ALARM
 * and resets the colour otherwise. The fields are laid out in two columns, six and then five.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Map;

public class CZST3TDMPortLineStatusPanel extends CZConfigPanel 
{

	private static final String PANEL_NAME_KEY = "LineStatus";

	public CZST3TDMPortLineStatusPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.t3TdmPort", applicability, op, container);
	}

	public void processServerResponse(Hashtable requestData, String objType)
	{
		// Conversion happens before super so the bit set attributes receive a ZBitSet; a value of
		// any other type is passed through unchanged.
		Object obj = requestData.get("lineStatus");
		if(obj instanceof ZInteger)
		{
			ZInteger lineStatus = (ZInteger)obj;
			ZBitSet bs = lineStatus.getZBitSet();
			requestData.put("lineStatus", bs);
		}
		super.processServerResponse(requestData, objType);
		// Colouring runs only when lineStatus was in the response; otherwise the fields keep their
		// previous colours.
		if(obj != null) {
			for(int i = 0; i < attributes.size(); i++) {
	            // Each entry is cast to a bit set attribute; addAttributes here adds nothing else.
	            final CZFWBitSetAttribute attrib = (CZFWBitSetAttribute) attributes.get(i);
		        final int value;
		        try {
		            // Example: a field whose bit reads 1 turns red and one reading 0 gets the
		            // default colour; a NumberFormatException leaves that field's colour
		            // unchanged.
		            value = (new Integer(attrib.getBitPositionValue())).intValue();
		            if(value == HAS_ALARM)
		                attrib.setForegroundColor(Color.red);
		            else
		                attrib.setDefaultForegroundColor();
		        } catch (NumberFormatException exc) {
		        }
			}
			return;
		}
	}

	protected void addAttributes()
	{
		// One value-to-label table serves all eleven fields, mapping 0 to No and 1 to Yes; each
		// field still gets its own text field.
		Hashtable ht = new Hashtable();
		ht.put(new Integer(0), getString("No"));
		ht.put(new Integer(1), getString("Yes"));
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
		// Bit positions 1 through 11 are used; position 0 has no field, so that bit is never
		// shown.
		CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 1, etf, getPanelName(), getString("ReceiveRAI"), 2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 2, etf, getPanelName(), getString("TransmitRAI"), 2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 3, etf, getPanelName(), getString("ReceiveAIS"), 2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 4, etf, getPanelName(), getString("TransmitAIS"), 2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 5, etf, getPanelName(), getString("ReceiveLOF"), 2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 6, etf, getPanelName(), getString("ReceiveLOS"), 2);
		addAttribute(bitSetAttr);
		// Starts the second column after the first six fields.
		nextColumn();
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 7, etf, getPanelName(), getString("Loopback"), 2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 8, etf, getPanelName(), getString("ReceiveTest"), 2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 9, etf, getPanelName(), getString("OtherFailure"), 2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 10, etf, getPanelName(), getString("UnavailableSignal"), 2);
		addAttribute(bitSetAttr);
		etf = new CZFWEnumValueTextField(ht);
		bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("lineStatus"), 11, etf, getPanelName(), getString("OutofService"), 2);
		addAttribute(bitSetAttr);
	}


    /**
     * Bit value that marks an alarm; processServerResponse compares each field's value with it.
     */
    private final int HAS_ALARM = 1;
	
}
