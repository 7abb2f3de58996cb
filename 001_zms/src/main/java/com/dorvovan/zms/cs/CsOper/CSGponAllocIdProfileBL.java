/*
 * Declares a business-logic class that adds nothing to what it inherits from CSBLOper.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSGponAllocIdProfileBL extends CSBLOper
{
}
