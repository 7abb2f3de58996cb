package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Holds a plain and an inverted descriptor of one card kind, both made at class initialisation;
 * instance picks one by its flag and getTypeKey returns the fixed key.
 */
public class CZFWGM6400ScfCardGDescriptor extends CZFWCardGDescriptor {

    public CZFWGM6400ScfCardGDescriptor()
    {
        super();
    }

    public CZFWGM6400ScfCardGDescriptor(boolean inverted)
    {
        super(inverted);
    }

    public static CZFWGM6400ScfCardGDescriptor instance(boolean inverted)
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

    private static final String TYPE_KEY = "GM6400_Scf";
    /**
     * Both instances exist before any outside call to instance can run, so it never returns null.
     */
    private static CZFWGM6400ScfCardGDescriptor instance =
        new CZFWGM6400ScfCardGDescriptor();
    private static CZFWGM6400ScfCardGDescriptor invertedInstance =
        new CZFWGM6400ScfCardGDescriptor(true);
}
