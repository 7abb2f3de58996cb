/*
 * Applies GPON traffic profile rules around the add and delete flow inherited from CSBLOper.
 * Before an add, every request element with DBA set to 2 must carry a valid guaranteed upstream
 * bandwidth. The add is then pushed to the network in one of two ways: devices newer than 2.0 use
 * the inherited routine, and older ones get two separate sends per element. Before a delete, the
 * data service is asked which GPON ports still reference the profile, and the delete is refused if
 * any do.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.GponTrafficProfileHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSGponTrafficProfileData;

import java.util.Iterator;
import java.util.Vector;

public class CSGponTrafficProfileBL extends CSBLOper {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cs.CsOper.CSBLOper#preAddOper()
	 */
	protected void preAddOper() throws ZMSException {
		CommonRequestElement reqElem = null;
		CSGponTrafficProfileData data;
		Integer ival;
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			ival = (Integer) iter.next();

			/*
			 * Perform Conformance Checks for This Traffic Profile's Attributes
			 */
			reqElem = request.getCommonRequestElement(ival);
			data = (CSGponTrafficProfileData) reqElem.getData();

			// check conformance for upstream bandwidth if dba enabled
			int dba = data.getDbaEnabled().getCurrentValue();
			// Only a DBA value of 2 triggers the bandwidth check; any other value skips it.
			if (dba == 2) {
				int guaranteedUsBw = data.getGuaranteedUpBw().getCurrentValue();
				// The bandwidth must be nonzero, a multiple of 512 and at most 1310720. For
				// example, 1024 passes, while 1000 fails because 1000 % 512 = 488; 1310720 (2560 ×
				// 512) is the largest value accepted.
				if ((guaranteedUsBw == 0) || (guaranteedUsBw % 512 != 0) || (guaranteedUsBw > 1310720)) {
					OperationStatus status = new OperationStatus();
					status.setStatus(OperationStatus.FAILURE);
					status.setErrorName("CS_INVALID_GUARANTEED_UPSTREAM_BANDWIDTH");
					// The first failing element aborts the whole add, and later elements are not
					// examined.
					throw new ZMSException (status);
				}
			}
			
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cs.CsOper.CSBLOper#sendAddToNws()
	 */
	protected void sendAddToNws() throws ZMSException {

		/* if newer than 2.0 use normal supervisor routines */
		if (!versionGreaterThan_2_0(getDeviceData())) {

			CommonRequestElement reqElem = null;
			CSGponTrafficProfileData data;
			Integer ival;
			Vector nwsAttrList;
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {
				ival = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(ival);

				data = (CSGponTrafficProfileData) reqElem.getData();
				// The same data object is sent twice per element. The first send carries only
				// rowStatus, set to 4, in its attribute list; the second carries the ten profile
				// attributes. setNwsAttrList replaces the list between the two sends.
				data.setRowStatus(4);

				nwsAttrList = new Vector(1);
				nwsAttrList.add("rowStatus");
				data.setNwsAttrList(nwsAttrList);
				sendToNws(data);

				nwsAttrList = new Vector(1);
				nwsAttrList.add("guaranteedUpBw");
				nwsAttrList.add("trafficClass");
				nwsAttrList.add("compensated");
				nwsAttrList.add("shared");
				nwsAttrList.add("dba");
				nwsAttrList.add("dbaFixedUsUbrBw");
				nwsAttrList.add("dbaFixedUsCbrBw");
				nwsAttrList.add("dbaAssuredUsBw");
				nwsAttrList.add("dbaMaxUsBw");
				nwsAttrList.add("extraUsBwType");

				data.setNwsAttrList(nwsAttrList);
				sendToNws(data);
			}
		} else {
			super.sendAddToNws();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cs.CsOper.CSBLOper#preDeleteOper()
	 */
	protected void preDeleteOper() throws ZMSException {
		int gemPortUsageCount;
		int gtpIndex;

		// The inherited delete checks run before the usage lookup.
		super.preDeleteOper();

		// Only the first request element (key 0) is checked, so a multi-element delete tests just
		// that profile.
		CSGponTrafficProfileData gtpData = (CSGponTrafficProfileData) request.getCommonRequestElement(0).getData();
		gtpIndex = ((GponTrafficProfileHandle) gtpData.getHandle()).getGponTrafficProfileId().getCurrentValue();
		BaseFilter filter = new BaseFilter("GponPort_Physical");
		filter.setQueryElement("trafficProfileIdx", gtpIndex);
		FilterRequestElement reqElement = new FilterRequestElement(getDeviceData(), filter);
		CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, request.getSession());
		req.addCommonRequestElement(reqElement);

		// Lists the GponPort_Physical entries whose trafficProfileIdx equals this profile's id,
		// and each returned element counts as one port. For example, 3 matches produce "There are
		// 3 GEM port(s) ..." and stop the delete.
		CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);

		gemPortUsageCount = rsp.size();
		if (gemPortUsageCount > 0) {
			throw new ZMSException(" There are " + gemPortUsageCount
					+ " GEM port(s) currently using this GPON Traffic profile.");
		}
	}
}
