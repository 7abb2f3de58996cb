/*
 * Declares the fixed dotted object identifier for this device class and inherits all other
 * behavior from CSMxKDeviceBL.
 */
package com.dorvovan.zms.cs.CsOper.mxk;

public class CSMx19DeviceBL extends CSMxKDeviceBL {

    protected String getSysObjectID() {

        return ".1.3.6.1.4.1.5504.1.7.1";

    }

}
