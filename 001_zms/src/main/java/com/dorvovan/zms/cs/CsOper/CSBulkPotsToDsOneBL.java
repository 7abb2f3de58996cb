package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceDsOneEndPointHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSBulkPotsDsOneSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkPotsVoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.PortInfo;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CSBulkPotsToDsOneBL extends CSBulkPotsSubVoiceConnBL
{
	/**
	 * The only abstract method in the parent class in order to be
	 * implemented by the subclasses. 
	 * In this method, it creates one POTS-to-DS1 voice connection for
	 * each POTS line, mapped to the DS0 channels in order.
     *   
     * Exception should not be caught in this class but forward it 
     * to the caller of the operation.
	 */
	protected void performBulkProvisioning() throws ZMSException
	{
  		    Debug.trace("ConfigService", 3,
  				"CSBulkPotsToDsOneBL.performBulkProvisioning() begin");

			// Get the subscriber voice connection data.
			CSBulkPotsDsOneSubVoiceConnData bulkSubVoiceConn = (CSBulkPotsDsOneSubVoiceConnData)request.getCommonRequestElement(0).getData();
   			loadDevice(bulkSubVoiceConn);
   			
            Debug.trace("ConfigService", 3,
            				"********************************** Step 1. SubscriberPort.");
            
            // The createSubPortOnly flag is read but not used.
            bulkSubVoiceConn.getCreateSubPortOnly();
            
            // Get the DS1 and POTS information.
            int dsOneLgId = bulkSubVoiceConn.getDsOneLgId();
            String ds0Channels = bulkSubVoiceConn.getDs0Channels();
            Hashtable potsCardList = bulkSubVoiceConn.getPotsPortList();
            //Get the adminStatus
            int adminStatus = bulkSubVoiceConn.getAdminStatus().getCurrentValue();
      		            
            // Find or create a SubscriberPort. The ds1 line group identifier is
            // stored as its line group id.
            CSSubscriberPortData subPort = getSubscriberPort(dsOneLgId+"");
    	   	// Reuse the subscriber port keyed by the ds1 line group id so repeated runs share one
    	   	// port; a new one is built only when none is found.
    	   	if ( subPort == null )
    	   	{
    	   		subPort = createSubscriberPortFromTemplate();
    	   		subPort.setLgId(dsOneLgId);
    	   		subPort.setDeviceRole(1);
    	   		// Keep the returned object, because it is the one added and used for every
    	   		// connection below.
    	   		subPort = addSubscriberPort(subPort);    	   		
    	   	}
            
            Vector potsPortList = new Vector();
            Vector ds0ChannelList = StringRangeParser.parseRange(ds0Channels);
            
			Enumeration e = potsCardList.keys();
			while (e.hasMoreElements())
			{
				Integer cardSlot = (Integer)e.nextElement();
				BulkPotsVoiceInfoPerCard voiceInfoPerCard = (BulkPotsVoiceInfoPerCard)potsCardList.get(cardSlot);
				potsPortList.addAll(voiceInfoPerCard.getPortList());
			}
            // Sorting fixes the pairing order, since the Hashtable enumerates card slots in no set
            // order.
            sortVector(potsPortList);
            
            Debug.trace("ConfigService", 3,
            				"****************************** Step 2. Voice Connections");

            // For each POTS line create the VC and its end points,
            // using the ds0 channel at the same position in the list.
            int channelId;
            for(int i=0; i< potsPortList.size(); i++)
            {
            	int potsLgId = ((PortInfo)potsPortList.elementAt(i)).getLgId();
            	// Channels pair with POTS lines by position: the sorted ports list, e.g. lines
            	// 5,7,9 with range "1-3", get channels 1, 2 and 3. More POTS lines than parsed
            	// channels makes elementAt throw; extra channels are left unused.
            	channelId = ((Integer)ds0ChannelList.elementAt(i)).intValue();
        		// The result is ignored, so a failing line does not stop the remaining lines from
        		// being provisioned.
        		streamLinePotsDsOneVC(subPort, potsLgId, dsOneLgId, channelId, adminStatus);
    		}
            
			Debug.trace("ConfigService", 3,
			"CSBulkPotsToDsOneBL.performBulkProvisioning() end");

	} // method
	
    
    /**
     * Provisions and commits one POTS-to-DS1 connection on its own, so each line succeeds or fails
     * alone. Returns false after reporting a failure rather than throwing.
     */
    protected boolean streamLinePotsDsOneVC(CSSubscriberPortData subPort, 
												 int potsLgId,
											     int dsOneLgId, int channelId, 
											     int adminStatus)
			throws ZMSException 
	{
    	Debug.trace("ConfigService", 3,
		        "CSBulkPotsToDsOneBL.streamLinePotsDsOneVC() begin");

    	boolean retStatus = true;

    	CommonRequest req = null;
    	CSSubVoicePotsEndPointData potsEndPt = null;
		CSSubVoiceDsOneEndPointData dsOneEndPt = null;

        try {
            Debug.trace("ConfigService", 3,
                "Provisioning PotsToDsOne VCs...");
           
    		// Create the VCs and it end points
            req = createSubVoiceConns(subPort, potsLgId, dsOneLgId, channelId);
            
        	// Save the list of children.
    		Vector childList = req.getCommonRequestElement(0).getChildList();
    		
    		// Get the POTS end point.
    		potsEndPt = (CSSubVoicePotsEndPointData)childList.elementAt(0);
    		
    		// Get the ds1 end point.
	  		dsOneEndPt = (CSSubVoiceDsOneEndPointData)childList.elementAt(1);

    		// Add the subscriber voice connections.
            addSubVoiceConn(req, adminStatus);
            
            // Commit the configuration in the store.
            commitChanges(transId);

            handleSuccess();

        } catch (ZMSException zmsExp) {
        	// Make up the error message.
        	OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_POTS_DSONE_VC_FAILURE");
        	
			// The end points are only known once createSubVoiceConns has returned; if it threw,
			// the status carries just the general error name without location tags.
			if ( potsEndPt != null && dsOneEndPt != null )
			{
				os.setErrorName("CS_POTS_DSONE_VC_FAILURE_INFO");
				
				// The POTS tags go first, then the DS1 tags, so the card and port of each side
				// appear in that order in the message.
				os = updatePotsEndPtErrMsg(potsEndPt, os);
				os = updateDsOneEndPtErrMsg(dsOneEndPt, os);
	            Debug.trace("ConfigService", 1, os);
			}

        	handleFailure(os, req);
        	retStatus = false;
        }
        
		// Cleared after every connection, on success or failure, so notifications from one line
		// are not carried into the next.
		notifyList.clear();

       	
    	Debug.trace("ConfigService", 3,
                "CSBulkPotsToGr303BL.streamLineGr303VC() end");
        
    	return retStatus;
        
	} // end method    
    
    
    /**
	 * Create a POTS-to-DS1 subscriber voice connection with its 2 end points,
	 * a POTS end point and a DS1 end point on the given channel.
	 * 
	 * @param subPort The subscriber port
	 * @param potsLgId The POTS line group index
	 * @param dsOneLgId The ds1 line group index
	 * @param channelId The ds0 channel
	 * @return A request holding the voice connection, with the POTS and
	 * 	DS1 end points as its children.  
	 */
    protected CommonRequest createSubVoiceConns(CSSubscriberPortData subPort, int potsLgId, 
							            					int dsOneLgId, int channelId) 
	throws ZMSException 
	{
        Debug.trace("ConfigService", 3,
		            "CSBulkPotsToDsOneBL.createSubVoiceConns(4 args) begin");
		
		// Create the subscriber voice end points.
	   	CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
	   	// Connection type 16 is given to every connection created here.
	   	subVoiceConn.setConnectionType(16);
	   	CSSubVoicePotsEndPointData    potsEndPt = createSubVoicePotsEndPoint(subVoiceConn);
	   	potsEndPt.setLineGroupId(potsLgId);
	   	CSSubVoiceDsOneEndPointData dsOneEndPt = createSubVoiceDsOneEndPoint(subVoiceConn);
	   	dsOneEndPt.setLineGroupId(dsOneLgId);
	   	dsOneEndPt.setChannelId(channelId);
		
		// Store the end point objects as children of the request element
		// so they are added together with the connection.
	   	CommonRequest req = request.createCopy();
		CommonRequestElement reqElem = new CommonRequestElement(subVoiceConn);
		// Child order is relied on: the POTS end point at index 0 and the DS1 end point at index
		// 1, as read back in streamLinePotsDsOneVC.
		Vector childList = new Vector(2);
		childList.add(potsEndPt);
		childList.add(dsOneEndPt);
		reqElem.setChildList(childList);
		req.addCommonRequestElement(reqElem);
              
        Debug.trace("ConfigService", 3,
		            "CSBulkPotsToDsOneBL.createSubVoiceConns(4 args) end");
	   	return req;
	}


	/**
	 * Create a DS1 end point.
	 * 
	 * @param subVoiceConn The subscriber voice connection.
	 * @return The DS1 end point
	 */
	protected CSSubVoiceDsOneEndPointData createSubVoiceDsOneEndPoint(CSSubVoiceConnData subVoiceConn) 
	throws ZMSException
	{
		Debug.trace("ConfigService", 3,
						"CSBulkPotsToDsOneBL.createSubVoiceDsOneEndPoint() begin");
	
		// Create a new end point.
		SubVoiceConnHandle subVoiceConnHandle = (SubVoiceConnHandle) subVoiceConn.getEntityHandle();
		int group = subVoiceConnHandle.getGroupId().getCurrentValue();
	   	// Built the same way as the POTS end point: under the connection's handle with its group
	   	// id and last index 0.
	   	SubVoiceDsOneEndPointHandle dsOneEndPtHandle = new SubVoiceDsOneEndPointHandle(subVoiceConnHandle, group, 0);
	   	CSSubVoiceDsOneEndPointData dsOneEndPt = new CSSubVoiceDsOneEndPointData(dsOneEndPtHandle);
	   	dsOneEndPt.createAllAttributes();
		
		Debug.trace("ConfigService", 3,
						"CSBulkPotsToDsOneBL.createSubVoiceDsOneEndPoint() end");
		return dsOneEndPt;
	}


	/**
	 * Complete the POTS end point error message for later
	 * passage to the caller.
	 * 
	 * @param potsEndPt The POTS end point data object
	 * @param os The operation status object being built.
	 */
	protected OperationStatus updatePotsEndPtErrMsg(CSSubVoicePotsEndPointData potsEndPt, 
												OperationStatus os)
	throws ZMSException
	{
    	
		// Get the physical interface data.
		int plgId = potsEndPt.getLineGroupId().getCurrentValue();
		// The end point's line group id is used as the physical interface index; the card id comes
		// from that interface's parent handle.
		CSPhysicalData phyData = getPhysicalByIndex(plgId);
    	
		// Get the card handle.
		CardHandle cH = (CardHandle) phyData.getEntityHandle().getParentHandle();
    	
		// Add a description tag to specify the slot and port location.
		os.addDescriptionTag(cH.getCardId().getCurrentValueAsString());
		os.addDescriptionTag(phyData.getIfTypePortId().getCurrentValueAsString());
    	
		return os;
	}

	/**
	 * Complete the DS1 end point error message for later
	 * passage to the caller.
	 * 
	 * @param dsOneEndPt The DS1 end point data object
	 * @param os The operation status object being built.
	 */
	protected OperationStatus updateDsOneEndPtErrMsg(CSSubVoiceDsOneEndPointData dsOneEndPt, 
												 OperationStatus os)
	throws ZMSException
	{
		// Get the physical interface data for its card handle.
		int dsOneLgId = dsOneEndPt.getLineGroupId().getCurrentValue();
		// Same lookup as for the POTS side, giving the card slot and the DS1 port of the failed
		// connection.
		CSPhysicalData phyData = getPhysicalByIndex(dsOneLgId);
		CardHandle cH = (CardHandle) phyData.getEntityHandle().getParentHandle();
		
		// Add a description tag to specify the slot and ds1 location.
		os.addDescriptionTag(cH.getCardId().getCurrentValueAsString());
		os.addDescriptionTag(phyData.getIfTypePortId().getCurrentValueAsString());
		
		return os;
	}

    /**
     * Unused by this connection type; always returns null.
     */
    protected Vector createSubVoiceConns(CSSubscriberPortData subPort, Vector endPtOneList, Vector endPtTwoList, boolean esaMode) throws ZMSException
    {
    	// Not used for this connection type.
        return null;
    }

    protected String getOtherEndPtErrMsg(CSEndPointData otherEndPt) throws ZMSException
    {
       	// Not used for this connection type.
        return null;
    }

} // class
