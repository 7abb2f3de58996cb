/*
 * Supplies the ISP card's type key and keeps one shared descriptor created in the static
 * initializer; instance() always returns that same object and has no inverted form.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * RaptorXP_ISP card
 */
public class CZFWRaptorXP150AIspCardGDescriptor extends CZFWBaseCardGDescriptor {

    protected String getTypeKey() {
        return TYPE_KEY;
    }
    
    private static final String TYPE_KEY = "RaptorXP_150AIsp";

    public CZFWRaptorXP150AIspCardGDescriptor() {
        super();
    }
    private static CZFWRaptorXP150AIspCardGDescriptor instance = new CZFWRaptorXP150AIspCardGDescriptor();
    static public CZFWRaptorXP150AIspCardGDescriptor instance() {
        return instance;
    }
    
}
