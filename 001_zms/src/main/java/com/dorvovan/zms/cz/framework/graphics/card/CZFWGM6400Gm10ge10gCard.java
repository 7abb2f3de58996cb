/*
 * Makes a new Gm10ge10g card delegate on every call, but shares one descriptor per subType string
 * through a static table that is created on first use. A descriptor made here is always built with
 * inverted false, and its type key carries the subType as a suffix. Cards for the same subType
 * therefore differ as objects but point to the same descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

import java.util.Hashtable;

public class CZFWGM6400Gm10ge10gCard extends CZFWCardGDelegate
{
	private static Hashtable<String, CZFWGM6400Gm10ge10gCardGDescriptor> loadedDescriptors;
	
	private CZFWGM6400Gm10ge10gCard(CZFWCardGDescriptor desc)
	{
		super(desc);
	}
	
	public static CZFWGM6400Gm10ge10gCard createCardGDelegate(String subType)
	{
		if (loadedDescriptors == null)
		{
			loadedDescriptors = new Hashtable<String, CZFWGM6400Gm10ge10gCardGDescriptor>();
		}
		// Hashtable rejects null keys, so a null subType throws NullPointerException here. An
		// unknown subType falls through to a fresh descriptor.
		CZFWGM6400Gm10ge10gCardGDescriptor descriptor = loadedDescriptors.get(subType);
		if(descriptor == null)
		{
			descriptor = new CZFWGM6400Gm10ge10gCardGDescriptor(false, subType);
		}
		CZFWGM6400Gm10ge10gCard card = new CZFWGM6400Gm10ge10gCard(descriptor);
		// Stores the descriptor again even when it came from the table; this overwrites the entry
		// with the same object.
		loadedDescriptors.put(subType, descriptor);
		
		return card;
	}	
	
    protected String getLabel()
    {
        return "";
    }
}
