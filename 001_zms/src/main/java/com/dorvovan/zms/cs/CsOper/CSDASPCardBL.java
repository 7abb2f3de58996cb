/*
 * A CSCardBL variant whose processAddRelatives does nothing, so no relatives are processed.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSDASPCardBL extends CSCardBL
{
	protected void processAddRelatives()
	{
		// do nothing
	}
}
