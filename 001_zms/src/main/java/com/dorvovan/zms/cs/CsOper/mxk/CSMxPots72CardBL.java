/*
 * Adds nothing to CSCardBL, so this card type inherits all of its behavior unchanged.
 */
package com.dorvovan.zms.cs.CsOper.mxk;

import com.dorvovan.zms.cs.CsOper.CSCardBL;

public class CSMxPots72CardBL extends CSCardBL {

}
