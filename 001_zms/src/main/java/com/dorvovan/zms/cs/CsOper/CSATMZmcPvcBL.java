/*
 * Declares a subclass of CSBLOper that adds no members, so all its behaviour comes from CSBLOper
 * unchanged.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSATMZmcPvcBL extends CSBLOper {
}
