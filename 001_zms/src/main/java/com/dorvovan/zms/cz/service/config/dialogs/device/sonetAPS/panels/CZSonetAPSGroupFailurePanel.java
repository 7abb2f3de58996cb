/*
 * Shows four failure and mismatch conditions of a SONET APS group: mode mismatch, channel
 * mismatch, PSB failure and FEPL failure, each followed by its counter. All four flags are
 * positions 0 to 3 of one status word, groupCurrentStatus. The server sends that word as a
 * ZInteger, and processServerResponse turns it into a ZBitSet so each bit attribute can read its
 * own position. The four flag-and-count pairs are split by empty rows.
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

public class CZSonetAPSGroupFailurePanel extends CZConfigPanel
{
private static final String PANEL_NAME_KEY = "MismatchStatus";   
   
    public CZSonetAPSGroupFailurePanel(int op, Map applicability, CZFWPanelContainer container)
    {      
        super(PANEL_NAME_KEY, "properties.sonetAPSGroup", applicability, op, container);
    }
    
    
    /**
     * Converts groupCurrentStatus in place before delegating, so the four bit attributes at
     * positions 0 to 3 each get their bit. A missing key, or a value that is not a ZInteger, is
     * passed on unchanged. The conversion has to come before the super call.
     */
    public void processServerResponse(Hashtable requestData, String objType)
    {
        // the bit set attributes expect the status as a bit set
        Object obj = requestData.get("groupCurrentStatus");
        if(obj instanceof ZInteger)
        {
            ZInteger status = (ZInteger)obj;
            ZBitSet bs = status.getZBitSet();
            requestData.put("groupCurrentStatus", bs);
        }
        
        super.processServerResponse(requestData, objType);
    }
    
    
    /**
     * Each group of rows has the same shape: a bit attribute over groupCurrentStatus, then a
     * numeric count field whose key names that condition's counter, then an empty row. The groups
     * are mode at bit 0, channel at bit 1, PSB at bit 2 and FEPL at bit 3.
     */
    protected void addAttributes(){
    
         CZFWAttributeLayout layout = (CZFWAttributeLayout)this.getLayout();
         Hashtable ht = new Hashtable();
         ht.put(new Integer(0), getString("False"));
         ht.put(new Integer(1), getString("True"));         
         // A bit value of 0 shows as "False" and 1 as "True". The table is shared by all four bit
         // attributes.
         CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
         CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("groupCurrentStatus"),
                                          0, etf, getPanelName(), getString("ModeMismatch"), 2);
         addAttribute(bitSetAttr);
          
         CZFWNumericTextField numericField = new CZFWNumericTextField(12, 32);
         addAttribute(new CZFWTextAttribute(
                new ZLong("groupModeMismatches"), 
                numericField, getPanelName(), getString("Count"), 
                2));
          
          // The empty row keeps each flag visually grouped with its own count.
          addEmptyRow(); 
          
          // Every bit attribute gets its own new display field. Only the label table is reused.
          etf = new CZFWEnumValueTextField(ht);
          bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("groupCurrentStatus"),
                                          1, etf, getPanelName(), getString("ChannelMismatch"), 2);
          addAttribute(bitSetAttr);
          
          numericField = new CZFWNumericTextField(12, 32);
          addAttribute(new CZFWTextAttribute(
                new ZLong("groupChannelMismatches"), 
                numericField, getPanelName(), getString("Count"), 
                2));
          
          addEmptyRow();  
          
          etf = new CZFWEnumValueTextField(ht);
          // The index chooses the bit. Reusing an index already taken here would show the same bit
          // twice.
          bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("groupCurrentStatus"),
                                          2, etf, getPanelName(), getString("PSBFailure"), 2);
          addAttribute(bitSetAttr);
          
          numericField = new CZFWNumericTextField(12, 32);
          addAttribute(new CZFWTextAttribute(
                new ZLong("groupPSBFs"), 
                numericField, getPanelName(), getString("Count"), 
                2));
          
          addEmptyRow();
          
          // Bit 3 is the highest position this panel reads. The group status panel reads bit 4 of
          // the same key.
          etf = new CZFWEnumValueTextField(ht);
          bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("groupCurrentStatus"),
                                          3, etf, getPanelName(), getString("FEPLFailure"), 2);
          addAttribute(bitSetAttr);
          
          numericField = new CZFWNumericTextField(12, 32);
          addAttribute(new CZFWTextAttribute(
                new ZLong("groupFEPLFs"), 
                numericField, getPanelName(), getString("Count"), 
                2));
          
    }
}
