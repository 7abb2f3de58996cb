package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import java.util.Vector;

public class TypeUtils {
    
    public final static boolean isAtmCapableMalcCard(String cardType) {
        
        // The four Rpr cards count as MALC uplinks or line cards but carry no ATM, so they are
        // excluded by name, along with new non-ATM cards and MXK uplinks.
        boolean isCapable = (isMalcUplinkCard(cardType) || isMalcLineCard(cardType)) && !cardType.equals("RprGigE_Card") 
            && !cardType.equals("RprGigEG2_Card") && !cardType.equals("RprFastGige_Card") && !cardType.equals("RprFastGigeNt_Card") 
            && !isNewNonATMCard(cardType) && !isMxkUplinkCard(cardType);
        
        return isCapable;
    }
    
    public final static boolean isV52CardTemplate(String cardTemplate) {
        boolean isV52Card = false;
        
        // The match is an exact, case-sensitive comparison on template names, not card names; a
        // null template throws.
        if (cardTemplate.equals("E3Aal52Atm4Port_CardTemplate")
                || cardTemplate.equals("E1Atm24Port_CardTemplate")
				|| cardTemplate.equals("E3Atm4PortPoly_CardTemplate")
                || cardTemplate.equals("E3Atm4Port_CardTemplate")
                || cardTemplate.equals("E3Aal5Atm4Port_CardTemplate")
				|| cardTemplate.equals("E1Tdm63Port_CardTemplate"))
            isV52Card = true;
                
        return isV52Card;
    }
    
    public final static boolean isGR303CardTemplate(String cardTemplate) {
        boolean isGr303Card = false;
        
        // These are the T-carrier and DS3 counterparts of the E-carrier templates accepted by
        // isV52CardTemplate.
        if (cardTemplate.equals("T3Aal52Atm4Port_CardTemplate")
                 || cardTemplate.equals("T3Aal5Atm4Port_CardTemplate")
                 || cardTemplate.equals("T1Atm24Port_CardTemplate")
 				 || cardTemplate.equals("T3Atm4PortPoly_CardTemplate")
                 || cardTemplate.equals("T3Atm4Port_CardTemplate") 
                 || cardTemplate.equals("DS3_CardTemplate") 
				 || cardTemplate.equals("T1Tdm64Port_CardTemplate"))
            isGr303Card = true;
                
        return isGr303Card;
    }
    
    public final static boolean isMalcVoiceCard(String cardType)
    {
        boolean permitted = false;
        
        // Voice permission covers MALC uplink, POTS, ULC, ULCS and line cards; MXK cards are
        // checked separately in isMxKVoiceCard.
        if ( isMalcUplinkCard(cardType) || isPotsCard(cardType)    ||
             isULCCard(cardType)        || isMalcUlcsCard(cardType)||
             isMalcLineCard(cardType))
            permitted = true;
            
        return permitted;    
    }

    public final static boolean isMalcIsdnCard(String cardType)
    {
        // ISDN is limited to ULC and ULCS cards, a subset of the MALC voice cards.
        if ( isULCCard(cardType) || isMalcUlcsCard(cardType) )
            return true;
        else            
            return false; 
    }
    public final static boolean isMxKVoiceCard(String cardType)
    {
        if ( isMxkUplinkCard(cardType) || isMxKPotsCard(cardType) )
            return true;
        else            
            return false; 
    }

    
    /**
     * Is it one of the known AZMS device sysObjectIDs.
     */
    public final static boolean isAZMSDeviceSysObjectID(String sysObjectId)
    {
        // The match is exact string comparison on dotted OIDs with a leading dot; a form without
        // the dot, or with trailing components, does not match. A null value throws.
        return (    sysObjectId.equals(".1.3.6.1.4.1.5504.1.1.1")
                ||        
                    sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.1")
                     ||
                    sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.2")
                    ||
                    sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.3")
                ||        
                    sysObjectId.equals(".1.3.6.1.4.1.5504.1.7.1")
                     ||
                    sysObjectId.equals(".1.3.6.1.4.1.5504.1.7.2")
                    ||
                    sysObjectId.equals(".1.3.6.1.4.1.5504.1.7.3")
                ||        
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.8")
                 ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.6")
                ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.4")
                ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.9")
                ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.7")
                ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.5")
                ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.10")
                    ||
                    sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.11")
                     ||
                    sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.12")
                       ||
                    sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.15.1")
                       ||
                    sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.15.4")
                   ||
                    sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.16.1.1")
                    ||
                    sysObjectId.equals(".1.3.6.1.4.1.5504.1.6.16.1.3")
                 ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.4.1.2")
                 ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.4.1.1")
                 ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.2.1.2")
                 ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.2.1.1")
                    ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.2.3.1")
                    ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.2.3.2")
                    ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.2.4.1")
                    ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.2.4.2")
                    ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.2.6.1")
                    ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.2.6.2")
                    ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.2.5.1")
                    ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.2.5.2")
                ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.2.7.1")
                    ||
                sysObjectId.equals(".1.3.6.1.4.1.5504.1.2.7.2")
               
                );
    }
    public final static boolean isZEdgePseudoCard(String cardType){
        
        return cardType.equals("ZEdgeBH2A_Card")
        	   ||cardType.equals("ZEdgeH2A_Card");
        	 
    }
    
    public final static boolean isZRGPseudoCard(String cardType){
        
        return cardType.equals("ZRG300_Card")||
        		cardType.equals("ZRG500_Card")||
        		cardType.equals("ZRG600_Card")||
        		cardType.equals("ZRG700_Card")||
        		cardType.equals("ZRG800_Card");
    }
    
    
    public final static boolean isZEdge6200PseudoCard(String cardType){
        
        return cardType.equals("ZEdge6200_Card");
        	   
    }
    
    /**
     * Returns whether a card has multicasting capability to map multicast stream to
     * a card or to ports. Note: Does not check SSMPS.
     */
    public final static boolean isMulticastMapCapableCard(BaseData data) {
    
        // A null data throws; unlike isBondGroup, this overload does not guard against null.
        return isMulticastMapCapableCard(data.getHandle());
    }

    /**
     * Returns whether a card has multicasting capability to map multicast stream to
     * a card or to ports. Note: Does not check SSMPS.
     */
    public final static boolean isMulticastMapCapableCard(BaseHandle handle) {
        return isMulticastMapCapableCard(handle.getTypeAsString());
    }
    
    /**
     * Returns whether a card has multicasting capability to map multicast stream to
     * a card or to ports. Note: Does not check SSMPS.
     */
    public final static boolean isMulticastMapCapableCard(String cardType) {
        boolean returnVal = false;
        // This is a linear scan over a freshly built list; a null cardType throws when the list is
        // non-empty.
        String[] typeList = getMulticastMapCapableCardTypes();
        int length = typeList.length;
        
        for (int i = 0; i < length; i++) {
            if (cardType.equals(typeList[i])) {
                returnVal = true;
                break;
            }
        }
        return returnVal;        
    }

    /**
     * Get the types of the cards that have multicasting capability to map multicast stream to
     * a card or to ports. Note: Does not check SSMPS.
     */
    public static final String[] getMulticastMapCapableCardTypes() {
        // The array size must match the number of entries filled below; adding a type without
        // growing it throws ArrayIndexOutOfBoundsException. A new array is built on every call, so
        // callers may change the array they receive.
        String[] list = new String[17];
        list[0] = "OC3FUplinkAtm_Card";
        list[1] = "T1Oc12GigEUplink_Card";
        list[2] = "E1Oc12GigEUplink_Card";
        list[3] = "RprGigE_Card";
        list[4] = "MALC100Gige_Card";
        list[5] = "RprGigEG2_Card";
        list[6] = "MALC100Adsl2PGige_Card";
        list[7] = "MxUplink2Tg8g_Card";
        list[8] = "MALC100Adsl2PAnnexB_Card";
        list[9] = "MalcXP150A_Card";
        list[10] = "RaptorXP150A_Card";
        list[11] = "RprFastGige_Card";
        list[12] = "RprFastGigeNt_Card";
        list[13] = "MxUplink8g_Card";
        list[14] = "RaptorXP170_Card";
        list[15] = "MxUplink4g_Card";
        list[16] = "MxUplink4gCopper_Card";
        
        return list;
    }

    /**
     * Returns true if the card line type is one of the E1 line types.
     */
    public static final boolean isE1Mode(int cardLineType)
    {
        // Four line-type codes count as E1; every other value, including 0 and negative values,
        // returns false.
        return  cardLineType == 2
               || 
                cardLineType == 4
                ||  
                cardLineType == 10
                ||  
                cardLineType == 11;
    }

    public final static boolean isProxyPort(String portType)
    {
        return portType.equals("Aal5Proxy_Physical")
                        ||
                    portType.equals("DspProxy_Physical")
                        ||
                    portType.equals("Aal2Proxy_Physical")
                        ||
                    portType.equals("CellRelayProxy_Physical");    
    }
    public final static boolean isVlanBridgeCapableBanCard (String cardType)
	{
		boolean bVlanBridgeCapable = false;

		if (  cardType.equals ( "DSL_Card" )			||
			  cardType.equals ( "E3Aal5Atm4Port_Card" ) ||
			  cardType.equals ( "T3Aal5Atm4Port_Card" ) ||
			  cardType.equals ( "E3Aal52Atm4Port_Card" )||
			  cardType.equals ( "T3Aal52Atm4Port_Card" )||
			  cardType.equals ( "OC3Aal52MultiMode_Card" )||
			  cardType.equals ( "OC3Aal52SingleMode_Card" )||
			  cardType.equals ( "OC3Aal5MultiMode_Card" )||
			  cardType.equals ( "OC3Aal5SingleMode_Card" )||
			  cardType.equals ( "Adsl_Card" )			||
			  cardType.equals ( "Gshdsl_Card" )			||
			  cardType.equals ( "Gshdsl4Wire24Port_Card" ) )
				bVlanBridgeCapable = true;

		return bVlanBridgeCapable;
	}
    /**
     * Returns true if the card can have VlanBridge configuration.
     */
    public final static boolean isVlanBridgeCapableCard (String cardType)
    {
        boolean bVlanBridgeCapable = false;
        
        // The whole OR list is subject to the final exclusion, so a T1/E1 PWE 24 card is never
        // VLAN-bridge capable even if a helper above matches it; note that MxT1E1Pwe24_Card is
        // also in the new non-ATM list.
        if ((isEtherCard(cardType)
						||
			isTerminationCard(cardType)
						||
			isT1E1Card(cardType)
						||
			isMalcUplinkCard(cardType)
				        ||
			isADSLCard(cardType)
			    		||
			isZEdgePseudoCard(cardType)
			    		||
			isZRGPseudoCard(cardType)
					    ||
			isZEdge6200PseudoCard(cardType)		
			   		 	||
			isNewNonATMCard(cardType)
			   		 	||
			cardType.equals("DSL_Card")
			   		 	||
			cardType.equals("Gshdsl_Card")
			   		 	||
			cardType.equals("Gshdsl4Wire24Port_Card")
			   		 	||
			cardType.equals("MALCOlt_Card")
                     	||
            cardType.equals("Vdsl_Card")
                        ||
            cardType.equals("MalcT3Atm4Port_Card")
                     	||
            cardType.equals("MalcE3Atm4Port_Card")
					||
			cardType.equals("MalcGpon_Card") 
					||
			cardType.equals("Mx1uFamily_Card") 	
					||
			cardType.equals("Mx24PortVdsl2Pots_Card")			
				 	||
			cardType.equals("MalcGshdsl48Port_Card") )           

			&&
			!isT1E1Pwe24Card(cardType) )
        {
            bVlanBridgeCapable = true;
        }

        return bVlanBridgeCapable;
    }
    /**
     * Returns true if the physical can have VlanBridge configuration.
     */
    public final static boolean isVlanBridgeCapablePhysical(BaseData data)
    {
        BaseHandle handle = data.getHandle();
        String physicalType = handle.getTypeAsString();
        // This cast assumes every data passed in is a CSPhysicalData; any other BaseData throws
        // ClassCastException.
        CSPhysicalData phy = (CSPhysicalData)data;
        
        // A line-redundancy secondary is rejected before any type test, so even a non-ATM or GPON
        // port returns false while it is the secondary.
        if( phy.getLineRedIsSecondaryFlag() )
        	return false;
        else
        if (isNonATMPhysical(physicalType) || 
             physicalType.equals("Adsl_Physical"))
        {
            // A non-ATM or ADSL physical is bridge-capable only when it is not in a bond group; a
            // missing bond-group attribute or a value of 0 both mean "not bonded".
            if ( phy.getBondGroupIdxAttr() == null ||
                            phy.getBondGroupIdxAttr().getCurrentValue() == 0) {
                            return true;
                        }
                        else
                        {
                            return false;
                        }
                    }
                    else if (physicalType.equals("GponPort1U_Physical")) {
                    	return true;
                    }
                    else 
                    if (isAtmCapablePhysical(data) 
                        &&
                   !physicalType.equals("Aal5Proxy_Physical")
                        &&
                        !physicalType.equals("Aal2Proxy_Physical")
                            &&
                   !physicalType.equals("DspProxy_Physical")
                            &&
                   !physicalType.equals("CellRelayProxy_Physical"))
        {
            return true;

        }   
        else
        {
            return false;
        }
    }
    
	/**
	 * Returns true if the card is in the new card list.
	 */
	public final static boolean isNewNonATMCard(String cardType)
	{
		boolean flag = false;
	    flag = cardType.equals("MalcT1E1Bonded_Card") ||
		   	   cardType.equals("MxT1E1Bonded_Card") ||
			   cardType.equals("Vdsl2_Card") ||
			   cardType.equals("Xdsl17a_Card") ||
			   cardType.equals("MalcGshdslBonded_Card")||
			   cardType.equals("MalcGpon_Card")||
			   cardType.equals("Mx4Gpon_Card")||
			   cardType.equals("Mx4NewGpon_Card")||
			   cardType.equals("Mx8Gpon_Card")||
			   cardType.equals("Mx20ActiveEth_Card")||	
			   cardType.equals("Mx20ActiveEthSingleWide_Card")||
			   cardType.equals("Mx20ActiveEthSscsfp_Card")||
			   cardType.equals("MxBondedGshdsl_Card")||
			   cardType.equals("MxPots72_Card")||
			   cardType.equals("MxT1E1Pwe24_Card")||		   
			   cardType.equals("ActiveEth10_Card")||
			   cardType.equals("MxUplink8g_Card")||
			   cardType.equals("MxUplink4g_Card")||
			   cardType.equals("MxUplink4gCopper_Card")||
			   cardType.equals("Mx24PortVdsl2_Card")||
			   cardType.equals("MxVdsl2Splitter900_Card")||
			   cardType.equals("MxVdsl2Splitter600_Card")||
			   cardType.equals("Mx24PortVdsl2Pots_Card")||
               cardType.equals("MxUplink2Tg8g_Card");
			 
		
		return flag;
	}

	/**
	 * A null data returns false; a handle that is not an EntityHandle throws ClassCastException.
	 */
	public final static boolean isNonATMPhysical(BaseData data) {

		if (data != null) {
		    return isNonATMPhysical((EntityHandle) data.getHandle());
		}
		return false;
	}

	public final static boolean isNonATMPhysical(EntityHandle handle) {

        // handle may be for interface, port, or physical.
		if (handle != null) {
		    // The lookup goes up to the owning "Physical" handle, so an interface or port handle
		    // is classified by the type of its physical; no physical found gives false.
		    EntityHandle phyHandle = (EntityHandle) handle.getHandle("Physical");
		    if (phyHandle != null)
	            return isNonATMPhysical(phyHandle.getTypeAsString());		        
		}
		return false;
	}
	public final static boolean isNonATMPhysical(String phyType) {
	    // A null type returns false instead of throwing, unlike most card-type checks in this
	    // class, which call equals on the argument.
	    if ((phyType != null)
			&&
		(phyType.equals("Vdsl_Physical")    ||
		 phyType.equals("N2NBond_Physical") ||
		 phyType.equals("EFMBond_Physical") ||
		 phyType.equals("LinkAgg_Physical") ||
		 phyType.equals("VdslGBond_Physical")   ||
		 phyType.equals("Ether_Physical")   ||
		 phyType.equals("GponOnu_Physical") ||
		 phyType.equals("GponOlt_Physical") ||
		 phyType.equals("GponPort_Physical") ||
		 phyType.equals("IpOnBridgeProxy_Physical")||
			 phyType.equals("GponPort1U_Physical"))) 
		{
		    return true;
	    }
		else
		{
			return false;
		}
    }

	//return true only if the card supports cross-card bonding
	public static final boolean isCrossCardBondingCableCard(String cardType){
		// Only the two bonded GSHDSL cards support bonding across cards, which matches the
		// EFM-only rule in isCrossCardBondGroup.
		return cardType.equals("MalcGshdslBonded_Card") ||cardType.equals("MxBondedGshdsl_Card");
		
	}
	
	/**
	 * Returns true only if this physical can be a bond group member.
	 */
	public final static boolean isBondGroupMemberPhysical(String phyType) {
		    // Only the BondedDsl type can join a bond group; a null phyType throws.
		    if (phyType.equals("BondedDsl_Physical"))
			{
		    	return true;
			}
		else
			return false;
	}
	
    /**
     * Determines if this physical is a bond group. This function accepts a data
     * object.
     */
    public final static boolean isBondGroup(BaseData data) {

        if (data == null)
            return false;

        return isBondGroup(data.getHandle());
    }

    /**
     * Determines if this physical is a bond group. This function accepts a
     * handle.
     */
    public final static boolean isBondGroup(BaseHandle handle) {

        if (handle == null)
            return false;

        return isBondGroup(handle.getTypeAsString());
    }

    /**
     * Determines if this physical is a bond group. This function accepts a type
     * string.
     */
    public final static boolean isBondGroup(String type) {
        // A LinkAgg physical counts both as a bond group here and as a link-aggregation group in
        // isLinkAgg.
        if (type != null
                && (type.equals("EFMBond_Physical")
                        || type.equals("N2NBond_Physical") 
                        || type.equals("LinkAgg_Physical") 
                        || type.equals("VdslGBond_Physical")
                        || type.equals("GBond_Physical"))) {
            return true;
        } else
            return false;
    }
    
    /**
     * Determines if this physical is a link aggregation group. This function accepts a data
     * object.
     */
    public final static boolean isLinkAgg(BaseData data) {

        if (data == null)
            return false;

        return isLinkAgg(data.getHandle());
    }

    /**
     * Determines if this physical is a link aggregation group. This function accepts a
     * handle.
     */
    public final static boolean isLinkAgg(BaseHandle handle) {

        if (handle == null)
            return false;

        return isLinkAgg(handle.getTypeAsString());
    }

    /**
     * Determines if this physical is a link aggregation group. This function accepts a type
     * string.
     */
    public final static boolean isLinkAgg(String type) {
        if (type != null && type.equals("LinkAgg_Physical")) {
            return true;
        } else
            return false;
    }
    
	//return true only if the physical type is EFM bond
	public static final boolean isCrossCardBondGroup(String type)
	{
	        // Only EFM bonds span cards; the other bond-group types return false.
	        if ( type != null && type.equals( "EFMBond_Physical"))
	        {
	        	return true;
	        }
	        
	     return false;   
	}
	
	/**
	 * Tells whether the card supports link aggregation.
	 * 
	 * @return boolean
	 */ 
	public final static boolean isLinkAggCard(String cardType)
	{

		// In addition to the named cards, any type accepted by isMx1U qualifies.
		if (cardType.equals("Mx20ActiveEth_Card")           || 
			cardType.equals("Mx20ActiveEthSingleWide_Card") ||
			cardType.equals("Mx20ActiveEthSscsfp_Card")     ||
			cardType.equals("MxUplink2Tg8g_Card")           ||
			cardType.equals("MxUplink8g_Card")              ||
			cardType.equals("MxUplink4g_Card")              ||
			cardType.equals("MxUplink4gCopper_Card")        ||
			cardType.equals("ActiveEth10_Card")             ||
			cardType.equals("RprGigE_Card")                 ||
			cardType.equals("RprGigEG2_Card")               ||
			cardType.equals("RprFastGige_Card")             ||
			cardType.equals("RprFastGigeNt_Card")           ||
			TypeUtils.isMx1U(cardType)) 
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	   /**
	    * Determines if this physical contains sub ports. This function accepts a data
	    * object.
	    */
	    public final static boolean isSubPort(BaseData data) {

	        if (data == null)
	            return false;

	        return isSubPort(data.getHandle());
	    }

	    /**
	     * Determines if this physical contains a subPort group. This function accepts a
	     * handle.
	     */
	    public final static boolean isSubPort(BaseHandle handle) {

	        if (handle == null)
	            return false;

	        return isSubPort(handle.getTypeAsString());
	    }

	    /**
	     * Determines if this physical contains a subPort group. This function accepts a
	     * type string.
	     */
	    public final static boolean isSubPort(String type) {
	        // Types that accept sub ports are the GPON ONU and port physicals and OltOnu; a null
	        // type gives false.
	        if (type != null
	                && (type.equals("GponOnu_Physical") 
	                        || type.equals("GponPort_Physical") 
	                        || type.equals("OltOnu_Physical"))) {
	            return true;
	        } else
	            return false;
	    }
	    
	    /**
	     * Determines if this physical type is an ethernet or link aggregation port.
	     */
	    public final static boolean isEthernetPort(String type) {

	        if (type == null) {
	            return false;
	        }

	        // Link-aggregation groups count as ethernet ports alongside plain ether physicals.
	        if (!type.equals("Ether_Physical") && !type.equals("LinkAgg_Physical")) {
	            return false;
	        } else {
	            return true;
	        }

	    }

	    public final static boolean containsCardsSupportingSonetAPSGroup( Vector cards )
	    {
	        // Returns true on the first card that supports an APS group, so an empty vector gives
	        // false. Every element must be a BaseData, or the cast throws.
	        for ( int i = 0; i < cards.size(); i++ )
	        {
	            BaseData data = (BaseData)cards.get( i );
	            
	            if ( isSupportingSonetAPSGroupCard( data ) )
	            {
	                return true;
	            }
	        }

	        return false;
	    }
	    /**
	     * Determines if one can create an sonet protection group from this card. This
	     * function accepts a data object.
	     */
	    final public static boolean isSupportingSonetAPSGroupCard(BaseData data) {

	        if (data == null)
	            return false;

	        return isSupportingSonetAPSGroupCard(data.getHandle());
	    }

	    /**
	     * Determines if one can create an sonet protection group from this card. This function
	     * accepts a handle.
	     */
	    final public static boolean isSupportingSonetAPSGroupCard(BaseHandle handle) {

	        // Unlike the BaseData overload, a null handle is not checked here and throws.
	        return isSupportingSonetAPSGroupCard(handle.getTypeAsString());
	    }

	    /**
	     * Determines if one can create an sonet protection group from this card. This function
	     * accepts a type string.
	     */
	    final public static boolean isSupportingSonetAPSGroupCard(String type) {
	        boolean valid = false;

	        if (type.equals("OC3UplinkAtm2Port_Card") 
	                || type.equals("OC3FUplinkAtm_Card")
	                || type.equals("T1Oc12GigEUplink_Card")
	                || type.equals("E1Oc12GigEUplink_Card"))
	            valid = true;

	        return valid;
	    }
	    
	    /**
	     * Determines if this is a GigE card.
	     */
	    final public static boolean isGigECard(String type) {
	        boolean valid = false;

	        if (type.equals("T1Oc12GigEUplink_Card") 
	                || type.equals("E1Oc12GigEUplink_Card")
	                || type.equals("RprGigE_Card") 
	                || type.equals("RprGigEG2_Card")
	                || type.equals("MALC100Gige_Card") 
	                || type.equals("MALC100Adsl2PGige_Card")
	                || type.equals("MALC100Adsl2PAnnexB_Card")
	                || type.equals("MalcXP150A_Card")
	                || type.equals("RaptorXP150A_Card")
	                || type.equals("RaptorXP170_Card")
	                || type.equals("ActiveEth10_Card")
	                || type.equals("Mx20ActiveEth_Card")
	                || type.equals("Mx20ActiveEthSingleWide_Card")
	                || type.equals("Mx20ActiveEthSscsfp_Card")
	                || type.equals("MxUplink2Tg8g_Card")
	                || type.equals("MxUplink8g_Card")
	                || type.equals("MxUplink4g_Card")
	                || type.equals("MxUplink4gCopper_Card")
	                || type.equals("RprFastGige_Card")
	                || type.equals("RprFastGigeNt_Card")
	                || type.equals("Mx1uFamily_Card")
	                )
	            valid = true;

	        return valid;
	    }
	    
	    final public static boolean isXfpApplicableCard(CSCardData cardData) {
	        // A null cardData or a null handle throws here; no null guard is applied.
	        BaseHandle handle = cardData.getHandle();
	        String cardTypeStr = handle.getTypeAsString();
	        return isXfpApplicableCard(cardTypeStr);
	    }
	    
	    final public static boolean isXfpApplicableCard(BaseHandle handle) {
	        String cardTypeStr = handle.getTypeAsString();
	        return isXfpApplicableCard(cardTypeStr);
	    }
	    
	    final public static boolean isXfpApplicableCard(String cardType) {
	       
	        // Only this one card type accepts XFP; every other type, including the other MX
	        // uplinks, returns false.
	        if (cardType.equals("MxUplink2Tg8g_Card"))
	            return true;
	       
	        return false;
	    }
	    
	    /**
	     * Determines if this card is FEGE card.
	     */
	    final public static boolean isFegECard(String type) {
	        boolean valid = false;

	        if (type.equals("RprFastGige_Card") 
	                || type.equals("RprFastGigeNt_Card"))
	            valid = true;

	        return valid;
	    }

	    /**
         * Determines if this physical is an ethernet port that is 100 or 1000
         * on a 1U product.
         */
        final public static boolean is1UTenHundredEtherPort(CSPhysicalData phy) {

            if (phy == null) {
                return false;
            }

            EntityHandle phyH = phy.getEntityHandle();
            if (phyH == null) {
                return false;
            }

            EntityHandle devH = phyH.getHandle("Device");
            // devH is not null-checked, so a physical handle with no "Device" ancestor throws
            // NullPointerException instead of returning false.
            if (!TypeUtils.is1UProduct(devH.getTypeAsString())) {
                return false;
            }

            // Only ethernet interfaces qualify.
            if ((phy.getIfType() != null) && (phy.getIfType().getCurrentValue() == 6)) {
                // Port ids 0 and 1 are rejected, so only ids 2 and up count as 100/1000 ports; for
                // example, port id 2 returns true and port id 1 returns false.
                if (phy.getIfTypePortId().getCurrentValue() > 1) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        }
        
        /**
         * Determines if this physical is an ethernet port that is a GigE.
         */
        final public static boolean isGigePort(CSPhysicalData phy) {

            if (phy == null) {
                return false;
            }

            EntityHandle phyH = phy.getEntityHandle();
            if (phyH == null) {
                return false;
            }

            EntityHandle cardH = (EntityHandle) phyH.getHandle("Card");
            if (cardH == null) {
                return false;
            }
            
            String cardType = cardH.getTypeAsString();
            if (cardType == null || !TypeUtils.isGigECard(cardType)) {
                return false;
            }

            if ((phy.getIfType() != null) && (phy.getIfType().getCurrentValue() == 6)) {
                // On these four cards every ethernet interface counts as GigE, so the port-number
                // rules below are never reached for them.
                if (cardType.equals("ActiveEth10_Card")   
                        || cardType.equals("Mx20ActiveEth_Card")
                        || cardType.equals("Mx20ActiveEthSingleWide_Card")
                        || cardType.equals("Mx20ActiveEthSscsfp_Card")) {
                    return true;
                }
                // Unlike is1UTenHundredEtherPort, a missing port id is treated as "not GigE"
                // rather than dereferenced.
                if (phy.getIfTypePortId() == null) {
                    return false;
                }
                int port = phy.getIfTypePortId().getCurrentValue();
                
                // ports 2 and 3 of this card are not GigE
                if (cardType.equals("MxUplink2Tg8g_Card")) {
                    if (port == 2 || port == 3) {
                        return false;    
                    }
                }
                // devH is not null-checked; a card handle without a "Device" ancestor throws here.
                EntityHandle devH = cardH.getHandle("Device");
                String devHType = devH.getTypeAsString();
                // On a 1U device only ports up to 5 can be GigE; combined with the check below,
                // the accepted range is 2 through 5, while port 6 returns false.
                if (TypeUtils.is1UProduct(devHType)) {
                    if (port > 5) {
                        return false;
                    }
                }
                
                // Ports 0 and 1 are never GigE on the remaining cards, so with no 1U limit any
                // port of 2 or more qualifies.
                if (port > 1) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        }
	    
}
