/*
 * Classifies devices, cards and end points by their type, and maps a card's current field values
 * to the resource key of its label. Most checks come in three overloads, taking a BaseData, a
 * BaseHandle or a type string. The BaseData form reads the handle, the handle form often reads its
 * type string, and TypeUtils gives the answer, so one type string decides all three. A few checks
 * read live card values instead: the VPI state for ATM end point provisioning, the chassis subtype
 * of GigaMux devices, and the type codes used by getCardLabelResourceKey. All members are static
 * and hold no mutable state, so calls may come in any order.
 */
package com.dorvovan.zms.cz.framework.model.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDescriptor;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWZrg;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

/**
 * Static-only helper class with no instance fields. Every method answers from its arguments and
 * from the TypeUtils tests it calls.
 */
public class CZFWModelUtils {

	/**
	 * Plain int codes 0, 1 and 2 for none, active and standby. They are separate from the card
	 * state codes that isCardRunning(int) tests.
	 */
	public static final int STATE_NONE = 0;
	public static final int STATE_ACTIVE = 1;
	public static final int STATE_STANDBY = 2;
	
	public static final String DIALOG_TYPE = "DialogType";
	
	/**
	 * Matches the handle's type string exactly and case-sensitively against one card type name,
	 * without going through TypeUtils. The card and its handle must be non-null. A null type
	 * string would make the equals call throw a NullPointerException.
	 */
	public static boolean isDs1AtmIMACard(BaseData card) {
		String type = card.getHandle().getTypeAsString();
		
		if(type.equals("MalcDs1Atm32Port_Card")) {
			return true;
		}
		return false;
	}

	/**
	 * Unlike several other BaseData overloads, this one hands the whole data object to TypeUtils
	 * rather than its handle, so the result rests on how TypeUtils reads a BaseData.
	 */
	public static boolean isEtherCard(BaseData data) {
		return TypeUtils.isEtherCard(data);
	}
	
	public static boolean isEtherCard(BaseHandle handle) {
		return TypeUtils.isEtherCard(handle);
	}
	
	public static boolean isEtherCard(String type){
		return TypeUtils.isEtherCard(type);
	}
	
	/**
	 * The BaseData form reads the handle first, so data must be non-null. After that it gives the
	 * same answer as the BaseHandle overload.
	 */
	public static boolean isGigaMux(BaseData data){
		return TypeUtils.isGigaMuxDevice(data.getHandle());
	}
	public static boolean isGigaMux(BaseHandle handle){
		return TypeUtils.isGigaMuxDevice(handle);
	}
	public static boolean isGigaMux(String type) {
		return TypeUtils.isGigaMuxDevice(type);
	}
	
	public static boolean isZRG(BaseData data) {
		return TypeUtils.isZRG(data);
	}

	public static boolean isZRG(BaseHandle handle) {
		return TypeUtils.isZRG(handle);
	}
	
	public static boolean isZRG(String type) {
		return TypeUtils.isZRG(type);
	}
	
	/**
	 * Only a CZFWZrg can be packet capable here. Any other object, and null, fails the instanceof
	 * test and returns false without calling TypeUtils. For a CZFWZrg the answer comes from
	 * TypeUtils applied to its card data.
	 */
	public final static boolean isPacketCapableZRG(CZFWBaseObject device)
	{		boolean	isPacketCapable = false;
		
		if( device instanceof CZFWZrg )
			isPacketCapable = TypeUtils.isPacketCapableZRG(((CZFWZrg) device).getCardData());
		
		return isPacketCapable;
}
	
	public static boolean isZEdge(BaseData data){
		return TypeUtils.isZEdge(data);
	}
	public static boolean isZEdge(BaseHandle handle){
		return TypeUtils.isZEdge(handle);
	}
	public static boolean isZEdge(String type){
		return TypeUtils.isZEdge(type);
	}	
	
	/**
	 * The Sechtor checks split into E1 and T1 variants only in the String form. The BaseData and
	 * BaseHandle overloads reach only the general Sechtor test.
	 */
	public static boolean	isSechtor(BaseData data) {
		return TypeUtils.isSechtor(data.getHandle());
	}
	
	public static boolean isSechtor (BaseHandle handle) {
		return TypeUtils.isSechtor(handle);
	}
	
	public static boolean isE1Sechtor (String type) {
		return TypeUtils.isE1Sechtor(type);
	}
	public static boolean isT1Sechtor (String type) {
		return TypeUtils.isT1Sechtor(type);
	}	
	public static boolean isSechtor (String type) {
		return TypeUtils.isSechtor(type);
	}
	
	public static boolean	isSechtorCard(BaseData data) {
		return TypeUtils.isSechtorCard(data.getHandle());
	}
	
	public static boolean isSechtorCard(BaseHandle handle) {
		return TypeUtils.isSechtorCard(handle);
	}

	public static boolean isSechtorCard(String type) {
		return TypeUtils.isSechtorCard(type);
	}
	
	public static boolean	isMALC(BaseData data) {
		return TypeUtils.isMALC(data.getHandle());
	}

	public static boolean isMALC(BaseHandle handle) {
		return TypeUtils.isMALC(handle);
	}
	
	public static boolean isMALC(String type) {
		return TypeUtils.isMALC(type);
	}
	
	public static boolean	isTrueMALC(BaseData data) {
		return TypeUtils.isTrueMALC(data.getHandle());
	}

	public static boolean isTrueMALC(BaseHandle handle) {
		return TypeUtils.isTrueMALC(handle);
	}
	
	public static boolean isTrueMALC(String type) {
		return TypeUtils.isTrueMALC(type);
	}
	
	public static boolean	isMALC7(BaseData data) {
		return TypeUtils.isMALC7(data.getHandle());
	}

	public static boolean isMALC7(BaseHandle handle) {
		return TypeUtils.isMALC7(handle);
	}

	public static boolean isMALC7(String type) {
		return TypeUtils.isMALC7(type);
	}
	
	public static boolean	isMALC3(BaseData data) {
		return TypeUtils.isMALC3(data.getHandle());
	}

	public static boolean isMALC3(BaseHandle handle) {
		return TypeUtils.isMALC3(handle);
	}

	public static boolean isMALC3(String type) {
		return TypeUtils.isMALC3(type);
	}
	
	/**
	 * Gives the data object itself to TypeUtils.isMALC, where isMALC(BaseData) gives only its
	 * handle. The two answers can differ only as far as TypeUtils treats the two argument types
	 * differently.
	 */
	public static boolean	isConfiguredOnMALC(BaseData data) {
		return TypeUtils.isMALC(data);
	}
	
	/**
	 * The handle form makes exactly the same call as isMALC(BaseHandle).
	 */
	public static boolean isConfiguredOnMALC(BaseHandle handle) {
		return TypeUtils.isMALC(handle);
	}

	/**
	 * isMxK has only String and BaseHandle forms, so callers holding a BaseData must pass its
	 * handle.
	 */
	public static boolean isMxK(String type)
	{
		return TypeUtils.isMxK(type);
	}

	public static boolean isMxK(BaseHandle handle)
	{
		return TypeUtils.isMxK(handle);
	}

	public static boolean isRaptor(BaseData data)
	{
		return TypeUtils.isRaptor(data.getHandle());
	}
	
	public static boolean isRaptor(BaseHandle handle)
	{
		return TypeUtils.isRaptor(handle);
	}
	
	public static boolean isRaptor(String type)
	{
		return TypeUtils.isRaptor(type);
	}
	public static boolean isRaptor7(BaseData data)
	{
		return TypeUtils.isRaptor7(data.getHandle());
	}

	public static boolean isRaptor7(BaseHandle handle)
	{
		return TypeUtils.isRaptor7(handle);
	}
	public static boolean isRaptor7(String type)
	{
		return TypeUtils.isRaptor7(type);
	}
	public static boolean isRaptor50(BaseHandle handle)
	{
		return TypeUtils.isRaptor50(handle);
	}
	
	public static boolean isRaptor50(String type)
	{
		return TypeUtils.isRaptor50(type);
	}
	
	public static boolean isRaptor50(BaseData data)
	{
		return TypeUtils.isRaptor50(data.getHandle());
	}
	
	public static boolean isRaptor3(BaseData data)
	{
		return TypeUtils.isRaptor3(data.getHandle());
	}

	public static boolean isRaptor3(BaseHandle handle)
	{
		return TypeUtils.isRaptor3(handle);
	}
	
	public static boolean isRaptor3(String type)
	{
		return TypeUtils.isRaptor3(type);
	}
	
	public static boolean isRaptor100(String type)
	{
		return TypeUtils.isRaptor100(type);
	}
	public static boolean isRaptor100(BaseData data)
	{
		return TypeUtils.isRaptor100(data.getHandle());
	}

	public static boolean isRaptor100(BaseHandle handle)
	{
		return TypeUtils.isRaptor100(handle);
	}
	
	public static boolean isMalcRaptorXP(String type)
	{
		return TypeUtils.isMalcRaptorXP(type);
	}
	public static boolean isMalcRaptorXP(BaseData data)
	{
		return TypeUtils.isMalcRaptorXP(data.getHandle());
	}

	public static boolean isMalcRaptorXP(BaseHandle handle)
	{
		return TypeUtils.isMalcRaptorXP(handle);
	}
	/**
	 * return true if the type given is an IP Raptor type
	 * @param type
	 * @return
	 */
	public final static boolean isIPRaptor(String type)
	{
		return TypeUtils.isIPRaptor(type);
	}
	
	/**
	 * Like isConfiguredOnMALC, this passes the data object itself to TypeUtils.isRaptor rather
	 * than its handle.
	 */
	public static boolean isConfiguredOnRaptor(BaseData data)
	{
		return TypeUtils.isRaptor(data);
	}
	
	public static boolean isConfiguredOnRaptor(BaseHandle handle)
	{
		return TypeUtils.isRaptor(handle);
	}
	
	public static boolean isBAN(BaseData data) {
		return TypeUtils.isBAN(data.getHandle());
	}

	public static boolean isBAN (BaseHandle handle) {
		return TypeUtils.isBAN(handle);
	}

	public static boolean isBAN (String type) {
		return TypeUtils.isBAN(type);
	}

	/**
	 * Decides from the card data through TypeUtils. The CZFWCardGDelegate overload below reads the
	 * slot span of the drawn card instead, so the two overloads rest on independent sources.
	 */
	public static boolean	is2SlotCard(CSCardData cardData) {

		return TypeUtils.is2SlotCard(cardData);
	}

	// Uses the slot span of the card's graphic descriptor
	public static boolean	is2SlotCard(CZFWCardGDelegate cardDelegate) {
		// The cast needs getCardGDescriptor to return a CZFWCardGDescriptor, or a
		// ClassCastException is thrown. A span of 3 makes this false and is3SlotCard true; a span
		// of 1 makes both false.
		return ((CZFWCardGDescriptor)cardDelegate.getCardGDescriptor()).getSlotSpan()==2;
	}
	
	public static boolean	is3SlotCard(CSCardData cardData) {
		
		return TypeUtils.is3SlotCard(cardData);
	}

	// Uses the slot span of the card's graphic descriptor
	public static boolean	is3SlotCard(CZFWCardGDelegate cardDelegate) {
		return ((CZFWCardGDescriptor)cardDelegate.getCardGDescriptor()).getSlotSpan()==3;
	}	
	public static boolean isTerminationCard(BaseData data) {
		return TypeUtils.isTerminationCard(data.getHandle());
	}
	
	/**
	 * From here on, most BaseHandle overloads pass handle.getTypeAsString() to the String test, so
	 * all three overloads of a family end in the same string check.
	 */
	public static boolean isTerminationCard(BaseHandle handle) {
		return TypeUtils.isTerminationCard(handle.getTypeAsString());
	}
	
	public static boolean isTerminationCard(String type) {
		return TypeUtils.isTerminationCard(type);
	}

	public static boolean isT1E1Card(BaseData data) {
		return TypeUtils.isT1E1Card(data.getHandle());
	}
	
	public static boolean isT1E1Card(BaseHandle handle) {
		return TypeUtils.isT1E1Card(handle.getTypeAsString());
	}
	
	public static boolean isT1E1Card(String type) {
		return TypeUtils.isT1E1Card(type);
	}

	/**
	 * isV52CapableCard(BaseData) and isGR303CapableCard(BaseData) hand over the data object
	 * itself, while their handle overloads pass only the type string.
	 */
	public static boolean isV52CapableCard(BaseData data) {
		return TypeUtils.isV52CapableCard(data);
	}
	
	public static boolean isV52CapableCard(BaseHandle handle) {
		return TypeUtils.isV52CapableCard(handle.getTypeAsString());
	}
	
	public static boolean isV52CapableCard(String type) {
		return TypeUtils.isV52CapableCard(type);
	}
	
	/**
	 * Takes a raw Vector of card data elements and leaves the scan to TypeUtils; the element types
	 * are not checked here.
	 */
	public static boolean containsAV52CapableCard(Vector collectionOfCardDataElements) {
		return TypeUtils.containsAV52CapableCard(collectionOfCardDataElements);
	}
	
	public static boolean isGR303CapableCard(BaseData data) {
		return TypeUtils.isGR303CapableCard(data);
	}

	public static boolean isGR303CapableCard(BaseHandle handle) {
		return TypeUtils.isGR303CapableCard(handle.getTypeAsString());
	}

	public static boolean isGR303CapableCard(String type) {
		return TypeUtils.isGR303CapableCard(type);
	}

	public static boolean containsAGR303CapableCard(Vector collectionOfCardDataElements) {
		return TypeUtils.containsAGR303CapableCard(collectionOfCardDataElements);
	}
	
	public static boolean isHDSL2Card(BaseData data) {
		return TypeUtils.isHDSL2Card(data.getHandle());
	}

	public static boolean isHDSL2Card(BaseHandle handle) {
		return TypeUtils.isHDSL2Card(handle.getTypeAsString());
	}
	
	public static boolean isHDSL2Card(String type) {
		return TypeUtils.isHDSL2Card(type);
	}

	public static boolean	isADSLCard(String type)
	{
		return TypeUtils.isADSLCard(type);
	}
	
	public static boolean isADSLCard(BaseData data) {
		return TypeUtils.isADSLCard(data.getHandle());
	}
	
	public static boolean isADSLCard(BaseHandle handle) {
		return TypeUtils.isADSLCard(handle.getTypeAsString());
	}

	public static boolean isVDSLCard(String type)
	{
		return TypeUtils.isVDSLCard(type);
	}
	
	public static boolean isVDSLCard(BaseData data) {
		// Forwards through this class's own overloads: data to handle, handle to type string, then
		// TypeUtils.isVDSLCard. Changing the String form therefore changes all three.
		return isVDSLCard(data.getHandle());
	}
	
	public static boolean isVDSLCard(BaseHandle handle) {
		return isVDSLCard(handle.getTypeAsString());
	}
	
	public static boolean isOLTCard(String type) {
		return TypeUtils.isOLTCard(type);
	}
	
	/**
	 * Same chain as isVDSLCard: BaseData to BaseHandle to type string to TypeUtils.isOLTCard.
	 */
	public static boolean isOLTCard(BaseData data) {
		return isOLTCard(data.getHandle());
	}
	
	public static boolean isOLTCard(BaseHandle handle) {
		return isOLTCard(handle.getTypeAsString());
	}
	
	public static boolean isULCCard(String type) {
		return TypeUtils.isULCCard(type);
	}

	public static boolean isULCCard(BaseData data) {
		return TypeUtils.isULCCard(data.getHandle());
	}
	
	public static boolean isULCCard(BaseHandle handle) {
		return TypeUtils.isULCCard(handle.getTypeAsString());
	}

	/**
	 * All three ATM trunk overloads go to TypeUtils.isBanATMTrunkCard. The BaseData form reads
	 * data.getHandle().getTypeAsString() itself rather than calling the handle overload.
	 */
	public static boolean isATMTrunkCard(BaseData data) {
		return TypeUtils.isBanATMTrunkCard(data.getHandle().getTypeAsString());
	}
	
	public static boolean isATMTrunkCard(BaseHandle handle) {
		return TypeUtils.isBanATMTrunkCard(handle.getTypeAsString());
	}
	
	public static boolean isATMTrunkCard(String type) {
		return TypeUtils.isBanATMTrunkCard(type);
	}

	public static boolean isATMCellRelayCard (BaseData data) {
		return TypeUtils.isATMCellRelayCard(data.getHandle());
	}

	public static boolean isATMCellRelayCard (BaseHandle handle) {
		return TypeUtils.isATMCellRelayCard(handle.getTypeAsString());
	}
	
	public static boolean isATMCellRelayCard (String type) {
		return TypeUtils.isATMCellRelayCard(type);
	}

	/**
	 * Only a String form exists for this check, as for isPotsCard and isAMalcUplinkCard below.
	 */
	public static boolean isManualRedundantCard (String type) {
		return TypeUtils.isManualRedundantCard(type);
	}
	
	public static boolean isATMTrunkCellRelayCard (BaseData data) {
		return TypeUtils.isATMTrunkCellRelayCard(data.getHandle());
	}

	public static boolean isATMTrunkCellRelayCard (BaseHandle handle) {
		return TypeUtils.isATMTrunkCellRelayCard(handle.getTypeAsString());
	}
	
	public static boolean isATMTrunkCellRelayCard (String type) {
		return TypeUtils.isATMTrunkCellRelayCard(type);
	}
	
	public static boolean  isGSHDSLCard(BaseData data) {
		return TypeUtils.isGSHDSLCard(data.getHandle());
	}

	public static boolean  isGSHDSLCard(BaseHandle handle) {
		return TypeUtils.isGSHDSLCard(handle.getTypeAsString());
	}
	
	public static boolean  isGSHDSLCard(String type) {
		return TypeUtils.isGSHDSLCard(type);
	}
	
	public static boolean isVoiceEndpointCapableCard(BaseData data) {
		return (TypeUtils.isVoiceEndpointCapableCard(data.getHandle()));
	}

	public static boolean isVoiceEndpointCapableCard(BaseHandle handle) {
		return (TypeUtils.isVoiceEndpointCapableCard(handle.getTypeAsString()));
	}

	public static boolean isVoiceEndpointCapableCard(String cardType) {
		return (TypeUtils.isVoiceEndpointCapableCard(cardType));
	}

	public static boolean isPotsCard(String cardType) {
		return(TypeUtils.isPotsCard(cardType));
	}
	
	public static boolean isCrossConnectCapableCard(BaseData data) {
		return TypeUtils.isCrossConnectCapableCard(data.getHandle());
	}

	public static boolean isCrossConnectCapableCard(BaseHandle handle) {
		return TypeUtils.isCrossConnectCapableCard(handle.getTypeAsString());
	}

	public static boolean isCrossConnectCapableCard(String cardType) {
		return TypeUtils.isCrossConnectCapableCard(cardType);
	}
	
	/**
	 * isAMalcUplinkCard and the isMalcUplinkCard overloads further down call different TypeUtils
	 * tests; they are not overloads of one another.
	 */
	public static boolean isAMalcUplinkCard(String cardType)
	{
		return TypeUtils.isAMalcUplinkCard(cardType);
	}
	
	public static boolean isAtmVclEndPoint(String endPointType) {
		return TypeUtils.isAtmVclEndPoint(endPointType);
	}
	
	/**
	 * Both object overloads reduce the end point to its type string before the test, so a null
	 * handle or data fails before TypeUtils is reached.
	 */
	public static boolean isAtmVclEndPoint(BaseData data) {
		return TypeUtils.isAtmVclEndPoint(data.getHandle().getTypeAsString());
	}
	
	public static boolean isAtmVclEndPoint(BaseHandle handle) {
		return TypeUtils.isAtmVclEndPoint(handle.getTypeAsString());
	}
	
	public static boolean isAtmVplEndPoint(String endPointType) {
		return TypeUtils.isAtmVplEndPoint(endPointType);
	}

	public static boolean isAtmVplEndPoint(BaseData data) {
		return TypeUtils.isAtmVplEndPoint(data.getHandle().getTypeAsString());
	}

	public static boolean isAtmVplEndPoint(BaseHandle handle) {
		return TypeUtils.isAtmVplEndPoint(handle.getTypeAsString());
	}

	// This function will return null if no errors exist for provisioning
	// the atm end point on the card.
	public static String isAtmEPProvisioningAllowedOnCard(CSCardData cardData, byte reqType) {
		String errorString = null;
		// Worked case: a VPI state of 2 gives the VpiProfileUpdate message and 3 gives
		// CardRebootRequiredForAtmEP. Any other value, 0 or 1 for instance, leaves the result
		// null. Both messages come from the framework-errors properties bundle.
		int vpiState = cardData.getVpiState().getCurrentValue();

		switch(vpiState) {
		
		case 2: 
			errorString = CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework-errors", "VpiProfileUpdate");
			break;
		case 3:
			errorString = CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework-errors", "CardRebootRequiredForAtmEP");
			break;
		default:
			//do nothing don't set the error string
			break;
	}

		return errorString;		
	}

	/**
	 * Checks if the card type is a
	 * Multi Tenant Access card type - Is FlexMedia card.
	 * @param data
	 * @return
	 */
	public static boolean isMtacCard(BaseData data) {
		return TypeUtils.isMtacCard(data.getHandle());
	}
	
	public static boolean isMtacCard(BaseHandle handle) {
		return TypeUtils.isMtacCard(handle.getTypeAsString());
	}
	
	public static boolean isMtacCard(String type) {
		return TypeUtils.isMtacCard(type);
	}

	/**
	 * Checks if the card type is the
	 * Multi Tenant Access card type - Is FlexMedia card. The FC variant of the 
	 * FlexMedia card, ie., MtacFc card type is checked for.
	 * @param data
	 * @return
	 */
	public static boolean isMtacFcCard(BaseData data) {
		// isMtacCard(BaseData) passes the handle, but this form reads the type string itself. Both
		// end in a string test.
		return TypeUtils.isMtacFcCard(data.getHandle().getTypeAsString());
	}
	
	public static boolean isMtacFcCard(BaseHandle handle) {
		return TypeUtils.isMtacFcCard(handle.getTypeAsString());
	}

	public static boolean isMtacFcCard(String type) {
		return TypeUtils.isMtacFcCard(type);
	}


	/**
	 * GigaMux devices are decided only by their chassis subtype. The subtype is parsed as an int
	 * and only 5 counts as horizontal, so a GigaMux with subtype "3" returns false without
	 * reaching the checks below. The data must be a CSDeviceData or the cast throws
	 * ClassCastException, and a non-numeric subtype throws NumberFormatException.
	 */
	public static boolean isHorizontalChassisDevice (BaseData data) {
	    if(TypeUtils.isGigaMuxDevice(data.getHandle())){
	        int chassisType = Integer.parseInt(((CSDeviceData)data).getDeviceSubType().getCurrentValue());
	        if(chassisType==5)
	            return true;
	        else
	            return false;
	    }
		// Other devices are horizontal if TypeUtils calls their type string Mx3U or their handle a
		// horizontal chassis. The handle and String overloads below make only the second test and
		// never read a subtype, so they can answer differently for the same device.
		return TypeUtils.isMx3U(data.getTypeAsString())||TypeUtils.isHorizontalChassisDevice(data.getHandle());
	}

	public static boolean isHorizontalChassisDevice (BaseHandle handle) {
		return TypeUtils.isHorizontalChassisDevice(handle);
	}

	public static boolean isHorizontalChassisDevice (String type) {
		return TypeUtils.isHorizontalChassisDevice(type);
	}
	
	public static boolean isMalcUplinkCard(BaseData data){
		return TypeUtils.isMalcUplinkCard(data.getHandle());
	}
	public static boolean isMalcUplinkCard(BaseHandle handle){
		return TypeUtils.isMalcUplinkCard(handle.getTypeAsString());
	}
	public static boolean isMalcUplinkCard(String cardType){
		return TypeUtils.isMalcUplinkCard(cardType);
	}

	public static boolean isMalcVoiceGatewayCard(BaseData data) {
		return TypeUtils.isMalcVoiceGatewayCard(data.getHandle());
	}
	public static boolean isMalcVoiceGatewayCard(BaseHandle handle) {
		return TypeUtils.isMalcVoiceGatewayCard(handle.getTypeAsString());
	}
	public static boolean isMalcVoiceGatewayCard(String cardType) {
		return TypeUtils.isMalcVoiceGatewayCard(cardType);
	}
	
	public static boolean isMalcUplink_T_Card(String cardType)
	{
	    return TypeUtils.isMalcUplink_T_Card(cardType);
	}
	public static boolean isMalcUplink_E_Card(String cardType)
	{
	    return TypeUtils.isMalcUplink_E_Card(cardType);
	}
	/**
	 * Create the specified container type.
	 * @param parent
	 * @param factoryType the type to be created.
	 * @return
	 */
	public static CZFWContainer createContainer(CZFWBaseObject parent, String factoryType) {
		CZFWModelFactory factory = new CZFWModelFactory();
		return (CZFWContainer)factory.createContainer(factoryType,parent);
	}

	/**
	 * Checks if the MALC card template passed to this method is a V5.2 template.
	 * @param cardTemplate Template of the MALC card.
	 * @return true if supported, otherwise false.
	 */
	public static boolean isV52CardTemplate(String cardTemplate) {
		return TypeUtils.isV52CardTemplate(cardTemplate);
	}
	
	/**
	 * Checks if the MALC card template passed to this method is a GR303 template.
	 * @param cardTemplate Template of the MALC card.
	 * @return true if supported, otherwise false.
	 */
	public static boolean isGR303CardTemplate(String cardTemplate) {
		return TypeUtils.isGR303CardTemplate(cardTemplate);
	}

	public static boolean isValidCardForLeaPortBinding(BaseData data) {
		return isValidCardForLeaPortBinding(data.getHandle());
	}
	
	public static boolean isValidCardForLeaPortBinding(BaseHandle handle) {
		return isValidCardForLeaPortBinding(handle.getTypeAsString());
	}
	
	/**
	 * True only for types isADSLCard accepts, minus four named AdslAC6 card types. For example,
	 * "AdslAC6Malc_Card" returns false even if isADSLCard accepts it. The names are compared
	 * exactly and case-sensitively, and because isADSLCard runs first, the exclusions are tested
	 * only for ADSL types.
	 */
	public static boolean isValidCardForLeaPortBinding(String cardType) {
		return isADSLCard(cardType) &&
		       !cardType.equals("AdslAC6Malc32PortSplt_Card") &&
		       !cardType.equals("AdslAC6Malc_Card") &&
		       !cardType.equals("AdslAC6MalcPots_Card") &&
		       !cardType.equals("AdslAC6MalcSplt_Card");
	}
		
	/**
	 * Maps a card to the resource key of its label. The first match wins: first the Dorvovan type,
	 * then the interface type, then the line type, with the object type as the fallback. Returns
	 * null when the card or its handle is null.
	 */
	public static String getCardLabelResourceKey( CSCardData cardData )	{
									    
	    // The starting values matter. GigaMux and GM6400 cards never read their line type, so
	    // cardLineType stays 1 for them and every line type test below sees 1. The key stays null
	    // whenever no branch assigns one.
	    String  cardObjType = null;
	    int     cardDorvovanType = 0;
		int     cardLineType = 1;
	    int     cardIntType = 0;
	    String  cardLabelResourceKey = null;
	    
	    if( ( cardData != null ) && 
	        ( cardData.getHandle() != null ) )	{
	        
	        // The object type name and both type codes are read up front, whether or not the
	        // branch taken later uses them.
	        cardObjType = cardData.getHandle().getType().getCurrentValue();
		    
	        cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();
		    
		    cardIntType = cardData.getCardInterfaceType().getCurrentValue();

	        // The card line type is not read for GigaMux & GM6400 cards.
	        if (!TypeUtils.isGigaMuxDevice(cardData) && !TypeUtils.isGM6400Device(cardData.getHandle()) )	{
	            cardLineType = cardData.getCardLineType().getCurrentValue();
	        }
		    
		    // This is checked before the object type test, so a card of this Dorvovan type always
		    // gets a Ds1Atm key, whatever its object type name.
		    if(cardDorvovanType == 5032 /*AdslDs1Atm32Port card*/ ) {
				// TypeUtils.isE1Mode decides from the line type; any line type it rejects gives
				// the T1 key.
				if(TypeUtils.isE1Mode(cardLineType)) {
				cardLabelResourceKey = "MalcDs1Atm32Port_Card_E1";
			}
				else {
					cardLabelResourceKey = "MalcDs1Atm32Port_Card_T1";
				}
			}
			else if (cardObjType.equals("AdslPots96Port_Card") || 	
						cardObjType.equals("BondedAdslPots_Card")) {
		    //ok pots96 card
		    if(cardDorvovanType == 5065) {
				// The Pots96 object name test comes before the numeric 5065, 5080 and 5081
				// branches further down, so those branches only see cards with other object names.
				// Inside it, the type code picks the family and the line type the variant: 21
				// gives Pv, 40 gives PvRngItm, and anything else gives the plain key. For example,
				// code 5080 with line type 40 gives AdslPots96PortBcomAMPvRngItm_Card.
				if(cardLineType == 21) {
					//PV Voice Type, so we need to change which card to display.
		    	    cardLabelResourceKey = "AdslPots96PortAMPv_Card";
		    }
		    	else if(cardLineType == 40){
		    	    cardLabelResourceKey = "AdslPots96PortAMPvRngItm_Card";
		    	}
		    else{
				//Regular POTS Voice (96 port, 2 card)
		    	    cardLabelResourceKey = "AdslPots96PortAM_Card";
		    }
		    }
	    else if(cardDorvovanType == 5080){
	    	if(cardLineType == 21){
	            //PV Voice Type, so we need to change which card to display.
	    	    cardLabelResourceKey = "AdslPots96PortBcomAMPv_Card";
	    }
	    	else if(cardLineType == 40){
	    	    cardLabelResourceKey = "AdslPots96PortBcomAMPvRngItm_Card";
	    	}
	    	else{
		    	//Regular POTS Voice (96 port, 2 card)
		    	    cardLabelResourceKey = "AdslPots96PortBcomAM_Card";
		    }
		}
	    else if(cardDorvovanType == 5081){
	    	// Code 5081 has no line type 40 case here, so 40 falls to the plain
	    	// AdslPots96PortBcomBM_Card key. Codes other than 5065, 5080 and 5081 use only line
	    	// type 21 to choose Pv.
	    	if(cardLineType == 21){	                
	    	    //PV Voice Type, so we need to change which card to display.
	    	    cardLabelResourceKey = "AdslPots96PortBcomBMPv_Card";
	    }
	    	else{	    	
	    	    //Regular POTS Voice (96 port, 2 card)
	    	    cardLabelResourceKey = "AdslPots96PortBcomBM_Card";
		}
	    }
	    else if(cardLineType == 21){	                
	        //PV Voice Type, so we need to change which card to display.
	        cardLabelResourceKey = "AdslPots96PortPv_Card";
	    }
	    else{	    	
	        //Regular POTS Voice (96 port, one card)
	        cardLabelResourceKey = "AdslPots96Port_Card";
	}
	   }
		else if(cardDorvovanType == 5036)	{
		    // For code 5036 only the interface type matters and the line type is never consulted.
		    // Interface types 5039, 5038 and 5079 each pick a variant; any other value gives
		    // MalcXdsl48PortA_Card.
		    if(cardIntType == 5039 )	{
		            cardLabelResourceKey = "MalcXdsl48PortB_Card";
		    } else if( cardIntType == 5038 )	{
		        //Splitter
		        cardLabelResourceKey = "MalcXdsl48PortSplt_Card";
		    } else if( cardIntType == 5079 )	{
		        //Splitter
		        cardLabelResourceKey = "MalcXdsl48Port900Splt_Card";
			}	
		    else	{
		        //Regular Data
				cardLabelResourceKey = "MalcXdsl48PortA_Card";
		    }
		} else if(cardDorvovanType == 10212)	{
		    // Codes 10212 and 10225 map to fixed keys whatever the interface or line type.
		    cardLabelResourceKey = "MxBondedAdsl72_Card";
		} else if(cardDorvovanType == 10225)	{
		    cardLabelResourceKey = "MxBondedAdsl72B_Card";
		}					
		else if(cardDorvovanType == 5039)
	    {
	            // For code 5039 only interface type 5078 changes the key; every other interface
	            // type gives MalcXdsl48PortB_Card.
	            if( cardIntType == 5078 )	{
    	                //Splitter
    	                cardLabelResourceKey = "MalcXdsl48PortBM600Splt_Card";
                }					
            else	{
	                cardLabelResourceKey = "MalcXdsl48PortB_Card";
	            }
	        } 
		else if(cardDorvovanType == 5038)
		{
			cardLabelResourceKey = "MalcXdsl48PortSplt_Card";
		}
	    else if(cardDorvovanType == 5065)
	        {
				
	            // For code 5065 the interface type is tested before the line type, so a splitter
	            // interface type wins. For example, interface 5079 with line type 21 gives
	            // MalcXdsl48PortAM900Splt_Card, not the PotsPV key.
	            if(cardIntType == 5038){
	                cardLabelResourceKey = "MalcXdsl48PortAMSplt_Card";
		    }
	            else if( cardIntType == 5078 )	{
	                //Splitter
	                cardLabelResourceKey = "MalcXdsl48PortAM600Splt_Card";
	            }
	            else if ( cardIntType == 5079 )	{
	                //Splitter
	                cardLabelResourceKey = "MalcXdsl48PortAM900Splt_Card";
	            }
	            else if(cardLineType == 20)	{
	                // With line type 20, an interface type equal to the Dorvovan type 5065 gives the
	                // plain AM key. Any other interface type gives the Pots key.
	                if(cardIntType == 5065)	{
	                    cardLabelResourceKey = "MalcXdsl48PortAM_Card";
	                }
	                else	{
	                    cardLabelResourceKey = "MalcXdsl48PortAMPots_Card";
	                }
		    }
		    else if(cardLineType == 21)	{
		        cardLabelResourceKey = "MalcXdsl48PortAMPotsPV_Card";
			}
			else{
			        // Any line type other than 20 and 21, including the default 1, ends here with
			        // the plain AM key.
			        cardLabelResourceKey = "MalcXdsl48PortAM_Card";
		}
	        } 
	    else if(cardDorvovanType == 5073)
		    {
	            // Code 5073 has the same shape as 5039: interface 5078 picks the 600 splitter key,
	            // and everything else gives MalcXdsl48PortBM_Card.
	            if( cardIntType == 5078 )	{
	                //Splitter
	                cardLabelResourceKey = "MalcXdsl48PortBcomBM600Splt_Card";
	            }					
	            else {
			        cardLabelResourceKey = "MalcXdsl48PortBM_Card";
	            }
	        } 
	    else if(cardDorvovanType == 5080)
		    {
				
				// Code 5080 has no 5078 interface case, so interface 5078 falls through to the
				// line type tests. With line type 20 it gives MalcXdsl48PortBcomAMPots_Card.
				if(cardIntType == 5038){
					cardLabelResourceKey = "MalcXdsl48PortBcomAMSplt_Card";
			}
	            
				else if(cardIntType == 5079){
					cardLabelResourceKey = "MalcXdsl48PortBcomAM900Splt_Card";
		    }
	                else if(cardLineType == 20)	{
	                    cardLabelResourceKey = "MalcXdsl48PortBcomAMPots_Card";
		    }
		    else if(cardLineType == 21)	{
		        cardLabelResourceKey = "MalcXdsl48PortBcomAMPotsPV_Card";
			}
			else{
			        cardLabelResourceKey = "MalcXdsl48PortBcomAM_Card";
		}
	        }	    
	    else if(cardDorvovanType == 10202)
	        {				
				// Code 10202 checks three splitter interface types, then line types 20, 21 and 40.
				// Line type 40 and interface 5078 are the cases it has beyond code 5080.
				if(cardIntType == 5038)
		{
					cardLabelResourceKey = "MxXdsl48PortBcomAMSplt_Card";
			}
				else if(cardIntType == 5079)
				{
					cardLabelResourceKey = "MxXdsl48PortBcomAM900Splt_Card";
		}
				else if(cardIntType == 5078)
				{
					cardLabelResourceKey = "MxXdsl48PortBcomAM600Splt_Card";
				}		
	                else if(cardLineType == 20)	{
	                    cardLabelResourceKey = "MxXdsl48PortBcomAMPots_Card";
		    }
		    else if(cardLineType == 21)	{
		        cardLabelResourceKey = "MxXdsl48PortBcomAMPotsPV_Card";
			}
				else if(cardLineType == 40)
					{
						cardLabelResourceKey = "MxXdsl48PortBcomAMPotsPVRngItm_Card";
					}
			else{
					cardLabelResourceKey = "MxXdsl48PortBcomAM_Card";
		}
	        }
	    else if(cardDorvovanType == 10206)
    	{
    			// For code 10206 only interface type 5045 picks the Pots key; every other value
    			// gives MxBondedBAdsl_Card.
    			if (cardIntType == 5045){
				cardLabelResourceKey = "MxBondedBAdslPots_Card";
	}
    			else{
				cardLabelResourceKey = "MxBondedBAdsl_Card";
		}
	    }
	    else if(cardDorvovanType == 5081)
		    	{
	            // Code 5081 checks interface types 5038 and 5078 but not 5079. Interface 5079 with
	            // line type 20 therefore gives MalcXdsl48PortBcomBMPots_Card.
	            if(cardIntType == 5038){
	                cardLabelResourceKey = "MalcXdsl48PortBcomBMSplt_Card";
	            }
	            else if( cardIntType == 5078 )	{
	                //Splitter
	                cardLabelResourceKey = "MalcXdsl48PortBcomBM600Splt_Card";
	            }					
	                else if(cardLineType == 20)	{
	                    cardLabelResourceKey = "MalcXdsl48PortBcomBMPots_Card";
		    }
		    else if(cardLineType == 21)	{
		        cardLabelResourceKey = "MalcXdsl48PortBcomBMPotsPV_Card";
			}
			else{
			        cardLabelResourceKey = "MalcXdsl48PortBcomBM_Card";
		}
	        }
	    else if(cardDorvovanType == 5034)
	    {
	        // Line type 2 gives the E1 key; every other value, including the default 1, gives the
	        // T1 key.
	        if( cardLineType == 2 )
	        {
	        	cardLabelResourceKey = "MalcE1Ces12Port_Card";
	        }
	        else
	        {
	        	cardLabelResourceKey = "MalcT1Ces12Port_Card";
	        }
	    }
	    else if(cardDorvovanType == 5040)
	    {
			// The interface type picks the 4, 8, 16 or 32 port key, and line type 2 picks E1 over
			// T1. An unlisted interface type gives the 32 port key, so interface 5099 with line
			// type 2 gives MalcE132PortVG_Card.
			switch(cardIntType) {
			case 5060:
				if(cardLineType == 2)
					cardLabelResourceKey = "MalcE14PortVG_Card";
				else
					cardLabelResourceKey = "MalcT14PortVG_Card";
				break;
			case 5061:
				if(cardLineType == 2)
					cardLabelResourceKey = "MalcE18PortVG_Card";
				else
					cardLabelResourceKey = "MalcT18PortVG_Card";
				break;
			case 5062:
				if(cardLineType == 2)
					cardLabelResourceKey = "MalcE116PortVG_Card";
				else
					cardLabelResourceKey = "MalcT116PortVG_Card";
				break;
			default:
				if(cardLineType == 2)
					cardLabelResourceKey = "MalcE132PortVG_Card";
				else
					cardLabelResourceKey = "MalcT132PortVG_Card";
				break;
			}
	    }
	    else if(cardDorvovanType == 5035) {
	    	cardLabelResourceKey = "MalcGigE_Card";
	    }	   
	    else if(cardDorvovanType == 5047) {
			
			if(cardLineType == 24){
				
				cardLabelResourceKey = "Pots48PortPv_Card";
				
			}else{
				cardLabelResourceKey = "Pots48Port_Card";
			}
	    	
	    }
	    else if(cardDorvovanType == 5049) {
			// Listed interface types map straight to a key. The line type is consulted only when
			// the interface type is not listed.
			switch(cardIntType) {
			case 5050:
			    cardLabelResourceKey = "MalcUlcsIsdn2B1Q_Card";
					break;
			case 5053: 
			    cardLabelResourceKey = "MalcUlcsIsdn2B1QPv_Card";
					break;
		case 5054:
		    cardLabelResourceKey = "MalcUlcsIsdn4B3T_Card";
					break;
		case 5055:
		    cardLabelResourceKey = "MalcUlcsIsdn4B3TPv_Card";
					break;
		case 5056 :
		    cardLabelResourceKey = "MalcUlcsPots_Card";
					break;
		case 5057:
		    cardLabelResourceKey = "MalcUlcsPotsPv_Card";
					break;
		case 5058:
		    cardLabelResourceKey = "MalcUlcsPotsCoin_Card";
					break;
		case 5059:
		    cardLabelResourceKey = "MalcUlcsPotsCoinPv_Card";
					break;
                case 5094:
                    cardLabelResourceKey = "MalcUlcsEbs_Card";
		        break;
                case 5095:
                    cardLabelResourceKey = "MalcUlcsEbsPv_Card";
		        break;
		case 5099:
		    cardLabelResourceKey = "PotsPPhone_Card";
					break;
					
				default:
					{
					    // For example, an unlisted interface type with line type 26 gives
					    // MalcUlcsIsdnPv_Card, and one with line type 30 gives MalcUlcs_Card.
					    // Several keys repeat the interface type cases: interface 5056 and line
					    // type 23 both give MalcUlcsPots_Card.
					    if(cardLineType == 25) {
					        cardLabelResourceKey = "MalcUlcsIsdn_Card";
						}
					    else if(cardLineType == 26) {
					        cardLabelResourceKey = "MalcUlcsIsdnPv_Card";
						} 
					    else if(cardLineType == 23) {
					        cardLabelResourceKey = "MalcUlcsPots_Card";
						}
					    else if(cardLineType == 24) {
					        cardLabelResourceKey = "MalcUlcsPotsPv_Card";
						}
					    else if(cardLineType == 27) {
					        cardLabelResourceKey = "MalcUlcsPotsCoin_Card";
						}
					    else if(cardLineType == 28) {
					        cardLabelResourceKey = "MalcUlcsPotsCoinPv_Card";
						}
                        else if(cardLineType == 37) {
                            cardLabelResourceKey = "MalcUlcsEbs_Card";
           		    }
                        else if(cardLineType == 38) {
                            cardLabelResourceKey = "MalcUlcsEbsPv_Card";
                    	    }
                        else if(cardLineType == 39) {
                            cardLabelResourceKey = "PotsPPhone_Card";
						}
				    	else{
					    cardLabelResourceKey = "MalcUlcs_Card";
						}
					}
			}
		}
	    else if(cardDorvovanType == 5068)
	    {
	        // Codes 5068 and 10214 follow the same rule as 5034: line type 2 picks E1, and
	        // anything else picks T1.
	        if( cardLineType == 2 )
	        {
	        	cardLabelResourceKey = "MalcE1Bonded_Card";
	        }
	        else
	        {
	        	cardLabelResourceKey = "MalcT1Bonded_Card";
	        }
	    }
	    else if(cardDorvovanType == 10214)
    	{
	        if( cardLineType == 2)
	        {
	        	cardLabelResourceKey = "MxE1Bonded_Card";
	        }
	        else
	        {
	        	cardLabelResourceKey = "MxT1Bonded_Card";
	        }
	    }
	    else if(cardDorvovanType == 5074)
	    {
	    	// There is no else here. A code 5074 card with any interface type other than the five
	    	// listed keeps a null key, so the method returns null even for a non-null card with a
	    	// handle.
	    	if(cardIntType == 5074) 
	    	{
                cardLabelResourceKey = "MalcGshdslBonded_Card";
            }
	    	else if (cardIntType == 5093) 
	    	{
                cardLabelResourceKey = "MalcGshdslBondedNt_Card";
            }
	    	else if (cardIntType == 5092) 
	    	{
                cardLabelResourceKey = "MalcGshdslBondedNtp_Card";
            }
	    	else if (cardIntType == 5365) 
	    	{
                cardLabelResourceKey = "MalcGshdslBondedNtpExt_Card";
            }
	    	else if (cardIntType == 5366) 
	    	{
                cardLabelResourceKey = "MalcGshdslBondedNtwcExt_Card";
            }
	    }
	    else if(cardDorvovanType == 10208)
    	{
	    	// Interface type 5074 and the code's own value 10208 both give the base key. As with
	    	// 5074, an unlisted interface type leaves the key null.
	    	if(cardIntType == 5074 ||
	    	    cardIntType == 10208) 
	    	{
                cardLabelResourceKey = "MxBondedGshdsl_Card";
            }
			else if(cardIntType == 5093) 
	    	{
				cardLabelResourceKey = "MxBondedGshdslNt_Card";
            }
			else if(cardIntType == 5092) 
	    	{
				cardLabelResourceKey = "MxBondedGshdslNtp_Card";
            }
			else if(cardIntType == 5365) 
	    	{
				cardLabelResourceKey = "MxGshdslBondedNtpExt_Card";
            }
			else if(cardIntType == 5366) 
	    	{
				cardLabelResourceKey = "MxGshdslBondedNtwcExt_Card";
			}
    	}
		else if(cardDorvovanType == 5064 )	{
		    // For code 5064 only line type 29 picks the splitter key; any other line type gives
		    // ReachDsl_Card.
		    if( cardLineType == 29 )	{
		    	cardLabelResourceKey = "ReachDslWithSplt_Card";
		    } else	{
		    	cardLabelResourceKey = "ReachDsl_Card";
		    }
		}
	    else if (cardData instanceof CSGigaMuxCardData)
		{
			// These instanceof tests run only after every numeric code above, so a GigaMux or
			// GM6400 card whose code matched an earlier branch gets that branch's key instead. The
			// key is the prefix plus the code as text, so a code of 7 gives "GigaMux_7".
			cardLabelResourceKey = "GigaMux_" + cardData.getCardDorvovanType().getCurrentValueAsString();
	    } 
		else if (cardData instanceof CSGM6400CardData)
		{
			cardLabelResourceKey = "GM6400_" + cardData.getCardDorvovanType().getCurrentValueAsString();
	    } 
		//Use the default left panel label
		else {
			// Falls back to the object type value already read into cardObjType, so an unmapped
			// card's label key is its type name.
			cardLabelResourceKey = cardData.getHandle().getType().getCurrentValue();
	    }
	}  

	    return cardLabelResourceKey;
	}
	
	/**
	 * Four int codes for a device's voice type. UNDECIDED and NONE satisfy neither test below.
	 */
	public final static class DeviceVoiceType	{
		public final static int UNDECIDED = -1;
	    public final static int NONE = 0;
	    public final static int GR303 = 1;
	    public final static int V52 = 2;

		public static boolean isGr303Device(final int deviceVoiceType)	{
	        return (deviceVoiceType == GR303);
	    }
	    
		public static boolean isV52Device(final int deviceVoiceType)	{
	        return (deviceVoiceType == V52);
	    }
	    
		/**
		 * The Integer overloads unbox through intValue, so a null Integer throws
		 * NullPointerException instead of returning false.
		 */
		public static boolean isGr303Device(final Integer deviceVoiceType)	{
	        return (isGr303Device(deviceVoiceType.intValue()));
	    }

		public static boolean isV52Device(final Integer deviceVoiceType)	{
	        return (isV52Device(deviceVoiceType.intValue()));
	        }
	    }

	/**
	 * The same GM6400 test on the handle is what makes getCardLabelResourceKey skip reading the
	 * line type.
	 */
	public static boolean isGM6400Device(BaseData data) {
		return TypeUtils.isGM6400Device(data.getHandle());
    }

	public static boolean isGM6400Device(BaseHandle handle) {
		return TypeUtils.isGM6400Device(handle);
    }

	public static boolean isGM6400Device(String type) {
		return (TypeUtils.isGM6400Device(type));
    }    
    
    public static boolean isPseudoContainer(String type )
    {
        // Exact, case-sensitive match against seven physical type names. Any other name, including
        // a different case, returns false, and a null type throws NullPointerException.
        return ( type.equals( "EFMBond_Physical" ) ||
                 type.equals( "N2NBond_Physical" ) ||
                 type.equals( "GBond_Physical" )  ||
                 type.equals( "LinkAgg_Physical" ) ||
                 type.equals( "GponOlt_Physical" )  ||
                 type.equals( "GponOnu_Physical" )  ||
                 type.equals( "Olt_Physical" ) );
        }

    /**
     * Broadcom ADSL Dorvovan types; the same three codes get Bcom label keys above.
     */
    public static boolean isAdslBroadcomCard( int cardDorvovanType )
    {
        return( ( cardDorvovanType == 5080 ) ||
                ( cardDorvovanType == 5081 ) ||
                ( cardDorvovanType == 10202 )  );
    }
    /**
     * Accepts the three codes isAdslBroadcomCard accepts plus 5065, 5240 and 5340. For example,
     * 5065 passes here but fails isAdslBroadcomCard.
     */
    public static boolean isAnnexMPsdMaskSupported( int cardDorvovanType )
    {
        return( ( cardDorvovanType == 5065 ) ||
                ( cardDorvovanType == 5080 ) ||
                ( cardDorvovanType == 5081 ) ||
                ( cardDorvovanType == 10202 ) ||
                ( cardDorvovanType == 5240 ) ||
                ( cardDorvovanType == 5340 ) );
    }
    
    public static boolean isATMVoiceConnection( int voiceConn )
    {
        // Connection codes 1, 2, 4 and 5 are ATM voice. Code 3 and every other value, 0 and
        // negatives included, return false.
        return( ( voiceConn == 1 ) ||
                ( voiceConn == 2 ) ||
                ( voiceConn == 4 ) ||
                ( voiceConn == 5 ) );
        
    }
    
    //--------------------------------------------------------------------------------------------------
    // DESCRIPTION:    Convenience method to determine if a card is "Running", ie., in-service.
    //                 The "OperationalEventStatus" may be null.
    //--------------------------------------------------------------------------------------------------
    public static boolean isCardRunning( final String cardOperEventStatus )  {
		boolean rvIsCardRunning = false;    //Assume failure.

        // The null test comes first, so the equals calls never run on null and a null status
        // returns false. The match is exact: "running" in lower case, or "Running" with a trailing
        // space, returns false.
        if((cardOperEventStatus != null) && 
            ((cardOperEventStatus.equals("Running"))    ||
            (cardOperEventStatus.equals("RunningWithTraffic")) ||
             (cardOperEventStatus.equals("RunningWithoutTraffic")))) {
			rvIsCardRunning = true;
		}	//if-the "OperationalEventStatus" is "Running".

        return(rvIsCardRunning);
    }
	
    //--------------------------------------------------------------------------------------------------
    // DESCRIPTION:    Convenience method to determine if a card is "Running", ie., in-service.
    //--------------------------------------------------------------------------------------------------
    public static boolean isCardRunning( final int cardState )  {
		boolean rvIsCardRunning = false;    //Assume failure.

        // Only states 5, 15 and 16 count as running. For example, 6 or 0 returns false.
        if((cardState == 5) ||
        	(cardState == 15) ||
        	(cardState == 16)) {
			rvIsCardRunning = true;
		}	//if-the "state" is "Activated".

        return(rvIsCardRunning);
    }
}
