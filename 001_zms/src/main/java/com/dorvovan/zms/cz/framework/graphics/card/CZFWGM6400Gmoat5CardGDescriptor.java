package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400Gmoat5CardGDescriptor extends CZFWCardGDescriptor
{
    private static String TYPE_KEY = "GM6400_Gmoat5";

    public CZFWGM6400Gmoat5CardGDescriptor(String subType)
    {
        super(subType);
    }

    public CZFWGM6400Gmoat5CardGDescriptor(boolean inverted, String subType)
    {
        super(inverted, subType);
    }

    /**
     * Joins the type key and subType with an underscore, so subType "x" gives "GM6400_Gmoat5_x".
     */
    protected String getTypeKey()
    {
        return TYPE_KEY + "_" + subType;
    }

}
