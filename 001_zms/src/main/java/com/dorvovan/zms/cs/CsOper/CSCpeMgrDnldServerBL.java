/*
 * Gives new CpeMgrDnldServer entries handle ids that do not clash with the device's existing ones.
 * getExistingInstanceMap lists the current entries into a map keyed by their id as a string.
 * getNextIndex asks getNextAvailableInstanceId for the smallest free positive id for each request
 * element and records it in the map before moving on.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSCpeMgrDnldServerData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CSCpeMgrDnldServerBL extends CSBLOper {
	/**
	 * The map is updated as each id is assigned, so every element in a request receives its own id.
	 */
	protected void getNextIndex() throws ZMSException {
		Map instanceMap = getExistingInstanceMap();

		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			Integer next = (Integer) iter.next();
			CommonRequestElement reqElem = request.getCommonRequestElement(next);
			CSCpeMgrDnldServerData data = (CSCpeMgrDnldServerData) reqElem
					.getData();
			data.getHandle().setHandleId(getNextAvailableInstanceId(instanceMap));
			instanceMap.put(String.valueOf(data.getHandle().getHandleId()), data);
		}
	}

	private Map getExistingInstanceMap() throws ZMSException {
		Map existingInstanceMap = new HashMap();
		BaseFilter filter = new BaseFilter("CpeMgrDnldServer");

		CommonResponse rsp = listChildren(getDeviceData(), filter);
		// Any status other than SUCCESS aborts the whole request with that status, before any id
		// is set.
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
	 * Counts up from 1 until the string form is missing from the map; with ids 1 and 3 present,
	 * the first element gets 2 and the second gets 4.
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
