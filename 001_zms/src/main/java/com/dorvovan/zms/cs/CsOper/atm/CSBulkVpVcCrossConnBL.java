/*
 * Creates a batch of VP-VC cross-connections on an ATM device by routing them through a cell relay
 * proxy. defaultAddOper finds the VP cross-connection between the trunk and the proxy, or builds
 * one. Building one first makes sure a matching CBR traffic descriptor exists and then picks the
 * lowest free proxy VPI. It then walks the VCI ranges of the proxy side and the first line port in
 * step, building one swapped copy of the client's bulk data per pair. Each VP-VC connection is
 * handed to a separate CSBulkVcCrossConnBL and the proxy VP to CSQuickVpCrossConnBL, each with a
 * copy of the current request. bulkVcData is set and initVariables and initAutoCreateVars run
 * before any lookup, since the helpers read inherited fields such as bulkVcData, trunkp, trunkVpi,
 * td1 and eventList.
 */
package com.dorvovan.zms.cs.CsOper.atm;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.ATMVcCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.AtmRangeData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSBulkVpVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSCellRelayProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSQuickVpCrossConnData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.CSQuickVpCrossConnBL;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Reuses the bulk VC cross-connection logic of its parent and adds the proxy VP step; each VC it
 * creates is delegated to a fresh parent-class instance rather than built by this object.
 */
public class CSBulkVpVcCrossConnBL extends CSBulkVcCrossConnBL {
	// --------------------------------------------------------------------------
	// CONSTANTS
	// --------------------------------------------------------------------------

	// 'CLASSNAME' is the name of this class.
	public static final String CLASSNAME = "CSBulkVpVcCrossConnBL";

	// --------------------------------------------------------------------------
	// APPLICATION METHODS
	// --------------------------------------------------------------------------

	// Standard Constructor
	public CSBulkVpVcCrossConnBL() {
        // The same name is passed again in createVpVcConnection to the delegated
        // CSBulkVcCrossConnBL.
        super("CSATMVpVcCrossConnMD");
		autoCreation = 1;
	}

	protected CSATMVcCrossConnData getNewAtmCrossConnData()
	{
		ATMVcCrossConnHandle ccHandle = new ATMVcCrossConnHandle((DeviceHandle)deviceData.getHandle(), 0);
		return new CSATMVcCrossConnData(ccHandle);
	}

	/**
	 * Creates the requested number of VP-VC connections through the cell relay proxy.
	 */
	protected void defaultAddOper() throws ZMSException {
	// get bulkdata from client request
	    CommonRequestElement elem = request.getCommonRequestElement(0);
	    // The cast assumes the client sent bulk data as element 0; getNumConnections below needs
	    // the narrower CSBulkVpVcCrossConnData type of that same object.
	    bulkVcData = (CSBulkVcCrossConnData)elem.getData();
	    if(3 == debugLevel)
	        Debug.trace("ConfigService", 3, "bulkdata from client for "+deviceData.getNameAndIp()+" ->>\n"+bulkVcData);
	    
	    // These run before any lookup below, because the helpers read inherited fields such as
	    // trunkp and trunkVpi.
	    initVariables();
        initAutoCreateVars();
		try 
		{
			// this class is for creating a bunch of VC connections just like a trunk is for lines in the sub'ing world
			// the logic here is to get the cellRelay proxy xc to the trunk and use that.
				// if it doesn't exist, create it
			boolean justCreatedProxyXC = false;
			CSAtmVpCrossConnData proxyXC = getProxyVPconnection();
			if (proxyXC == null)
			{
				// Remembered because a freshly created proxy VP takes its VCI range from a
				// different port map query than an existing one.
				justCreatedProxyXC = true;
				proxyXC = createProxyVPconnection();
			}
			
			// get the proxy's CellRelayProxyData object via the trunk connection's CellRelay. side
			CSCellRelayProxyPhysicalData proxy = getProxyData(proxyXC);
			// A missing proxy stops the whole batch before any VC is attempted; the ZMSException
			// catch reports it.
			if (proxy == null)
			{
				throw new ZMSException("Unable to find cellRelayProxy.");
			}

			// get list of VCIs!
			int numConns = ((CSBulkVpVcCrossConnData)bulkVcData).getNumConnections();
			// The trunk start VCI is held as a string and parsed here; a non-numeric value raises
			// NumberFormatException, which the generic catch reports as CS_OPER_ERROR.
			int startingTrunkVci = Integer.parseInt(bulkVcData.getTrunkStartVci().getCurrentValue());
			int startingLineVci = bulkVcData.getLineVci().getCurrentValue();
			Vector trunkVcis = null;

			CSAtmPortMapData trunkPortMap = getPortMap(proxy);
			if (justCreatedProxyXC)
			{
				// For a new proxy VP the VCI range comes from the port map's VP group entry for
				// the proxy line group and the proxy VPI.
				trunkVcis = StringRangeParser.parseRange(trunkPortMap.getVpVgVciRange(proxy.getLineGroupKey().getCurrentValue(), getProxyVPI(proxyXC)));
			}
			else
			{
  				// For an existing proxy VP the range entry is looked up by the proxy line group, 0
  				// as the middle argument, and the proxy VPI.
  				AtmRangeData trRangeData = trunkPortMap.getRange(proxy.getLineGroupKey().getCurrentValue(), 0, getProxyVPI(proxyXC));
  			  	trunkVcis = StringRangeParser.parseRange(trRangeData.getVciRange());
			}

			// Get line physical (only need one) and vpi and vci's from line's portmap
			CSPhysicalData line = getPhysicalByIndex((Integer)bulkVcData.getLinePortList().elementAt(0));
			CSAtmPortMapData linePortMap = getPortMap(line);
  			AtmRangeData lineRangeData = linePortMap.getRange(line.getLineGroupKey().getCurrentValue(), 0, bulkVcData.getLineVpi().getCurrentValue());
  			Vector lineVcis = StringRangeParser.parseRange(lineRangeData.getVciRange());

			// This check counts range values only, so gaps or a high starting VCI can still make
			// nextVciInRange throw partway through, after earlier connections in the batch were
			// already created.
			if((trunkVcis.size() >= numConns) && (lineVcis.size() >= numConns))
			{
				// Each pass picks the next VCI at or above each running counter, then increments
				// both so the next pass starts one higher. Example: trunk range {32,33,34}, line
				// range {100,102,104}, starting at 32 and 100 with numConns 3 gives pairs
				// (32,100), (33,102), (34,104).
				for(int i=0; i < numConns; i++)
				{
					// update trunk vci to contain current limits
					startingTrunkVci = nextVciInRange(trunkVcis, startingTrunkVci);
					// update line vci to contain current limits
					startingLineVci = nextVciInRange(lineVcis, startingLineVci);
					// creating connection from trunk side
					CSBulkVcCrossConnData vpVcXc = getVpVcCrossConn(proxy.getLineGroupId().getCurrentValue(), getProxyVPI(proxyXC), startingTrunkVci++, startingLineVci++);
					// Now create the VP-VC connection
					CommonResponse lineSideRsp = createVpVcConnection(vpVcXc);
					// Examine the response and add new records accordingly
					if (lineSideRsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS) 
					{
						// In multiple operation situations, get Generic error.
						OperationStatus lineStatus = null;
						// A failed delegate response is reduced to one status, element 0's status
						// if present or else the overall status; the loop continues with the next
						// pair instead of stopping.
						BaseResponseElement lsre = lineSideRsp.getResponseElement(0);
						if (lsre == null) 
							lineStatus = lineSideRsp.getOverallStatus();
						else {
							lineStatus = lsre.getStatus();
							if (lineStatus == null) 
								lineStatus = lineSideRsp.getOverallStatus();
						}
						updateResponse(lineStatus);
					} 
					else 
					{
						// Each success also calls updateResponse, so there is one updateResponse
						// call per attempted connection.
						updateResponse(new OperationStatus(OperationStatus.SUCCESS,
								"COMMON_SUCCESS"));
					}
				}
				
			}
			else
			{
				// Raised before any connection is created, so the batch is all-or-nothing at this
				// point.
				throw new ZMSException("Number of Connections exceeds the limit allowed");
			}
		}
		catch (ZMSException zms) {
			// Events queued before the failure, such as newly created traffic descriptors, are
			// still sent below.
			Debug.trace("ConfigService", 1,
					"Caught ZMS error: " + zms.toString());
			this.updateResponseStatus();
			OperationStatus os = response.getOverallStatus();
			// The exception's error name is appended to the overall status details before the
			// exception itself is recorded.
			os.addDetailsPlus(zms.getErrorName());
			this.updateResponse(zms);
			if (eventList.size() > 0)
				this.sendEvents();
		} catch (Exception e) {
			Debug
					.trace("ConfigService", 1,
							"Caught Exception: " + e.toString());
			Debug.katch("ConfigService", e);
			// Here the queued events are sent before the generic CS_OPER_ERROR failure status is
			// added.
			this.updateResponseStatus();
			if (eventList.size() > 0)
				this.sendEvents();
			OperationStatus os = new OperationStatus(
					OperationStatus.FAILURE, "CS_OPER_ERROR");
			this.updateResponse(os);
		}
	}
	/**
	 * The proxy is whichever side of the VP cross-connection is not the first trunk port: if the
	 * trunk matches hiLgid the low side is taken, otherwise the high side. Lookup exceptions are
	 * traced and yield null, as does an empty result.
	 */
	private CSCellRelayProxyPhysicalData getProxyData(CSAtmVpCrossConnData proxyXC)
	{
		int proxyLgId = 0;
		Integer trunkLgKey = (Integer)bulkVcData.getTrunkPortList().get(0);
		if (trunkLgKey.intValue() == proxyXC.getHiLgid().getCurrentValue())
		{
			proxyLgId = proxyXC.getLowLgid().getCurrentValue();
		}
		else
		{		
			proxyLgId = proxyXC.getHiLgid().getCurrentValue();
		}
		
		try {
			BaseFilter filter = new BaseFilter("CellRelayProxy_Physical");
			filter.setQueryElement("lineGroupId", String.valueOf(proxyLgId));

    		CommonResponse rsp = listChildren(deviceData, filter);
    		
    		// Only the first matching proxy is used.
    		if(rsp != null && rsp.size() > 0 ) {
    		    return (CSCellRelayProxyPhysicalData)rsp.getCommonResponseElement(0).getData();
    		}
		} catch (Exception e) {
		    Debug.trace("ConfigService", 1, "Unable to find cellRelayProxy on "+deviceData.getNameAndIp()+
						" with linegroup="+proxyLgId);
		}
		return null;
	}
	/**
	 * Finds the proxy on the same card as the DS3 line group: the DS3 physical gives its Card
	 * handle, whose id is then queried as Card_Id_1 on proxies. Any exception during either lookup
	 * is traced and gives null.
	 */
	private CSCellRelayProxyPhysicalData getProxyData(String ds3LineGroupId)
	{
		try
		{
			CSPhysicalData ds3Physical = null;
			BaseFilter filter = new BaseFilter("DS3Unchannelized_Physical");
			filter.setQueryElement("lineGroupId", ds3LineGroupId);

			CommonResponse rsp = listChildren(deviceData, filter);

			if (rsp != null && rsp.size() > 0)
			{
				ds3Physical = (CSPhysicalData)rsp.getCommonResponseElement(0).getData();
			}

			EntityHandle cardH = ((EntityHandle)ds3Physical.getHandle()).getHandle("Card");
			filter = new BaseFilter("CellRelayProxy_Physical");
			filter.setQueryElement("Card_Id_1", String.valueOf(cardH.getHandleId()));

    		rsp = listChildren(deviceData, filter);

    		if(rsp != null && rsp.size() > 0 ) {
    		    return (CSCellRelayProxyPhysicalData)rsp.getCommonResponseElement(0).getData();
    		}
		} catch (Exception e) {
		    Debug.trace("ConfigService", 1, "Unable to find cellRelayProxy on "+deviceData.getNameAndIp()+
						" associated with "+linep.getName());
		}
		return null;
	}
	
	/**
	 * Same side choice as the first getProxyData: returns the VPI on the proxy side, the side
	 * opposite the first trunk port.
	 */
	private int getProxyVPI(CSAtmVpCrossConnData proxyXC)
	{
		int proxyVPI = 0;
		Integer trunkLgKey = (Integer)bulkVcData.getTrunkPortList().get(0);
		if (trunkLgKey.intValue() == proxyXC.getHiLgid().getCurrentValue())
		{
			proxyVPI = proxyXC.getLowVpi().getCurrentValue();
		}
		else
		{		
			proxyVPI = proxyXC.getHiVpi().getCurrentValue();
		}
		return proxyVPI;
	}
	/**
	 * Looks for a VP cross-connection holding the trunk line group and trunk VPI, first as the
	 * high side, then as the low side. The first match wins, null means none, and any query
	 * exception becomes a ZMSException that defaultAddOper reports.
	 */
	private CSAtmVpCrossConnData getProxyVPconnection() throws ZMSException
	{
		try
		{
			BaseFilter filter = new BaseFilter("AtmVpCrossConn");
			filter.setQueryElement("hiLgid", String.valueOf(trunkp.getLineGroupId().getCurrentValue()));
			filter.setQueryElement("highVpi", String.valueOf(trunkVpi));
	
			CommonResponse rsp = listChildren(deviceData, filter);
	
			if(rsp != null && rsp.size() > 0 )
			{
				return (CSAtmVpCrossConnData)rsp.getCommonResponseElement(0).getData();
			}
			else
			{
				filter = new BaseFilter("AtmVpCrossConn");
				filter.setQueryElement("lowLgid", String.valueOf(trunkp.getLineGroupId().getCurrentValue()));
				filter.setQueryElement("lowVpi", String.valueOf(trunkVpi));
		
				rsp = listChildren(deviceData, filter);

				if(rsp != null && rsp.size() > 0 )
				{
					return (CSAtmVpCrossConnData)rsp.getCommonResponseElement(0).getData();
				}
			}
		}
		catch (Exception e)
		{
			throw new ZMSException("Unable to determine if VP proxy connection exists:\n\t"+e);
		}
		
		return null;
	}
	/**
	 * handleVpTemplateTD runs first so td1 is a real descriptor with an index before its index is
	 * used for both directions.
	 */
	private CSAtmVpCrossConnData createProxyVPconnection() throws ZMSException
	{
		// Create the TDs on the device if they don't already exist
		handleVpTemplateTD();
		
		// The first entry of lineLgidList is treated as a DS3 line group and used to locate the
		// proxy on the same card.
		String ds3LineGroupId = ((Integer)lineLgidList.get(0)).toString();
		CSCellRelayProxyPhysicalData proxy = getProxyData(ds3LineGroupId);

		// Get a vpi on the proxy for the trunk xc
		int proxyVPI = getProxyVpiNum(proxy.getLineGroupId().getCurrentValue());

		// create a quick VP xc
		CSQuickVpCrossConnData vpXc = new CSQuickVpCrossConnData((DeviceHandle)deviceData.getHandle());
		vpXc.createAllAttributes();
		
		vpXc.setAdminStatus(1);
		// The proxy is the downstream end and the trunk the upstream end; receive and transmit
		// both use td1.
		vpXc.setDownstreamPort(proxy.getLineGroupId().getCurrentValue());
		vpXc.setDownstreamVpi(proxyVPI);
		vpXc.setReceiveTD(td1.getTrafficDescrIndex().getCurrentValue());
		vpXc.setTransmitTD(td1.getTrafficDescrIndex().getCurrentValue());
		vpXc.setUpstreamPort(trunkp.getLineGroupId().getCurrentValue());
		vpXc.setUpstreamVpi(bulkVcData.getTrunkVpi().getCurrentValue());

		// Send the xc on to Quick VpXc BL to do the dirty work.
		CSQuickVpCrossConnBL vpBL = new CSQuickVpCrossConnBL();
		initBL(vpBL);

		// The delegate gets a copy of the current request carrying only this VP cross-connection.
		CommonRequest req = request.createCopy();
		CommonRequestElement elem = new CommonRequestElement(vpXc);
		req.addCommonRequestElement(elem);
        CommonResponse rsp = vpBL.add(req);

        // we'll assume only one proxy, so just get the first response element
        if (CSBLOperUtil.isOk(rsp) && rsp.size() > 0) {
            // Only the first element is read; a failure status or an empty response raises
            // ZMSException instead.
            return (CSAtmVpCrossConnData)rsp.getCommonResponseElement(0).getData();
        }
        else {
            throw new ZMSException("Unable to create VP connection to proxy");
        }
		
	}
	/**
	 * Returns the lowest configured VPI not already used by a VP cross-connection. Example:
	 * configured {0,1,2,5}, used {0,2} gives 1; if all are used, ZMSException is thrown.
	 */
	private int getProxyVpiNum(int proxyLgId) throws ZMSException
	{
		List allVpis = getSortedVpis(proxyLgId);
		List usedVpis = getUsedProxyVpis(proxyLgId);

		// return first vpi not in use
		for (Iterator it = allVpis.iterator(); it.hasNext();)
		{
			Object vpiId = it.next();

			if (!usedVpis.contains(vpiId))
			{
				return (Integer)vpiId;
			}
		}
		throw new ZMSException("No available VPIs on proxy");
	}
	/**
	 * Gathers the VPI values configured on the proxy line group and sorts them ascending, which is
	 * what makes getProxyVpiNum pick the lowest free one. A query exception is traced and whatever
	 * was collected is returned; an empty list leads getProxyVpiNum to throw.
	 */
	private List getSortedVpis(int proxyLgId)
	{
		List allVpis = new LinkedList();

		try
		{
			BaseFilter filter = new BaseFilter("AtmVpi");
			filter.setQueryElement("lineGroupId", String.valueOf(proxyLgId));

    		CommonResponse rsp = listChildren(deviceData, filter);

    		if(rsp != null && rsp.size() > 0 )
    		{
    			for (Iterator keys = rsp.getKeys(); keys.hasNext(); )
    			{
  					Integer key = (Integer)keys.next();
  					CommonResponseElement rspElem = rsp.getCommonResponseElement(key);
  					CSAtmVpiData vpi = (CSAtmVpiData)rspElem.getData();
  					allVpis.add(new Integer(vpi.getVpi().getCurrentValue()));
    			}
    		}
		}
		catch (Exception e)
		{
		    Debug.trace("ConfigService", 1, e + " occurred obtaining vpis for cell relay proxy on "+deviceData.getNameAndIp());
		}

		Collections.sort(allVpis);
		return allVpis;
	}

	/**
	 * Moves vci up to the next value in the range; past the highest value of the range the
	 * request fails.
	 */
	private static int nextVciInRange(Vector vcis, int vci) throws ZMSException
	{
		// Collections.max throws NoSuchElementException on an empty vector; the size check in
		// defaultAddOper keeps this from being reached with an empty range when numConns is
		// positive.
		int max = ((Integer)Collections.max(vcis)).intValue();
		// Example: range {32,33,40} with vci 34 steps up to 40 and returns it; vci 41 is already
		// past max 40 and throws at once.
		while(!vcis.contains(new Integer(vci)))
		{
			if (vci >= max)
				throw new ZMSException("Number of Connections exceeds the limit allowed");
			vci++;
		}
		return vci;
	}

	/**
	 * Collects the VPIs taken on the proxy by existing VP cross-connections, reading hiVpi where
	 * the proxy is the high side and lowVpi where it is the low side. Duplicates are harmless
	 * because the list is only used with contains. A query exception keeps whatever was collected
	 * so far.
	 */
	private List getUsedProxyVpis(int proxyLgId)
	{
		List usedVpis = new LinkedList();

		try
		{
			BaseFilter filter = new BaseFilter("AtmVpCrossConn");
			filter.setQueryElement("hiLgid", String.valueOf(proxyLgId));

    		CommonResponse rsp = listChildren(deviceData, filter);

    		if(rsp != null && rsp.size() > 0 )
    		{
    			for (Iterator keys = rsp.getKeys(); keys.hasNext(); )
    			{
					Integer key = (Integer)keys.next();
					CommonResponseElement rspElem = rsp.getCommonResponseElement(key);
					CSAtmVpCrossConnData vpXC = (CSAtmVpCrossConnData)rspElem.getData();
					usedVpis.add(new Integer(vpXC.getHiVpi().getCurrentValue()));
    			}
    		}
		
			filter = new BaseFilter("AtmVpCrossConn");
			filter.setQueryElement("lowLgid", String.valueOf(proxyLgId));

    		rsp = listChildren(deviceData, filter);

    		if(rsp != null && rsp.size() > 0 )
    		{
    			for (Iterator keys = rsp.getKeys(); keys.hasNext(); )
    			{
					Integer key = (Integer)keys.next();
					CommonResponseElement rspElem = rsp.getCommonResponseElement(key);
					CSAtmVpCrossConnData vpXC = (CSAtmVpCrossConnData)rspElem.getData();
					usedVpis.add(new Integer(vpXC.getLowVpi().getCurrentValue()));
    			}
    		}
		}
		catch (Exception e)
		{
		    Debug.trace("ConfigService", 1, e + " occurred obtaining vpis for cell relay proxy on "+deviceData.getNameAndIp());
		}
		return usedVpis;
	}

	/**
	 * Loads the proxy values into the trunk fields of a clone, then swaps every trunk field with
	 * its line counterpart, so the delegate sees the client's line port as its trunk and the proxy
	 * as its line.
	 */
	private CSBulkVcCrossConnData getVpVcCrossConn(int proxyLgId, int proxyVPI, int proxyVCI, int lineVCI)
	{
		// To create the downstream VP-VC connection, I have to basically reverse the values for both sides and may have to 
		// add the proxy as the trunk.
		CSBulkVcCrossConnData vcData = (CSBulkVcCrossConnData)bulkVcData.clone();

		Vector trunkList = new Vector(1);
		trunkList.add(new Integer(proxyLgId));
		vcData.setTrunkPortList(trunkList);
		vcData.setTrunkVpi(proxyVPI);
		vcData.setTrunkStartVci(String.valueOf(proxyVCI));
		vcData.setLineVci(lineVCI);
		
		Vector origTrunkPortList = vcData.getTrunkPortList();
		// The trunk TDs read here are the client's originals, untouched by the setters above, and
		// they end up on the proxy side.
		int origTrunkRxTd = vcData.getTrunkRXTD().getCurrentValue();
		int origTrunkTxTd = vcData.getTrunkTXTD().getCurrentValue();
		int origTrunkVpi = vcData.getTrunkVpi().getCurrentValue();
		String origTrunkVci = vcData.getTrunkStartVci().getCurrentValue();
		
		// Example: proxy group 7, VPI 3, VCI 40, line VCI 100 on line port 12 with line VPI 0 ends
		// as trunk port 12, VPI 0, start VCI "100" and line port 7, VPI 3, VCI 40.
		vcData.setTrunkPortList(vcData.getLinePortList());
		vcData.setTrunkRXTD(vcData.getLineRXTD().getCurrentValue());
		vcData.setTrunkTXTD(vcData.getLineTXTD().getCurrentValue());
		vcData.setTrunkVpi(vcData.getLineVpi().getCurrentValue());
		vcData.setTrunkStartVci(vcData.getLineVci().getCurrentValueAsString());
		
		vcData.setLinePortList(origTrunkPortList);
		vcData.setLineRXTD(origTrunkRxTd);
		vcData.setLineTXTD(origTrunkTxTd);
		vcData.setLineVpi(origTrunkVpi);
		// This string was written from an int at the start of the method, so the parse cannot
		// fail.
		vcData.setLineVci(Integer.parseInt(origTrunkVci));

		return vcData;
	}
	/**
	 * A new delegate per connection receives a request copy holding only this connection; its
	 * response is returned unexamined for defaultAddOper to judge.
	 */
	private CommonResponse createVpVcConnection(CSBulkVcCrossConnData vcConn) throws ZMSException
	{
		// send the xc to the VCC BL to finish it off
		CSBulkVcCrossConnBL vcBL = new CSBulkVcCrossConnBL("CSATMVpVcCrossConnMD");
		initBL(vcBL);
		CommonRequest req = request.createCopy();
		CommonRequestElement elem = new CommonRequestElement(vcConn);
		req.addCommonRequestElement(elem);

		return vcBL.add(req);
	}
	
	/**
	 * A descriptor is validated, given an index from the device, stored, pushed to the device
	 * unless offline, committed and queued as an event only when no matching one already exists.
	 */
	public void handleVpTemplateTD() throws ZMSException
	{
		// Create tds on device using template tds, if they don't already exist
		boolean exists = lookupOrCreateVpTd();

		if(exists == false)
		{
			validateTD(td1);
			getTDIndexFromDevice(td1);
			td1 = addTDToDatabase(td1);
			if (!offline)
			{
				CommonResponse rsp = addTDToDevice(td1);
				processTDDevResponse(rsp);
			}
			commitChanges(transId);
			eventList.addElement(td1);
		}

		// lookupOrCreateVpTd has just set trunkTxTd from trunkRxTd, so unless a call in between
		// changes either, this takes the else branch and td2 shares td1.
		if(trunkTxTd !=  trunkRxTd)
		{
			exists = lookupOrCreateTD2();
				
			if(exists == false)
			{
				validateTD(td2);
				getTDIndexFromDevice(td2);
				td2 = addTDToDatabase(td2);
				if (!offline)
				{
					CommonResponse rsp = addTDToDevice(td2);
					processTDDevResponse(rsp);
				}
				commitChanges(transId);
				eventList.addElement(td2);
			}
		}
		else
		{
			td2 = td1;
		}
		// Runs after both descriptors are settled so the real indices reflect td1 and td2.
		updateRealTDIndicies();
	}
	// This method contians instructions on how to construct a template TD
	public boolean lookupOrCreateVpTd() throws ZMSException
	{
		// rx and tx use the same td
		trunkTxTd = trunkRxTd;
		
		// True tells handleVpTemplateTD that td1 is an existing device descriptor; false means td1
		// is still the unsaved template.
		boolean exists = false;
		
		// set shared template values; CAC divider 1, usage control Low
		DeviceHandle devH = (DeviceHandle) deviceData.getHandle();
    	ATMTrafficDescHandle tdH = new ATMTrafficDescHandle(devH, devH.getGroup(), 0);
    	CSATMTrafficDescData tdTmpl = new CSATMTrafficDescData(tdH);
		tdTmpl.createAllAttributes();
		// These values are the match key for lookupRealTD, so changing any of them changes which
		// existing descriptor is reused or whether a new one is created.
		tdTmpl.setTrafficDescrType("PCR CLP=0+1 (cells/sec)");
		tdTmpl.setTrafficDescrParam1(109000);
		tdTmpl.setServiceCategory(6);// CBR
		tdTmpl.setVclRate(1);// Constant
		tdTmpl.setCacDivider(1);
		tdTmpl.setUsageControl(2);// Low
		
		// Attempt to lookup an existing matching traffic descriptor
		CSATMTrafficDescData realTd = lookupRealTD(tdTmpl);

		// If found, set as td1, else set template tmpl as td1
		if (realTd != null)
		{
			exists = true;
			td1 = realTd;
		}
		else
		{
			td1 = tdTmpl;
		}
		return exists;
	}
}
