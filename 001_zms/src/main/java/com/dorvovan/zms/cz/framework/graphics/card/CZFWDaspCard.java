package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Description: Application specific version of the generic card delegate that uses the
 * descriptor's type to display the card label.
 * 
 */

public class CZFWDaspCard extends CZFWCardGDelegate
{
    /**
     * Constructor.
     */
    public CZFWDaspCard()
    {
        // Every DASP card shares one descriptor, so its images and card types are built only once.
        super(CZFWDaspCardGDescriptor.instance());
    }

    /**
     * Gets the application-specific card label to display in the JTable.
     * 
     * @return The application-specific card label to display in the JTable.
     */
    protected String getLabel()
    {
        // The label comes from the application resource bundle under the "DASP" key.
        return CZRResBundle.getString("properties.application",
                        "DASP");
    }
}
