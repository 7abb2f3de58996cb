/*
 * Keeps a stored table of a device's SNMP error codes and texts in step with the device's software
 * version, and looks up the text for a code. The update path normalizes the version string, then
 * checks it against the devVersion row in ZmsParams to decide whether the table is stale. If it is
 * stale, the code performs two SNMP walks, deletes all stored rows, adds one row per walked index
 * and records the version. The validation and pre-delete hooks are empty.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SnmpErrorCodesHandle;
import com.dorvovan.zms.common.handles.ZmsParamsHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSSnmpErrorCodesData;
import com.dorvovan.zms.cs.CsData.CSZmsParamsData;

import java.util.HashMap;
import java.util.Iterator;

public class CSSnmpErrorCodesBL extends CSBLOper {

  public void updateSnmpErrorCodesTable(CSDeviceData devData) {
		
		try {
			// initBL and init with an empty request must run first, because the later add and
			// modify requests are built from copies of this request.
			initBL(this);
    		CommonRequest req = new CommonRequest();
    		super.init(req);
    		
    		boolean needToWalk = false;
    		String devVersion = getDeviceVersion(devData);		
			
			// A development load always triggers a refresh and keeps the full string as its stored
			// version.
			if (devVersion.equals("development")){
				Debug.trace("ConfigService", 2, "SNMP error codes will be deleted (if existing) and readded as device is running development load.");
				needToWalk = true;
			} else if (devVersion.startsWith("Release") || devVersion.startsWith("release")) {
				// Drops the first eight characters; for example, "Release 2.3" becomes "2.3",
				// which is then compared with the stored version.
				devVersion = devVersion.substring(8);
				Debug.trace("ConfigService", 2, "After stripping Release, devVersion is " + devVersion);
                needToWalk = needToWalkSnmpErrorCodesTable(devVersion);    
			} else {
			    // Non-Development and Non-Release: strip the prefix up to the first separator
			    if (devVersion.indexOf(" ") > 0 ) {
			    	// A version with a prefix such as "ABC 1.2" or "ABC_1.2" becomes "1.2". A
			    	// space is looked for before an underscore, and a separator at index 0 or no
			    	// separator leaves the string unchanged.
			    	devVersion = devVersion.substring(devVersion.indexOf(" ") +1);
			    }
			    else if (devVersion.indexOf("_") > 0) {
			        devVersion = devVersion.substring(devVersion.indexOf("_") +1);
			    }
			    needToWalk = needToWalkSnmpErrorCodesTable(devVersion);
			}
			
			if (needToWalk){		
				    refreshSnmpErrorsTable(devData, devVersion);					
			}				
		} catch (ZMSException ex){
			// Only ZMSExceptions are caught and logged, so a failed refresh does not reach the
			// caller; runtime exceptions still propagate.
			Debug.trace("ConfigService", 2,
				"Exception thrown while updating SNMP error codes to ZMS database " + ex);
		}
	}

	/**
	 * Returns true when no devVersion row exists yet; otherwise it returns whether the new version
	 * sorts after the stored one. Any exception yields false, which suppresses the walk.
	 */
	private boolean needToWalkSnmpErrorCodesTable(String devVersion) {
		//Read the ZMS_PARAMS table for the stored devVersion
		//Compare it with the given devVersion
		//Return false if the stored devVersion is not older
		try {	
			BaseFilter filter = new BaseFilter("ZmsParams");
			filter.setQueryElement("paramName", "devVersion");
			CommonResponse rsp = listChildren(new CSRootData(), filter);
			if(rsp.size() == 0){
				return true; //SNMP walk to be done for 1st time.
			}
			
			CSZmsParamsData zmsParamsData =
				(CSZmsParamsData) rsp.getCommonResponseElement(0).getData();
			String existingErrorCodeDevVersion = zmsParamsData.getParamValue().getCurrentValue();
			
			return isExistingDevVersionOld(devVersion, existingErrorCodeDevVersion);
		} catch (Exception ex) {
			return false;
		} 
    }

	/**
	 * Plain lexicographic String comparison, not numeric: "3.1" against "2.9" gives true, equal
	 * strings give false, and a null or empty argument gives false.
	 */
	public static boolean isExistingDevVersionOld(String newDevVersion, String oldDevVersion) {
		boolean isOld = false;

		if (newDevVersion != null && oldDevVersion != null) {			
			if(newDevVersion.length() == 0 || oldDevVersion.length() == 0) {
				return false;
			} else {
				Debug.trace("ConfigService", 2, "Checking the devVersion applicability for error code updation ");
				isOld = newDevVersion.compareTo(oldDevVersion) > 0;
				Debug.trace("ConfigService", 2, newDevVersion + " > " + oldDevVersion + " = " + isOld);	
			
				return isOld;
			}
		} else {			
			return false;
		}		
	}
	
	/**
	 * A failure in either walk is rethrown as a ZMSException before the stored table is touched.
	 */
	private void refreshSnmpErrorsTable(CSDeviceData devData, String devVersion) throws ZMSException{
		HashMap enhStatusCodeMap = new HashMap(); 
		HashMap enhStatusTextMap = new HashMap();		
		
		try{
			enhStatusCodeMap = super.performSnmpWalk(devData, "dorvovanEnhancedStatusCode");
			enhStatusTextMap = super.performSnmpWalk(devData, "dorvovanEnhancedStatusText");
			
			addToSnmpErrorCodesDB(devData, devVersion, enhStatusCodeMap, enhStatusTextMap);
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			throw new ZMSException(e +" occurred while performing SNMP walk on dorvovanGponOmciStatsCurrentText.");
		}  
	}

	
	/**
	 * Replaces every stored row rather than merging. All exceptions are swallowed after a trace,
	 * so a failure partway through keeps the rows already added and skips the devVersion update.
	 */
	private void addToSnmpErrorCodesDB(CSDeviceData devData, 
										String devVersion,
										HashMap enhStatusCodeMap, 
										HashMap enhStatusTextMap){
		try{
			CSSnmpErrorCodesData secData = new CSSnmpErrorCodesData(new SnmpErrorCodesHandle(new RootHandle()));
			CommonRequest delReq = new CommonRequest();
			
			BaseFilter filter = new BaseFilter("SnmpErrorCodes");
			FilterRequestElement elem = new FilterRequestElement(secData, filter);
			delReq.addCommonRequestElement(elem);
			// The delete request matches SnmpErrorCodes rows through a filter with no query
			// elements, and it is sent only when the listing finds rows.
			delReq.setOffline(true);
			CommonResponse rsp = listChildren(new CSRootData(), filter);
			if(rsp != null && rsp.size() > 0){
				rsp = sendToDs(delReq, ZMSRequestTypes.DELETE);			
			}
		
			
			Iterator ecIt = enhStatusCodeMap.keySet().iterator();
			while(ecIt.hasNext()){
				String ecIndex = (String) ecIt.next();
				// A missing or non-numeric code value throws here and ends the whole loop through
				// the outer catch. A missing text is passed on as null.
				int errorCodeValue = Integer.parseInt((String)enhStatusCodeMap.get(ecIndex)); 
				String errorCodeText = (String)enhStatusTextMap.get(ecIndex);
				
				// secData is shared across iterations, and createAllAttributes is called again for
				// each row before its three values are set.
				secData.createAllAttributes();
				secData.setErorCodeIndex(Integer.parseInt(ecIndex));
				secData.setErrorCode(errorCodeValue);
				secData.setErrorCodeText(errorCodeText);
				
				// Each row gets its own copied request, set to ADD and offline, and cleared before
				// the single new element is added.
				CommonRequest addSnmpErrorCodesReq = new CommonRequest(request.createCopy());
				addSnmpErrorCodesReq.setReqType(ZMSRequestTypes.ADD);
				addSnmpErrorCodesReq.setOffline(true);	 
				addSnmpErrorCodesReq.clear();
				addSnmpErrorCodesReq.addCommonRequestElement(new CommonRequestElement(secData));
				add(addSnmpErrorCodesReq);
			}
					
			// Listing again confirms that some rows were stored. If none were, the version is not
			// recorded, so the next update with the same version walks again.
			rsp = listChildren(new CSRootData(), filter);
			if(rsp.size() == 0){
			    Debug.trace("ConfigService", 1, 
			        "No SNMP error codes have been added hence ZMS_PARAMS will not be updated with devVersion.");
	            return;
			}
			
			filter = new BaseFilter("ZmsParams");
			filter.setQueryElement("paramName", "devVersion");
			rsp = listChildren(new CSRootData(), filter);
			boolean devVersionExists = (rsp.size() != 0);
			CSZmsParamsData zpData =
				new CSZmsParamsData(new ZmsParamsHandle(new RootHandle()));
			
			zpData.createAllAttributes();
			zpData.setParamName("devVersion");
			zpData.setParamValue(devVersion);
			// An existing devVersion row is modified, reusing its timestamp and instance key;
			// otherwise a new row is added. Either request is an offline copy of the initial
			// request.
			if(devVersionExists){
				CSZmsParamsData existingZpData =
					(CSZmsParamsData) rsp.getCommonResponseElement(0).getData();
			
				zpData.setTimestamp(existingZpData.getTimestamp().getCurrentValue());
				zpData.setInstanceKey(existingZpData.getInstanceKey().getCurrentValue());
				
				CommonRequest modReq = request.createCopy();
        		modReq.setReqType(ZMSRequestTypes.MODIFY);
        		modReq.setOffline(true);
				Debug.trace("ConfigService", 2, "Updating the ZMS_PARAMS devVersion to " + devVersion);
        		modReq.addCommonRequestElement(new CommonRequestElement(zpData));
        		modify(modReq);
        		
			} else {
			    CommonRequest addReq = request.createCopy();
        		addReq.setReqType(ZMSRequestTypes.ADD);
        		addReq.setOffline(true);
				Debug.trace("ConfigService", 2, "Adding the devVersion to ZMS_PARAMS table as " + devVersion);
        		addReq.addCommonRequestElement(new CommonRequestElement(zpData));
        		add(addReq);
			}				
		}catch (Exception ex){	
			Debug.trace("ConfigService", 2,"CSSnmpErrorCodesBL has thrown exceptions while adding records.");
		}
	}
	
	/**
	 * Returns "UNKNOWN_ERROR" when no stored row has this code or when any step throws. If several
	 * rows match, the one at element 0 is used.
	 */
	public String getErrorCodeText(int pduErrorCode){
		
		String errorCodeText = "UNKNOWN_ERROR";
		CSSnmpErrorCodesData secData = new CSSnmpErrorCodesData(new SnmpErrorCodesHandle(new RootHandle()));
		CommonRequest req = new CommonRequest();
		BaseFilter filter = new BaseFilter("SnmpErrorCodes");
		filter.setQueryElement("errorCode", pduErrorCode);
		FilterRequestElement elem = new FilterRequestElement(secData, filter);
		req.addCommonRequestElement(elem);
		req.setOffline(true);
		try{
			initDataService();
			CommonResponse rsp = listChildren(new CSRootData(), filter);
			if (rsp != null && rsp.size()>0){
				secData = (CSSnmpErrorCodesData) rsp.getCommonResponseElement(0).getData();
				errorCodeText = secData.getErrorCodeText().getCurrentValue();				
			}
		} catch (Exception ex){
            errorCodeText = "UNKNOWN_ERROR";
		}		
		Debug.trace("ConfigService", 2, "Returning the errorCodeText AS " + errorCodeText);
		return errorCodeText;
	}
	
  /* ********************************************************************
   * Phase I : Validation proess
   * ********************************************************************
   */
  protected void defaultValidateForDelete() throws ZMSException {
  }

  /**
   * No validation is applied to adds or deletes of these rows.
   */
  protected void defaultValidateForAdd() throws ZMSException {
  }

  /* **********************************************************************
   * Phase II : Operations
   * *******************************************************************
   */


  protected void preDeleteOper() throws ZMSException {

  }

}
