/*
 * Descriptor for that card kind whose type key is a fixed prefix, an underscore and the inherited
 * sub type.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400GmvgaCardGDescriptor extends CZFWCardGDescriptor {
    private static String TYPE_KEY = "GM6400_Gmvga";

    public CZFWGM6400GmvgaCardGDescriptor(String subType)
    {
        super(subType);
    }

    public CZFWGM6400GmvgaCardGDescriptor(boolean inverted, String subType)
    {
        super(inverted, subType);
    }

    protected String getTypeKey()
    {
        StringBuffer buffer;
        // Sub type "A1" gives "GM6400_Gmvga_A1"; a null sub type is appended as the text null.
        buffer = new StringBuffer()
            .append(TYPE_KEY)
            .append("_")
            .append(subType);

        return buffer.toString();
    }
}
