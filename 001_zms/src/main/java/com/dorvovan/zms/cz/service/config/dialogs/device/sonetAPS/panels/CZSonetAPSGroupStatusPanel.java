/*
 * Shows the status of a SONET APS group: an admin-status combo, an extra-traffic flag, the
 * switched channel and a time-ticks value for group creation. The flag is position 4 of
 * groupCurrentStatus. The group failure panel reads positions 0 to 3 of the same key.
 * processServerResponse turns the server's ZInteger status into a ZBitSet before the base class
 * hands values out, so the bit attribute can read its position.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSonetAPSGroupStatusPanel extends CZConfigPanel
{
private static final String PANEL_NAME_KEY = "Status";   
   
    public CZSonetAPSGroupStatusPanel(int op, Map applicability, CZFWPanelContainer container)
    {      
        super(PANEL_NAME_KEY, "properties.sonetAPSGroup", applicability, op, container);
    }
    
    
    /**
     * The ZInteger under groupCurrentStatus is replaced by its ZBitSet in the caller's table.
     * Other values, or no value, go through as they are. The base class must run afterwards.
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
    
    
    protected void addAttributes(){
    
         CZFWAttributeLayout layout = (CZFWAttributeLayout)this.getLayout();
         Hashtable ht = new Hashtable();
         // adminStatus 1 shows as "inService" and 2 as "outOfService".
         ht.put(new Integer(1), getString("inService"));
         ht.put(new Integer(2), getString("outOfService"));
         CZFWComboBox cb = new CZFWComboBox(ht);
         CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
                new ZInteger("adminStatus"), cb, 
                         getPanelName(), getString("AdminStatus"));
         addAttribute(cba);
         
         
         // A new table holds the boolean labels, leaving the admin-status table as it was.
         ht = new Hashtable();
         ht.put(new Integer(0), getString("False"));
         ht.put(new Integer(1), getString("True"));         
         CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
         // Bit 4 of groupCurrentStatus is shown as False when 0 and True when 1.
         CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("groupCurrentStatus"),
                                          4, etf, getPanelName(), getString("ExtraTraffic"), 2);
         addAttribute(bitSetAttr);  
         
         // groupSwitchedChannel is read as a long and shown in a numeric text field.
         CZFWNumericTextField numericField = new CZFWNumericTextField(12, 32);
         addAttribute(new CZFWTextAttribute(
                new ZLong("groupSwitchedChannel"), 
                numericField, getPanelName(), getString("SwitchedChannel"), 
                2));
         
        
         CZFWTextField tf = new CZFWTextField(20, 30);
         // groupCreationTime is shown through a time-ticks attribute under the "UpTime" label.
         CZFWTimeTicksAttribute ta = new CZFWTimeTicksAttribute(
                new ZLong("groupCreationTime"), 
                tf, getPanelName(), getString("UpTime"), 
                2);
         addAttribute(ta);
    
    }
}
