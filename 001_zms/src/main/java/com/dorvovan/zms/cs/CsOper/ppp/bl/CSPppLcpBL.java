/*
 * Supplies the PPP LCP entity that CSPppProvEntityBL runs its actions on. Data of any other type
 * fails the cast with a ClassCastException, which performOper wraps as CS_OPER_ERROR.
 */
package com.dorvovan.zms.cs.CsOper.ppp.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPppLcpData;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppLcpEntity;
import com.dorvovan.zms.cs.CsOper.ppp.entity.PppProvEntity;

public class CSPppLcpBL extends CSPppProvEntityBL{

	protected PppProvEntity createProvEntity(CSEntityData data) throws ZMSException,Exception {
		return new PppLcpEntity((CSPppLcpData)data);
	}

}
