/*
 * Supplies the type key for this card and keeps one shared descriptor, with no inverted variant,
 * which instance() returns to every caller.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Raptor 50 * GSHDSL Card
 */
public class CZFWRaptor50GshdslCardGDescriptor extends CZFWBaseCardGDescriptor {

    protected String getTypeKey() {
        return TYPE_KEY;
    }
    
    private static final String TYPE_KEY = "RAPTOR_50_Gshdsl";

    public CZFWRaptor50GshdslCardGDescriptor() {
        super();
    }
    private static CZFWRaptor50GshdslCardGDescriptor instance = new CZFWRaptor50GshdslCardGDescriptor();
    static public CZFWRaptor50GshdslCardGDescriptor instance() {
        return instance;
    }
    
}
