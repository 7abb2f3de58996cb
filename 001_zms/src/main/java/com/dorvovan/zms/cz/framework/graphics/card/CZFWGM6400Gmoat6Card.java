package com.dorvovan.zms.cz.framework.graphics.card;

import java.util.Hashtable;

/**
 * Card delegate for GM6400_Gmoat6
 *  
 */
public class CZFWGM6400Gmoat6Card extends CZFWCardGDelegate
{
    private static Hashtable loadedDescriptors;

    private CZFWGM6400Gmoat6Card(CZFWCardGDescriptor desc)
    {
        super(desc);
    }

    /**
     * Creates a CZFWGM6400Gmoat6Card with the selected subType.
     * 
     * @param subType
     *        The selected subType.
     * @return The CZFWGM6400Gmoat6Card to draw the given subType.
     */
    public static CZFWGM6400Gmoat6Card createCardGDelegate(String subType)
    {
        // The table is built lazily on first call and shared by every delegate of this class;
        // descriptors are never removed.
        if (loadedDescriptors == null)
        {
            loadedDescriptors = new Hashtable<String, CZFWGM6400Gmoat6CardGDescriptor>();
        }
        CZFWGM6400Gmoat6CardGDescriptor desc = (CZFWGM6400Gmoat6CardGDescriptor) loadedDescriptors.get(subType);
        // A subType seen before reuses its cached descriptor, so each subType gets one descriptor
        // while every call returns a new card.
        if (desc == null)
        {
            // New descriptors here are always non-inverted.
            desc = new CZFWGM6400Gmoat6CardGDescriptor(false, subType);
        }
        CZFWGM6400Gmoat6Card returnCard = new CZFWGM6400Gmoat6Card(desc);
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
