/*
 * Declares the fixed dotted object identifier for this device class and inherits everything else
 * from the common mx1u base.
 */
package com.dorvovan.zms.cs.CsOper.mx1u;

public class CSMx1uP280DeviceBL extends CSMx1uCommonDeviceBL {

    protected String getSysObjectID() {

        return ".1.3.6.1.4.1.5504.1.7.5.2.2";

    }

}
