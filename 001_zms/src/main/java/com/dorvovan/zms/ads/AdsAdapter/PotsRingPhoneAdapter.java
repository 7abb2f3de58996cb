package com.dorvovan.zms.ads.AdsAdapter;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.cs.CsData.CSPotsFxsConfigData;

import java.util.Hashtable;

public class PotsRingPhoneAdapter extends AuthAdapter {
	public int getObjectPermission(ADSOperatorData zmsoperator, BaseData zd) {
		int perm = 0;
		try {
			perm = zmsoperator.getEquipmentPermission().getCurrentValue();
			// Only operators below level 2 on equipment get a second look; at 2 or above the
			// equipment value is returned as is.
			if (perm < 2) {
				CSPotsFxsConfigData pots = (CSPotsFxsConfigData) zd;
				// look at the types of changes

				Hashtable ht = pots.makeModifiedAttrList();
				// Only a modified list holding ringTimer alone, or with the ringCadence that
				// the ring phone dialog always sends with it, qualifies; any other change
				// keeps the equipment level.
				ZSimpleType zattr = (ZSimpleType) ht.get("ringTimer");
				if (zattr != null && (ht.size() == 1
						|| (ht.size() == 2 && ht.get("ringCadence") != null))) {
					// a ring timer change is allowed with the diagnostics
					// permission if that one is higher
					int tperm = zmsoperator.getDiagnosticsPermission()
							.getCurrentValue();
					if (tperm > perm) {
						perm = tperm;
					}
				}

			}
		} catch (Exception ex) {
			// Any failure, such as zd not being a CSPotsFxsConfigData, leaves perm at whatever was
			// read so far, 0 if the first read failed.
			Debug.katch("AdminService", ex);
		}
		return perm;
	}
}
