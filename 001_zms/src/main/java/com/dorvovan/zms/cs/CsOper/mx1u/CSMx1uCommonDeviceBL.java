/*
 * Shared parent that each mx1u device class here extends; it adds a package-private deviceSubType
 * string to CSMALCDeviceBL.
 */
package com.dorvovan.zms.cs.CsOper.mx1u;

import com.dorvovan.zms.cs.CsOper.CSMALCDeviceBL;

public class CSMx1uCommonDeviceBL extends CSMALCDeviceBL {

    String                 deviceSubType;

}
