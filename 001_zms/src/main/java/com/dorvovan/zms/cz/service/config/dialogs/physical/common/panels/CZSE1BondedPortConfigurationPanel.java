/*
 * E1 bonded port variant of the E1 configuration panel. It fills two extension hooks: protocol
 * emulation gets a Network/CPE combo, and timeslot assignment gets a range text field stored as a
 * bit set. It also registers BondedE1_Physical as the panel's default object type.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIntegerRangeTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSE1BondedPortConfigurationPanel extends CZSE1PortConfigurationPanel
{

    public CZSE1BondedPortConfigurationPanel(Map applicability,
                                       int operation,
                                       CZFWPanelContainer container)
    {
        super(applicability, operation, container);
    }

    public CZSE1BondedPortConfigurationPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super(peerPanel);
    }


    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSE1PortConfigurationPanel#addProtocolEmulationAttr()
     */
    protected void addProtocolEmulationAttr()
    {
        // Stored codes: 1 is Network and 2 is CPE.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("Network"));
        ht.put(new Integer(2), getString("CPE"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("protocolEmulation"), cb, getPanelName(), getString("ProtocolEmulation"));
        addAttribute(cba);        
    }

    protected void addTimeslotAssignmentAttr()
    {
        
        CZFWCard cardObj = (CZFWCard)context.getSelection(0).getParentInstance("Card");
        // With no Card ancestor, no timeslot field is added.
        if(cardObj == null) return;
        
        String cardType = cardObj.getData().getTypeAsString();
       
        // Bonded card types return here, so only non-bonded cards get the timeslot assignment
        // field.
        if(TypeUtils.isT1E1BondedCard(cardType))
            return;
                
        CZFWIntegerRangeTextField itf = new CZFWIntegerRangeTextField(15, 50);
        
        // The text field's ranges are stored as a ZBitSet, one bit per timeslot.
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZBitSet("timeslotAssignment"), itf, getPanelName(), getDisplayString("TimeslotAssignment"), 3);
            
        addAttribute(ta);        
    }

    protected void setDefaultPanelObjectType()
    {
        BaseHandle hndle = getHandle();
        // Without a handle, no default object type is registered.
        if(hndle == null) return;
        
        getDataObject();
 
        addToPanelObjectTypes("BondedE1_Physical");
    }
}
