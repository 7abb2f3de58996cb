package com.dorvovan.zms.cz.framework.graphics.card;

import java.util.Hashtable;

/**
 * Card delegate for GM6400_Gmmd
 *  
 */
public class CZFWGM6400GmmdCard extends CZFWCardGDelegate
{
    private static Hashtable loadedDescriptors;

    private CZFWGM6400GmmdCard(CZFWCardGDescriptor desc)
    {
        super(desc);
    }

    /**
     * Creates a CZFWGM6400GmmdCard with the selected subType.
     * 
     * @param subType
     *        The selected subType.
     * @return The CZFWGM6400GmmdCard to draw the given subType.
     */
    public static CZFWGM6400GmmdCard createCardGDelegate(String subType)
    {
        // The table is built lazily on first call and shared by every delegate of this class;
        // descriptors are never removed.
        if (loadedDescriptors == null)
        {
            loadedDescriptors = new Hashtable<String, CZFWGM6400GmmdCardGDescriptor>();
        }
        CZFWGM6400GmmdCardGDescriptor desc = (CZFWGM6400GmmdCardGDescriptor) loadedDescriptors.get(subType);
        // A subType seen before reuses its cached descriptor, so each subType gets one descriptor
        // while every call returns a new card.
        if (desc == null)
        {
            // New descriptors here are always non-inverted.
            desc = new CZFWGM6400GmmdCardGDescriptor(false, subType);
        }
        CZFWGM6400GmmdCard returnCard = new CZFWGM6400GmmdCard(desc);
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
