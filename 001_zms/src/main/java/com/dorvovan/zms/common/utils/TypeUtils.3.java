package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import java.util.Vector;

public class TypeUtils {

	/**
	 * EntityHandle goes through its "Device" parent, so a card or port handle is judged by its
	 * device. Any other handle is judged by its own type string.
	 */
	public final static boolean isRaptor(BaseHandle handle) {
		boolean raptor = false;
		if (handle instanceof EntityHandle) {
			raptor = isRaptor((EntityHandle) handle);
		} else {
			String type = handle.getTypeAsString();
			raptor = isRaptor(type);
		}
		return raptor;
	}

	public final static boolean isRaptor(EntityHandle handle) {
		boolean raptor = false;
		// A handle with no "Device" parent is never a Raptor.
		EntityHandle devHandle = handle.getHandle("Device");
		if (devHandle != null) {
			String type = devHandle.getTypeAsString();
			raptor = isRaptor(type);
		}
		return raptor;
	}

	/**
	 * Order only affects speed; any one match is enough. Names starting with "Raptor100" or
	 * "Raptor50" also count, so isRaptor("Raptor100iT1_Device") is true. A null type throws at the
	 * first equals call.
	 */
	public final static boolean isRaptor(String type) {
		return (type.equals("Raptor_Device") || isRaptor7(type)
				|| isRaptor3(type) || isRaptor100(type) || isRaptor50(type));
	}

	public final static boolean isRaptor7(BaseData data) {
		return isRaptor7(data.getHandle());
	}

	public final static boolean isRaptor7(CSEntityData data) {
		// The cast throws ClassCastException if the data's handle is not an EntityHandle.
		return isRaptor7((EntityHandle) data.getHandle());
	}

	public final static boolean isRaptor7(BaseHandle handle) {
		boolean raptor = false;
		if (handle instanceof EntityHandle) {
			raptor = isRaptor7((EntityHandle) handle);
		} else {
			String type = handle.getTypeAsString();
			raptor = isRaptor7(type);
		}
		return raptor;
	}

	public final static boolean isRaptor7(EntityHandle handle) {
		boolean raptor = false;
		EntityHandle devHandle = handle.getHandle("Device");
		if (devHandle != null) {
			String type = devHandle.getTypeAsString();
			raptor = isRaptor7(type);
		}
		return raptor;
	}

	public final static boolean isRaptor7(String type) {
		return (type.equals("Raptor723_Device") || type
				.equals("Raptor719_Device"));
	}

	public final static boolean isRaptor3(BaseData data) {
		return isRaptor3(data.getHandle());
	}

	public final static boolean isRaptor3(CSEntityData data) {
		return isRaptor3((EntityHandle) data.getHandle());
	}

	public final static boolean isRaptor3(BaseHandle handle) {
		boolean raptor = false;
		if (handle instanceof EntityHandle) {
			raptor = isRaptor3((EntityHandle) handle);
		} else {
			String type = handle.getTypeAsString();
			raptor = isRaptor3(type);
		}
		return raptor;
	}

	public final static boolean isRaptor3(EntityHandle handle) {
		boolean raptor = false;
		EntityHandle devHandle = handle.getHandle("Device");
		if (devHandle != null) {
			String type = devHandle.getTypeAsString();
			raptor = isRaptor3(type);
		}
		return raptor;
	}

	/**
	 * isIPRaptor("Raptor719i_Device") is true, but isRaptor7 of the same string is false, because
	 * isRaptor7 only matches exact names without the "i".
	 */
	public final static boolean isIPRaptor(String type) {
		return (type.equals("Raptor319i_Device")
				|| type.equals("Raptor719i_Device")
				|| type.equals("Raptor723i_Device")
				|| type.equals("Raptor100iE1_Device")
				|| type.equals("Raptor100iE1Ima_Device")
				|| type.equals("Raptor100iT1Ima_Device")
				|| type.equals("Raptor100iSpltT1_Device")
				|| type.equals("Raptor100iSpltE1_Device")
				|| type.equals("Raptor100iSpltE1Ima_Device")
				|| type.equals("Raptor100iSpltT1Ima_Device")
				|| type.equals("Raptor100iT1_Device")
				|| type.equals("Raptor100Gige_Device")
				|| type.equals("M100Adsl2PGige_Device")
				|| type.equals("M100Adsl2PAnnexB_Device") || isRaptorXP(type));
	}

	public final static boolean isRaptor3(String type) {
		return (type.equals("Raptor319_Device"));
	}

	public final static boolean isRaptor100(BaseData data) {
		return isRaptor100(data.getHandle());
	}

	public final static boolean isMalcRaptorXP(BaseData data) {
		return isMalcRaptorXP(data.getHandle());
	}

	public final static boolean isZEdge6200(BaseData data) {
		return isZEdge6200(data.getHandle());
	}

	public final static boolean isRaptor50(BaseData data) {
		return isRaptor50(data.getHandle());
	}

	/**
	 * Unlike isRaptor7 and isRaptor3, this checks the handle's own type string and does not look
	 * up a "Device" parent.
	 */
	public final static boolean isRaptor100(BaseHandle handle) {
		return isRaptor100(handle.getTypeAsString());
	}

	public final static boolean isMalcRaptorXP(BaseHandle handle) {
		return isMalcRaptorXP(handle.getTypeAsString());
	}

	public final static boolean isZEdge6200(BaseHandle handle) {
		return isZEdge6200(handle.getTypeAsString());
	}

	public final static boolean isRaptor50(BaseHandle handle) {
		return isRaptor50(handle.getTypeAsString());
	}

	public final static boolean isRaptor50(String type) {
		if (type == null) {
			return false;
		}
		// The equals test is covered by the prefix test, so any name beginning with "Raptor50"
		// matches. "Raptor500_Device" would match too.
		return type.equals("Raptor50_Device") || type.startsWith("Raptor50");
	}

	/**
	 * Null is treated as not a Raptor100. The prefix test also matches every "Raptor100i..." type,
	 * so those IP variants count as Raptor100 as well.
	 */
	public final static boolean isRaptor100(String type) {
		if (type == null) {
			return false;
		}
		return type.equals("Raptor100_Device") || type.startsWith("Raptor100")
				|| isMalcRaptorXP(type);
	}

	public final static boolean isMalcRaptorXP(String type) {
		if (type == null) {
			return false;
		}
		return type.equals("MalcRaptorXP_Device");
	}

	public final static boolean isZEdge6200(String type) {
		if (type == null) {
			return false;
		}
		// Any name starting with "ZEdge6200" matches, not only the exact device name.
		return type.equals("ZEdge6200_Device") || type.startsWith("ZEdge6200");
	}

	/**
	 * Null data and null handles give false here. A null type string still throws at the String
	 * overload.
	 */
	public final static boolean isZRG(BaseData data) {
		if (data == null) {
			return false;
		}
		return isZRG(data.getHandle());
	}

	public final static boolean isZRG(BaseHandle handle) {
		if (handle == null) {
			return false;
		}
		return isZRG(handle.getTypeAsString());
	}

	/**
	 * Each ZRG family check below (3xx to 8xx) covers a subset of this list, so a new model has to
	 * be added here and also in its family method.
	 */
	public final static boolean isZRG(String type) {
		return (type.equals("ZRG_Device") || type.equals("ZRG300_Device")
				|| type.equals("ZRG350_Device") || type.equals("ZRG500_Device")
				|| type.equals("ZRG550_Device")
				|| type.equals("ZRG600idu_Device")
				|| type.equals("ZRG600odu_Device")
				|| type.equals("ZRG700_Device") || type.equals("ZRG750_Device")
				|| type.equals("ZRG800idu_Device")
				|| type.equals("ZRG800odu_Device"));
	}

	public final static boolean isZRG3xx(CSDeviceData data) {
		// Uses the device subtype, not the handle type. A null subtype or null current value
		// throws.
		return isZRG3xx(data.getDeviceSubType().getCurrentValue());
	}

	public final static boolean isZRG3xx(String type) {
		return (type.equals("ZRG300_Device") || type.equals("ZRG350_Device"));
	}

	public final static boolean isZRG5xx(CSDeviceData data) {
		return isZRG5xx(data.getDeviceSubType().getCurrentValue());
	}

	public final static boolean isZRG5xx(String type) {
		return (type.equals("ZRG500_Device") || type.equals("ZRG550_Device"));
	}

	public final static boolean isZRG6xx(CSDeviceData data) {
		return isZRG6xx(data.getDeviceSubType().getCurrentValue());
	}

	public final static boolean isZRG6xx(String type) {
		return (type.equals("ZRG600idu_Device") || type
				.equals("ZRG600odu_Device"));
	}

	public final static boolean isZRG7xx(CSDeviceData data) {
		return isZRG7xx(data.getDeviceSubType().getCurrentValue());
	}

	public final static boolean isZRG7xx(String type) {
		return (type.equals("ZRG700_Device") || type.equals("ZRG750_Device"));
	}

	public final static boolean isZRG8xx(CSDeviceData data) {
		return isZRG8xx(data.getDeviceSubType().getCurrentValue());
	}

	public final static boolean isZRG8xx(String type) {
		return (type.equals("ZRG800idu_Device") || type
				.equals("ZRG800odu_Device"));
	}

	public final static boolean isEtherXtendGshdsl(String type) {
		return (type.equals("EtherXtendGshdsl_Device"));
	}

	// MALC100 card type check methods
	public final static boolean isMALC100Card(BaseData data) {
		// A missing handle or type string throws NullPointerException; only the slot-count, ZRG
		// and V5.2/GR-303 BaseData checks guard against null.
		return isMALC100Card(data.getHandle());
	}

	public final static boolean isMALC100Card(BaseHandle handle) {
		return isMALC100Card(handle.getTypeAsString());
	}

	public final static boolean isMALC100Card(String type) {
		return (type.equals("MALC100Gshdsl_Card")
				|| type.equals("MALC100T1Ima_Card")
				|| type.equals("MALC100Gige_Card")
				|| type.equals("MALC100Ip_Card")
				|| type.equals("MALC100Adsl2PGige_Card")
				|| type.equals("MALC100Adsl2PAnnexB_Card")
				|| type.equals("MalcXP150A_Card")
				|| type.equals("RaptorXP150A_Card") || type.equals("RaptorXP170_Card"));
	}

	public final static boolean isR50Card(BaseData data) {
		return isR50Card(data.getHandle());
	}

	public final static boolean isR50Card(BaseHandle handle) {
		return isR50Card(handle.getTypeAsString());
	}

	public final static boolean isR50Card(String type) {
		return (type.equals("R50Gshdsl_Card"));
	}

	public static boolean isBAN(BaseData data) {
		return isBAN(data.getHandle());
	}

	public static boolean isBAN(CSEntityData data) {
		return isBAN((EntityHandle) data.getHandle());
	}

	public final static boolean isBAN(BaseHandle handle) {
		boolean ban = false;
		if (handle instanceof EntityHandle) {
			ban = isBAN((EntityHandle) handle);
		} else {
			String type = handle.getTypeAsString();
			ban = isBAN(type);
		}
		return ban;
	}

	public final static boolean isBAN(EntityHandle handle) {
		boolean ban = false;
		EntityHandle devHandle = handle.getHandle("Device");
		if (devHandle != null) {
			String type = devHandle.getTypeAsString();
			ban = isBAN(type);
		}
		return ban;
	}

	public final static boolean isBAN(String type) {
		boolean ban = false;
		if (type.equals("BAN_Device")) {
			ban = true;
		}
		return ban;
	}
	
	public final static boolean isM100Adsl2PGigeDevice(CSDeviceData data) {
		return data.getDeviceSubType().getCurrentValue()
				.equals("M100Adsl2PGige_Device");
	}

	public final static boolean isM100Adsl2PAnnexBDevice(CSDeviceData data) {
		return data.getDeviceSubType().getCurrentValue()
				.equals("M100Adsl2PAnnexB_Device");
	}
	
	public final static boolean is2SlotCard(CSCardData data) {
		// A null card or missing slot attribute gives false instead of throwing. Only an exact
		// count of 2 matches.
		if (data != null && data.getSlotsRequired() != null
				&& data.getSlotsRequired().getCurrentValue() == 2) {
			return true;
		}
		return false;
	}

	public final static boolean is3SlotCard(CSCardData data) {
		if (data != null && data.getSlotsRequired() != null
				&& data.getSlotsRequired().getCurrentValue() == 3) {
			return true;
		}
		return false;
	}
	
	public static final boolean isTerminationCard(BaseData data) {
		return isTerminationCard(data.getHandle());
	}

	public static final boolean isTerminationCard(BaseHandle handle) {
		return isTerminationCard(handle.getTypeAsString());
	}

	public static final boolean isTerminationCard(String type) {
		boolean terminationCard = false;
		if (type.equals("E3Aal52Atm4Port_Card")
				|| type.equals("E3Aal5Atm4Port_Card")
				|| type.equals("OC3Aal52MultiMode_Card")
				|| type.equals("OC3Aal52SingleMode_Card")
				|| type.equals("OC3Aal5MultiMode_Card")
				|| type.equals("OC3Aal5SingleMode_Card")
				|| type.equals("T3Aal52Atm4Port_Card")
				|| type.equals("T3Aal5Atm4Port_Card")) {
			terminationCard = true;
		}
		return terminationCard;
	}

	public static final boolean isT1E1Card(BaseData data) {
		return isT1E1Card(data.getHandle());
	}

	public static final boolean isT1E1Card(BaseHandle handle) {
		return isT1E1Card(handle.getTypeAsString());
	}

	public static final boolean isT1E1Card(String type) {
		boolean valid = false;
		if (type.equals("E1Atm24Port_Card") || type.equals("E1Ima8Port_Card")
				|| type.equals("T1Atm24Port_Card")
				|| type.equals("T1Ima8Port_Card")
				|| type.equals("E1ImaF8Port_Card")
				|| type.equals("T1ImaF8Port_Card")
				|| type.equals("MalcDs1Atm32Port_Card")
				|| type.equals("MalcT1E1VG_Card")
				|| type.equals("MalcT1E1Ces12Port_Card")
				|| type.equals("MalcT1E1Bonded_Card")
				|| type.equals("MxT1E1Bonded_Card")
				|| type.equals("MalcT1E1Pwe24_Card")
				|| type.equals("MxT1E1Pwe24_Card")) {
			valid = true;
		}
		return valid;
	}

	public static final boolean isMalcT1E1BondedCard(BaseData data) {
		return isMalcT1E1BondedCard(data.getHandle());
	}

	/**
	 * The BaseData and handle overloads only reach the Malc-only check, so an Mx bonded card
	 * returns false through them.
	 */
	public static final boolean isMalcT1E1BondedCard(BaseHandle handle) {
		return isMalcT1E1BondedCard(handle.getTypeAsString());
	}

	/**
	 * Matches both bonded cards. isMalcT1E1BondedCard and isMxT1E1BondedCard each match only one.
	 */
	public static final boolean isT1E1BondedCard(String type) {
		boolean valid = false;
		if (type.equals("MalcT1E1Bonded_Card")
				|| type.equals("MxT1E1Bonded_Card")) {
			valid = true;
		}
		return valid;
	}

	public static final boolean isMalcT1E1BondedCard(String type) {
		boolean valid = false;
		if (type.equals("MalcT1E1Bonded_Card")) {
			valid = true;
		}
		return valid;
	}
	
	public static final boolean isMxT1E1BondedCard(String type) {
		boolean valid = false;
		if (type.equals("MxT1E1Bonded_Card")) {
			valid = true;
		}
		return valid;
	}


	public static final boolean isULCCard(BaseData data) {
		return isULCCard(data.getHandle());
	}

	public static final boolean isULCCard(BaseHandle handle) {
		return isULCCard(handle.getTypeAsString());
	}

	public static final boolean isULCCard(String type) {
		boolean valid = false;
		if (type.equals("Ulc_Card")) {
			valid = true;
		}
		return valid;
	}

	public static final boolean isMalcUlcsCard(BaseData data) {
		return isMalcUlcsCard(data.getHandle());
	}

	public static final boolean isMalcUlcsCard(BaseHandle handle) {
		return isMalcUlcsCard(handle.getTypeAsString());
	}

	public static final boolean isMalcUlcsCard(String type) {
		boolean valid = false;
		if (type.equals("MalcUlcs_Card")) {
			valid = true;
		}
		return valid;
	}

	/**
	 * The card interface type is compared as a raw integer code, not a type name.
	 */
	public static boolean isPPhoneCard(int cardInterfaceType) {
		if (cardInterfaceType == 5094 || cardInterfaceType == 5095 || cardInterfaceType == 5099) {
			return true;
		}
		return false;
	}
	
	public static final boolean isV52CapableCard(BaseData data) {
		boolean card = false;
		if (data != null) {
			card = isV52CapableCard(data.getHandle());
		}
		if (card) {
			// Only reached when the handle-level check passed; data is then cast to CSCardData, so
			// a non-card BaseData whose type string matches throws ClassCastException.
			int cardDorvovanType = ((CSCardData) data).getCardDorvovanType()
					.getCurrentValue();
			int cardLineType = ((CSCardData) data).getCardLineType()
					.getCurrentValue();
			// Some card type and line type combinations do not support V5.2
			if (cardDorvovanType == 5040) {
				if (cardLineType == 3) {
					card = false;
				}
			} else if (cardDorvovanType == 5041
					|| cardDorvovanType == 5090) {
				if (cardLineType != 18
						&& cardLineType != 2) {
					card = false;
				}
			}
		}
		return card;
	}

	public static final boolean isV52CapableCard(BaseHandle handle) {
		return isV52CapableCard(handle.getTypeAsString());
	}

	public static final boolean isV52CapableCard(String type) {
		boolean valid = false;
		// "E1V52Uni16Port_Card" is listed twice. Removing either copy leaves the result unchanged.
		if (type.equals("E3Aal52Atm4Port_Card") || type.equals("E1Atm24Port_Card") || type.equals("E3Atm4Port_Card")
				|| type.equals("E3Atm4PortPoly_Card") || type.equals("E3Aal5Atm4Port_Card")
				|| type.equals("E1Tdm63Port_Card") || type.equals("E1V52Ima16Port_Card")
				|| type.equals("E1V52Uni16Port_Card") || type.equals("S100AE1_Card")
                || type.equals("E1V52Uni16Port_Card") || type.equals("E1Oc12GigEUplink_Card")
                || type.equals("RprGigE_Card") || type.equals("RprFastGige_Card")
                || type.equals("MalcT1E1VG_Card")) {
			valid = true;
		}
		return valid;
	}

	/**
	 * Returns true on the first capable card and false for an empty vector. Every element must be
	 * a BaseData, or the cast throws; a null element returns false for that entry.
	 */
	public static final boolean containsAV52CapableCard(Vector cards) {
		for (int i = 0; i < cards.size(); i++) {
			BaseData data = (BaseData) cards.get(i);
			if (isV52CapableCard(data)) {
				return true;
			}
		}
		return false;
	}
	
	public static final boolean isGR303CapableCard(BaseData data) {
		boolean card = false;
		if (data != null) {
			card = isGR303CapableCard(data.getHandle());
		}
		if (card) {
			// Same cast as the V5.2 check: only safe when a GR-303 type name is always backed by
			// CSCardData.
			int cardDorvovanType = ((CSCardData) data).getCardDorvovanType()
					.getCurrentValue();
			int cardLineType = ((CSCardData) data).getCardLineType()
					.getCurrentValue();
			// Some card type and line type combinations do not support GR-303
			if (cardDorvovanType == 5040) {
				if (cardLineType == 2) {
					card = false;
				}
			} else if (cardDorvovanType == 5041
					|| cardDorvovanType == 5090){
				if (cardLineType == 18
						|| cardLineType == 2) {
					card = false;
				}
			}
		}
		return card;
	}
	
	public static final boolean isGR303CapableCard(BaseHandle handle) {
		return isGR303CapableCard(handle.getTypeAsString());
	}

	public static final boolean isGR303CapableCard(String type) {
		boolean valid = false;
		if (type.equals("T3Aal52Atm4Port_Card") || type.equals("T3Aal5Atm4Port_Card")
				|| type.equals("T1Atm24Port_Card") || type.equals("T3Atm4PortPoly_Card")
				|| type.equals("DS3_Card") || type.equals("S100AT1_Card")
				|| type.equals("T1Gr303Ima16Port_Card") || type.equals("T1Gr303Uni16Port_Card")
                || type.equals("T1Oc12GigEUplink_Card") || type.equals("RprGigE_Card")
                || type.equals("MalcT1E1VG_Card") || type.equals("RprFastGige_Card")) {
			valid = true;
		}
		return valid;
	}

	// GR-303 is supported only for devices configured with these country/region codes
	public static final boolean isGR303CapableDevice(CSDeviceData deviceData) {
		boolean valid = false;
		// The region value is read again for every comparison; the result is true only for the
		// eight listed codes. A null deviceData or region attribute throws.
		if(deviceData.getSysCfgCountryRegion().getCurrentValue() == 22
				|| deviceData.getSysCfgCountryRegion().getCurrentValue() == 57
				|| deviceData.getSysCfgCountryRegion().getCurrentValue() == 77
				|| deviceData.getSysCfgCountryRegion().getCurrentValue() == 14
				|| deviceData.getSysCfgCountryRegion().getCurrentValue() == 12
				|| deviceData.getSysCfgCountryRegion().getCurrentValue() == 13
				|| deviceData.getSysCfgCountryRegion().getCurrentValue() == 10
				|| deviceData.getSysCfgCountryRegion().getCurrentValue() == 210){
			valid=true;
			}
		return valid;	
	}
	
	/**
	 * Same rules as containsAV52CapableCard, with the GR-303 check instead.
	 */
	public static final boolean containsAGR303CapableCard(Vector cards) {
		for (int i = 0; i < cards.size(); i++) {
			BaseData data = (BaseData) cards.get(i);
			if (isGR303CapableCard(data)) {
				return true;
			}
		}
		return false;
	}

	public static final boolean isHDSL2Card(BaseData data) {
		return isHDSL2Card(data.getHandle());
	}

	public static final boolean isHDSL2Card(BaseHandle handle) {
		return isHDSL2Card(handle.getTypeAsString());
	}

	public static final boolean isHDSL2Card(String type) {
		boolean hdsl2Card = false;
		if (type.equals("DSL_Card")) {
			hdsl2Card = true;
		}
		return hdsl2Card;
	}
	
	public static final boolean isDSLCard(String type) {
		return (type.equals("Gshdsl_Card") ||
		        type.equals("GshdslLifelinePots_Card") ||
		        type.equals("DSL_Card") ||
		        type.equals("Gshdsl4Wire24Port_Card") || 
		        type.equals("MalcGshdsl48Port_Card") ||
		        type.equals("MalcGshdslBonded_Card") ||
		        type.equals("Mx24PortVdsl2_Card") ||
			      type.equals("Mx24PortVdsl2Pots_Card") ||
			      type.equals("MxVdsl2Splitter900_Card") ||
			      type.equals("MxVdsl2Splitter600_Card") ||
			      type.equals("MxBondedGshdsl_Card")||
			      type.equals("MxBondedAdsl72B_Card")||
			      type.equals("MxBondedAdsl72_Card"));
	}

	public final static boolean isDSLCard(BaseData data) {
		return isDSLCard(data.getHandle());
	}

	public final static boolean isDSLCard(BaseHandle handle) {
		return isDSLCard(handle.getTypeAsString());
	}
	
	public static final boolean isVDSLCard(String type){
		boolean valid = false;
		if (type.equals("Vdsl_Card") || 
		    type.equals("Vdsl2_Card") ||
		    type.equals("Mx24PortVdsl2_Card") ||
		    type.equals("Mx24PortVdsl2Pots_Card") ||
		    type.equals("MxVdsl2Splitter900_Card") ||
		    type.equals("MxVdsl2Splitter600_Card") ||
		    type.equals("Xdsl17a_Card")||
		    type.equals("Mx1uFamily_Card")) {
			valid = true;
		}
		return valid;
	}
	/**
	 * 10210, 10220, 10221 and 10222 are also accepted by isMxVDSL2Card. 5067 is accepted only
	 * here, and 10300 only there.
	 */
	public static final boolean isVDSL2Card(int type){
		boolean valid = false;
		if (type == 5067 ||
		        type == 10221 ||
		        type == 10220 ||
		        type == 10210 ||
		        type == 10222) {
			valid = true;
		}
		return valid;
	}
	
	
	public static final boolean isMxVDSL2Card(int type){
		boolean valid = false;
		if (type == 10300 ||
		        type == 10221 ||
		        type == 10220 ||
		        type == 10210 ||
		        type == 10222) {
			valid = true;
		}
		return valid;
	}
	
	/**
	 * This differs from isVDSLCard by leaving out "Vdsl_Card" and "Xdsl17a_Card".
	 */
	public static final boolean isMxVDSL2Card(String type){
		boolean valid = false;
		if (type.equals("Vdsl2_Card") ||
		    type.equals("Mx24PortVdsl2_Card") ||
		    type.equals("Mx24PortVdsl2Pots_Card") ||
		    type.equals("MxVdsl2Splitter900_Card") ||
		    type.equals("MxVdsl2Splitter600_Card") || 
		    type.equals("Mx1uFamily_Card")) {
			valid = true;
		}
		return valid;
	}

	/**
	 * True only for a "Vdsl_Physical" whose "Card" parent is an Mx VDSL2 card type. A null handle
	 * or a missing card gives false.
	 */
	public static final boolean isAdslFallbackPhysical(EntityHandle phyH){
		if (phyH != null){
			if (!phyH.getTypeAsString().equals("Vdsl_Physical")){
				return false;
			} else {
				//It is a fallback profile
				EntityHandle cardH = phyH.getHandle("Card");
				if (cardH != null && isMxVDSL2Card(cardH.getTypeAsString())){
					return true;
				}
			}
		}
		return false;
	}
	
	public static final boolean isOLTCard(String type){
		boolean valid = false;
		if (type.equals("MALCOlt_Card")) {
			valid = true;
		}
		return valid;
		
	}
	
}
