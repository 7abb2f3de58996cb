/*
 * Singleton LED descriptor keyed "BAN"; the static instance is built once when the class loads,
 * and the base constructor then creates and maps its LED type.
 */
package com.dorvovan.zms.cz.framework.graphics.led;

public class CZFWBanLedGDescriptor extends CZFWLedGDescriptor {

    public static CZFWBanLedGDescriptor instance() {
        return instance;
    }

    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static final String TYPE_KEY = "BAN";
    private static CZFWBanLedGDescriptor instance = new CZFWBanLedGDescriptor();
}
