/*
 * Port descriptor for the "DSL" type key, used as a singleton by CZFWDslPort.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWDslPortGDescriptor extends CZFWPortGDescriptor {
    private static final String TYPE_KEY = "DSL";

    public static CZFWDslPortGDescriptor instance() {
        return instance;
    }

    protected String getTypeKey() {
        return TYPE_KEY;
    }

    /**
     * Created once at class load; instance() always hands back this object.
     */
    private static CZFWDslPortGDescriptor instance = new CZFWDslPortGDescriptor();
}
