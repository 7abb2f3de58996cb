/*
 * Creates a fresh Gmcr10gl card delegate on each call, and caches descriptors per subType in a
 * static table that is created on first use. A new descriptor is always built with inverted false,
 * and its type key includes the subType. So cards asked for with the same subType share their
 * descriptor but are distinct objects.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

import java.util.Hashtable;

public class CZFWGM6400Gmcr10glCard extends CZFWCardGDelegate
{
	private static Hashtable<String, CZFWGM6400Gmcr10glCardGDescriptor> loadedDescriptors;
	
	private CZFWGM6400Gmcr10glCard(CZFWCardGDescriptor desc)
	{
		super(desc);
	}
	
	public static CZFWGM6400Gmcr10glCard createCardGDelegate(String subType)
	{
		if (loadedDescriptors == null)
		{
			loadedDescriptors = new Hashtable<String, CZFWGM6400Gmcr10glCardGDescriptor>();
		}
		// Hashtable.get throws NullPointerException on a null subType; a missing entry leads to a
		// new descriptor.
		CZFWGM6400Gmcr10glCardGDescriptor descriptor = loadedDescriptors.get(subType);
		if(descriptor == null)
		{
			descriptor = new CZFWGM6400Gmcr10glCardGDescriptor(false, subType);
		}
		CZFWGM6400Gmcr10glCard card = new CZFWGM6400Gmcr10glCard(descriptor);
		loadedDescriptors.put(subType, descriptor);
		
		return card;
	}	
	
    protected String getLabel()
    {
        return "";
    }
}
