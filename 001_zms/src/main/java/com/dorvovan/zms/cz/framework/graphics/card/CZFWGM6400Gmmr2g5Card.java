package com.dorvovan.zms.cz.framework.graphics.card;

import java.util.Hashtable;

/**
 * Card delegate for GM6400_Gmmr2g5
 *  
 */
public class CZFWGM6400Gmmr2g5Card extends CZFWCardGDelegate
{
    private static Hashtable loadedDescriptors;

    private CZFWGM6400Gmmr2g5Card(CZFWCardGDescriptor desc)
    {
        super(desc);
    }

    /**
     * Creates a CZFWGM6400Gmmr2g5Card with the selected subType.
     * 
     * @param subType
     *        The selected subType.
     * @return The CZFWGM6400Gmmr2g5Card to draw the given subType.
     */
    public static CZFWGM6400Gmmr2g5Card createCardGDelegate(String subType)
    {
        // The table is built lazily on first call and shared by every delegate of this class;
        // descriptors are never removed.
        if (loadedDescriptors == null)
        {
            loadedDescriptors = new Hashtable<String, CZFWGM6400Gmmr2g5CardGDescriptor>();
        }
        CZFWGM6400Gmmr2g5CardGDescriptor desc = (CZFWGM6400Gmmr2g5CardGDescriptor) loadedDescriptors.get(subType);
        // A subType seen before reuses its cached descriptor, so each subType gets one descriptor
        // while every call returns a new card.
        if (desc == null)
        {
            // New descriptors here are always non-inverted.
            desc = new CZFWGM6400Gmmr2g5CardGDescriptor(false, subType);
        }
        CZFWGM6400Gmmr2g5Card returnCard = new CZFWGM6400Gmmr2g5Card(desc);
        loadedDescriptors.put(subType, desc);
        return returnCard;
    }

    /**
     * Returns an empty label.
     */
    protected String getLabel()
    {
        return "";
    }

}
