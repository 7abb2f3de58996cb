/*
 * Builds the interface configuration attributes for a selected POTS physical port and picks which
 * settings to show from the port's interface type and its parent card. addAttributes works out an
 * ifType from the selection's data, or from its name when there is no data, and then takes one of
 * two paths. The value 245, which the code marks as EBS, gets a reduced set of impedance and
 * receive/transmit TLP fields. Any other value gets the full set plus loop current and, on four
 * card types, ring voltage. The handle and test data come from the same selection, typed as a POTS
 * physical handle and POTS physical data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.pots.CZSPotsImpedance;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.pots.CZSPotsPcmEncoding;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.pots.CZSPotsReceiveTLP;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.pots.CZSPotsTransmitTLP;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.pots.CZSPotsTrunkConditioning;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSPotsInterfaceConfigurationPanel extends CZConfigPanel
{
    /**
     * Panel name key passed to both constructors; the keys below label each attribute through
     * getDisplayString.
     */
    private static final String PANEL_NAME_KEY = "Interface_Configuration";

    private static final String IMPEDANCE_KEY = "Impedance";
    private static final String PCM_ENCODING_KEY = "PCM_Encoding";
    private static final String RECEIVE_TLP_KEY = "Receive_TLP";
    private static final String TRANSMIT_TLP_KEY = "Transmit_TLP";
    private static final String TRUNK_CONDITIONING_KEY = "Trunk_Conditioning";
    private static final String LOOP_CURRENT_KEY = "Loop_Current";
    private static final String RING_VOLTAGE_KEY = "Ring_Voltage";

    public CZSPotsInterfaceConfigurationPanel(int op, Map applicability, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.physical", applicability, op, container);
    }

    /**
     * Builds the panel alongside an existing peer panel instead of taking applicability, op and
     * container directly.
     */
    public CZSPotsInterfaceConfigurationPanel(CZAbstractObjectConfigPanel peerPanel) {
        super(PANEL_NAME_KEY, "properties.physical", peerPanel);
    }

    /**
     * Expects the first selected object to carry a PotsPhysicalHandle; any other handle type makes
     * the cast throw ClassCastException.
     */
    protected BaseHandle createHandle()
    {
        return (PotsPhysicalHandle)context.getSelection(0).getHandle();
    }

    protected BaseData createTestData()
    {
        return new CSPotsPhysicalData();
    }

    protected void addAttributes()
    {
        // The device is passed to both TLP combos on either path. The card decides the
        // loop-current form and whether ring voltage appears. It may be null, and each use of it
        // checks for that.
        CZFWBaseDevice deviceObj = (CZFWBaseDevice)context.getSelection(0).getParentInstance("Device");
        CZFWCard cardObj = (CZFWCard)context.getSelection(0).getParentInstance("Card");

        BaseData baseData = context.getSelection(0).getData();
        // ifType stays 0 when the data is some other type, or when there is no data and the name
        // does not start with "EBS". Since 0 is not 245, those cases get the full attribute set.
        // For example, a dataless selection named "EBS-1" yields 245, while one named "Port-1"
        // yields 0.
        int ifType = 0;
        if (baseData == null)
        {
            String templateName = context.getSelection(0).getName();
            if (templateName.startsWith("EBS"))
                ifType = 245;
        }
        else if (baseData instanceof CSTemplateData)
            ifType = ((CSPhysicalData)((CSTemplateData) baseData).getEntityData()).getIfType().getCurrentValue();
        else if (baseData instanceof CSPhysicalData)
            ifType = ((CSPhysicalData) baseData).getIfType().getCurrentValue();

        CZFWComboBox cb;
        CZFWComboBoxAttribute cba;
        
        // Non-EBS path: impedance, receive TLP, transmit TLP, trunk conditioning and PCM encoding
        // are registered with the panel in that order, ahead of loop current and ring voltage.
        if (ifType != 245)
        {
            cb = new CZSPotsImpedance();
            cba = new CZFWComboBoxAttribute(new ZInteger("impedance"), cb, getPanelName(), getDisplayString(IMPEDANCE_KEY));
            addAttribute(cba);

            cb = new CZSPotsReceiveTLP(deviceObj);
            cba = new CZFWComboBoxAttribute(new ZInteger("receiveTlp"), cb, getPanelName(), getDisplayString(RECEIVE_TLP_KEY));
            addAttribute(cba);

            cb = new CZSPotsTransmitTLP(deviceObj);
            cba = new CZFWComboBoxAttribute(new ZInteger("transmitTlp"), cb, getPanelName(), getDisplayString(TRANSMIT_TLP_KEY));
            addAttribute(cba);

            cb = new CZSPotsTrunkConditioning();
            cba = new CZFWComboBoxAttribute(new ZInteger("trunkConditioning"), cb, getPanelName(), getDisplayString(TRUNK_CONDITIONING_KEY));
            addAttribute(cba);

            cb = new CZSPotsPcmEncoding();
            cba = new CZFWComboBoxAttribute(new ZInteger("pcmEncoding"), cb, getPanelName(), getDisplayString(PCM_ENCODING_KEY));
            addAttribute(cba);
            
            // Each loop current choice maps an integer to its own decimal string, so the stored
            // value and the shown label are the same number; for example, 27 shows as "27".
            Hashtable ht = new Hashtable();
            ht.put(new Integer(20), "20");
            ht.put(new Integer(23), "23");
            ht.put(new Integer(25), "25");
            ht.put(new Integer(27), "27");
            ht.put(new Integer(30), "30");
            ht.put(new Integer(40), "40");
            ht.put(new Integer(44), "44");
            cb = new CZFWComboBox(ht, true);

            // Both branches bind loopCurrent to the same combo. They differ only in the trailing
            // argument 1, which is used when there is no card or when TypeUtils.isMalcUlcsCard
            // returns false for the card's data.
            if (cardObj != null && TypeUtils.isMalcUlcsCard(cardObj.getData())) {
                cba = new CZFWComboBoxAttribute(new ZInteger("loopCurrent"), cb, getPanelName(), getDisplayString(LOOP_CURRENT_KEY));
            }
            else {
                cba = new CZFWComboBoxAttribute(new ZInteger("loopCurrent"), cb, getPanelName(), getDisplayString(LOOP_CURRENT_KEY), 1);
            }
            addAttribute(cba);

            // Ring voltage is offered only on these four card types, matched by exact type string;
            // a null card or any other type leaves it out.
            if (cardObj != null && (cardObj.getType().equals("MxPots72_Card") || cardObj.getType().equals("MxBondedAdslPots_Card")
            		|| cardObj.getType().equals("Mx24PortVdsl2Pots_Card") || cardObj.getType().equals("BondedAdslPots_Card")))
            {
                // The same Hashtable is cleared and refilled with three localized voltage choices,
                // keyed 1 to 3, for the ring-voltage combo.
                ht.clear();
                ht.put(new Integer(1), getString("b85vrms"));
                ht.put(new Integer(2), getString("b75vrms"));
                ht.put(new Integer(3), getString("b92vrms"));
                cb = new CZFWComboBox(ht);

                cba = new CZFWComboBoxAttribute(new ZInteger("ringVoltage"), cb, getPanelName(), getDisplayString(RING_VOLTAGE_KEY));
                addAttribute(cba);
            }
        }
        else
        {
            // EBS
            Hashtable ht = new Hashtable();
            // EBS impedance uses its own four localized choices, keyed 1 to 4, in place of the
            // CZSPotsImpedance combo. Only the two TLP fields follow it, so trunk conditioning,
            // PCM encoding, loop current and ring voltage are not shown for this type.
            ht.put(new Integer(1), getString("EbsOther"));
            ht.put(new Integer(2), getString("EbsOhms600Real"));
            ht.put(new Integer(3), getString("EbsOhms600Complex"));
            ht.put(new Integer(4), getString("EbsOhms900Complex"));
            cb = new CZFWComboBox(ht);

            cba = new CZFWComboBoxAttribute(new ZInteger("impedance"), cb, getPanelName(), getDisplayString(IMPEDANCE_KEY));
            addAttribute(cba);

            cb = new CZSPotsReceiveTLP(deviceObj);
            cba = new CZFWComboBoxAttribute(new ZInteger("receiveTlp"), cb, getPanelName(), getDisplayString(RECEIVE_TLP_KEY));
            addAttribute(cba);

            cb = new CZSPotsTransmitTLP(deviceObj);
            cba = new CZFWComboBoxAttribute(new ZInteger("transmitTlp"), cb, getPanelName(), getDisplayString(TRANSMIT_TLP_KEY));
            addAttribute(cba);
        }
    }
}
