/*
 * Builds the DSL test-type choices from the base map of self-test, card EEPROM and FrBus, adds IO
 * card and mezzanine card entries, and passes the result to the CZFWComboBox constructor.
 */
package com.dorvovan.zms.cz.service.diags.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Map;

public class CZSDDSLTestTypeComboBox extends CZFWComboBox {
  
    private static final String IO_CARD_KEY = "IO_Card";
    private static final String MEZZANINE_CARD_KEY = "Mezzanine_Card";
    
    public CZSDDSLTestTypeComboBox(String cardType) {
        super(getItems(cardType), true);
    }
    
    protected static Map getItems(String cardType) {
        //Add the items specific to dsl.
        Map testTypes = CZSDTestTypeComboBox.getItems();
        
        // Keys 10 and 11 sit beside base keys 1, 3 and 4, giving five entries in a map that is new
        // on each call.
        testTypes.put(new Integer(10),
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", IO_CARD_KEY));
        testTypes.put(new Integer(11),
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", MEZZANINE_CARD_KEY));
        return testTypes;
    }
}
