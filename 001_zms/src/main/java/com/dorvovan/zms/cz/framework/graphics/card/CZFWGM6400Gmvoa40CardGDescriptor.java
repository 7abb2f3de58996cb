package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Shares one plain and one inverted descriptor of a single card kind, made when the class
 * initialises; instance returns the inverted one for true and the no-arg one for false.
 */
public class CZFWGM6400Gmvoa40CardGDescriptor extends CZFWCardGDescriptor {

    public CZFWGM6400Gmvoa40CardGDescriptor()
    {
        super();
    }

    public CZFWGM6400Gmvoa40CardGDescriptor(boolean inverted)
    {
        super(inverted);
    }

    public static CZFWGM6400Gmvoa40CardGDescriptor instance(boolean inverted)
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

    private static final String TYPE_KEY = "GM6400_Gmvoa40";
    /**
     * Class initialisation creates both before any outside call to instance, so it never returns
     * null.
     */
    private static CZFWGM6400Gmvoa40CardGDescriptor instance =
        new CZFWGM6400Gmvoa40CardGDescriptor();
    private static CZFWGM6400Gmvoa40CardGDescriptor invertedInstance =
        new CZFWGM6400Gmvoa40CardGDescriptor(true);
}
