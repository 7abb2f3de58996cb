/*
 * Builds the OC3 test-type choices from the base map. It always adds IO card and mid-plane
 * entries, and adds a mezzanine entry only for five named OC3 card types.
 */
package com.dorvovan.zms.cz.service.diags.components;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Map;

public class CZSDOc3TestTypeComboBox extends CZFWComboBox {
    
    private static final String IO_CARD_KEY = "IO_Card";
    private static final String MEZZANINE_CARD_KEY = "Mezzanine_Card";
    private static final String MID_PLANE_KEY = "Mid_Plane";
    
    public CZSDOc3TestTypeComboBox(String cardType) {
        super(getItems(cardType), true);
    }

    /**
     * cardType must be non-null, because equals is called on it. Example: "OC3_Card" gets keys 1,
     * 3, 4, 10, 11 and 13, while any unlisted type gets 1, 3, 4, 10 and 13.
     */
    protected static Map getItems(String cardType) {
        // Add the items specific to OC3
        Map testTypes = CZSDTestTypeComboBox.getItems();
        testTypes.put(new Integer(10),
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", IO_CARD_KEY));
        if (cardType.equals("OC3Aal52MultiMode_Card")
                || cardType.equals("OC3Aal52SingleMode_Card") 
                || cardType.equals("OC3_Card")
                || cardType.equals("OC3MultiMode_Card")
                || cardType.equals("OC3Poly_Card")) {
            testTypes.put(new Integer(11),
                    CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", MEZZANINE_CARD_KEY));
        }
        testTypes.put(new Integer(13),
                CZRResBundle.getString("com.dorvovan.zms.cz.service.diags.", "properties.card", MID_PLANE_KEY));
        return testTypes;
    }
}
