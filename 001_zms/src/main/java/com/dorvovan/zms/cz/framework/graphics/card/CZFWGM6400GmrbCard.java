package com.dorvovan.zms.cz.framework.graphics.card;

import java.util.Hashtable;

/**
 * Card delegate for GM6400_Gmrb
 *  
 */
public class CZFWGM6400GmrbCard extends CZFWCardGDelegate
{
    private static Hashtable loadedDescriptors;

    private CZFWGM6400GmrbCard(CZFWCardGDescriptor desc)
    {
        super(desc);
    }

    /**
     * Creates a CZFWGM6400GmrbCard with the selected subType.
     * 
     * @param subType
     *        The selected subType.
     * @return The CZFWGM6400GmrbCard to draw the given subType.
     */
    public static CZFWGM6400GmrbCard createCardGDelegate(String subType)
    {
        // The table is built lazily on first call and shared by every delegate of this class;
        // descriptors are never removed.
        if (loadedDescriptors == null)
        {
            loadedDescriptors = new Hashtable<String, CZFWGM6400GmrbCardGDescriptor>();
        }
        CZFWGM6400GmrbCardGDescriptor desc = (CZFWGM6400GmrbCardGDescriptor) loadedDescriptors.get(subType);
        // A subType seen before reuses its cached descriptor, so each subType gets one descriptor
        // while every call returns a new card.
        if (desc == null)
        {
            // New descriptors here are always non-inverted.
            desc = new CZFWGM6400GmrbCardGDescriptor(false, subType);
        }
        CZFWGM6400GmrbCard returnCard = new CZFWGM6400GmrbCard(desc);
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
