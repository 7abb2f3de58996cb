package com.dorvovan.zms.cs.CsOper;

/**
 * Business logic for the AtmCktPathMap entity.
 */
public class CSAtmCktPathMapBL extends CSBLOper {
    /**
     * Constructor.
     */
    public CSAtmCktPathMapBL() {
    }
}
