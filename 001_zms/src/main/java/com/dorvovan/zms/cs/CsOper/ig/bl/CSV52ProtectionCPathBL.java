/*
 * Adds nothing to CSBLOper; all behaviour for this type is inherited.
 */
package com.dorvovan.zms.cs.CsOper.ig.bl;

import com.dorvovan.zms.cs.CsOper.CSBLOper;

public class CSV52ProtectionCPathBL extends CSBLOper
{
}
