package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Shares one plain and one inverted descriptor of a single card kind, made at class
 * initialisation; instance returns the inverted one for true and the no-arg one for false.
 */
public class CZFWGigaMuxBD4CardGDescriptor extends CZFWCardGDescriptor {

    public CZFWGigaMuxBD4CardGDescriptor()
    {
        super();
    }

    public CZFWGigaMuxBD4CardGDescriptor(boolean inverted)
    {
        super(inverted);
    }

    public static CZFWGigaMuxBD4CardGDescriptor instance(boolean inverted)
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

    private static final String TYPE_KEY = "GigaMux_BD4";
    /**
     * Class initialisation creates both before any outside call to instance, so callers never get
     * null.
     */
    private static CZFWGigaMuxBD4CardGDescriptor instance =
        new CZFWGigaMuxBD4CardGDescriptor();
    private static CZFWGigaMuxBD4CardGDescriptor invertedInstance =
        new CZFWGigaMuxBD4CardGDescriptor(true);
}
