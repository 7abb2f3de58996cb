package com.dorvovan.zms.cs.CsOper;

/**
 * Business logic for Root type.
 */
public class CSRootBL extends CSBLOper 
{

}
