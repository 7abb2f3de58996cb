/*
 * Builds test-type choices for a Raptor or MALC100-family card from a new map holding self-test
 * and card EEPROM. It then adds mezzanine, PCMCIA and IO card entries by exact matches on the card
 * type string. The three checks are independent, so a type can gain any mix of them, and there is
 * no FrBus key 4.
 */
package com.dorvovan.zms.cz.service.diags.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSDRaptor100TestTypeComboBox extends CZFWComboBox {
    
    private static final String SELF_TEST_KEY = "Self_Test";
    private static final String CARD_EEPROM_KEY = "Card_EEProm";
    private static final String MEZZANINE_CARD_KEY = "Mezzanine_Card";
    private static final String PCMCIA_KEY = "Pcmcia";
    private static final String IO_CARD_KEY = "IO_Card";
    
    public CZSDRaptor100TestTypeComboBox(String cardType) {
        super(getItems(cardType), true);
    }
    
    /**
     * cardType must be non-null. "MALC100Adsl2PGige_Card" gets 1, 3, 5 and 10; "MALC100Gige_Card"
     * gets 1, 3, 5 and 11; "RaptorXP170_Card" gets 1, 3 and 5; an unlisted type gets 1, 3 and 11.
     */
    protected static Map getItems(String cardType) {
        Map testTypes = new HashMap();
        
        testTypes.put(new Integer(1), 
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", 
                                                               "properties.card", 
                                                               "Self_Test"));
        testTypes.put(new Integer(3), 
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", 
                                                               "properties.card", 
                                                               "Card_EEProm"));
        // The mezzanine entry is given to every card type except these three.
        if (!(cardType.equals("MALC100Adsl2PGige_Card") 
                || cardType.equals("MALC100Adsl2PAnnexB_Card")
                || cardType.equals("RaptorXP170_Card"))) {
            testTypes.put(new Integer(11), 
                    CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", 
                                                                   "properties.card", 
                                                                   "Mezzanine_Card"));
        }
        if (cardType.equals("MALC100Gige_Card") 
            || cardType.equals("MALC100Adsl2PGige_Card")
            || cardType.equals("MALC100Adsl2PAnnexB_Card") 
            || cardType.equals("MalcXP150A_Card")
            || cardType.equals("RaptorXP150A_Card")
            || cardType.equals("RaptorXP170_Card")) {
            testTypes.put(new Integer(5), 
                    CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", 
                                                                   "properties.card", 
                                                                   "Pcmcia"));
        }
        // Only these two types get the IO card entry; both are also in the PCMCIA list and are
        // both denied the mezzanine entry.
        if (cardType.equals("MALC100Adsl2PGige_Card") 
                || cardType.equals("MALC100Adsl2PAnnexB_Card")) {
            testTypes.put(new Integer(10),
                    CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", IO_CARD_KEY));
        }
        
        return testTypes;    
    }
}
