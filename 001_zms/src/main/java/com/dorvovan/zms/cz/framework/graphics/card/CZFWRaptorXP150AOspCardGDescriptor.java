/*
 * Supplies the OSP card's type key and holds one descriptor, built once when the class loads,
 * which instance() returns to every caller; there is no inverted variant.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * RaptorXP OSP card descriptor
 */
public class CZFWRaptorXP150AOspCardGDescriptor extends CZFWBaseCardGDescriptor {

    protected String getTypeKey() {
        return TYPE_KEY;
    }
    
    private static final String TYPE_KEY = "RaptorXP_150AOsp";

    public CZFWRaptorXP150AOspCardGDescriptor() {
        super();
    }
    private static CZFWRaptorXP150AOspCardGDescriptor instance = new CZFWRaptorXP150AOspCardGDescriptor();
    static public CZFWRaptorXP150AOspCardGDescriptor instance() {
        return instance;
    }
    
}
