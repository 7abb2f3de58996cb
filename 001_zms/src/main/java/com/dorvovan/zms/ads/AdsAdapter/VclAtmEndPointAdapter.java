package com.dorvovan.zms.ads.AdsAdapter;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;

import java.util.Hashtable;

public class VclAtmEndPointAdapter extends AuthAdapter {
	public int getObjectPermission(ADSOperatorData zmsoperator, BaseData zd) {
		int perm = 0;
		try {
			perm = zmsoperator.getEquipmentPermission().getCurrentValue();
			if (perm < 2) {
				CSVclAtmEndPointData vcl = (CSVclAtmEndPointData) zd;
				// look at the types of changes
				Hashtable ht = vcl.makeModifiedAttrList();
				// The diagnostics permission may apply only when oamF5Ping is the sole modified
				// attribute; one extra change keeps the equipment level.
				if (ht.size() == 1) {
					// there is one and only one change
					// check it is the OAM F5 ping
					ZSimpleType zattr = (ZSimpleType) ht.get("oamF5Ping");
					if (zattr != null) {
						// this change is allowed with the diagnostics
						// permission if that one is higher
						int tperm = zmsoperator.getDiagnosticsPermission()
								.getCurrentValue();
						if (tperm > perm) {
							perm = tperm;
						}
					}
				}
			}
		} catch (Exception ex) {
			// A failed cast or lookup returns the equipment value already read, or 0 if reading it
			// failed.
			Debug.katch("AdminService", ex);
		}
		return perm;
	}

}
