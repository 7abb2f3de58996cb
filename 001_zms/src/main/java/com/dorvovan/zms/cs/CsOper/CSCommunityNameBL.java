/*
 * Adds community name profiles in two passes: profiles with access 3 or 4 are taken out of the
 * request and added first, then the remaining ones. If the request holds none with access 3 or 4,
 * the rest are added only when the device already has such a community name in the DB; otherwise
 * the add is denied. Each pass points the shared request field at that pass's request. It then
 * runs parent lookup, next index (online only), pre-add, the DS add and, online, the NWS add.
 * Deleting a community whose name equals the device's preferred community name is refused.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCommunityNameData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

import java.util.Iterator;
import java.util.Vector;

public class CSCommunityNameBL extends CSBLOper
{
	protected void defaultAddOper() throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				"CSCommunityNameBL.defaultAddOper()...begin");
		

		// Read-write profiles (access 3 or 4) are added before the
		// read-only ones; a read-only profile alone is only accepted
		// if a read-write profile already exists in the DB.


		CSDeviceData device = null;
		CSCommunityNameData comm = null; 
		
		Iterator iter = request.getKeys();
		Integer key = null;
		String commName = null;		
		String currName = null;
		int commAccess = 0;
        Vector commRemoveList = new Vector();
		
        // separate out readwrite and readonly profiles
        CommonRequest rwRequest = new CommonRequest(request);
        // Built from the original request, then cleared so that only the access 3 and 4 elements
        // are added to it.
        rwRequest.clear();
        
		try
		{
			while (iter.hasNext())
			{
				key = (Integer) iter.next();
				comm = (CSCommunityNameData) request.getCommonRequestElement(
						key).getData();

				// separate out readwrite profiles and remove them from the request
				commAccess = comm.getCommunityAccess().getCurrentValue();
				if ((commAccess == 3) || (commAccess == 4)) {
					rwRequest.addCommonRequestElement(new CommonRequestElement(comm));
                    commRemoveList.add(key);
				} 
				
			}
            // Keys are removed only after the loop, so the key iterator is not disturbed while it
            // is in use.
            int i=0;
            while(i<commRemoveList.size()){
                Integer s1=(Integer)commRemoveList.elementAt(i);    
                request.removeRequestElement(s1);
                i++;                
             }			
		}
		catch( Exception exp )
	    {
	        // Any failure while splitting the request is reported as CS_OPER_ERROR against the key
	        // being handled.
	        OperationStatus os = expHandler(exp,key,"CS_OPER_ERROR",
		        "unexpected error occurs during validating the request");
	        throw new ZMSException(os);
	    }
	    
		addCommunityProfile(rwRequest, request);
		Debug.trace("ConfigService", 3,
				"CSCommunityNameBL.defaultAddOper()...end");
	}
	
	
	protected void addCommunityProfile(CommonRequest rwRequest, CommonRequest request) throws ZMSException {
		Debug.trace("ConfigService", 3,
					"CSCommunityNameBL.addCommunityProfile(CommonRequest, CommonRequest)...begin");
		try {
		  // The three cases are: access 3 or 4 profiles present (add them, then any others); only
		  // other profiles (check the DB first); neither (nothing is added).
		  if(rwRequest.size() > 0) {
			  addCommunityProfile(rwRequest);
			  if (request.size() > 0) {
				  addCommunityProfile(request);
			  }
		  }
		  else if (request.size() > 0) {
		  	  if(!doesReadWriteCommProfileExistsInDB(request)) {
		  	  	ZMSException zms = new ZMSException("CS_ADD_READ_ONLY_COMMUNITY_PROFILE_DENIED");
		  	  	throw zms;
		  	  }
		  	  else 
		  	    addCommunityProfile(request);
		  }
		}
		catch (ZMSException zmsExp) {  
			throw zmsExp;
		}
		Debug.trace("ConfigService", 3,
				"CSCommunityNameBL.addCommunityProfile(CommonRequest, CommonRequest)...end");
	}
	
	
	protected boolean doesReadWriteCommProfileExistsInDB(CommonRequest addCommProfileRequest) throws ZMSException {
		boolean retVal = false;
		CSDeviceData device = null;
		CSCommunityNameData comm = null; 

		int commAccess = 0;
		CommonResponse rsp = null;
		
		Debug.trace("ConfigService", 3,
				"CSCommunityNameBL.doesReadWriteCommProfileExistsInDB()...begin");
		if(addCommProfileRequest.size() > 0) {
			// The device is found from the parent of the first element's entity handle.
			comm = (CSCommunityNameData) request.getCommonRequestElement(0).getData();
			device = (CSDeviceData) getCSEntityFromDs(comm.getEntityHandle()
								.getParentHandle());
			BaseFilter filter = new BaseFilter("CommunityName");
			// Asks for CommunityName children of the device with access 4 or 3. Any result counts
			// as an existing read-write profile.
			filter.setQueryElement("communityAccess", Integer.toString(4), "\t");
			filter.setQueryElement("communityAccess", Integer.toString(3), "\t");
			rsp = super.listChildren(device,filter);
			if(rsp.size() > 0) {
				retVal = true;
			}
			
		}
		Debug.trace("ConfigService", 3,
					"CSCommunityNameBL.doesReadWriteCommProfileExistsInDB()...end");
		return retVal;
	}
	
	
	protected void addCommunityProfile(CommonRequest cpRequest) throws ZMSException {
		Debug.trace("ConfigService", 3,
				"CSCommunityNameBL.addCommunityProfile(CommonRequest)...begin");
		
		// This replaces the shared request field used by the steps below. After both passes it
		// refers to the last request added.
		this.request = cpRequest;	
		
		//parent info
		getParentInfo();	
		
		//get Next Index 
		if(!offline)
			getNextIndex();
			
		preAddOper();
            
		sendToDs(ZMSRequestTypes.ADD);
	
		//addToNemosys
		if(!offline) 
		{
			nwsPreprocessAddOper();
			sendAddToNws();
		}
		Debug.trace("ConfigService", 3,
					"CSCommunityNameBL.addCommunityProfile(CommonRequest)...end");
	}
	
	protected void deleteValidate() throws ZMSException{
	  Debug.trace("ConfigService", 3,
				  "CSCommunityNameBL.deleteValidate()...begin");
	  CSDeviceData device = null;
	  CSCommunityNameData comm = null; 
		
		Iterator iter = request.getKeys();
		Integer key = null;
		String commName = null;		
		String currName = null;
		
	

		try
		{
			while (iter.hasNext())
			{
				key = (Integer) iter.next();
				comm = (CSCommunityNameData) request.getCommonRequestElement(
						key).getData();
						
				commName = comm.getCommunityName().getCurrentValue();
				device = (CSDeviceData) getCSEntityFromDs(comm.getEntityHandle()
					.getParentHandle());
				currName = device.getPrefCommName().getCurrentValue();
				// The first element whose name equals the device's preferred community name stops
				// the whole delete. expHandler records its key before the exception is rethrown.
				if (currName.equals(commName)) {
					ZMSException zms = new ZMSException("CS_DELETE_PREF_COMMUNITY_NAME_DENIED");
					throw zms;
				}
			}			
		}
		catch (ZMSException zmsExp) {
			expHandler(key,zmsExp);
			throw zmsExp;
		}
		catch( Exception exp )
	    {
	        OperationStatus os = expHandler(exp,key,"CS_OPER_ERROR",
		        "unexpected error occurs during validating the request");
	        throw new ZMSException(os);
	    }
		
		Debug.trace("ConfigService", 3,
					  "CSCommunityNameBL.deleteValidate()...end");
	}
	
	
	
}
