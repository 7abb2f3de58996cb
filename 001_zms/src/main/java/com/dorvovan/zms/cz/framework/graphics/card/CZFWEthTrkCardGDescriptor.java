package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Description: Defines the attributes unique to a card. This information is determined by
 * reading information from a description file.
 */

public class CZFWEthTrkCardGDescriptor extends CZFWCardGDescriptor
{
    private static final String TYPE_KEY = "Ethernet_Trunking";

    /**
     * Returns the single shared instance of this descriptor.
     */
    public static CZFWEthTrkCardGDescriptor instance()
    {
        // The instance is built when the class loads, so every Ethernet trunking card shares one
        // descriptor.
        return instance;
    }

    /**
     * @see CZFWCardGDescriptor#getTypeKey
     */
    protected String getTypeKey()
    {
        // This key prefixes the card-type string and selects the Ethernet trunking entries.
        return TYPE_KEY;
    }

    /**
     * Single class instance so the same graphic can be shared by every card of this type.
     */
    private static CZFWEthTrkCardGDescriptor instance = new CZFWEthTrkCardGDescriptor();

}
