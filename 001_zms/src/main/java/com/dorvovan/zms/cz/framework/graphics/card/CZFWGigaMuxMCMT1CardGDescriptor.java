package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Shares one plain and one inverted descriptor of a single card kind, made when the class
 * initialises; instance returns the inverted one for true and the no-arg one for false.
 */
public class CZFWGigaMuxMCMT1CardGDescriptor extends CZFWCardGDescriptor {

    public CZFWGigaMuxMCMT1CardGDescriptor()
    {
        super();
    }

    public CZFWGigaMuxMCMT1CardGDescriptor(boolean inverted)
    {
        super(inverted);
    }

    public static CZFWGigaMuxMCMT1CardGDescriptor instance(boolean inverted)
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

    private static final String TYPE_KEY = "GigaMux_MCMT1";
    /**
     * Class initialisation creates both before any outside call to instance, so callers never get
     * null.
     */
    private static CZFWGigaMuxMCMT1CardGDescriptor instance =
        new CZFWGigaMuxMCMT1CardGDescriptor();
    private static CZFWGigaMuxMCMT1CardGDescriptor invertedInstance =
        new CZFWGigaMuxMCMT1CardGDescriptor(true);
}
