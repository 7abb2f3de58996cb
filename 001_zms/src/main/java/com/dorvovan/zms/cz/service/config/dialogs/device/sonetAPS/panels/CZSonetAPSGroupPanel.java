/*
 * Builds the configuration form for a SONET APS group. It has a name field, combo boxes for mode,
 * revert behaviour and direction, an extra-traffic check box, and numeric fields for the SD and SF
 * BER thresholds and the wait-to-restore value. Each combo maps integer codes 1 and 2 to localized
 * labels from properties.sonetAPSGroup. Every attribute is bound to a typed key that carries its
 * value.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSonetAPSGroupPanel extends CZConfigPanel
{
private static final String PANEL_NAME = "SonetAPSGroup"; 
   
    public CZSonetAPSGroupPanel(int op, Map accessibility, CZFWPanelContainer container)
    {      
        super(PANEL_NAME, "properties.sonetAPSGroup", accessibility, op, container);
    }
    
    
    /**
     * The attributes are added in order: name, three combos, the check box, then three numeric
     * fields.
     */
    protected void addAttributes()
    {
         // This table is created before the name field but is only filled for the mode combo.
         Hashtable ht = new Hashtable();
         CZFWTextField tfield = new CZFWTextField(20, 32);        
         addAttribute(new CZFWTextAttribute(
                new ZString("name"), 
                tfield, getPanelName(), getString("GroupName"), 
                1));
            
         
         // configMode 1 shows as "onePlusOne" and 2 as "oneToN".
         ht.put(new Integer(1), getString("onePlusOne"));
         ht.put(new Integer(2), getString("oneToN"));
         CZFWComboBox cb = new CZFWComboBox(ht);
         CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
                new ZInteger("configMode"), cb, 
                         getPanelName(), getString("mode"));
         addAttribute(cba);
         
         
         // Each combo gets a fresh table, so the tables already passed to earlier combos are not
         // changed.
         ht = new Hashtable();
         // configRevert 1 shows as "nonrevertive" and 2 as "revertive".
         ht.put(new Integer(1), getString("nonrevertive"));
         ht.put(new Integer(2), getString("revertive"));
         cb = new CZFWComboBox(ht);
         cba = new CZFWComboBoxAttribute(
                new ZInteger("configRevert"), cb, 
                         getPanelName(), getString("RevMode"));
         addAttribute(cba);
         
         
         ht = new Hashtable();
         // configDirection 1 shows as "uni" and 2 as "bi".
         ht.put(new Integer(1), getString("uni"));
         ht.put(new Integer(2), getString("bi"));
         cb = new CZFWComboBox(ht);
         cba = new CZFWComboBoxAttribute(
                new ZInteger("configDirection"), cb, 
                         getPanelName(), getString("DirectionalMode"));
         addAttribute(cba);
         
        
         // configExtraTraffic is an integer key shown through a check box. The check box is built
         // with the values 1 and 2, not from a boolean.
         CZFWCheckBox chb = new CZFWCheckBox(1, 2);
         CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("configExtraTraffic"), 
                chb, getPanelName(), getString("trafficTransfer"));
         addAttribute(chba);

         
         // These three text attributes use the constructor without the trailing integer that the
         // name attribute passes.
         CZFWNumericTextField numericField = new CZFWNumericTextField(5, 1);
         addAttribute(new CZFWTextAttribute(new ZInteger("sdBerThreshold"),
                               numericField, getPanelName(),
                               getString("sdBer")));
         
         
         numericField = new CZFWNumericTextField(5, 1);
         addAttribute(new CZFWTextAttribute(new ZInteger("sfBerThreshold"),
                               numericField, getPanelName(),
                               getString("sfBer")));  
         
         
         numericField = new CZFWNumericTextField(5, 3);
         addAttribute(new CZFWTextAttribute(new ZInteger("waitToRestore"),
                               numericField, getPanelName(),
                               getString("WaitToRestore")));
    
    }
}
