/*
 * Extends the DS3 physical business logic for T3 physicals. After the parent adds relatives, and
 * only when offline, in CSS mode and with handleDsOne set, it loads the T1 channels of each T3
 * from the DB and pairs them in order with interfaces read from the device. It then asks NWS for
 * each channel's channel number and name, writes the result back with a MODIFY, and adds a system
 * clock record per channel. It also discovers interface stacks by SNMP: getIfStackForPhysicals
 * repeats a vertical walk of ifInverseStackStatus from each stack's entry at the current layer,
 * then a horizontal walk from the OIDs kept in previousOidList, appending higher-layer interfaces
 * to the stacks in ifIndexList. currentInterfaceIndex and previousOidList are instance state
 * shared by these walk methods, so they depend on the call order getIfStackForPhysicals imposes.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSInterfaceData;
import com.dorvovan.zms.cs.CsData.CST1ChannelData;
import com.dorvovan.zms.cs.CsData.CST3PhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public class CST3PhysicalBL extends CSDS3PhysicalBL
{       
	/**
	 * Layer position read from every stack in ifIndexList by the walk methods;
	 * getIfStackForPhysicals resets it to 0 and advances it once per layer.
	 */
	private int currentInterfaceIndex;
	
    protected void processAddRelatives() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CST3PhysicalBl.processAddRelatives().... Begin");

        CST3PhysicalData lT3Physical = null;
        CommonResponse lResponse = null;
        Vector lIfIndexList = null;
        int lLineGroupId = -1; 
        
        // The parent runs first; the response entries read below are cast to T3 physical data, so
        // they are expected to hold what it left there.
        super.processAddRelatives();
        
        // Unless all three flags are true, only the parent's work happens.
        if ( offline && cssMode && handleDsOne)
        {
            Debug.trace("ConfigService", 3, "Adding and Updating T1Channels from device.");
            Iterator lIter = response.getKeys();
            while (lIter.hasNext())
            {
                lT3Physical = (CST3PhysicalData) response.getCommonResponseElement((Integer)(lIter.next())).getData();
                lLineGroupId   =  lT3Physical.getLineGroupId().getCurrentValue();
                lResponse =  postListOper(lT3Physical, "T1ChannelForPhysical");
                // A failed list or any count other than 28 throws CS_OPER_ERROR, which also stops
                // processing of the remaining T3 entries.
                if ( CSBLOperUtil.isOk(lResponse) && (lResponse.size() == NUM_OF_T1_CHANNELS))
                {
                    lIfIndexList = getInterfacesFromDevice((PhysicalHandle)lT3Physical.getEntityHandle(), 18, 0);

                    // The device must also report exactly 28 interfaces, because the n-th channel
                    // is paired with the n-th interface by position.
                    if (  (lIfIndexList != null) && (lIfIndexList.size() == NUM_OF_T1_CHANNELS))
                    {
                        populateIfIndexAndChannelNumber(lResponse, lIfIndexList, lLineGroupId);
                    }
                    else
                    {
                        if (lIfIndexList != null)
                            Debug.trace("ConfigService", 3, 
                                    "IfIndexList size obtained is " +lIfIndexList.size() );
                        Debug.trace("ConfigService", 1, 
                                "IfIndexList for T1Channels has not been obtained properly.");
                        throw new ZMSException ("CS_OPER_ERROR");
                    }
                }
                else
                {
                    Debug.trace("ConfigService", 1, "Could not Obtain T1Channels from DB.");
                    throw new ZMSException ("CS_OPER_ERROR");
                }
            }
        }
        Debug.trace("ConfigService", 3, "CST3PhysicalBl.processAddRelatives().... End");
        
    }
    
    /**
     * Stamps each channel with the line group and the ifIndex at the same position in
     * pIfIndexList, batches all channels into one NWS read of channelNumber and name, turns the
     * reply into a DS MODIFY, and then creates clock sources from that modified data.
     */
    private void populateIfIndexAndChannelNumber(CommonResponse pResponse,
											     Vector pIfIndexList, 
												 int pLineGroupId)
    throws ZMSException
	{
		CST1ChannelData lT1Channel = null;
	    Vector lNwsList = null;
		CommonRequestElement lReqElement = null;
		CSInterfaceData lNextInterface = null;
		CommonRequest lReq = null;
		int lNextIfIndex = -1;
	    int lIndex = -1;
		// The one community string serves as both communities of the device info.
		ZString pwd = getPrefCommString();
		CommonResponse nwsRsp = null;
		NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, 
				request.getSession(), new NWSDeviceInfo
				(getIPAddress(),pwd,pwd));
		
		// One Vector instance is shared by every channel's attribute list.
		lNwsList = new Vector();
		lNwsList.add(new String("channelNumber"));
		lNwsList.add("name");
		
	    Iterator lIter = pResponse.getKeys();			
        while ( lIter.hasNext() )
        {
            // Starts from -1 so the first pass uses index 0; for example, the third channel read
            // is paired with pIfIndexList.get(2).
            lIndex++;
            lT1Channel = (CST1ChannelData) pResponse.getCommonResponseElement((Integer)(lIter.next())).getData();
            lT1Channel.setLineGroupId(pLineGroupId);
            lNextInterface = (CSInterfaceData) pIfIndexList.get(lIndex);
			lNextIfIndex   = lNextInterface.getIfIndex().getCurrentValue();
            lT1Channel.setIfIndex(lNextIfIndex);
            lT1Channel.setNwsAttrList(lNwsList);
			
			lReqElement = new CommonRequestElement(lT1Channel);
			nwsReq.addCommonRequestElement(lReqElement);
        }
		
		//send request to NWS
		try 
		{ 
		  nwsRsp = nws.sendRequest(nwsReq); 
		} 
		catch (Exception e)
		{
		  Debug.katch("ConfigService", e); 
		  // A null reply makes createDsReqFromNwsRsp throw COMMON_FAILURE, so a send failure
		  // surfaces as that error instead of this exception.
		  nwsRsp = null;
		}
		
		lReq = createDsReqFromNwsRsp(nwsRsp);
		lReq.setReqType(ZMSRequestTypes.MODIFY);
			
		// Clock sources are built from lReq, the channel data as returned by NWS, after the DS
		// update.
		sendToDs(lReq, ZMSRequestTypes.MODIFY);		
		
		//create the system clock sources for the updated channels
		createSytemClockSrc(lReq);	
	}
   
  
    /**
     * Performs one layer step: a vertical walk and, if it reports more, a horizontal walk. Any
     * exception from either walk becomes CS_FETCH_INFO_FAILED, and the vertical walk's result is
     * returned to drive the outer loop.
     */
    protected boolean getTopLayerIfIndices() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CST3PhysicalBL.getTopLayerIfIndices()...begin");
		boolean stillMore = false;
	    
		Debug.trace("ConfigService", 3, "Fetching Indexes for Layer " + currentInterfaceIndex);
	    try 
	    {
	    	stillMore = walkVertically();
	    }
		catch(Exception pEx)
	    {
			Debug.trace("ConfigService", 1, "Caught Exception while Walking Vertically");
			Debug.trace("ConfigService", 1, "Could not fetch IfIndices from Device");
			throw new ZMSException("CS_FETCH_INFO_FAILED");
	    }
		
		if(stillMore)
		{
			try
			{
				walkHorizontally();
			}
			catch(Exception pEx2)
			{
				Debug.trace("ConfigService", 1, "Caught Exception while Walking Horizontally");
				Debug.trace("ConfigService", 1, "Could not fetch IfIndices from Device");
				throw new ZMSException("CS_FETCH_INFO_FAILED");
			}
		}
		Debug.trace("ConfigService", 3, "CST3PhysicalBL.getTopLayerIfIndices()...end");
	    return stillMore;
	}
	
    protected void getIfStackForPhysicals() throws Exception
	{
		Debug.trace("ConfigService", 3, "CST3PhysicalBL.getIfStackForPhysicals()...begin");
		boolean stillMore = true;
	    // Each pass reads the entry appended by the previous pass. For example, a stack [A] is
	    // read at index 0, B is appended, and index 1 then reads B.
	    currentInterfaceIndex = 0;
		
		while(stillMore)
		{
			stillMore = getTopLayerIfIndices();
			currentInterfaceIndex++;
		}
		Debug.trace("ConfigService", 3, "CST3PhysicalBL.getIfStackForPhysicals()...end");
	}		
	
	/**
	 * Builds one GET_NEXT with ifInverseStackStatus.<ifIndex> for every stack whose entry at the
	 * current layer is nonzero. Each reply that stays under its prefix gives a higher-layer
	 * interface appended to that stack, and its OID is kept for the horizontal walk. The method
	 * returns true if any nonzero entry existed, but false as soon as any one reply leaves its
	 * prefix, even if other replies matched.
	 */
	protected boolean walkVertically() throws Exception
	{
		Debug.trace("ConfigService", 3, "CST3PhysicalBL.walkVertically()...begin");
		
		boolean stillMore  = false;
		String inverseOidPlusDot = "ifInverseStackStatus.";
		StringBuffer oid;
		ZIPAddress ipAddr = getIPAddress();
		ZString community = getPrefCommString();
			                                             
		NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, community, community);
		NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
		LinkedList ifStack;
		CSInterfaceData lInterfaceData = null;	
		NWSRequest nwsReq = null;
		CommonResponse nwsResp = new CommonResponse();
		int lowerLayerIfIndex = 0;
		int higherLayerIfIndex = 0;
						
		// Only OIDs found in this pass may seed the following horizontal walk.
		previousOidList.clear();
	
		//add the Oids we are going to walk 
		for(Enumeration e = ifIndexList.elements(); e.hasMoreElements();)
		{
			ifStack = (LinkedList)e.nextElement();
			lInterfaceData = (CSInterfaceData)ifStack.get(currentInterfaceIndex);
			lowerLayerIfIndex = lInterfaceData.getIfIndex().getCurrentValue();
								
			if (lowerLayerIfIndex != 0) 
			{
				stillMore = true;
				oid = new StringBuffer(inverseOidPlusDot);
				oid.append(lowerLayerIfIndex);
				snmp.addToDeviceRep(oid.toString(),null); 
			}
		}
	
		if(stillMore)
		{	
			//send the oids
			snmp.sendToDevice(NWSProtocol.GET_NEXT);
			
			//pull oids out one at a time and check their values
			for(Enumeration e = ifIndexList.elements(); e.hasMoreElements();)
			{
				ifStack = (LinkedList)e.nextElement();
				lInterfaceData = (CSInterfaceData)ifStack.get(currentInterfaceIndex);
				lowerLayerIfIndex = lInterfaceData.getIfIndex().getCurrentValue();
				
				if (lowerLayerIfIndex != 0) 
				{
					Debug.trace("ConfigService", 3, "ifIndex of interface is " + lowerLayerIfIndex);
					oid = new StringBuffer(inverseOidPlusDot);
					oid.append(lowerLayerIfIndex);
					String nextOid = null;
					nextOid = snmp.extractNextFromDeviceRep(oid.toString());
					Debug.trace("ConfigService", 3, "nextOid: " + nextOid);
				
					// GET_NEXT returns the next OID in order, so it begins with the prefix only
					// while rows for this lower index remain. For example, a request for
					// ifInverseStackStatus.5 answered by ifInverseStackStatus.5.12 is kept, and
					// extractIfIndex derives the higher index from it.
					if(nextOid.startsWith(oid.toString()))			
					{
						higherLayerIfIndex = extractIfIndex(nextOid , lowerLayerIfIndex);
						previousOidList.add(nextOid);
						ifStack.add(createInterface(higherLayerIfIndex));
					}
					else
					{
						lowerLayerIfIndex = 0;
						higherLayerIfIndex = 0;
						stillMore = false;
					}
				}				
			}
		}		
		
		Debug.trace("ConfigService", 3, "CST3PhysicalBL.walkVertically()...end");
		return stillMore;
	}
		
	/**
	 * Repeatedly sends the OIDs kept from the last round as GET_NEXT to find further rows for the
	 * same lower index, appending each new higher-layer interface to its stack. The loop ends
	 * after a round in which any reply is null or leaves its lower-index prefix.
	 */
	protected void walkHorizontally() throws Exception
	{
		Debug.trace("ConfigService", 3, "CST3PhysicalBL.walkHorizontally()...begin");
		boolean stillMore  = false;
		String inverseOidPlusDot = "ifInverseStackStatus.";
		StringBuffer oid;
		ZIPAddress ipAddr = getIPAddress();
		ZString community = getPrefCommString();                                        
	    
		NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, community, community);
		NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
		LinkedList ifStack;
		CSInterfaceData lInterfaceData = null;	
		NWSRequest nwsReq = null;
		CommonResponse nwsResp = new CommonResponse();
		boolean lStillWalkingHorizontal = true;
		int lCount = 0;
		int lowerLayerIfIndex = 0;
		int higherLayerIfIndex = 0;
		String lTempOid = null;
		
		while(lStillWalkingHorizontal)
		{
			lCount ++;
			Debug.trace("ConfigService", 3, "Walking Horizontally..... " + lCount);
	        // A new protocol object each round holds only the OIDs added from previousOidList.
	        snmp = new NWSSnmpProtocol(deviceInfo);
			
			for (int lIndex=0; lIndex < previousOidList.size(); lIndex++)
			{
				lTempOid = (String)previousOidList.elementAt(lIndex);
				snmp.addToDeviceRep(lTempOid, null);
			}			
	    	snmp.sendToDevice(NWSProtocol.GET_NEXT);
			// Cleared after sending, so only rows found in this round seed the next one.
			previousOidList.clear();
			
	    	for(Enumeration e = ifIndexList.elements(); e.hasMoreElements();)
	    	{
	    		ifStack = (LinkedList)e.nextElement();
	    		lInterfaceData = (CSInterfaceData)ifStack.get(currentInterfaceIndex);
				
	    		lowerLayerIfIndex = lInterfaceData.getIfIndex().getCurrentValue();
	    			
	    		Debug.trace("ConfigService", 3, "ifIndex of interface is " + lowerLayerIfIndex);
		    	oid = new StringBuffer(inverseOidPlusDot);
	    		oid.append(lowerLayerIfIndex);
	    		oid.append('.');
	    		// This rebuilds the key sent in the last round: the lower index plus the top of
	    		// its stack. For example, stack [5, 12] gives ifInverseStackStatus.5.12.
	    		oid.append(getPreviousIfIndex(lowerLayerIfIndex));
	    			
				String nextOid = null;
				
	    		nextOid = snmp.extractNextFromDeviceRep(oid.toString());
				Debug.trace("ConfigService", 3, "nextOid: " + nextOid);
	    		
				if(nextOid == null)
				{
					Debug.trace("ConfigService", 3, "Found null OID.");
					lStillWalkingHorizontal = false;
				}
				else
				{
					//walking horizontally is like walking vertically with an index that is one snmp node 
					// earlier.  In other words in walking horizontally the we want to shave off the part of the 
					// OID up to and including the last dot.  
					int lTempIndex = oid.toString().lastIndexOf('.');
					// Cuts the key back to the lower-index prefix, turning
					// ifInverseStackStatus.5.12 into ifInverseStackStatus.5 for the check below.
					oid.delete(lTempIndex,oid.length());
												
	    			if(nextOid.startsWith(oid.toString()))
					{
						higherLayerIfIndex = extractIfIndex(nextOid , lowerLayerIfIndex);
						previousOidList.add(nextOid);
						ifStack.add(createInterface(higherLayerIfIndex));
					}
					else
					{
						lowerLayerIfIndex = 0;
						higherLayerIfIndex = 0;
						lStillWalkingHorizontal = false;
					}
				 }
	         } 
		 }  
	     Debug.trace("ConfigService", 3, "CST3PhysicalBL.walkHorizontally()...end");	     
	 }
	
	
	/**
	 * Searches the stacks in order and returns the top ifIndex of the first stack that contains
	 * pLowerLayerIfIndex at any depth. If none contains it, the top of the last stack enumerated
	 * is returned. An empty ifIndexList leaves ifStack null, and getLast then throws a
	 * NullPointerException.
	 */
	private int getPreviousIfIndex(int pLowerLayerIfIndex) throws Exception
	{
	     boolean lFoundStack = false;
	     LinkedList ifStack = null;
	     CSInterfaceData lTempData = null;
	     int lStackIndex;
	    
	    // ifIndexList is a list of interface stacks (a list inside a list).  We search
	    // thru each inner list looking for an element whose ifIndex matches
	    // pLowerLayerIfIndex, and return the ifIndex at the top of that stack.
	    
	    for(Enumeration e = ifIndexList.elements(); (e.hasMoreElements()) && (!lFoundStack);)
	    {
			ifStack = (LinkedList)e.nextElement();
			for (lStackIndex=0; lStackIndex < ifStack.size(); lStackIndex++) 
			{
				lTempData = (CSInterfaceData)ifStack.get(lStackIndex);
				
				if (lTempData.getIfIndex().getCurrentValue() == pLowerLayerIfIndex)
				{
					lFoundStack = true;	
					break;				
				}
			}		
		}
		
		lTempData = (CSInterfaceData)ifStack.getLast();
		return lTempData.getIfIndex().getCurrentValue();
	}
	
  /**
   * A null reply throws COMMON_FAILURE. On status 2 or 3, the NWS elements are copied into this
   * operation's response under their keys and the NWS status is thrown. Otherwise, each reply's
   * data is added under the same key to a copy of the incoming request.
   */
  protected CommonRequest createDsReqFromNwsRsp (CommonResponse rsp)
  throws ZMSException
  {
    Debug.trace ("ConfigService", 3, "CSDeviceBL.processGetResponse() begin");
    if (rsp == null)
      throw new ZMSException ("COMMON_FAILURE");

    CommonRequest nonNWSRequest = null;

    // if nws reports anything but failure or partial success...
    OperationStatus opStat = rsp.getOverallStatus ();
    int status = opStat.getStatus ();
    CommonResponseElement respElem = null;
    if (status == 2 || status == 3)
    {
      Debug.trace ("ConfigService", 1, " NWS reports non successful status: " + opStat);
      //Copy the NWS response elements to the response so user can tell them what happened!
      for (Iterator iter = rsp.getKeys(); iter.hasNext ();)
      {
        Integer ival = (Integer) iter.next ();
        respElem = rsp.getCommonResponseElement (ival);
        response.addCommonResponseElement (ival, respElem);
      }
      throw new ZMSException (opStat);
    }

    nonNWSRequest = request.createCopy ();

    for (Iterator iter = rsp.getKeys(); iter.hasNext(); )
    {
      Integer ival = (Integer) iter.next ();
      respElem = rsp.getCommonResponseElement (ival);
      CSEntityData data = (CSEntityData) respElem.getData ();
      nonNWSRequest.addCommonRequestElement (ival, new CommonRequestElement (data));
    }
    Debug.trace ("ConfigService", 3, "CSDeviceBL.processGetResponse() end");
    return nonNWSRequest;
  }

  public void setHandleDsOne(boolean trueFalse)
  {
    handleDsOne = trueFalse;
  }
  
  /**
   * The DefaultEntity in createSytemClockSrc is built with this value, which stays null unless it
   * is set before a channel sync runs.
   */
  public void setTransOper(TransactionOper  oper)
  {
    transOper = oper;
  }
  
  /**
   * Reuses one DefaultEntity for every element, replacing its data each time. For each channel it
   * builds clock data, reads it from the device and adds it to the DB, by position 0 to size-1.
   */
  private void createSytemClockSrc(CommonRequest req)
  {
    CST1ChannelData t1Chan = null;
    
    //operate directly on the DB for a clock change.
    DefaultEntity ent = new DefaultEntity(transOper, null);
    
    for(int i=0; i < req.size(); i++)
    {
      CommonRequestElement elem = req.getCommonRequestElement(i);
      t1Chan = (CST1ChannelData)elem.getData();
      
      //we don't need nws column list here
      t1Chan.setNwsAttrList(null);
      ent.setData( CSSystemClockBL.createSystemClockData(t1Chan) ) ;

      //attempt to get clock from device
      ent.getFromDevice();
       
      //add clock to DB
      ent.addToDB();
    }
  }
	
	/**
	 * OIDs returned in the latest walk step, passed from walkVertically to walkHorizontally and
	 * between horizontal rounds.
	 */
	private   Vector previousOidList   = new Vector();
	/**
	 * A T3 carries 28 T1 channels, and both the DB list and the device interface list must match
	 * this count.
	 */
	private   static final int NUM_OF_T1_CHANNELS = 28;
	private   boolean handleDsOne = true;
	private TransactionOper transOper = null;
}
