/*
 * Supplies the MxK_XDSL_48_BCOM_AM_600_SPLT descriptor as a plain and an inverted object, both
 * created when the class initializes.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxXdsl48PortBcomAM600SpltCardGDescriptor extends CZFWCardGDescriptor {
    private static final String TYPE_KEY = "MxK_XDSL_48_BCOM_AM_600_SPLT";

    public CZFWMxXdsl48PortBcomAM600SpltCardGDescriptor() {}

    public CZFWMxXdsl48PortBcomAM600SpltCardGDescriptor(boolean isInverted) {
        super(isInverted);
    }

    public static CZFWMxXdsl48PortBcomAM600SpltCardGDescriptor instance(boolean isInverted) {
        if (isInverted)
        {
            return invertedInstance;
        }
        else
        {
            return instance;
        }
    }

    /**
     * Unlike most keys here, this one starts with the mixed-case MxK_ prefix; it is returned
     * exactly as written, so renaming it changes the key the base descriptor receives.
     */
    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static CZFWMxXdsl48PortBcomAM600SpltCardGDescriptor instance = new CZFWMxXdsl48PortBcomAM600SpltCardGDescriptor();
    private static CZFWMxXdsl48PortBcomAM600SpltCardGDescriptor invertedInstance = new CZFWMxXdsl48PortBcomAM600SpltCardGDescriptor(true);
}
