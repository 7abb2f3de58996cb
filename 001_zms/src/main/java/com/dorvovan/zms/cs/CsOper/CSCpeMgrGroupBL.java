/*
 * Numbers new CpeMgrGroup entries with the lowest positive ids not used on the device. The
 * existing groups are listed once into a map keyed by id string. getNextIndex then takes a free id
 * for each request element from getNextAvailableInstanceId and puts it into the map, so later
 * elements in the same request skip it.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSCpeMgrGroupData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CSCpeMgrGroupBL extends CSBLOper {
	/**
	 * The map is updated after each assignment, so each element in one request gets its own
	 * id.
	 */
	protected void getNextIndex() throws ZMSException {
		Map instanceMap = getExistingInstanceMap();

		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			Integer next = (Integer) iter.next();
			CommonRequestElement reqElem = request.getCommonRequestElement(next);
			CSCpeMgrGroupData data = (CSCpeMgrGroupData) reqElem.getData();
			int nextId = getNextAvailableInstanceId(instanceMap);
			data.getHandle().setHandleId(nextId);
			instanceMap.put(String.valueOf(nextId), data);
		}
	}

	private Map getExistingInstanceMap() throws ZMSException {
		Map existingInstanceMap = new HashMap();
		BaseFilter filter = new BaseFilter("CpeMgrGroup");

		CommonResponse rsp = listChildren(getDeviceData(), filter);
		// If listing the groups does not succeed, a ZMSException carrying the listing's overall
		// status stops id assignment.
		if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			Iterator iter = rsp.getKeys();

			while (iter.hasNext()) {
				Integer key = (Integer) iter.next();
				CommonResponseElement rspElem = rsp
						.getCommonResponseElement(key);
				CSEntityData instanceData = (CSEntityData) rspElem.getData();
				existingInstanceMap.put(String
						.valueOf(instanceData.getHandle().getHandleId()),
						instanceData);
			}
		} else {
			throw new ZMSException(rsp.getOverallStatus());
		}

		return existingInstanceMap;
	}

	/**
	 * Returns the first id from 1 upward that is not a key; an empty map gives 1, and a map
	 * holding 1 and 2 gives 3.
	 */
	private int getNextAvailableInstanceId(Map instanceMap) throws ZMSException {
		int nextId = 1;
		while (true) {
			if (!instanceMap.containsKey(String.valueOf(nextId))) {
				break;
			}
			nextId++;
		}

		return nextId;
	}
}
