/*
 * Empty subclass: E1 ATM physicals run the CSDS1ATMPhysicalBL logic unchanged.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSE1ATMPhysicalBL extends CSDS1ATMPhysicalBL
{
}
