package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Description: Application specific version of the generic card delegate that uses the
 * descriptor's type to display the card label.
 * 
 */

public class CZFWEthTrkCard extends CZFWCardGDelegate
{
    /**
     * Constructor.
     */
    public CZFWEthTrkCard()
    {
        super(CZFWEthTrkCardGDescriptor.instance());
    }

    /**
     * Gets the application-specific card label to display in the JTable.
     * 
     * @return The application-specific card label to display in the JTable.
     */
    protected String getLabel()
    {
        // The label comes from the application resource bundle under the "Ethernet_Trunking" key.
        return CZRResBundle.getString("properties.application",
                        "Ethernet_Trunking");
    }
}
