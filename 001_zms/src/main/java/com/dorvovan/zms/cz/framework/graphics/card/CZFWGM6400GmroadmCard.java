/*
 * Builds card delegates with an empty label for one card kind keyed by a sub type; a static
 * Hashtable maps each sub type to one non-inverted descriptor, made on first request and reused by
 * later cards.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

import java.util.Hashtable;

public class CZFWGM6400GmroadmCard extends CZFWCardGDelegate
{
    private static Hashtable loadedDescriptors;

    private CZFWGM6400GmroadmCard(CZFWCardGDescriptor desc)
    {
        super(desc);
    }

    // Descriptors are cached per sub type and shared between cards.
    public static CZFWGM6400GmroadmCard createCardGDelegate(String subType)
    {
        if (loadedDescriptors == null){
            loadedDescriptors = new Hashtable();
        }
        // A null sub type throws here, because Hashtable accepts no null keys.
        CZFWGM6400GmroadmCardGDescriptor descriptor =
                (CZFWGM6400GmroadmCardGDescriptor) loadedDescriptors.get(subType);
        if (descriptor == null) {
            descriptor = new CZFWGM6400GmroadmCardGDescriptor(false, subType);
        }
        CZFWGM6400GmroadmCard card = new CZFWGM6400GmroadmCard(descriptor);
        loadedDescriptors.put(subType, descriptor);
        return card;
    }


    protected String getLabel()
    {
        return "";
    }
}
