/*
 * Translates a card record from a configuration sync file into card data, and first maintains the
 * redundancy card group and card group entry that the record names. init parses the shelf and slot
 * from the first two instance id elements. translate then runs the group update before the
 * inherited translation, and afterwards writes the group's instanceKey onto the resulting card
 * data. The fields cardGroupKey and setRedundant carry state from the group update to translate
 * and createDataToAdd. Subclasses supply the concrete card data through createData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardGroupEntryHandle;
import com.dorvovan.zms.common.handles.CardGroupHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCardGroupData;
import com.dorvovan.zms.cs.CsData.CSCardGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.StringTokenizer;
import java.util.Vector;

public abstract class CSSCardTR extends CSSTROper {
	
	/**
	 * Keeps the card type and the fixed object type, which getObjectType later returns in place of
	 * what the inherited version yields.
	 */
	protected CSSCardTR(CSSActiveUpdateData update, int cardType, String objectType) throws CSSException {
		super(update);		
		this.cardType = cardType;
		this.objectType = objectType;
	}

	protected void init() throws CSSException {
		super.init();
		// instanceId must hold at least two elements, shelf then slot, or elementAt throws. The
		// strings are kept as well, because createParentHandle queries Shelf_Id with shelfStr.
		shelfStr = (String)instanceId.elementAt(0);
		slotStr = (String)instanceId.elementAt(1);
		// Only used to fill the cardType attribute when a new card group is added.
		cardTypeStr = recordData.getAttributeValue("cardDorvovanType");
		// A non-numeric shelf or slot, such as "1a", is reported as a CSS_FILE_SYNTAX_ERROR
		// CSSException rather than a NumberFormatException.
		try {
			shelf = Integer.parseInt(shelfStr);
			slot = Integer.parseInt(slotStr);
		} catch(NumberFormatException e) {
			throw new CSSException("CSS_FILE_SYNTAX_ERROR");
		}		
	}
	
	/**
	 * Overrides translate to first update the Card Group and Card Group Entry
	 * tables before translating the card itself
	 */
	public void translate(Vector records) throws CSSException {
		// The group step runs first, so cardGroupKey is set from the found or newly added group
		// before the card is translated.
		updateCardGroupInfo();					
		super.translate(records);
		BaseData card = recordData.getData();
		// Skipped when there is no group: the group id is absent or "0", or the lookup and the add
		// both returned null.
		if (card != null && cardGroupKey != null) {
			card.setAttrValue("cardGroupKey", cardGroupKey);
		}
	}			
	
	/**
	 * Attributes from the card table are not cached
	 */
	public boolean isCacheSupported() {
		return false;
	}	
	
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		BaseData data = createData(parentHandle);
		Debug.trace("ConfigSyncService",3, "in BaseData, createDataToAdd");
		// When the record is not ZMS applicable, the data from createData is returned without
		// defaults or a slot index. The casts assume that createData returns CSCardData.
		if (recordData.getZMSApplicable()) {
			initData(data);
			((CSCardData)data).setSlotIndex(slot);
		}
		Debug.trace("ConfigSyncService",3, "in CardTR, translate, check redundancy");    
	    // setRedundant is set only by setRedundantFlags, when this card adds a new entry to a card
	    // group that already existed.
	    if (setRedundant) {
	      Debug.trace("ConfigSyncService",3, "Setting redundancy flag");
	      ((CSCardData)data).setIsRedundant(1);
	    } 
	    return data;
	}
	
	protected BaseHandle createParentHandle() throws CSSException {			
		// The parent is the Shelf on this device whose Shelf_Id equals the raw shelf string.
		BaseFilter filter = new BaseFilter("Shelf");
		addDeviceQueryElements(filter);
		filter.setQueryElement("Shelf_Id", shelfStr);
		return submitParentListRequest(filter);
	}
	
	protected String getObjectType(StringTokenizer tokens) throws CSSException {
		// The inherited result is discarded. The type given at construction is always returned.
		super.getObjectType(tokens);
		Debug.trace("ConfigSyncService",3, "CSS--- updated object is "+ this.objectType);
		return this.objectType;
	}

	/**
	 * Either adds a new card group entry or modifies an existing one.
	 * Queries the card group file, finds an instance matching the groupid 
	 * and modifies it, or adds a new one and sets the redundancy flags 
	 */
	private void updateCardGroupInfo() throws CSSException {
		String cardGroupId = recordData.getAttributeValue(
							"dorvovanSysCardRedundancyGroupId");
		boolean newCardGroup = false;
		// A missing id or "0" means the card is in no redundancy group, and neither table is
		// touched.
		if (cardGroupId != null && !cardGroupId.equals("0")) {
			BaseData cardGroup = getCardGroup(cardGroupId);
			if (cardGroup == null) {
				cardGroup = addCardGroup(cardGroupId);
				newCardGroup = true;			
			} else {
				modifyCardGroup(cardGroup);
			}
			BaseData cardGroupEntry = getCardGroupEntry(cardGroupId);
			
			if (cardGroupEntry == null) {
				cardGroupEntry = addCardGroupEntry(cardGroupId, cardGroup);
				// Example: the first card with group id 5 finds no group, adds both the group and
				// its entry, and sets no flags. A second card with id 5 in another slot finds the
				// group, adds its own entry, and so marks itself and its peer as redundant.
				if (!newCardGroup) {
					setRedundantFlags();
				}
			} else {
				modifyCardGroupEntry(cardGroupEntry);	
			}
		}	
	}

	/**
	 * Lists Card data under the given handle in this update's transaction. It is used only to
	 * check that the peer card exists in the store before the peer is modified.
	 */
	private BaseData getCard(BaseHandle cardHandle) throws CSSException {
		Debug.trace("ConfigSyncService",3, "getCard()");
		BaseFilter filter = new BaseFilter("Card");
		CSRootData rootData = new CSRootData();
		rootData.setHandle(cardHandle);
		BaseData cardData = CSSTRUtils.submitListRequest(
			rootData, filter, update.getTransactionId());
		
		return cardData;
	}
	
	private BaseData getCardGroupEntry(String cardGroupId) throws CSSException {		
		Debug.trace("ConfigSyncService",3, "getCardGroupEntry groupid: " + cardGroupId);
		
		// An entry is matched by device, the record's shelf and slot, and the group id, so each
		// slot has its own entry in a group.
		BaseFilter filter = new BaseFilter("CardGroupEntry");
		addDeviceQueryElements(filter);
		filter.setQueryElement("shelfIndex", recordData.getShelf());
		filter.setQueryElement("slotIndex", recordData.getSlot());		
		filter.setQueryElement("cgId", cardGroupId);	
	  
		// look up the matching record in the Card Group Entry Table 
		return CSSTRUtils.submitListRequest(new CSRootData(), filter, update.getTransactionId());
	}
	
	private BaseData addCardGroupEntry(String cardGroupId, BaseData cardGroup) throws CSSException {
		Debug.trace("ConfigSyncService",3, "adding new card entry, groupid: " +  cardGroupId);
				
		// cardGroup must carry a CardGroupHandle, or the cast throws.
		CardGroupEntryHandle handle = new CardGroupEntryHandle(groupId, 0, 
			(CardGroupHandle) cardGroup.getHandle()); 
		CSCardGroupEntryData data = new CSCardGroupEntryData(handle);
		// Defaults are written first, then shelf and slot, then setAttributes with the record, so
		// whatever setAttributes writes lands over the defaults.
		data.createAllAttributes();
		CSSTRUtils.setDataDefaultValues(data);
		data.setAttrValue("shelfIndex", recordData.getShelf());
		data.setAttrValue("slotIndex", recordData.getSlot());		
		CSSTRUtils.setAttributes(recordData, data);
		return CSSBaseOper.submitCSAddRequest(data, update);
	}
	
	private void modifyCardGroupEntry(BaseData cardGroupEntry) throws CSSException {
		Debug.trace("ConfigSyncService",3, "modify cardGroupEntry");   
		if (cardGroupEntry != null) {
			CSSTRUtils.setAttributes(recordData, cardGroupEntry);
			CSSBaseOper.submitCSModifyRequest(cardGroupEntry, update);
		}		
	}
	
	private BaseData getCardGroup(String cardGroupId) throws CSSException {
		BaseFilter filter = new BaseFilter("CardGroup");
		addDeviceQueryElements(filter);
		// Groups are matched per device by cgId. Finding one also sets cardGroupKey as a side
		// effect.
		filter.setQueryElement("cgId", cardGroupId);
		BaseData cardGroup = 
			CSSTRUtils.submitListRequest(
					new CSRootData(), filter, update.getTransactionId());
		if (cardGroup != null) {
			cardGroupKey = cardGroup.getAttrValue(
										"instanceKey");  
		}
		return cardGroup;
	}
	
	private BaseData addCardGroup(String cardGroupIdStr) throws CSSException {
		// A non-numeric id throws an unchecked NumberFormatException here, not a CSSException.
		int cardGroupId = Integer.parseInt(cardGroupIdStr);
		CardGroupHandle handle = new CardGroupHandle(groupId, cardGroupId, 
					(DeviceHandle) deviceData.getHandle());
		CSCardGroupData data = new CSCardGroupData(handle);
		data.createAllAttributes(); 
		CSSTRUtils.setDataDefaultValues(data);
		Debug.trace("ConfigSyncService",3, "Setting cardGroupId = "+cardGroupIdStr);
		data.setAttrValue("cgId", cardGroupIdStr);
		data.setAttrValue("cardType", cardTypeStr);				
		BaseData cardGroup = CSSBaseOper.submitCSAddRequest(data, update);
		
		// The key comes from the data that the add request returns. If that is null, cardGroupKey
		// keeps its previous value.
		if (cardGroup != null) {
			cardGroupKey = cardGroup.getAttrValue("instanceKey");
		}			
  	 	return cardGroup;
	}	
		
	private void modifyCardGroup(BaseData cardGroup) throws CSSException {
		Debug.trace("ConfigSyncService",3, "Modify card group");      
		// The group is resubmitted as fetched. This method changes none of its attributes.
		if (cardGroup != null) {
			CSSBaseOper.submitCSModifyRequest(cardGroup, update);
		}
	}

	/** 
	 * Marks this card as redundant and, if another card in the file has the
	 * same card group key, sets its redundancy flag as well.
	 */
	private void setRedundantFlags() throws CSSException {	    		
		// Read here only for the trace message.
		String cardGroupId =
			recordData.getAttributeValue("dorvovanSysCardRedundancyGroupId");
		CSCardData cardData = (CSCardData)recordData.getData();
	
	    Debug.trace("ConfigSyncService", 3, "CSSCardTR.setRedundantFlags groupid:"+
					cardGroupId+"key="+ cardGroupKey);
		setRedundant = true;
		// if there is another card in this cardGroup, then 
		// set the redundancy flag in its data.
		BaseFilter filter = new BaseFilter("Card");
		addDeviceQueryElements(filter);
		// The peer is searched for in the file by the current cardGroupKey, on the same device.
		filter.setQueryElement("cardGroupKey", cardGroupKey);
		CSCardData peerData = (CSCardData)findInFile(filter);
		if (peerData != null) {				
			// The flag is set on the in-memory peer. A modify request is sent only if getCard
			// finds that card in the store.
			peerData.setIsRedundant(1);
			BaseData data = getCard(peerData.getHandle());		
			if (data != null) {
				CSSBaseOper.submitCSModifyRequest(peerData, update);
			}
		}			
	}

	protected abstract BaseData createData(BaseHandle parentHandle) throws CSSException;
	
	/**
	 * Instance key of the card group resolved during translate. It is null when the card has no
	 * group.
	 */
	protected String cardGroupKey = null;
	protected int cardType = 1;
	private String cardTypeStr;
	protected String shelfStr;
	protected String slotStr;
	protected int shelf;
	protected int slot;	
	/**
	 * Set by setRedundantFlags and read by createDataToAdd to mark the new card as redundant.
	 */
	protected boolean setRedundant = false;
}
