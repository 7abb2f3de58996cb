package com.dorvovan.zms.cz.framework.model;

/**
 * CZFWClass constants are used by client code
 * to indicate a "type" of an object.
 */

public class CZFWClass
{
    /**
     * Each constant is a distinct instance and the constructor is private, so these are the only
     * values and can be compared with ==.
     */
    public static final CZFWClass REGION = new CZFWClass();
    public static final CZFWClass SWITCH = new CZFWClass();
    public static final CZFWClass SHELF = new CZFWClass();
    public static final CZFWClass CARD = new CZFWClass();
    public static final CZFWClass POWER_SUPPLY = new CZFWClass();
    public static final CZFWClass FAN = new CZFWClass();
    public static final CZFWClass PORT = new CZFWClass();

    public static final CZFWClass ACCESS_DEVICE = new CZFWClass();


    /**
     * Private so no other instances can be created.
     */
    private CZFWClass() {
    }
}
