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
import com.dorvovan.zms.cs.CsData.CSIsdnAal2VoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CSIsdnPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2PortInfo;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2VoiceCardInfo;

import java.util.Iterator;
import java.util.Vector;

/**
 * Creates a map of available ISDN AAL2 ports on the device
 */
public class CSIsdnAal2VoiceCardMapBL extends CSVoiceCardMapBL
{
	/**
	 * Set by getCardList() and replaced on each call.
	 */
	protected CSDeviceData device;

	/**
	 * Get and list both return the same generated map and never read stored rows.
	 */
	protected void getOper() throws ZMSException
	{
		createMap();
	}

	protected void listOper() throws ZMSException
	{
		createMap();
	}

	/**
	 * Populate the response with data created for the req.
	 *
	 * Provisionable data is the voiceCardList.
	 */
	protected void createMap() throws ZMSException
	{
		// Only request element 0 is used; its data is put in the response before being filled in,
		// so the response holds the same object.
		Debug.trace("ConfigService",3,"CSIsdnAal2VoiceCardMapBL.createMap() begin");

		Integer key						= new Integer(0);
		CommonRequestElement currElem	= request.getCommonRequestElement(key);
		CSIsdnAal2VoiceCardMapData cardMapData	= (CSIsdnAal2VoiceCardMapData) currElem.getData();
		response.addCommonResponseElement(key, new CommonResponseElement(cardMapData));

		VoiceCardMapHandle handle = (VoiceCardMapHandle) cardMapData.getHandle();

		DeviceHandle devHandle = (DeviceHandle) handle.getParentHandle();

		// The card list is read before the type check, so unsupported devices still cause this
		// lookup before failing.
		CommonResponse rsp = getCardList(devHandle);

		String type = devHandle.getTypeAsString();

		Vector voiceCardList = null;

		// only trueMALC and ZEdge BH2A devices are supported
		if (TypeUtils.isTrueMALC(type))
		{
			voiceCardList = filterMalcVoiceCards(rsp);
			// set the list of voice cards in the data object
			cardMapData.setVoiceCardList(voiceCardList);
			// create voice card info obj for each card and set into the voiceCardInfoList
			setIsdnPortInfo(voiceCardList, cardMapData);
		}	
		else if (TypeUtils.isZEdgeBH2A(type))
		{
			voiceCardList = filterZEdgeVoiceCards(rsp);
			// set the list of voice cards in the data object
			cardMapData.setVoiceCardList(voiceCardList);
			// create voice card info obj for each card and set into the voiceCardInfoList
			setIsdnPortInfo(voiceCardList, cardMapData);
		}
		else
		{
			throw new ZMSException("CS_NOT_SUPPORTED");
		}

		Debug.trace("ConfigService",3,"CSIsdnAal2VoiceCardMapBL.createMap() end:\n");
	}

	/**
	 * Retrieve list of cards using the Device Data
	 * @param handle the device whose cards are listed
	 */
	public CommonResponse getCardList(DeviceHandle handle) throws ZMSException
	{
		CommonResponse rsp	= null;

		// first create a CSDeviceData with data from device handle
		try
		{
			device = (CSDeviceData) ZMSDataFactory.createDataByHandle(handle);
		}
		catch(Exception e)
		{
			Debug.katch("ConfigService",e);
			// Any failure building the device data from the handle is reported as CS_INVALID_DATA.
			throw new ZMSException("CS_INVALID_DATA");
		}

		// Use the device data to get the children Card List
		BaseFilter filter	= new BaseFilter("Card");
		rsp					= listChildren(device, filter);
		return rsp;
	}

	/**
	 * Iterates through the list of cards returned by a list and adds the malc voice cards to
	 * a new list
	 * @param rsp contains the list of all cards
	 */
	public Vector filterMalcVoiceCards(CommonResponse rsp)
		throws ZMSException
	{
		// Keeps the data of matching cards in response key order; an empty response gives an empty
		// list.
		Vector cardList                = new Vector(rsp.size());
		CommonResponseElement elem     = null;
		BaseHandle handle              = null;

		Integer key						= null;

		Iterator iter = rsp.getKeys();
		while (iter.hasNext())
		{
			key	= (Integer) iter.next();
			elem    = rsp.getCommonResponseElement(key);
			handle  = elem.getHandle();

			if (TypeUtils.isMalcVoiceCard( handle.getTypeAsString() ))
			{
				cardList.add(elem.getData());
			}
		}
		return cardList;
	}

	/**
	 * Same as filterMalcVoiceCards, but keeps ZEdge pseudo cards.
	 */
	public Vector filterZEdgeVoiceCards(CommonResponse rsp)
		throws ZMSException
	{
		Vector cardList                = new Vector(rsp.size());
		CommonResponseElement elem     = null;
		BaseHandle handle              = null;

		Integer key						= null;

		Iterator iter = rsp.getKeys();
		while (iter.hasNext())
		{
			key	= (Integer) iter.next();
			elem    = rsp.getCommonResponseElement(key);
			handle  = elem.getHandle();

			if (TypeUtils.isZEdgePseudoCard( handle.getTypeAsString() ))
			{
				cardList.add(elem.getData());
			}
		}
		return cardList;
	}

	/** Creates a voiceCardInfo element for each voicecard in the voiceCardList and sets
	 * the isdnAal2PortInfoList of that voiceCardInfo data with data pulled from
	 * voiceLines (SubVoiceConn) below each card object.
	 * 
	 * @param cardList		The List of Voice Cards
	 * @param cardMapData	The Data Object which owns the CardInfo
	*/
	public void setIsdnPortInfo(Vector cardList,
		CSIsdnAal2VoiceCardMapData cardMapData)
	throws ZMSException
	{
		Debug.trace("ConfigService",3,"CSIsdnAal2VoiceCardMapBL.setIsdnPortInfo() begin");

		CommonResponse physRsp			= null;
		CommonResponse voiceConnRsp		= null;

		CSCardData card = null;

		int count = cardList.size();
		IsdnAal2VoiceCardInfo cardInfo = null;

		for (int i=0; i<count; i++)
		{
			card        = (CSCardData) cardList.elementAt(i);
			/** Get the voice card info for the card */
			cardInfo	= cardMapData.getIsdnAal2VoiceCardInfo(card);
			cardInfo.setCard(card);

			/** Read the IsdnBri_Physical children and voice connections of ISDN cards */
			if (TypeUtils.isULCCard(card.getHandle().getType().getCurrentValueAsString()) || 
				TypeUtils.isUlcsIsdnCard(card) ||
				TypeUtils.isZEdgePseudoCard( card.getHandle().getType().getCurrentValueAsString()))
			{
				BaseFilter filter = new BaseFilter("IsdnBri_Physical");
				physRsp           = listChildren(card, filter);
				// Uses a custom query, not a plain child list of SubVoiceConn.
				CommonResponse voiceConnsRsp = getVoiceConnectionsOnCard(card);

				extractInfoFromIsdnPhysicals(physRsp, cardInfo);
				extractInfoFromVoiceConns(voiceConnsRsp, cardInfo);

				/** Set the port availability for the card */
				cardInfo.setPortAvailble();
			}
		}
		Debug.trace("ConfigService",3,"CSIsdnAal2VoiceCardMapBL.setIsdnPortInfo() end");
	}

	/** 
	 * Creates the port info for each ISDN physical line of the card
	 * 
	 * @param physRsp	Returned from a list of IsdnBri_Physical on the card
	 * @param cardInfo	The VoiceCardInfo that holds the IsdnAal2PortInfo
	*/
	protected void extractInfoFromIsdnPhysicals(CommonResponse physRsp,
		IsdnAal2VoiceCardInfo cardInfo)
		throws ZMSException 
	{
		Debug.trace("ConfigService",3,
			"CSIsdnAal2VoiceCardMapBL.extractInfoFromIsdnPhysicals() begin");

		CommonResponseElement elem     = null;
		BaseHandle handle              = null;

		Integer key						= null;

		Iterator iter = physRsp.getKeys();
		while (iter.hasNext())
		{
			key	= (Integer) iter.next();
			elem    = physRsp.getCommonResponseElement(key);
			handle  = elem.getHandle();
			CSIsdnPhysicalData physData = (CSIsdnPhysicalData)elem.getData();

			// The lookup result is not used further; port info is only fetched for each ISDN line
			// group.
			IsdnAal2PortInfo portInfo =
				cardInfo.getIsdnAal2PortInfo(physData.getLineGroupId().getCurrentValue());
		}
		Debug.trace("ConfigService",3,
			"CSIsdnAal2VoiceCardMapBL.extractInfoFromIsdnPhysicals() end");
	}

	/** 
	 * The fill config data for the card with the SubVoiceConn data below the card
	 * 
	 * @param voiceConnsRsp	Returned from a list of SubVoiceConn on the cards
	 * @param cardInfo	The VoiceCardInfo that holds the IsdnAal2PortInfo
	*/
	protected void extractInfoFromVoiceConns(CommonResponse voiceConnsRsp,
		IsdnAal2VoiceCardInfo cardInfo)
		throws ZMSException 
	{
		Debug.trace("ConfigService",3,
			"CSIsdnAal2VoiceCardMapBL.extractInfoFromVoiceConns() begin");

		CommonResponseElement elem     = null;
		BaseHandle handle              = null;

		Integer key						= null;

		Iterator iter = voiceConnsRsp.getKeys();
		while (iter.hasNext())
		{
			key	= (Integer) iter.next();
			elem    = voiceConnsRsp.getCommonResponseElement(key);
			handle  = elem.getHandle();
			CSSubVoiceConnData voiceData = (CSSubVoiceConnData)elem.getData();

			CSSubVoiceAal2EndPointData aal2EndPtData = null;
			CSSubVoiceIsdnEndPointData isdnEndPtData = null;
			// Connection type 5 has the AAL2 end point as child 0 and the ISDN end point as child
			// 1; type 12 has only the ISDN end point. For any other type the ISDN end point stays
			// null and the next line fails.
			if (voiceData.getConnectionType().getCurrentValue() == 5)
			{
				aal2EndPtData = (CSSubVoiceAal2EndPointData)elem.getChild(0);
				isdnEndPtData = (CSSubVoiceIsdnEndPointData)elem.getChild(1);
			}
			else if (voiceData.getConnectionType().getCurrentValue() == 12)
			{
				isdnEndPtData = (CSSubVoiceIsdnEndPointData)elem.getChild(0);
			}

			IsdnAal2PortInfo portInfo = cardInfo.getIsdnAal2PortInfo(
								isdnEndPtData.getLineGroupId().getCurrentValue());
			if (aal2EndPtData != null)
			{
				// The AAL2 line group, VPI and VCI are recorded only when an AAL2 end point
				// exists.
				portInfo.setAal2LgId(aal2EndPtData.getLineGroupId().getCurrentValueAsString());
				portInfo.setAal2Vpi(aal2EndPtData.getVPI().getCurrentValueAsString());
				portInfo.setAal2Vci(aal2EndPtData.getVCI().getCurrentValueAsString());
			}

			// ISDN type 1 is the D channel, type 2 a B channel (channel id 2 = B1, 3 = B2)
			if (isdnEndPtData.getIsdnType().getCurrentValue()==1)
			{
				if (aal2EndPtData!=null)
					portInfo.setDCid(aal2EndPtData.getCID().getCurrentValue());
				portInfo.setDChannel();
			}
			else if (isdnEndPtData.getIsdnType().getCurrentValue()==2)
			{
				// A B channel with a channel id other than 2 or 3 is ignored.
				if (isdnEndPtData.getIsdnChannelId().getCurrentValue()==2)
				{
					if (aal2EndPtData!=null)
						portInfo.setB1Cid(aal2EndPtData.getCID().getCurrentValue());
					portInfo.setB1Channel();
				}
				else if (isdnEndPtData.getIsdnChannelId().getCurrentValue()==3)
				{
					if (aal2EndPtData!=null)
						portInfo.setB2Cid(aal2EndPtData.getCID().getCurrentValue());
					portInfo.setB2Channel();
				}
			}
		}
		Debug.trace("ConfigService",3,
			"CSIsdnAal2VoiceCardMapBL.extractInfoFromVoiceConns() end");
	}

	/**
	 * Used to get isdnAal2 subVoiceConns under card.
	 * @param card
	 * @return CommonResponse
	 * @exception ZMSException
	 */
	protected CommonResponse getVoiceConnectionsOnCard(
		CSCardData card)
		throws ZMSException
	{
		Debug.trace("ConfigService",3,"CSIsdnAal2VoiceCardMapBL.getVoiceConnectionsOnCard() begin");

		CustomQueryFilter filter  = new CustomQueryFilter("SubVoiceConn","VoiceConnectionsOnCard");

		CommonResponse voiceConnsRsp = listChildren(card, filter);

		Debug.trace("ConfigService",3,"CSIsdnAal2VoiceCardMapBL.getVoiceConnectionsOnCard() end");
		return voiceConnsRsp;
	}


	/**
	 * Validate the Add Request.  Do not allow add operation on this bean.  Throw exception if request.
	 *
	 * @exception ZMSException
	 */
	protected void validateAddRequest() throws ZMSException
	{
   		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
											"CS_ADD_DISALLOWED");
    	response.setOverallStatus(os);
		throw new ZMSException(os);
	}

	/**
	 * Validate the Modify Request. Do not allow modify operation on this bean.  Throw exception if request.
	 *
	 * @exception ZMSException
	 */
	protected void validateModifyRequest() throws ZMSException
	{
   		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
											"CS_MODIFY_DISALLOWED");
    	response.setOverallStatus(os);
		throw new ZMSException(os);
	}

	/**
	 * Validate the Delete Request.  Do not allow delete operation on this bean.  Throw exception if request.
	 *
	 * @exception ZMSException
	 */
	protected void validateDeleteRequest() throws ZMSException
	{
   		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
											"CS_DELETE_DISALLOWED");
    	response.setOverallStatus(os);
		throw new ZMSException(os);
	}

	/**
	 * Validate the List Request.  Do not allow list operation on this bean.  Throw exception if request.
	 *
	 * @exception ZMSException
	 */
	protected void validateListRequest() throws ZMSException
	{
   		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
											"CS_LIST_DISALLOWED");
    	response.setOverallStatus(os);
		throw new ZMSException(os);
	}
}
