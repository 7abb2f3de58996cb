/*
 * Builds the DS3 test-type choices for one card type, starting from the base self-test, card
 * EEPROM and FrBus entries and then adding or removing entries by exact matches on the card type
 * string. Key 13 carries either a mid-plane label or a daughter-card label, depending on the card.
 */
package com.dorvovan.zms.cz.service.diags.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Map;

public class CZSDDs3TestTypeComboBox extends CZFWComboBox {

    private static final String IO_CARD_KEY = "IO_Card";
    private static final String MID_PLANE_KEY = "Mid_Plane";
    private static final String MEZZANINE_CARD_KEY = "Mezzanine_Card";
    private static final String DAUGHTER_1_CARD_KEY = "Daughter_1";
    
    public CZSDDs3TestTypeComboBox(String cardType) {
        super(getItems(cardType), true);
    }

    /**
     * cardType must be non-null, because every check calls equals on it. Example:
     * "MalcDs1Atm32Port_Card" skips the IO card entry, gets 13 as Daughter_1 and loses key 4,
     * which leaves 1, 3 and 13. "E1Tdm63Port_Card" ends with 1, 3, 4, 10, 11 and 13, with 13 as
     * Mid_Plane.
     */
    protected static Map getItems(String cardType) {
        // Add the items specific to DS3.
        Map testTypes = CZSDTestTypeComboBox.getItems();
        if (!(cardType.equals("MalcT1E1Ces12Port_Card") 
                || cardType.equals("MalcT3Atm4Port_Card")
                || cardType.equals("MalcE3Atm4Port_Card") 
                || cardType.equals("MalcDs1Atm32Port_Card"))) { 
            testTypes.put(new Integer(10),
                    CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", IO_CARD_KEY));
        }
        if (cardType.equals("E1Tdm63Port_Card") 
                || cardType.equals("T1Tdm64Port_Card")
                || cardType.equals("E3Aal52Atm4Port_Card") 
                || cardType.equals("T3Aal52Atm4Port_Card")
                || cardType.equals("E3Aal5Atm4Port_Card") 
                || cardType.equals("T3Aal5Atm4Port_Card")
                || cardType.equals("E3Atm4PortPoly_Card") 
                || cardType.equals("T3Atm4PortPoly_Card")) { 
            // This mid-plane list and the daughter-card check below have no card type in common,
            // so key 13 is never written twice.
            testTypes.put(new Integer(13),
                    CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", MID_PLANE_KEY));
        }
        if (cardType.equals("MalcDs1Atm32Port_Card")) {
            testTypes.put(new Integer(13),
                    CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", DAUGHTER_1_CARD_KEY));
        }
        if (cardType.equals("E1Tdm63Port_Card")
                || cardType.equals("T1Tdm64Port_Card")
                || cardType.equals("E1Atm24Port_Card")
                || cardType.equals("T1Atm24Port_Card")
                || cardType.equals("E3Aal52Atm4Port_Card")
                || cardType.equals("T3Aal52Atm4Port_Card")) {
            testTypes.put(new Integer(11),
                    CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", MEZZANINE_CARD_KEY));
        }
        // These are the same four types that were denied the IO card entry; for them the base
        // FrBus entry under key 4 is removed.
        if (cardType.equals("MalcT1E1Ces12Port_Card")
                || cardType.equals("MalcT3Atm4Port_Card")
                || cardType.equals("MalcE3Atm4Port_Card") 
                || cardType.equals("MalcDs1Atm32Port_Card")) { 
            testTypes.remove(new Integer(4));
        }
        return testTypes;
    }

}
