/*
 * Shows alarm flags as yes/no fields, one per bit of two server-supplied words, and colors the
 * fields whose bit is set. addAttributes registers ten attributes on bits 0 to 9 of opticAlarms
 * and five on bits 6, 9, 10, 11 and 12 of statusWord, all sharing one value-to-label table. When a
 * response arrives, processServerResponse first replaces integer values under those two keys with
 * bit sets. It then hands the table to the inherited processing, which fills the bit attributes,
 * and finally walks the attribute list to set a red or default foreground color. The conversion
 * has to come before the superclass call because the attributes are declared over ZBitSet values.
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

public class CZSGponOltAlarmStatusPanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "OltAlarmStatus";
	
	/**
	 * Bit value that marks an active alarm; compared with each attribute's bit value after a
	 * response has been applied.
	 */
	private final int HAS_ALARM = 1;

	public CZSGponOltAlarmStatusPanel(Map applicability, int op, CZFWPanelContainer container)
    {
		super(PANEL_NAME_KEY, "properties.gponOltPhysical", applicability, op, container);
	}

    public CZSGponOltAlarmStatusPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super(PANEL_NAME_KEY, "properties.gponOltPhysical", peerPanel);
    }

    /**
     * Both values are read before any conversion, so opticAlarms still refers to the original
     * object when it is tested for null after the superclass call.
     */
    public void processServerResponse(Hashtable requestData, String objType)
    {
    	Object opticAlarms = requestData.get("opticAlarms");
    	Object statusWord = requestData.get("statusWord");
    	
    	// A ZInteger is swapped for its ZBitSet in the same table; a value of another type, or a
    	// missing key, is left as it is.
    	if (opticAlarms instanceof ZInteger)
    	{
	    	ZInteger lineStatus = (ZInteger)opticAlarms;
	    	ZBitSet bs = lineStatus.getZBitSet();
	    	requestData.put("opticAlarms", bs);
    	}
    	
    	if (statusWord instanceof ZInteger)
    	{
	    	ZInteger lineStatus = (ZInteger)statusWord;
	    	ZBitSet bs2 = lineStatus.getZBitSet();
	    	requestData.put("statusWord", bs2);
    	}
    	
        super.processServerResponse(requestData, objType);
        
        // Coloring runs only when the response carried opticAlarms, yet the loop covers every
        // attribute, so the statusWord fields are recolored too; without opticAlarms all fields
        // keep their previous colors.
        if (opticAlarms != null)
        {
        	for(int i = 0; i < attributes.size(); i++)
    		{
        		// The cast expects every entry in attributes to be a CZFWBitSetAttribute, which
        		// holds for all the attributes this panel adds.
        		CZFWBitSetAttribute attr = ((CZFWBitSetAttribute) attributes.get(i));
        		
        		// If the bit value cannot be converted to an Integer, the NumberFormatException is
        		// swallowed, that field keeps its current color and the loop moves on.
        		try
        		{
	        		// A bit value of 1 turns the field red; for example, a set bit 2 in
	        		// opticAlarms colors the field labelled vccHigh, while 0 or any other number
	        		// restores the default color.
	        		int value = new Integer(attr.getBitPositionValue()).intValue();
	        		
	        		if(value == HAS_ALARM)
	        		{
	        			attr.setForegroundColor(Color.red);
	        		}
	        		else
	        		{
	        			attr.setDefaultForegroundColor();
	        		}
        		}
        		catch(NumberFormatException e)
        		{
        			// do nothing
        		}
    		}
        }
    }
    
	protected void addAttributes() 
	{
		// OPTICAL ALARMS
		Hashtable ht = new Hashtable();
		// One table maps 0 to "no" and 1 to "yes" and is shared by every field below; each field
		// gets its own CZFWEnumValueTextField over it.
		ht.put(new Integer(0),getString("no"));
		ht.put(new Integer(1),getString("yes"));
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
		// The second constructor argument is the bit position read from the opticAlarms word; this
		// group uses positions 0 through 9, one attribute each.
		CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("opticAlarms"), 0, etf, getPanelName(), getString("tempHigh"),2);
		addAttribute(bitSetAttr);
		
		
	    etf = new CZFWEnumValueTextField(ht);
	    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("opticAlarms"), 1, etf, getPanelName(), getString("tempLow"),2);
	    addAttribute(bitSetAttr);
	    
	    etf = new CZFWEnumValueTextField(ht);
	    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("opticAlarms"), 2, etf, getPanelName(), getString("vccHigh"),2);
	    addAttribute(bitSetAttr);
	    
	    etf = new CZFWEnumValueTextField(ht);
	    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("opticAlarms"), 3, etf, getPanelName(), getString("vccLow"),2);
	    addAttribute(bitSetAttr);
	    
	    etf = new CZFWEnumValueTextField(ht);
	    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("opticAlarms"), 4, etf, getPanelName(), getString("txBiasHigh"),2);
	    addAttribute(bitSetAttr);

	    etf = new CZFWEnumValueTextField(ht);
	    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("opticAlarms"), 5, etf, getPanelName(), getString("txBiasLow"),2);
	    addAttribute(bitSetAttr);

	    etf = new CZFWEnumValueTextField(ht);
	    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("opticAlarms"), 6, etf, getPanelName(), getString("txPwrHigh"),2);
	    addAttribute(bitSetAttr);
	    
	    etf = new CZFWEnumValueTextField(ht);
	    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("opticAlarms"), 7, etf, getPanelName(), getString("txPwrLow"),2);
	    addAttribute(bitSetAttr);
	    
	    etf = new CZFWEnumValueTextField(ht);
	    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("opticAlarms"), 8, etf, getPanelName(), getString("rxPwrHigh"),2);
	    addAttribute(bitSetAttr);
	    
	    etf = new CZFWEnumValueTextField(ht);
	    // Unlike every other attribute in this panel, this last opticAlarms field passes 3 as the
	    // final argument.
	    bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("opticAlarms"), 9, etf, getPanelName(), getString("rxPwrLow"),3);
	    addAttribute(bitSetAttr);
	    
	    // Status Word
	    etf = new CZFWEnumValueTextField(ht);
	    // Only bits 6, 9, 10, 11 and 12 of statusWord get a field; the other bits of that word are
	    // not displayed.
	    CZFWBitSetAttribute bitSetAttr2 = new CZFWBitSetAttribute(new ZBitSet("statusWord"), 6, etf, getPanelName(), getString("lossOfSignal"),2);
	    addAttribute(bitSetAttr2);
	    
	    etf = new CZFWEnumValueTextField(ht);
	    bitSetAttr2 = new CZFWBitSetAttribute(new ZBitSet("statusWord"), 9, etf, getPanelName(), getString("outOfService"),2);
	    addAttribute(bitSetAttr2);
	    
	    etf = new CZFWEnumValueTextField(ht);
	    bitSetAttr2 = new CZFWBitSetAttribute(new ZBitSet("statusWord"), 10, etf, getPanelName(), getString("rogueOnu"),2);
	    addAttribute(bitSetAttr2);
	    
	    etf = new CZFWEnumValueTextField(ht);
	    bitSetAttr2 = new CZFWBitSetAttribute(new ZBitSet("statusWord"), 11, etf, getPanelName(), getString("rogueOnuRssi"),2);
	    addAttribute(bitSetAttr2);
	    
	    etf = new CZFWEnumValueTextField(ht);
	    bitSetAttr2 = new CZFWBitSetAttribute(new ZBitSet("statusWord"), 12, etf, getPanelName(), getString("sgmiiGeLinkDown"),2);
	    addAttribute(bitSetAttr2);

	}
}
