/*
 * Subclasses compute an operator's permission level for a given data object.
 */
package com.dorvovan.zms.ads.AdsAdapter;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.basics.BaseData;

public abstract class AuthAdapter {
	public abstract int getObjectPermission(ADSOperatorData zmsoperator,
			BaseData zd);
}
