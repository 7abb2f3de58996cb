package com.dorvovan.zms.cs.CsOper.omci;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciMeIdentHandle;
import com.dorvovan.zms.common.handles.omci.OmciPortStatsHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciPortStatsData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CSOmciPortStatsBL extends CSOmciBL
{
    protected void listOper() throws ZMSException
    {
        CommonRequestElement reqElem = request.getCommonRequestElement(0);
        OmciPortStatsHandle statusH = (OmciPortStatsHandle)reqElem.getHandle();
        // The ONU handle is the grandparent of the stats handle, with the ME ident handle in
        // between.
        GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)statusH.getParentHandle().getParentHandle();
        CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData)getCSEntityFromDs(onuH);

        getDataFromDevice(onuData);
    }


    protected void getOper() throws ZMSException
    {
        CommonRequestElement reqElem = request.getCommonRequestElement(0);
        OmciPortStatsHandle statusH = (OmciPortStatsHandle)reqElem.getHandle();
        GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)statusH.getParentHandle().getParentHandle();
        CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData)getCSEntityFromDs(onuH);

        getDataFromDevice(onuData);
    }


    private void getDataFromDevice(CSGponOnuPhysicalData onuData) throws ZMSException
    {
        // Before we get the text from the device, check to see if we have a
        // new or updated ME File and synch up the profile definitions.
        modifyGenAndSpecProfilesIfNewME_FileImported();

        // All rows share one success status. Any failure surfaces as a ZMSException before the
        // response is filled.
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

        // The current stats must be walked first, because the previous-stats pass merges into the
        // same map by key and only creates entries for instances the current pass did not produce.
        Map currentStatDataMap = getCurrentStatData(onuData);
        Map allStatsDataMap = addPreviousStatData(onuData, currentStatDataMap);
        

        // The map is a HashMap, so response order does not follow OID order.
        for (Iterator it = allStatsDataMap.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry entry = (Map.Entry)it.next();
            CSOmciPortStatsData statsData = (CSOmciPortStatsData) entry.getValue();
            CommonResponseElement rspElem = new CommonResponseElement(os, statsData);
            response.addCommonResponseElement(rspElem);   
            
        }

        response.setOverallStatus(os);
    }
    
	/** This method will perform an SNMP walk on the currentStats panel in the device.
	 * It will then create a CSOmciPortStatsData object for each meIdent/port instance
	 * that has data for its stats.  Each CSOmciPortStatstData object will be placed
	 * in the statDataMap to be returned back to the caller.
	 *  
	 * @param onuData
	 * @return Map 
	 * @throws ZMSException
	 */
	private Map getCurrentStatData(CSGponOnuPhysicalData onuData) throws ZMSException
    {
		Map statDataMap = new HashMap();
		
    	try {
    		
	    	GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)onuData.getHandle();
	        CSDeviceData devData = getDeviceData();
	        
	        NWSDeviceInfo deviceInfo = new NWSDeviceInfo(
	        		devData.getDeviceIP(),
	        		devData.getPrefCommName(),
	        		devData.getPrefCommName());
	        
	        String omciStatsOid = new StringBuffer().append("dorvovanGponOmciStatsCurrentText.")
	        	.append(onuData.getIfIndex().getCurrentValueAsString()).toString();
	        boolean stillWalking = true;
	        String nextOid = omciStatsOid;
	        
	        String userMeIdValue = null;
	        String userPortIdValue = null;
    		if (request.getCommonRequestElement(0) instanceof FilterRequestElement)
    		{
	    		BaseFilter filter = ((FilterRequestElement)request.getCommonRequestElement(0)).getFilter();
	    		
	    		if (filter != null)
	    		{
	    			HashMap queryMap = filter.getQueryMap();
	    			if (queryMap != null)
	    			{
	    				userMeIdValue = (String)queryMap.get("OmciMeId");
	    				userPortIdValue = (String)queryMap.get("OmciPortId");
	    			}
	    		}
    		}
	        // A null or empty filter value means no filtering on that field. The user value is
	        // trimmed before comparison, but the OID parts are not.
	        boolean hasUserGivenMeId = (userMeIdValue != null && userMeIdValue.length() > 0);
	        boolean hasUserGivenPortId = (userPortIdValue != null && userPortIdValue.length() > 0);
	        
	        while(stillWalking)
	        {
	            // A fresh protocol object is built for every step, so each request carries only
	            // the one OID being walked.
	            NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
	            snmp.addToDeviceRep(nextOid, null);
	            snmp.sendToDevice(NWSProtocol.GET_NEXT);
		            
		        String currentOid = nextOid;
	            nextOid = snmp.extractNextFromDeviceRep(nextOid);
	            
	            // The walk ends on the first OID outside this ONU's subtree, or when there is no
	            // next OID. The prefix test also stops the walk at an OID that merely begins with
	            // the same digits as the ifIndex, such as ifIndex 12 against 123.
	            if (nextOid == null || nextOid.startsWith(omciStatsOid + ".") == false)
	            {
	                stillWalking = false;
	            }
        		else
        		{
	                // The value is read under currentOid, the OID that was sent, while the ME
	                // ident and port are parsed from nextOid. The text and its indexes therefore
	                // come from two different OIDs.
	                String currentStats = snmp.extractFromDeviceRep(currentOid);

	                // Grab the MeIdent and port from the returned OID
	                int firstPeriod = nextOid.indexOf('.');
	                // The first two dots are skipped because they belong to the column name and
	                // the ONU ifIndex; the third dot splits the ME ident from the port. For
	                // example, "dorvovanGponOmciStatsCurrentText.123.257.2" gives ME ident "257" and
	                // port "2". An OID with fewer dots makes indexOf return -1 and substring
	                // throw, which the catch below turns into a ZMSException.
	                int secondPeriod = nextOid.indexOf('.', firstPeriod + 1);
	                int thirdPeriod = nextOid.indexOf('.', secondPeriod + 1);
	                String meIdentString = nextOid.substring(secondPeriod + 1, thirdPeriod);
	                String portString = nextOid.substring(thirdPeriod + 1);		                

	                // Skip entries that have no text or don't match what the
	                // user is looking for.
	        		if (currentStats == null || currentStats.length() == 0
	        				|| (hasUserGivenMeId && (meIdentString == null || meIdentString.equals(userMeIdValue.trim()) == false ))
	        				|| (hasUserGivenPortId && (portString == null || portString.equals(userPortIdValue.trim()) == false)))
	        		{
	                    // Do nothing
	        		}
	        		else				
	        		{
		                // This parse only runs once the filters have passed, so a non-numeric
		                // index from the device throws here and aborts the whole walk rather than
		                // skipping that entry.
		                int meIdent = Integer.parseInt(meIdentString);
		                int port = Integer.parseInt(portString);
		                OmciMeIdentHandle meIdentH = new OmciMeIdentHandle(meIdent, onuH);
		                currentStats = getOmciStandardStatusText(meIdentH, currentStats, portString);


		                OmciPortStatsHandle statsH = new OmciPortStatsHandle(port, meIdentH);
		                CSOmciPortStatsData statsData = new CSOmciPortStatsData(statsH);
		                statsData.createAllAttributes();
		                statsData.setCurrentStats(currentStats);
		                statsData.setOnuIfIndex(onuData.getIfIndex().getCurrentValue());
		                
		                // Rows whose text yields no parsed stats are dropped. The previous-stats
		                // pass may still add an entry under the same key.
		                if (statsData.getCurrentStatsMap().size() > 0)
		             	{
		                    // The key must match the lookup in addPreviousStatData, which has to
		                    // build it from a handle with the same port and ME ident.
		                    statDataMap.put(getStatsDataKey(statsH), statsData);		             		
		             	}
	        		}
	            }
	              
	        } // end while(stillWalking)
	        
    	}catch (Exception e) {
    		Debug.katch("ConfigService", e);
        	// The cause is folded into the message text, so callers see only a ZMSException.
        	throw new ZMSException(e + " occurred while performing SNMP walk on " +
        		   					"dorvovanGponOmciStatsCurrentText.");
        }
        
        return statDataMap;
	}        

	/**
	 * This method puts the data in the dorvovanGponOmciStatsPreviousText variable of the device
	 * to each correct OmciPortStatsData object for a meIdent/port instance.  If there is no data for that
	 * instance, then a new OmciPortStatsData object is created and added to the map as well
	 * Each CSOmciPortStatsData object will be placed in the statDataMap to be returned back
	 * to the caller.
	 * @param onuData
	 * @return Map
	 * @throws ZMSException
	 */
	private Map addPreviousStatData(CSGponOnuPhysicalData onuData, Map statDataMap) throws ZMSException
	{
		try {
			
			GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)onuData.getHandle();
	        CSDeviceData devData = getDeviceData();
	        
	        NWSDeviceInfo deviceInfo = new NWSDeviceInfo(
	        		devData.getDeviceIP(),
	        		devData.getPrefCommName(),
	        		devData.getPrefCommName());
	        
	        // This mirrors the current-stats walk on the previous-interval column, with the same
	        // filters and the same OID layout.
	        String omciStatsOid = new StringBuffer().append("dorvovanGponOmciStatsPreviousText.")
	        	.append(onuData.getIfIndex().getCurrentValueAsString()).toString();
	        boolean stillWalking = true;
	        String nextOid = omciStatsOid;
	        
	        String userMeIdValue = null;
	        String userPortIdValue = null;
    		if (request.getCommonRequestElement(0) instanceof FilterRequestElement)
    		{
	    		BaseFilter filter = ((FilterRequestElement)request.getCommonRequestElement(0)).getFilter();
	    		HashMap queryMap = (filter != null) ? filter.getQueryMap() : null;
	    		if (queryMap != null)
	    		{
	    			userMeIdValue = (String)queryMap.get("OmciMeId");
	    			userPortIdValue = (String)queryMap.get("OmciPortId");
	    		}
	        		
    		}
	        boolean hasUserGivenMeId = (userMeIdValue != null && userMeIdValue.length() > 0);
	        boolean hasUserGivenPortId = (userPortIdValue != null && userPortIdValue.length() > 0);
	        
	        while(stillWalking)
	        {
	            NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
	            snmp.addToDeviceRep(nextOid, null);
	            snmp.sendToDevice(NWSProtocol.GET_NEXT);
		            
		        String currentOid = nextOid;
	            nextOid = snmp.extractNextFromDeviceRep(nextOid);
	            
	            if (nextOid == null || nextOid.startsWith(omciStatsOid + ".") == false)
	            {
	                stillWalking = false;
	            }
        		else
        		{
	                String prevStats = snmp.extractFromDeviceRep(currentOid);

	                // Grab the MeIdent and port from the returned OID
	                int firstPeriod = nextOid.indexOf('.');
	                int secondPeriod = nextOid.indexOf('.', firstPeriod + 1);
	                int thirdPeriod = nextOid.indexOf('.', secondPeriod + 1);
	                String meIdentString = nextOid.substring(secondPeriod + 1, thirdPeriod);
	                String portString = nextOid.substring(thirdPeriod + 1);		                

	                // Skip entries that have no text or don't match what the
	                // user is looking for.
	        		if (prevStats == null || prevStats.length() == 0
	        				|| (hasUserGivenMeId && (meIdentString == null || meIdentString.equals(userMeIdValue.trim()) == false ))
	        				|| (hasUserGivenPortId && (portString == null || portString.equals(userPortIdValue.trim()) == false)))
	        		{
	                    // Do nothing
	        		}
	        		else				
	        		{
		                int meIdent = Integer.parseInt(meIdentString);
		                int port = Integer.parseInt(portString);
		                OmciMeIdentHandle meIdentH = new OmciMeIdentHandle(meIdent, onuH);
		                prevStats = getOmciStandardStatusText(meIdentH, prevStats, portString);

		                
		                OmciPortStatsHandle statsH = new OmciPortStatsHandle(port, meIdentH);
		                CSOmciPortStatsData statsData = (CSOmciPortStatsData) statDataMap.get(getStatsDataKey(statsH));
		                // An existing entry keeps its current stats and gains the previous text.
		                // This happens even if the previous text parses to nothing, because the
		                // size check below applies only to new entries.
		                if (statsData != null)
		                {
		                    statsData.setPrevStats(prevStats);  
		                }
		                else
		                {
			                statsData = new CSOmciPortStatsData(statsH);
			                statsData.createAllAttributes();
			                statsData.setPrevStats(prevStats);
			                statsData.setOnuIfIndex(onuData.getIfIndex().getCurrentValue());
			                
			             	// A new entry is created only for instances that had no usable current
			             	// stats, and it is kept only when the previous text parses to at least
			             	// one value.
			             	if (statsData.getPrevStatsMap().size() > 0)
			             	{
	                            statDataMap.put(getStatsDataKey(statsH), statsData);		             		
			             	}
		                }
	                    
	        		}
	            }
	              
	        } // end while(stillWalking)
	        
    	}catch (Exception e) {
    		Debug.katch("ConfigService", e);
        	throw new ZMSException(e + " occurred while performing SNMP walk on " +
        		   					"dorvovanGponOmciStatsPreviousText.");
        }
        
        return statDataMap;
	}
    
    
	
	/**
	 * Produces "port:meIdent". For example, port 2 under ME ident 257 gives "2:257". Both walks
	 * rely on this key to pair current and previous data for one instance.
	 */
	private String getStatsDataKey(OmciPortStatsHandle statsH)
	{
		return new StringBuffer().append(statsH.getHandleId()).append(":").append(statsH.getParentHandle().getHandleId()).toString();
	}
    
    
    protected void basicValidate() throws ZMSException
    {
    }
    
}
