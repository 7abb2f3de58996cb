package com.dorvovan.zms.cs.CsOper;

/**
 * Adds no behaviour of its own; all handling comes from CSAtmCktBL.
 */
public class CSMgmtAtmCktBL extends CSAtmCktBL {

}
