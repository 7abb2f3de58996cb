/*
 * Declares no members, so all its behaviour is inherited from CSBLOper.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSIpSlaCosActionBL extends CSBLOper
{
}
