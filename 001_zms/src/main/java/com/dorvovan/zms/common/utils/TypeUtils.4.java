package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;

/**
 * Utility class that tests card type names and card data against known card families.
 */
public class TypeUtils {

	public static final boolean isADSLCard(String type) {
		boolean valid = false;

		// This is an exact, case-sensitive match on each name, with no trimming. Every MXK ATM
		// type also counts as ADSL because of the last test. A null type throws
		// NullPointerException.
		if (type.equals("Adsl_Card") || type.equals("Adsl24PortMalc_Card") || type.equals("AdslPots48Port_Card") || type.equals("AdslPots96Port_Card")
				|| type.equals("BondedAdslPots_Card") || type.equals("AdslAC5Malc24Port_Card") || type.equals("AdslAC5BMalc24Port_Card")
				|| type.equals("AdslCTMalc32Port_Card") || type.equals("AdslCTMalc32PortSplitter_Card") || type.equals("AdslCTMalcPots64Port_Card")
				|| type.equals("AdslAC6Malc32PortSplt_Card") || type.equals("AdslAC6Malc_Card") || type.equals("AdslAC6MalcPots_Card")
				|| type.equals("AdslAC6MalcSplt_Card") || type.equals("ReachDsl_Card") || type.equals("BondedAdsl_Card") || type.equals("BondedAdslPots_Card")
				|| type.equals("MalcXdsl48Port_Card") || type.equals("MxBondedBAdsl_Card") || isMxkAtmCard(type)) {
			valid = true;
		}

		return valid;
	}

	public static final boolean isMxkAtmCard(String type) {
		if (type.equals("MxBondedAdsl_Card") || type.equals("MxBondedAdsl72_Card") || type.equals("MxBondedAdsl72B_Card")
				|| type.equals("MxBondedAdslPots_Card")) {
			return true;
		} else {
			return false;
		}
	}

	public static final boolean isADSLCard(BaseData data) {
		// This has no null guard, so a null data or handle throws. Use the isADSL72BondedCard
		// overloads where null must map to false.
		return isADSLCard(data.getHandle());
	}

	public static final boolean isADSLCard(BaseHandle handle) {
		// A null type string from the handle throws NullPointerException inside the String
		// overload.
		return isADSLCard(handle.getTypeAsString());
	}

	public static final boolean isADSL72BondedCard(BaseData data) {
		if (data == null) {
			return false;
		}
		return isADSL72BondedCard(data.getHandle());
	}

	public static final boolean isADSL72BondedCard(BaseHandle handle) {
		if (handle == null) {
			return false;
		}
		// The null check covers the handle, not its type string. A handle whose type string is
		// null still throws here.
		return handle.getTypeAsString().equals("MxBondedAdsl72_Card");
	}

	public static final boolean isADSL72BondedCard(String cardType) {
		// The String overloads of this pair return false for null or empty input. Most other
		// String checks in this class call equals on the argument and throw NullPointerException
		// on null.
		if ((cardType == null) || (cardType.length() == 0)) {
			return false;
		}
		return cardType.equals("MxBondedAdsl72_Card");
	}

	public static final boolean isADSL72BBondedCard(BaseData data) {
		if (data == null) {
			return false;
		}
		return isADSL72BBondedCard(data.getHandle());
	}

	public static final boolean isADSL72BBondedCard(BaseHandle handle) {
		if (handle == null) {
			return false;
		}
		return handle.getTypeAsString().equals("MxBondedAdsl72B_Card");
	}

	public static final boolean isADSL72BBondedCard(String cardType) {
		if ((cardType == null) || (cardType.length() == 0)) {
			return false;
		}
		return cardType.equals("MxBondedAdsl72B_Card");
	}

	public static final boolean isATMTrunkCard(BaseData data) {
		// There is no null guard here or in the handle overload. A null data throws
		// NullPointerException.
		return isATMTrunkCard(data.getHandle());
	}

	public static final boolean isATMTrunkCard(BaseHandle handle) {
		return isATMTrunkCard(handle.getTypeAsString());
	}

	public static final boolean isAtmCapableBanCard(String cardType) {
		// A card passes if it is either an ATM trunk card or a BAN line card. The line-card test
		// runs only when the trunk test fails.
		boolean card = isATMTrunkCard(cardType);
		if (!card) {
			card = isBanLineCard(cardType);
		}
		return card;
	}

	/**
	 * This delegates unchanged, so the ATM trunk set and the BAN ATM trunk set are always the same
	 * names.
	 */
	public static final boolean isATMTrunkCard(String type) {
		return isBanATMTrunkCard(type);
	}

	public static final boolean isBanATMTrunkCard(String type) {
		boolean trunkCard = false;
		if (type.equals("T3Atm4PortPoly_Card") || type.equals("T3Atm4Port_Card") || type.equals("T3Aal5Atm4Port_Card")
				|| type.equals("T3Aal52Atm4Port_Card") || type.equals("E3Atm4PortPoly_Card") || type.equals("E3Atm4Port_Card")
				|| type.equals("E3Aal5Atm4Port_Card") || type.equals("E3Aal52Atm4Port_Card") || type.equals("OC3Poly_Card")
				|| type.equals("OC3MultiMode_Card") || type.equals("OC3Aal5SingleMode_Card") || type.equals("OC3Aal5MultiMode_Card")
				|| type.equals("OC3Aal52SingleMode_Card") || type.equals("OC3Aal52MultiMode_Card")) {
			trunkCard = true;
		}
		return trunkCard;
	}

	public static final boolean isBanMidPlaneCard(String type) {
		boolean midPlaneCard = false;
		// Every BAN ATM trunk card is also a mid-plane card. The five extra names add TDM, ATM
		// line and DS3 types on top.
		if (isBanATMTrunkCard(type) || type.equals("E1Tdm63Port_Card") || type.equals("T1Tdm64Port_Card") || type.equals("E1Atm24Port_Card")
				|| type.equals("T1Atm24Port_Card") || type.equals("DS3_Card")) {
			midPlaneCard = true;
		}
		return midPlaneCard;
	}

	/**
	 * A new array is built on each call, so callers may change it without affecting later calls.
	 * Its fixed size of 15 must match the number of entries assigned below. Otherwise trailing
	 * slots stay null or the last assignment throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] getBanAtmTrunkCards() {
		String[] list = new String[15];
		list[0] = "T3Atm4PortPoly_Card";
		list[1] = "T3Atm4Port_Card";
		list[2] = "T3Aal5Atm4Port_Card";
		list[3] = "T3Aal52Atm4Port_Card";
		list[4] = "E3Atm4PortPoly_Card";
		list[5] = "E3Atm4Port_Card";
		list[6] = "E3Aal5Atm4Port_Card";
		list[7] = "E3Aal52Atm4Port_Card";
		list[8] = "OC3Poly_Card";
		list[9] = "OC3MultiMode_Card";
		list[10] = "OC3Aal5SingleMode_Card";
		list[11] = "OC3Aal5MultiMode_Card";
		list[12] = "OC3Aal52SingleMode_Card";
		list[13] = "OC3Aal52MultiMode_Card";
		list[14] = "E1Ima8Port_Card";
		return list;
	}

	public static final boolean isBanLineCard(String type) {
		// A null type throws NullPointerException, because equals is called on the argument.
		return type.equals("DSL_Card") || type.equals("Adsl_Card") || type.equals("Ds1Atm24Port_Card") || type.equals("E1Atm24Port_Card")
				|| type.equals("T1Atm24Port_Card");
	}

	/**
	 * Sized at 4 to match the four assignments below. A new array is returned on each call.
	 */
	public static final String[] getBanAtmLineCards() {
		String[] list = new String[4];
		list[0] = "DSL_Card";
		list[1] = "Adsl_Card";
		list[2] = "Ds1Atm24Port_Card";
		list[3] = "T1Atm24Port_Card";
		return list;
	}

	public static final boolean isATMCellRelayCard(BaseData data) {
		// As with the other BaseData overloads without guards, a null data or handle throws
		// NullPointerException.
		return isATMCellRelayCard(data.getHandle());
	}

	public static final boolean isATMCellRelayCard(BaseHandle handle) {
		return isATMCellRelayCard(handle.getTypeAsString());
	}

	public static final boolean isATMCellRelayCard(String type) {
		boolean cellRelay = false;
		// Only the four poly/multimode trunk names appear in both this set and the manual
		// redundancy set. The two MALC names here are not in that set.
		if (type.equals("T3Atm4PortPoly_Card") || type.equals("E3Atm4PortPoly_Card") || type.equals("OC3Poly_Card") || type.equals("OC3MultiMode_Card")
				|| type.equals("MalcDs1Atm32Port_Card") || type.equals("MalcT1E1Ces12Port_Card")) {
			cellRelay = true;
		}
		return cellRelay;
	}

	public static final boolean isManualRedundantCard(String type) {
		boolean redundant = false;
		if (type.equals("T3Atm4PortPoly_Card") || type.equals("E3Atm4PortPoly_Card") || type.equals("OC3Poly_Card") || type.equals("OC3MultiMode_Card")
				|| type.equals("T3Aal5Atm4Port_Card") || type.equals("E3Aal5Atm4Port_Card") || type.equals("OC3Aal5SingleMode_Card")
				|| type.equals("OC3Aal5MultiMode_Card") || type.equals("E3Aal52Atm4Port_Card") || type.equals("T3Aal52Atm4Port_Card")
				|| type.equals("OC3Aal52MultiMode_Card") || type.equals("OC3Aal52SingleMode_Card") || type.equals("E1Tdm63Port_Card")
				|| type.equals("T1Tdm64Port_Card") || type.equals("DS3_Card") || type.equals("MalcT1E1VG_Card")) {
			redundant = true;
		}
		return redundant;
	}

	public static final boolean isATMTrunkCellRelayCard(BaseData data) {
		return isATMTrunkCellRelayCard(data.getHandle());
	}

	public static final boolean isATMTrunkCellRelayCard(BaseHandle handle) {
		return isATMTrunkCellRelayCard(handle.getTypeAsString());
	}

	public static final boolean isATMTrunkCellRelayCard(String type) {
		boolean trunkCard = false;
		// This shares its first four names with the cell relay set. It then adds the MALC T3/E3
		// ATM cards instead of the MALC DS1/CES cards.
		if (type.equals("T3Atm4PortPoly_Card") || type.equals("E3Atm4PortPoly_Card") || type.equals("OC3Poly_Card") || type.equals("OC3MultiMode_Card")
				|| type.equals("MalcT3Atm4Port_Card") || type.equals("MalcE3Atm4Port_Card")) {
			trunkCard = true;
		}
		return trunkCard;
	}

	public static final boolean isGSHDSLCard(BaseData data) {
		return isGSHDSLCard(data.getHandle());
	}

	public static final boolean isGSHDSLCard(BaseHandle handle) {
		return isGSHDSLCard(handle.getTypeAsString());
	}

	public static final boolean isGSHDSLCard(String type) {
		boolean isGSHDSLCard = false;
		if (type.equals("Gshdsl_Card") || type.equals("GshdslLifelinePots_Card") || type.equals("Gshdsl4Wire24Port_Card")
				|| type.equals("MalcGshdsl48Port_Card") || type.equals("MalcGshdslBonded_Card") || type.equals("MxBondedGshdsl_Card")) {
			isGSHDSLCard = true;
		}
		return isGSHDSLCard;
	}

	public static final boolean isVoiceEndpointCapableCard(BaseData data) {
		// The answer depends only on the handle's type name, not on any numeric card codes.
		return isVoiceEndpointCapableCard(data.getHandle());
	}

	public static final boolean isVoiceEndpointCapableCard(BaseHandle handle) {
		return isVoiceEndpointCapableCard(handle.getTypeAsString());
	}

	public static final boolean isVoiceEndpointCapableCard(String cardType) {
		// A type counts as a MALC uplink here only if it is not also an MXK uplink; after that,
		// any listed name or any MXK POTS type is enough on its own. A null type throws
		// NullPointerException.
		return (isMalcUplinkCard(cardType) && !isMxkUplinkCard(cardType)) ||

		// MXK uplinks are excluded from the MALC uplink test
				cardType.equals("T1Atm24Port_Card") || cardType.equals("E1Atm24Port_Card")
				|| cardType.equals("T1Ima8Port_Card") || cardType.equals("E1Ima8Port_Card") || cardType.equals("T1ImaF8Port_Card")
				|| cardType.equals("E1ImaF8Port_Card") || cardType.equals("T3Aal52Atm4Port_Card") || cardType.equals("E3Aal52Atm4Port_Card")
				|| cardType.equals("OC3Aal52MultiMode_Card") || cardType.equals("OC3Aal52SingleMode_Card") || cardType.equals("DSL_Card")
				|| cardType.equals("Adsl_Card") || cardType.equals("AdslPots48Port_Card") || cardType.equals("AdslPots96Port_Card")
				|| cardType.equals("BondedAdslPots_Card") || cardType.equals("AdslCTMalcPots64Port_Card") || cardType.equals("AdslAC6MalcPots_Card")
				|| cardType.equals("Pots24Port_Card") || cardType.equals("Pots24Port900_Card") || cardType.equals("Pots48Port_Card")
				|| cardType.equals("DS3_Card") || cardType.equals("MalcT1E1VG_Card") || cardType.equals("Ulc_Card") || cardType.equals("MalcUlcs_Card")
				|| isMxKPotsCard(cardType);
	}

	public static final boolean isPotsCard(String cardType) {
		// MXK POTS types are included through isMxKPotsCard. Adding a name there also makes it a
		// POTS card and a voice endpoint capable card.
		return cardType.equals("AdslPots48Port_Card") || cardType.equals("AdslPots96Port_Card") || cardType.equals("BondedAdslPots_Card")
				|| cardType.equals("AdslCTMalcPots64Port_Card") || cardType.equals("AdslAC6MalcPots_Card") || cardType.equals("GshdslLifelinePots_Card")
				|| cardType.equals("Pots24Port900_Card") || cardType.equals("Pots48Port_Card") || cardType.equals("Pots24Port_Card") || isMxKPotsCard(cardType);
	}

	public static final boolean isMxKPotsCard(String cardType) {
		return cardType.equals("MxBondedAdslPots_Card") || cardType.equals("MxPots72_Card") || cardType.equals("Mx24PortVdsl2Pots_Card");
	}

	public static final boolean isPacketCapablePots48Card(CSCardData cardData) {
		if (cardData == null) {
			return false;
		}
		// card line type codes of packet capable POTS cards
		if (cardData.getCardLineType().getCurrentValue() == 24 || cardData.getCardLineType().getCurrentValue() == 21
				|| cardData.getCardLineType().getCurrentValue() == 40) {
			return true;
		}
		return false;
	}

	public static final boolean isPacketVoiceCapableCard(CSCardData cardData) {
		if (cardData == null)
			return false;

		// MXK POTS types are checked first, by type name, and return true whatever the numeric
		// codes hold.
		if (isPacketCapableMxKCard(cardData))
			return true;

		// card type 5049 combined with one of the packet voice line types
		if (isPacketCapablePots48Card(cardData)
				|| ((cardData.getCardDorvovanType().getCurrentValue() == 5049 && cardData.getCardLineType().getCurrentValue() == 24)
						||
						(cardData.getCardDorvovanType().getCurrentValue() == 5049 && cardData.getCardLineType().getCurrentValue() == 28)
						||
						(cardData.getCardDorvovanType().getCurrentValue() == 5049 && cardData.getCardLineType().getCurrentValue() == 26)
						||
						(cardData.getCardDorvovanType().getCurrentValue() == 5049 && cardData.getCardLineType().getCurrentValue() == 39)))
			return true;
		else
			return false;
	}

	public static boolean isPacketCapableMxKCard(CSCardData cardData) {
		if (cardData == null)
			return false;

		// This matches by type name, while the other packet checks use numeric card and line type
		// codes.
		if (isMxKPotsCard(cardData.getTypeAsString()))
			return true;
		else
			return false;
	}

	public static final boolean isPacketCapableZRG(CSCardData cardData) {
		if (cardData == null) {
			return false;
		}
		// card types 8003 and 8004 with line type 24
		if ((cardData.getCardDorvovanType().getCurrentValue() == 8003 || cardData.getCardDorvovanType().getCurrentValue() == 8004)
				&& cardData.getCardLineType().getCurrentValue() == 24) {
			return true;
		} else
			return false;
	}

	/**
	 * Check if this card is a ZEdge 6200 POTS card
	 * 
	 * @param card
	 *            card to be test
	 * @return true/false
	 */
	public static final boolean isZEdge6200PotsCard(CSCardData card) {
		// This has no null guard, unlike the packet checks above. A null card throws
		// NullPointerException.
		int type = card.getCardDorvovanType().getCurrentValue();

		return ((type == 7002) || (type == 7003));
	}

	public static final boolean isIsdnCard(String cardType) {
		// These two names also appear in the voice endpoint list. Removing one here does not
		// remove it there.
		return cardType.equals("Ulc_Card") || cardType.equals("MalcUlcs_Card");

	}

	public static final boolean isM100Adsl2PGigeCard(CSCardData card) {
		// Like the other numeric checks below, this compares only the card type code and throws on
		// a null card.
		int type = card.getCardDorvovanType().getCurrentValue();

		return type == 5336;
	}

	public static final boolean isM100Adsl2PAnnexBCard(CSCardData card) {
		int type = card.getCardDorvovanType().getCurrentValue();

		return type == 5339;
	}

	/**
	 * The CSCardData overload matches the numeric code 5340. The String overload matches the type
	 * name. The two are kept in step by hand.
	 */
	public static final boolean isMalcXP150ACard(CSCardData card) {
		int type = card.getCardDorvovanType().getCurrentValue();
		return type == 5340;
	}

	public static final boolean isMalcXP150ACard(String cardType) {
		return cardType.equals("MalcXP150A_Card");
	}

	public static final boolean isRaptorXP150ACard(String cardType) {
		return cardType.equals("RaptorXP150A_Card");
	}

	/**
	 * Method to determine whether a card is capable of being cross connected
	 * 
	 * @param data
	 * @return boolean: true if the card can be xconnected false if not
	 */
	public static final boolean isCrossConnectCapableCard(BaseData data) {
		// Resolves through the handle's type name to the fixed list below. A null data throws
		// NullPointerException.
		return isCrossConnectCapableCard(data.getHandle());
	}

	public static final boolean isCrossConnectCapableCard(BaseHandle handle) {
		return isCrossConnectCapableCard(handle.getTypeAsString());
	}

	/**
	 * This is a linear scan of a fresh 90-entry array on every call, so the cost grows with the
	 * list. A null cardType throws on the first comparison.
	 */
	public static final boolean isCrossConnectCapableCard(String cardType) {
		// The loop stops at the first matching entry. An empty cardType matches nothing and
		// returns false.
		boolean card = false;
		String[] list = getCrossConnectCapableCardTypes();
		int count = list.length;
		for (int i = 0; i < count; i++) {
			if (cardType.equals(list[i])) {
				card = true;
				break;
			}
		}
		return card;
	}

	public static final String[] getCrossConnectCapableCardTypes() {
		// The size 90 must equal the number of assignments below, with indices 0 to 89. If the
		// count grows without resizing, the array throws ArrayIndexOutOfBoundsException. If it
		// shrinks without resizing, null slots are left that the lookup would compare against.
		String[] list = new String[90];
		list[0] = "OC3_Card";
		list[1] = "E1Atm24Port_Card";
		list[2] = "OC3MultiMode_Card";
		list[3] = "OC3Aal52MultiMode_Card";
		list[4] = "OC3Aal52SingleMode_Card";
		list[5] = "OC3Aal5MultiMode_Card";
		list[6] = "OC3Aal5SingleMode_Card";
		list[7] = "E3Atm4Port_Card";
		list[8] = "E3Aal5Atm4Port_Card";
		list[9] = "E3Aal52Atm4Port_Card";
		list[10] = "DSL_Card";
		list[11] = "E1UplinkAtm8Port_Card";
		list[12] = "E3UplinkAtm4Port_Card";
		list[13] = "OC3UplinkAtm2Port_Card";
		list[14] = "T1UplinkAtm8Port_Card";
		list[15] = "T3UplinkAtm4Port_Card";
		list[16] = "T3Atm4Port_Card";
		list[17] = "T3Aal52Atm4Port_Card";
		list[18] = "Ds1Ima8Port_Card";
		list[19] = "Ds1Atm24Port_Card";
		list[20] = "OC3Poly_Card";
		list[21] = "E3Atm4PortPoly_Card";
		list[22] = "T3Atm4PortPoly_Card";
		list[23] = "Adsl24PortMalc_Card";
		list[24] = "AdslAC5Malc24Port_Card";
		list[25] = "AdslAC5BMalc24Port_Card";
		list[26] = "Adsl_Card";
		list[27] = "AdslPots48Port_Card";
		list[28] = "AdslCTMalc32Port_Card";
		list[29] = "AdslCTMalc32PortSplitter_Card";
		list[30] = "AdslCTMalcPots64Port_Card";
		list[31] = "Gshdsl_Card";
		list[32] = "T1Ima8Port_Card";
		list[33] = "E1Ima8Port_Card";
		list[34] = "AdslAC6Malc32PortSplt_Card";
		list[35] = "AdslAC6Malc_Card";
		list[36] = "AdslAC6MalcPots_Card";
		list[37] = "AdslAC6MalcSplt_Card";
		list[38] = "T1Gr303Ima16Port_Card";
		list[39] = "T1Gr303Uni16Port_Card";
		list[40] = "E1V52Ima16Port_Card";
		list[41] = "E1V52Uni16Port_Card";
		list[42] = "OC3FUplinkAtm_Card";
		list[43] = "Ds1ImaF8Port_Card";
		list[44] = "T1ImaF8Port_Card";
		list[45] = "E1ImaF8Port_Card";
		list[46] = "E1FUplinkAtm8Port_Card";
		list[47] = "E3FUplinkAtm4Port_Card";
		list[48] = "T1FUplinkAtm8Port_Card";
		list[49] = "T3FUplinkAtm4Port_Card";
		list[50] = "MALC100Gshdsl_Card";
		list[51] = "MALC100T1Ima_Card";
		list[52] = "Gshdsl4Wire24Port_Card";
		list[53] = "T1Oc12GigEUplink_Card";
		list[54] = "E1Oc12GigEUplink_Card";
		list[55] = "T3Aal5Atm4Port_Card";
		list[56] = "Vdsl_Card";
		list[57] = "MALCOlt_Card";
		list[58] = "MalcDs1Atm32Port_Card";
		list[59] = "R50Gshdsl_Card";
		list[60] = "MalcXdsl48Port_Card";
		list[61] = "MalcT1E1Ces12Port_Card";
		list[62] = "MALC100Ip_Card";
		list[63] = "MalcT1E1VG_Card";
		list[64] = "AdslPots96Port_Card";
		list[65] = "MALC100Gige_Card";
		list[66] = "MalcGshdsl48Port_Card";
		list[67] = "MALC100Adsl2PGige_Card";
		list[68] = "ReachDsl_Card";
		list[69] = "MalcT3Atm4Port_Card";
		list[70] = "MalcE3Atm4Port_Card";
		list[71] = "Vdsl2_Card";
		list[72] = "MalcT1E1Bonded_Card";
		list[73] = "MalcGshdslBonded_Card";
		list[74] = "MALC100Adsl2PAnnexB_Card";
		list[75] = "MalcXP150A_Card";
		list[76] = "RaptorXP150A_Card";
		list[77] = "Xdsl17a_Card";
		list[78] = "BondedAdsl_Card";
		list[79] = "BondedAdslPots_Card";
		list[80] = "MalcT1E1Pwe24_Card";
		list[81] = "MxBondedGshdsl_Card";
		list[82] = "Mx24PortVdsl2_Card";
		list[83] = "MxT1E1Pwe24_Card";
		list[84] = "MxBondedAdsl72_Card";
		list[85] = "MxVdsl2Splitter900_Card";
		list[86] = "MxVdsl2Splitter600_Card";
		list[87] = "MxT1E1Bonded_Card";
		list[88] = "Mx24PortVdsl2Pots_Card";
		list[89] = "MxBondedAdsl72B_Card";

		return list;
	}

	/**
	 * Method to determine if the card is a gigabit cross connect capable card
	 * 
	 * @param cardType String of the card type to query
	 * @return boolean to indicate whether the card supports gigabit
	 *         xconnects
	 */
	public static final boolean isGigamuxCrossConnectCapableCard(String cardType) {
		// Returns true on the first match. A name listed more than once has no further effect.
		boolean card = false;
		String[] list = getGigamuxCrossConnectCapableCards();
		int count = list.length;
		for (int i = 0; i < count; i++) {

			if (cardType.equals(list[i])) {
				card = true;
				break;
			}
		}
		return card;
	}

	/**
	 * Method to get list of card types that are capable of gigabit cross
	 * connects
	 * 
	 * @return array of card types (eg: GM6400Gmcr10g_Card)
	 */
	public static final String[] getGigamuxCrossConnectCapableCards() {
		// The size 17 must equal the number of assignments below, with indices 0 to 16. A new
		// array is returned on each call, so callers may change it.
		String[] list = new String[17];
		list[0] = "GM6400Gm10ge10g_Card";
		list[1] = "GM6400Gm4ge2g5_Card";
		list[2] = "GM6400Gmsmx2g5_Card";
		list[3] = "GM6400Gmcr2g5_Card";
		list[4] = "GM6400Gmcrf10g_Card";
		list[5] = "GM6400Gmcr10g_Card";
		list[6] = "GM6400Gmcrf10gl_Card";
		list[7] = "GM6400Gmcr2g5_Card";
		list[8] = "GM6400Gmmr2g5_Card";
		list[9] = "GM6400Gmox2g5_Card";
		list[10] = "GM6400Gmdm10_Card";
		list[11] = "Ocm_Card";
		list[12] = "Ocm2_Card";
		list[13] = "Ocm10gf_Card";
		list[14] = "Dmm_Card";
		list[15] = "Ocm10g_Card";
		list[16] = "Ocm4g_Card";

		return list;
	}

}
