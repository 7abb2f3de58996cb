/*
 * Card logic that adds nothing to its integral card base class.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSS100AE1CardBL extends CSIntegralCardBL {
}
