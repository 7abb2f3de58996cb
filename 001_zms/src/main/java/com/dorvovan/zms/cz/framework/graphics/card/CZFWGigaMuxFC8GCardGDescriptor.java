package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Shares one plain and one inverted descriptor of a single card kind, made at class
 * initialisation; instance returns the inverted one for true and the no-arg one for false.
 */
public class CZFWGigaMuxFC8GCardGDescriptor extends CZFWCardGDescriptor {

    public CZFWGigaMuxFC8GCardGDescriptor()
    {
        super();
    }

    public CZFWGigaMuxFC8GCardGDescriptor(boolean inverted)
    {
        super(inverted);
    }

    public static CZFWGigaMuxFC8GCardGDescriptor instance(boolean inverted)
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

    private static final String TYPE_KEY = "GigaMux_FC8G";
    /**
     * Class initialisation creates both before any outside call to instance, so callers never get
     * null.
     */
    private static CZFWGigaMuxFC8GCardGDescriptor instance =
        new CZFWGigaMuxFC8GCardGDescriptor();
    private static CZFWGigaMuxFC8GCardGDescriptor invertedInstance =
        new CZFWGigaMuxFC8GCardGDescriptor(true);
}
