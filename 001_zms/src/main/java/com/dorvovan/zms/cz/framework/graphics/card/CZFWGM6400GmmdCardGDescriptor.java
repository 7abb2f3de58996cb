/*
 * Gives each GM6400_Gmmd subtype its own descriptor key, built from the shared type prefix and the
 * subtype name.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400GmmdCardGDescriptor extends CZFWCardGDescriptor
{
    private static String TYPE_KEY = "GM6400_Gmmd";

    public CZFWGM6400GmmdCardGDescriptor(String subType)
    {
        super(subType);
    }

    public CZFWGM6400GmmdCardGDescriptor(boolean inverted, String subType)
    {
        super(inverted, subType);
    }

    /**
     * Joins prefix and subtype with an underscore: subType "X" gives "GM6400_Gmmd_X", and a null
     * subType gives "GM6400_Gmmd_null".
     */
    protected String getTypeKey()
    {
        return TYPE_KEY + "_" + subType;
    }

}
