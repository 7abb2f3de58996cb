package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSE3PhysicalData;

import java.util.Iterator;

/**
 * Provide E3Physical specific post-processing in the
 * "add" operation after sending things down to the DS.
 */
public class CSE3PhysicalBL extends CSDS3PhysicalBL
{

	/**
	 * The "addRelates" attribute of E3Physical is for the 
	 * E1Physical ports this E3Physical carries.
	 */
	protected void processAddRelatives() throws ZMSException
	{
		CommonResponseElement rspElem = null;
		CommonResponse listRsp = null;
		CommonRequest dsReq = null;
		CommonResponse dsRsp = null;
		// Each response element stands for one E3Physical that was added. The first failure
		// throws, so later elements are not processed.
		Iterator iter = response.getKeys();
		while (iter.hasNext())
		{
			rspElem = response.getCommonResponseElement((Integer) iter.next());

			CSE3PhysicalData data = (CSE3PhysicalData) rspElem.getData();

			// Fetch the physical port list associated with the physical.
			// The indices within this list is how the attributes in the
			// physical entity refer to the individual physicals.
			listRsp = postListOper(data, "E1_Physical");

			// Each failure has its own exception key: list read, ifIndex fetch, then database
			// update.
			if (CSBLOperUtil.isOk(listRsp))
			{
				// Fetch ifIndices for those ports
				dsReq = fetchIfIndex(listRsp, true);
				// An empty ifIndex request counts as a fetch failure, not as nothing to do.
				if ((dsReq != null) && (dsReq.size() > 0))
				{
					// Save the ifIndices to the database
					dsReq.setReqType(ZMSRequestTypes.MODIFY);
					dsRsp = sendToDs(dsReq, ZMSRequestTypes.MODIFY);
					// On success, move on to the next E3Physical. If this check fails with a null
					// dsRsp, the throw below dereferences it.
					if ((dsRsp != null) && CSBLOperUtil.isOk(dsRsp))
					{
						continue;
					}
					Debug.trace("ConfigService", 1, "failed to modify E1 ifIndices in the database");
					throw new ZMSException(dsRsp.getOverallStatus());
				}
				Debug.trace("ConfigService", 1, "Error retrieving ifIndices of DS1s from the device");
				throw new ZMSException("CS_FETCH_IFINDEX_FAILED");
			}
			Debug.trace("ConfigService", 1, "Error retrieving E1Physical port list from the database");
			throw new ZMSException("CS_E1_LIST_FAILED");
		}
	}
}
