/*
 * Keeps the MxK_XDSL_48_BCOM_AM_900_SPLT descriptor pair, built once at class initialization and
 * handed out by instance(boolean).
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxXdsl48PortBcomAM900SpltCardGDescriptor extends CZFWCardGDescriptor {
    private static final String TYPE_KEY = "MxK_XDSL_48_BCOM_AM_900_SPLT";

    public CZFWMxXdsl48PortBcomAM900SpltCardGDescriptor() {}

    public CZFWMxXdsl48PortBcomAM900SpltCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    /**
     * instance(false) returns the plain object and instance(true) returns the inverted one; the
     * public constructors can still make unshared descriptors, which this method never returns.
     */
    public static CZFWMxXdsl48PortBcomAM900SpltCardGDescriptor instance(boolean isInverted) {
        if (isInverted)
        {
            return invertedInstance;
        }
        else
        {
            return instance;
        }
    }

    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static CZFWMxXdsl48PortBcomAM900SpltCardGDescriptor instance = new CZFWMxXdsl48PortBcomAM900SpltCardGDescriptor();
    private static CZFWMxXdsl48PortBcomAM900SpltCardGDescriptor invertedInstance = new CZFWMxXdsl48PortBcomAM900SpltCardGDescriptor(true);
}
