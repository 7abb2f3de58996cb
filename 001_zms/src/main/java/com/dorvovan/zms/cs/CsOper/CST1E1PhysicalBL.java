package com.dorvovan.zms.cs.CsOper;

/**
 * This is the business logic class for CTC data object CST1E1Physical
 * 
 */

public class CST1E1PhysicalBL extends CSDS1PhysicalBL{
	
}
