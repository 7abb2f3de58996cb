package com.dorvovan.zms.cs.CsOper;

/**
 * This is the business logic class for CTC data object CST1ATMPhysical
 * 
 */

public class CST1ATMPhysicalBL extends CSDS1ATMPhysicalBL {
}
