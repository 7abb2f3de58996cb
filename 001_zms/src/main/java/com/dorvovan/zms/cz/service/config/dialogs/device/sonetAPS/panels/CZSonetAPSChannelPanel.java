/*
 * Builds the edit form for a single SONET APS channel: a group name text field, numeric fields for
 * the interface index and the channel number, and a priority combo box. The form is declared once
 * in addAttributes, and each attribute is tied to a typed key (ZString or ZInteger) that carries
 * the value. The base CZConfigPanel looks up labels by key under properties.sonetAPSChannel, the
 * same name the channel list and status panels pass.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSonetAPSChannelPanel extends CZConfigPanel
{
private static final String PANEL_NAME = "SonetAPSChannel";   
   
    public CZSonetAPSChannelPanel(int op, Map accessibility, CZFWPanelContainer container)
    {      
        super(PANEL_NAME, "properties.sonetAPSChannel", accessibility, op, container);
    }
    
    /**
     * Each addAttribute call pairs a data key with the component that shows it. The first three
     * text attributes pass 1 as their last argument.
     */
    protected void addAttributes()
    {
         // The table is created here but stays empty until the priority entries are added below.
         Hashtable ht = new Hashtable();
         CZFWTextField tfield = new CZFWTextField(20, 32);        
         addAttribute(new CZFWTextAttribute(
                new ZString("groupName"), 
                tfield, getPanelName(), getString("GroupName"), 
                1));
    
         CZFWNumericTextField numericField = new CZFWNumericTextField(10, 10);
         addAttribute(new CZFWTextAttribute(
                new ZInteger("channelIfIndex"), 
                numericField, getPanelName(), getString("IFIndex"), 
                1)); 

         // The variable is reused, but a new field object is made for each attribute, so no two
         // attributes share a component.
         numericField = new CZFWNumericTextField(2, 2);
         addAttribute(new CZFWTextAttribute(
                new ZInteger("channelNumber"), 
                numericField, getPanelName(), getString("ChanConfigNumber"), 
                1));
        
         // The combo box turns stored integers into labels. A channelPriority of 2 shows as the
         // "high" string and 1 shows as "low".
         ht.put(new Integer(2), getString("high"));
         ht.put(new Integer(1), getString("low"));
         CZFWComboBox cb = new CZFWComboBox(ht);
         CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
                new ZInteger("channelPriority"), cb, 
                         getPanelName(), getString("Priority"));
         addAttribute(cba);
                
    }
}
