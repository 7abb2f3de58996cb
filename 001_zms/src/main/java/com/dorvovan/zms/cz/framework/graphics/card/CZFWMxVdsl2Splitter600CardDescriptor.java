/*
 * Provides the MX_SPLITTER_600_VDSL2 descriptor as two shared objects; its private constructors
 * restrict creation to the pair built below.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMxVdsl2Splitter600CardDescriptor extends CZFWCardGDescriptor {
    private static final String TYPE_KEY = "MX_SPLITTER_600_VDSL2";

    private CZFWMxVdsl2Splitter600CardDescriptor() {}

    private CZFWMxVdsl2Splitter600CardDescriptor(boolean isInverted) {
        super(isInverted);
    }

    /**
     * Selection is a plain branch on the flag with no lazy creation, and JVM class initialization
     * already makes both objects visible to every thread.
     */
    public static CZFWMxVdsl2Splitter600CardDescriptor instance(boolean isInverted) {
        if (isInverted)
        {
            return invertedInstance;
        }
        else
        {
            return instance;
        }
    }

    protected String getTypeKey() {
        return TYPE_KEY;
    }

    private static CZFWMxVdsl2Splitter600CardDescriptor instance = new CZFWMxVdsl2Splitter600CardDescriptor();
    private static CZFWMxVdsl2Splitter600CardDescriptor invertedInstance = new CZFWMxVdsl2Splitter600CardDescriptor(true);
}
