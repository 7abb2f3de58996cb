/*
 * Profile logic that relies wholly on the inherited CSBLOper behavior.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSSdslConfigProfileBL extends CSBLOper {

}
