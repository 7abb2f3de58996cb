/*
 * Adapts the T1 port configuration panel to bonded T1 ports through protected methods that each
 * register one attribute or set the object type. The line type combo offers only ESF, and protocol
 * emulation offers Network or CPE. The timeslot assignment field is added only when the selection
 * has a parent card that TypeUtils does not report as a bonded T1/E1 card.
 * setDefaultPanelObjectType marks the panel with the "BondedT1_Physical" type once a handle is
 * available.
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

/**
* Configuration panel with the configuration attributes of a bonded T1 port.
*
*/

public class CZST1BondedPortConfigurationPanel extends CZST1PortConfigurationPanel {

   /**
    * Constructor
    *
    * @param  applicableObjectTypes List of applicable object types
    * @param  op                    Dialog operation
    * @param  container             Dialog panel container
    */

    public CZST1BondedPortConfigurationPanel(Map applicableObjectTypes,
                               int op,
                               CZFWPanelContainer container) {
        super(applicableObjectTypes, op, container);                               
    }

   /** 
    * Constructor
    *
    * @param  peerPanel Peer panel
    */
    
    public CZST1BondedPortConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
        super(peerPanel);
    }

   /** 
    * Adds LineType attribute. Inherited classes can override this to get a 
    * different combobox for Line Type.
    */

    protected void addLineTypeAttr(){
        // The table has a single entry, so key 2 (zhESF) is the only line type that can be chosen
        // here.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(2), getString("zhESF"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("lineType"),
                                                cb,
                                                getPanelName(),
                                                getString("LineType"));
        addAttribute(cba);
    }

   /**
    * add protocol emulation combo box
    */

    protected void addProtocolEmulationAttr(){
        Hashtable ht = new Hashtable();
        // Key 1 stores Network emulation and key 2 stores CPE in protocolEmulation.
        ht.put(new Integer(1), getString("Network"));
        ht.put(new Integer(2), getString("CPE"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("protocolEmulation"),
                                                cb,
                                                getPanelName(),
                                                getString("ProtocolEmulation"));
        addAttribute(cba);
    }

   /**
    * add Timeslot assignment text box
    */
    
    protected void addTimeslotAssignmentAttr(){
    
        // The cast requires the parent card to be a CZFWCard; with no parent card the method
        // returns without adding the field.
        CZFWCard cardObj = (CZFWCard)context.getSelection(0).getParentInstance("Card");
        if(cardObj == null) {
            return;
        }
        String cardType = cardObj.getData().getTypeAsString(); 
        // Bonded T1/E1 cards also skip the field, so it appears only for a present card that is
        // not bonded.
        if (TypeUtils.isT1E1BondedCard(cardType)) {
            return;
        }
        
        CZFWIntegerRangeTextField itf = new CZFWIntegerRangeTextField(15, 50);
        // The attribute binds the timeslotAssignment bit set to an integer range text field, and
        // its label comes from getDisplayString rather than getString.
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZBitSet("timeslotAssignment"),
                                                    itf,
                                                    getPanelName(),
                                                    getDisplayString("TimeslotAssignment"),
                                                    3);
        addAttribute(ta);
    }

    /**
     * Without a handle the method returns and leaves the panel object types unchanged; otherwise
     * getDataObject is called before "BondedT1_Physical" is added.
     */
    protected void setDefaultPanelObjectType(){
    
        BaseHandle hndle = getHandle();
        if (hndle == null) {
            return;
        }
        getDataObject();
        addToPanelObjectTypes("BondedT1_Physical");
    }    
}
