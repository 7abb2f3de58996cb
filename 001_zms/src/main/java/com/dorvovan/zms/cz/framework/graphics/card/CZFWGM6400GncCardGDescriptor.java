package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Holds a plain and an inverted descriptor of one card kind, both made at class initialisation;
 * instance picks one by its flag and getTypeKey returns the fixed key.
 */
public class CZFWGM6400GncCardGDescriptor extends CZFWCardGDescriptor {

    public CZFWGM6400GncCardGDescriptor()
    {
        super();
    }

    public CZFWGM6400GncCardGDescriptor(boolean inverted)
    {
        super(inverted);
    }

    public static CZFWGM6400GncCardGDescriptor instance(boolean inverted)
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

    private static final String TYPE_KEY = "GM6400_Gnc";
    /**
     * Both instances exist before any outside call to instance can run, so it never returns null.
     */
    private static CZFWGM6400GncCardGDescriptor instance =
        new CZFWGM6400GncCardGDescriptor();
    private static CZFWGM6400GncCardGDescriptor invertedInstance =
        new CZFWGM6400GncCardGDescriptor(true);
}
