package com.dorvovan.zms.cs.CsOper;

/**
 * All behaviour inherited from CSBLOper.
 */
public class CSMcastControlListBL extends CSBLOper {

}
