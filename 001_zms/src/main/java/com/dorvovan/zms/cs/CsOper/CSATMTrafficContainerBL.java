package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSATMTrafficContainerData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Config Service ATMTrafficContainer business logic.
 */
public class CSATMTrafficContainerBL extends CSBLOper
{

	/**
	 * Default constructor
	 */
	public CSATMTrafficContainerBL()
	{
		super();
	}

	
	/**
	 * gets the NextIndex as a pseudo attribute of the TrafficContainer class from the device
	 * and sets it as the index of each request element
	 */
	protected void getNextIndex() throws ZMSException
	{
		CommonRequestElement reqElem = null;
        CSATMTrafficContainerData data = null;
        Integer next;
		Iterator iter = request.getKeys();
		while (iter.hasNext())
		{
 			next = (Integer)iter.next();
			reqElem = request.getCommonRequestElement(next);

        	// A cast failure or any other error reading the element becomes a generic
        	// COMMON_FAILURE, and the original cause is lost.
        	try{data = (CSATMTrafficContainerData)reqElem.getData();}
        	
			catch(Exception e)
			{
				OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
				throw new ZMSException(os);
			}
				
			CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData(); 
			Vector nwsAttrList = new Vector();
			// making parameterIndexNext ONLY attribute passed
			pseudoData.setTrafficContainerParamIndexNext(-1);
			nwsAttrList.add("trafficContainerParamIndexNext");
			pseudoData.setNwsAttrList(nwsAttrList);
			CommonRequestElement reqElement = new CommonRequestElement(pseudoData);

			// then proceed to fetch the index
     		ZIPAddress addr = getIPAddress();
     	
     		// This relies on getIPAddress having already put a failure status into the response
     		// when it returns null.
     		if(addr == null)
     			throw new ZMSException(response.getOverallStatus());
					
    		// The device is queried once per element, so each element in a multi-element request
    		// can get its own index.
    		pseudoData = (CSNextIndexPseudoData)getCSEntityDataFromNws(addr,reqElement);

			//abort if the nws didn't return this pseudo-attribute
			if(pseudoData == null)
			{
				Debug.trace("ConfigService",1,"failure to get trafficContainerParamIndexNext from nws");
				this.formulateNextIndexRequestError("trafficContainerParamIndexNext",next);
				throw new ZMSException(response.getOverallStatus());
			}

			//get the value to set into the logical
			int index = pseudoData.getTrafficContainerParamIndexNext().getCurrentValue();
			// An index below 1 is treated as invalid, e.g. 0 or -1 (the -1 placeholder sent in the
			// request).
			if(index <1 )
			{
				this.formulateNextIndexRequestError("trafficContainerParamIndexNext",next);
				throw new ZMSException(response.getOverallStatus());
			}
			// This changes the request element in place, so later steps in the same request see
			// the index returned by the device.
			data.setOltTrafficContainerIndex(index);
		}
	}

	/**
	 * pre-validates the delete with AtmEndPoint references 
	 */
	protected void deleteValidate() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSATMTrafficContainerBL deleteValidate() begins");
		
		CommonRequestElement reqElem = null;
		CSATMTrafficContainerData data = null;
		Integer next = null;

		Iterator iter = request.getKeys();
		while (iter.hasNext())
		{
			next = (Integer)iter.next();
			reqElem = request.getCommonRequestElement(next);
			data = (CSATMTrafficContainerData)reqElem.getData();

			Vector pvcList = getAssociatedPVCList(data);
			// Deletion stops at the first container that still has PVCs referencing it; the
			// blocking PVCs are attached to that response element as its child list.
			if(pvcList.size() > 0)
			{
				// if the vector's non-zero, then there are valid
				// PVCs which reference this ATMTrafficContainer,
				// hence fail
				Debug.trace("ConfigService", 1, "valid PVCs reference this ATMTrafficContainer...");

				CommonResponseElement respElem = new CommonResponseElement(data);
				OperationStatus os = respElem.getStatus();
				os.setStatus(OperationStatus.FAILURE);
				os.setErrorName("CS_DELETE_ATM_TRAFF_CONTAINER_DISALLOWED");

				respElem.setChildList(pvcList);
				response.addCommonResponseElement(next,respElem);

				// The specific error name goes on the element status, and the exception carries
				// only a generic failure.
				throw new ZMSException("COMMON_FAILURE");
			}
		}
		Debug.trace("ConfigService", 3, "CSATMTrafficContainerBL deleteValidate() ends");
	}

	
	

	/** 
	 * gets all the PVCs that reference the TrafficContainer passed to this method,
	 * looked up under the Device the TrafficContainer belongs to
	 */
	protected Vector getAssociatedPVCList(CSATMTrafficContainerData traffContainerData) throws ZMSException
	{
		// A load factor of 1.0 lets the table hold up to 10 entries before it grows.
		Hashtable pvcList = new Hashtable(10, (float)1.0);
		Debug.trace("ConfigService", 3, "CSATMTrafficContainerBL getAssociatedPVCList() begin");

		//get the Device to which this traffContainer (and hence its Pvcs belong)
		try
		{
			// PVCs are looked up under the container's own device and matched on
			// oltTrafficContainerIndex.
			DeviceHandle deviceHandle = (DeviceHandle)traffContainerData.getEntityHandle().getHandle("Device");
			CSDeviceData device = (CSDeviceData)ZMSDataFactory.createDataByHandle(deviceHandle);
			
			BaseFilter filter = new BaseFilter("AtmEndPoint");
			filter.setQueryElement("oltTrafficContainerIndex", traffContainerData.getOltTrafficContainerIndex().getCurrentValueAsString());
			
			CommonResponse listRsp = null;
			if((listRsp = listChildren(device, filter)).size() >0 )
			{
				CommonResponseElement listRspElem = null;
				
				Iterator iterOne = listRsp.getKeys();
				while(iterOne.hasNext())
				{
					Integer key = (Integer)iterOne.next();
					listRspElem = listRsp.getCommonResponseElement(key);
					CSAtmEndPointData pvcData = (CSAtmEndPointData)listRspElem.getData();
					// Entries are keyed by instance key, so a PVC listed more than once is kept
					// only once.
					pvcList.put(pvcData.getInstanceKey().getCurrentValueAsString(), pvcData);
				}
			}
		}
		catch (Exception e)
		{
			Debug.trace("ConfigService", 1, "Failed to fetch ATMTrafficContainer associated PVCs: "+e);
			Debug.katch("ConfigService", e);
			// Every failure, including an error status in the listing, is reported as
			// COMMON_FAILURE.
			throw new ZMSException("COMMON_FAILURE");
		}
		
		// Move the objects from the map to the vector for easier use.
		Vector returnList = new Vector(pvcList.size());
		// Hashtable enumeration order is unspecified, so the PVCs are returned in no particular
		// order.
		Enumeration enumer = pvcList.keys();
		while (enumer.hasMoreElements())
		{
			returnList.add(pvcList.get(enumer.nextElement()));
		}
		Debug.trace("ConfigService", 3, "CSATMTrafficContainerBL getAssociatedPVCList() end");
		return returnList;
	}	

	protected void finalize()
	{
		super.finalize();
	}	
}
