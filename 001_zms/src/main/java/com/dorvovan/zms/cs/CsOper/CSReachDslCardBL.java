/*
 * Adds nothing of its own; all behavior comes from CSAdslCardBL.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSReachDslCardBL extends CSAdslCardBL
{

}
