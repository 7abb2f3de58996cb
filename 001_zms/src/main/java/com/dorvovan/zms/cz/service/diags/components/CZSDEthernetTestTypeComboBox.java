/*
 * Builds the Ethernet test-type choices in a new map instead of starting from the base map, so
 * there is no FrBus key 4. Self-test and card EEPROM are always offered, and the TypeUtils
 * card-type checks decide whether a PCMCIA entry or a daughter-card entry is added.
 */
package com.dorvovan.zms.cz.service.diags.components;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSDEthernetTestTypeComboBox extends CZFWComboBox {
    
    private static final String SELF_TEST_KEY = "Self_Test";
    private static final String CARD_EEPROM_KEY = "Card_EEProm";
    private static final String DAUGHTER_1_CARD_KEY = "Daughter_1";
    private static final String PCMCIA_KEY = "Pcmcia";
    
    public CZSDEthernetTestTypeComboBox(String cardType) {
        super(getItems(cardType), true);
    }
    
    /**
     * Outcomes: any GPON card gets keys 1, 3 and 5. A card that is neither GPON nor active
     * Ethernet gets 1, 3 and 13. An active Ethernet card that is not GPON gets only 1 and 3.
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
        if (TypeUtils.isGponCard(cardType)) {
            testTypes.put(new Integer(5), 
                    CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", 
                                                                   "properties.card", 
                                                                   "Pcmcia"));
        }
        // Both checks must fail before the daughter-card entry is added, so keys 5 and 13 never
        // appear together.
        if (!TypeUtils.isGponCard(cardType) && !TypeUtils.isActiveEtherCard(cardType)) {        
            testTypes.put(new Integer(13), 
                    CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", 
                                                                   "properties.card", 
                                                                   "Daughter_1"));
        }
        
        return testTypes;    
    }
}
