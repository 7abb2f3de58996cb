/*
 * Supplies the base test types, self-test, card EEPROM and FrBus, under keys 1, 3 and 4. The ADSL,
 * DSL, DS3, InfoServ, OC3 and VASP boxes call getItems and extend the result.
 */
package com.dorvovan.zms.cz.service.diags.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Combo box containing test types.  Which items will depend on the card.
 *
 */
public class CZSDTestTypeComboBox extends CZFWComboBox {

    private static final String SELF_TEST_KEY = "Self_Test";
    private static final String BACK_PLANE_KEY = "Back_Plane";
    private static final String CARD_EEPROM_KEY = "Card_EEProm";
    private static final String FR_BUS_KEY = "FrBus";
    
    public CZSDTestTypeComboBox() {
        super(getItems(), true);
    }
    
    /**
     * Builds a new HashMap on every call, so each caller can add or remove entries without
     * affecting another; the integer keys are the test codes the other boxes reuse.
     */
    protected static Map getItems() {
        Map testTypes = new HashMap();
        
        testTypes.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", SELF_TEST_KEY));
        testTypes.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", CARD_EEPROM_KEY));
        testTypes.put(new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", FR_BUS_KEY));
        
        return testTypes;
    }
}
