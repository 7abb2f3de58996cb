/*
 * Gives each GM6400_Gmeb subtype its own descriptor key, built from the shared type prefix and the
 * subtype name.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400GmebCardGDescriptor extends CZFWCardGDescriptor
{
    private static String TYPE_KEY = "GM6400_Gmeb";

    public CZFWGM6400GmebCardGDescriptor(String subType)
    {
        super(subType);
    }

    public CZFWGM6400GmebCardGDescriptor(boolean inverted, String subType)
    {
        super(inverted, subType);
    }

    /**
     * Joins prefix and subtype with an underscore: subType "X" gives "GM6400_Gmeb_X", and a null
     * subType gives "GM6400_Gmeb_null".
     */
    protected String getTypeKey()
    {
        return TYPE_KEY + "_" + subType;
    }

}
