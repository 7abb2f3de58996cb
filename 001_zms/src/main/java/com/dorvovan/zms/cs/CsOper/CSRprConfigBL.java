/*
 * Adds nothing of its own; all behavior is inherited from CSBLOper.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSRprConfigBL extends CSBLOper
{

}
