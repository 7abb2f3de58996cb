/*
 * Supplies the type key for the Raptor XP 150A card and holds a single descriptor, built at class
 * load, that instance() returns each time without taking any inverted flag.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * XLS Raptor XP 150A card descriptor for the UI
 */
public class CZFWRaptorXP150ACardGDescriptor extends CZFWBaseCardGDescriptor {

    protected String getTypeKey() {
        return TYPE_KEY;
    }
    
    private static final String TYPE_KEY = "RaptorXP_150A";

    public CZFWRaptorXP150ACardGDescriptor() {
        super();
    }
    private static CZFWRaptorXP150ACardGDescriptor instance = new CZFWRaptorXP150ACardGDescriptor();
    static public CZFWRaptorXP150ACardGDescriptor instance() {
        return instance;
    }
    
}
