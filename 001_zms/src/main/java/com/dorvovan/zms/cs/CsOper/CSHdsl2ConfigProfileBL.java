/*
 * Adds nothing, so every operation uses the inherited CSBLOper behaviour unchanged.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSHdsl2ConfigProfileBL extends CSBLOper {

}
