/*
 * Gives each GM6400_Gmer subtype its own descriptor key, built from the shared type prefix and the
 * subtype name.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400GmerCardGDescriptor extends CZFWCardGDescriptor
{
    private static String TYPE_KEY = "GM6400_Gmer";

    public CZFWGM6400GmerCardGDescriptor(String subType)
    {
        super(subType);
    }

    public CZFWGM6400GmerCardGDescriptor(boolean inverted, String subType)
    {
        super(inverted, subType);
    }

    /**
     * Joins prefix and subtype with an underscore: subType "X" gives "GM6400_Gmer_X", and a null
     * subType gives "GM6400_Gmer_null".
     */
    protected String getTypeKey()
    {
        return TYPE_KEY + "_" + subType;
    }

}
