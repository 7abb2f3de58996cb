/*
 * Port descriptor for the "OC3" type key, used as a singleton by CZFWOc3Port.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWOc3PortGDescriptor extends CZFWPortGDescriptor {
    private static final String TYPE_KEY = "OC3";

    public static CZFWOc3PortGDescriptor instance() {
        return instance;
    }

    protected String getTypeKey() {
        return TYPE_KEY;
    }

    /**
     * Created once at class load; instance() always hands back this object.
     */
    private static CZFWOc3PortGDescriptor instance = new CZFWOc3PortGDescriptor();
}
