package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Holds a plain and an inverted descriptor of one card kind, both made at class initialisation;
 * instance picks one by its flag and getTypeKey returns the fixed key.
 */
public class CZFWGM6400GmtrCardGDescriptor extends CZFWCardGDescriptor {

    public CZFWGM6400GmtrCardGDescriptor()
    {
        super();
    }

    public CZFWGM6400GmtrCardGDescriptor(boolean inverted)
    {
        super(inverted);
    }

    public static CZFWGM6400GmtrCardGDescriptor instance(boolean inverted)
    {
        if (inverted)
            return invertedInstance;
        else
            return instance;
    }

    protected String getTypeKey()
    {
        return TYPE_KEY;
    }

    private static final String TYPE_KEY = "GM6400_Gmtr";
    /**
     * Both instances exist before any outside call to instance can run, so it never hands out
     * null.
     */
    private static CZFWGM6400GmtrCardGDescriptor instance =
        new CZFWGM6400GmtrCardGDescriptor();
    private static CZFWGM6400GmtrCardGDescriptor invertedInstance =
        new CZFWGM6400GmtrCardGDescriptor(true);
}
