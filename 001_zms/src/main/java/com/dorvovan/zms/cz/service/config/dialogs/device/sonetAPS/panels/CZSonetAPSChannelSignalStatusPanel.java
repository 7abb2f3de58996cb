/*
 * Shows the signal-degrade and signal-failure state of a SONET APS channel, each with its count.
 * Both flags come from one status word, channelCurrentStatus. The server sends it as a ZInteger,
 * so processServerResponse first turns it into a ZBitSet and then hands it to the base class. Each
 * bit-set attribute reads one position of that set. The degrade pair and the failure pair are
 * split by an empty row.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSonetAPSChannelSignalStatusPanel extends CZConfigPanel
{
private static final String PANEL_NAME_KEY = "SignalStatus"; 
   
    public CZSonetAPSChannelSignalStatusPanel(int op, Map applicability, CZFWPanelContainer container)
    {      
        super(PANEL_NAME_KEY, "properties.sonetAPSChannel", applicability, op, container);
    }
    
    
    /**
     * Converts channelCurrentStatus in place in the caller's Hashtable before the base class
     * handles the response. For example, a ZInteger under that key is replaced by the result of
     * its getZBitSet(), so the bit attributes at positions 1 and 2 can each show their own bit.
     */
    public void processServerResponse(Hashtable requestData, String objType)
    {
        // the bit set attributes expect the status as a bit set
        Object obj = requestData.get("channelCurrentStatus");
        // A missing key gives null, which fails instanceof, so the data passes through unchanged.
        // A value that is already some other type also passes through unchanged.
        if(obj instanceof ZInteger)
        {
            ZInteger status = (ZInteger)obj;
            ZBitSet bs = status.getZBitSet();
            requestData.put("channelCurrentStatus", bs);
        }
        
        // This must run after the conversion, or the base class would receive the raw integer.
        super.processServerResponse(requestData, objType);
    }
    
    
    /**
     * Two rows are built, each pairing a status flag with its counter. Both flag attributes use
     * the key channelCurrentStatus but a different index: 1 for degrade and 2 for failure.
     */
    protected void addAttributes(){
    
         CZFWAttributeLayout layout = (CZFWAttributeLayout)this.getLayout();
         Hashtable ht = new Hashtable();
         ht.put(new Integer(0), getString("False"));
         ht.put(new Integer(1), getString("True"));         
         // A bit value of 0 shows as the "False" label and 1 as "True".
         CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
         CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("channelCurrentStatus"),
                                          1, etf, getPanelName(), getString("SignalDegrade"), 2);
         addAttribute(bitSetAttr);
          
         CZFWNumericTextField numericField = new CZFWNumericTextField(12, 32);
         addAttribute(new CZFWTextAttribute(
                new ZLong("channelSignalDegrades"), 
                numericField, getPanelName(), getString("Count"), 
                2));
          
          addEmptyRow(); 
          
          // The label table is shared, but each bit attribute gets its own display field.
          etf = new CZFWEnumValueTextField(ht);
          bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("channelCurrentStatus"),
                                          2, etf, getPanelName(), getString("SignalFailure"), 2);
          addAttribute(bitSetAttr);
          
          numericField = new CZFWNumericTextField(12, 32);
          addAttribute(new CZFWTextAttribute(
                new ZLong("channelSignalFailures"), 
                numericField, getPanelName(), getString("Count"), 
                2));
    }
}
