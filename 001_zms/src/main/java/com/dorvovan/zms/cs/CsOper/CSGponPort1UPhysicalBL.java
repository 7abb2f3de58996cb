/*
 * Declares a subclass that adds nothing and inherits all of its behavior from CSPhysicalBL
 * unchanged.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSGponPort1UPhysicalBL extends CSPhysicalBL
{
	
}
