package com.dorvovan.zms.cs.CsOper;

/**
 * Business logic for the CPE manager global node.
 * Its BL is empty.   
 */
public class CSCpeMgrGlobalBL extends CSBLOper
{

}
