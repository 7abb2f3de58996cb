/*
 * Builds a read-only voice card map for one device: get and list both run createMap, which reads
 * the request's map element, lists the cards under its parent device, keeps the cards that count
 * as voice cards for that device family, and then marks each kept card with whether POTS ports are
 * free. For MALC gateway cards it also records the AAL2 proxy physical entry. The map element is
 * put into the response before its card list and card info are filled in. Add, modify and delete
 * requests are always refused.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoiceCardMapHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAal2ProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.VoiceCardInfo;

import java.util.Iterator;
import java.util.Vector;

public class CSVoiceCardMapBL  extends CSBLOper {

    /**
     * Overwritten by each getCardList call with the device data built from the handle; it is then
     * the parent whose Card children are listed.
     */
    protected CSDeviceData device= null;   

    protected void getOper() throws ZMSException{
    	createMap();	
    }

    protected void listOper() throws ZMSException {
    	createMap();         
    }

    protected void createMap() throws ZMSException{
    	Debug.trace("ConfigService", 3, "CSVoiceCardMapBL.createMap() begin");

    	// Only the request element at key 0 is read, and the response element is stored under that
    	// same key.
    	Integer key = new Integer(0);

    	CommonRequestElement currElem = request.getCommonRequestElement(key);
    	CSVoiceCardMapData cardMapData = (CSVoiceCardMapData) currElem.getData();  
    	response.addCommonResponseElement(key, new CommonResponseElement(cardMapData));
    	VoiceCardMapHandle handle = (VoiceCardMapHandle) cardMapData.getHandle();     
    	// The map handle's parent is cast to a device handle, so the map must hang directly under
    	// a device.
    	DeviceHandle devHandle = (DeviceHandle) handle.getParentHandle();

    	CommonResponse rsp = getCardList(devHandle);

    	String type = devHandle.getTypeAsString();
    	Vector voiceCardList = null;
    	// Order matters: a 1U product fails the first two tests and always reaches the CPE/1U
    	// branch, even if it is also MxK or MALC. Only the MALC branch fills AAL2 proxy data. Any
    	// other type throws CS_NOT_SUPPORTED.
    	if(TypeUtils.isMxK(type) && !TypeUtils.is1UProduct(type)) {   
     		voiceCardList =  filterMxKVoiceCards(rsp);
    		cardMapData.setVoiceCardList(voiceCardList);
    		setPotsPortAvailable(voiceCardList, cardMapData);
       	} else if(TypeUtils.isTrueMALC(type) && !TypeUtils.is1UProduct(type)) {  
     		voiceCardList =  filterMalcVoiceCards(rsp);
    		cardMapData.setVoiceCardList(voiceCardList);
    		setPotsPortAvailable(voiceCardList, cardMapData);
          	setAal2ProxyPhysical(voiceCardList, cardMapData);
    	} else if(TypeUtils.isCPE(type) || TypeUtils.is1UProduct(type)) {
         	// CPE and 1U devices: use the first listed card
     		voiceCardList = new Vector();
    		// Takes whatever card the listing holds at key 0, with no voice type check.
    		voiceCardList.add(rsp.getCommonResponseElement(0).getData());
    		cardMapData.setVoiceCardList(voiceCardList);
    		setPotsPortAvailable(voiceCardList, cardMapData);
    	} else {
       		throw new ZMSException("CS_NOT_SUPPORTED");      
    	}

    	Debug.trace("ConfigService", 3, "CSVoiceCardMapBL.createMap() end:\n");
    }

    public CommonResponse getCardList(DeviceHandle handle) throws ZMSException{
      	CommonResponse rsp = null;

    	  try{
            // Any failure to build the device data is logged and turned into CS_INVALID_DATA.
            device = (CSDeviceData) ZMSDataFactory.createDataByHandle(handle);
    	  }catch(Exception e){
            Debug.katch("ConfigService", e);
            throw new ZMSException("CS_INVALID_DATA"); 
    	  }

    	  BaseFilter filter = new BaseFilter("Card");
    	  // The filter limits the listing to the device's Card children; the caller filters them
    	  // further by voice type.
    	  rsp = listChildren(device, filter);
    	  return rsp;
    }

    public Vector filterMalcVoiceCards(CommonResponse rsp) throws ZMSException{
    	Vector cardList = new Vector(rsp.size());
    	CommonResponseElement elem = null;
    	BaseHandle handle = null;

    	Integer key = null;
    	Iterator iter =  rsp.getKeys();

    	while(iter.hasNext()){
    		key = (Integer) iter.next();
        	elem = rsp.getCommonResponseElement(key);
        	handle = elem.getHandle();
        	// Both plain voice cards and voice gateway cards are kept, in the order the response
        	// keys give.
        	if(TypeUtils.isMalcVoiceCard(handle.getTypeAsString()) || 
        			TypeUtils.isMalcVoiceGatewayCard(handle.getTypeAsString()))
        		cardList.add(elem.getData());
    	}

    	return cardList;
    }

    public Vector filterMxKVoiceCards(CommonResponse rsp) throws ZMSException{
    	Vector cardList = new Vector(rsp.size());
    	CommonResponseElement elem = null;
    	BaseHandle handle = null;

    	Integer key = null;
    	Iterator iter =  rsp.getKeys();

    	while(iter.hasNext()) {
    		key = (Integer) iter.next();
    		elem = rsp.getCommonResponseElement(key);
    		handle = elem.getHandle();
    		// Only cards that TypeUtils treats as MxK voice cards are kept; others are dropped
    		// silently.
    		if(TypeUtils.isMxKVoiceCard(handle.getTypeAsString()))
    			cardList.add(elem.getData());
    	}

     	return cardList;
    }
   
    public void setPotsPortAvailable(Vector cardList, CSVoiceCardMapData cardMapData) throws ZMSException{
    	CommonResponse rsp = null;
    	CSCardData card = null;
    	int count = cardList.size();
    	VoiceCardInfo cardInfo = null;

    	// Each card starts as available; only the POTS-style card types tested below can be turned
    	// to unavailable.
    	for(int i = 0; i < count; i++) {
    		card = (CSCardData) cardList.elementAt(i);
    		cardInfo = cardMapData.getVoiceCardInfo(card);    	
    		cardInfo.setCard(card);
    		cardInfo.setPortAvailable(true);

    		if(TypeUtils.isPotsCard(card.getHandle().getType().getCurrentValueAsString()) || 
        		TypeUtils.isZEdge6200PotsCard(card) || TypeUtils.is1UMalcCard(card) ||
        		TypeUtils.isPPhoneCard(card) ||
        		TypeUtils.isMxKPotsCard(card.getTypeAsString())) {        
        		BaseFilter filter = new BaseFilter("Pots_Physical");
        		filter.addAttrElement("isUsedInVc"); 
            	// Lists only POTS physical ports whose isUsedInVc equals 2. For example, a POTS
            	// card with three ports and none at 2 gives an empty listing, so it is marked
            	// unavailable.
            	filter.setQueryElement("isUsedInVc", Integer.toString(2));
            	rsp = listChildren(card, filter);
            	if(rsp.size() > 0) {
            		cardInfo.setPortAvailable(true);
            	}
            	else
            		cardInfo.setPortAvailable(false);
        	}
        }
    }

    
    /**
     * Returns true when at least one port's isUsedInVc is 1; an empty response gives false.
     */
    protected  boolean isPOTSPortAvailable(CommonResponse rsp){
    	boolean portAvailable = false;
    	CommonResponseElement elem = null;
    	CSPotsPhysicalData portData = null;

    	Integer key = null;
    	Iterator iter =  rsp.getKeys();
    	
    	while(iter.hasNext()){
    		key = (Integer) iter.next();
        	elem = rsp.getCommonResponseElement(key);
        	portData = (CSPotsPhysicalData) elem.getData();
        	if(portData.getIsUsedInVc().getCurrentValue() == 1) {
        		portAvailable = true;
        	}
    	}

    	return portAvailable;
    }

    public void setAal2ProxyPhysical(Vector cardList, CSVoiceCardMapData cardMapData) throws ZMSException{
     	CommonResponse rsp = null;
     	CSCardData card = null;
    	int count = cardList.size();
    	VoiceCardInfo cardInfo = null;

        for(int i = 0; i < count; i++){
        	card = (CSCardData) cardList.elementAt(i);
        	cardInfo = cardMapData.getVoiceCardInfo(card);
        	
        	// Only voice gateway cards are touched; other cards keep whatever physical entry they
        	// already had.
        	if(TypeUtils.isMalcVoiceGatewayCard(card.getHandle().getType().getCurrentValueAsString())){
            	BaseFilter filter = new BaseFilter("Aal2Proxy_Physical");
        		rsp = listChildren(card, filter);

        		if(rsp.size() > 0){
                	Integer key = null;
                	Iterator iter =  rsp.getKeys();

                	// With several AAL2 proxy physical children, each one replaces the previous,
                	// so the last one in key order is kept.
                	while(iter.hasNext()){
           				key = (Integer) iter.next();
                    	CommonResponseElement elem = rsp.getCommonResponseElement(key);
                    	CSAal2ProxyPhysicalData aal2Data = (CSAal2ProxyPhysicalData) elem.getData();
                    	cardInfo.setPhysical(aal2Data);
                	}
        		} else{
        			cardInfo.setPhysical(null);
        		}
        	}
    	}
    }

    protected void validateAddRequest() throws ZMSException{
        // The failure status is set on the response before throwing, so the reply carries the
        // refusal reason, here and in the modify and delete checks.
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_ADD_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

    protected void validateModifyRequest() throws ZMSException{
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MODIFY_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

    protected void validateDeleteRequest() throws ZMSException{
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }
}
