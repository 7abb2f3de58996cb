package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoiceCardMapHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSIsdnPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIsdnV52VoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnV52PortInfo;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnV52VoiceCardInfo;

import java.util.Iterator;
import java.util.Vector;

/**
 * Read-only voice card map for ISDN/V5.2. Add, modify, delete and list validation always refuse,
 * and get and list both rebuild the map.
 */
public class CSIsdnV52VoiceCardMapBL extends CSVoiceCardMapBL {
    protected CSDeviceData device;

	/**
	 * Builds the voice card map of the request.
	 *
	 * @throws ZMSException
	 */
	protected void getOper() throws ZMSException {
		createMap();
	}
	
	/**
	 * Gets all of the voice cards which can be mapped in this hub.
	 *
	 * @throws ZMSException
	 */
	protected void listOper()  throws ZMSException {
		createMap();
	}
	
	/**
	 * Fills the CSIsdnV52VoiceCardMapData of the request with the
	 * voice cards of the device and their ISDN port information.
	 *         
	 * @throws ZMSException
	 */
	protected void createMap() throws ZMSException {
		Debug.trace ("ConfigService", 3,
				"CSIsdnV52VoiceCardMapBL.createMap() begin");
		// Only the element under key 0 is used, and its data object is returned in the response
		// after being filled in.
		Integer key = new Integer( 0 );
		CommonRequestElement currElem = request.getCommonRequestElement( key );
		
		CSIsdnV52VoiceCardMapData cardMapData = 
			(CSIsdnV52VoiceCardMapData)currElem.getData();
		response.addCommonResponseElement( key, 
					new CommonResponseElement( cardMapData ) );
		VoiceCardMapHandle handle = 
			(VoiceCardMapHandle)cardMapData.getHandle();
		DeviceHandle devHandle = 
					(DeviceHandle)handle.getParentHandle();
		
		// Otain the list of cards which potentially can be mapped to this hub.
		CommonResponse rsp = getCardList( devHandle );
		
		// Collect only the cards which are Voice cards.
		String type = devHandle.getTypeAsString();
		Vector voiceCardList = null;
		// Only true MALC devices are supported; any other device type fails with CS_NOT_SUPPORTED
		// before anything is stored in the map.
		if ( TypeUtils.isTrueMALC( type ) ){
			voiceCardList = filterMalcVoiceCards( rsp );
		}
		else{
			throw new ZMSException("CS_NOT_SUPPORTED");
		}
		cardMapData.setVoiceCardList( voiceCardList );
		
		setIsdnPortInfo( voiceCardList, cardMapData );
		
		Debug.trace ("ConfigService", 3,
				"CSIsdnV52VoiceCardMapBL.createMap() end:\n");			
	}
	
	/**
	 * Lists all of the cards of the given device.
	 *
	 * @throws ZMSException
	 */
	public CommonResponse getCardList(DeviceHandle handle) 
					throws ZMSException {
		
		CommonResponse rsp = null;
		try {
			// Stores the device in a field as a side effect; any failure to create it is reported
			// as CS_INVALID_DATA.
			device = (CSDeviceData) ZMSDataFactory.createDataByHandle(
					handle);
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			throw new ZMSException(
					"CS_INVALID_DATA");
		}
		BaseFilter filter = new BaseFilter( "Card" );
		rsp = listChildren( device, filter );

		return rsp;
	}
	
	/**
	 * Finds all of the Voice cards which can be mapped to this Hub.
	 *
	 * @throws ZMSException
	 */
	public Vector filterMalcVoiceCards( CommonResponse rsp) 
					throws ZMSException {
		// The size is only a capacity hint; the list can end up shorter, since non-voice cards are
		// dropped.
		Vector cardList = new Vector(rsp.size());
		CommonResponseElement elem = null;
		BaseHandle handle = null;
		Iterator iter = rsp.getKeys();
		while ( iter.hasNext() ){
			Integer key = (Integer) iter.next();
			elem = rsp.getCommonResponseElement( key );
			handle = elem.getHandle();

			// Save only the MALC voice cards.
			if ( TypeUtils.isMalcVoiceCard( handle.getTypeAsString() ) ){
				cardList.add( elem.getData() );
			}
		}
		return cardList;
	}
	
	
	/**
	 * It goes thru the list of the voice cards and fills the IsdnV52PortInfo
	 * for each card.
	 *
	 * @throws ZMSException
	 */
	public void setIsdnPortInfo(Vector cardList, CSIsdnV52VoiceCardMapData cardMapData) 
					throws ZMSException {
		Debug.trace ("ConfigService", 3,
				"CSIsdnV52VoiceCardMapBL.setIsdnPortInfo() begin");
		CommonResponse physRsp = null;
		CommonResponse voiceConnRsp = null;
		CSCardData card = null;

		int count = cardList.size();
		IsdnV52VoiceCardInfo cardInfo = null;
		for (int i=0; i<count; i++){
			card = (CSCardData)cardList.elementAt(i);
			// Every voice card gets a card info with the card set, even when it is skipped below,
			// so a skipped card appears in the map with no port details.
			cardInfo = cardMapData.getIsdnV52VoiceCardInfo( card );
			// Save the card.
			cardInfo.setCard( card );
			
			// The card must be a ULC card or a ULCS ISDN card.
			if ( !TypeUtils.isULCCard(                                                
					card.getHandle().getType().getCurrentValueAsString()) &&
					!TypeUtils.isUlcsIsdnCard( card ) ){                                                                                       
					// Cards that are neither ULC nor ULCS ISDN get no port or channel data and no
					// setPortAvailble call.
					continue;
			}    
			
			// Now get the ISDN ports on this card.
			BaseFilter filter = new BaseFilter( "IsdnBri_Physical" );
			physRsp = listChildren(	card, filter );
			
			// Now get the ISDN Voice Connections on this card.
			CommonResponse voiceConnsRsp = getVoiceConnectionsOnCard( card );
			
			// Extract the information from the ISDN Physicals.
			extractInfoFromIsdnPhysicals( physRsp, cardInfo );
			
			// Extract the information from the ISDN Voice Connections.
			extractInfoFromVoiceConns( voiceConnsRsp, cardInfo );
			// 			Set the isPortAvailable value of the ports.
			cardInfo.setPortAvailble();
		}
		Debug.trace ("ConfigService", 3,
				"CSIsdnV52VoiceCardMapBL.setIsdnPortInfo() end");			
	}

	/**
	 * It goes thru the list of the ISDN Physicals an initialize
	 * the IsdnV52PortInfo for each.
	 *
	 * @throws ZMSException
	 */
	protected void extractInfoFromIsdnPhysicals(CommonResponse physRsp,
												IsdnV52VoiceCardInfo cardInfo) 
		throws ZMSException {
		Debug.trace ("ConfigService", 3,
				"CSIsdnV52VoiceCardMapBL.extractInfoFromIsdnPhysicals() begin");

		CommonResponseElement elem = null;
		BaseHandle handle = null;
		Iterator iter = physRsp.getKeys();
		while ( iter.hasNext() ){
			Integer key = (Integer) iter.next();
			elem = physRsp.getCommonResponseElement( key );
			handle = elem.getHandle();
			CSIsdnPhysicalData physData = 
				(CSIsdnPhysicalData)elem.getData();
			// Called only to create or fetch the port info for the line group; the result itself
			// is not used here.
			IsdnV52PortInfo portInfo =
							cardInfo.getIsdnV52PortInfo( 
							physData.getLineGroupId().getCurrentValue() );
		}
		Debug.trace ("ConfigService", 3,
					"CSIsdnV52VoiceCardMapBL.extractInfoFromIsdnPhysicals() end");
	}
	
	/**
	 * It goes thru the list of the ISDN Voice Connections and fills
	 * the IsdnV52PortInfo of each connected port.
	 *
	 * @throws ZMSException
	 */
	protected void extractInfoFromVoiceConns(CommonResponse voiceConnsRsp, IsdnV52VoiceCardInfo cardInfo) 
		throws ZMSException {
		Debug.trace ("ConfigService", 3,
				"CSIsdnV52VoiceCardMapBL.extractInfoFromVoiceConns() begin");
		CommonResponseElement elem = null;
		BaseHandle handle = null;
		Iterator iter = voiceConnsRsp.getKeys();
		while ( iter.hasNext() ){
			Integer key = (Integer) iter.next();
			elem = voiceConnsRsp.getCommonResponseElement( key );
			handle = elem.getHandle();

			CSSubVoiceConnData voiceData =
					(CSSubVoiceConnData)elem.getData();
			CSSubVoiceIsdnEndPointData isdnEndPtData = null;
			CSSubVoiceV52EndPointData v52EndPtData = null;
			// Connection type 12 has the ISDN end point as child 0 and the V5.2 end point as child
			// 1; type 5 has only an ISDN end point, at child 1.
			if ( voiceData.getConnectionType().getCurrentValue() == 
				12 ){
				isdnEndPtData = (CSSubVoiceIsdnEndPointData)elem.getChild( 0 );
				v52EndPtData = (CSSubVoiceV52EndPointData)elem.getChild( 1 );
			}
			else if ( voiceData.getConnectionType().getCurrentValue() == 
				5 ){
				isdnEndPtData = 
					(CSSubVoiceIsdnEndPointData)elem.getChild( 1 );
			}

			// For any other connection type isdnEndPtData stays null, and the connection is skipped.
			if ( isdnEndPtData == null ){
				continue;
			}
			IsdnV52PortInfo portInfo =
				cardInfo.getIsdnV52PortInfo( 
				isdnEndPtData.getLineGroupId().getCurrentValue() );
				
			// Only type 12 connections set a user port and IG name.
			if ( v52EndPtData != null ){
				portInfo.setUserport(
					v52EndPtData.getUserPortId().getCurrentValue());
				portInfo.setIgName(
					v52EndPtData.getIgName().getCurrentValueAsString());
			}
			// Records the handle id of the parent of the connection's entity handle.
			portInfo.setSubPortHandleId( 
					voiceData.getEntityHandle().getParentHandle().getHandleId());
			// ISDN type 1 is the D channel, type 2 a B channel (channel id 2 or 3).
			if ( isdnEndPtData.getIsdnType().getCurrentValue() == 
				1 ){
				portInfo.setDChannel();
			}
			else if ( isdnEndPtData.getIsdnType().getCurrentValue() == 
				2 
  				&&
  				isdnEndPtData.getIsdnChannelId().getCurrentValue() == 
	 			2 ){
					portInfo.setB1Channel();
			}
			else if ( isdnEndPtData.getIsdnType().getCurrentValue() == 
				2 
  				&&
  				isdnEndPtData.getIsdnChannelId().getCurrentValue() == 
	 			3 ){
					portInfo.setB2Channel();
			}
		}
		Debug.trace ("ConfigService", 3,
					"CSIsdnV52VoiceCardMapBL.extractInfoFromVoiceConns() end");
	}
	
	/**
	 * Lists the voice connections on the given card.
	 *
	 * @param card		the card to query.
	 *
	 */
	protected CommonResponse getVoiceConnectionsOnCard( CSCardData card ) throws ZMSException {
		Debug.trace ("ConfigService", 3,
				"CSIsdnV52VoiceCardMapBL.getVoiceConnectionsOnCard() begin");
		// Uses the "VoiceConnectionsOnCard" custom query rather than a plain child listing.
		CustomQueryFilter filter = new CustomQueryFilter( 
					"SubVoiceConn", "VoiceConnectionsOnCard" );
		CommonResponse voiceConnsRsp = listChildren( card, filter );
		Debug.trace ("ConfigService", 3,
				"CSIsdnV52VoiceCardMapBL.getVoiceConnectionsOnCard() end");
		return voiceConnsRsp;
	}

	/**
	 * Not allowed for this abstraction.
	 * @throws ZMSException
	 */
	protected void validateAddRequest() throws ZMSException {
		OperationStatus os =
			new OperationStatus(
				OperationStatus.FAILURE,
					 "CS_ADD_DISALLOWED");
		response.setOverallStatus( os );		
		throw new ZMSException( os );
	}
	
	/**
	 * Not allowed for this abstraction.
	 * @throws ZMSException
	 */
	protected void validateModifyRequest() throws ZMSException {
		OperationStatus os =
			new OperationStatus(
					OperationStatus.FAILURE,
						 "CS_MODIFY_DISALLOWED");
		response.setOverallStatus( os );		
		throw new ZMSException( os );
	}

	/**
	 * Not allowed for this abstraction.
	 * @throws ZMSException
	 */
	protected void validateDeleteRequest() throws ZMSException {
		OperationStatus os =
			new OperationStatus(
					OperationStatus.FAILURE,
						 "CS_DELETE_DISALLOWED");
		response.setOverallStatus( os );		
		throw new ZMSException( os );
	}
	
	/**
	 * Not allowed for this abstraction.
	 * @throws ZMSException
	 */
	protected void validateListRequest() throws ZMSException {
		OperationStatus os =
			new OperationStatus(
				OperationStatus.FAILURE,
					 "CS_LIST_DISALLOWED");
		response.setOverallStatus( os );		
		throw new ZMSException( os );
	}
}
