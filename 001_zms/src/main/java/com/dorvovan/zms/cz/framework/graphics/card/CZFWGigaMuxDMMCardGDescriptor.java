package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Keeps two shared descriptors for one fixed card kind, made when the class initialises;
 * instance(true) returns the inverted one and instance(false) the no-arg one.
 */
public class CZFWGigaMuxDMMCardGDescriptor extends CZFWCardGDescriptor {

    public CZFWGigaMuxDMMCardGDescriptor()
    {
        super();
    }

    public CZFWGigaMuxDMMCardGDescriptor(boolean inverted)
    {
        super(inverted);
    }

    public static CZFWGigaMuxDMMCardGDescriptor instance(boolean inverted)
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

    private static final String TYPE_KEY = "GigaMux_DMM";
    /**
     * Class initialisation builds both before any outside call to instance runs, so callers never
     * get null.
     */
    private static CZFWGigaMuxDMMCardGDescriptor instance =
        new CZFWGigaMuxDMMCardGDescriptor();
    private static CZFWGigaMuxDMMCardGDescriptor invertedInstance =
        new CZFWGigaMuxDMMCardGDescriptor(true);
}
