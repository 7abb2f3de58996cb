/*
 * Builds the voice card map for a MALC device's ISDN cards in answer to get and list requests, and
 * refuses add, modify, delete and list validation with a failure status. createMap reads the map
 * data from request element 0 and fetches the device's provisioned cards through getCardList,
 * which drops cards whose slot status is not Running. It then narrows the cards to ISDN cards and
 * hands them to setIsdnPortInfo. For each ULC or ULCS ISDN card, that method lists the card's ISDN
 * BRI physicals and its voice connections and feeds both into the card's port info. getCardList
 * keeps the device it looks up in the device field.
 */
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
import com.dorvovan.zms.cs.CsData.CSIsdnVoIPVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnVoIPPortInfo;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnVoIPVoiceCardInfo;
import com.dorvovan.zms.ms.MsOper.MSOper;

import java.util.Iterator;
import java.util.Vector;

public class   CSIsdnVoIPVoiceCardMapBL extends CSVoiceCardMapBL
{

    /**
     * Device data built from the handle in getCardList and used there as the parent for the card
     * query; it stays set after the call returns.
     */
    protected CSDeviceData device;

    /**
     * Get and list give the same result: the card map built by createMap.
     */
    protected void getOper() throws ZMSException
    {
        createMap();
    }

    protected void listOper() throws ZMSException
    {
        createMap();
    }

    protected void createMap() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSIsdnVoIPVoiceCardMapBL.createMap() begin");

        // The request and the response both use key 0, so only the first request element is read
        // and the map is returned under that same key.
        Integer intKey = new Integer(0);

        // Get the card map data
        CommonRequestElement currElem = request.getCommonRequestElement(intKey);
        CSIsdnVoIPVoiceCardMapData cardMapData = (CSIsdnVoIPVoiceCardMapData)currElem.getData();
        // The response element is built from cardMapData before its card list and port info are
        // set below.
        response.addCommonResponseElement(intKey, new CommonResponseElement(cardMapData));

        // Get the device handle
        VoiceCardMapHandle handle = (VoiceCardMapHandle)cardMapData.getHandle();
        // The card map's parent handle is taken to be the device that owns the cards.
        DeviceHandle devHandle = (DeviceHandle)handle.getParentHandle();

        // Get all cards on device
        CommonResponse rsp = getCardList(devHandle);
        String type = devHandle.getTypeAsString();
        Vector voiceCardList = null;

        // Only true MALC devices are handled; any other device type ends the request with
        // CS_NOT_SUPPORTED after the map data was already added to the response.
        if(TypeUtils.isTrueMALC(type))
        {
            // We need to filter the set of cards to just get the
            // Isdn type cards
            voiceCardList = filterMalcIsdnCards(rsp);
            cardMapData.setVoiceCardList(voiceCardList);
            setIsdnPortInfo(voiceCardList, cardMapData);
        }
        else
        {
            throw new ZMSException("CS_NOT_SUPPORTED");
        }

        Debug.trace("ConfigService", 3, "CSIsdnVoIPVoiceCardMapBL.createMap() end:\n");
    }

    public CommonResponse getCardList(DeviceHandle handle) throws ZMSException
    {
        CommonResponse rsp = null;

        try
        {
            // The device data is read through its handle; any failure here is logged and reported
            // as CS_INVALID_DATA in place of its own exception.
            device = (CSDeviceData) ZMSDataFactory.createDataByHandle(handle);
        }
        catch (Exception e)
        {
            Debug.katch("ConfigService", e);
            throw new ZMSException("CS_INVALID_DATA");
        }

        // Create a Filter to query card from Persistant Storage
        BaseFilter filter = new BaseFilter("Card");
        // Only cards whose cardProvisionState equals 2 are listed; the value is passed as the
        // string "2".
        filter.setQueryElement("cardProvisionState", Integer.toString(2));
        rsp = listChildren(device, filter);
        // Status strings are indexed by slot minus one, so slot 1 is read from element 0.
        String[] cardOperStatus = MSOper.getAllCardOperStatus(((DeviceHandle)device.getHandle()));
        // Cards are removed from a clone while the original response is iterated, so the loop
        // never changes the collection its iterator walks.
        CommonResponse runningCardsResponse = (CommonResponse)rsp.clone();

        // Drop the cards that are not running
        for (Iterator iter = rsp.getKeys(); iter.hasNext();)
        {
            Integer next = (Integer)iter.next();
            CommonResponseElement rspElem = rsp.getCommonResponseElement(next);
            CSCardData cardData = (CSCardData)rspElem.getData();
   
            int slotIndex = cardData.getSlotIndex().getCurrentValue();
            // A card whose slot lies past the end of the status array is kept without a check;
            // with a 16-entry array, a card in slot 17 stays in the result.
            if(slotIndex <= cardOperStatus.length)
            {
                // Any status other than the exact string Running drops the card; for slot 3 this
                // compares cardOperStatus[2].
                if(!cardOperStatus[slotIndex - 1].equals("Running"))
                {
                    runningCardsResponse.removeResponseElement(next);
                }
            }
        }

        return (runningCardsResponse);
    }

    /**
     * Collects the data objects of the elements whose handle type is a MALC voice card, in the
     * order the response keys are iterated; an empty response gives an empty vector.
     */
    public Vector filterMalcVoiceCards(CommonResponse rsp) throws ZMSException
    {
        Vector cardList = new Vector(rsp.size());
        CommonResponseElement elem  = null;
        BaseHandle handle  = null;

        for (Iterator iter = rsp.getKeys(); iter.hasNext();)
        {
            Integer key = (Integer)iter.next();
            elem   = rsp.getCommonResponseElement(key);
            handle = elem.getHandle();

            if (TypeUtils.isMalcVoiceCard(handle.getTypeAsString()))
            {
                // Found a voice card, so add it
                cardList.add(elem.getData());
            }
        }

        return (cardList);
    }

    /**
     * Same walk as filterMalcVoiceCards but keeps only MALC ISDN card types; createMap stores the
     * result as the map's voice card list.
     */
    public Vector filterMalcIsdnCards(CommonResponse rsp) throws ZMSException
    {
        Vector cardList = new Vector(rsp.size());
        CommonResponseElement elem  = null;
        BaseHandle handle  = null;

        for (Iterator iter = rsp.getKeys(); iter.hasNext();)
        {
            Integer key = (Integer)iter.next();
            elem   = rsp.getCommonResponseElement(key);
            handle = elem.getHandle();

            if (TypeUtils.isMalcIsdnCard(handle.getTypeAsString()))
            {
                // Found an Isdn card so add it
                cardList.add(elem.getData());
            }
        }

        return (cardList);
    }

    /**
     * Fills the per-card info in cardMapData for each card in the list; a card that is neither ULC
     * nor ULCS ISDN gets only its card set, with no port details.
     */
    public void setIsdnPortInfo(Vector cardList, CSIsdnVoIPVoiceCardMapData cardMapData) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSIsdnVoIPVoiceCardMapBL.setIsdnPortInfo() begin");

        CommonResponse physRsp = null;
        CommonResponse voiceConnRsp = null;
        CSCardData card = null;
        int count = cardList.size();
        IsdnVoIPVoiceCardInfo cardInfo = null;

        for (int i = 0; i < count; i++)
        {
            card = (CSCardData)cardList.elementAt(i);

            // Get the Isdn VoIP voice card info object for the card
            cardInfo = cardMapData.getIsdnVoIPVoiceCardInfo(card);
            cardInfo.setCard(card);

            if ((TypeUtils.isULCCard(card.getHandle().getType().getCurrentValueAsString())) ||
                (TypeUtils.isUlcsIsdnCard(card)))
            {
                // Get the Isdn physical response
                BaseFilter filter = new BaseFilter("IsdnBri_Physical");
                // Physicals are handled before the voice connections, so the port info for each
                // line group is first looked up from the physicals and then updated from the
                // connections.
                physRsp = listChildren(card, filter);

                // Get the Voice connections on the card
                CommonResponse voiceConnsRsp = getVoiceConnectionsOnCard(card);

                // Pick out the relevant Isdn data to set in card info
                extractInfoFromIsdnPhysicals(physRsp, cardInfo);

                // Get the Voice connections on that card
                extractInfoFromVoiceConns(voiceConnsRsp, cardInfo);
                // Runs only after both the physicals and the voice connections have been applied
                // to cardInfo.
                cardInfo.setPortAvailble();
            }
        }

        Debug.trace("ConfigService", 3, "CSIsdnV52VoiceCardMapBL.setIsdnPortInfo() end");
        return;
    }

    /**
     * Looks up the port info in cardInfo for the line group id of each ISDN physical; the returned
     * object is not changed here.
     */
    protected void extractInfoFromIsdnPhysicals(CommonResponse physRsp,
                                              IsdnVoIPVoiceCardInfo cardInfo)
    throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSIsdnVoIPVoiceCardMapBL.extractInfoFromIsdnPhysicals() begin");

        CommonResponseElement elem = null;
        BaseHandle handle = null;

        for (Iterator iter = physRsp.getKeys(); iter.hasNext();)
        {
            Integer key = (Integer)iter.next();
            elem = physRsp.getCommonResponseElement(key);
            handle = elem.getHandle();
            CSIsdnPhysicalData physData = (CSIsdnPhysicalData)elem.getData();
            cardInfo.getIsdnVoIPPortInfo(physData.getLineGroupId().getCurrentValue());
        }

        Debug.trace("ConfigService", 3, "CSIsdnVoIPVoiceCardMapBL.extractInfoFromIsdnPhysicals() end");
    }

    /**
     * Copies each voice connection's endpoint details onto the port info for its ISDN line group:
     * VoIP user id and IP interface index, the subscriber port handle id, and the ISDN channel it
     * uses.
     */
    protected void extractInfoFromVoiceConns(CommonResponse voiceConnsRsp,
                                             IsdnVoIPVoiceCardInfo cardInfo)
    throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSIsdnVoIPVoiceCardMapBL.extractInfoFromVoiceConns() begin");

        CommonResponseElement elem = null;
        BaseHandle handle = null;

        for (Iterator iter = voiceConnsRsp.getKeys(); iter.hasNext();)
        {
            Integer key = (Integer)iter.next();
            elem = voiceConnsRsp.getCommonResponseElement(key);
            handle = elem.getHandle();
            CSSubVoiceConnData voiceData = (CSSubVoiceConnData)elem.getData();
            CSSubVoiceIsdnEndPointData isdnEndPtData = null;
            CSSubVoiceVoipEndPointData voipEndPtData = null;

            // For connection type 20, the only type getVoiceConnectionsOnCard asks for, child 0 of
            // the element holds the ISDN endpoint and child 1 the VoIP endpoint.
            if(voiceData.getConnectionType().getCurrentValue() == 20)
            {
                isdnEndPtData = (CSSubVoiceIsdnEndPointData)elem.getChild(0);
                voipEndPtData = (CSSubVoiceVoipEndPointData)elem.getChild(1);
            }

            IsdnVoIPPortInfo portInfo =
                    cardInfo.getIsdnVoIPPortInfo(isdnEndPtData.getLineGroupId().getCurrentValue());

            // User id and IP interface index are set only when a VoIP endpoint was read.
            if (voipEndPtData != null)
            {
                portInfo.setUserId(voipEndPtData.getUserId().getCurrentValue());
                portInfo.setIpIfIndex(voipEndPtData.getIpIfIndex().getCurrentValue());
            }

            // The sub port handle id is the handle id of the parent of the connection's entity
            // handle.
            portInfo.setSubPortHandleId(voiceData.getEntityHandle().getParentHandle().getHandleId());

            // ISDN type 1 marks the D channel; type 2 marks B1 for channel id 2 or B2 for channel
            // id 3; any other combination sets no channel. For example, type 2 with channel id 3
            // calls setB2Channel.
            if(isdnEndPtData.getIsdnType().getCurrentValue() == 1)
            {
                portInfo.setDChannel();
            }
            else if(isdnEndPtData.getIsdnType().getCurrentValue() == 2)
            {
                if(isdnEndPtData.getIsdnChannelId().getCurrentValue() == 2)
                {
                    portInfo.setB1Channel();
                }
                else if(isdnEndPtData.getIsdnChannelId().getCurrentValue() == 3)
                {
                    portInfo.setB2Channel();
                }
            }
        }

        Debug.trace("ConfigService", 3, "CSIsdnV52VoiceCardMapBL.extractInfoFromVoiceConns() end");
    }

    /**
     * Lists the card's SubVoiceConn children through the named custom query
     * VoiceConnectionsOnCard, limited to connectionType 20, which is the layout
     * extractInfoFromVoiceConns reads.
     */
    protected CommonResponse getVoiceConnectionsOnCard(CSCardData card)
                throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSIsdnVoIPVoiceCardMapBL.getVoiceConnectionsOnCard() begin");

        CustomQueryFilter filter =
            new CustomQueryFilter("SubVoiceConn", "VoiceConnectionsOnCard");
        filter.setQueryElement("connectionType", 20);

        CommonResponse voiceConnsRsp = listChildren(card, filter);
        Debug.trace("ConfigService", 3, "CSIsdnVoIPVoiceCardMapBL.getVoiceConnectionsOnCard() end");

        return (voiceConnsRsp);
    }

    /**
     * Adds are refused: the overall status is set to failure with CS_ADD_DISALLOWED before
     * throwing, so the response carries the same status as the exception.
     */
    protected void validateAddRequest() throws ZMSException
    {
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                "CS_ADD_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

    /**
     * Modify is refused the same way as add, with CS_MODIFY_DISALLOWED.
     */
    protected void validateModifyRequest() throws ZMSException
    {
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                "CS_MODIFY_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

    /**
     * Delete is refused the same way, with CS_DELETE_DISALLOWED.
     */
    protected void validateDeleteRequest() throws ZMSException
    {
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                "CS_DELETE_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

    /**
     * List validation is refused the same way, with CS_LIST_DISALLOWED.
     */
    protected void validateListRequest() throws ZMSException
    {
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                "CS_LIST_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

}
