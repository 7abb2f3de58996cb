/*
 * Supplies the type key for the LAN Plus ISP card and holds one descriptor, built when the class
 * loads, that instance() hands to every caller; no inverted variant exists.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * RaptorXP_ISP Lan Plus card
 */
public class CZFWRaptorXP170IspLpCardGDescriptor extends CZFWBaseCardGDescriptor {

    protected String getTypeKey() {
        return TYPE_KEY;
    }
    
    private static final String TYPE_KEY = "RaptorXP_170IspLp";

    public CZFWRaptorXP170IspLpCardGDescriptor() {
        super();
    }
    private static CZFWRaptorXP170IspLpCardGDescriptor instance = new CZFWRaptorXP170IspLpCardGDescriptor();
    static public CZFWRaptorXP170IspLpCardGDescriptor instance() {
        return instance;
    }
}
