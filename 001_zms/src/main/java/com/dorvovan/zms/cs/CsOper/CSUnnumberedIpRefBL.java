package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSUnnumberedIpRefData;

import java.util.Iterator;
import java.util.Vector;

/**
 * This is the business logic object responsible for operations on UnnumberedIpRef data.
 */
public class CSUnnumberedIpRefBL extends CSBLOper
{
	/**
	 * <p>Description:  Do nothing in CSS mode.  In others obtain next index value from NWS.</p>
	 * 
	 * @exception ZMSException
	 */
	protected void getNextIndex() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSUnnumberedIpRefBL.getNextIndex() begin");
		//In the case of a CSS, we do NOT go to the device to get the next free index, because there is no device.
		if(!cssMode){
			CommonRequestElement reqElem = null;
			CSUnnumberedIpRefData data = null;

			Iterator iter = request.getKeys();
			while (iter.hasNext())
			{
				Integer next = (Integer)iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSUnnumberedIpRefData)reqElem.getData();

				CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();
				
				// Request only the next index attribute from the device, seeded with a placeholder value.
				Vector nwsAttrList = new Vector();
				// The -1 placeholder is replaced by the device value; a result below 1 is rejected
				// below.
				pseudoData.setIpUnnumberedNextIndex(-1);
				nwsAttrList.add("ipUnnumberedNextIndex");
				pseudoData.setNwsAttrList(nwsAttrList);
				
				CommonRequestElement reqElement = new CommonRequestElement(pseudoData);				
				ZIPAddress addr = getIPAddress();
						
				// With no address the element is skipped silently and keeps its current ipIndex.
				if (addr != null) {
					pseudoData = (CSNextIndexPseudoData)getCSEntityDataFromNws(addr, reqElement);

					if (pseudoData != null) {
						int index = pseudoData.getIpUnnumberedNextIndex().getCurrentValue();
						
						// Only positive indices are accepted; 0 or negative records an error
						// against this element's key and aborts the whole request.
						if (index >= 1) {
							data.setIpIndex(index);
						} else {
							Debug.trace("ConfigService", 1, 
									"invalid ipUnnumberedNextIndex from nws: " + index);
							formulateNextIndexRequestError("ipUnnumberedNextIndex", next);
							throw new ZMSException(response.getOverallStatus());
						}
					} else {
						Debug.trace("ConfigService", 1,
								"failure to get ipUnnumberedNextIndex from nws");
						formulateNextIndexRequestError("ipUnnumberedNextIndex", next);
						throw new ZMSException(response.getOverallStatus());
					}
				}

			}
			Debug.trace("ConfigService", 3, "CSUnnumberedIpRefBL.getNextIndex() end");
			}//end of if(!cssMode)
		}                     

}
