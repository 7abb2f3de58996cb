package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Description: Defines the attributes unique to a card. This information is determined by
 * reading information from a description file.
 */
public class CZFWDaspCardGDescriptor extends CZFWCardGDescriptor
{
    private static final String TYPE_KEY = "DASP";

    /**
     * Returns the single shared instance of this descriptor.
     */
    public static CZFWDaspCardGDescriptor instance()
    {
        // The instance is created during static initialization, so the description file is read
        // when this class loads.
        return instance;
    }

    /**
     * @see CZFWCardGDescriptor#getTypeKey
     */
    protected String getTypeKey()
    {
        // This key prefixes the card-type string and selects the DASP entries.
        return TYPE_KEY;
    }

    /**
     * Single class instance so the same graphic can be shared by every card of this type.
     */
    private static CZFWDaspCardGDescriptor instance = new CZFWDaspCardGDescriptor();

}
