/*
 * Shows the state of a SONET APS channel: the interface index, an admin-status combo, the lockout
 * and switched flags, a switchover count, the time of the last switchover and the switchover
 * seconds. The lockout and switched flags are positions 0 and 3 of channelCurrentStatus. The
 * signal status panel reads positions 1 and 2 of the same key. As in that panel,
 * processServerResponse turns the server's ZInteger status into a ZBitSet before the base class
 * hands values to the attributes.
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
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSonetAPSChannelStatusPanel extends CZConfigPanel
{
private static final String PANEL_NAME_KEY = "Status";   
   
    public CZSonetAPSChannelStatusPanel(int op, Map applicability, CZFWPanelContainer container)
    {      
        super(PANEL_NAME_KEY, "properties.sonetAPSChannel", applicability, op, container);
    }
    
    
    /**
     * If the response holds a ZInteger under channelCurrentStatus, it is swapped for its ZBitSet
     * in the caller's table. Anything else under that key is left as is. The base class is then
     * called with the updated table.
     */
    public void processServerResponse(Hashtable requestData, String objType)
    {
        // the bit set attributes expect the status as a bit set
        Object obj = requestData.get("channelCurrentStatus");
        if(obj instanceof ZInteger)
        {
            ZInteger status = (ZInteger)obj;
            ZBitSet bs = status.getZBitSet();
            requestData.put("channelCurrentStatus", bs);
        }
        
        super.processServerResponse(requestData, objType);
    }
    
    
    /**
     * The interface index and admin status attributes pass or default the trailing argument
     * differently from the status rows, which all pass 2.
     */
    protected void addAttributes(){
    
          CZFWNumericTextField numericField = new CZFWNumericTextField(10, 10);
         addAttribute(new CZFWTextAttribute(
                new ZInteger("channelIfIndex"), 
                numericField, getPanelName(), getString("IFIndex"), 
                1));  
    
         Hashtable ht = new Hashtable();
         // adminStatus value 1 shows as "inService" and 2 as "outOfService".
         ht.put(new Integer(1), getString("inService"));
         ht.put(new Integer(2), getString("outOfService"));
         CZFWComboBox cb = new CZFWComboBox(ht);
         CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
                new ZInteger("adminStatus"), cb, 
                         getPanelName(), getString("AdminStatus"));
         addAttribute(cba);
         
         
         // Reassigning ht leaves the table already handed to the admin-status combo untouched. The
         // boolean labels go into a new table.
         ht = new Hashtable();
         ht.put(new Integer(0), getString("False"));
         ht.put(new Integer(1), getString("True"));         
         CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
         // Position 0 of the status set is shown as Lockout. Position 3, further down, is shown as
         // Switched.
         CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("channelCurrentStatus"),
                                          0, etf, getPanelName(), getString("Lockout"), 2);
         addAttribute(bitSetAttr);
         
         // This is a separate display field for the second bit attribute, built from the same 0/1
         // label table.
         etf = new CZFWEnumValueTextField(ht);
         bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("channelCurrentStatus"),
                                          3, etf, getPanelName(), getString("Switched"), 2);
         addAttribute(bitSetAttr);
         
         numericField = new CZFWNumericTextField(12, 32);
         addAttribute(new CZFWTextAttribute(
                new ZLong("channelSwitchovers"), 
                numericField, getPanelName(), getString("NumTimesSwitched"), 
                2));
         
         CZFWTextField tf = new CZFWTextField(20, 30);
         // The channelLastSwitchover long is shown through a time-ticks attribute in a text field,
         // under the "UpTime" label.
         CZFWTimeTicksAttribute ta = new CZFWTimeTicksAttribute(
                new ZLong("channelLastSwitchover"), 
                tf, getPanelName(), getString("UpTime"), 
                2);
         addAttribute(ta);
         
         numericField = new CZFWNumericTextField(12, 32);
         addAttribute(new CZFWTextAttribute(
                new ZLong("channelSwitchoverSeconds"), 
                numericField, getPanelName(), getString("SwitchoverSeconds"), 
                2));
         
    
    }
}
