package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Defines the type and image associated with a {@link CZFWMalcOc3UplinkCard} card.
 */
public class CZFWMalcOc3UplinkCardGDescriptor extends CZFWCardGDescriptor {
    /**
     * Returns an instance of this class.
     *
     * @return instance of this class with descriptors set accordingly
     */
    public static CZFWMalcOc3UplinkCardGDescriptor instance() {
        // There is only one instance, built with the default constructor, so there is no inverted
        // variant.
        return instance;
    }

    /**
     * Returns the device type associated with a {@link CZFWMalcOc3UplinkCard} card.
     *
     * @return device type associated with a {@link CZFWMalcOc3UplinkCard} card
     */
    protected String getTypeKey() {
        // The key is case sensitive and must match the resource bundle entry exactly.
        return TYPE_KEY;
    }

    // Class variables
    private static final String TYPE_KEY = "MALC_OC3_Uplink";
    
    /**
     * This instance is created once, at class initialization, so instance() never returns null.
     */
    private static CZFWMalcOc3UplinkCardGDescriptor instance = new CZFWMalcOc3UplinkCardGDescriptor();
}
