/*
 * Descriptor for that card kind whose type key joins a fixed prefix, an underscore and the
 * inherited sub type.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400GmroadmCardGDescriptor extends CZFWCardGDescriptor {
    private static String TYPE_KEY = "GM6400_Gmroadm";

    public CZFWGM6400GmroadmCardGDescriptor(String subType)
    {
        super(subType);
    }

    public CZFWGM6400GmroadmCardGDescriptor(boolean inverted, String subType)
    {
        super(inverted, subType);
    }

    protected String getTypeKey()
    {
        StringBuffer buffer;
        // For sub type "A1" the key is "GM6400_Gmroadm_A1"; a null sub type is appended as the
        // text null.
        buffer = new StringBuffer()
            .append(TYPE_KEY)
            .append("_")
            .append(subType);

        return buffer.toString();
    }
}
