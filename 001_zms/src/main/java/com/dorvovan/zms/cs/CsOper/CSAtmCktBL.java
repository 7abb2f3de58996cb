package com.dorvovan.zms.cs.CsOper;

/**
 * Business logic for the AtmCkt entity.
 */
public class CSAtmCktBL extends CSBLOper {
    /**
     * Constructor.
     */
    public CSAtmCktBL() {
    }
}
