/*
 * Keeps two GM6400_Gmosc descriptors, one plain and one inverted, built once at class load and
 * returned to every caller of instance.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400GmoscCardGDescriptor extends CZFWCardGDescriptor
{
    private static final String TYPE_KEY = "GM6400_Gmosc";

    private static CZFWGM6400GmoscCardGDescriptor instance = new CZFWGM6400GmoscCardGDescriptor();

    private static CZFWGM6400GmoscCardGDescriptor invertedInstance = new CZFWGM6400GmoscCardGDescriptor(true);

    public CZFWGM6400GmoscCardGDescriptor()
    {

    }

    public CZFWGM6400GmoscCardGDescriptor(boolean inverted)
    {
        super(inverted);
    }

    /**
     * Selects the prebuilt object for the flag, so equal flags always give the identical
     * descriptor.
     */
    public static CZFWGM6400GmoscCardGDescriptor instance(boolean inverted)
    {
        if (inverted)
        {
            return invertedInstance;
        }
        return instance;
    }

    /**
     * There is no subtype suffix, so both instances return "GM6400_Gmosc".
     */
    protected String getTypeKey()
    {
        return TYPE_KEY;
    }

}
