/*
 * Supplies the type key for the ISP card with WireCenter and keeps one descriptor, built once at
 * class load, which instance() returns each time; there is no inverted form.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * RaptorXP_ISP card with WireCenter
 */
public class CZFWRaptorXP170IspWcCardGDescriptor extends CZFWBaseCardGDescriptor {

    protected String getTypeKey() {
        return TYPE_KEY;
    }
    
    private static final String TYPE_KEY = "RaptorXP_170IspWc";

    public CZFWRaptorXP170IspWcCardGDescriptor() {
        super();
    }
    private static CZFWRaptorXP170IspWcCardGDescriptor instance = new CZFWRaptorXP170IspWcCardGDescriptor();
    static public CZFWRaptorXP170IspWcCardGDescriptor instance() {
        return instance;
    }
    
}
