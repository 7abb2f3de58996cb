/*
 * Translates an update for a card's external relay. init reads shelf, slot and relay id from
 * positions 0 to 2 of the instance id. addQueryElements matches an existing relay on all three
 * plus the device elements, while createParentHandle lists the owning Card by shelf and slot
 * through CSSTRUtils.submitListRequest. createDataToAdd places the new CSCardExternalRelayData
 * under that card with the group id and index 0.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardExternalRelayHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cs.CsData.CSCardExternalRelayData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSCardExternalRelayTR extends CSSTROper
{
	
	/**
	 * Constructor
	 * 
	 * @param update - the update which contains all update information, including the CSSUpdatedRecordData
	 * 
	 * @throws CSSException
	 */
	protected CSSCardExternalRelayTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	protected void init() throws CSSException {
		// The base init runs before the fields are read; an instance id with fewer than three
		// elements makes elementAt fail.
		super.init();
		// instance id: shelf, slot, relay id
		shelf = (String) instanceId.elementAt(0);
		slot = (String) instanceId.elementAt(1);
		relayId = (String) instanceId.elementAt(2);		
	}

	protected void addQueryElements(BaseFilter filter) throws CSSException{
		addDeviceQueryElements(filter); 
		filter.setQueryElement("Shelf_Id", shelf);
		filter.setQueryElement("Card_Id_1", slot);
		filter.setQueryElement("relayId", relayId);

	}

	/**
	 * @param parentHandle
	 * 
	 * @throws CSSException
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
	{
		BaseData data;
		// Group id and index 0 come before the parent here, and the parent must be a CardHandle.
		CardExternalRelayHandle cardExternalRelayHandle = new CardExternalRelayHandle(this.groupId, 0, (CardHandle)parentHandle);
		data = new CSCardExternalRelayData(cardExternalRelayHandle);
		initData(data);

		return data;
	}
	//get parent handle util
	protected BaseHandle createParentHandle() throws CSSException {
		BaseHandle handle = null;
	    BaseFilter filter = new BaseFilter("Card");
		addDeviceQueryElements(filter); 
		filter.setQueryElement("Shelf_Id", shelf);
		filter.setQueryElement("Card_Id_1", slot);
	    // The lookup filters on shelf and slot only, so it finds the card rather than the relay.
	    BaseData data= CSSTRUtils.submitListRequest(new CSRootData(), filter, update.getTransactionId());
	    // With no matching card the handle stays null and null is returned.
	    if(data !=null){
	    	handle = data.getHandle();
	    }
	    return(handle);
	}	
	/**
	 * These three are filled by init and stay null until it runs.
	 */
	private String shelf = null;
	private String slot = null;
	private String relayId = null;
}
