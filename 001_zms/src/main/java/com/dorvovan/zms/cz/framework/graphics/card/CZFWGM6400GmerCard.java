package com.dorvovan.zms.cz.framework.graphics.card;

import java.util.Hashtable;

/**
 * Card delegate for GM6400_Gmer
 *  
 */
public class CZFWGM6400GmerCard extends CZFWCardGDelegate
{
    private static Hashtable loadedDescriptors;

    private CZFWGM6400GmerCard(CZFWCardGDescriptor desc)
    {
        super(desc);
    }

    /**
     * Creates a CZFWGM6400GmerCard with the selected subType.
     * 
     * @param subType
     *        The selected subType.
     * @return The CZFWGM6400GmerCard to draw the given subType.
     */
    public static CZFWGM6400GmerCard createCardGDelegate(String subType)
    {
        // The table is built lazily on first call and shared by every delegate of this class;
        // descriptors are never removed.
        if (loadedDescriptors == null)
        {
            loadedDescriptors = new Hashtable<String, CZFWGM6400GmerCardGDescriptor>();
        }
        CZFWGM6400GmerCardGDescriptor desc = (CZFWGM6400GmerCardGDescriptor) loadedDescriptors.get(subType);
        // A subType seen before reuses its cached descriptor, so each subType gets one descriptor
        // while every call returns a new card.
        if (desc == null)
        {
            // New descriptors here are always non-inverted.
            desc = new CZFWGM6400GmerCardGDescriptor(false, subType);
        }
        CZFWGM6400GmerCard returnCard = new CZFWGM6400GmerCard(desc);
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
