/*
 * Card logic that adds nothing to the integral-card behavior it inherits.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSZEdgeCardBL extends CSIntegralCardBL {

}
