/*
 * Supplies the relay port entity that the inherited add, modify, delete and get loops use for each
 * request element.
 */
package com.dorvovan.zms.cs.CsOper.lea.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSLeaRelayPortData;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaProvEntity;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaRelayPortEntity;

/**
 * A <code>CSLeaRelayPortBL</code> handles all Lea relay port requests.
 */
public class CSLeaRelayPortBL extends CSLeaProvEntityBL{
	/**
	 * The element data must be relay port data, or the cast fails and the loop reports an
	 * operation error.
	 */
	protected LeaProvEntity createProvEntity(CSEntityData entity) throws ZMSException, Exception {
		return new LeaRelayPortEntity((CSLeaRelayPortData)entity);
	}
}
