/*
 * Port graphics delegate that hands the shared T1E1_Raptor100 descriptor singleton to its parent
 * constructor.
 */
package com.dorvovan.zms.cz.framework.graphics.port;

public class CZFWT1E1Raptor100Port extends CZFWPortGDelegate {

    /* Constructors */
    public CZFWT1E1Raptor100Port() {
    	super (CZFWT1E1Raptor100PortGDescriptor.instance());
    }
}
