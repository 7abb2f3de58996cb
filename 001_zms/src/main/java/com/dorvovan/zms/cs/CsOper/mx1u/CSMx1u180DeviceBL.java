/*
 * Declares the fixed dotted object identifier for this mx1u device class and inherits everything
 * else from the common base.
 */
package com.dorvovan.zms.cs.CsOper.mx1u;

public class CSMx1u180DeviceBL extends CSMx1uCommonDeviceBL {

    protected String getSysObjectID() {

        return ".1.3.6.1.4.1.5504.1.7.4.2.1";

    }

}
