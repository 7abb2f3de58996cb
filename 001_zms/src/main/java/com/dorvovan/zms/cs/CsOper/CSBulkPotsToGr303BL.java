/*
 * Bulk-provisions voice connections that join POTS ports to GR303 call reference values (CRVs) on
 * one device, using the bulk data in the first element of the shared request.
 * performBulkProvisioning loads the device and reads the interface group's CRV range from the
 * GR303 endpoint map. It checks that the range can supply a CRV for every port, then finds or
 * creates one subscriber port to share across all connections. Cards are walked in sorted slot
 * order and ports in sorted order; each port gets the next CRV and the next generated directory
 * number. streamLineGr303VC then adds and commits that port's CRV, connection and FXS settings.
 * The first port that fails stops the run, but ports already committed stay provisioned. The ESA
 * helpers turn a single connection request into pots-to-voip command data.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Gr303CRVHandle;
import com.dorvovan.zms.common.handles.Gr303EndPtMapHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.common.handles.PotsToVoipCmdHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceGr303EndPointHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSBulkPotsGr303SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPotsFxsConfigData;
import com.dorvovan.zms.cs.CsData.CSPotsToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkPotsVoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.PortInfo;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSGr303CRVBL;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.subscriber.handler.PotsToVoipCmdHandler;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 *  Bulk provision pots-to-gr303 connections
 *
 */
public class CSBulkPotsToGr303BL extends CSBulkPotsSubVoiceConnBL {
    /**
     *  Validate the request data, such as the range of crvs. 
     *
     */
    protected void validateRequest(CSBulkPotsGr303SubVoiceConnData bulkSubVoiceConn, CSGr303EndPtMapData endPtMap)
	throws ZMSException {
	// Only the number of ports matters here, so the card map's own key order is fine.
	// currentCrvValue runs on across cards, so all ports of all cards draw from one sequence that
	// starts at the starting CRV index. The request is rejected before anything is provisioned.
	Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.validateRequest() begin");
	
	// Maps each card slot (Integer) to a BulkPotsVoiceInfoPerCard holding that card's ports.
	Hashtable potsCardList = bulkSubVoiceConn.getPotsPortList();
	
	// validate crv range
	CSGr303IgData gr303Ig = bulkSubVoiceConn.getGr303Ig();
	int startCrvValue = bulkSubVoiceConn.getStartingCrvIndex();
	String crvRangeList = endPtMap.getCrvRange(gr303Ig);
	
	int currentCrvValue = startCrvValue;
	Iterator iter = potsCardList.keySet().iterator();
	while (iter.hasNext()) {
		Integer cardSlot = (Integer)iter.next();
		BulkPotsVoiceInfoPerCard voiceInfoPerCard = (BulkPotsVoiceInfoPerCard)potsCardList.get(cardSlot);
		
		// every pots port needs a crv inside the ig's crv range
		Vector portInfoList = voiceInfoPerCard.getPortList();
		for (int i = 0; i < portInfoList.size(); i++) { 
			// Each port must have a CRV inside the ig's range. The first port whose CRV falls
			// outside it fails the whole request with CS_BULK_POTS_GR303_CRV_RANGE_ERROR.
			if (!StringRangeParser.containsValue(currentCrvValue, crvRangeList)) {
				ZMSException zms = new ZMSException("CS_BULK_POTS_GR303_CRV_RANGE_ERROR");
				throw zms;
			}
			// StringRangeParser steps to the next value in the range string, so gaps between
			// sub-ranges are skipped rather than counted.
			currentCrvValue = StringRangeParser.getNextValue(currentCrvValue, crvRangeList);
		}
	}
	
	Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.validateRequest() end");
    }

    /**
     *  Steps:
     *  – Create Subscriber Port
     *  – Create GR303 CRVs
     *  – Create Voice Connections
     *  – Modify Pots FXS config
     */
    protected void performBulkProvisioning() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.performBulkProvisioning() begin");
		
		// get request
		CSBulkPotsGr303SubVoiceConnData bulkSubVoiceConn = null;
		try {
			// Element 0 of the request must carry the bulk data. Any cast or lookup problem is
			// logged and reported to the caller only as COMMON_FAILURE.
			bulkSubVoiceConn = (CSBulkPotsGr303SubVoiceConnData)request.getCommonRequestElement(0).getData();
		} catch (Exception e) {
			Debug.trace("ConfigService", 1, "BulkSubVoiceConnData Casting problems: " + e);
			Debug.katch("ConfigService", e);
        	throw (new ZMSException("COMMON_FAILURE"));
		}
		// Runs before deviceData is read for the endpoint map below.
		loadDevice(bulkSubVoiceConn);
		
		if (3 == debugLevel) {
			Debug.trace("ConfigService", 3, "bulkdata from client >> " + bulkSubVoiceConn);
		}
		
		CSGr303IgData gr303Ig = bulkSubVoiceConn.getGr303Ig();
		CSGr303EndPtMapData endPtMap = getGr303EndPointMapData(deviceData);
		String crvRange = endPtMap.getCrvRange(gr303Ig);
		// crvValueList is the CRV range expanded into an ordered list of Integers. Positions in
		// this list, not CRV values, drive assignment in createGr303Crvs.
		Vector crvValueList = StringRangeParser.parseRange(crvRange);
		
     	// validation
		validateRequest(bulkSubVoiceConn, endPtMap);
		
		Hashtable potsCardList = bulkSubVoiceConn.getPotsPortList();
		if (potsCardList == null)
			throw (new ZMSException("CS_INVALID_DATA"));
		
		// Step 1. Subscriber port provisioning
		// - find existing SubscriberPort on GR303 ig if there is one.
		
		Debug.trace("ConfigService", 3, "****************************** Step 1. SubscriberPort.");
		// One subscriber port is used for every connection created in this run.
		CSSubscriberPortData subPort = handleSubscriberPort(gr303Ig);
		
		// Step 2. GR303 CRV provisioning
		int adminStatus = bulkSubVoiceConn.getAdminStatus().getCurrentValue();
		int startCrvValue = bulkSubVoiceConn.getStartingCrvIndex();
		// Position of the starting CRV in the expanded list. When at least one port exists,
		// validateRequest has already rejected a start value outside the range, so this is a real
		// position.
		int startCrvPos = crvValueList.indexOf(new Integer(startCrvValue));
		CSGr303CRVData inCrv = bulkSubVoiceConn.getGr303Crv();
		CSPotsFxsConfigData fxsConfigData = bulkSubVoiceConn.getPotsFxsConfig();
		
		// Sorting the slots makes CRV and directory-number assignment follow slot order, then port
		// order. Hashtable iteration order would not give this.
		Vector potsCardSortedKeyList = sortHashKeys(potsCardList);
		boolean success = true;
		// Number of ports handled on earlier cards, used to index the directory-number list.
		int dirNumOffset = 0;
		int count = potsCardSortedKeyList.size();
		for (int i = 0; i < count; i++) {
			Integer cardSlot = (Integer)potsCardSortedKeyList.elementAt(i);
	        Debug.trace("ConfigService", 3, "Bulk Voice provisioning for card in slot: "
	                    + cardSlot.intValue());
			BulkPotsVoiceInfoPerCard voiceInfoPerCard = (BulkPotsVoiceInfoPerCard)potsCardList.get(cardSlot);
			
			// Step 2. CRV provisioning
			Debug.trace("ConfigService", 3, "****************************** Step 2. Creating Crvs.");
			Vector portInfoList = voiceInfoPerCard.getPortList();
			// Sorted in place, so index j in portInfoList matches index j in newGr303CrvList and
			// the j-th voice connection.
			sortVector(portInfoList);
			
			// This card's CRVs take consecutive entries from crvValueList starting at startCrvPos.
			// Example: list [5,6,7,8], startCrvPos 1, two ports give CRVs 6 and 7; the next card
			// starts at position 3, which is CRV 8.
			Vector newGr303CrvList = createGr303Crvs(deviceData, inCrv, gr303Ig, crvValueList, startCrvPos, portInfoList);
			// Step 3. Voice Connection provisioning
            String startingDirNum = bulkSubVoiceConn.getVoipEndPointData().getDirNumber().getCurrentValueAsString();
            // The list is rebuilt from the same starting number for each card, large enough to
            // cover all ports so far. The current card then takes its slice. Example: card one has
            // 4 ports and uses indices 0–3; a second card with 3 ports asks for 7 numbers and uses
            // indices 4–6.
            Vector voipDirNumList = createVoipDirNums(startingDirNum, dirNumOffset + portInfoList.size());
			
			Debug.trace("ConfigService", 3, "****************************** Step 3. Voice Connections");
			int portCount = portInfoList.size();
			for (int j = 0; j < portCount; j++) {
			    if ( 3 == debugLevel )
			    {
			        StringBuffer buf = new StringBuffer( 32 );
			        buf.append( "<<<<<<<<< VC. " ).append( j + 1).append(
			                ">>>>>" );
					Debug.trace("ConfigService", 3, buf.toString());
			    }
				
				PortInfo portInfo = (PortInfo)portInfoList.elementAt(j);
				Integer potsPortLgId = new Integer(portInfo.getLgId());
				CSGr303CRVData crvNew = (CSGr303CRVData)newGr303CrvList.elementAt(j);
                String voipDirNum = (String)voipDirNumList.elementAt(dirNumOffset + j);
				// Each port is provisioned and committed on its own. A false result means that
				// port's failure was already reported, so the remaining ports of this card are
				// skipped.
				success = streamLineGr303VC(subPort, potsPortLgId, crvNew, adminStatus, voipDirNum, bulkSubVoiceConn.getEsaMode(), fxsConfigData);
				if (!success) {
					break;
				}
			}
			
			// Both counters advance by the full port count of the card. Any failure breaks out
			// right after, so no later card reads a stale position.
			startCrvPos += portInfoList.size();
			dirNumOffset += portInfoList.size();
			// Error occured, no further provisioning
			if (!success)
				break;
		}
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.performBulkProvisioning() end");
    }

    /**
     * Treats the last three characters of the starting number as a numeric suffix and the rest as
     * a prefix. It yields numbersNeeded numbers by counting up from that suffix. Example:
     * "5551000" gives prefix "5551" and suffix 0, so the numbers are "5551000", "5551001", and so
     * on.
     */
    private Vector createVoipDirNums(String startingDirNum, int numbersNeeded) {
        Vector dirNums = new Vector(numbersNeeded);
        int endDirNum = -1;
        String beginDirStr = null;
        
        // If the string is shorter than three characters or the suffix is not numeric, the
        // exception is caught. The whole string becomes the prefix and counting starts at 1, so
        // "AB" yields "AB001", "AB002".
        try {
            String endDirString = startingDirNum.substring(startingDirNum.length()-3);
            endDirNum = Integer.parseInt(endDirString);
            beginDirStr = startingDirNum.substring(0, (startingDirNum.length()-3));
        } catch( Exception ex ) {
            beginDirStr = startingDirNum;
            endDirNum = 1;
        }
        
        for(int i=0;i < numbersNeeded; i++) {
            int counter = endDirNum+i;
            // Counters are zero-padded to three digits: 7 becomes "007" and 42 becomes "042". From
            // 1000 up the suffix simply grows to four digits, e.g. prefix "5551" with counter 1000
            // gives "55511000".
            if (counter < 10) {
                dirNums.add(beginDirStr + "00" + (counter));
            } else if (counter < 100) {
                dirNums.add(beginDirStr + "0" + (counter));
            } else {
                dirNums.add(beginDirStr + (counter));
            }
        }
        
        return dirNums;
    }
    
    protected CommonResponse addEsaSubVoiceConn(CommonRequest req, CommonResponse rsp) throws ZMSException {
        // Built from the given req, while the device handle below comes from the bulk data in the
        // shared request field.
        CSPotsToVoipCmdData potsVoipData = createPotsVoipData(req);

        CSBulkPotsGr303SubVoiceConnData bulkSubVoiceConn = null;
        bulkSubVoiceConn = (CSBulkPotsGr303SubVoiceConnData) request.getCommonRequestElement(0).getData();
        
        DeviceHandle dev = (DeviceHandle) bulkSubVoiceConn.getEntityHandle().getHandle("Device");
        // The handler runs in a TransactionOper built from this object's offline flag, session and
        // transaction id for the device. Its response is returned to the caller as is.
        TransactionOper transOper = new TransactionOper(offline, session, transId, dev);
        PotsToVoipCmdHandler handler = new PotsToVoipCmdHandler();
        handler.init( transOper, potsVoipData );
        handler.execute();
        
        CommonResponse voipRsp = handler.getResponse();
        if (voipRsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
        {
            voipRsp.setOverallStatus( voipRsp.getOverallStatus() );
        }
                
        
        return( voipRsp );
    }
    
    private CSPotsToVoipCmdData createPotsVoipData(CommonRequest req) throws ZMSException {
        CommonRequestElement reqElem = req.getCommonRequestElement( 0 );
        // Expects a single-connection request whose child list is ordered pots, gr303, voip. That
        // is the order createSubVoiceConns builds when ESA mode is on, so index 2 exists only for
        // ESA requests.
        CSSubVoiceConnData connData = (CSSubVoiceConnData) reqElem.getData();
        
        CSSubVoiceVoipEndPointData voipEP = (CSSubVoiceVoipEndPointData) reqElem.getChildList().elementAt( 2 );

        CSSubVoicePotsEndPointData potsEP = (CSSubVoicePotsEndPointData) reqElem.getChildList().elementAt( 0 );
        // Resolves the IP interface before the registration server is cleared further down, so the
        // lookup still sees the endpoint's original registration server.
        CSIpLogicalData ip = getIpLogicalData(voipEP.getIpIfIndex().getCurrentValue(), voipEP.getRegistrationServer() );

        DeviceHandle devH = (DeviceHandle) connData.getEntityHandle().getHandle( "Device" );
        PotsToVoipCmdHandle pvHandle = new PotsToVoipCmdHandle( devH, devH.getGroup() );

        CSPotsToVoipCmdData pvData = new CSPotsToVoipCmdData( pvHandle );
        pvData.createAllAttributes();

        pvData.setVoipEpt( voipEP );
        pvData.setAdminStatus( connData.getAdminStatus().getCurrentValue() );
        pvData.setIp( ip );
        // The pots port list is the map of Pots_Physical entries on the device that match the pots
        // endpoint's line group id.
        pvData.setPotsPortList( getPotsDataList( potsEP ) );
        
        ZBitSet featureSet = new ZBitSet("featureSetOne");
        pvData.setFeatureSetOne(featureSet);
        // Data built here is always marked as ESA mode, with protocol set to the fixed value 1.
        pvData.setEsaMode(true);
        pvData.setProtocol(1);
        
        
        // Fill in the voip endpoint with logical data needed for our data structure set.
        voipEP.setIpIfIndex( ip.getIfIndex().getCurrentValue() );
        // The endpoint is rewritten to match the resolved interface. Its ifIndex comes from that
        // interface, its user id is set to its own directory number, and its registration server
        // is set to 0.
        voipEP.setUserId( voipEP.getDirNumber().getCurrentValue() );
        voipEP.setRegistrationServer( 0 );

        return( pvData );
    }
    
    private Hashtable getPotsDataList(CSSubVoicePotsEndPointData potsEP) throws ZMSException
    {
        // Keys in the returned map are the response's own element keys, and the values are the
        // physical port data.
        Hashtable potsDataMap = new Hashtable();
        
        BaseFilter filter = new BaseFilter( "Pots_Physical" );
        filter.setQueryElement( "lineGroupId", potsEP.getLineGroupId().getCurrentValueAsString() );
        CommonResponse regRsp = listChildren( deviceData, filter );
        // A failed, null or empty lookup throws, so the caller never gets an empty map.
        if ((regRsp == null) || (regRsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS) || (regRsp.size() <= 0)) 
        {
            throw (new ZMSException("Unable to retrieve data for specified pots ports. "));
        }

        Iterator it = regRsp.getKeys();
        while ( it.hasNext() ) {
            Integer key = ( Integer ) it.next();
            potsDataMap.put( key, regRsp.getCommonResponseElement( key ).getData() );
        }
        return potsDataMap;
    }
    
    private String getRegServerIpAddress(ZInteger regServer) throws ZMSException
    {
        BaseFilter filter = new BaseFilter( "VoipServer" );
        // Looks up the VoipServer whose applIndex equals the registration server value. Only the
        // first match's address is used, and a null address is treated the same as no match.
        filter.setQueryElement( "applIndex", regServer.getCurrentValueAsString() );
        CommonResponse regRsp = listChildren( deviceData, filter );
        if ((regRsp == null) || (regRsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS) || (regRsp.size() <= 0)) 
        {
            throw (new ZMSException("Unable to find registration server " + regServer.getCurrentValueAsString()));
        }

        CSVoipServerData regData = ( CSVoipServerData ) regRsp.getCommonResponseElement( 0 ).getData();
        String regIpAddress = regData.getAddr().getCurrentValueAsString();
        if (regIpAddress != null) return regIpAddress;
        throw(new ZMSException("Unable to find registration server " + regServer.getCurrentValueAsString()));
    }
    
    private CSIpLogicalData getIpLogicalFromIfIndex(int ipIfIndex) throws ZMSException
    {
        BaseFilter filter = new BaseFilter( "Ip_Logical" );
        // Finds the Ip_Logical entry on the device with this ifIndex. The first match is returned;
        // a failed, empty or null result throws.
        filter.setQueryElement( "ifIndex", ipIfIndex);
        CommonResponse regRsp = listChildren( deviceData, filter );
        if ((regRsp == null) || (regRsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS) || (regRsp.size() <= 0)) 
        {
            throw(new ZMSException("There is not an IP interface that corresponds to If Index " + ipIfIndex));
        }

        CSIpLogicalData ipData = ( CSIpLogicalData ) regRsp.getCommonResponseElement( 0 ).getData();
        if (ipData != null) return ipData;
        throw (new ZMSException("There is not an IP interface that corresponds to If Index " + ipIfIndex));
    }
    
    private CSIpLogicalData getIpLogicalFromIpAddress(String regIpAddr) throws ZMSException
    {
        BaseFilter filter = new BaseFilter( "Ip_Logical" );
        // Same lookup as by ifIndex, but matching the Ip_Logical address against the registration
        // server's address.
        filter.setQueryElement( "addr", regIpAddr);
        CommonResponse regRsp = listChildren( deviceData, filter );
        if ((regRsp == null) || (regRsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS) || (regRsp.size() <= 0)) 
        {
            throw(new ZMSException("There is not an IP interface that corresponds to IP address  " + regIpAddr));
        }

        CSIpLogicalData ipData = ( CSIpLogicalData ) regRsp.getCommonResponseElement( 0 ).getData();
        if (ipData != null) return ipData;
        throw (new ZMSException("There is not an IP interface that corresponds to IP address  " + regIpAddr));
    }
    
    private CSIpLogicalData getIpLogicalData(int ipIfIndex, ZInteger regServer) throws ZMSException
    {
        // An ifIndex of 0 means no interface was chosen. The interface is then found in two steps:
        // registration server to its IP address, then that address to the Ip_Logical entry.
        if (ipIfIndex != 0)
        {
            return( getIpLogicalFromIfIndex(ipIfIndex) );
        }
        else 
        {
            String regIpAddr = getRegServerIpAddress(regServer);
            return( getIpLogicalFromIpAddress(regIpAddr) );
        }
    }
    
    /**
     *  Use the existing SubscriberPort on the provided GR303 ig if there is one,
     *  otherwise build one from the template on the primary line map's lgId.
     *  A copy of it is then provisioned.
     */
    protected CSSubscriberPortData handleSubscriberPort(CSGr303IgData gr303Ig) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.handleSubscriberPort() begin");
		
		// Only the first subscriber port found on the ig is reused.
		CSSubscriberPortData subPortTmp = getSubscriberPort(gr303Ig);
		if (subPortTmp == null) {
			subPortTmp = createSubscriberPortFromTemplate();
			
			// find a primary-role Gr303 linemap and fill subport info accordingly
			CSGr303LineMapData lineMap = getPrimaryGr303LineMapData(gr303Ig);
			// A port built from the template takes its lgId from the DSN lgId of the ig's
			// primary-role line map, and its device role is the fixed value 1.
			subPortTmp.setLgId(lineMap.getDsnLgId().getCurrentValue());
			
	        subPortTmp.setDeviceRole(1);
		}
		// there could be an existing subport...
        Debug.trace("ConfigService", 3, "Provisioning SubscriberPort...");
        // A clone is passed to addSubscriberPort, and the port it returns, not the template or the
        // fetched one, is what the connections use.
        CSSubscriberPortData subPortNew = (CSSubscriberPortData)subPortTmp.clone();
        CSSubscriberPortData subPort = addSubscriberPort(subPortNew);
		
        Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.handleSubscriberPort() end");
        return subPort;
    }
    
    /**
     *  Provision one pots-to-gr303 voice connection: the GR303 CRV, the connection and the pots FXS config.
     *  Exceptions are trapped, the error is reported and false is returned.
     */
    protected boolean streamLineGr303VC(CSSubscriberPortData subPort, Integer potsPortLgId, CSGr303CRVData crvNew, 
    		int adminStatus, String voipDirNum, boolean esaMode, CSPotsFxsConfigData fxsConfigData) throws ZMSException {
		// The order of steps matters. The CRV is added first, so the connection refers to the
		// stored CRV returned by addGr303Crv. The FXS config is changed only after the connection
		// exists. Then everything is committed. Only ZMSException is caught here; other exceptions
		// pass up through performBulkProvisioning.
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.streamLineGr303VC() begin");
		
		boolean retStatus = true;
		CommonRequest req = null;
		CSSubVoiceGr303EndPointData gr303EndPt = null;
		CSSubVoicePotsEndPointData potsEndPt = null;
		try {
			// Add a GR303 CRV
			Debug.trace("ConfigService", 3, "Provisioning Gr303 Crv...");
			CSGr303CRVData gr303Crv = addGr303Crv(crvNew);
			
			// Create a VC(Pots - Gr303)
			Debug.trace("ConfigService", 3, "Provisioning PotsToGr303 VCs...");
			// One-element lists make createSubVoiceConns return exactly one request for this port.
			Vector gr303CrvList = new Vector(1);
			gr303CrvList.add(gr303Crv);
			Vector potsPortLgIdList = new Vector(1);
			potsPortLgIdList.add(potsPortLgId);
            Vector voipDirNumList = new Vector(1);
            voipDirNumList.add(voipDirNum);
			Vector subVoiceConnReqList = createSubVoiceConns(subPort, potsPortLgIdList, gr303CrvList, voipDirNumList, esaMode);
			
			req = (CommonRequest)subVoiceConnReqList.elementAt(0);
			Vector childList = req.getCommonRequestElement(0).getChildList();
			// The endpoints are kept outside the try so the error path can describe which port and
			// CRV failed. They follow the child order pots then gr303.
			potsEndPt = (CSSubVoicePotsEndPointData)childList.elementAt(0);
			gr303EndPt = (CSSubVoiceGr303EndPointData)childList.elementAt(1);
			
			addSubVoiceConns(subVoiceConnReqList, adminStatus);
			
			// the fxs parameters are set after the voice connection is added
			modifyPotsFxsConfig(fxsConfigData, potsPortLgId);
			
			commitChanges(transId);
			handleSuccess();
		} catch (ZMSException zmsExp) {
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_POTS_GR303_VC_FAILURE");
			
			// Detail is added only if the endpoints were built. Tags go in a fixed order: card id
			// and port id, then ig name and CRV, then the exception message. Failures before that
			// point report the plain CS_POTS_GR303_VC_FAILURE.
			if (potsEndPt != null && gr303EndPt != null) {
				os.setErrorName("CS_POTS_GR303_VC_FAILURE_INFO");
				os = updatePotsEndPtErrMsg(potsEndPt, os);
				os = updateOtherEndPtErrMsg(gr303EndPt, os);
				os.addDescriptionTag(zmsExp.getMessage());
				
				Debug.trace("ConfigService", 1, os);
			}
			handleFailure(os, req);
			retStatus = false;
		}
		
		// notifyList gathers responses from the CRV add and from a failed FXS modify. It is
		// cleared after every port, success or failure, so entries never carry over to the next
		// port.
		notifyList.clear();
		
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.streamLineGr303VC() end");
		return retStatus;
    }

    /**
     *  Create one CRV per pots port, taking the crv values from crvValueList starting at startCrvPos.
     */
    protected Vector createGr303Crvs(CSDeviceData device, CSGr303CRVData inCrv, CSGr303IgData gr303Ig,
                Vector crvValueList, int startCrvPos, Vector portList) throws ZMSException {
		// The template CRV is built once and cloned for each port. Only the CRV index differs
		// between clones. startCrvPos is a local copy, so the caller moves its own position
		// separately.
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.createGr303Crvs() begin");
		
		if (device == null || inCrv == null) {
	        throw (new ZMSException("CS_INVALID_DATA"));
		}
		
		Vector gr303CrvList = new Vector();
		CSGr303CRVData crvData = createGr303Crv(gr303Ig, inCrv);
		for (int i = 0; i < portList.size(); i++) {
			CSGr303CRVData tmpCrv = (CSGr303CRVData)crvData.clone();
			// Reads crvValueList by position, so portList must not need more entries than remain
			// after startCrvPos.
			int crvIndex = ((Integer)crvValueList.elementAt(startCrvPos)).intValue();
			tmpCrv.setCrvIndex(crvIndex);
			gr303CrvList.add(tmpCrv);
			startCrvPos++;
		}
		
		Debug.trace("ConfigService", 3, "CSBulkAal2ToGr303BL.createGr303Crvs() end");
		return gr303CrvList;
    }

    /**
     * Create a GR303 CRV.
     * @param gr303Ig
     * @param inCrv
     * @return
     * @throws ZMSException
     */
    protected CSGr303CRVData createGr303Crv(CSGr303IgData gr303Ig, CSGr303CRVData inCrv) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.createGr303Crv() begin");
		
		// The CRV handle is built in the ig's group and under the ig's handle, so each new CRV
		// belongs to this interface group.
		Gr303IgHandle igHandle = (Gr303IgHandle) gr303Ig
		                         .getEntityHandle();
		CSTemplateData crvTmpl = null;
		CSGr303CRVData crvData = null;
		Gr303CRVHandle crvHandle = null;
		CommonResponseElement respElem = null;
		
		BaseFilter filter = new BaseFilter("Gr303CRVTemplate");
		// Uses the first Gr303CRVTemplate with templateCategory 0. A failed query and an empty
		// result both give CS_MISSING_DEFAULT_CR303CRV.
		filter.setQueryElement("templateCategory", Integer.toString(0));
		CommonResponse resp = getViaFilter(filter);
		if (!CSBLOperUtil.isOk(resp)) {
		    throw new ZMSException("CS_MISSING_DEFAULT_CR303CRV");
		}
		
		Iterator iter = resp.getKeys();
		if (iter.hasNext()) {
		    Integer next = (Integer) iter.next();
		    respElem = resp.getCommonResponseElement(next);
		    int group = igHandle.getGroupId().getCurrentValue();
		    // Index 0 here is a placeholder; createGr303Crvs sets the real CRV index on each
		    // clone.
		    crvHandle = new Gr303CRVHandle(group, 0, igHandle);
		    crvTmpl = (CSTemplateData) respElem.getData();
		    crvData = new CSGr303CRVData(crvHandle);
		    crvData.createAllAttributes();
		    // Template values are applied first and the request's values afterwards. So the ig
		    // name, in-use flag, local admin state and signal type from the request override the
		    // template.
		    crvData.extractFromAttrList(crvTmpl.makeDataAttrList());
		
		    // fill in crv-specific info
		    crvData.setIgName(gr303Ig.getName().getCurrentValue());
		    
	        crvData.setInUse(inCrv.getInUse().getCurrentValue());
	        crvData.setLocalAdminState(inCrv.getLocalAdminState().getCurrentValue());
	        crvData.setSignalType(inCrv.getSignalType().getCurrentValue());
		}
		else {
		    throw new ZMSException("CS_MISSING_DEFAULT_CR303CRV");
		}

		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.createGr303Crv() end");
		return crvData;
    }
    
    /**
     *  Not supported without directory numbers; always returns null.
     */
    protected Vector createSubVoiceConns(CSSubscriberPortData subPort,
	    Vector potsPortLgIdList, Vector gr303CrvList, boolean esaMode) throws ZMSException {
		// This overload always returns null. Bulk provisioning calls the overload that also takes
		// directory numbers.
		return null;
    }
    
    /**
     *  POTS ports and GR303 CRVs have to match in number.
     */
    protected Vector createSubVoiceConns(CSSubscriberPortData subPort, Vector potsPortLgIdList,
    		Vector gr303CrvList, Vector voipDirIdList, boolean esaMode) throws ZMSException {
		// Requests are built per CRV, each pairing the i-th pots endpoint with the i-th gr303
		// endpoint. The lists are meant to match in size, and a mismatch is only traced.
		if (potsPortLgIdList.size() != gr303CrvList.size()) {
			Debug.trace("ConfigService", 1, "ERROR: Pots ports and Crvs do not match !!");
		}
		
		Vector reqList = new Vector();
		
		// create a subscriber voice connection
	    CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
	    
	    // set subvoiceconn-specific data
	    subVoiceConn.setEsaMode(esaMode);
	    // Every connection built here gets the fixed connection type 6.
	    subVoiceConn.setConnectionType(6);
	    
	    // initialize voice endpoints
	    CSSubVoicePotsEndPointData potsEndPt = createSubVoicePotsEndPoint(subVoiceConn);
	    CSSubVoiceGr303EndPointData gr303EndPt = createSubVoiceGr303EndPoint(subVoiceConn);
	    
	    Vector potsEndPtList = new Vector();
	    for (int i = 0; i < potsPortLgIdList.size(); i++) {
	    	int lgId = ((Integer)potsPortLgIdList.elementAt(i)).intValue();
	    	CSSubVoicePotsEndPointData tmpPotsEndPt = (CSSubVoicePotsEndPointData)potsEndPt.clone();
	    	tmpPotsEndPt.setLineGroupId(lgId);
	    	potsEndPtList.add(tmpPotsEndPt);
	    }
	    
	    Vector gr303EndPtList = new Vector();
	    for (int i = 0; i < gr303CrvList.size(); i++) {
	    	CSGr303CRVData crv = (CSGr303CRVData)gr303CrvList.elementAt(i);
	    	CSSubVoiceGr303EndPointData tmpGr303EndPt = (CSSubVoiceGr303EndPointData)gr303EndPt.clone();
	        tmpGr303EndPt.setIgName(crv.getIgName().getCurrentValue());
	        tmpGr303EndPt.setIgCrv(crv.getCrvIndex().getCurrentValue());
	        gr303EndPtList.add(tmpGr303EndPt);
	    }

        Vector voipEndPtList = new Vector();
        // Section used to create voip endpoints for esa-enabled connections.
        if (esaMode) {
            // For esa-enabled connections, create set of voip endpoints
            // for later use.
            for( int i = 0; i < voipDirIdList.size(); i++ ) {
                // In ESA mode the voip endpoints are clones of the voip endpoint in the bulk
                // request, each with its own directory number. voipDirIdList must then hold at
                // least one number per CRV.
                CSBulkPotsGr303SubVoiceConnData bulkGr303Conn = ( CSBulkPotsGr303SubVoiceConnData ) 
                                request.getCommonRequestElement( 0 ).getData();
                CSSubVoiceVoipEndPointData voipEndPt = (CSSubVoiceVoipEndPointData) bulkGr303Conn.getVoipEndPointData().clone();
                voipEndPt.setDirNumber( ( String ) voipDirIdList.get( i ) );
                voipEndPtList.add( voipEndPt );
            }
        }
        
	    /*
	     * Generate connection requests:
	     * Each request has the following child order:
	     *  pots, gr303, voip (if esaEnabled)
	     */
        for (int i = 0; i < gr303CrvList.size(); i++) {
            // Each request is a copy of the incoming request carrying one connection element. Its
            // child list order (pots, gr303, then voip) is relied on by streamLineGr303VC and
            // createPotsVoipData.
            CommonRequest req = request.createCopy();
            // subvoiceconn
            CSSubVoiceConnData tmpSubVoiceConn = (CSSubVoiceConnData)subVoiceConn.clone();
            CommonRequestElement reqElem = new CommonRequestElement(tmpSubVoiceConn);
            // childList
            Vector childList = new Vector(3);
            childList.add(potsEndPtList.elementAt(i));
            childList.add(gr303EndPtList.elementAt(i));
            if( esaMode == true) {
                childList.add(voipEndPtList.elementAt(i));
            }
            reqElem.setChildList(childList);
            req.addCommonRequestElement(reqElem);
            
            reqList.add(req);
        }
        
    	return reqList;
    }

	protected void modifyPotsFxsConfig(CSPotsFxsConfigData fxsConfigData,
			Integer potsPortLgId) throws ZMSException {
		// The copy is cleared so the modify request carries only the FXS config element added
		// below.
		CommonRequest modReq = request.createCopy();
		modReq.clear();
		
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.modifyPotsFxsConfig() modify Pots FXS Config...start");
		
    	try {
    		// The port's physical entry is found by its line group id, and its PotsFxsConfig is
    		// read from there. Only the element under key 0 is modified.
    		CSPhysicalData phyData = getPhysicalByIndex(potsPortLgId);

    		// query fxs config
    		BaseFilter filter = new BaseFilter("PotsFxsConfig");
    		CommonResponse regRsp = listChildren(phyData, filter); 

    		if ((regRsp == null)
    				|| (regRsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS)) {
    			throw (new ZMSException("CS_POTS_FXS_CONFIG_MISSING"));
    		}
    		
    		CSPotsFxsConfigData newFxsConfigData = (CSPotsFxsConfigData)regRsp.getCommonResponseElement(0).getData();
    		// Only ring back, ring frequency and signal type are taken from the request; the other
    		// FXS settings keep their stored values.
    		newFxsConfigData.setRingBack(fxsConfigData.getRingBack().getCurrentValue());
    		newFxsConfigData.setRingFrequency(fxsConfigData.getRingFrequency().getCurrentValue());
    		newFxsConfigData.setSignalType(fxsConfigData.getSignalType().getCurrentValue());
    		
    		// reset ringTimer
    		newFxsConfigData.setRingTimer(0);

    		// ring cadence and ring row status are left unchanged: their old values are set to the current ones
    		newFxsConfigData.getRingCadence().setOldValue(newFxsConfigData.getRingCadence().getCurrentValue());
    		// Old values are set equal to current ones for ring cadence and row status.
    		newFxsConfigData.getRingRowStatus().setOldValue(newFxsConfigData.getRingRowStatus().getCurrentValue());
    		
    		CommonRequestElement reqElem = new CommonRequestElement(newFxsConfigData);
    		modReq.addCommonRequestElement(reqElem);
    		
    		// modify fxsConfig
    		CSPotsFxsConfigBL potsFxsConfigBL = new CSPotsFxsConfigBL();
    		initBL(potsFxsConfigBL);    			
    		CommonResponse rsp = potsFxsConfigBL.modify(modReq);
    		// A failed modify is not thrown; it is added to notifyList. The caller therefore still
    		// commits the port's CRV and connection.
    		if (!CSBLOperUtil.isOk(rsp)) {
                Debug.trace("ConfigService", 1,
                        "Failed to provision a Pots Fxs Config.");
                notifyList.add(rsp);
    		}
    	} catch (ZMSException zmsExp) {
    		// ZMSExceptions reach streamLineGr303VC and fail the port. Other exceptions are only
    		// logged, and the port carries on.
    		throw zmsExp;  //just rethrow the ZMSException.
    	} catch (Exception e) {
    		Debug.katch("ConfigService", e);
    	}
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.modifyPotsFxsConfig() modify Pots FXS Config...end");	
	}    
	
	/**
	 *  Check if there is an existing SubscriberPort on the provided GR303Ig.
	 *  Search for subscribers on the given GR303 interface group.
	 */
	protected CSSubscriberPortData getSubscriberPort(CSGr303IgData gr303IgData) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.getSubscriberPort() begin");
		
		CSSubscriberPortData subPort = null;
		CommonResponse response = new CommonResponse();

		try {
			// Uses the named custom query SubscribersOnGr303Ig under the given ig.
			CustomQueryFilter filter = new CustomQueryFilter("SubscriberPort",
					"SubscribersOnGr303Ig");
			response = listChildren(gr303IgData, filter);

			// return only the first one
			if ((response != null) && (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
					&& (response.size() > 0)) {
				Iterator iter = response.getKeys();
				Integer next = (Integer) iter.next();
				// Null, failed or empty responses leave subPort null, which makes
				// handleSubscriberPort build one from the template.
				subPort = (CSSubscriberPortData) response.getCommonResponseElement(next).getData();
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			// Any exception, including a ZMSException, is reported as CS_MISSING_SUBSCRIBER_PORT.
			throw (new ZMSException("CS_MISSING_SUBSCRIBER_PORT"));
		}
		
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.getSubscriberPort() end");
		return subPort;
	}
	
	/**
	 *  Get the GR303 endpoint map of the device; an empty one if it can't be read.
	 */
	protected CSGr303EndPtMapData getGr303EndPointMapData(CSDeviceData device) {
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.getGr303EndPointMapData() begin");
		
		// The map is requested under the device handle with the fixed index 99999.
		Gr303EndPtMapHandle endPtHandle = new Gr303EndPtMapHandle(
				(DeviceHandle) device.getEntityHandle(), 99999);
		
		CSGr303EndPtMapData endPtMapData = new CSGr303EndPtMapData(endPtHandle);
		CommonResponse response = new CommonResponse();
		try {
			// A GET request built from a copy of the shared request is passed to
			// CSGr303EndPtMapBL.
			CommonRequest req = request.createCopy();
			req.setReqType(ZMSRequestTypes.GET);
			CommonRequestElement reqElem = new CommonRequestElement(endPtMapData);
			
			req.addCommonRequestElement(reqElem);
			CSGr303EndPtMapBL gr303EndMapBL = new CSGr303EndPtMapBL();
			initBL(gr303EndMapBL);
			response = gr303EndMapBL.get(req);
			// Only a successful response replaces the data. Errors are logged, not thrown, so
			// callers get the object built from the handle.
			if ((response != null)
					&& (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS)) {
				Iterator iter = response.getKeys();
				Integer next = (Integer) iter.next();
				endPtMapData = (CSGr303EndPtMapData) response.getCommonResponseElement(
						next).getData();
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
		}
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.getGr303EndPointMapData() end");
		return endPtMapData;
	}
	
	/**
	 *  Find the primary-role GR303 line map of the given interface group.
	 */
	protected CSGr303LineMapData getPrimaryGr303LineMapData(CSGr303IgData gr303IgData) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.getPrimaryGr303LineMapData() begin");
		CSGr303LineMapData lineMapData = null;
		CommonResponse response = new CommonResponse();
		
		try {
	    	BaseFilter filter = new BaseFilter("Gr303LineMap");
	    	// Selects line maps whose ds1Role equals 3. The first match is returned.
	    	filter.setQueryElement("ds1Role", Integer.toString(3));
	        response = listChildren(gr303IgData, filter);
	        
	        if ((response == null)
	                || (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
	                || (response.size() <= 0)) {
	            // No matching line map throws CS_BULK_POTS_GR303_PRIMARY_LINEMAP_MISSING.
	            throw (new ZMSException("CS_BULK_POTS_GR303_PRIMARY_LINEMAP_MISSING"));
	        }
	        Iterator iter = response.getKeys();
            Integer next = (Integer)iter.next();
            lineMapData = (CSGr303LineMapData)response.getCommonResponseElement(next).getData();
		} catch (ZMSException zmsExp) {
			throw zmsExp;	//just rethrow the ZMSException.
		}  catch (Exception e) {
			// Other exceptions are only logged, and null is returned.
			Debug.katch("ConfigService", e);
		}
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.getPrimaryGr303LineMapData() end");
		return lineMapData;
	}

	/**
	 * The other endpoint must be a GR303 endpoint, or the cast fails. Example: ig "IG1" with CRV
	 * 12 gives "GR303 side (igname/igcrv): IG1/12".
	 */
	protected String getOtherEndPtErrMsg(CSEndPointData otherEndPt) throws ZMSException {
		CSSubVoiceGr303EndPointData gr303EndPt = (CSSubVoiceGr303EndPointData)otherEndPt;

		StringBuffer errMsg = new StringBuffer(64);
		errMsg.append("GR303 side (igname/igcrv): ");
		errMsg.append(gr303EndPt.getIgName().getCurrentValue());
		errMsg.append("/");
		errMsg.append(gr303EndPt.getIgCrv().getCurrentValue());
		return errMsg.toString();
	}

	/**
	 * Appends two description tags, ig name then CRV. streamLineGr303VC adds these after the pots
	 * tags.
	 */
	protected OperationStatus updateOtherEndPtErrMsg(CSEndPointData otherEndPt, OperationStatus os) throws ZMSException {
		CSSubVoiceGr303EndPointData gr303EndPt = (CSSubVoiceGr303EndPointData)otherEndPt;
		
		os.addDescriptionTag(gr303EndPt.getIgName().getCurrentValue());
		os.addDescriptionTag(gr303EndPt.getIgCrv().getCurrentValueAsString());
		return os;
	}

	/**
	 * Finds the physical port by line group id. Its parent card handle gives the card id tag,
	 * followed by the port id tag.
	 */
	protected OperationStatus updatePotsEndPtErrMsg(CSSubVoicePotsEndPointData potsEndPt, OperationStatus os) throws ZMSException {
		int plgId = potsEndPt.getLineGroupId().getCurrentValue();
		CSPhysicalData phy = getPhysicalByIndex(plgId);
		CardHandle cH = (CardHandle)phy.getEntityHandle().getParentHandle();
		os.addDescriptionTag(cH.getCardId().getCurrentValueAsString());
		os.addDescriptionTag(phy.getIfTypePortId().getCurrentValueAsString());
		return os;
	}
	
	/**
	 * Same lookup as updatePotsEndPtErrMsg, formatted as text, e.g. card 3 port 5 gives "Pots side
	 * (slot/port): 3/5".
	 */
	protected String getPotsEndPtErrMsg(CSSubVoicePotsEndPointData potsEndPt) throws ZMSException {
		
		int lgId = potsEndPt.getLineGroupId().getCurrentValue();
		CSPhysicalData phy = getPhysicalByIndex(lgId);
		CardHandle cH = (CardHandle)phy.getEntityHandle().getParentHandle();
		StringBuffer errMsg = new StringBuffer(64);
		errMsg.append("Pots side (slot/port): ");
		errMsg.append(cH.getCardId().getCurrentValueAsString());
		errMsg.append("/");
		errMsg.append(phy.getIfTypePortId().getCurrentValueAsString());
		return errMsg.toString();
	}

	protected CSGr303CRVData addGr303Crv(CSGr303CRVData crvData) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.addGr303Crv() begin");
		
        // The CRV is added through CSGr303CRVBL, using a copy of the shared request with the CRV
        // as its only added element.
        CommonRequest req = request.createCopy();
        req.addCommonRequestElement(new CommonRequestElement(crvData));

        CSGr303CRVBL crvBL = new CSGr303CRVBL();
        initBL(crvBL);
        CommonResponse rsp = crvBL.add(req);
        // On failure, the shared response takes the first real operation status from the CRV
        // response. The exception thrown carries that status and reaches the error handling in
        // streamLineGr303VC.
        if (!CSBLOperUtil.isOk(rsp)) {
            Debug.trace("ConfigService", 1,
                        "Failed to provision a GR303 Crv.");
            OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
            response.setOverallStatus(os);
        	throw new ZMSException(os);
        }
        // On success the response is queued on notifyList. The stored CRV from its first element
        // is returned; it supplies the ig name and CRV for the gr303 endpoint.
        notifyList.add(rsp);  
        Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.addGr303Crvs() end");
        return (CSGr303CRVData)rsp.getCommonResponseElement(0).getData();
	}

	protected CSSubVoiceGr303EndPointData createSubVoiceGr303EndPoint(CSSubVoiceConnData subVoiceConn) 
	throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.createSubVoiceGr303EndPoint() begin");
		CSSubVoiceGr303EndPointData gr303EndPt = null;
		
		SubVoiceConnHandle subVoiceConnHandle = (SubVoiceConnHandle)subVoiceConn.getEntityHandle();
 		// The endpoint handle is placed under the connection's handle, in the same group as the
 		// connection.
 		int group = subVoiceConnHandle.getGroupId().getCurrentValue();
        // the endpoint is created with an unassigned index
        SubVoiceGr303EndPointHandle gr303EndPtHandle = 
			new SubVoiceGr303EndPointHandle(subVoiceConnHandle, group, 0);
        gr303EndPt = new CSSubVoiceGr303EndPointData(gr303EndPtHandle);
        gr303EndPt.createAllAttributes(); // just in case client doesn't
        
		Debug.trace("ConfigService", 3, "CSBulkPotsToGr303BL.createSubVoiceGr303EndPoint() end");
		return gr303EndPt;
	}
}
