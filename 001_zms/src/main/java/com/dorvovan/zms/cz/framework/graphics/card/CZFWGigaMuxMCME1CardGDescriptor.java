package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Keeps two shared descriptors for one fixed card kind, made when the class initialises;
 * instance(true) returns the inverted one and instance(false) the one from the no-arg constructor.
 */
public class CZFWGigaMuxMCME1CardGDescriptor extends CZFWCardGDescriptor {

    public CZFWGigaMuxMCME1CardGDescriptor()
    {
        super();
    }

    public CZFWGigaMuxMCME1CardGDescriptor(boolean inverted)
    {
        super(inverted);
    }

    public static CZFWGigaMuxMCME1CardGDescriptor instance(boolean inverted)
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

    private static final String TYPE_KEY = "GigaMux_MCME1";
    /**
     * Class initialisation builds both before any outside call to instance runs, so callers never
     * get null.
     */
    private static CZFWGigaMuxMCME1CardGDescriptor instance =
        new CZFWGigaMuxMCME1CardGDescriptor();
    private static CZFWGigaMuxMCME1CardGDescriptor invertedInstance =
        new CZFWGigaMuxMCME1CardGDescriptor(true);
}
