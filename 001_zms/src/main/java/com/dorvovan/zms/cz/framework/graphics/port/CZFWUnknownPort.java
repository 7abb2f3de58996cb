/*
 * Port graphics delegate backed by the shared Unknown descriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWUnknownPort extends CZFWPortGDelegate {

    /* Constructors */
    public CZFWUnknownPort() {
    	super(CZFWUnknownPortGDescriptor.instance());
    }
}
