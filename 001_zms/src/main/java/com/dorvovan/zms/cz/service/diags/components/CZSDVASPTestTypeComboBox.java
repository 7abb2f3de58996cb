/*
 * Builds the VASP test-type choices as the base self-test, card EEPROM and FrBus entries plus a
 * mezzanine card entry, giving keys 1, 3, 4 and 11.
 */
package com.dorvovan.zms.cz.service.diags.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Map;

public class CZSDVASPTestTypeComboBox extends CZFWComboBox {
    
    private static final String MEZZANINE_CARD_KEY = "Mezzanine_Card";
    
    public CZSDVASPTestTypeComboBox() {
        super(getItems(), true);
    }

    protected static Map getItems() {
        Map testTypes = CZSDTestTypeComboBox.getItems();
        testTypes.put(new Integer(11),
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", MEZZANINE_CARD_KEY));
        return testTypes;
    }
}
