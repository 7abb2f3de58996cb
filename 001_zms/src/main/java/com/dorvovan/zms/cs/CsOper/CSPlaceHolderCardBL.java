/*
 * Adds no behavior of its own; card handling comes from CSCardBL.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSPlaceHolderCardBL extends CSCardBL {

}
