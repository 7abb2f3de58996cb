/*
 * Builds the ADSL test-type choices by taking the base self-test, card EEPROM and FrBus entries
 * from CZSDTestTypeComboBox and adding IO card and mezzanine card entries, then handing the map to
 * the CZFWComboBox constructor.
 */
package com.dorvovan.zms.cz.service.diags.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Map;

public class CZSDADSLTestTypeComboBox extends CZFWComboBox {
  
    private static final String IO_CARD_KEY = "IO_Card";
    private static final String MEZZANINE_CARD_KEY = "Mezzanine_Card";
    
    public CZSDADSLTestTypeComboBox(String cardType) {
        super(getItems(cardType), true);
    }
    
    protected static Map getItems(String cardType) {
        //Add the items specific to adsl.
        Map testTypes = CZSDTestTypeComboBox.getItems();
        
        // The result holds five keys: base 1, 3 and 4 plus 10 and 11. These puts change only this
        // call's map, since the base getItems makes a new HashMap each time.
        testTypes.put(new Integer(10),
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", IO_CARD_KEY));
        testTypes.put(new Integer(11),
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", MEZZANINE_CARD_KEY));
        return testTypes;
    }
}
