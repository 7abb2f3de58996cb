package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDS1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

/**
 * Static helpers that classify card, device and physical types by name and
 * list lookups.
 */
public class TypeUtils {

		/**
		 * Works only on data whose handle is an EntityHandle; any other handle type throws
		 * ClassCastException. A fixed set of physical type names always counts as ATM capable,
		 * while T1 and E1 ATM physicals count only when they are configured as UNI.
		 */
		public static final boolean isAtmCapablePhysical(BaseData physicalData) {
			EntityHandle handle = (EntityHandle) physicalData.getHandle();
			String physicalType = handle.getTypeAsString();
			
			if((physicalType.equals("Adsl_Physical") || physicalType.equals("DSL_Physical") ||
					physicalType.equals("E3Unchannelized_Physical") || physicalType.equals("SonetOC3_Physical") ||
					physicalType.equals("SonetOc12_Physical") || physicalType.equals("T3Unchannelized_Physical") ||
					physicalType.equals("Ima_PhysicalGroup") || physicalType.equals("Aal5Proxy_Physical") ||
					physicalType.equals("Aal2Proxy_Physical") || physicalType.equals("DspProxy_Physical") ||
					physicalType.equals("CellRelayProxy_Physical") || physicalType.equals("Onu_Physical") ||
					physicalType.equals("OltOnu_Physical") || physicalType.equals("GBond_Physical")) )
				return true;
			
			else if (physicalType.equals("T1ATM_Physical") || physicalType.equals("E1ATM_Physical")) {
			
				// T1ATM_Physical and E1ATM_Physical data must be CSDS1ATMPhysicalData, or this
				// cast throws ClassCastException.
				CSDS1ATMPhysicalData ds1Data = (CSDS1ATMPhysicalData)physicalData;
				if ( ds1Data.getIsUni().getCurrentValue() )
					return true;
			}
				
			return false;				
		}
		
		/**
		 * This method determines if the card type passed in is a MALC Uplink card.
		 * 
		 * @param cardDorvovanType
		 *            The type name of the card.
		 * 
		 * @return <code>true</code> if the card is a MALC uplink card.
		 */
		public static final boolean isAMalcUplinkCard(String cardDorvovanType) {
			// Same result as isMalcUplinkCard(String); a null type throws NullPointerException.
			return isMalcUplinkCard(cardDorvovanType);
}
		
		public static final boolean isAtmVclEndPoint(String handleDorvovanType){ 
			// Exact, case-sensitive match against the three VCL endpoint type names; a null type
			// throws NullPointerException.
			return (handleDorvovanType.equals("OtherVcl_AtmEndPoint") || 
		        	handleDorvovanType.equals("Aal2Vcl_AtmEndPoint") ||
		        	handleDorvovanType.equals("Aal5Vcl_AtmEndPoint"));
		}
		
		public static final boolean isAtmVclEndPoint(BaseData data) {
			// Uses the type name of the data's handle; null data or a null handle throws
			// NullPointerException.
			return isAtmVclEndPoint(data.getHandle().getTypeAsString());
		}
		
		public static final boolean isAtmVclEndPoint(BaseHandle handle) {
			return isAtmVclEndPoint(handle.getTypeAsString());
		}
			
		public static final boolean isAtmVplEndPoint(String handleDorvovanType){ 
			// Only Vpl_AtmEndPoint matches.
			return (handleDorvovanType.equals("Vpl_AtmEndPoint"));
		}
		
		public static final boolean isAtmVplEndPoint(BaseData data) {
			return isAtmVplEndPoint(data.getHandle().getTypeAsString());
		}
		
		public static final boolean isAtmVplEndPoint(BaseHandle handle) { 
			return isAtmVplEndPoint(handle.getTypeAsString());
		}
		
		public static final boolean isMtacCard(BaseData cardData) {			
			return isMtacCard(cardData.getHandle());
		}
			
		public static final boolean isMtacCard(BaseHandle handle) {
			return isMtacCard(handle.getTypeAsString());
		}
		
		/**
		 * Besides the T1 and E1 variants, this also accepts the suffixless base names such as
		 * Mtac_Card. isMtacT1Card and isMtacE1Card reject those base names.
		 */
		public static final boolean isMtacCard(String type) {
			return (type.equals("MtacE1_Card")  				|| 
					type.equals("MtacT1_Card")  				|| 
					type.equals("MtacFcE1_Card")  			||
					type.equals("MtacFcT1_Card")  			||
					type.equals("MtacEnhE1_Card") 			||
					type.equals("MtacEnhT1_Card") 			||
					type.equals("MtacTacRingFcT1_Card")	||
					type.equals("MtacTacRingFcE1_Card")	||
					type.equals("MtacTacItmRingFcT1_Card")||
					type.equals("MtacTacItmRingFcE1_Card")||
					type.equals("MtacTacE1_Card")			||
					type.equals("MtacTacT1_Card")			||
					type.equals("MtacTacFcE1_Card")			||
					type.equals("MtacTacFcT1_Card")			||
					type.equals("MtacTacRingE1_Card")		||
					type.equals("MtacTacRingT1_Card")        ||
					type.equals("Mtac_Card") ||
					type.equals("MtacEnh_Card") ||
					type.equals("MtacTacRingFc_Card") ||
					type.equals("MtacTacItmRingFc_Card") ||
					type.equals("MtacTac_Card") ||
					type.equals("MtacTacFc_Card") ||
					type.equals("MtacTacRing_Card"));
		}		

		public static final boolean isMtacT1Card(String type) {
			return (type.equals("MtacT1_Card")  				|| 
					type.equals("MtacFcT1_Card")  			||
					type.equals("MtacEnhT1_Card") 			||
					type.equals("MtacTacRingFcT1_Card")	||
					type.equals("MtacTacItmRingFcT1_Card")||
					type.equals("MtacTacT1_Card")			||
					type.equals("MtacTacFcT1_Card")			||
					type.equals("MtacTacRingT1_Card"));
		}		
		
		public static final boolean isMtacE1Card(String type) {
			return (type.equals("MtacE1_Card")  				|| 
					type.equals("MtacFcE1_Card")  			||
					type.equals("MtacEnhE1_Card") 			||
					type.equals("MtacTacRingFcE1_Card")	||
					type.equals("MtacTacItmRingFcE1_Card")||
					type.equals("MtacTacE1_Card")			||
					type.equals("MtacTacFcE1_Card")			||
					type.equals("MtacTacRingE1_Card"));
		}		
		
		/**
		 * This method determines if the card type passed in is an MTAC ENH card.
		 */
		public static final boolean isMtacEnhCard(String type) {
			// Only the T1 and E1 Enh variants match; MtacEnh_Card does not.
			return (type.equals("MtacEnhE1_Card") ||
					type.equals("MtacEnhT1_Card"));
		}
		
		public static final boolean isMtacFcCard(BaseData cardData) {
			return isMtacFcCard(cardData.getHandle());
		}

		public static final boolean isMtacFcCard(BaseHandle handle) {
			return isMtacFcCard(handle.getTypeAsString());
		}

		/**
		 * Accepts the Tac Fc and plain Fc T1/E1 names but not the suffixless MtacTacRingFc_Card or
		 * MtacTacItmRingFc_Card. A null type throws NullPointerException.
		 */
		public static final boolean isMtacFcCard(String cardType) {
			if (cardType.equals("MtacTacRingFcT1_Card")          		|| 
					cardType.equals("MtacTacRingFcE1_Card")||
					cardType.equals("MtacTacItmRingFcT1_Card")          		|| 
					cardType.equals("MtacTacItmRingFcE1_Card")||
					cardType.equals("MtacTacFcT1_Card")          		|| 
					cardType.equals("MtacTacFcE1_Card")||
					cardType.equals("MtacFcE1_Card")||
					cardType.equals("MtacFcT1_Card"))
					
				return true;
			
			return false;
		}

		public static final boolean isMtacItmRingFcCard(String cardType) {
			// Matches with endsWith, not equals, so any type name that ends in one of these
			// suffixes also counts. The plain MtacTacItmRingFc_Card suffix does not cover the T1
			// or E1 names, which is why those are listed too.
			if (cardType.endsWith("MtacTacItmRingFc_Card") 	               || 
					cardType.endsWith("MtacTacItmRingFcT1_Card") ||
					cardType.endsWith("MtacTacItmRingFcE1_Card") )
				return true;
				
			return false;
		}	
		
		public static final boolean isHorizontalChassisDevice(BaseData data) { 
			return isHorizontalChassisDevice(data.getHandle());
		}
 
		public static final boolean isHorizontalChassisDevice(CSEntityData entityData) { 
			// Assumes the handle of CSEntityData is an EntityHandle, or the cast throws
			// ClassCastException.
			return isHorizontalChassisDevice( (EntityHandle)entityData.getHandle());  
		}

		public static final boolean isHorizontalChassisDevice(BaseHandle handle) {
			boolean dev = false; 
			
			// Overloads are chosen at compile time, so a handle typed as BaseHandle is checked at
			// run time here. Entity handles are judged by their owning device, and other handles
			// by their own type name.
			if (handle instanceof EntityHandle) { 				 
				dev = isHorizontalChassisDevice((EntityHandle)handle);
			} else { 
				String type = handle.getTypeAsString();
				dev = isHorizontalChassisDevice(type);
			}
			return dev;
		}
		
		public static final boolean isHorizontalChassisDevice(EntityHandle handle) { 
			boolean dev = false; 
			// Classifies the device that owns this entity, not the entity's own type. With no
			// Device handle, the result is false.
			EntityHandle devHandle = handle.getHandle("Device");
			if (devHandle != null) { 
				String type = devHandle.getTypeAsString();
				dev = isHorizontalChassisDevice(type);
			}
			return dev;
		}
		
		public static final boolean isHorizontalChassisDevice(String type) {
			// A type counts as horizontal when either model check accepts it.
			return( isMALC3(type) || isSechtor(type) );
		}

		/**
		 * This method determines if the entity passed in is a MALC Uplink card.
		 * 
		 * @param cardData
		 *            The data for the card.
		 * 
		 * @return <code>true</code> if the card is a MALC uplink card.
		 */
		public static final boolean isMalcUplinkCard(BaseData cardData) {
			// Null data or a null handle yields false here. The String overloads have no such
			// check, and a null type throws NullPointerException.
			if (cardData == null)
				return false;
			return isMalcUplinkCard(cardData.getHandle());
		}

		public static final boolean isMalcUplinkCard(BaseHandle handle) {
			if( handle == null ) { 
				return false;
			}
			return isMalcUplinkCard(handle.getTypeAsString());
		}

		/**
		 * Scans a freshly built array on every call, so cost grows with the list length. Matching
		 * is exact and case sensitive.
		 */
		public static final boolean isMalcUplinkCard(String cardType) { 
			String[] list = getMalcUplinkCards();
			boolean valid = false; 
			
			for( int i=0; i < list.length; i++ ) { 
				if( cardType.equals(list[i]) ) {  
					valid = true; 
					break;
				}
			}
			
			return valid;
		}
		
		public static final boolean isMxkUplinkCard(BaseData cardData) {
			if (cardData == null)
				return false;
			return isMxkUplinkCard(cardData.getHandle());
		}

		public static final boolean isMxkUplinkCard(BaseHandle handle) {
			if( handle == null ) {
				return false;
			}
			return isMxkUplinkCard(handle.getTypeAsString());
		}

		/**
		 * Exact match against the four MXK uplink names; a null type throws NullPointerException.
		 */
		public static final boolean isMxkUplinkCard(String cardType) {
			String[] list = getMxkUplinkCards();
			boolean valid = false;

			for( int i=0; i < list.length; i++ ) {
				if( cardType.equals(list[i]) ) {
					valid = true;
					break;
				}
			}

			return valid;
		}		

		public static final boolean isMtacCapableLineCard(CSCardData cardData) {
			if (cardData == null) return false;
			
			// Both values are read before the switches, so a card data object missing either
			// attribute fails even when the other alone would decide.
			int cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();

			int cardInterfaceType = cardData.getCardInterfaceType().getCurrentValue();

			// Some card types are MTAC capable only with interface type 5083, others always
			switch (cardDorvovanType) {
				case 5065:
				case 5080:
				case 5081:
				case 10202:
					if (cardInterfaceType == 5083) return true;
					break;
				case 10209:
				case 10222:
					return true;
			}

			// Otherwise the interface type alone decides
			switch (cardInterfaceType) {
				
				case 10307:
				case 10308:
				case 10403:
				case 10404:
					return true;
			}
			
			return false;
		}
		
		public static final boolean isMtacCapable1UDevice(String devType) {
			// A null or empty device type yields false without calling the model checks.
			if (devType != null && devType.length()!=0) {
				return (isMxp160( devType ) || isMxp260( devType ) || isMxp180(devType) || isMxp280(devType));
			} else {
				return false;
			}
		}
		
		/**
		 * Exact match against getMxkLineCards, so MTAC T1/E1 cards count here but not in
		 * isMxkOnlyLineCard.
		 */
		public static final boolean isMxkLineCard(String cardType) {
			String[] list = getMxkLineCards();
			boolean valid = false;

			for( int i=0; i < list.length; i++ ) {
				if( cardType.equals(list[i]) ) {
					valid = true;
					break;
				}
			}

			return valid;
		}
		
		public static final boolean isMxkOnlyLineCard(String cardType) {
			String[] list = getMxkOnlyLineCards();
			boolean valid = false;

			for( int i=0; i < list.length; i++ ) {
				if( cardType.equals(list[i]) ) {
					valid = true;
					break;
				}
			}

			return valid;
		}
		
		public static final boolean isMalcVoiceGatewayCard(BaseData data) {
			return isMalcVoiceGatewayCard(data.getHandle());
		}
		    
		public static final boolean isMalcVoiceGatewayCard(BaseHandle handle) {
			return isMalcVoiceGatewayCard(handle.getTypeAsString());
	    }
		    
		public static final boolean isMalcVoiceGatewayCard(String cardType) {
			// Only MalcT1E1VG_Card matches. The MXK counterpart is a separate check on
			// MxUplink2Tg8g_Card.
			return (cardType.equals("MalcT1E1VG_Card") );
		}
		
		public static final boolean isMxkVoiceGatewayCard(String cardType) {
			return (cardType.equals("MxUplink2Tg8g_Card") );
		}
		
		public static final String[] getMalcUplinkCards() {
			// The array size must equal the number of entries. A slot left unassigned stays null
			// and simply never matches, because the comparison is cardType.equals(entry). Each
			// call returns a new array, so callers may change it freely.
			String[] list = new String[38]; 
			list[0] = "E1Ima8Port_Card";
			list[1] = "T1Ima8Port_Card";
			list[2] = "T1UplinkAtm8Port_Card";
			list[3] = "E1UplinkAtm8Port_Card";
			list[4] = "T3UplinkAtm4Port_Card";
			list[5] = "E3UplinkAtm4Port_Card";
			list[6] = "OC3UplinkAtm2Port_Card";
			list[7] = "E1V52Ima16Port_Card";
			list[8] = "E1V52Uni16Port_Card";
			list[9] = "T1Gr303Uni16Port_Card";
			list[10] = "T1Gr303Ima16Port_Card";
			list[11] = "OC3FUplinkAtm_Card";
			list[12] = "E1ImaF8Port_Card";
			list[13] = "T1ImaF8Port_Card";
			list[14] = "T1FUplinkAtm8Port_Card";
			list[15] = "E1FUplinkAtm8Port_Card";
			list[16] = "T3FUplinkAtm4Port_Card";
			list[17] = "E3FUplinkAtm4Port_Card";
			list[18] = "MALC100Gshdsl_Card";
			list[19] = "MALC100T1Ima_Card";
			list[20] = "T1Oc12GigEUplink_Card";
			list[21] = "E1Oc12GigEUplink_Card";
			list[22] = "R50Gshdsl_Card";
			list[23] = "MALC100Ip_Card";
			list[24] = "RprGigE_Card";
			list[25] = "MALC100Gige_Card";
			list[26] = "RprGigEG2_Card";
			list[27] = "MALC100Adsl2PGige_Card";
			// MxUplink2Tg8g_Card and the later MxUplink entries also appear in getMxkUplinkCards,
			// so these cards count as both MALC and MXK uplinks.
			list[28] = "MxUplink2Tg8g_Card";
			list[29] = "MALC100Adsl2PAnnexB_Card";
			list[30] = "MalcXP150A_Card";
			list[31] = "RaptorXP150A_Card";
			list[32] = "RprFastGige_Card";
			list[33] = "RprFastGigeNt_Card";
			list[34] = "MxUplink8g_Card";
			list[35] = "RaptorXP170_Card";
			list[36] = "MxUplink4g_Card";
			list[37] = "MxUplink4gCopper_Card";
			return list;
		}
		
		public static final String[] getMxkUplinkCards() {
			String[] list = new String[4]; 
			list[0] = "MxUplink2Tg8g_Card";
			list[1] = "MxUplink8g_Card";
			list[2] = "MxUplink4g_Card";
			list[3] = "MxUplink4gCopper_Card";
			return list;
		}
		
		public static final String[] getMxkLineCards() {
			// The size must match the 35 entries. This list is the MXK-only cards plus the MTAC
			// T1/E1 variants.
			String[] list = new String[35]; 
			list[0] = "Mx20ActiveEth_Card";
			list[1] = "Mx4Gpon_Card";
			list[2] = "Mx4NewGpon_Card";
			list[3] = "Mx8Gpon_Card";
			list[4] = "MtacT1_Card";
			list[5] = "MtacE1_Card";
			list[6] = "MtacFcT1_Card";
			list[7] = "MtacFcE1_Card";
			list[8] = "MtacEnhT1_Card";
			list[9] = "MtacEnhE1_Card";
			list[10] = "MxBondedAdsl_Card";
			list[11] = "MxBondedAdslPots_Card";
			list[12] = "Mx20ActiveEthSingleWide_Card";
			list[13] = "MtacTacRingFcT1_Card";
			list[14] = "MtacTacRingFcE1_Card";
			list[15] = "MtacTacItmRingFcT1_Card";
			list[16] = "MtacTacItmRingFcE1_Card";
			list[17] = "MtacTacT1_Card";
			list[18] = "MtacTacE1_Card";
			list[19] = "MtacTacFcT1_Card";
			list[20] = "MtacTacFcE1_Card";
			list[21] = "MtacTacRingT1_Card";
			list[22] = "MtacTacRingE1_Card";
			list[23] = "MxBondedGshdsl_Card";
			list[24] = "Mx24PortVdsl2_Card";
			list[25] = "MxBondedBAdsl_Card";
			list[26] = "MxT1E1Pwe24_Card";
			list[27] = "MxBondedAdsl72_Card";
			list[28] = "MxPots72_Card";
			list[29] = "MxVdsl2Splitter900_Card";
			list[30] = "MxVdsl2Splitter600_Card";
			list[31] = "MxT1E1Bonded_Card";
			list[32] = "Mx24PortVdsl2Pots_Card";
			list[33] = "MxBondedAdsl72B_Card";
			list[34] = "Mx20ActiveEthSscsfp_Card";
			return list;
		}
		

		public static final boolean isMxk3UFcCard(String cardType){

			// Unlike most String checks in this class, a null type yields false here. This set is
			// the Tac Fc names only; MtacFcT1_Card and MtacFcE1_Card are excluded, unlike
			// isMtacFcCard.
			if(cardType==null)
				return false;

			if (cardType.equals("MtacTacRingFcT1_Card")          		|| 
					cardType.equals("MtacTacRingFcE1_Card")||
					cardType.equals("MtacTacItmRingFcT1_Card")          		|| 
					cardType.equals("MtacTacItmRingFcE1_Card")||
					cardType.equals("MtacTacFcT1_Card")          		|| 
					cardType.equals("MtacTacFcE1_Card")){ 
				return true;	
			}else{
				return false;
			}
		}
		
		public static final String[] getMxkOnlyLineCards() {
			// Kept as getMxkLineCards without the MTAC entries. A card added to one list usually
			// needs checking against the other.
			String[] list = new String[18]; 
			list[0] = "Mx20ActiveEth_Card";
			list[1] = "Mx4Gpon_Card";
			list[2] = "Mx4NewGpon_Card";
			list[3] = "Mx8Gpon_Card";
			list[4] = "MxBondedAdsl_Card";
			list[5] = "MxBondedAdslPots_Card";
			list[6] = "Mx20ActiveEthSingleWide_Card";
			list[7] = "MxBondedGshdsl_Card";
			list[8] = "Mx24PortVdsl2_Card";
			list[9] = "MxBondedBAdsl_Card";
			list[10] = "MxT1E1Pwe24_Card";
			list[11] = "MxBondedAdsl72_Card";
			list[12] = "MxPots72_Card";
			list[13] = "MxVdsl2Splitter900_Card";
			list[14] = "MxVdsl2Splitter600_Card";
			list[15] = "Mx24PortVdsl2Pots_Card";
			list[16] = "MxBondedAdsl72B_Card";
			list[17] = "Mx20ActiveEthSscsfp_Card";
			return list;
		}
		
		public static final String[] getMalcAtmTrunkCards() {
			// Returns exactly the uplink list, so ATM trunk and uplink membership cannot differ.
			return getMalcUplinkCards();
		}
		
		public static final boolean isMalcUplink_T_Card(String type) {
			return (type.equals("T1Ima8Port_Card") ||			/* T1 IMA      */
					type.equals("T1UplinkAtm8Port_Card") || 	/* T1Uplink    */
					type.equals("T3UplinkAtm4Port_Card") || 	/* T3Uplink    */
					type.equals("T1Oc12GigEUplink_Card") || 	/* T1OC12GigE  */
					type.equals("T1ImaF8Port_Card") ||          /* Multicast T1 IMA Uplink */ 
					type.equals("T1FUplinkAtm8Port_Card") ||    /* Multicast T1 Uplink     */ 
					type.equals("T3FUplinkAtm4Port_Card") ||    /* Multicast T3 Uplink     */ 
					type.equals("T1Gr303Ima16Port_Card")  ||    /* T1 GR303       */ 
					type.equals("T1Gr303Uni16Port_Card") ||     /* T1 GR303 Uni   */				
					type.equals("RprGigE_Card") ||               /* RPR Uplink     */ 
					type.equals("RprFastGige_Card"));
		}
		
		public static final boolean isMalcUplink_E_Card(String type) {
			return (type.equals("E1Ima8Port_Card") || 			/* E1 IMA         */
					type.equals("E1UplinkAtm8Port_Card") || 	/* E1 Uplink      */
					type.equals("E3UplinkAtm4Port_Card") || 	/* E3 Uplink      */
					type.equals("E1Oc12GigEUplink_Card") ||  	/* E1 OC12 GigE   */
					type.equals("E1ImaF8Port_Card") ||  		/* Multicast E1 IMA Uplink */
					type.equals("E1FUplinkAtm8Port_Card") ||    /* Multicast E1 Uplink     */
					type.equals("E3FUplinkAtm4Port_Card") ||    /* Multicast E3 Uplink     */
					type.equals("E1V52Ima16Port_Card") ||       /* E1 V5.2 IMA    */     
					type.equals("E1V52Uni16Port_Card")||        /* E1 V5.2 Uni    */
					type.equals("RprGigE_Card") ||
					type.equals("RprFastGige_Card"));
		}
		
		/**
		 * Checks the ATM list first, then the non-ATM list. Several names, such as Vdsl2_Card and
		 * Xdsl17a_Card, are in both lists, which is harmless because the first hit ends the
		 * search.
		 */
		public static final boolean isMalcLineCard(String cardDorvovanType) {
			boolean card = false; 
			String[] list = getMalcAtmLineCards();
			
			for( int i=0, count=list.length; i < count; i++ ) {
				if( cardDorvovanType.equals(list[i]) ) { 
					card = true; 
					break;
				}
			}
			
			if( !card ) { 
				list = TypeUtils.NonAtmLineCards();
				for( int i=0, count=list.length; i < count; i++ ) {
					if( cardDorvovanType.equals(list[i]) ) { 
						card = true; 
						break;
					}
				}
			}	
			return card;
		}
		
		public static final String[] getMalcAtmLineCards() { 
			// The size must match the 49 entries. Some Mx names appear here as well as in the MXK
			// lists, so a card can count as both a MALC and an MXK line card.
			String[] list = new String[49];  
			list[0] = "DSL_Card";
			list[1] = "Adsl_Card";
			list[2] = "Adsl24PortMalc_Card";
			list[3] = "Gshdsl_Card";
			list[4] = "AdslPots48Port_Card";
			list[5] = "AdslAC5Malc24Port_Card";
			list[6] = "AdslAC5BMalc24Port_Card";
			list[7] = "AdslCTMalc32Port_Card";
			list[8] = "AdslCTMalcPots64Port_Card";
			list[9] = "AdslCTMalc32PortSplitter_Card";
			list[10] = "AdslAC6Malc32PortSplt_Card";
			list[11] = "AdslAC6Malc_Card";
			list[12] = "AdslAC6MalcPots_Card";
			list[13] = "AdslAC6MalcSplt_Card";
			list[14] = "MALC100Gshdsl_Card";
			list[15] = "MALC100T1Ima_Card";
			list[16] = "Gshdsl4Wire24Port_Card";
			list[17] = "MalcDs1Atm32Port_Card";
			list[18] = "MALCOlt_Card";
			list[19] = "R50Gshdsl_Card";
			list[20] = "Vdsl_Card";
			list[21] = "MalcXdsl48Port_Card";
			list[22] = "MalcT1E1Ces12Port_Card";
			list[23] = "MalcT1E1VG_Card";
			list[24] = "AdslPots96Port_Card";
			list[25] = "MALC100Gige_Card";
			list[26] = "MalcGshdsl48Port_Card";
			list[27] = "MALC100Adsl2PGige_Card";
			list[28] = "ReachDsl_Card";
			list[29] = "MalcT3Atm4Port_Card"; 
			list[30] = "MalcE3Atm4Port_Card";
			list[31] = "Vdsl2_Card";
			list[32] = "MalcT1E1Bonded_Card";
			list[33] = "MalcGshdslBonded_Card";
			list[34] = "MALC100Adsl2PAnnexB_Card";
			list[35] = "MalcXP150A_Card";
			list[36] = "RaptorXP150A_Card";
			list[37] = "Xdsl17a_Card";
			list[38] = "BondedAdsl_Card";
			list[39] = "BondedAdslPots_Card";
			list[40] = "MxBondedAdsl_Card";
			list[41] = "MxBondedAdslPots_Card";
			list[42] = "MalcT1E1Pwe24_Card";
			list[43] = "MxBondedGshdsl_Card";
			list[44] = "MxBondedBAdsl_Card";
			list[45] = "MxT1E1Pwe24_Card";
			list[46] = "MxBondedAdsl72_Card";
			list[47] = "MxT1E1Bonded_Card";
			list[48] = "MxBondedAdsl72B_Card";
			return list;
		}
		
		public static final String[] NonAtmLineCards() {
			// The size must match the 11 entries. This list is consulted by isMalcLineCard only
			// after the ATM list misses.
			String[] list = new String[11];
			list[0] = "ActiveEth10_Card";
			list[1] = "MalcT1E1Bonded_Card";
			list[2] = "Vdsl2_Card";
			list[3] = "Mx20ActiveEth_Card";
			list[4] = "Mx4Gpon_Card";
			list[5] = "Xdsl17a_Card";
			list[6] = "Mx4NewGpon_Card";
			list[7] = "Mx8Gpon_Card";
			list[8] = "Mx20ActiveEthSingleWide_Card";
			list[9] = "MxT1E1Bonded_Card";
			list[10] = "Mx20ActiveEthSscsfp_Card";
			return list;
		}
}
