/*
 * Reads per-port OMCI status text for one ONU over SNMP and returns one response element per ME
 * ident and port that matches the request. Both listOper and getOper resolve the ONU from the
 * requested status handle and pass it to getDataFromDevice. That method walks the status text
 * column under the ONU's ifIndex with repeated GET_NEXT requests and filters rows by the optional
 * OmciMeId and OmciPortId query values. Each row's text goes through getOmciStandardStatusText and
 * gets an auto-detect value from a separate GET. Any failure during the walk aborts the whole
 * request with a ZMSException, while a failed auto-detect lookup only yields -1 for that row.
 */
package com.dorvovan.zms.cs.CsOper.omci;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciMeIdentHandle;
import com.dorvovan.zms.common.handles.omci.OmciPortStatusHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciPortStatusData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.HashMap;

public class CSOmciPortStatusBL extends CSOmciBL
{
    protected void listOper() throws ZMSException
    {
        CommonRequestElement reqElem = request.getCommonRequestElement(0);
        OmciPortStatusHandle statusH = (OmciPortStatusHandle)reqElem.getHandle();
        // Handles nest as port status under ME ident under ONU, the same way the walk builds them
        // below, so going up two parents reaches the ONU.
        GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)statusH.getParentHandle().getParentHandle();
        CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData)getCSEntityFromDs(onuH);

        getDataFromDevice(onuData);
    }


    protected void getOper() throws ZMSException
    {
        CommonRequestElement reqElem = request.getCommonRequestElement(0);
        OmciPortStatusHandle statusH = (OmciPortStatusHandle)reqElem.getHandle();
        // Same path as listOper; whether results are filtered depends only on whether the request
        // element carries a filter.
        GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)statusH.getParentHandle().getParentHandle();
        CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData)getCSEntityFromDs(onuH);

        getDataFromDevice(onuData);
    }


    private void getDataFromDevice(CSGponOnuPhysicalData onuData) throws ZMSException
    {
        // Before we get the text from the device, check to see if we have a
        // new or updated ME File and synch up the profile definitions.
        modifyGenAndSpecProfilesIfNewME_FileImported();

        // This one status object is shared by every response element and by the overall status,
        // and it is never changed, so errors reach the caller only as thrown exceptions.
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

        try {
            GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)onuData.getHandle();
            CSDeviceData devData = getDeviceData();
            
            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(
                    devData.getDeviceIP(),
                    devData.getPrefCommName(),
                    devData.getPrefCommName());
            
            // The walk root is the column name plus the ONU ifIndex, such as
            // "dorvovanGponOmciStatusText.123", and each row sits below it as ".meIdent.port".
            String omciStatusOid = new StringBuffer().append("dorvovanGponOmciStatusText.")
                .append(onuData.getIfIndex().getCurrentValueAsString()).toString();
            boolean stillWalking = true;
            String nextOid = omciStatusOid;
            
            String userMeIdValue = null;
            String userPortIdValue = null;
            // Only a FilterRequestElement supplies filter values, so a request without one gets
            // every row that has text.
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
            // An empty string counts as no filter. Later comparisons trim the user's value but not
            // the parts parsed from the OID.
            boolean hasUserGivenMeId = (userMeIdValue != null && userMeIdValue.length() > 0);
            boolean hasUserGivenPortId = (userPortIdValue != null && userPortIdValue.length() > 0);
            
            while(stillWalking)
            {
                NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
                snmp.addToDeviceRep(nextOid, null);
                snmp.sendToDevice(NWSProtocol.GET_NEXT);
                    
                // The value is looked up under the OID that was sent, while the ME ident and port
                // are parsed from the OID the device returned.
                String currentOid = nextOid;
                nextOid = snmp.extractNextFromDeviceRep(nextOid);
                
                // The walk ends when the device returns no next OID or one outside this ONU's
                // subtree. The trailing dot keeps "dorvovanGponOmciStatusText.1234.1.1" from
                // counting as a row of ifIndex 123.
                if (nextOid == null || nextOid.startsWith(omciStatusOid + ".") == false)
                {
                    stillWalking = false;
                }
                else
                {
                    String statusText = snmp.extractFromDeviceRep(currentOid);

                    // Grab the MeIdent and port from the returned OID
                    int firstPeriod = nextOid.indexOf('.');
                    // Skipping the first two dots passes the column name and the ifIndex, so
                    // "dorvovanGponOmciStatusText.123.257.2" gives ME ident "257" and port "2".
                    // With fewer dots, substring throws and the catch turns it into a
                    // ZMSException.
                    int secondPeriod = nextOid.indexOf('.', firstPeriod + 1);
                    int thirdPeriod = nextOid.indexOf('.', secondPeriod + 1);
                    String meIdentString = nextOid.substring(secondPeriod + 1, thirdPeriod);
                    String portString = nextOid.substring(thirdPeriod + 1);                     

                    // Skip entries that have no text or don't match what the
                    // user is looking for.
                    if (statusText == null || statusText.length() == 0
                            || (hasUserGivenMeId && (meIdentString == null || meIdentString.equals(userMeIdValue.trim()) == false ))
                            || (hasUserGivenPortId && (portString == null || portString.equals(userPortIdValue.trim()) == false)))
                    {
                        // Do nothing
                    }
                    else                
                    {
                        // A non-numeric ident or port throws here and ends the whole walk through
                        // the catch below.
                        int meIdent = Integer.parseInt(meIdentString);
                        int port = Integer.parseInt(portString);
                        OmciMeIdentHandle meIdentH = new OmciMeIdentHandle(meIdent, onuH);
                        statusText = getOmciStandardStatusText(meIdentH, statusText, portString);

                        OmciPortStatusHandle statusH = new OmciPortStatusHandle(port, meIdentH);
                        CSOmciPortStatusData statusData = new CSOmciPortStatusData(statusH);
                        statusData.setStatusText(statusText);
                        statusData.setOnuIfIndex(onuData.getIfIndex().getCurrentValue());
                        // Each reported row costs one extra GET on the device.
                        statusData.setAutoDetect(getAutoDetectValue(onuData, meIdent, port, deviceInfo));

                        CommonResponseElement rspElem = new CommonResponseElement(os, statusData);
                        response.addCommonResponseElement(rspElem);
                        
                    }
                }
                  
            } // end while(stillWalking)
            
        }catch (Exception e) {
            // The trace names the ONU handle, but the rethrown message does not.
            Debug.trace("ConfigService", 2,
                e + " occurred while performing SNMP walk on dorvovanGponOmciStatusText for " + onuData.getHandle());
            throw new ZMSException(e + " occurred while performing SNMP walk on dorvovanGponOmciStatusText.");
        }
        
        // Reached only when the walk finishes without an exception.
        response.setOverallStatus(os);
    }
    
    
    
    /**
     * Reads the admin auto-detect value for one port with a single GET on
     * "dorvovanGponOmciOnuPortAdminAutoDetect.<ifIndex>.<meIdent>.<port>", such as ".123.257.2",
     * and parses the trimmed reply as an int. A null reply, non-numeric text or any SNMP error
     * gives -1.
     */
    private int getAutoDetectValue(CSGponOnuPhysicalData onu, int meIdent, int localPortId, NWSDeviceInfo devInfo)
    {
        String autoDetectValue = "Unknown";
        String autoDetectOid = new StringBuffer().append("dorvovanGponOmciOnuPortAdminAutoDetect.")
            .append(onu.getIfIndex().getCurrentValueAsString()).append(".").append(meIdent)
            .append(".").append(localPortId).toString();
        try
        {
            NWSSnmpProtocol snmp = new NWSSnmpProtocol(devInfo);
            snmp.addToDeviceRep(autoDetectOid, null);
            snmp.sendToDevice(NWSProtocol.GET);
        
            autoDetectValue = snmp.extractFromDeviceRep(autoDetectOid);
            
            return Integer.parseInt(autoDetectValue.trim());
        }
        catch (Exception e)
        {
            Debug.trace("ConfigService", 2,
                e + " occurred trying to retrieve dorvovanGponOmciOnuPortAdminAutoDetect for " + onu.getHandle());
            return -1;
        }
    }
    
    
    
    
	/**
	 * No checks are made here for this entity.
	 */
	protected void basicValidate() throws ZMSException
    {
    }
   
}
