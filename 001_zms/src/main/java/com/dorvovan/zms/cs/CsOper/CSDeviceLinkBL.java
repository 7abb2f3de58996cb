package com.dorvovan.zms.cs.CsOper;

/**
 * Business process for DeviceLink
 */
public class CSDeviceLinkBL extends CSBLOper {

}
