package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

/**
 * This class defines a GigaMuxCard model object
 */
public class CZFWGigaMuxCard extends CZFWCard {
	
	/***********************************************************************************
	 * 
	 * 				Static Members
	 * 
	 ***********************************************************************************/
	
	/**
	 * The localized label used for an empty slot.
	 */
	static public final String EMPTY = CZRResBundle.getString("properties.framework",
																  "Empty");
	 
	/**
	 * A boolean flag indicating if this Gigamux is has reverse back plane. 
	 * Default is false. 
	 */
	boolean isReverseBackPlaneGigaMux= false; 
	 

	/**
	 * Constructs a CZFWGigaMuxCard that has no data association.
	 */
	public CZFWGigaMuxCard() {
		super();
	}
	
	/**
	 * Constructs a CZFWGigaMuxCard using the given data and parent.
	 * @param data this device's data.
	 * @param parent this device's parent container.
	 * @param slot this card's intial slot.
	 */
	public CZFWGigaMuxCard(BaseData data, CZFWBaseObject parent, int slot) {
		// Passes true, so cards built with this constructor retrieve alarm and operational status.
		// The backplane flag stays false until updateName() sets it.
		super(data, parent, slot, true);		
	}
	
	/**
	 * Constructs a CZFWGigaMuxCard using the given data and parent.
	 * @param data this device's data.
	 * @param parent this device's parent container.
	 * @param slot this card's intial slot.
	 * @param retrieveStatus whether this card should retrieve alarm/operational status.
	 */
	public CZFWGigaMuxCard(BaseData data, CZFWBaseObject parent, int slot, boolean retrieveStatus) {
		super(data, parent, slot, retrieveStatus);		
		// Requires a "Device" ancestor. A card constructed without one throws NullPointerException
		// here.
		CZFWDevice device = (CZFWDevice) getParentInstance("Device");
		isReverseBackPlaneGigaMux = TypeUtils.isGigaMuxReverseBackPlaneCard(((CSDeviceData)device.getData()));		
		
	}
	/***********************************************************************************
	 * 
	 * 				Methods for Creating/Modifying Objects
	 * 
	 ***********************************************************************************/
	 	
	/*
	 ** This method handles the card group modification.
	 ** Note: Here prevSlot, prevNextSlot, adjSlot and adjNextSlot objects
	 ** and their data could be null, so they are checked before use
	 ** here as well as in processCard() and modifyIndividualCard().
	 */
	public void modify() {
		// A neighbour may be null at either end of the shelf, so every use below is guarded.
		CZFWGigaMuxCard prevSlot = (CZFWGigaMuxCard) getPreviousSlot();
		CZFWGigaMuxCard prevNextSlot = (CZFWGigaMuxCard) getPreviousNextSlot();
		CZFWGigaMuxCard adjSlot = (CZFWGigaMuxCard) getAdjacentSlot();
		CZFWGigaMuxCard adjNextSlot = (CZFWGigaMuxCard) getAdjacentNextSlot();
		
		// Handle an empty slot
		if (isEmpty()) { 
			setIsFinishedLoading(false);
			setIsCurrentlyLoading(false);
			CSCardData data = (CSCardData)getData();
			boolean isMiddleBackPlaneGigaMux = false;
			
			//If object reference/data are valid.
			if (data != null) {
				if ( TypeUtils.isGigaMuxMiddleBackPlaneCard(data.getHandle().getTypeAsString()))
				{
					isMiddleBackPlaneGigaMux = true;
				}
			}else{
				// If data is not valid, we check based on graphics type.
				if (TypeUtils.isGigaMuxMiddleBackPlaneCard(gDelegate.getType()))
				{
					isMiddleBackPlaneGigaMux = true;
				}
			}
			
			if (isMiddleBackPlaneGigaMux) {
				if (prevSlot != null) {
					prevSlot.setPlaceholderCard(false);
					prevSlot.modifyIndividualCard();
				}
				if (adjSlot != null) {
					adjSlot.setPlaceholderCard(false);
					adjSlot.modifyIndividualCard();
				}
				
			}
			else if (CZFWModelUtils.is2SlotCard(gDelegate)) {
				// On a reverse backplane, a multi-slot card extends to the lower-numbered slots,
				// so the previous slots are released instead of the adjacent ones.
				if(isReverseBackPlaneGigaMux){
					if (prevSlot != null) {
						prevSlot.setPlaceholderCard(false);
						prevSlot.modifyIndividualCard();
					}
				}			
				else if (adjSlot != null) {
					adjSlot.setPlaceholderCard(false);
					adjSlot.modifyIndividualCard();
				}
			}
			else if (CZFWModelUtils.is3SlotCard(gDelegate)) {
				if (isReverseBackPlaneGigaMux) {
					// A 3-slot card is released only when both covered neighbours exist. If either
					// one is missing, neither is touched.
					if (prevSlot != null && prevNextSlot != null) {
						prevSlot.setPlaceholderCard(false);
						prevSlot.modifyIndividualCard();
						prevNextSlot.setPlaceholderCard(false);
						prevNextSlot.modifyIndividualCard();
					}
				}
				else if (adjSlot != null && adjNextSlot != null) {
					adjSlot.setPlaceholderCard(false);
					adjSlot.modifyIndividualCard();
					adjNextSlot.setPlaceholderCard(false);
					adjNextSlot.modifyIndividualCard();
				}
			}
			
			// If we are the last card in a card group, we should remove 
			// ourselves from that card group.
			Vector cardsInGroup = getCardsInSameCardGroup(getRealCardGroupId());
			setRealCardGroupId(0);
			showCardGroupId(false);
			// If one card is left in the group, it shows no group id on its own, and a modify
			// event is fired so the view refreshes.
			if (cardsInGroup.size() == 1) {
				CZFWCard card = (CZFWCard) cardsInGroup.get(0);
				card.showCardGroupId(false);
				card.fireModifyEvent();
			}
		}
		// Handle op status changes
		if (getGDelegate() != null) {
			if (!getGDelegate().isTypeOf(getObjectType())) { 
				updateGraphics();
			}
			else { 
				getGDelegate().updateState(this);
			}
		}
		
		// Update the placeholder state of this card and its neighbours
		processCard();
		
		
		// Modify the adjacent slots in the card layout
		if (CZFWModelUtils.is2SlotCard((CSCardData)getData())) {			
			if(isReverseBackPlaneGigaMux){
				if (prevSlot != null) {					
					prevSlot.modifyIndividualCard();
				}					
			}
			else if (adjSlot != null) {
				adjSlot.modifyIndividualCard();
			}
		}
		
		if(CZFWModelUtils.is3SlotCard((CSCardData)getData())){
			// Casts getData() without a null check, so an empty slot with no data would fail here
			// if is3SlotCard accepts null.
			boolean isMiddleBackPlaneGigaMux = TypeUtils.isGigaMuxMiddleBackPlaneCard(((CSCardData)getData()).getHandle().getTypeAsString());						
			if (isMiddleBackPlaneGigaMux) {	
				
				if (prevSlot != null && adjSlot != null) {					
					prevSlot.modifyIndividualCard();
					adjSlot.modifyIndividualCard();				
				}				
			}				
			else if (isReverseBackPlaneGigaMux) {
				if (prevSlot != null && prevNextSlot != null) {
					prevSlot.modifyIndividualCard();
					prevNextSlot.modifyIndividualCard();
				}
			}
			else if (adjSlot != null && adjNextSlot != null) {
				adjSlot.modifyIndividualCard();
				adjNextSlot.modifyIndividualCard();
			}
		}				
		updateName();
		getCardGroupEntry();
	}
	
	/*
	 ** modify the individual card.
	 */
	private void modifyIndividualCard() {
		if (isEmpty()) { 
			// If we are the last card in a card group, we should remove 
			// ourselves from that card group.
			Vector cardsInGroup = getCardsInSameCardGroup(getRealCardGroupId());
			setRealCardGroupId(0);
			showCardGroupId(false);
			if (cardsInGroup.size() == 1) {
				CZFWCard card = (CZFWCard) cardsInGroup.get(0);
				card.showCardGroupId(false);
				card.fireModifyEvent();
			}
		}
		// Handle op status changes
		if (getGDelegate() != null) {
			if (!getGDelegate().isTypeOf(getObjectType())) { 
				updateGraphics();
			}
			else { 
				getGDelegate().updateState(this);
			}
		}
		
		processCard();
		updateName();
		getCardGroupEntry();
		
	}	
	
	/*
	 ** This method marks the slots covered by a multi-slot card as placeholders.
	 ** Note: Here prevSlot, prevNextSlot, adjSlot and adjNextSlot objects
	 * and their data could be null, so they are checked before use.
	 */
	public void processCard() {
		
		CZFWCard prevSlot = getPreviousSlot();
		CZFWCard prevNextSlot = getPreviousNextSlot();
		CZFWCard adjSlot = getAdjacentSlot();
		CZFWCard adjNextSlot = getAdjacentNextSlot();
				
		// Modify the adjacent slots in the card layout
		if (CZFWModelUtils.is2SlotCard((CSCardData)getData())) { // If its 2 slot card
			if(isReverseBackPlaneGigaMux){
				if (prevSlot != null) {
					prevSlot.setPlaceholderCard(true);								
				}					
			}
			else if (adjSlot != null) {
				adjSlot.setPlaceholderCard(true);
			}
		}
		else if(CZFWModelUtils.is3SlotCard((CSCardData)getData())){
			
			boolean isMiddleBackPlaneGigaMux = TypeUtils.isGigaMuxMiddleBackPlaneCard(((CSCardData)getData()).getHandle().getTypeAsString());			
			if ( isMiddleBackPlaneGigaMux) {				
				if (prevSlot != null) {					
					prevSlot.setPlaceholderCard(true);					
				}
				if (adjSlot != null) {				
					adjSlot.setPlaceholderCard(true);					
				}
			}				
			else if (isReverseBackPlaneGigaMux) {
				if (prevSlot != null) {									
					prevSlot.setPlaceholderCard(true);												
				}	
				if (prevNextSlot != null) {											
					prevNextSlot.setPlaceholderCard(true);												
				}										
			}
			else {
				if (adjSlot != null) {			
					adjSlot.setPlaceholderCard(true);					
				}
				if (adjNextSlot != null) {			
					adjNextSlot.setPlaceholderCard(true);					
				}					
			}			
		}
		// If one of our neighbors takes up 3 slot and we are before it
		else if (adjSlot != null && CZFWModelUtils.is3SlotCard((CSCardData)adjSlot.getData())) {
			boolean isMiddleBackPlaneGigaMux = TypeUtils.isGigaMuxMiddleBackPlaneCard(((CSCardData)adjSlot.getData()).getHandle().getTypeAsString());			
			if (isMiddleBackPlaneGigaMux) {
				setPlaceholderCard(true);
			}			
		}
		
		/*
		 * A hidden empty card is shown again and its graphics refreshed;
		 * a visible placeholder card is hidden.
		 */
		if (isEmpty() && isHidden()) {
			hide(false);
			updateGraphics();		
		}
		if (isPlaceholderCard() && !isHidden()) {
			if (prevSlot != null && !prevSlot.isPlaceholderCard()) {
				prevSlot.updateGraphics();
			}
			if (prevNextSlot != null && !prevNextSlot.isPlaceholderCard()) {
				prevNextSlot.updateGraphics();
			}
			hide(true);
		}
		
	}	
	
	/**
	 * Check to see if the required slots are available for this card.
	 * @param cardData the card data which contains the slot requirements 
	 * @return whether the card can be dropped here.
	 */
	protected boolean isRequiredSlotsAvailable(CSCardData cardData){
		int reqSlots = cardData.getSlotsRequired().getCurrentValue();
		boolean valid = true;
		CZFWCardContainer parent = (CZFWCardContainer) getParent();
		// If the slot id is greater than the total number of slots
		// the neighbouring slots are not checked
		if(getSlotId() > parent.getNumSlots()){
			return valid;
		}

		CZFWCard nextSlotObj;
		
		// If this is a GigaMux card, we have to treat middle and reverse backplane cards differently	
		if (TypeUtils.isGigaMuxObject(cardData.getHandle().getTypeAsString())){
			boolean isMiddleBackPlaneGigaMux = TypeUtils.isGigaMuxMiddleBackPlaneCard(cardData.getHandle().getTypeAsString());
			
			if (isMiddleBackPlaneGigaMux){

				// A middle-backplane card cannot be centred on slots 1, 4, 5 or 8 of a
				// reverse-backplane shelf, because one of its neighbours would fall outside its
				// half.
				if (isReverseBackPlaneGigaMux && (slotId == 1 || slotId == 4 || slotId == 5 || slotId == 8))
				{
					return false;
				}

				CZFWCard prevSlotObj = parent.getCardInSlotIfAvailable(slotId-1);
				if(prevSlotObj != null && prevSlotObj.isEmpty())
				{
					nextSlotObj = parent.getCardInSlotIfAvailable(slotId+1);
					if (nextSlotObj != null && nextSlotObj.isEmpty())
						return true;
					else
						return false;
				}
				else
				{	
					return false;
				}

			}
			else if (isReverseBackPlaneGigaMux)
			{	
				// The reverse shelf is split into slots 1–4 and 5–8. A card must not span the two
				// halves. For example, a 3-slot card at slot 6 needs slots 5 and 4, but slot 4
				// lies in the other half, so the card is rejected.
				boolean isLeftSideSlot = slotId <= 4;

				// Stop at 2 because this card is obviously available
				for(int j = reqSlots; j >= 2; j--){
					if(isLeftSideSlot){
						if((slotId - j) + 1 > 4){
							return false;
						}
					}
					else if((slotId - j) + 1 <= 4){
						return false;
					}
					// Grab the previous card
					CZFWCard prevSlotObj = parent.getCardInSlotIfAvailable(slotId-j+1);
					if(prevSlotObj != null && prevSlotObj.isEmpty()){
						continue;
					}
					else {				
						return false;				
					}
				}								
				return true;
			}
			
		}

		// Start at 2 because this card is obviously available
		for(int j = 2; j <= reqSlots; j++){
			// Grab the next card
			nextSlotObj = parent.getCardInSlotIfAvailable(slotId + j - 1);
			if(nextSlotObj != null && nextSlotObj.isEmpty()){
				continue;
			}
			else {				
				valid = false;				
			}
		}		
		return valid;
	}
	
	
	/**
	 * Update the name of this object.
	 */
	public void updateName() {
	
		CZFWDevice device = (CZFWDevice) getParentInstance("Device");
		// Recomputed from the device each time because the constructor without status leaves the
		// flag false.
		isReverseBackPlaneGigaMux = TypeUtils.isGigaMuxReverseBackPlaneCard(((CSDeviceData)device.getData()));
		
		// Re-name this card
		String slot = CZRResBundle.getString("properties.framework", "Slot");
		CardHandle handle = (CardHandle) getHandle();		
		String id = null;
		if (handle != null)
			id = handle.getCardId().getCurrentValueAsString();
		else
			id = Integer.toString(slotId);
			
		/**
		 * Add on other slots if necessary
		 */
		if (handle != null && CZFWModelUtils.is2SlotCard((CSCardData)getData())) {
			String phCard = null;			
			if(isReverseBackPlaneGigaMux){				
				// On a reverse backplane, the covered slot is listed first. A 2-slot card in slot
				// 6 is named "Slot 5:6 - ".
				phCard = Integer.toString(slotId - 1);				
				name = slot + " " + phCard + ":" + id + " - ";				
			}
			else{
				phCard = Integer.toString(slotId + 1);
				name = slot + " " + id + ":" + phCard + " - ";				
			}
		}
		else if (handle != null && CZFWModelUtils.is3SlotCard((CSCardData)getData()) ) {
			String phCard1 = slotId + 1 + "";
			String phCard2 = slotId + 2 + "";
			
			boolean isMiddleBackPlaneGigaMux = TypeUtils.isGigaMuxMiddleBackPlaneCard(((CSCardData)getData()).getHandle().getTypeAsString());
			if (isMiddleBackPlaneGigaMux) { 
				phCard1 = slotId - 1 + "";
				phCard2 = slotId + 1 + "";
				// A middle-backplane card is named with its centre in the middle. A card in slot 3
				// becomes "Slot 2:3:4 - ".
				name = slot + " " + phCard1 + ":" + id + ":" + phCard2 + " - ";
			}
			else if (isReverseBackPlaneGigaMux) {
				phCard1 = slotId - 2 + "";	
				phCard2 = slotId - 1 + "";
				// Reverse 3-slot names list this card's id first, followed by the two lower slots.
				// Slot 7 gives "Slot 7:5:6 - ".
				name = slot + " " + id + ":" + phCard1 + ":" + phCard2 + " - ";
			}
			else {
				name = slot + " " + id + ":" + phCard1 + ":" + phCard2 + " - ";
			}			
		}
		else {
			name = slot + " " + id + " - ";
		}
		
		// The return value of createName() is not used here.
		createName();
	   	 	
	}
	
	/**
	 * Is the diags menu item applicable/enabled.
	 * @return the applicability of diags menu item.
	 */
	public boolean areDiagsApplicable() {
		return false;
	}
	
	/**
	 * Is the card disable menu item applicable/enabled.
	 * @return the applicability of disable menu item.
	 */
	public boolean isCardDisableApplicable() {
		return false;
	}
	
	/*
	 * A card can only be added to an empty slot.
	 */
	public boolean isAddApplicable() {
		if (isEmpty()) {
			
			// Adding to the 1st slot is not allowed when the shelf handle id is 1
			if (slotId == 1) {
				BaseHandle shelfHandle = getParentHandle();		
				if ((shelfHandle != null) && (shelfHandle.getHandleId() == 1)) {
					return false;
				}
			}
			
			return true;
		}
		else {
			return false;
		}
	}
	
	/*
	 * MPM cards can always be rebooted; other cards not in provision state 1 or 3,
	 * and tap cards never.
	 */
	public boolean isCardRebootApplicable() {
		// Any data that is not GigaMux card data throws ClassCastException here. The same applies
		// to the casts below.
		CSGigaMuxCardData data = (CSGigaMuxCardData) getData();
		if (data == null) {
			return false;
		}
		int provState = data.getCardProvisionState().getCurrentValue();
		// The MPM check is a case-insensitive substring match on the type name, and it is done
		// before the provision state is looked at.
		if(data.getHandle().getTypeAsString().toUpperCase().indexOf("MPM") > -1){
			return true;		
		} else if((provState == 1) || 
				(provState == 3)){
			return false;
		} 
		
		if(data.getHandle().getTypeAsString().equals("Tap_Card")){
			return false;
		}
		
		return true;
	}
	/**
	 * Modify is allowed in every provision state except 1.
	 */
	public boolean isModifyApplicable(){
		CSGigaMuxCardData data = (CSGigaMuxCardData) getData();
		if (data == null) {
			return false;
		}
		if(data.getCardProvisionState().getCurrentValue()!= 1)		
			return true;	
		else
			return false;
	}
	/**
	 * Return the appropriate state message for this Card.
	 */
	public String getOperationalStatusString() {
		String statusStr = "";
		CSGigaMuxCardData data = (CSGigaMuxCardData) getData();
		
		if(data != null){
		
			// Any state not listed below leaves the string empty.
			short provState = data.getCardProvisionState().getCurrentValue();				
			if(data.getHandle().getTypeAsString().toUpperCase().indexOf("MPM") > -1){
				if(provState == 1){
					statusStr = "Active";
				}
				else if(provState == 2){
					statusStr =  "Standby";
				}
			} else {
				if(provState == 1){
					statusStr =  "Card Present (No Profile)";
				}	
				else if(provState == 2){
					statusStr =  "Running";
				}	
				else if(provState == 3){
					statusStr =  "Profile Only";
				}
				else if(provState == 4){
					statusStr =  "Loopback";
				}
				else if(provState == 5){
					statusStr =  "Testing";
				}
			}
		}
		return statusStr;
	}
	
	/**
	 * Is the Delete menu item applicable/enabled.
	 */
	public boolean isDeleteApplicable() {		
		CSGigaMuxCardData data = (CSGigaMuxCardData) getData();
		if (data != null) {	
			if(data.getHandle().getTypeAsString().toUpperCase().indexOf("MPM") > -1){ 
				return false;
			}
		}else{
			return false;
		}
		return true;
	}
	/**
	 * The status argument is ignored. The status is always stored as an empty string.
	 */
	public void setOperationalStatus(String status){
		super.setOperationalStatus("");
	}
	/**
	 * Statistics are offered only for the card types listed here, which are matched exactly and
	 * case-sensitively.
	 */
	public boolean areStatsApplicable() {
		if(getObjectType().equals("Ocm2_Card"))
		{
			return true;
		}
		else if(getObjectType().equals("Ocm4g_Card"))
		{
			return true;
		}
		else if(getObjectType().equals("Osc_Card"))
		{
			return true;
		}
		else if(getObjectType().equals("Ocm10gf_Card"))
		{
			return true;
		}
		else if(getObjectType().equals("Dmm_Card"))
		{
			return true;
		}
		else if(getObjectType().equals("Oet_Card"))
		{
			return true;
		}
		else if(getObjectType().equals("Uob_Card"))
		{
			return true;
		}
		else if(getObjectType().equals("Fc8g_Card"))
		{
			return true;
		}			
		return false;
	}
	
	

}
