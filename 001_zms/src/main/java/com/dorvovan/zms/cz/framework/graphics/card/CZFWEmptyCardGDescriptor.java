package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.framework.graphics.base.CZFWTgoImageParameters;

import ilog.tgo.model.IltCard;

/**
 * Description: Defines the attributes unique to a card. This information is determined by
 * reading information from a description file.
 */
public class CZFWEmptyCardGDescriptor extends CZFWCardGDescriptor
{
    private static final String TYPE_KEY = "Empty";

    /**
     * Returns the single shared instance of this descriptor.
     */
    public static CZFWEmptyCardGDescriptor instance()
    {
        return instance;
    }

    /**
     * An EMPTY card does not require a card image.
     */
    protected CZFWTgoImageParameters createFrontPanelTgoImageParameters()
    {
        // Returning null means a face marked as present has no image parameters.
        return null;
    }

    /**
     * An EMPTY card does not require a card image.
     */
    protected CZFWTgoImageParameters createBackPanelTgoImageParameters()
    {
        return null;
    }
    
    /**
     * An EMPTY card does not require a card type.
     */
    protected IltCard.Type createCardType(CZFWTgoImageParameters imageParams)
    {
        // Returning null skips image loading and TGO type registration for empty cards. Both panel
        // card types therefore stay null.
        return null;
    }


    /**
     * @see CZFWCardGDescriptor#getTypeKey
     */
    protected String getTypeKey()
    {
        return TYPE_KEY;
    }

    /**
     * Single class instance so the same graphic can be shared by every card of this type.
     */
    private static CZFWEmptyCardGDescriptor instance = new CZFWEmptyCardGDescriptor();

}
