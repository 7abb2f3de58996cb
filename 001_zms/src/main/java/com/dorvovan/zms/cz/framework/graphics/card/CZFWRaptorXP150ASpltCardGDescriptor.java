/*
 * Supplies the splitter card's type key and keeps a single shared descriptor, created at class
 * load and returned unchanged by instance(), with no inverted form.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * RaptorXP ADSL card descriptor
 */
public class CZFWRaptorXP150ASpltCardGDescriptor extends CZFWBaseCardGDescriptor {

    protected String getTypeKey() {
        return TYPE_KEY;
    }
    
    private static final String TYPE_KEY = "RaptorXP_150A_Splt";

    public CZFWRaptorXP150ASpltCardGDescriptor() {
        super();
    }
    private static CZFWRaptorXP150ASpltCardGDescriptor instance = new CZFWRaptorXP150ASpltCardGDescriptor();
    static public CZFWRaptorXP150ASpltCardGDescriptor instance() {
        return instance;
    }
    
}
