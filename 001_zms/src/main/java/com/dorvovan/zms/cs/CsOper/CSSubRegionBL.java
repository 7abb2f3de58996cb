package com.dorvovan.zms.cs.CsOper;

/**
 * CSSubRegionBL is the business logic layer class for subscriber regions.
 *
 */
public class CSSubRegionBL extends CSRegionBL{}
