/*
 * Builds a fixed GPON test-type list holding self-test, card EEPROM and PCMCIA under keys 1, 3 and
 * 5, and passes it to the CZFWComboBox constructor. Unlike several sibling boxes it does not
 * extend the base map, so the FrBus entry under key 4 is absent.
 */
package com.dorvovan.zms.cz.service.diags.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

public class CZSDGponTestTypeComboBox extends CZFWComboBox {
    
    private static final String SELF_TEST_KEY = "Self_Test";
    private static final String CARD_EEPROM_KEY = "Card_EEProm";
    private static final String DAUGHTER_1_CARD_KEY = "Daughter_1";
    private static final String PCMCIA_KEY = "Pcmcia";
    
    public CZSDGponTestTypeComboBox(String cardType) {
        super(getItems(cardType), true);
    }
    
    /**
     * Each call fills a new HashMap with the same three keys, and each label is looked up again
     * through CZRResBundle.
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
        testTypes.put(new Integer(5), 
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", 
                                                               "properties.card", 
                                                               "Pcmcia"));
        
        
        return testTypes;    
    }
}
