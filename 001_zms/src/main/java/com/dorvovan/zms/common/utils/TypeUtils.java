/*
 * Static checks that decide what kind of device, card, physical port or endpoint an object is, by
 * comparing type-name strings, integer type codes or software versions against fixed lists. Many
 * checks come as a family of overloads. The BaseData form passes on its handle. The BaseHandle
 * form branches on whether the handle is an EntityHandle, and the EntityHandle form climbs to its
 * "Device" or "Card" ancestor through getHandle. The String form does the actual comparison. No
 * mutable state is shared, and every list array is rebuilt on each call. A few helpers also create
 * pseudo-device handles, derive class-path suffixes and handle class names, and turn integer codes
 * into display text.
 */
package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;

import java.util.Hashtable;
import com.dorvovan.zms.cs.CsData.CSCardData;
import java.util.Vector;
import com.dorvovan.zms.cs.CsData.CSDS1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.tp.TpOper.TPTrapSequencer;
import com.dorvovan.zms.fm.tp.TpOper.TrapSequencerCache;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.PseudoDevice.ActiveEzNidDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3000DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3100DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3200DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3344DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3384DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3444DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3484DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.SkyDorvovanDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.Verso8300DeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.ZnidGe22xxDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.ZnidGe42xxDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.ZnidGe9xxxDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.ZnidGpon42xxDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.ZnidGpon9xxxDeviceHandle;

/**
 * Every member is static and callers use the class without creating an instance; string matching
 * throughout is case sensitive unless equalsIgnoreCase is used explicitly.
 */
public class TypeUtils
{
	private static final String GIGAMUX_PACKAGE = "gigamux.";
	private static final String MXK_PACKAGE = "mxk.";
	private static final String XPS_PACKAGE = "xps.";
	private static final String PSEUDO_PACKAGE = "PseudoDevice.";
	private static final String OMCI_PACKAGE = "omci.";
	private static final String MXU_PACKAGE = "mx1u.";
	private static final String DYN_OMCI_PACKAGE = "dynOmci.";

	/**
	 * Returns the device type for the given data; FM-only devices report their
	 * device sub type instead.
	 *
	 * @param data
	 * @return
	 */
	public static final String getDeviceType(BaseData data)
	{
		// The handle's type name is the first answer. When that type is FM-only (for example
		// "VPS_Device" or "IPD_Device"), the "deviceSubType" attribute of the data replaces it, so
		// callers see the concrete sub type rather than the generic FM-only category. Several
		// later checks (isIPDDevice, isVPSDevice, isBSHPDevice, isFMOnlyDevice on BaseData) rely
		// on this substitution.
		String deviceType = data.getHandle().getTypeAsString();

		if (isFMOnlyDevice(deviceType))
		{
			deviceType = data.getAttrValue("deviceSubType");
		}

		return deviceType;
	}

	/**
	 * Returns the device type for the given entity handle
	 *
	 * @param handle
	 * @return
	 */
	public static final String getDeviceType(BaseHandle handle)
	{
		// A null handle gives an empty string rather than null, so callers can compare the result
		// with equals without their own null check.
		if (handle == null)
		{
			return "";
		}
		// The cast requires an EntityHandle; any other BaseHandle subtype throws
		// ClassCastException here.
		EntityHandle entityHandle = (EntityHandle) handle;
		// The type comes from the "Device_Type" entry of the handle's attribute table rather than
		// from getTypeAsString, and a missing entry also gives an empty string.
		Hashtable ht = entityHandle.makeAttrList();
		ZString devTypeString = (ZString) ht.get("Device_Type");
		if (devTypeString == null)
		{
			return "";
		}
		return devTypeString.getCurrentValueAsString();
	}

	public static final boolean isCESCapable(BaseData data)
	{
		// The data must be non-null; the decision is made by the String overload on the handle's
		// own type name.
		return isCESCapable(data.getHandle());
	} // isCESCapable()

	public static final boolean isCESCapable(BaseHandle handle)
	{
		return isCESCapable(handle.getTypeAsString());
	}// isCESCapable()

	public static final boolean isCESCapable(String type)
	{
		boolean valid = false;
		// Only the single card type "MalcT1E1Ces12Port_Card" counts; a null type throws
		// NullPointerException at equals.
		if (type.equals("MalcT1E1Ces12Port_Card"))
		{
			valid = true;
		}
		return valid;
	} // isCESCapable( String );

	public static final boolean isCESCrossConnectCapable(String type)
	{
		boolean valid = false;
		// Union of three sets: the CES card, every name isDSLCard accepts, and
		// "MalcDs1Atm32Port_Card". For example "Gshdsl_Card" is cross-connect capable through
		// isDSLCard although isCESCapable rejects it.
		if (isCESCapable(type) || isDSLCard(type) || type.equals("MalcDs1Atm32Port_Card"))
		{
			valid = true;
		}
		return valid;
	} // isCESCrossConnectCapable( String );

	public static final boolean isEtherCard(BaseData data)
	{
		return isEtherCard(data.getHandle());
	} // isEtherCard()

	public static final boolean isEtherCard(CSEntityData data)
	{
		return isEtherCard((EntityHandle) data.getHandle());
	} // isEtherCard()

	public static final boolean isEtherCard(BaseHandle handle)
	{
		boolean result = false;
		// An EntityHandle is judged by its owning card, so a port or physical on an ether card
		// also returns true; any other handle is judged by its own type name.
		if (handle instanceof EntityHandle)
		{
			result = isEtherCard(((EntityHandle) handle));
		}
		else
		{
			String type = handle.getTypeAsString();
			result = isEtherCard(type);
		}
		return result;
	}

	public static final boolean isEtherCard(EntityHandle handle)
	{
		boolean result = false;
		// The card is looked up in the entity's hierarchy; an entity with no card, such as a
		// device-level one, gives false rather than throwing.
		EntityHandle cardHandle = handle.getHandle("Card");
		if (cardHandle != null)
		{
			String type = cardHandle.getTypeAsString();
			result = isEtherCard(type);
		}
		return result;
	}

	public static final boolean isEtherCard(String type)
	{
		// Plain "Ether_Card" or any of the four active-ethernet card names listed in
		// isActiveEtherCard.
		return type.equals("Ether_Card") || isActiveEtherCard(type);
	}

	public static final boolean isGponCard(String type)
	{
		// Exact match on four GPON card names; GPON physical types are tested separately by
		// isGponPhysical.
		return type.equals("MalcGpon_Card") || type.equals("Mx4Gpon_Card") || type.equals("Mx4NewGpon_Card")
				|| type.equals("Mx8Gpon_Card");
	}

	public static final boolean isGponPhysical(String type)
	{
		// Matches the OLT, ONU and port GPON physical types by exact name; a null type throws at
		// the first equals.
		return type.equals("GponOlt_Physical") || type.equals("GponOnu_Physical") || type.equals("GponPort_Physical");
	}

	public static final boolean isActiveEtherCard(BaseData data)
	{
		return isActiveEtherCard(data.getHandle());
	}

	public static final boolean isActiveEtherCard(BaseHandle handle)
	{
		// Same dispatch as isEtherCard: entity handles are judged by their card, other handles by
		// their own type.
		if (handle instanceof EntityHandle)
		{
			return isActiveEtherCard((EntityHandle) handle);
		}
		else
		{
			return isActiveEtherCard(handle.getTypeAsString());
		}
	}

	public static final boolean isActiveEtherCard(CSEntityData data)
	{
		return isActiveEtherCard(((EntityHandle) data.getHandle()));
	}

	public static final boolean isActiveEtherCard(EntityHandle handle)
	{

		// Resolving the owning card first means any entity under an active-ethernet card counts;
		// an entity without a card gives false.
		EntityHandle cardHandle = handle.getHandle("Card");
		if (cardHandle != null)
		{
			String type = cardHandle.getTypeAsString();
			return isActiveEtherCard(type);
		}

		return false;

	}

	public static final boolean isActiveEtherCard(String type)
	{
		// Four exact names; "Mx20ActiveEth_Card" is the one of these that
		// isSingleSlotActiveEtherCard rejects.
		return type.equals("ActiveEth10_Card") || type.equals("Mx20ActiveEth_Card")
				|| type.equals("Mx20ActiveEthSscsfp_Card") || type.equals("Mx20ActiveEthSingleWide_Card");
	}

	public static final boolean isSingleSlotActiveEtherCard(String type)
	{
		// Subset of isActiveEtherCard: three of its four names, all except "Mx20ActiveEth_Card".
		return type.equals("ActiveEth10_Card") || type.equals("Mx20ActiveEthSingleWide_Card")
				|| type.equals("Mx20ActiveEthSscsfp_Card");
	}

	// Method to determine if given card/module is an ATM uplink card
	public static final boolean isATMUplink(String sCardType)
	{
		// The result starts true, so every card type except the four RPR names is reported as an
		// ATM uplink, including types that are not uplinks at all. The test ignores case, so
		// "rprgige_card" also gives false.
		boolean atmUplink = true;

		if (sCardType.equalsIgnoreCase("RprFastGige_Card") || sCardType.equalsIgnoreCase("RprFastGigeNt_Card")
				|| sCardType.equalsIgnoreCase("RprGigE_Card") || sCardType.equalsIgnoreCase("RprGigEG2_Card"))
		{
			atmUplink = false;
		}
		return atmUplink;
	}

	// Card types for which IP-SLA applies
	public static final boolean isIPSLASupported(String sCardType)
	{
		// Case-insensitive membership test over a fixed list of ATM, IMA, TDM, V5.2, GR-303, GigE
		// uplink and single-card types; any other name gives false and a null name throws
		// NullPointerException.
		boolean result = false;

		if (sCardType.equalsIgnoreCase("OC3FUplinkAtm_Card") || sCardType.equalsIgnoreCase("DS3_Card")
				|| sCardType.equalsIgnoreCase("DS3Unchannelized_Card")
				|| sCardType.equalsIgnoreCase("T3FUplinkAtm4Port_Card")
				|| sCardType.equalsIgnoreCase("T1ImaF8Port_Card") || sCardType.equalsIgnoreCase("RprGigE_Card")
				|| sCardType.equalsIgnoreCase("RprGigEG2_Card") || sCardType.equalsIgnoreCase("RprFastGige_Card")
				|| sCardType.equalsIgnoreCase("RprFastGigeNt_Card")
				|| sCardType.equalsIgnoreCase("Ds1ImaF8Port_Card")
				|| sCardType.equalsIgnoreCase("E1UplinkAtm8Port_Card") || sCardType.equalsIgnoreCase("E1Ima8Port_Card")
				|| sCardType.equalsIgnoreCase("E1Tdm63Port_Card") || sCardType.equalsIgnoreCase("E1V52Ima16Port_Card")
				|| sCardType.equalsIgnoreCase("E1V52Uni16Port_Card") || sCardType.equalsIgnoreCase("MxUplink2Tg8g_Card")
				|| sCardType.equalsIgnoreCase("MxUplink8g_Card") || sCardType.equalsIgnoreCase("MxUplink4g_Card")
				|| sCardType.equalsIgnoreCase("MxUplink4gCopper_Card")
				|| sCardType.equalsIgnoreCase("RaptorXP150A_Card") || sCardType.equalsIgnoreCase("MalcXP150A_Card")
				|| sCardType.equalsIgnoreCase("RaptorXP170_Card") || sCardType.equalsIgnoreCase("MALC100Ip_Card")
				|| sCardType.equalsIgnoreCase("MALC100Adsl2PGige_Card")
				|| sCardType.equalsIgnoreCase("MALC100Adsl2PAnnexB_Card") ||
				sCardType.equalsIgnoreCase("E1Ima8Port_Card") ||
				sCardType.equalsIgnoreCase("E1ImaF8Port_Card") ||
				sCardType.equalsIgnoreCase("T1Ima8Port_Card") ||
				sCardType.equalsIgnoreCase("T1ImaF8Port_Card") ||
				sCardType.equalsIgnoreCase("Ds1Ima8Port_Card") ||
				sCardType.equalsIgnoreCase("Ds1ImaF8Port_Card") ||
				sCardType.equalsIgnoreCase("E1V52Uni16Port_Card") ||
				sCardType.equalsIgnoreCase("E1V52Ima16Port_Card") ||
				sCardType.equalsIgnoreCase("T1Gr303Uni16Port_Card") || sCardType.equalsIgnoreCase("T1Gr303Ima16Port_Card")
				|| sCardType.equalsIgnoreCase("MALC100T1Ima_Card") || sCardType.equalsIgnoreCase("MalcXP150A_Card")
				|| sCardType.equalsIgnoreCase("RaptorXP150A_Card"))
		{
			result = true;
		}

		return result;
	}

	public static boolean isGponDynamicGemPortsSupported(String devType, String swVersion)
	{
		// Both arguments must be non-null. Only an MxK device type whose version CZFWVersion does
		// not rank below 1.16 qualifies; for example any MALC or Raptor type gives false
		// regardless of version.
		boolean result = false;

		if ((devType != null) && (swVersion != null))
		{
			if (isMxK(devType) && !CZFWVersion.isCardSwVersion_LessThan_1_16(swVersion))
			{
				// supported on MxK from version 1.16
				result = true;
			}
		}

		return result;
	}

	// Determines whether the given ethernet port is an uplink port

	public static final boolean isUplinkEthernetPort(CSEtherPhysicalData ether)
	{
		// Each missing link in the chain from data to handle to card ends the check with false
		// rather than throwing.
		boolean result = false;
		if (ether == null)
		{
			return result;
		}
		EtherPhysicalHandle ethH = (EtherPhysicalHandle) ether.getHandle();
		if (ethH == null)
		{
			return result;
		}
		CardHandle cardH = (CardHandle) ethH.getHandle("Card");
		if (cardH == null)
		{
			return result;
		}
		// cards with handle id 30 or 31 are uplink cards
		if ((cardH.getHandleId() == 30) || (cardH.getHandleId() == 31))
		{
			return true;
		}
		else if (cardH.getTypeAsString().equals("Mx1uFamily_Card"))
		{
			// The value -1 is only a starting point; the null branch returns before it could be
			// compared with 5.
			int portId = -1;
			if (ether.getIfTypePortId() != null)
			{
				portId = ether.getIfTypePortId().getCurrentValue();
			}
			else
			{
				// bad data, can't determine
				return result;
			}
			// ports numbered up to 5 count as uplinks
			if (portId <= 5)
			{
				return true;
			}
		}
		// Reached for a card that is neither in an uplink slot nor the Mx1u family card, or for an
		// Mx1u family port numbered above 5, e.g. port 6.
		return result;

	}

	public static final boolean areCpeMgrProfilesSupported(CSDeviceData dev, String swVersion)
	{
		// Because isTrueMALC also counts every MxK as a true MALC, the !isMxK(dev) guard matters
		// when the MxK branch failed on version: an MxK running a version below 2.1.3 must not
		// fall through to the lower threshold of the MALC branch. isMxK(dev) tests the data's
		// handle type, while isRaptorXP170(dev) reads the device sub-type attribute.
		boolean result = false;

		if ((dev != null) && (swVersion != null))
		{
			// MxK devices support these profiles from version 2.1.3
			if (isMxK(dev) && !CZFWVersion.isCardSwVersion_LessThan_2_1_3(swVersion))
			{
				result = true;
				// MALCs support them from version 1.16.4.106
			}
			else if (((isTrueMALC(dev) && !isMxK(dev)) || isRaptorXP170(dev))
					&& !CZFWVersion.isCardSwVersion_LessThan_1_16_4_106(swVersion))
			{
				result = true;
			}
		}

		return result;
	}

	public static final boolean areCpeMgrSpecificProfilesSupported(String devType, String swVersion)
	{
		// An MxK from version 2.2 qualifies, then Mx1U models outside the X9X group are switched
		// back off; e.g. "Mx1u194_Device" stays true while "Mx1u160_Device" gives false. Non-MxK
		// types never reach the version test.
		boolean result = false;

		if ((devType != null) && (swVersion != null))
		{
			if (isMxK(devType) && !CZFWVersion.isCardSwVersion_LessThan_2_2(swVersion))
			{
				result = true;
				if (isMx1U(devType) && !isMx1UX9X(devType))
				{
					// Mx1U devices other than X9X do not support specific profiles
					return false;
				}
			}
		}
		return result;
	}

	public static final boolean isNewBridgePathStyleDevice(String devType, String swVersion)
	{
		boolean result = false;
		// Mx1U types qualify at any version, even with a null swVersion; other MxK types need a
		// version not below 1.16.3. Since isMxK also covers Mx1U, the first branch is what exempts
		// Mx1U from the version check.
		if (devType == null)
		{
			return result;
		}
		if (isMx1U(devType))
		{
			result = true;
		}
		else if ((swVersion != null) && isMxK(devType)
				&& !CZFWVersion.isCardSwVersion_LessThan_1_16_3(swVersion))
		{
			result = true;
		}
		return result;
	}

	public static final boolean isGigaMuxObject(String type)
	{
		// Containment test: the type qualifies if any listed fragment appears anywhere in it, e.g.
		// "GigaMuxOcm_Card" or "Ocm2_Card". Because matching is by substring, any type name
		// containing a fragment such as "Mux" or "Tap" is classified as GigaMux, which also makes
		// getClassPath choose the gigamux package for it. A null type throws NullPointerException.
		boolean isGM = false;
		if (type.indexOf("GigaMux") < 0)
		{
			if (type.indexOf("Dmm") < 0)
			{
				if (type.indexOf("Fadm") < 0)
				{
					if (type.indexOf("Mcm") < 0)
					{
						if (type.indexOf("Mcmesc") < 0)
						{
							if (type.indexOf("Mpm") < 0)
							{
								if (type.indexOf("Mux") < 0)
								{
									if (type.indexOf("Ocm") < 0)
									{
										if (type.indexOf("Osam") < 0)
										{
											if (type.indexOf("Rsm") < 0)
											{
												if (type.indexOf("Tap") < 0)
												{
													if (type.indexOf("Upsm") < 0)
													{
														if (type.indexOf("Voadm") < 0)
														{
															if (type.indexOf("Osc") < 0)
															{
																if (type.indexOf("Ocm2") < 0)
																{
																	if (type.indexOf("Ocm4g") < 0)
																	{
																		if (type.indexOf("Ocm10gf") < 0)
																		{
																			if (type.indexOf("Oet") < 0)
																			{
																				if (type.indexOf("Uob") < 0)
																				{
																					if (type.indexOf("Fc8g") < 0)
																					{
																						if (type.indexOf("GM3200") < 0)
																						{
																							isGM = false;
																						}
																						else
																						{
																							isGM = true;
																						}
																					}
																					else
																					{
																						isGM = true;
																					}
																				}
																				else
																				{
																					isGM = true;
																				}
																			}
																			else
																			{
																				isGM = true;
																			}
																		}
																		else
																		{
																			isGM = true;
																		}
																	}
																	else
																	{
																		isGM = true;
																	}
																}
																else
																{
																	isGM = true;
																}
															}
															else
															{
																isGM = true;
															}
														}
														else
														{
															isGM = true;
														}
													}
													else
													{
														isGM = true;
													}
												}
												else
												{
													isGM = true;
												}
											}
											else
											{
												isGM = true;
											}
										}
										else
										{
											isGM = true;
										}
									}
									else
									{
										isGM = true;
									}
								}
								else
								{
									isGM = true;
								}
							}
							else
							{
								isGM = true;
							}
						}
						else
						{
							isGM = true;
						}
					}
					else
					{
						isGM = true;
					}
				}
				else
				{
					isGM = true;
				}
			}
			else
			{
				isGM = true;
			}
		}
		else
		{
			isGM = true;
		}

		// isGM is false only when every indexOf call returned -1.
		return isGM;
	}

	public static final boolean isGM6400(String type)
	{

		// Null-safe containment test for "GM6400" anywhere in the name, so the device, card and
		// port type names of that family all match.
		if(type != null)
		{
			if (type.indexOf("GM6400") >= 0)
			{
				return true;
			}
		}
		return false;

	}

	public static final boolean cardHasPorts(String type)
	{
		// Containment test over GM6400 card mnemonics; the first fragment found sets true. E.g.
		// "GM6400Gmfti_Card" matches "Gmfti", while "GM6400Gmox_Card" matches none of the
		// fragments and gives false.
		boolean isCH = false;
		if (type.indexOf("Gmcr10g") < 0)
		{
			if (type.indexOf("Gmcrf10g") < 0)
			{
				if (type.indexOf("Gmcr10gl") < 0)
				{
					if (type.indexOf("Gmcrf10gl") < 0)
					{
						if (type.indexOf("Gmfti") < 0)
						{
							if (type.indexOf("Gmmd100") < 0)
							{
								if (type.indexOf("Gmbp") < 0)
								{
									if (type.indexOf("Gmad100") < 0)
									{
										if (type.indexOf("Gmeb") < 0)
										{
											if (type.indexOf("Gmer") < 0)
											{
												if (type.indexOf("Gmrb") < 0)
												{
													if (type.indexOf("Gmmr2g5") < 0)
													{
														if (type.indexOf("Gmsmx2g5") < 0)
														{
															if (type.indexOf("Gmmr4") < 0)
															{
																if (type.indexOf("Gmroadm") < 0)
																{
																	if (type.indexOf("Gm10ge10g") < 0)
																	{
																		if (type.indexOf("Gm4ge2g5") < 0)
																		{
																			if (type.indexOf("Gmei80") < 0)
																			{
																				if (type.indexOf("Gmvoa40") < 0)
																				{
																					if (type.indexOf("Gmdpm") < 0)
																					{
																						isCH = false;
																					}
																					else
																					{
																						isCH = true;
																					}
																				}
																				else
																				{
																					isCH = true;
																				}
																			}
																			else
																			{
																				isCH = true;
																			}
																		}
																		else
																		{
																			isCH = true;
																		}
																	}
																	else
																	{
																		isCH = true;
																	}
																}
																else
																{
																	isCH = true;
																}
															}
															else
															{
																isCH = true;
															}
														}
														else
														{
															isCH = true;
														}
													}
													else
													{
														isCH = true;
													}
												}
												else
												{
													isCH = true;
												}
											}
											else
											{
												isCH = true;
											}
										}
										else
										{
											isCH = true;
										}
									}
									else
									{
										isCH = true;
									}
								}
								else
								{
									isCH = true;
								}
							}
							else
							{
								isCH = true;
							}
						}
						else
						{
							isCH = true;
						}
					}
					else
					{
						isCH = true;
					}
				}
				else
				{
					isCH = true;
				}
			}
			else
			{
				isCH = true;
			}
		}
		else
		{
			isCH = true;

		}
		return isCH;
	}

	public static final boolean cardHasSubTypes(String type)
	{
		// Mostly containment tests like cardHasPorts, with one twist at the "Gmmd" step: a name
		// containing "Gmmd" counts only if it lacks "100". So "GM6400Gmmd_Card" has sub types,
		// while "GM6400Gmmd100_Card" continues down the chain, matches no later fragment and gives
		// false.
		boolean hasST = false;
		if (type.indexOf("Gmfti") < 0)
		{
			if ((type.indexOf("Gmmd") < 0) || (type.indexOf("100") >= 0))
			{
				if (type.indexOf("Gmbp") < 0)
				{
					if (type.indexOf("Gmeb") < 0)
					{
						if (type.indexOf("Gmer") < 0)
						{
							if (type.indexOf("Gmvga") < 0)
							{
								if (type.indexOf("Gmrb") < 0)
								{
									if (type.indexOf("Gmmr2g5") < 0)
									{
										if (type.indexOf("Gmcr") < 0)
										{
											if (type.indexOf("Gmoa") < 0)
											{
												if (type.indexOf("Gmox") < 0)
												{
													if (type.indexOf("Gmsmx2g5") < 0)
													{
														if (type.indexOf("Gm10ge10g") < 0)
														{
															if (type.indexOf("Gm4ge2g5") < 0)
															{
																if (type.indexOf("Gmroadm") < 0)
																{
																	hasST = false;
																}
																else
																{
																	hasST = true;
																}
															}
															else
															{
																hasST = true;
															}
														}
														else
														{
															hasST = true;
														}
													}
													else
													{
														hasST = true;
													}
												}
												else
												{
													hasST = true;
												}
											}
											else
											{
												hasST = true;
											}
										}
										else
										{
											hasST = true;
										}
									}
									else
									{
										hasST = true;
									}
								}
								else
								{
									hasST = true;
								}
							}
							else
							{
								hasST = true;
							}
						}
						else
						{
							hasST = true;
						}
					}
					else
					{
						hasST = true;
					}
				}
				else
				{
					hasST = true;
				}
			}
			else
			{
				hasST = true;
			}
		}
		else
		{
			hasST = true;
		}
		return hasST;
	}

	public static final boolean isModifyApplicableForPorts(String type)
	{
		// Containment test like cardHasPorts over a different fragment set, which adds "Gmcr2g5"
		// and leaves out several others; e.g. "GM6400Gmfti_Card" has ports per cardHasPorts yet
		// gives false here.
		boolean isMP = false;
		if (type.indexOf("Gmcr10g") < 0)
		{
			if (type.indexOf("Gmcr10gl") < 0)
			{
				if (type.indexOf("Gmcrf10g") < 0)
				{
					if (type.indexOf("Gmcrf10gl") < 0)
					{
						if (type.indexOf("Gmcr2g5") < 0)
						{
							if (type.indexOf("Gmmr4") < 0)
							{
								if (type.indexOf("Gmsmx2g5") < 0)
								{
									if (type.indexOf("Gmmr2g5") < 0)
									{
										if (type.indexOf("Gmroadm") < 0)
										{
											if (type.indexOf("Gm10ge10g") < 0)
											{
												if (type.indexOf("Gm4ge2g5") < 0)
												{
													if (type.indexOf("Gmvoa40") < 0)
													{
														if (type.indexOf("Gmdpm") < 0)
														{
															isMP = false;
														}
														else
														{
															isMP = true;
														}
													}
													else
													{
														isMP = true;
													}
												}
												else
												{
													isMP = true;
												}
											}
											else
											{
												isMP = true;
											}
										}
										else
										{
											isMP = true;
										}
									}
									else
									{
										isMP = true;
									}
								}
								else
								{
									isMP = true;
								}
							}
							else
							{
								isMP = true;
							}
						}
						else
						{
							isMP = true;
						}
					}
					else
					{
						isMP = true;
					}
				}
				else
				{
					isMP = true;
				}
			}
			else
			{
				isMP = true;
			}
		}
		else
		{
			isMP = true;
		}

		return isMP;
	}

	public static final boolean isGM6400PassiveCard(String cardType)
	{
		boolean isGMPC = false;
		// Null gives false. Otherwise the check looks for one of six full card names anywhere in
		// the value, so a longer name that embeds one of them also matches.
		if (cardType == null)
		{
			return isGMPC;
		}
		if ((cardType.indexOf("GM6400Fpmt_Card") > -1) || (cardType.indexOf("GM6400Gme1c_Card") > -1)
				|| (cardType.indexOf("GM6400Gmmd_Card") > -1) || (cardType.indexOf("GM6400Scf_Card") > -1)
				|| (cardType.indexOf("GM6400Gmad_Card") > -1) || (cardType.indexOf("GM6400Gmei80_Card") > -1))
		{
			isGMPC = true;
		}
		return isGMPC;
	}

	public static final boolean isMxkObject(String type)
	{
		boolean result = false;
		// Prefix test: "Mx" qualifies unless the name begins "Mx1u" or "Mxp". So "Mx4Gpon_Card" is
		// MxK, while "Mx1u160_Device" and "Mxp160_Device" are left to isMx1uObject. The test is
		// case sensitive, so "MX1U" names do not start with "Mx" and are rejected here too.
		if (type.startsWith("Mx") && !type.startsWith("Mx1u") && !type.startsWith("Mxp"))
		{
			result = true;
		}
		return result;
	}

	public static final boolean isOmciObject(String type)
	{
		boolean result = false;
		// Prefix "Omci" only; names beginning "DynOmci" do not start with it and are recognised by
		// isDynOmciObject instead.
		if (type.startsWith("Omci"))
		{
			result = true;
		}
		return result;
	}

	public static final boolean isMx1uObject(String type)
	{
		boolean result = false;
		// Accepts both capitalisations of the 1u prefix plus the "Mxp" prefix, which are the names
		// isMxkObject excludes.
		if (type.startsWith("Mx1u")
				|| type.startsWith("MX1U")
				|| type.startsWith("Mxp"))
		{
			result = true;
		}
		return result;
	}

	public static final boolean isDynOmciObject(String type)
	{
		boolean result = false;
		if (type.startsWith("DynOmci"))
		{
			result = true;
		}
		return result;
	}

	public static final boolean isMalcRaptorXPObject(String type)
	{
		boolean result = false;
		// Containment, not prefix: a name with "MalcXP" or "RaptorXP" anywhere in it qualifies.
		if ((type.indexOf("MalcXP") >= 0) || (type.indexOf("RaptorXP") >= 0))
		{
			result = true;
		}
		return result;
	}

	public static final boolean isPseudoDeviceObject(String type)
	{
		boolean isPD = false;
		// Two stages. First, any of six fragments or the exact name "ZLPTrapConfig" marks the type
		// as pseudo-device related. Then alarm names are taken back out. E.g. "EtherXtendFoo"
		// gives true, while "EtherXtendAlarmEvent" passes the first stage but ends in "AlarmEvent"
		// and becomes false.
		if (type.indexOf("PseudoDev") < 0)
		{
			if (type.indexOf("PDev") < 0)
			{
				if (type.indexOf("EtherXtend") < 0)
				{
					if (type.indexOf("SkyDorvovan") < 0)
					{
						if (type.indexOf("Verso") < 0)
						{
							if (type.indexOf("Znid") < 0)
							{
								if (!type.equals("ZLPTrapConfig"))
								{
									isPD = false;
								}
								else
								{
									isPD = true;
								}
							}
							else
							{
								isPD = true;
							}
						}
						else
						{
							isPD = true;
						}
					}
					else
					{
						isPD = true;
					}
				}
				else
				{
					isPD = true;
				}
			}
			else
			{
				isPD = true;
			}
		}
		else
		{
			isPD = true;
		}

		// Alarm event and alarm state types are excluded even when their names mention a
		// pseudo-device family, so getClassPath does not send them to the pseudo-device package.
		if (isPD)
		{
			if (type.endsWith("AlarmEvent"))
			{
				isPD = false;
			}
			else if (type.endsWith("AlarmState"))
			{
				isPD = false;
			}
		}

		return isPD;
	}

	public static final boolean isGigaMuxCard(String type)
	{
		// Requires a GigaMux fragment and "Card" at an index above 0; a name beginning with "Card"
		// is rejected, because indexOf returns 0 there.
		boolean result = false;
		if (isGigaMuxObject(type))
		{
			if (type.indexOf("Card") > 0)
			{
				result = true;
			}
		}
		return result;
	}

	public static final boolean isGigaMuxPort(String type)
	{
		// Same rule as isGigaMuxCard with "Port": the fragment must appear after the first
		// character.
		boolean result = false;
		if (isGigaMuxObject(type))
		{
			if (type.indexOf("Port") > 0)
			{
				result = true;
			}
		}
		return result;
	}

	public static final boolean isGigaMuxLink(String type)
	{
		// Same rule with "Link"; a name can satisfy the card, port and link tests at once if it
		// contains several of these words.
		boolean result = false;
		if (isGigaMuxObject(type))
		{
			if (type.indexOf("Link") > 0)
			{
				result = true;
			}
		}
		return result;
	}

	public static final boolean isGigaMuxDevice(String type)
	{
		boolean result = false;
		// Exact "GigaMux_Device" only; GM6400 device names are handled by isGM6400Device.
		if (type.equals("GigaMux_Device"))
		{
			result = true;
		}
		return result;
	}

	public static final boolean isOnDevice(BaseHandle handle)
	{
		// True only for an EntityHandle that has a "Device" handle in its hierarchy; a null handle
		// fails instanceof and gives false.
		if(handle instanceof EntityHandle)
		{
			EntityHandle devH = ((EntityHandle)handle).getHandle("Device");
			if(devH != null)
			{
				return true;
			}
		}
		return false;
	}

	public static final boolean isGigaMuxDevice(EntityHandle handle)
	{
		// An entity handle is judged by its device ancestor, so any card or port on a
		// "GigaMux_Device" returns true; the handle itself must not be null.
		boolean result = false;

		EntityHandle deviceHandle = handle.getHandle("Device");

		if (deviceHandle == null)
		{
			// fall back to the region handle; an entity under a region is not
			// on a GigaMux device
			deviceHandle = handle.getHandle("Region");
			if (deviceHandle != null)
			{
				return result;
			}
		}
		else if (deviceHandle.getTypeAsString().equals("GigaMux_Device"))
		{
			result = true;
		}
		return result;
	}

	public static final boolean isGigaMuxDevice(BaseData data)
	{
		// Null data gives false; otherwise the decision passes to the handle overload.
		if (data != null)
		{
			return isGigaMuxDevice(data.getHandle());
		}
		else
		{
			return false;
		}
	}

	public static final boolean isGigaMuxDevice(BaseHandle handle)
	{
		boolean isGigaMux = false;

		// Entity handles use the device ancestor; other handles compare their own type with
		// "GigaMux_Device".
		if (handle instanceof EntityHandle)
		{
			isGigaMux = isGigaMuxDevice((EntityHandle) handle);
		}
		else
		{
			String type = handle.getTypeAsString();
			isGigaMux = isGigaMuxDevice(type);
		}

		return isGigaMux;
	}// isGigaMuxDevice( BaseHandle );

	public static final boolean isGigaMuxMiddleBackPlaneCard(String type)
	{
		boolean isMBPC = false;
		// Both capitalisations of the fragment are checked, so "Mcmesc" and "MCMESC" spellings
		// qualify.
		if (type.indexOf("Mcmesc") < 0)
		{
			if (type.indexOf("MCMESC") < 0)
			{
				isMBPC = false;
			}
			else
			{
				isMBPC = true;
			}
		}
		else
		{
			isMBPC = true;
		}
		return isMBPC;
	}

	public static final boolean isGigaMuxReverseBackPlaneCard(CSDeviceData data)
	{
		// The device sub type is compared with the string "5" built by Integer.toString, so the
		// attribute must hold that number as text; data and its sub-type attribute must be
		// non-null.
		if (data.getDeviceSubType().getCurrentValue().equals(Integer.toString(5)))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public static final boolean isNonSLMSDevice(String type)
	{
		// True for the exact GigaMux device name or any name containing "GM6400"; all other types,
		// including MALC and MxK, give false.
		if (!isGigaMuxDevice(type))
		{
			if (!isGM6400(type))
			{
				return false;
			}
		}
		return true;
	}

	public static final boolean isNonSLMSDevice(EntityHandle handle)
	{
		// Unlike the String overload, this overload consults only isGigaMuxDevice, resolving the
		// entity's device ancestor.
		if (isGigaMuxDevice(handle))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public static final boolean isNonSLMSDevice(BaseHandle handle)
	{
		// Also consults only isGigaMuxDevice, through its BaseHandle dispatch.
		if (isGigaMuxDevice(handle))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public static final boolean isSLMSDevice(String type)
	{
		// Tests run in order: MALC (which includes Raptor and every MxK), BAN, Sechtor, Z-Edge,
		// ZRG, EtherXtend and Mx1U; the first match returns. GigaMux and GM6400 types match none
		// of them and give false. A null type throws at the first equals inside isRaptor.
		if (isMALC(type))
		{
			return true;
		}
		if (isBAN(type))
		{
			return true;
		}
		if (isSechtor(type))
		{
			return true;
		}
		if (isZEdge(type))
		{
			return true;
		}
		if (isZRG(type))
		{
			return true;
		}
		if (isEtherXtend(type))
		{
			return true;
		}
		if (isMx1U(type))
		{
			return true;
		}
		return false;
	}

	public static final boolean isSLMSDevice(EntityHandle handle)
	{
		// A null handle or an entity without a device ancestor gives false; otherwise the device's
		// type decides.
		if (handle == null)
		{
			return false;
		}
		EntityHandle devH = handle.getHandle("Device");
		if (devH == null)
		{
			return false;
		}
		return isSLMSDevice(devH.getTypeAsString());
	}

	public static final boolean isSLMSDevice(CSEntityData data)
	{
		// Null-safe, and goes through the entity handle of the data.
		if (data == null)
		{
			return false;
		}
		return isSLMSDevice(data.getEntityHandle());
	}

	public static final boolean isFMOnlyDevice(String type)
	{
		// Exact "FmOnly_Device", or a VPS, BSHP, IPD-family or Verso 8300 type. The null-safe VPS
		// and BSHP checks come after an equals call, so a null type still throws at the first
		// comparison.
		boolean isFMO = false;

		if (type.equals("FmOnly_Device"))
		{
			isFMO = true;
		}
		else if (isVPSDevice(type))
		{
			isFMO = true;
		}
		else if (isBSHPDevice(type))
		{
			isFMO = true;
		}
		else if (isIPDFamilyDevice(type))
		{
			isFMO = true;
		}
		else if (isVersoDevice(type))
		{
			isFMO = true;
		}

		return isFMO;
	}

	public static final boolean isFMOnlyDevice(EntityHandle handle)
	{
		// Assumes the entity has a device ancestor; a null device handle throws
		// NullPointerException at getTypeAsString.
		EntityHandle deviceHandle = handle.getHandle("Device");

		if (isFMOnlyDevice(deviceHandle.getTypeAsString()))
		{
			return true;
		}

		return false;
	}

	public static final boolean isFMOnlyDevice(BaseHandle handle)
	{
		boolean fmOnly = false;

		// Entity handles are judged by their device, other handles by their own type name.
		if (handle instanceof EntityHandle)
		{
			fmOnly = isFMOnlyDevice((EntityHandle) handle);
		}
		else
		{
			String type = handle.getTypeAsString();
			fmOnly = isFMOnlyDevice(type);
		}

		return fmOnly;
	}

	public static final boolean isFMOnlyDevice(BaseData data)
	{
		// getDeviceType returns the handle type for non-FM-only devices, which then fails here,
		// and for FM-only devices returns the "deviceSubType" attribute, which is tested again. So
		// a "VPS_Device" handle whose sub type is also an FM-only name gives true, but one whose
		// sub type is a name outside the FM-only list gives false.
		String deviceSubType = getDeviceType(data);

		return isFMOnlyDevice(deviceSubType);
	}

	public static final boolean isSnmpV1Device(BaseHandle handle)
	{
		// Same dispatch as isFMOnlyDevice(BaseHandle): exactly the FM-only device types are
		// reported as SNMPv1 here.
		boolean snmpV1Device = false;

		if (handle instanceof EntityHandle)
		{
			snmpV1Device = isFMOnlyDevice((EntityHandle) handle);
		}
		else
		{
			String type = handle.getTypeAsString();
			snmpV1Device = isFMOnlyDevice(type);
		}
		return snmpV1Device;
	}

	public static final boolean isZEdge(BaseData data)
	{
		return isZEdge(data.getHandle());
	} // isZEdge()

	public static final boolean isZEdge(CSEntityData data)
	{
		return isZEdge((EntityHandle) data.getHandle());
	} // isZEdge()

	public static final boolean isZEdge(BaseHandle handle)
	{
		boolean result = false;
		// Entity handles are judged by their device ancestor, other handles by their own type.
		if (handle instanceof EntityHandle)
		{
			result = isZEdge(((EntityHandle) handle));
		}
		else
		{
			String type = handle.getTypeAsString();
			result = isZEdge(type);
		}
		return result;
	} // isZEdge()


// Static checks that recognise device types by their type names, covering
// Z-Edge, Sechtor, MALC, Mx and Raptor families.
    public static final boolean isZEdge(EntityHandle handle) {
	boolean zedge = false;
	// A handle with no device ancestor gives false.
	EntityHandle devHandle = handle.getHandle("Device");

	if (devHandle != null) {
	    String type = devHandle.getTypeAsString();
	    zedge = isZEdge(type);
	}

	return zedge;
    }

    public static final boolean isZEdge (String type) {
	boolean zedge= false;

	// Three exact names; "ZEdge6200_Device" is not among them and has its own isZEdge6200 check.
	if (type.equals("ZEdgeBH2A_Device")) {
	    zedge = true;
	} else if (type.equals("ZEdgeH2A_Device")) {
	    zedge = true;
	} else if (type.equals("ZEdge_Device")) {
	    zedge = true;
	}

	return zedge;
    }



    public static final boolean isZEdgeH2A (String type) {
	boolean zedge= false;

	// Exact "ZEdgeH2A_Device" only.
	if (type.equals("ZEdgeH2A_Device")) {
	    zedge = true;
	}

	return zedge;
    }

    public static final boolean isZEdgeBH2A (String type) {
	boolean zedge= false;

	// Exact "ZEdgeBH2A_Device" only.
	if (type.equals("ZEdgeBH2A_Device")) {
	    zedge = true;
	}

	return zedge;
    }

    	public static final boolean isSechtor(BaseData data) {
		return isSechtor(data.getHandle());
	}

	public static final boolean isSechtor(CSEntityData data) {
		return isSechtor((EntityHandle)data.getHandle());
	}

	public static final boolean isSechtor(BaseHandle handle) {
		boolean sechtor = false;

		// Entity handles go through the device ancestor, other handles through their own type.
		if (handle instanceof EntityHandle) {
		    sechtor = isSechtor((EntityHandle)handle);
		}
		else {
			String type = handle.getTypeAsString();
			sechtor = isSechtor(type);
		}

		return sechtor;
	}

	public static final boolean isSechtor(EntityHandle handle) {
		boolean zedge = false;
		// No device ancestor gives false.
		EntityHandle devHandle = handle.getHandle("Device");

		if (devHandle != null) {
			String type = devHandle.getTypeAsString();
			zedge = isSechtor(type);
		}
		else {
			zedge = false;
		}

		return zedge;
	}

	public static final boolean isE1Sechtor(String type) {
		boolean sechtor= false;
		// Exact E1 variant name only.
		if (type.equals("S100AE1_Device")) {
			sechtor= true;
		}
		return sechtor;
	}

	public static final boolean isT1Sechtor(String type) {
		boolean sechtor= false;
		if (type.equals("S100AT1_Device")) {
			sechtor= true;
		}
		return sechtor;
	}

	public static final boolean isSechtor (String type) {
		boolean sechtor= false;
		// Three exact names: the E1 and T1 variants also tested by isE1Sechtor and isT1Sechtor,
		// plus "S100A_Device".
		if (type.equals("S100AE1_Device")) {
			sechtor= true;
		} else if(type.equals("S100AT1_Device")) {
			sechtor= true;
		} else if(type.equals("S100A_Device")) {
			sechtor= true;
		}
		return sechtor;
	}

	public static final boolean isSechtorCard(BaseData data) {
		return isSechtorCard(data.getHandle());
	}

	public static final boolean isSechtorCard(CSEntityData data) {
		return isSechtorCard((EntityHandle)data.getHandle());
	}

	public static final boolean isSechtorCard(BaseHandle handle) {
		boolean sechtor = false;

		// Unlike the device-level Sechtor checks, the entity path here resolves the card, not the
		// device.
		if (handle instanceof EntityHandle) {
			sechtor = isSechtorCard((EntityHandle)handle);
		}
		else {
			String type = handle.getTypeAsString();
			sechtor = isSechtorCard(type);
		}

		return sechtor;
	}

	public static final boolean isSechtorCard(EntityHandle handle) {
		boolean sechtor = false;
		// An entity without a card ancestor gives false.
		EntityHandle cardHandle = handle.getHandle("Card");

		if (cardHandle != null) {
			String type = cardHandle.getTypeAsString();
			sechtor = isSechtorCard(type);
		}

		return sechtor;
	}

	public static final boolean isSechtorCard (String type) {
		// Card names of the E1 and T1 variants; there is no card name for the plain device type.
		return (type.equals("S100AE1_Card") || type.equals("S100AT1_Card"));
	}

    /**
     * @param deviceSubType DevicSubType as String
     * @return True if deviceSubType is a single card Raptor (Raptor50, Raptor100 or RaptorXP)
     */
    public static final boolean isSingleCardRaptor(String deviceSubType) {

        boolean singleCardRaptor = false;
        // The Raptor50 and Raptor100 tests are prefix checks, and isRaptor100 also accepts
        // "MalcRaptorXP_Device". So e.g. "Raptor100aT1_Device" and "RaptorXP170_Device" both count
        // as single-card Raptors.
        if (isRaptor50(deviceSubType) || isRaptor100(deviceSubType) || isRaptorXP(deviceSubType)) {
            singleCardRaptor = true;
        }
        return singleCardRaptor;
    }

    /**
     * @param subType DevicSubType as String
     * @return True if subType is Single Card MALC
     */
    public static final boolean isSingleCardMalc(String subType) {

        boolean singleCardMalc = false;

        // Two exact M100 names plus any "MalcXP" prefix and every Mx1U model; a null subType
        // throws at the first equals.
        if (subType.equals("M100Adsl2PGige_Device")
                || subType.equals("M100Adsl2PAnnexB_Device")
                || isMalcXP(subType)
                || isMx1U(subType)) {

            singleCardMalc = true;
        }

        return singleCardMalc;

    }


    /**
     * @param data device data
     * @return True if deviceSubType is Single Card MALC
     */
    public static final boolean isSingleCardMalc(CSDeviceData data) {
	// Reads the device sub-type attribute; data and the attribute must be non-null.
	return isSingleCardMalc(data.getDeviceSubType().getCurrentValue());
    }

    /**
     * @param deviceSubType DevicSubType as String
     * @return True if deviceSubType is MALC or multi slot Raptor (non-single-card)
     */
    public static final boolean isMALCorMultiSlotsRaptor(String deviceSubType) {

        // Null is rejected first, because isMALC would otherwise dereference it inside isRaptor.
        if (null == deviceSubType)
            return false;

        // isMALC includes every Raptor, so removing the single-card ones leaves true MALC types
        // plus "Raptor_Device", Raptor7 and Raptor3 types. E.g. "Raptor719_Device" gives true and
        // "Raptor50_Device" gives false.
        if (isMALC(deviceSubType) && (false == isSingleCardRaptor(deviceSubType)) ) {
            return true;
        }

        return false;

    }

    public static final boolean isMALC(BaseData data) {
	return isMALC(data.getHandle());
    }

    public static final boolean isMALC(BaseHandle handle) {
	boolean malc = false;
	// Entity handles go through their device ancestor, other handles through their own type name.
	if (handle instanceof EntityHandle) {
	    malc = isMALC((EntityHandle)handle);
	} else {
	    String type = handle.getTypeAsString();
	    malc = isMALC(type);
	}

	return malc;
    }

    public static final boolean isMALC(EntityHandle handle) {
	boolean malc = false;
	// No device ancestor gives false.
	EntityHandle devHandle = handle.getHandle("Device");

	if (devHandle != null) {
	    String type = devHandle.getTypeAsString();
	    malc = isMALC(type);
	}

	return malc;
    }

    public static final boolean isMALC(String type) {
	// Union of isTrueMALC and isRaptor. The type must not be null: isTrueMALC returns false for
	// null, but isRaptor then calls equals on it.
	return (isTrueMALC(type) || isRaptor(type));
    }

    public static final boolean isTrueMALC(BaseData data) {
	return isTrueMALC(data.getHandle());
    }

    public static final boolean isTrueMALC(BaseHandle handle) {
	boolean malc = false;
	// Same entity/other dispatch as isMALC, without the Raptor family.
	if (handle instanceof EntityHandle) {
	    malc = isTrueMALC((EntityHandle)handle);
	} else {
	    String type = handle.getTypeAsString();
	    malc = isTrueMALC(type);
	}

	return malc;
    }

    public static final boolean isTrueMALC(EntityHandle handle) {
	boolean malc = false;
	// No device ancestor gives false.
	EntityHandle devHandle = handle.getHandle("Device");

	if (devHandle != null) {
	    String type = devHandle.getTypeAsString();
	    malc = isTrueMALC(type);
	}

	return malc;
    }

    public static final boolean isTrueMALC(String type) {
        // Null gives false here, unlike isRaptor. E.g. "Mx1u194_Device" and "MalcXP150A_Device"
        // count as true MALCs, while "Raptor719_Device" does not.
        if (null == type) {
            return false;
        }

        // Mx Ks and MALC XPs count as true MALCs
        return (type.equals("MALC19_Device") ||
                type.equals("MALC23_Device") ||
                type.equals("MALC_Device") ||
                type.equals("MALC319_Device") ||
                isMxK(type) ||
                isMalcXP(type));
    }

    public static final boolean isTrueNonPizzaMalc(String type) {
        // && binds tighter than ||, so the last term is (isMxK && !isMx1U). Mx19, Mx23 and Mx3U
        // qualify, but no Mx1U model and no "MalcXP" name does. A null type throws at the first
        // equals.
        return (type.equals("MALC19_Device") ||
                type.equals("MALC23_Device") ||
                type.equals("MALC_Device") ||
                type.equals("MALC319_Device") ||
                isMxK(type)&&!isMx1U(type));
    }

    /**
     * Tells if this device type is capable of doing cross-card bonding
     * @param type
     * @return true if this device type is capable of doing cross-card bonding
     */
    public static final boolean isCrossCardBondingCapableDevice(String type) {
        // Null gives false before any comparison.
        if (null == type) {
            return false;
        }
        // The same set as isTrueMALC without the "MalcXP" prefix: the four classic names and every
        // MxK, Mx1U models included.
        return (type.equals("MALC19_Device") ||
                type.equals("MALC23_Device") ||
                type.equals("MALC_Device") ||
                type.equals("MALC319_Device") ||
                isMxK(type));
    }

    /**
     * Given a subType of a device,
     * this call tells whether or not a device is a MALC device
     * that is not an Mx K, according to the following table:
     *
     *  -----------------------------------------
     *  Device Name         | isTrueMALCButNotMxK(type)
     *  -----------------------------------------
     *  MALC23              | true
     *  MALC19              | true
     *  MALC319             | true
     *  MalcXP170           | true
     *  MalcXP150A          | true
     *  Mx1Up260            | false
     *  Mx19                | false
     *  Raptor50TA          | false
     *  Raptor100           | false
     *  RaptorXP            | false
     * -----------------------------------------
     *
     * @param type String
     * @return boolean
     */
    public static final boolean isTrueMALCButNotMxK(String type) {
	// Implements the table above by leaving out isMxK. Unlike isTrueMALC, a null type throws
	// NullPointerException here.
	return (type.equals("MALC19_Device") ||
	        type.equals("MALC23_Device") ||
	        type.equals("MALC_Device") ||
	        type.equals("MALC319_Device")  ||
	        isMalcXP(type));
    }

    /**
	 * Given a subType of a device,
	 * this call tells whether or not a device is a MALC device
	 * according to the following table:
	 *
	 *  -----------------------------------------
	 *  Device Name         | isPlainOldMalc(type)
	 *  -----------------------------------------
	 *  MALC23              | true
	 *  MALC19              | true
	 *  MALC319             | true
	 *  MalcXP170           | false
	 *  MalcXP150A          | false
	 *  Mx1Up280            | false
	 *  Mx19                | false
	 *  Raptor50TA          | false
	 *  Raptor100           | false
	 *  RaptorXP            | false
	 *  -----------------------------------------
	 *
	 * @param type String
	 * @return boolean
	 * If subType is not specified or null, return false
	 */
    public static final boolean isPlainOldMalc(String type) {
    	// Null gives false, as the javadoc states.
    	if(type == null) {
    		return false;
    	}
        // The same four classic names that open isTrueMALC, without MxK or the "MalcXP" prefix.
        return (type.equals("MALC19_Device") ||
        		type.equals("MALC23_Device") ||
        		type.equals("MALC_Device") ||
        		type.equals("MALC319_Device"));
    }

    public static final boolean isMALC7(BaseData data) {
	return isMALC7(data.getHandle());
    }

    public static final boolean isMALC7(CSEntityData data) {
	return isMALC7((EntityHandle)data.getHandle());
    }

    public static final boolean isMALC7(BaseHandle handle) {
	boolean malc = false;
	// Entity handles go through the device ancestor, other handles through their own type.
	if (handle instanceof EntityHandle) {
	    malc = isMALC7((EntityHandle)handle);
	} else {
	    String type = handle.getTypeAsString();
	    malc = isMALC7(type);
	}

	return malc;
    }

    public static final boolean isMALC7(EntityHandle handle) {
	boolean malc = false;
	// No device ancestor gives false.
	EntityHandle devHandle = handle.getHandle("Device");

	if (devHandle != null) {
	    String type = devHandle.getTypeAsString();
	    malc = isMALC7(type);
	}

	return malc;
    }




    public static final boolean isMALC7(String type) {
        if (null == type)
            return false;
        // Only the two 7-series classic names and the two Raptor7 names; "MALC_Device" and
        // "MALC319_Device" are excluded.
        return  (type.equals("MALC19_Device") ||
                type.equals("MALC23_Device") ||
                isRaptor7(type));

    }

    public static final boolean isMxK(BaseData deviceData) {
	// Null data gives false. The check uses the handle's own type, not a device ancestor, so a
	// card's data returns false even when the card sits on an MxK.
	if (null == deviceData) {
		return false;
	}

    	return isMxK(deviceData.getHandle());
    }

    /**
     * Null-safe; compares the handle's own type name, with no ancestor lookup.
     */
    public static final boolean isMxK(BaseHandle deviceHandle) {
	if (null == deviceHandle) {
		return false;
	}

    	return isMxK(deviceHandle.getTypeAsString());
    }

    /**
     * Tells whether a given Device type is Mx19, Mx23, Mx3U or Mx1U.
     * @param type String
     * @return true if Mx19, Mx23, Mx3U or Mx1U
     */
    public static final boolean isMxK(String type) {
	if (null == type) {
        return false;
    }

	// Exact names for Mx19, Mx23 and Mx3U, plus every Mx1U model listed under isMx1U.
	return isMx19(type) ||
	       isMx23(type) ||
	       isMx3U(type) ||
	       isMx1U(type);

    }

	public static final boolean isMx19(String type) {
		return type.equals("Mx19_Device");
	}

	public static final boolean isMx23(String type) {
		return type.equals("Mx23_Device");
	}

	public static final boolean isMx3U(String type) {
		return type.equals("Mx3U_Device");
	}

	public static final boolean isMx1U16X(BaseData data) {
		if (null == data) {
			return false;
		}

		// Reads the type from the data itself rather than from a device ancestor.
		String type = data.getTypeAsString();
		return isMx1U16X(type);
	}

	public static final boolean isMx1U16X(String type) {
		if (null == type) {
			return false;
		}

		// Six exact names: the 160, 161 and 162 models, each in the Mx1u and the Mxp spelling.
		return isMx160(type) ||
			   isMx161(type) ||
			   isMx162(type) ||
			   isMxp160(type) ||
			   isMxp161(type) ||
			   isMxp162(type);
	}

	public static final boolean isMx1U26X(BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		return isMx1U26X(type);
	}

	public static final boolean isMx1U26X(String type) {
		if (null == type) {
			return false;
		}

		// Six exact names: the 260, 261 and 262 models, each in the Mx1u and the Mxp spelling.
		return isMx260(type) ||
			   isMx261(type) ||
			   isMx262(type) ||
			   isMxp260(type) ||
			   isMxp261(type) ||
			   isMxp262(type);
	}

	public static final boolean isMx1UX6X (BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		return isMx1UX6X(type);
	}

	public static final boolean isMx1UX6X (String type) {
		// Union of the 16X and 26X groups, 12 names in all; a null type gives false in both.
		return isMx1U16X(type) || isMx1U26X(type);
	}

	/**
	 * Is a Mx 1u 180 or Mx 1u 280
	 * @param data
	 * @return true if it is, false otherwise
	 */
	public static final boolean isMx1UX8X (BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		return isMx1UX8X(type);
	}

	/**
	 * Is a Mx 1u 180 or Mx 1u 280
	 * @param type
	 * @return true if it is, false otherwise
	 */
	public static final boolean isMx1UX8X (String type) {
		// Four exact names for the 180 and 280 models, Mx1u and Mxp spellings; a null type throws
		// here.
		return isMx180(type) || isMxp180(type) || isMx280(type) || isMxp280(type);

	}

	/**
	 * Is a Mx 1u 280?
	 * @param data
	 * @return true if a Mx 1u 280, false otherwise
	 */
	public static final boolean isMx1U280(BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		// Only the Mx1u spelling of the 280 model; the Mxp 280 has its own isMx1Up280.
		return isMx280(type);
	}

	/**
	 * Is a Mx 1u 180?
	 * @param data
	 * @return true if a Mx 1u 180, false otherwise
	 */
	public static final boolean isMx1U180(BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		// Only the Mx1u spelling of the 180 model.
		return isMx180(type);
	}


	/**
	 * Is a Mxp 1u 280?
	 * @param data
	 * @return true if a Mxp 1u 280, false otherwise
	 */
	public static final boolean isMx1Up280(BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		// Only the Mxp spelling of the 280 model.
		return isMxp280(type);
	}


	/**
	 * Is a Mx 1u194 or Mx 1u198
	 * @param data
	 * @return true if it is, false otherwise
	 */
	public static final boolean isMx1UX9X (BaseData data) {
		if (null == data) {
			return false;
		}

		String type = data.getTypeAsString();
		return isMx1UX9X(type);
	}

	public static final boolean isMx1UX9X (String type) {
		if (null == type) {
			return false;
		}
		// Eight exact names: the 194 and 198 models, each in base, 10g, 10gTop and Top variants.
		// Unlike the X6X and X8X groups, there is no Mxp spelling.
		return isMx194(type)      		||
			   isMx19410g(type)			||
			   isMx19410gTop(type)		||
			   isMx194Top(type)			||
			   isMx198(type)			||
			   isMx19810g(type)			||
			   isMx19810gTop(type)		||
			   isMx198Top(type);
	}


	/**
	 * Tells if the given device is an Mx 1U.
	 * @param data
	 * @return true if an Mx 1u, false otherwise
	 */
	public static final boolean isMx1U(BaseData data) {
		if (null == data) {
			return false;
		}

		// Reads the data's own type name.
		String type = data.getTypeAsString();
		return isMx1U(type);
	}

	/**
	 * Tells if the given device is an Mx 1U.
	 * @param type
	 * @return true if an Mx 1u, false otherwise
	 */
	public static final boolean isMx1U (String type) {
		if (null == type) {
			return false;
		}
		// Union of the X6X, X8X and X9X groups, 24 exact names in all. The null test comes first
		// because isMx1UX8X would otherwise throw.
		return isMx1UX6X(type) || isMx1UX8X(type) || isMx1UX9X(type);

	}



	/**
	 * Returns true if any mxp.
	 * @param type
	 * @return true if an mxp, false otherwise
	 */

	public static final boolean isMxp (String type) {
		// All eight Mxp names, from the 16X, 26X and X8X groups. The type must not be null,
		// because the first equals dereferences it.
		return isMxp160(type) ||
                isMxp161(type) ||
                isMxp162(type) ||
                isMxp260(type) ||
                isMxp261(type) ||
                isMxp262(type) ||
                isMxp180(type) ||
                isMxp280(type);
	}

	// Mx 1u
	public static final boolean isMx160(String type) {
		return type.equals("Mx1u160_Device");
	}

	public static final boolean isMx161(String type) {
		return type.equals("Mx1u161_Device");
	}

	public static final boolean isMx162(String type) {
		return type.equals("Mx1u162_Device");
	}

	public static final boolean isMx260(String type) {
		return type.equals("Mx1u260_Device");
	}

	public static final boolean isMx261(String type) {
		return type.equals("Mx1u261_Device");
	}

	public static final boolean isMx262(String type) {
		return type.equals("Mx1u262_Device");
	}

	// Mx 1u 180 or Mx 1u 280
	public static final boolean isMx180(String type) {
		return type.equals("Mx1u180_Device");
	}

	public static final boolean isMx280(String type) {
		return type.equals("Mx1u280_Device");
	}

	// Mxp 1u
	public static final boolean isMxp160(String type) {
		return type.equals("Mxp160_Device");
	}

	public static final boolean isMxp161(String type) {
		return type.equals("Mxp161_Device");
	}

	public static final boolean isMxp162(String type) {
		return type.equals("Mxp162_Device");
	}

	public static final boolean isMxp180(String type) {
		return type.equals("Mxp180_Device");
	}

	public static final boolean isMxp260(String type) {
		return type.equals("Mxp260_Device");
	}

	public static final boolean isMxp261(String type) {
		return type.equals("Mxp261_Device");
	}

	public static final boolean isMxp262(String type) {
		return type.equals("Mxp262_Device");
	}

	// Mxp 1u 280
	public static final boolean isMxp280(String type) {
		return type.equals("Mxp280_Device");
	}

	// Mx 1u 194 and variations.
	public static final boolean isMx194product(String type) {
		// The four 194 variants, which form the first half of isMx1UX9X.
		return isMx194(type) || isMx19410g(type) ||
			   isMx19410gTop(type) || isMx194Top (type);
	}

	// Mx 1u 194 and variations.
	public static final boolean isMx194(String type) {
		return type.equals("Mx1u194_Device");
	}

	public static final boolean isMx19410g(String type) {
		return type.equals("Mx1u19410g_Device");
	}

	public static final boolean isMx19410gTop(String type) {
		return type.equals("Mx1u19410gTop_Device");
	}

	public static final boolean isMx194Top(String type) {
		return type.equals("Mx1u194Top_Device");
	}

	// Mx 1u 198 and variations.
	public static final boolean isMx198 (String type) {
		return type.equals("Mx1u198_Device");
	}

	public static final boolean isMx19810g (String type) {
		return type.equals("Mx1u19810g_Device");
	}

	public static final boolean isMx19810gTop (String type) {
		return type.equals("Mx1u19810gTop_Device");
	}

	public static final boolean isMx198Top (String type) {
		return type.equals("Mx1u198Top_Device");
	}

    /**
     * @param data device data
     * @return True if data is MALC3
     */
    public static final boolean isMALC3(BaseData data) {
	return isMALC3(data.getHandle());
    }

    public static final boolean isMALC3(CSEntityData data) {
	return isMALC3((EntityHandle)data.getHandle());
    }

    public static final boolean isMALC3(BaseHandle handle) {
	// Entity handles go through the device ancestor, other handles through their own type.
	boolean malc3 = false;
	if (handle instanceof EntityHandle) {
	    malc3 = isMALC3((EntityHandle)handle);
	} else {
	    String type = handle.getTypeAsString();
	    malc3 = isMALC3(type);
	}

	return malc3;
    }

    public static final boolean isMALC3(EntityHandle handle) {
	boolean malc3 = false;
	// No device ancestor gives false.
	EntityHandle devHandle = handle.getHandle("Device");

	if (devHandle != null) {
	    String type = devHandle.getTypeAsString();
	    malc3 = isMALC3(type);
	}

	return malc3;
    }

    /**
     * @param subType DevicSubType as String
     * @return True if deviceSubType is MALC3
    */
    public static final boolean isMALC3(String subType) {

	boolean malc3 = false;

	// Only "MALC319_Device" and "Raptor319_Device"; a null subType throws NullPointerException.
	if (subType.equals("MALC319_Device") ||
		isRaptor3(subType)) {

	    malc3 = true;
	}

	return malc3;
    }

    /**
     * @param data Entity who's subType could indicate that it's configured
     *     on MALC.
     * @return True if data is MALC or Raptor.
     */
    public static final boolean isConfiguredOnMALC(BaseData data) {
        // Pure alias of isMALC, so MxK and Raptor devices also count as configured on MALC.
        return isMALC(data);
    }

    /**
     * @param handle Entity who's subType could indicate that it's configured
     *     on MALC.
     * @return True if handle is MALC or Raptor.
     */
    public static final boolean isConfiguredOnMALC(BaseHandle handle) {
        // Alias of isMALC(BaseHandle), with the same device-ancestor lookup for entity handles.
        return isMALC(handle);
    }

    /**
     * @param subType DevicSubType as String
     * @return True if deviceSubType is a Raptor100 T1 or E1 device
     */
    public static final boolean isRaptor100T1Ima(String subType) {
        boolean r100T1Ima = false;

        // Sixteen exact names: the a and i variants, each with and without Splt, for T1, T1Ima, E1
        // and E1Ima. Plain T1 and E1 names without Ima are included as well.
        if (subType.equals("Raptor100aT1_Device") ||
            subType.equals("Raptor100aSpltT1_Device") ||
            subType.equals("Raptor100aT1Ima_Device") ||
            subType.equals("Raptor100aSpltT1Ima_Device") ||
            subType.equals("Raptor100aE1_Device") ||
            subType.equals("Raptor100aSpltE1_Device") ||
            subType.equals("Raptor100aE1Ima_Device") ||
            subType.equals("Raptor100aSpltE1Ima_Device") ||
            subType.equals("Raptor100iT1_Device") ||
            subType.equals("Raptor100iSpltT1_Device") ||
            subType.equals("Raptor100iT1Ima_Device") ||
            subType.equals("Raptor100iSpltT1Ima_Device") ||
            subType.equals("Raptor100iE1_Device") ||
            subType.equals("Raptor100iSpltE1_Device") ||
            subType.equals("Raptor100iE1Ima_Device") ||
            subType.equals("Raptor100iSpltE1Ima_Device")
        ) {

            r100T1Ima = true;

        }

        return r100T1Ima;

    }

    /**
     * @param subType DevicSubType as String
     * @return True if deviceSubType is a Raptor100 G.SHDSL device
     */
    public static final boolean isRaptor100Gshdsl(String subType) {
        boolean gshdsl = false;

        // Four lp variants, with or without Splt and with or without 48V.
        if (subType.equals("Raptor100lpGshdsl_Device") ||
                subType.equals("Raptor100lpSpltGshdsl_Device") ||
            subType.equals("Raptor100lp48VGshdsl_Device") ||
                subType.equals("Raptor100lpSplt48VGshdsl_Device")
        ) {

            gshdsl = true;

        }

        return gshdsl;

    }

    /**
     * @param subType DevicSubType as String
     * @return True if deviceSubType is an IP capable Raptor100 or M100 device
     */
    public static final boolean isRaptor100Ip(String subType) {
        boolean r100Ip = false;

        // Thirteen exact names: ten Raptor100Ip variants, the Raptor100 GigE type and the two M100
        // ADSL2+ types.
        if (subType.equals("Raptor100Ip_Device") ||
                subType.equals("Raptor100IpSplt_Device") ||
            subType.equals("Raptor100IpT1_Device") ||
            subType.equals("Raptor100IpSpltT1_Device") ||
            subType.equals("Raptor100IpT1Ima_Device") ||
            subType.equals("Raptor100IpSpltT1Ima_Device") ||
            subType.equals("Raptor100IpE1_Device") ||
            subType.equals("Raptor100IpSpltE1_Device") ||
            subType.equals("Raptor100IpE1Ima_Device") ||
            subType.equals("Raptor100IpSpltE1Ima_Device") ||
            subType.equals("Raptor100Gige_Device") ||
        	subType.equals("M100Adsl2PGige_Device") ||
            subType.equals("M100Adsl2PAnnexB_Device")
        ) {

            r100Ip = true;

        }

        return r100Ip;

    }


    /**
     * @param deviceSubType DevicSubType as String
     * @return True if deviceSubType is an InsideUnit
     */
    public static final boolean isInsideUnit(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

    	// Containment of "Isp" anywhere in the sub type, case sensitive; null gives false.
    	if (deviceSubType.indexOf("Isp") >= 0){
        	return true;
        }

        return false;
    }

    /**
     * @param deviceSubType DevicSubType as String
     * @return True if deviceSubType is an OutsideUnit
     */
    public static final boolean isOutsideUnit(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

    	// Containment of "Osp" anywhere in the sub type, case sensitive.
    	if (deviceSubType.indexOf("Osp") >= 0) {
        	return true;
        }

        return false;

    }

    /**
     * Tells us if the device sub-type given indicates the device is
     * a RaptorXP of some sort
     * @param deviceSubType The device sub-type to check.
     * @return True if the device, of this sub-type, is a RaptroXP,
     *         false, if it is not.
     */
    public static final boolean isRaptorXP(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

        // Prefix test, so every sub type beginning "RaptorXP", such as "RaptorXP150A..." or
        // "RaptorXP170...", qualifies.
        if (deviceSubType.startsWith("RaptorXP")) {
        	return true;
        }

        return false;
    }

    /**
     * Tells us if the device sub-type given indicates the device is
     * a RaptorXP150A of some sort
     * @param deviceSubType The device sub-type to check.
     * @return True if the device, of this sub-type, is a RaptorXP150A,
     *         false, if it is not.
     */
    public static final boolean isRaptorXP150A(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

        // Prefix test on "RaptorXP150A".
        if (deviceSubType.startsWith("RaptorXP150A")) {
        	return true;
        }

        return false;
    }

    /**
     * Tells us if the device subtype given indicates the device is a
     * RaptorXP170Sd device of some sort
     * @param deviceSubType The device sub-type to check.
     * @return True if the device, of this sub-type, is a Rxp170Sd,
     *         false, if it is not.
     */
    public static final boolean isRaptorXP170SeltDeltDevice(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

    	// Needs the "RaptorXP170" prefix and "Sd" anywhere after it, e.g. "RaptorXP170Sd_Device"
    	// gives true and "RaptorXP170_Device" false.
    	if (deviceSubType.startsWith("RaptorXP170") &&
    		deviceSubType.indexOf("Sd") > -1) {
        	return true;
        }

        return false;
    }

    /**
     * Tells us if the device subtype given indicates the device is a
     * RaptorXP170 device of some sort
     * @param deviceSubType The device sub-type to check.
     * @return True if the device, of this sub-type, is a Rxp170,
     *         false, if it is not.
     */
    public static final boolean isRaptorXP170(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

        if (deviceSubType.startsWith("RaptorXP170")) {
        	return true;
        }

        return false;
    }

    /**
     * Tells us if the device is a
     * RaptorXP170 device of some sort
     * @param devData device to check.
     * @return True if the device, of this sub-type, is a Rxp170,
     *         false, if it is not.
     */
    public static final boolean isRaptorXP170(CSDeviceData devData) {

	// Reads the device sub-type attribute rather than the handle type; missing data or a missing
	// attribute gives false.
	if (devData == null) {
	    return false;
	}

        ZString zDevSubType = devData.getDeviceSubType();

        if (zDevSubType == null) {
            return false;
        }

        return isRaptorXP170(zDevSubType.getCurrentValue());
    }

    public static final boolean isMalcXP170(CSDeviceData devData) {

	// Same guard pattern as isRaptorXP170(CSDeviceData), on the "MalcXP170" prefix.
	if (devData == null) {
	    return false;
	}

        ZString zDevSubType = devData.getDeviceSubType();

        if (zDevSubType == null) {
            return false;
        }

        return isMalcXP170(zDevSubType.getCurrentValue());
    }


    public static final boolean isMalcXP170(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

        if (deviceSubType.startsWith("MalcXP170")) {
        	return true;
        }
        return false;
    }


    /**
     * Tells us if the device sub-type given indicates the device is
     * a MalcXP of some sort
     * @param deviceSubType The device sub-type to check.
     * @return True if the device, of this sub-type, is a MalcXP,
     *         false, if it is not.
     */
    public static final boolean isMalcXP(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

        // Prefix match, so every "MalcXP" model, such as 150A or 170 variants, is included.
        if (deviceSubType.startsWith("MalcXP")) {
        	return true;
        }

        return false;
    }

    /**
     * Tells us if the device sub-type given indicates the device is
     * a MalcXP150A of some sort
     * @param deviceSubType The device sub-type to check.
     * @return True if the device, of this sub-type, is a MalcXP150A,
     *         false, if it is not.
     */
    public static final boolean isMalcXP150A(String deviceSubType) {
    	if(deviceSubType == null) {
    		return false;
    	}

        // Prefix test on "MalcXP150A".
        if (deviceSubType.startsWith("MalcXP150A")) {
        	return true;
        }

        return false;
    }

    /**
     * @param subType DevicSubType as String
     * @return True if deviceSubType supports flashing firmware
     */
    public static final boolean isFlashRaptor100(String subType) {

        boolean flashR100 = false;

        // Same as isRaptor100Ip except for the two Ip types without a T1 or E1 suffix,
        // "Raptor100Ip_Device" and "Raptor100IpSplt_Device"; 11 names in all.
        if (subType.equals("Raptor100IpT1_Device") ||
            subType.equals("Raptor100IpSpltT1_Device") ||
            subType.equals("Raptor100IpT1Ima_Device") ||
            subType.equals("Raptor100IpSpltT1Ima_Device") ||
            subType.equals("Raptor100IpE1_Device") ||
            subType.equals("Raptor100IpSpltE1_Device") ||
            subType.equals("Raptor100IpE1Ima_Device") ||
            subType.equals("Raptor100IpSpltE1Ima_Device") ||
            subType.equals("Raptor100Gige_Device") ||
            subType.equals("M100Adsl2PGige_Device") ||
            subType.equals("M100Adsl2PAnnexB_Device")
        ) {

            flashR100 = true;

        }

        return flashR100;

    }

    /**
     * This method indicates the device (entity) is a
     * single card Gige card type device such as
     * Raptor100 Gige, RaptorXP or MalcXP
     * @param subType
     * @return true if this is a Gige onboard device
     */
    public static final boolean isSingleCardGigeDevice(String subType) {

        boolean malcXP = false;

        // Exact Raptor100 GigE and M100 names, plus any "RaptorXP" or "MalcXP" prefix; a null
        // subType throws at the first equals.
        if(subType.equals("Raptor100Gige_Device") ||
        		subType.equals("M100Adsl2PGige_Device") ||
        		subType.equals("M100Adsl2PAnnexB_Device") ||
        		isRaptorXP(subType) ||
        		isMalcXP(subType)){

        	malcXP = true;
        }

        return malcXP;
    }

    /**
     * This is a convenience method which passes in a CSDeviceData to
     * isSingleCardGigeDevice(String subType)
     * @param data device data
     * @return true if this is a Gige onboard device
     */
    public static final boolean isSingleCardGigeDevice(CSDeviceData data) {
    	// Uses the device sub-type attribute; data and the attribute must be non-null.
    	return isSingleCardGigeDevice(data.getDeviceSubType().getCurrentValue());
    }

    /*
     * Does the data represent a Raptor device?
     */
    public static final boolean isRaptor(BaseData data) {
	return isRaptor(data.getHandle());
    }

	public final static boolean isRaptor(BaseHandle handle) {
		boolean raptor = false;
		// Entity handles go through the device ancestor, other handles through their own type.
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
		// No device ancestor gives false.
		EntityHandle devHandle = handle.getHandle("Device");
		if (devHandle != null) {
			String type = devHandle.getTypeAsString();
			raptor = isRaptor(type);
		}
		return raptor;
	}

	public final static boolean isRaptor(String type) {
		// Union of "Raptor_Device", Raptor7, Raptor3 and the prefix-based Raptor100 and Raptor50
		// checks. So "MalcRaptorXP_Device" counts through isRaptor100, while "RaptorXP170_Device"
		// matches none of these and gives false. A null type throws.
		return (type.equals("Raptor_Device") || isRaptor7(type)
				|| isRaptor3(type) || isRaptor100(type) || isRaptor50(type));
	}

	public final static boolean isRaptor7(BaseData data) {
		return isRaptor7(data.getHandle());
	}

	public final static boolean isRaptor7(CSEntityData data) {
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
		// Two exact names, the 723 and 719 variants.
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

	public final static boolean isIPRaptor(String type) {
		// Exact i-suffixed Raptor319, 719 and 723 names, eight Raptor100i variants, the GigE and
		// M100 names, and any "RaptorXP" prefix.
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
		// Only "Raptor319_Device".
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

	public final static boolean isRaptor100(BaseHandle handle) {
		// These handle overloads test the handle's own type directly, with no device-ancestor
		// lookup.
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
		// Null gives false; any name starting "Raptor50" qualifies, e.g. "Raptor50TA_Device".
		return type.equals("Raptor50_Device") || type.startsWith("Raptor50");
	}

	public final static boolean isRaptor100(String type) {
		if (type == null) {
			return false;
		}
		// Any name starting "Raptor100", plus "MalcRaptorXP_Device"; null gives false.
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
		// Null-safe; any name starting "ZEdge6200" qualifies.
		return type.equals("ZEdge6200_Device") || type.startsWith("ZEdge6200");
	}

	public final static boolean isZRG(BaseData data) {
		if (data == null) {
			return false;
		}
		// Null data or a null handle gives false; otherwise the handle's own type decides, without
		// an ancestor lookup.
		return isZRG(data.getHandle());
	}

	public final static boolean isZRG(BaseHandle handle) {
		if (handle == null) {
			return false;
		}
		return isZRG(handle.getTypeAsString());
	}

	public final static boolean isZRG(String type) {
		// Eleven exact names: the base type, the 300 to 800 models, and the idu and odu variants
		// of 600 and 800. A null type throws.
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
		// The ZRG series checks read the device sub-type attribute, which must be non-null.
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
		// Exact name only; the plain "EtherXtend_Device" does not match.
		return (type.equals("EtherXtendGshdsl_Device"));
	}

	// MALC100 card type check methods
	public final static boolean isMALC100Card(BaseData data) {
		return isMALC100Card(data.getHandle());
	}

	public final static boolean isMALC100Card(BaseHandle handle) {
		return isMALC100Card(handle.getTypeAsString());
	}

	public final static boolean isMALC100Card(String type) {
		// Nine exact card names: six MALC100 cards plus the MalcXP150A, RaptorXP150A and
		// RaptorXP170 cards.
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
		// Only "R50Gshdsl_Card".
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
		// Entity handles go through the device ancestor, other handles through their own type.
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
		// No device ancestor gives false.
		EntityHandle devHandle = handle.getHandle("Device");
		if (devHandle != null) {
			String type = devHandle.getTypeAsString();
			ban = isBAN(type);
		}
		return ban;
	}

	public final static boolean isBAN(String type) {
		boolean ban = false;
		// Only "BAN_Device".
		if (type.equals("BAN_Device")) {
			ban = true;
		}
		return ban;
	}
	
	public final static boolean isM100Adsl2PGigeDevice(CSDeviceData data) {
		// Compares the device sub-type attribute; data and the attribute must be non-null.
		return data.getDeviceSubType().getCurrentValue()
				.equals("M100Adsl2PGige_Device");
	}

	public final static boolean isM100Adsl2PAnnexBDevice(CSDeviceData data) {
		return data.getDeviceSubType().getCurrentValue()
				.equals("M100Adsl2PAnnexB_Device");
	}
	
	public final static boolean is2SlotCard(CSCardData data) {
		// Null data or a missing slots-required attribute gives false. Only exactly 2 matches, so
		// a 3-slot card is false here and true in is3SlotCard.
		if (data != null && data.getSlotsRequired() != null
				&& data.getSlotsRequired().getCurrentValue() == 2) {
			return true;
		}
		return false;
	}

	public final static boolean is3SlotCard(CSCardData data) {
		// Same guards as is2SlotCard, with the value 3.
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
		// Eight exact names: the AAL5 and AAL5/2 variants of the E3 and T3 four-port cards and of
		// the OC3 single-mode and multi-mode cards.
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
		// Thirteen exact names covering ATM, IMA, DS1, voice gateway, CES, bonded and PWE T1/E1
		// cards.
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

	public static final boolean isMalcT1E1BondedCard(BaseHandle handle) {
		return isMalcT1E1BondedCard(handle.getTypeAsString());
	}

	public static final boolean isT1E1BondedCard(String type) {
		boolean valid = false;
		// Either the MALC or the Mx bonded T1/E1 card; the BaseData and BaseHandle overloads above
		// test only the MALC variant.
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
		// Only "Ulc_Card".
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
		// Only "MalcUlcs_Card".
		if (type.equals("MalcUlcs_Card")) {
			valid = true;
		}
		return valid;
	}

	public static boolean isPPhoneCard(int cardInterfaceType) {
		// Compares a card interface type code with three fixed values; the CSCardData overload
		// further down supplies getCardInterfaceType for it.
		if (cardInterfaceType == 5094 || cardInterfaceType == 5095 || cardInterfaceType == 5099) {
			return true;
		}
		return false;
	}
	
	public static final boolean isV52CapableCard(BaseData data) {
		// Two stages: the handle's type must be in the V5.2 name list, then the card type code and
		// line type may veto it. The cast to CSCardData happens only after the name test passed,
		// so data for a listed type must be a CSCardData.
		boolean card = false;
		if (data != null) {
			card = isV52CapableCard(data.getHandle());
		}
		// Worked cases: type code 5040 with line type 3 is vetoed. Codes 5041 and 5090 survive
		// only with line type 18 or 2, so 5041 with line type 4 is vetoed. Any other code keeps
		// the result of the name test.
		if (card) {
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
		// Exact names, mostly E1 and E3 family cards, plus the S100AE1 card, the RPR GigE cards
		// and the MALC voice gateway card.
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

	public static final boolean containsAV52CapableCard(Vector cards) {
		// Stops at the first capable card; an empty vector gives false. Each element must be a
		// BaseData, and a CSCardData when its type is on the V5.2 list.
		for (int i = 0; i < cards.size(); i++) {
			BaseData data = (BaseData) cards.get(i);
			if (isV52CapableCard(data)) {
				return true;
			}
		}
		return false;
	}
	
	public static final boolean isGR303CapableCard(BaseData data) {
		// Mirrors isV52CapableCard with the GR-303 name list and different veto rules.
		boolean card = false;
		if (data != null) {
			card = isGR303CapableCard(data.getHandle());
		}
		// Vetoes: type code 5040 with line type 2, and codes 5041 or 5090 with line type 18 or 2.
		// So 5041 with line type 3 stays capable, the reverse of the V5.2 rule for those codes.
		if (card) {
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
		// Exact names, mostly T1, T3 and DS3 family cards, plus the S100AT1 card, the GR-303
		// uplinks, the RPR GigE cards and the voice gateway card.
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
		// Reads the country/region attribute for each comparison, so deviceData and the attribute
		// must be non-null; any value outside the eight listed codes gives false.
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
	
	public static final boolean containsAGR303CapableCard(Vector cards) {
		// Stops at the first GR-303 capable card; an empty vector gives false, and listed types
		// must be CSCardData.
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
		// Only "DSL_Card" is treated as HDSL2.
		if (type.equals("DSL_Card")) {
			hdsl2Card = true;
		}
		return hdsl2Card;
	}
	
	public static final boolean isDSLCard(String type) {
		// Thirteen exact names across G.SHDSL, DSL, VDSL2 and bonded ADSL cards; plain ADSL cards
		// such as "Adsl_Card" are not included.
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
		// Eight exact names, including "Mx1uFamily_Card", so the 1U family card counts as VDSL
		// here and in isDefaultSingleTaggingCardApplicable.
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
	public static final boolean isVDSL2Card(int type){
		boolean valid = false;
		// Numeric card type codes: five values, four of them shared with isMxVDSL2Card, which has
		// 10300 where this one has 5067.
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
		// Five numeric codes; the String overload below works on names instead.
		if (type == 10300 ||
		        type == 10221 ||
		        type == 10220 ||
		        type == 10210 ||
		        type == 10222) {
			valid = true;
		}
		return valid;
	}
	
	public static final boolean isMxVDSL2Card(String type){
		boolean valid = false;
		// Six names: the entries of isVDSLCard without "Vdsl_Card" and "Xdsl17a_Card".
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

	public static final boolean isAdslFallbackPhysical(EntityHandle phyH){
		// A "Vdsl_Physical" counts as an ADSL fallback only when its card is one of the Mx VDSL2
		// card types; null, other physical types or a missing card give false.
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

/**
 * Utility class that tests card type names and card data against known card families.
 */

	public static final boolean isADSLCard(String type) {
		boolean valid = false;

		// Exact ADSL card names plus the four MxK ATM bonded ADSL cards from isMxkAtmCard; a null
		// type throws.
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
		// Four MxK bonded ADSL card names; note that isDSLCard also accepts the two 72-port names.
		if (type.equals("MxBondedAdsl_Card") || type.equals("MxBondedAdsl72_Card") || type.equals("MxBondedAdsl72B_Card")
				|| type.equals("MxBondedAdslPots_Card")) {
			return true;
		} else {
			return false;
		}
	}

	public static final boolean isADSLCard(BaseData data) {
		return isADSLCard(data.getHandle());
	}

	public static final boolean isADSLCard(BaseHandle handle) {
		return isADSLCard(handle.getTypeAsString());
	}

	public static final boolean isADSL72BondedCard(BaseData data) {
		// Null data gives false. The handle overload compares the type directly instead of calling
		// the String overload.
		if (data == null) {
			return false;
		}
		return isADSL72BondedCard(data.getHandle());
	}

	public static final boolean isADSL72BondedCard(BaseHandle handle) {
		if (handle == null) {
			return false;
		}
		return handle.getTypeAsString().equals("MxBondedAdsl72_Card");
	}

	public static final boolean isADSL72BondedCard(String cardType) {
		// An empty string is treated like null and gives false.
		if ((cardType == null) || (cardType.length() == 0)) {
			return false;
		}
		return cardType.equals("MxBondedAdsl72_Card");
	}

	public static final boolean isADSL72BBondedCard(BaseData data) {
		// Same null-safe chain as isADSL72BondedCard, for the Annex B 72-port card.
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
		return isATMTrunkCard(data.getHandle());
	}

	public static final boolean isATMTrunkCard(BaseHandle handle) {
		return isATMTrunkCard(handle.getTypeAsString());
	}

	public static final boolean isAtmCapableBanCard(String cardType) {
		// The trunk list is tried first, then the BAN line cards; e.g. "DSL_Card" fails the trunk
		// test and passes as a line card.
		boolean card = isATMTrunkCard(cardType);
		if (!card) {
			card = isBanLineCard(cardType);
		}
		return card;
	}

	public static final boolean isATMTrunkCard(String type) {
		// Alias of isBanATMTrunkCard.
		return isBanATMTrunkCard(type);
	}

	public static final boolean isBanATMTrunkCard(String type) {
		boolean trunkCard = false;
		// Fourteen exact names: the T3 and E3 four-port cards in Poly, plain, AAL5 and AAL5/2
		// forms, and six OC3 cards.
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
		if (isBanATMTrunkCard(type) || type.equals("E1Tdm63Port_Card") || type.equals("T1Tdm64Port_Card") || type.equals("E1Atm24Port_Card")
				|| type.equals("T1Atm24Port_Card") || type.equals("DS3_Card")) {
			midPlaneCard = true;
		}
		return midPlaneCard;
	}

	public static final String[] getBanAtmTrunkCards() {
		// A new 15-element array is built on each call, so callers may change it without affecting
		// later calls; entries 0 to 13 follow the order of the checks in isBanATMTrunkCard.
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
		// Five exact line card names.
		return type.equals("DSL_Card") || type.equals("Adsl_Card") || type.equals("Ds1Atm24Port_Card") || type.equals("E1Atm24Port_Card")
				|| type.equals("T1Atm24Port_Card");
	}

	public static final String[] getBanAtmLineCards() {
		// A new 4-element array on each call.
		String[] list = new String[4];
		list[0] = "DSL_Card";
		list[1] = "Adsl_Card";
		list[2] = "Ds1Atm24Port_Card";
		list[3] = "T1Atm24Port_Card";
		return list;
	}

	public static final boolean isATMCellRelayCard(BaseData data) {
		return isATMCellRelayCard(data.getHandle());
	}

	public static final boolean isATMCellRelayCard(BaseHandle handle) {
		return isATMCellRelayCard(handle.getTypeAsString());
	}

	public static final boolean isATMCellRelayCard(String type) {
		boolean cellRelay = false;
		// Six names: the three Poly trunk cards, OC3 multi-mode, and the MALC DS1 ATM and CES
		// cards.
		if (type.equals("T3Atm4PortPoly_Card") || type.equals("E3Atm4PortPoly_Card") || type.equals("OC3Poly_Card") || type.equals("OC3MultiMode_Card")
				|| type.equals("MalcDs1Atm32Port_Card") || type.equals("MalcT1E1Ces12Port_Card")) {
			cellRelay = true;
		}
		return cellRelay;
	}

	public static final boolean isManualRedundantCard(String type) {
		boolean redundant = false;
		// Sixteen exact names of trunk, TDM, DS3 and voice gateway cards.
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
		// Four Poly or multi-mode trunk cards plus the MALC T3 and E3 ATM cards.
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
		// Six G.SHDSL card names, all of them also in isDSLCard.
		if (type.equals("Gshdsl_Card") || type.equals("GshdslLifelinePots_Card") || type.equals("Gshdsl4Wire24Port_Card")
				|| type.equals("MalcGshdsl48Port_Card") || type.equals("MalcGshdslBonded_Card") || type.equals("MxBondedGshdsl_Card")) {
			isGSHDSLCard = true;
		}
		return isGSHDSLCard;
	}

	public static final boolean isVoiceEndpointCapableCard(BaseData data) {
		return isVoiceEndpointCapableCard(data.getHandle());
	}

	public static final boolean isVoiceEndpointCapableCard(BaseHandle handle) {
		return isVoiceEndpointCapableCard(handle.getTypeAsString());
	}

	public static final boolean isVoiceEndpointCapableCard(String cardType) {
		// MALC uplink names minus MxK uplinks, or any of the listed line and voice cards, or an
		// MxK POTS card. E.g. "MxUplink8g_Card" is in the MALC uplink list but excluded, while
		// "T1Atm24Port_Card" is accepted by the explicit list.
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
		// Exact POTS card names plus the MxK POTS cards; a null type throws.
		return cardType.equals("AdslPots48Port_Card") || cardType.equals("AdslPots96Port_Card") || cardType.equals("BondedAdslPots_Card")
				|| cardType.equals("AdslCTMalcPots64Port_Card") || cardType.equals("AdslAC6MalcPots_Card") || cardType.equals("GshdslLifelinePots_Card")
				|| cardType.equals("Pots24Port900_Card") || cardType.equals("Pots48Port_Card") || cardType.equals("Pots24Port_Card") || isMxKPotsCard(cardType);
	}

	public static final boolean isMxKPotsCard(String cardType) {
		// Three MxK names; "Mx24PortVdsl2Pots_Card" counts as POTS here and as VDSL in isVDSLCard.
		return cardType.equals("MxBondedAdslPots_Card") || cardType.equals("MxPots72_Card") || cardType.equals("Mx24PortVdsl2Pots_Card");
	}

	public static final boolean isPacketCapablePots48Card(CSCardData cardData) {
		// Null data gives false; the line type attribute must exist, and the card type itself is
		// not examined.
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
		// Checks, in order, the MxK POTS card names, the three packet POTS line types, then type
		// code 5049 with line type 24, 28, 26 or 39. E.g. 5049 with line type 28 passes; 5049 with
		// line type 23 does not.
		if (cardData == null)
			return false;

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
		// Decided only by the card's type name through isMxKPotsCard.
		if (cardData == null)
			return false;

		if (isMxKPotsCard(cardData.getTypeAsString()))
			return true;
		else
			return false;
	}

	public static final boolean isPacketCapableZRG(CSCardData cardData) {
		// Null gives false; both the type code and the line type must match, e.g. 8003 with line
		// type 21 gives false.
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
		// card and its type code attribute must be non-null; only two codes qualify.
		int type = card.getCardDorvovanType().getCurrentValue();

		return ((type == 7002) || (type == 7003));
	}

	public static final boolean isIsdnCard(String cardType) {
		// Same two names as isMalcIsdnCard.
		return cardType.equals("Ulc_Card") || cardType.equals("MalcUlcs_Card");

	}

	public static final boolean isM100Adsl2PGigeCard(CSCardData card) {
		// card and its type code attribute must be non-null; 5336 also appears in is1UMalcCard and
		// isConnexantAnnexACard.
		int type = card.getCardDorvovanType().getCurrentValue();

		return type == 5336;
	}

	public static final boolean isM100Adsl2PAnnexBCard(CSCardData card) {
		int type = card.getCardDorvovanType().getCurrentValue();

		return type == 5339;
	}

	public static final boolean isMalcXP150ACard(CSCardData card) {
		// Type code 5340 identifies this card here and in is1UMalcCard.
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
		return isCrossConnectCapableCard(data.getHandle());
	}

	public static final boolean isCrossConnectCapableCard(BaseHandle handle) {
		return isCrossConnectCapableCard(handle.getTypeAsString());
	}

	public static final boolean isCrossConnectCapableCard(String cardType) {
		// Linear search over the 90-entry list, which is rebuilt on every call; stops at the first
		// equal entry. A null cardType throws NullPointerException.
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
		// The array size must equal the highest index plus one: adding a type means enlarging the
		// size and appending at index 90, otherwise the assignment throws
		// ArrayIndexOutOfBoundsException.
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
		// Linear search with exact, case-sensitive matching, unlike the containment checks on
		// GigaMux names above.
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
		// A mix of full GM6400 card names and plain GigaMux card names; a new array is built on
		// each call.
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

/**
 * Static helpers that classify card, device and physical types by name and
 * list lookups.
 */

		public static final boolean isAtmCapablePhysical(BaseData physicalData) {
			// The data's handle must be an EntityHandle. Fourteen physical types are ATM capable
			// outright; T1 and E1 ATM physicals count only when their isUni flag is set.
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
			
				// This cast requires data whose type is T1ATM or E1ATM to be a
				// CSDS1ATMPhysicalData.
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
			// Alias of isMalcUplinkCard(String).
			return isMalcUplinkCard(cardDorvovanType);
}
		
		public static final boolean isAtmVclEndPoint(String handleDorvovanType){ 
			// Three VCL endpoint names; a null type throws.
			return (handleDorvovanType.equals("OtherVcl_AtmEndPoint") || 
		        	handleDorvovanType.equals("Aal2Vcl_AtmEndPoint") ||
		        	handleDorvovanType.equals("Aal5Vcl_AtmEndPoint"));
		}
		
		public static final boolean isAtmVclEndPoint(BaseData data) {
			return isAtmVclEndPoint(data.getHandle().getTypeAsString());
		}
		
		public static final boolean isAtmVclEndPoint(BaseHandle handle) {
			return isAtmVclEndPoint(handle.getTypeAsString());
		}
			
		public static final boolean isAtmVplEndPoint(String handleDorvovanType){ 
			// Only "Vpl_AtmEndPoint".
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
		
		public static final boolean isMtacCard(String type) {
			// Twenty-three exact names: T1 and E1 variants of each MTAC family (16) plus seven
			// family names without T1 or E1.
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
			// Eight T1 names; the family names without a line suffix are not included.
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
			// Eight E1 names, mirroring isMtacT1Card.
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
			// Only the E1 and T1 enhanced variants.
			return (type.equals("MtacEnhE1_Card") ||
					type.equals("MtacEnhT1_Card"));
		}
		
		public static final boolean isMtacFcCard(BaseData cardData) {
			return isMtacFcCard(cardData.getHandle());
		}

		public static final boolean isMtacFcCard(BaseHandle handle) {
			return isMtacFcCard(handle.getTypeAsString());
		}

		public static final boolean isMtacFcCard(String cardType) {
			// Eight names containing "Fc", T1 and E1 variants only; family names such as
			// "MtacTacRingFc_Card" give false.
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
			// Uses endsWith, so any longer name ending in one of the three suffixes also
			// qualifies, and the family name without T1 or E1 is included.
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
			return isHorizontalChassisDevice( (EntityHandle)entityData.getHandle());  
		}

		public static final boolean isHorizontalChassisDevice(BaseHandle handle) {
			boolean dev = false; 
			
			// Entity handles go through the device ancestor, other handles through their own type.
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
			// No device ancestor gives false.
			EntityHandle devHandle = handle.getHandle("Device");
			if (devHandle != null) { 
				String type = devHandle.getTypeAsString();
				dev = isHorizontalChassisDevice(type);
			}
			return dev;
		}
		
		public static final boolean isHorizontalChassisDevice(String type) {
			// Either 319 type from isMALC3 or any Sechtor type.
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
			// Null data gives false.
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

		public static final boolean isMalcUplinkCard(String cardType) { 
			// Linear search of the 38-entry uplink list, rebuilt on every call; a null cardType
			// throws.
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

		public static final boolean isMxkUplinkCard(String cardType) {
			// Linear search of the four MxK uplink names.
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
			
			// Both the type code and interface type attributes must be non-null.
			int cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();

			int cardInterfaceType = cardData.getCardInterfaceType().getCurrentValue();

			// Some card types are MTAC capable only with interface type 5083, others always
			switch (cardDorvovanType) {
				// Fall-through group: these four codes share one interface test and break, not
				// return, when it fails, so they still get the interface-only switch below; 10209
				// and 10222 return true at once.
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
				
				// Reached by any card type code not returned above; e.g. code 5065 with interface
				// type 10307 fails the first switch but is accepted here.
				case 10307:
				case 10308:
				case 10403:
				case 10404:
					return true;
			}
			
			return false;
		}
		
		public static final boolean isMtacCapable1UDevice(String devType) {
			// Only the four Mxp 1U models; the Mx1u spellings of the same models are not MTAC
			// capable here. Null or empty gives false.
			if (devType != null && devType.length()!=0) {
				return (isMxp160( devType ) || isMxp260( devType ) || isMxp180(devType) || isMxp280(devType));
			} else {
				return false;
			}
		}
		
		public static final boolean isMxkLineCard(String cardType) {
			// Linear search of getMxkLineCards.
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
			// Linear search of getMxkOnlyLineCards.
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
			return (cardType.equals("MalcT1E1VG_Card") );
		}
		
		public static final boolean isMxkVoiceGatewayCard(String cardType) {
			return (cardType.equals("MxUplink2Tg8g_Card") );
		}
		
		public static final String[] getMalcUplinkCards() {
			// Includes the MxK uplink cards at indexes 28, 34, 36 and 37, which
			// isVoiceEndpointCapableCard and isAtmCapableMalcCard remove again with
			// isMxkUplinkCard. The size must grow with any new entry.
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
			// Four names; a new array on each call.
			String[] list = new String[4]; 
			list[0] = "MxUplink2Tg8g_Card";
			list[1] = "MxUplink8g_Card";
			list[2] = "MxUplink4g_Card";
			list[3] = "MxUplink4gCopper_Card";
			return list;
		}
		
		public static final String[] getMxkLineCards() {
			// 35 entries combining the MTAC T1/E1 cards with MxK line cards; getMxkOnlyLineCards
			// is this list without the MTAC names and without "MxT1E1Bonded_Card".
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

			// Null gives false. Six T1/E1 names of the "Tac...Fc" families; the plain
			// "MtacFcT1_Card" and "MtacFcE1_Card" accepted by isMtacFcCard are not included.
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
			// 18 entries; a new array on each call.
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
			// Same contents as getMalcUplinkCards, in a new array each time.
			return getMalcUplinkCards();
		}
		
		public static final boolean isMalcUplink_T_Card(String type) {
			// T-carrier uplinks plus both RPR cards, which also appear in isMalcUplink_E_Card;
			// e.g. "RprGigE_Card" is true in both.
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
			// E-carrier uplinks, V5.2 uplinks and the same two RPR cards.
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
		
		public static final boolean isMalcLineCard(String cardDorvovanType) {
			// Searches the ATM line list first, and the non-ATM list only when that found nothing;
			// a null type throws.
			boolean card = false; 
			String[] list = getMalcAtmLineCards();
			
			for( int i=0, count=list.length; i < count; i++ ) {
				if( cardDorvovanType.equals(list[i]) ) { 
					card = true; 
					break;
				}
			}
			
			// Cards such as "ActiveEth10_Card" or "Mx8Gpon_Card" are found only in this second
			// list.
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
			// 49 entries; the size must grow with any appended entry.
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
			// 11 entries; some names, such as "Vdsl2_Card", are in both lists.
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
    
    public final static boolean isAtmCapableMalcCard(String cardType) {
        
        // Starts from the MALC uplink or line lists, then removes the four RPR cards, every
        // isNewNonATMCard type and the MxK uplinks. E.g. "MalcT1E1Bonded_Card" is a MALC line card
        // but also new non-ATM, so false, while "Adsl_Card" stays true.
        boolean isCapable = (isMalcUplinkCard(cardType) || isMalcLineCard(cardType)) && !cardType.equals("RprGigE_Card") 
            && !cardType.equals("RprGigEG2_Card") && !cardType.equals("RprFastGige_Card") && !cardType.equals("RprFastGigeNt_Card") 
            && !isNewNonATMCard(cardType) && !isMxkUplinkCard(cardType);
        
        return isCapable;
    }
    
    public final static boolean isV52CardTemplate(String cardTemplate) {
        boolean isV52Card = false;
        
        // Compares "_CardTemplate" names, a narrower set than the card names of isV52CapableCard.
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
        
        // Template names for the GR-303 side, parallel to isV52CardTemplate.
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
        
        // Broad union: any MALC uplink, POTS, ULC/ULCS or MALC line card; the MxK uplinks in the
        // MALC uplink list are not removed here.
        if ( isMalcUplinkCard(cardType) || isPotsCard(cardType)    ||
             isULCCard(cardType)        || isMalcUlcsCard(cardType)||
             isMalcLineCard(cardType))
            permitted = true;
            
        return permitted;    
    }

    public final static boolean isMalcIsdnCard(String cardType)
    {
        // Same two names as isIsdnCard.
        if ( isULCCard(cardType) || isMalcUlcsCard(cardType) )
            return true;
        else            
            return false; 
    }
    public final static boolean isMxKVoiceCard(String cardType)
    {
        // MxK uplinks or MxK POTS cards.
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
        // Exact string comparison against a fixed list of dotted identifiers, leading dot
        // included; a value without the leading dot or with extra components does not match, and a
        // null argument throws.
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
        
        // Two Z-Edge pseudo card names.
        return cardType.equals("ZEdgeBH2A_Card")
        	   ||cardType.equals("ZEdgeH2A_Card");
        	 
    }
    
    public final static boolean isZRGPseudoCard(String cardType){
        
        // ZRG card names by model series only, without the 350 or 550 or the idu/odu variants that
        // isZRG has for devices.
        return cardType.equals("ZRG300_Card")||
        		cardType.equals("ZRG500_Card")||
        		cardType.equals("ZRG600_Card")||
        		cardType.equals("ZRG700_Card")||
        		cardType.equals("ZRG800_Card");
    }
    
    
    public final static boolean isZEdge6200PseudoCard(String cardType){
        
        // Single exact name.
        return cardType.equals("ZEdge6200_Card");
        	   
    }
    
    /**
     * Returns whether a card has multicasting capability to map multicast stream to
     * a card or to ports. Note: Does not check SSMPS.
     */
    public final static boolean isMulticastMapCapableCard(BaseData data) {
    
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
        // Linear search of the 17-entry list; a null cardType throws.
        boolean returnVal = false;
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
        // A new 17-element array on each call, listing uplinks and single-card types; the size
        // must grow with any new entry.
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
        // Four line type codes; isLineTypeE1 further down accepts these four and also 18.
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
        // The four proxy physical types, the same four that isVlanBridgeCapablePhysical excludes
        // from its ATM branch.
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

		// Twelve exact names of DSL, ADSL, G.SHDSL and AAL5 trunk cards.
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
        
        // A large union of family checks and explicit names, after which the T1/E1 PWE24 cards are
        // removed even though isT1E1Card and isNewNonATMCard include them. E.g. "MxT1E1Pwe24_Card"
        // gives false while "MxT1E1Bonded_Card" gives true.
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
        // The data must be a CSPhysicalData.
        BaseHandle handle = data.getHandle();
        String physicalType = handle.getTypeAsString();
        CSPhysicalData phy = (CSPhysicalData)data;
        
        // Order matters: a secondary line of a redundancy pair is rejected before any type test.
        if( phy.getLineRedIsSecondaryFlag() )
        	return false;
        else
        if (isNonATMPhysical(physicalType) || 
             physicalType.equals("Adsl_Physical"))
        {
            // Non-ATM and ADSL physicals qualify only when not in a bond group: a missing index
            // attribute or index 0 means standalone, while any other index, such as 3, means a
            // bond member and gives false.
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
            // Reached for ATM-capable physicals other than the four proxy types, e.g.
            // "SonetOC3_Physical".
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
	    // Exact names of bonded T1/E1, VDSL2, GPON, active-ethernet, MxK uplink and other non-ATM
	    // cards; isAtmCapableMalcCard and isVlanBridgeCapableCard both depend on this list.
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

	public final static boolean isNonATMPhysical(BaseData data) {

		if (data != null) {
		    // Null data gives false; the handle must be an EntityHandle.
		    return isNonATMPhysical((EntityHandle) data.getHandle());
		}
		return false;
	}

	public final static boolean isNonATMPhysical(EntityHandle handle) {

        // handle may be for interface, port, or physical.
		if (handle != null) {
		    // No physical ancestor gives false.
		    EntityHandle phyHandle = handle.getHandle("Physical");
		    if (phyHandle != null)
	            return isNonATMPhysical(phyHandle.getTypeAsString());		        
		}
		return false;
	}
	public final static boolean isNonATMPhysical(String phyType) {
	    // Null-safe exact match against eleven physical types.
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
		// Only the two bonded G.SHDSL cards.
		return cardType.equals("MalcGshdslBonded_Card") ||cardType.equals("MxBondedGshdsl_Card");
		
	}
	
	/**
	 * Returns true only if this physical can be a bond group member.
	 */
	public final static boolean isBondGroupMemberPhysical(String phyType) {
		    // Only "BondedDsl_Physical" can be a member; the group types themselves are matched by
		    // isBondGroup. A null type throws.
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
        // Five group physical types; "LinkAgg_Physical" counts as a bond group here as well as in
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
        // Null-safe exact match.
        if (type != null && type.equals("LinkAgg_Physical")) {
            return true;
        } else
            return false;
    }
    
	//return true only if the physical type is EFM bond
	public static final boolean isCrossCardBondGroup(String type)
	{
	        // Only EFM bonds are cross-card groups; N2N, VDSL G.bond and link aggregation groups
	        // give false.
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

		// Twelve exact Ethernet uplink, active Ethernet and RPR card names, or any string that
		// isMx1U accepts.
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
	        // Three GPON/ONU physical types; null gives false.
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

	        // Ether and link aggregation physicals only; null gives false.
	        if (!type.equals("Ether_Physical") && !type.equals("LinkAgg_Physical")) {
	            return false;
	        } else {
	            return true;
	        }

	    }

	    public final static boolean containsCardsSupportingSonetAPSGroup( Vector cards )
	    {
	        // Stops at the first card that supports a SONET APS group; an empty vector gives
	        // false.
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

	        // Unlike the BaseData overload, this handle overload is not null-safe.
	        return isSupportingSonetAPSGroupCard(handle.getTypeAsString());
	    }

	    /**
	     * Determines if one can create an sonet protection group from this card. This function
	     * accepts a type string.
	     */
	    final public static boolean isSupportingSonetAPSGroupCard(String type) {
	        boolean valid = false;

	        // Four OC3 and OC12 uplink card names.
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

	        // Twenty-one names: GigE uplinks, single-card GigE cards, active Ethernet cards, MxK
	        // uplinks, the FE/GE RPR cards and the Mx1u family card. isGigePort uses this as its
	        // first filter.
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
	        // Reads the type from the card's handle; cardData must be non-null.
	        BaseHandle handle = cardData.getHandle();
	        String cardTypeStr = handle.getTypeAsString();
	        return isXfpApplicableCard(cardTypeStr);
	    }
	    
	    final public static boolean isXfpApplicableCard(BaseHandle handle) {
	        String cardTypeStr = handle.getTypeAsString();
	        return isXfpApplicableCard(cardTypeStr);
	    }
	    
	    final public static boolean isXfpApplicableCard(String cardType) {
	       
	        // Only "MxUplink2Tg8g_Card"; that card's ports 2 and 3 are the ones is10GigePort
	        // accepts.
	        if (cardType.equals("MxUplink2Tg8g_Card"))
	            return true;
	       
	        return false;
	    }
	    
	    /**
	     * Determines if this card is FEGE card.
	     */
	    final public static boolean isFegECard(String type) {
	        boolean valid = false;

	        // The two FE/GE RPR cards.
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

            // A null physical or handle gives false; the device ancestor is then assumed to exist,
            // as devH is not null-checked.
            if (phy == null) {
                return false;
            }

            EntityHandle phyH = phy.getEntityHandle();
            if (phyH == null) {
                return false;
            }

            EntityHandle devH = phyH.getHandle("Device");
            // Only 1U products pass: Raptor100, Raptor50, "MalcRaptorXP_Device" and every Mx1U
            // model.
            if (!TypeUtils.is1UProduct(devH.getTypeAsString())) {
                return false;
            }

            // Only ethernet interfaces qualify.
            if ((phy.getIfType() != null) && (phy.getIfType().getCurrentValue() == 6)) {
                // Port id 1 is excluded and any higher id, e.g. 2, qualifies; the port id
                // attribute is assumed present once ifType is 6.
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

            // Each missing step (physical, handle, card) gives false.
            if (phy == null) {
                return false;
            }

            EntityHandle phyH = phy.getEntityHandle();
            if (phyH == null) {
                return false;
            }

            EntityHandle cardH = phyH.getHandle("Card");
            if (cardH == null) {
                return false;
            }
            
            String cardType = cardH.getTypeAsString();
            // Only cards in isGigECard can have GigE ports.
            if (cardType == null || !TypeUtils.isGigECard(cardType)) {
                return false;
            }

            if ((phy.getIfType() != null) && (phy.getIfType().getCurrentValue() == 6)) {
                // Active Ethernet cards: every ethernet port counts, with no port-number check.
                if (cardType.equals("ActiveEth10_Card")   
                        || cardType.equals("Mx20ActiveEth_Card")
                        || cardType.equals("Mx20ActiveEthSingleWide_Card")
                        || cardType.equals("Mx20ActiveEthSscsfp_Card")) {
                    return true;
                }
                if (phy.getIfTypePortId() == null) {
                    return false;
                }
                // Worked cases for the other cards: port 1 is false; on "MxUplink2Tg8g_Card" ports
                // 2 and 3 are false, being the ports is10GigePort accepts; on a 1U device ports
                // above 5 are false; otherwise any port above 1, e.g. port 4, is GigE.
                int port = phy.getIfTypePortId().getCurrentValue();
                
                // ports 2 and 3 of this card are not GigE
                if (cardType.equals("MxUplink2Tg8g_Card")) {
                    if (port == 2 || port == 3) {
                        return false;    
                    }
                }
                // The card is assumed to have a device ancestor; devH is not null-checked.
                EntityHandle devH = cardH.getHandle("Device");
                String devHType = devH.getTypeAsString();
                if (TypeUtils.is1UProduct(devHType)) {
                    if (port > 5) {
                        return false;
                    }
                }
                
                if (port > 1) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        }
  /** this method is to check if octets statistics is supported on this port */
  public static final boolean isOctetsSupportedPort(CSPhysicalData phyData) {
    // Each missing piece (data, handle, card, card type, port id) gives false.
    if (phyData == null)
      return false;

    EntityHandle phyH = phyData.getEntityHandle();
    if (phyH == null)
      return false;

    EntityHandle cardH = phyH.getHandle("Card");
    if (cardH == null)
      return false;
    String cardType = cardH.getTypeAsString();
    if (cardType == null)
      return false;

    if (cardType.equals("ActiveEth10_Card") || cardType.equals("Mx20ActiveEth_Card") || cardType.equals("Mx20ActiveEthSingleWide_Card")
        || cardType.equals("Mx20ActiveEthSscsfp_Card")) {
      // Active Ethernet card ports
      return false;
    }

    if (phyData.getIfTypePortId() == null)
      return false;

    int portId = phyData.getIfTypePortId().getCurrentValue();

    // MxK uplinks: any port above 1 supports octets, and port 1 falls through to the checks below.
    if (cardType.equals("MxUplink2Tg8g_Card") || cardType.equals("MxUplink8g_Card") || cardType.equals("MxUplink4g_Card")
        || cardType.equals("MxUplink4gCopper_Card")) {

      if (portId > 1)
        // Gulliver ports
        return true;
    }

    // remaining uplink ports fall through to the gige / ifType checks
    if (isMalcXP150ACard(cardType) || isRaptorXP150A(cardType) || isRaptorXP170(cardType) || !isATMUplink(cardType)) {

      // Within this branch, a GigE port returns true outright; otherwise the ifType must be 225 or
      // 161. isATMUplink is false only for the four RPR cards, so those enter here along with the
      // XP single-card types matched by prefix.
      if (TypeUtils.isGigePort(phyData)) {
        return true;
      }
      // getIfType must be non-null here, as it is not checked.
      int ifType = phyData.getIfType().getCurrentValue();
      if (ifType == 225 || ifType == 161)
        return true;
    }
    return false;
  }

  /** this method determines if the card can show enhanced ethernet statistic */
  public static final boolean isEnhancedEthernetStatsSupportedPort(CSPhysicalData phyData) {
    // A null physical or handle gives false.
    if (phyData == null)
      return false;

    EntityHandle phyH = phyData.getEntityHandle();
    if (phyH == null)
      return false;

    // see if MX
    EntityHandle devH = phyH.getHandle("Device");
    // isMxK(BaseHandle) tests the handle's own type, so devH must be the MxK device handle; a null
    // devH gives false because that overload is null-safe.
    if (!TypeUtils.isMxK(devH))
      return false;

    // must have card
    EntityHandle cardH = phyH.getHandle("Card");
    if (cardH == null)
      return false;

    String cardType = cardH.getTypeAsString();
    if (cardType == null)
      return false;

    // don't support ATM uplinks
    int ifType = phyData.getIfType().getCurrentValue();
    // Only ifType 6 or 117 is accepted; getIfType must be non-null.
    if (ifType != 6 && ifType != 117)
      return false;

    return true;
  }

  /** this method checks if a phy is participating in a bond group */
  public static final boolean isPhysicalInGroup(CSPhysicalData phy) {
    // The same bond-membership rule as in isVlanBridgeCapablePhysical: a missing index or index 0
    // means not grouped.
    if (phy == null)
      return false;

    // if have no group idx
    ZInteger groupIdx = phy.getBondGroupIdxAttr();
    if (groupIdx == null)
      return false;

    // if idx is 0
    if (groupIdx.getCurrentValue() == 0)
      return false;

    return true;
  }

  public static boolean isConnexantAnnexACard(int cardDorvovanType) {
    // Pure membership test on a card type code, with no lookup; e.g. 5036 gives true and 5039
    // false, since 5039 belongs to isConnexantAnnexBCard.
    boolean result = false;

    // The result depends only on the dorvovan type number. Keep this list in step with the Annex A
    // branches of getAdslType and with isRstpCapableCard, which share 5240 and 5340.
    if (
    // AdslCnxt4PortA_Card
    cardDorvovanType == 5036 ||

        // AdslCnxt24PortA_Card
        cardDorvovanType == 5038 ||

        // MxBondedAdsl_Card
        cardDorvovanType == 5065 ||

        // AdslPotsCnxt4PortA_Card
        cardDorvovanType == 5236 ||

        // MALC100Adsl2PAnnexA_Card
        cardDorvovanType == 5336 ||

        cardDorvovanType == 5340 || cardDorvovanType == 5240 ||

        cardDorvovanType == 5333)
      result = true;

    return result;
  }

  public static boolean isConnexantAnnexBCard(int cardDorvovanType) {
    // Only two codes; e.g. 5073 gives true.
    boolean result = false;

    if (
    // AdslCnxt4PortB_Card
    cardDorvovanType == 5039 ||

        // AdslL256Cnxt24PortB_Card
        cardDorvovanType == 5073)
      result = true;

    return result;
  }

  /** this function tests if the device has rstp */
  public static boolean isRstpDevice(BaseData devData) {
    // isMALC climbs to the device ancestor for entity handles, while isRaptor100, isRaptor50,
    // isMxK and the XP test read the handle's own type, so devData should be a device. Raptor100
    // and Raptor50 are taken out of the MALC test; "MalcRaptorXP_Device" is added back through
    // devTypeIsXP.
    boolean devTypeIsRaptor = TypeUtils.isRaptor100(devData.getHandle()) || TypeUtils.isRaptor50(devData.getHandle());
    boolean devTypeIsMalc = TypeUtils.isMALC(devData.getHandle()) && devTypeIsRaptor == false;
    boolean devTypeIsXP = TypeUtils.isMalcRaptorXP(devData.getHandle().getTypeAsString());
    boolean devTypeIsMxK = TypeUtils.isMxK(devData.getHandle());

    if (devTypeIsMalc || devTypeIsXP || devTypeIsMxK)
      return true;
    else
      return false;
  }

  /** this function tests if the card has rstp */
  public static boolean isRstpCapableCard(int cardDorvovanType) {
    // Membership in a fixed set of card type codes; isRstpApplicable applies it across a card
    // list.
    boolean result = false;

    if (
    // AdslCnxt12Port16MbsA_Card
    cardDorvovanType == 5041 ||

        cardDorvovanType == 5090 ||

        cardDorvovanType == 5066 || cardDorvovanType == 5091 ||

        // RaptorXP150A_Card
        cardDorvovanType == 5240 ||

        cardDorvovanType == 5241 || cardDorvovanType == 5340 ||

        // MALCXP150A_Card
        cardDorvovanType == 5242 || cardDorvovanType == 5341 ||

        // MALCXP170_P_Card 
        cardDorvovanType == 10100 || cardDorvovanType == 10101 || cardDorvovanType == 10121 || cardDorvovanType == 10125 || 
        
        // PMXK20000_Card
        cardDorvovanType == 10300 ||
        
        // PMXK50000_Card
        cardDorvovanType == 10400 ||
        
        // PMXK100000_Card
        cardDorvovanType == 10500 
        )
      result = true;

    return result;
  }

  public static final boolean is10GigePort(CSPhysicalData phy) {
    // A null physical or handle gives false; only ifType 6 continues.
    if (phy == null)
      return false;

    EntityHandle phyH = phy.getEntityHandle();
    if (phyH == null)
      return false;

    if (phy.getIfType() == null || !(phy.getIfType().getCurrentValue() == 6))
      return false;

    // must have card
    EntityHandle cardH = phyH.getHandle("Card");
    if (cardH == null)
      return false;

    String cardType = cardH.getTypeAsString();
    if (cardType == null)
      return false;

    // Only this card has 10GE ports here: port 2 gives true, port 4 false, and every other card
    // type gives false.
    if (cardType.equals("MxUplink2Tg8g_Card")) {
      // MxUplink2Tg8g_Card 10GE ports
      if (phy.getIfTypePortId() == null)
        return false;

      int port = phy.getIfTypePortId().getCurrentValue();
      if (port == 2 || port == 3) {
        return true;
      }
    }
    return false;
  }

  /**
   * this function identifies if any of the cards participating in active ethernet configuration are different in their hardware types
   *
   * @param cards a vector with active ethernet configuration data
   * @return boolean value, true - if heterogenous cards, false otherwise
   */
  public static final boolean containsHeterogenousUplinkCards(Vector cards) {

    // Only cards in slot index 1 or 2 are inspected, and the first of those with a group key of 0
    // or below makes the result true. Cards in other slots are ignored, and an empty vector gives
    // false. Elements must be CSCardData.
    for (int i = 0; i < cards.size(); i++) {
      CSCardData data = (CSCardData) cards.get(i);
      int slotIndex = data.getSlotIndex().getCurrentValue();
      if (slotIndex == 1 || slotIndex == 2) {
        long ethernetGroup = data.getCardGroupKey().getCurrentValue();
        if (ethernetGroup <= 0)
          // slot 1 or 2 has no active ethernet group association
          return true;
      }
    }
    return false;
  }

  /**
   * this routine checks if at least one card is RSTP capable
   * 
   * @param cards a vector of card data
   */
  public static final boolean isRstpApplicable(Vector cards) {

    // Returns on the first card whose type code passes isRstpCapableCard; an empty vector gives
    // false, and elements must be CSCardData.
    for (int i = 0; i < cards.size(); i++) {
      CSCardData data = (CSCardData) cards.get(i);
      int cardDorvovanType = data.getCardDorvovanType().getCurrentValue();
      boolean cardIsRstp = TypeUtils.isRstpCapableCard(cardDorvovanType);
      if (cardIsRstp)
        return true;
    }
    return false;
  }

  /**
   * this routine determines the type of adsl the card uses
   * 
   * @param cardObjectType the object type of the card
   */
  public static final String getAdslType(String cardObjectType, int cardDorvovanType) {
    // "adsl" is the fallback for a null object type, an unknown type, or a recognised type whose
    // dorvovan type has no branch below.
    String adslType = "adsl";
    // Branches are tested in order and the first matching object type decides. E.g.
    // ("AdslAC5BMalc24Port_Card", any code) gives "adslAC5B", ("MALC100Ip_Card", 10206) "adsl2B",
    // ("BondedAdsl_Card", 5081) "adsl2B", and ("MxBondedAdsl_Card", 5065) stays "adsl".
    if (cardObjectType != null) {
      if (cardObjectType.equals("AdslAC5BMalc24Port_Card")) {
        adslType = "adslAC5B";
      } else if (
      // MALC100Ip_Card
      cardObjectType.equals("MALC100Ip_Card") ||

          // AdslPots96Port_Card
          cardObjectType.equals("AdslPots96Port_Card") ||

          // BondedAdslPots_Card
          cardObjectType.equals("BondedAdslPots_Card") ||

          // MALC100Gige_Card
          cardObjectType.equals("MALC100Gige_Card") ||

          // MALC100Adsl2PGige_Card
          cardObjectType.equals("MALC100Adsl2PGige_Card") || cardObjectType.equals("RaptorXP150A_Card") ||

          // MxBondedAdslPots_Card
          cardObjectType.equals("MxBondedAdslPots_Card") ||

          // MxBondedAdsl72_Card
          cardObjectType.equals("MxBondedAdsl72_Card") || cardObjectType.equals("MalcXP150A_Card")) {
        // For these object types the dorvovan type 10206 is the only value that turns the result into
        // Annex B. Every other value gives adsl2A.
        if (cardDorvovanType == 10206) {
          adslType = "adsl2B";
        } else {
          adslType = "adsl2A";
        }
      } else if (
      // MALC100Adsl2PAnnexB_Card
      cardObjectType.equals("MALC100Adsl2PAnnexB_Card") ||

          // MxBondedBAdsl_Card
          cardObjectType.equals("MxBondedBAdsl_Card") ||

          // MxBondedAdsl72B_Card
          cardObjectType.equals("MxBondedAdsl72B_Card")) {
        adslType = "adsl2B";
      } else if (
      // MalcXdsl48Port_Card
      cardObjectType.equals("MalcXdsl48Port_Card") ||

          // BondedAdsl_Card
          cardObjectType.equals("BondedAdsl_Card")) {
        // For these two object types an unmatched dorvovan type, for example 5041, keeps the "adsl"
        // default rather than choosing an annex.
        if (cardDorvovanType == 5036 || cardDorvovanType == 5038 || cardDorvovanType == 5065 || cardDorvovanType == 5080) {
          adslType = "adsl2A";
        } else if (cardDorvovanType == 5039 || cardDorvovanType == 5073 || cardDorvovanType == 5081) {
          // AdslCnxt4PortB_Card|AdslL256Cnxt24PortB_Card|AdslL256Cnxt48PortB_Card
          adslType = "adsl2B";
        }
      } else if (
      // MxBondedAdsl_Card
      cardObjectType.equals("MxBondedAdsl_Card")) {
        // MxBondedAdsl_Card becomes adsl2A only for dorvovan type 10202; any other value stays
        // "adsl".
        if (cardDorvovanType == 10202) {
          // Adsl2ConexantPlusCrestLines_Card --> 10202
          adslType = "adsl2A";
        }
      }
    }

    return adslType;
  }

  /** calles the overloaded function to determine if device is IPD */
  public static final boolean isIPDDevice(BaseHandle handle) {
    // Compares the handle's own type name.
    return isIPDDevice(handle.getTypeAsString());
  }

  public static final boolean isIPDDevice(BaseData data) {
    // getDeviceType substitutes the "deviceSubType" attribute for FM-only handle types such as
    // "IPD_Device", so the comparison is against that sub type.
    String deviceSubType = getDeviceType(data);

    if (isIPDDevice(deviceSubType))
      return true;

    return false;
  }

  public static final boolean isIPDDevice(String type) {
    // Exact "IPD_Device"; the 4200 and 8000 models have their own checks.
    if (type.equals("IPD_Device"))
      return true;

    return false;
  }

  /** utility routine for isVerso8300Device */
  public static final boolean isVersoDevice(String type) {
    // Alias of isVerso8300Device, the only Verso type recognised.
    return isVerso8300Device(type);
  }

  /** determines if String type represents a Verso8300 */
  public static final boolean isVerso8300Device(String type) {
    if (type.equals("Verso8300_Device"))
      return true;

    return false;
  }

  /** determines if the data's type represents a Verso8300 */
  public static final boolean isVerso8300Device(BaseData data) {
    // Uses the data's own type name, not getDeviceType.
    if (isVerso8300Device(data.getTypeAsString())) {
      return true;
    }
    return false;
  }

  /** checks if this pseudo device runs on linux - etherxtend and skyzhone do; a null type counts as such */
  public static final boolean isDorvovanLinuxPseudoDevice(String type) {

    // Three exact device names besides null.
    if (type == null
        || (
        // SkyDorvovan_Device|EtherXtend3000_Device
        type.equals("SkyDorvovan_Device") || type.equals("EtherXtend3000_Device") || type.equals("EtherXtend3100_Device")))
      return true;

    return false;
  }

  /** checks if this pseudo device runs on slms; a null type counts as such */
  public static final boolean isSlmsPseudoDevice(String type) {

    // Four EtherXtend 33xx/34xx names besides null.
    if (type == null
        || (
        // EtherXtend3344_Device|EtherXtend3384_Device
        type.equals("EtherXtend3344_Device") || type.equals("EtherXtend3384_Device") || type.equals("EtherXtend3444_Device")
            || type.equals("EtherXtend3484_Device")))
      return true;

    return false;
  }

  /** checks if this pseudo device runs on zms - Znid Next Generation; a null type counts as such */
  public static final boolean isZnidNextGenPseudoDevice(String type) {

    // Five Znid names plus "EtherXtend3200_Device", besides null.
    if (type == null
        || (type.equals("ZnidGe22xx_Device") || type.equals("ZnidGe42xx_Device") || type.equals("ZnidGe9xxx_Device") || type.equals("ZnidGpon42xx_Device") || type.equals("ZnidGpon9xxx_Device") || type.equals("EtherXtend3200_Device")))
      return true;

    return false;
  }

  /** calls the overloaded function to determine if device is VPS */
  public static final boolean isVPSDevice(BaseData data) {
    if (data == null)
      return false;

    // Goes through getDeviceType, so an FM-only handle is judged by its "deviceSubType" attribute.
    String deviceSubType = getDeviceType(data);

    if (isVPSDevice(deviceSubType))
      return true;

    return false;
  }

  /** calls the overloaded function to determine if device is VPS */
  public static final boolean isVPSDevice(BaseHandle handle) {
    if (handle != null)
      return isVPSDevice(handle.getTypeAsString());
    return false;
  }

  /** determines if String type represents a VPS */
  public static final boolean isVPSDevice(String type) {
    // Null-safe exact match.
    if (type != null && type.equals("VPS_Device"))
      return true;

    return false;

  }

  /** calls overloaded function to determine if device is BSHP */
  public static final boolean isBSHPDevice(BaseData data) {
    if (data == null)
      return false;

    String deviceSubType = getDeviceType(data);

    if (isBSHPDevice(deviceSubType))
      return true;

    return false;
  }

  /** calls overloaded function to determine if device is BSHP */
  public static final boolean isBSHPDevice(FSTrapEventData trapData) {
    if (trapData == null)
      return false;

    // Looks up the trap sequencer cached under the trap's device IP and tests its device data;
    // trapSeq is not null-checked, so the cache must hold an entry for that IP.
    TPTrapSequencer trapSeq = TrapSequencerCache.get(trapData.getDeviceIpAsString());
    CSDeviceData devData = trapSeq.getDeviceData();
    if (devData == null)
      return false;

    // The CSDeviceData goes to the BaseData overload, so getDeviceType resolves its FM-only sub
    // type before the comparison.
    return isBSHPDevice(devData);
  }

  /** calls overloaded function to determine if device is BSHP */
  public static final boolean isBSHPDevice(BaseHandle handle) {
    if (handle != null)
      return isBSHPDevice(handle.getTypeAsString());
    return false;
  }

  /** determines if String type represents a BSHP */
  public static final boolean isBSHPDevice(String type) {
    // Null-safe exact match.
    if (type != null && type.equals("BitstormHP_Device"))
      return true;

    return false;
  }

  // ==========================================================================
  // isIPD4200Device()
  // ==========================================================================
  /** calles the overloaded function to determine if device is IPD */
  public static final boolean isIPD4200Device(BaseHandle handle) {
    return isIPD4200Device(handle.getTypeAsString());
  }

  /** calles the overloaded function to determine if device is IPD */
  public static final boolean isIPD4200Device(BaseData data) {
    // Goes through getDeviceType, like the other IPD overloads.
    String deviceSubType = getDeviceType(data);

    if (isIPD4200Device(deviceSubType))
      return true;

    return false;
  }

  public static final boolean isIPD4200Device(String type) {
    // Exact "IPD4200_Device"; a null type throws.
    if (type.equals("IPD4200_Device"))
      return true;

    return false;
  }

  // ==========================================================================
  // isIPD8000Device()
  // ==========================================================================
  /** calls the overloaded function to determine if device is IPD8000 */
  public static final boolean isIPD8000Device(BaseHandle handle) {
    return isIPD8000Device(handle.getTypeAsString());
  }

  /** calls the overloaded function to determine if device is IPD8000 */
  public static final boolean isIPD8000Device(BaseData data) {
    String deviceSubType = getDeviceType(data);

    if (isIPD8000Device(deviceSubType))
      return true;

    return false;
  }

  /** determines if String type represents an IPD8000 */
  public static final boolean isIPD8000Device(String type) {
    // Exact "IPD8000_Device"; a null type throws.
    if (type.equals("IPD8000_Device"))
      return true;

    return false;
  }

  // ==========================================================================
  // isIPDFamilyDevice()
  // ==========================================================================
  /** calls the overloaded function to determine if device is an IPD Family member */
  public static final boolean isIPDFamilyDevice(BaseHandle handle) {
    return isIPDFamilyDevice(handle.getTypeAsString());
  }

  /** calls the overloaded function to determine if device is an IPD Family member */
  public static final boolean isIPDFamilyDevice(BaseData data) {
    String deviceSubType = getDeviceType(data);

    if (isIPDFamilyDevice(deviceSubType))
      return true;

    return false;
  }

  /** checks if device is from IPD family */
  public static final boolean isIPDFamilyDevice(String type) {
    // check if IPD
    if (isIPDDevice(type))
      return true;

    // check IPD 4200
    if (isIPD4200Device(type))
      return true;

    // check IPD 8000
    if (isIPD8000Device(type))
      return true;

    return false;
  }

  // ==========================================================================
  // isParadyneNonAquiredDevice()
  // ==========================================================================
  public static final boolean isParadyneNonAquiredDevice(BaseHandle handle) {
    boolean isParadyne = false;

    // Entity handles go through their device ancestor, other handles through their own type.
    if (handle instanceof EntityHandle)
      isParadyne = isParadyneNonAquiredDevice((EntityHandle) handle);
    else {
      String type = handle.getTypeAsString();
      isParadyne = isParadyneNonAquiredDevice(type);
    }

    return isParadyne;
  }

  // ==========================================================================
  // isParadyneNonAquiredDevice()
  // ==========================================================================
  public static final boolean isParadyneNonAquiredDevice(EntityHandle handle) {
    // Assumes a device ancestor exists; deviceHandle is not null-checked.
    EntityHandle deviceHandle = handle.getHandle("Device");

    String type = deviceHandle.getTypeAsString();

    if (isIPD4200Device(type) || isIPD8000Device(type))
      return true;

    return false;
  }

  // ==========================================================================
  // isParadyneNonAquiredDevice()
  // ==========================================================================
  public static final boolean isParadyneNonAquiredDevice(String type) {

    // IPD4200 and IPD8000 only; plain "IPD_Device" belongs to isIPDFamilyDevice but not to this
    // check.
    if (isIPD4200Device(type) || isIPD8000Device(type))
      return true;

    return false;
  }

  // ==========================================================================
  // isUlcsPotsCard()
  // ==========================================================================
  /**
   * determines if the card is Ulc Pots card.
   */
  public static final boolean isUlcsPotsCard(CSCardData cardData) {

    boolean valid = false;

    // A null card or a missing type code or line type attribute gives false.
    if (cardData == null || cardData.getCardDorvovanType() == null || cardData.getCardLineType() == null)
      return false;

    // All three attributes were null-checked above. The card must be dorvovan type 5049 and have one
    // of these five line types.
    if (cardData.getCardDorvovanType().getCurrentValue() == 5049 && (cardData.getCardLineType().getCurrentValue() == 23 ||
        cardData.getCardLineType().getCurrentValue() == 24 ||
        cardData.getCardLineType().getCurrentValue() == 27 ||
        cardData.getCardLineType().getCurrentValue() == 28 ||
        cardData.getCardLineType().getCurrentValue() == 39))
      valid = true;

    // E.g. type code 5049 with line type 27 is a ULCS POTS card, while 5049 with line type 25 is
    // the ISDN case tested by isUlcsIsdnCard.
    return valid;
  }

  // ---------------isCPE---------------------------------
  /**
   * This routine determines if a device is CPE-like: a ZEdge6200, ZEdge, ZRG or EtherXtend.
   *
   * @param data is a database managed record that has key properties
   *
   * @return true if the device is CPE-like
   *
   **/
  public static final boolean isCPE(BaseData data) {
    if (data == null)
      return false;

    // isZEdge climbs to the device ancestor for entity handles, while the other three test the
    // handle's own type, so device data gives consistent answers.
    return isZEdge6200(data) || isZEdge(data) || isZRG(data) || isEtherXtend(data);
  }

  public static final boolean isCPE(String type) {
    if (type == null)
      return false;

    // Null gives false; otherwise the same four families by type name.
    return isZEdge6200(type) || isZEdge(type) || isZRG(type) || isEtherXtend(type);
  }

  // ---------------is1UProduct---------------------------------
  /**
   * This routine determines if device is one unit(U) product.
   *
   * @param data is a database managed record that has key properties
   *
   * @return true if matches one unit
   *
   **/
  public static final boolean is1UProduct(BaseData data) {
    if (data == null)
      return false;

    // The Raptor checks use the handle type and the Mx1U check uses the data's own type; the
    // families are the same as in the String overload.
    return isRaptor100(data) || isRaptor50(data) || isMalcRaptorXP(data) || isMx1U(data.getTypeAsString());
  }

  /** polymorphic call */
  public static final boolean is1UProduct(String type) {
    if (type == null)
      return false;

    // Raptor100 prefix (plus "MalcRaptorXP_Device"), Raptor50 prefix, and every Mx1U model; null
    // gives false.
    return isRaptor100(type) || isRaptor50(type) || isMalcRaptorXP(type) || isMx1U(type);
  }

  // ---------------is1UMalcCard---------------------------------
  /**
   * This routine determines if card is covered by one unit (U)
   *
   * @param card is the card data
   *
   * @return true if matches one unit
   *
   **/
  public static final boolean is1UMalcCard(CSCardData card) {
    // card and its dorvovan type attribute must not be null.
    int type = card.getCardDorvovanType().getCurrentValue();
    // Three type codes; 5336 and 5339 identify the M100 cards in isM100Adsl2PGigeCard and
    // isM100Adsl2PAnnexBCard, and 5340 the MalcXP150A card.
    return type == 5336 || type == 5339 || type == 5340;
  }

  // ---------------isPPhoneCard---------------------------------
  /**
   * This routine determines if state card is a phone card
   *
   * @param card from the configurator
   *
   * @return true if it maps to a phone card
   *
   **/
  public static final boolean isPPhoneCard(CSCardData card) {
    // Reads the interface type code, not the card type code, and passes it to the int overload;
    // card must be non-null.
    int type = card.getCardInterfaceType().getCurrentValue();
    return isPPhoneCard(type);
  }

  // ---------------isPotsPPhoneCard---------------------------------
  /**
   * This routine determines if state card is a pots phone card
   *
   * @param cardData from the configurator
   *
   * @return true if it maps to a pots phone card
   *
   **/
  public static final boolean isPotsPPhoneCard(CSCardData cardData) {
    if (cardData == null)
      return false;
    int cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();
    int cardIntfType = cardData.getCardInterfaceType().getCurrentValue();
    // Narrower than isPPhoneCard: card type code 5049 and exactly interface type 5099, one of that
    // method's three codes.
    return cardDorvovanType == 5049 && cardIntfType == 5099;
  }

  // ---------------isEtherXtend---------------------------------
  /**
   * This routine determines if type is Ethernet Xtender type
   *
   * @param data is record with a type
   *
   * @return true if type is an EtherXtend
   *
   **/
  public static final boolean isEtherXtend(BaseData data) {
    if (data == null)
      return false;
    // Null gives false; otherwise the handle's own type decides.
    return isEtherXtend(data.getHandle());
  }

  // ---------------isEtherXtend---------------------------------
  /**
   * This routine determines if type is Ethernet Xtender type
   *
   * @param handle identifer that might have an entity handle narrowed defintion typeAsString()
   *
   * @return true if type is an EtherXtend
   *
   **/
  public static final boolean isEtherXtend(BaseHandle handle) {
    if (handle == null)
      return false;
    return isEtherXtend(handle.getTypeAsString());
  }

  // ---------------isEtherXtend---------------------------------
  /**
   * This routine determines if type is Ethernet Xtender type
   *
   * @param type is string class type of object as in hibernate
   *
   * @return true if type is an EtherXtend
   *
   **/
  public static final boolean isEtherXtend(String type) {
    // Only two exact names; numbered models such as "EtherXtend3344_Device" are pseudo devices
    // instead and give false here.
    return type.equals("EtherXtend_Device") ||
    // EtherXtendGshdsl_Device
        type.equals("EtherXtendGshdsl_Device");
  }

  // ---------------isPseudoDevice---------------------------------
  /**
   * This routine determines if a type is a pseudo device.
   *
   * @param type is string class type of object
   *
   * @return true if type is a pseudo device
   *
   **/
  public static final boolean isPseudoDevice(String type) {
    if (type == null)
      return false;

    // Four explicit names, then the three pseudo-device families. The null test above returns
    // false before those family helpers, which would otherwise count null as a pseudo device.
    return
    // Pseudo_Device|EtherXtend_Device
    (type.equals("Pseudo_Device") || type.equals("EtherXtend_Device") ||
    // EtherXtendGshdsl_Device|Verso8300_Device
        type.equals("EtherXtendGshdsl_Device") || type.equals("Verso8300_Device")) ||
    // check if ezhone linux pseudo device
        isDorvovanLinuxPseudoDevice(type) ||
        // check if slms pseudo device
        isSlmsPseudoDevice(type) ||
        // check if zms pseudo device for znid nextgen
        isZnidNextGenPseudoDevice(type);
  }

  // ---------------isPseudoDeviceEntity---------------------------------
  /**
   * This routine determines if the entity or one of its parents is a pseudo device.
   *
   * @param handle is the entity handle to check
   *
   * @return true if a pseudo device handle is found
   *
   **/
  public static final boolean isPseudoDeviceEntity(EntityHandle handle) {
    // True when this entity or any ancestor is a pseudo device.
    if (getPseudoDeviceHandle(handle) == null)
      return false;
    return true;
  }

  public static final PseudoDeviceHandle getPseudoDeviceHandle(EntityHandle handle) {
    // Walks up getParentHandle recursively until a pseudo-device type is found and returns it
    // cast, or null once a parent is null. The found handle must be a PseudoDeviceHandle, or the
    // cast throws.
    if (handle == null)
      return null;
    if (isPseudoDevice(handle.getTypeAsString()))
      return (PseudoDeviceHandle) handle;
    return getPseudoDeviceHandle(handle.getParentHandle());
  }

  public static final PseudoDeviceHandle createCpeHandle(PhysicalHandle parentH, String cpeObjType) {
    // Shortcut with no IP, port 0 and no community string.
    return createCpeHandle(parentH, cpeObjType, null, 0, null);
  }

/**
 * 
 * A collection of utility methods for type, type mapping, and type evaluation
 *
 */
  
	public static final PseudoDeviceHandle createCpeHandle(PhysicalHandle parentH, String cpeObjType, String cpeIp, int cpePatPort, String cpeCommString){
	    // A null parent or null type gives null, and nothing is created.
	    if(parentH == null || cpeObjType ==null) return null;
	    PseudoDeviceHandle cpeH = null;
	   if(cpeObjType == null){				  
		   Debug.trace("ConfigService", 3, "createCpehandle called for physical where cpeObjType==null.  parent=\n"+parentH );
	    }else if(cpeObjType.equals("EtherXtend3344_Device") ){
			  // Each known device type name maps to its own handle subclass; all receive IP, port,
			  // community string and parent in the same order.
			  cpeH = new EtherXtend3344DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);			 			  
		   }else if(cpeObjType.equals("EtherXtend3384_Device") ){
			  cpeH = new EtherXtend3384DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);			 			  
		 }else if(cpeObjType.equals("EtherXtend3444_Device") ){
			  cpeH = new EtherXtend3444DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);		
		}else if(cpeObjType.equals("EtherXtend3484_Device") ){
			  cpeH = new EtherXtend3484DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);		
	    }else if(cpeObjType.equals("EtherXtend3000_Device") ){
	    	  cpeH = new EtherXtend3000DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		  
	    }else if(cpeObjType.equals("EtherXtend3100_Device") ){
	    	  cpeH = new EtherXtend3100DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	
	    }else if(cpeObjType.equals("EtherXtend3200_Device") ){
	    	  cpeH = new EtherXtend3200DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		      	  
	}else if(cpeObjType.equals("SkyDorvovan_Device") ){
	    	  		     		  
	    	  cpeH = new SkyDorvovanDeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  
	}else if(cpeObjType.equals("Verso8300_Device") ){
		  
		  cpeH = new Verso8300DeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		 			    	  					  			  
	}else if(cpeObjType.equals("ActiveEzNid_Device") ){		  
		  cpeH = new ActiveEzNidDeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		 
	}else if(cpeObjType.equals("ZnidGe22xx_Device") ){		  
		  cpeH = new ZnidGe22xxDeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		 
	}else if(cpeObjType.equals("ZnidGe42xx_Device") ){		  
		  cpeH = new ZnidGe42xxDeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		 
	}else if(cpeObjType.equals("ZnidGe9xxx_Device") ){		  
		  cpeH = new ZnidGe9xxxDeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		 
	}else if(cpeObjType.equals("ZnidGpon42xx_Device") ){		  
		  cpeH = new ZnidGpon42xxDeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		 
	}else if(cpeObjType.equals("ZnidGpon9xxx_Device") ){		  
		  cpeH = new ZnidGpon9xxxDeviceHandle(cpeIp, cpePatPort, cpeCommString, parentH);	    	  		     		 
	}else if(cpeObjType.length() == 0 ){ // for unknown device type			 				    			    	  		     		  
		  // An empty type string creates a generic handle typed "Pseudo_Device".
		  cpeH = new PseudoDeviceHandle("Pseudo_Device", cpeIp, cpePatPort, cpeCommString, parentH);
	 }else{
		  // Any other unknown name becomes a generic PseudoDeviceHandle that carries that name as
		  // its type.
		  cpeH = new PseudoDeviceHandle(cpeObjType, cpeIp, cpePatPort, cpeCommString, parentH);
	 }
	  return cpeH;
	 }

	public static final boolean isUlcsIsdnCard(CSCardData cardData){
		// A null card or a missing attribute gives false; only type code 5049 with line type 25 or
		// 26 qualifies.
		if(cardData == null || cardData.getCardDorvovanType() == null || cardData.getCardLineType() == null ) return false;
		// card type 5049 with line type 25 or 26
		if((cardData.getCardDorvovanType().getCurrentValue() == 5049) && 
				( cardData.getCardLineType().getCurrentValue() == 25 || 
				  cardData.getCardLineType().getCurrentValue() == 26) )
			return true;
		else
			return false;
	}
	public static String getClassPath(String basePath, String objectType) {
		// The first matching family test picks the suffix appended to basePath, so order matters
		// where tests overlap. E.g. "GM6400Gmox_Card" goes to "gigamux.", "Mx1u160_Device" fails
		// isMxkObject and reaches "mx1u.", and an unmatched type returns basePath unchanged.
		if(isGigaMuxObject(objectType) || isGM6400(objectType))
			return basePath + "gigamux."; 
		else if (isMxkObject(objectType))
			return basePath + "mxk.";
		else if (isMalcRaptorXPObject(objectType))
			return basePath + "xps.";
		else if (isPseudoDeviceObject(objectType))
			return basePath + "PseudoDevice.";
		else if (isOmciObject(objectType))
			return basePath + "omci.";
		else if (isMx1uObject(objectType))
			return basePath + "mx1u.";
		else if (isDynOmciObject(objectType))
			return basePath + "dynOmci.";
		else 
			return basePath;
	}

	public static String getHandleClassName(String handleType) {
		// EtherXtend series names map to one shared class per series, e.g. "EtherXtend30xx_Device"
		// gives "EtherXtend3000DeviceHandle".
		if(handleType.startsWith("EtherX")){
			if(handleType.startsWith("EtherXtend30xx"))
				return "EtherXtend3000DeviceHandle";
			if(handleType.startsWith("EtherXtend31xx"))
				return "EtherXtend3100DeviceHandle";
			if(handleType.startsWith("EtherXtend32xx"))
				return "EtherXtend3200DeviceHandle";
		}
		
	    // Every other name just gets "Handle" appended, e.g. "Mx19_Device" gives
	    // "Mx19_DeviceHandle".
	    return handleType+"Handle";
	}

    

	public static boolean isLineTypeRpr(int lineType) {
		// Four line type codes; 17 and 19 also count as T1 in isLineTypeT1, and 18 as E1 in
		// isLineTypeE1.
		if (lineType == 16 ||
		        lineType == 18 ||
		        lineType == 17 ||
		        lineType == 19)		
			return (true);
		else
			return (false);                        
	}
   
	public static boolean isLineTypeT1(int cardLineType)
	{
		// Nine line type codes, including the RPR codes 17 and 19.
		if (cardLineType == 17 ||
			cardLineType == 19 ||
			cardLineType == 3 ||
			cardLineType == 5 ||
			cardLineType == 9 ||
			cardLineType == 14 ||
			cardLineType == 8 ||
			cardLineType == 13 ||
			cardLineType == 15)
			return (true);
		else
			return (false);
	}
        
 
	public static boolean isLineTypeT1(CSCardData cardData) {
		return(isLineTypeT1( cardData.getCardLineType().getCurrentValue()));
	}

	public static boolean isLineTypeE1(int cardLineType)
	{
		// Five line type codes; the four from isE1Mode plus 18.
		if (cardLineType == 2 ||
			cardLineType == 4 ||
			cardLineType == 11 ||
			cardLineType == 10 ||
			cardLineType == 18)
				return (true);
		else
				return (false);
	}

	public static boolean isLineTypeE1(CSCardData cardData) {
		return(isLineTypeE1( cardData.getCardLineType().getCurrentValue()));
	}
	
	public static boolean isLineTypeIma(int cardLineType)
	{
		// Codes 4, 5, 9 and 11 count as IMA; 5 and 9 are also T1 codes, and 4 and 11 E1 codes.
		if (cardLineType == 5   || 
			cardLineType == 9   || 
			cardLineType == 5   || 
			cardLineType == 4   || 
			cardLineType == 11)
				return (true);
		else
				return (false);
	}
	
	public static boolean isDs1InImaGroup(String imaGrpIdx, int lineType) {
		
		// With no group index, membership is inferred from an IMA line type. With an index, only
		// "0" means ungrouped and any other string, e.g. "3", means grouped whatever the line
		// type.
		if(imaGrpIdx==null) {
			if(isLineTypeIma(lineType)) {
				return true;
			}
		} else if(!(imaGrpIdx.equals("0"))) {//those ds1(with lineType=IMA) whose Ima index are 0 still donot belong to any group.
			return true;
		}
		return false;
	}
	

	public static String getGigaMuxSubType(int gigaMuxCardType){
	    // Maps numeric GigaMux card codes to the fragments isGigaMuxObject searches for; several
	    // codes share one sub type, e.g. 2, 3, 24, 27 and 41 all give "Ocm", and an unlisted code
	    // gives "UnknownToTypeUtils".
	    switch(gigaMuxCardType){
	    case 1 	: return "Mpm"; 
	    case 2 	: 
		case 3	:
		case 24	: 
		case 27	:
		case 41	: 
					return "Ocm"; 
	    case 4 	: 
		 case 5 : 
		 case 10 	: 
		    case 13 	: 
		    case 21 	: 
		    case 37    : 
		    case 42    : 
	    											return "Mux";
	    case 6 	: 
		 case 34 	: 
		    case 36 		:
		    case 43 : 
	    											return "Fadm"; 
	    case 8 	: 
		 case 35 : 
	    											return "Mcm"; 
	    case 20 	: 
			case 29 :
			case 30 : return "Osam"; 
	    case 22 	: 
		    case 23 	: 
	    											return "Upsm"; 
	    case 33: return "Mcmesc"; 
	    case 38: return "Tap"; 
		case 39:
		case 40: return "Voadm";
            case 45: return "Dmm";
		case 48: return "Osc";
		case 49: return "Ocm2";
		case 50: return "Ocm10gf";
		case 51: return "Ocm4g";
		case 52: return "Oet";
		case 53: return "Uob";
		case 54: return "Fc8g";			
		default                                 : return "UnknownToTypeUtils";
	    }//switch
	}
	
  
	public static String getGigaMuxSubType(String gmCardName){
		// Maps card names to the same fragments, tested top to bottom. Most tests are exact and
		// case sensitive, "MPM" and "OSAM" are prefixes, and the OCMe, OCMITU and OCMu names
		// ignore case; e.g. "ocmu" gives "Ocm".
		if ( gmCardName.startsWith("MPM")) 					return "Mpm";
		else if ( gmCardName.equals("OCM10G") || gmCardName.equals("OCM10GLR")|| 
				gmCardName.equalsIgnoreCase("OCMe") ||gmCardName.equalsIgnoreCase("OCMITU") || gmCardName.equalsIgnoreCase("OCMu") 	) 		return "Ocm"; 
		else if ( gmCardName.equals("OFCM") || gmCardName.equals("OFCD") || 					   
				  gmCardName.equals("W4CD") || gmCardName.equals("W2CMD") ||  
				  gmCardName.equals("W4CM") || gmCardName.equals("MD100_40") || gmCardName.equals("MD100-40") ||					
				  gmCardName.equals("BD-4") || gmCardName.equals("BD4")									) 	return "Mux";
		else if ( gmCardName.equals("FADM") || gmCardName.equals("WFADM") 	||					
				  gmCardName.equals("MD100_1") || gmCardName.equals("MD100-1") || gmCardName.equals("BP10")			) 	return "Fadm"; 
		else if ( gmCardName.equals("MCMT1") || gmCardName.equals("MCME1")					) 	return "Mcm";
		else if ( gmCardName.startsWith("OSAM")   	 )		 	return "Osam"; 
		else if ( gmCardName.equals("RSM")        	 )		 	return "Rsm"; 
		else if ( gmCardName.equals("UPSM")        	 )		 	return "Upsm"; 
		else if ( gmCardName.equals("MCMESC")      	 )		 	return "Mcmesc"; 
		else if ( gmCardName.equals("TAP")        	 )				return "Tap"; 
		else if ( gmCardName.equals("DMM")        	 )				return "Dmm";
		else if ( gmCardName.equals("OSC")        	 )				return "Osc";		
		else if ( gmCardName.equals("OCM2")        	 )				return "Ocm2";	
		else if ( gmCardName.equals("OCM4G")|| gmCardName.equals("OCM2-4G")        	 )			return "Ocm4g";							
		else if ( gmCardName.equals("OCM10GF")        	 )			return "Ocm10gf";					
		else if ( gmCardName.equals("OET")        	 )				return "Oet";		
		else if ( gmCardName.equals("UOB")        	 )				return "Uob";				
		else if ( gmCardName.equals("FC8G")        	 )				return "Fc8g";			
		else if ( gmCardName.equals("MD100_5")        	 ||
					gmCardName.equals("MD100_10")||
					 gmCardName.equals("MD100-5") 	|| gmCardName.equals("MD100-10")   
		        	 )				return "Voadm";					
 
		else return "UnknownToTypeUtils";
	}
	
  
	public static String getGigaMuxCardMIBTableName(String gmCardName){
		// MPM names give "cp" and names starting "OCM" give "cc", except OCM2, OCM4G and OCM10GF,
		// which fall through to the lower-cased sub type. E.g. "OCM2" gives "ocm2", "FADM" "fadm",
		// and an unknown name "unknowntotypeutils".
		if      ( gmCardName.startsWith("MPM")) return "cp";
		else if ( gmCardName.startsWith("OCM") && !gmCardName.equals("OCM2") && !gmCardName.equals("OCM4G") && !gmCardName.equals("OCM10GF")) 
			return "cc"; 
		else return getGigaMuxSubType(gmCardName).toLowerCase();
	}	

	public static final boolean isMalcOrMxkButNot1UProduct(BaseData deviceData){
		if(deviceData == null) return false;
		return(TypeUtils.isMalcOrMxkButNot1UProduct(deviceData.getTypeAsString()));
	}

	public static final boolean isMalcOrMxkButNot1UProduct(String type){
		boolean malcOrMxkButNot1UProduct = false;
		// Classic MALCs or MxK, minus 1U products. E.g. "Mx19_Device" gives true, "Mx1u160_Device"
		// false, since is1UProduct accepts every Mx1U; a null type gives false.
		malcOrMxkButNot1UProduct = (TypeUtils.isPlainOldMalc(type) || TypeUtils.isMxK(type)) && !TypeUtils.is1UProduct(type);
		return malcOrMxkButNot1UProduct;
	}
    
	/**
	 * what it says...  returns true of the argument is the type for a GM6400, false otherwise.  non-inclusive.
	 */
	public static final boolean isGM6400Device(String type){
	    // Null-safe exact match; GM6400 cards and ports do not count.
	    if(type == null) return false;
	    if( type.equals("GM6400_Device")) return true;
	    else return false;
	}//end of isGM6400

	/**
	 * what it says...  returns true if the device of the handle is a GM6400, false otherwise.
	 */
	public static final boolean isGM6400Device(EntityHandle handle){
	    // A null handle or no device ancestor gives false.
	    if(handle == null) return false;
	    EntityHandle devH = handle.getHandle("Device");
	    if(devH == null) return false;
	    if( devH.getTypeAsString().equals("GM6400_Device")) return true;
	    else return false;
	}//end of isGM6400
	
	/**
	 * what it says...  returns true of the argument is the type for a GM6400, false otherwise.  non-inclusive.
	 */
	public static final boolean isGM6400Device(BaseHandle handle){
	    // Null gives false; entity handles go through their device, other handles through their
	    // own type.
	    if(handle == null) return false;
	    boolean isGM6400 = false;
	    if(handle instanceof EntityHandle){
	    	isGM6400 = isGM6400Device((EntityHandle)handle);
	    }else{
	    	String type = handle.getTypeAsString();
	    	isGM6400 = isGM6400Device(type);	    	
	    }
	    return isGM6400;
	}//end of isGM6400
	
	
	/**
	 * what it says...  returns true of the argument is the type for a GM6400 card, false otherwise.  non-exclusive for port.
	 */
	public static final boolean isGM6400Card(String type){
	    if(type == null) return false;
	    // Needs "GM6400" and "Card" after the first character; e.g. "GM6400Gmox_Card" gives true.
	    if( isGM6400(type) && (type.indexOf("Card") > 0) ) return true;
	    else return false;
	}//end of isGM6400Card

	/**
	 * what it says...  returns true of the argument is the type for a GM6400 port, false otherwise.  non-inclusive for cards.
	 */
	public static final boolean isGM6400Port(String type){
	    if(type == null) return false;
	    // Same rule with "Port" instead of "Card".
	    if( isGM6400(type) && (type.indexOf("Port") > 0) ) return true;
	    else return false;
	}//end of isGM6400Port

	/** 
	 * returns the string of the card type as is.
	 */
	public static final String getGM6400CardTypeAsString(int cardType){
		// Maps numeric GM6400 card codes to the mnemonic fragments used in names such as
		// "GM6400Gmox_Card"; getGM6400CardTypeAsInt maps full names back to these codes, and an
		// unlisted code gives "UnknownToTypeUtils".
		switch(cardType){
			case 1 				: return "Gnc";
			case 2 		: return "GnMgntEh";
			case 3          : return "Gmox";
			case 5   		: return "Gmoa";
            case 6          : return "Gmmd";
			case 7			: return "Gmde";
            case 8              : return "Gme";
            case 9       : return "Gmmd100";
            case 10          : return "Gmeb";
			case 11       	: return "Gmer";
			case 12          : return "Gmrb";
			case 13          : return "Gmfti";
            case 14    	: return "Gmad100";
            case 15          : return "Gmbp";
            case 16          : return "Gmmr2g5";
			case 18 	          	  : return "Fpmt";
            case 19		  : return "Gmosc";
            case 20				: return "Scf";
			case 23 		 : return "Oc192";
			case 24  		 : return "Gmcr35";
            case 25	: return "Gmox10g";
			case 26 	 : return "Gmox2g5";
			case 27  		 : return "Gmcr2g5";
			case 28          : return "Gmcr10g";
			case 29          : return "Gmcrf10g";
            case 30       : return "Gmsmx2g5";
			case 31       : return "Gmsmx10g";
            case 32           : return "Gmei";
            case 33          : return "Gme1c";
			case 34  			   : return "Gmad";
			case 35             : return "Gmcm";
			case 38            : return "Gmi";
            case 39         : return "Gmlei";
            case 40           : return "Gmfe";
			case 41        	 : return "Gmwd";
			case 44         	 : return "Gmtm";
			case 45        	 : return "Gmtm2";
			case 46     : return "Gm2ge2g5";
            case 47     : return "Gm4ge2g5";
			case 48 	 	 : return "Gmdpm";
			case 49          : return "Gmdcm";
			case 50        : return "Gmfc2g5";
            case 51		  : return "Gmosc100";
            case 52         : return "Gmcr10gl";
            case 53     : return "Gmcrf10gl";
            case 54      : return "Gm10ge10g";
            case 55        : return "Gmdm10";
			case 56   	 	: return "Gmmr4";
            case 57	:	return "Gmvga";
			case 58 : return "Gmvoa40";
			case 60 : return "Gmroadm";
			case 61  : return "Gmei80";
            default                                       : return "UnknownToTypeUtils";  
		}//switch
	}//end of getGM6400CardTypeAsString

	/**
	 * Containment tests on an upper-case card name, in order; longer names come before the shorter
	 * names they contain, e.g. "GMCR10GL" before "GMCR10G" and "GMEI80" before "GMEI" before
	 * "GME". Reordering these branches would change which mnemonic a name gets.
	 */
	public static final String getGM6400CardTypeAsString(String card){
		// we search the string
		if ( card.indexOf("FPMT") >= 0 )		return "Fpmt";
        else if ( card.indexOf("GNC") >= 0 )    return "Gnc";
        else if ( card.indexOf("GMCR10GL") >= 0  ) return  "Gmcr10gl";
		else if ( card.indexOf("GMCR10G") >= 0)   	return	"Gmcr10g";
         else if ( card.indexOf("GMCRF10GL") >= 0  ) return "Gmcrf10gl";
	     else if ( card.indexOf("GMCRF10G") >= 0)   return	"Gmcrf10g";
		else if ( card.indexOf("GMDCM") >= 0)    	return "Gmdcm";
		else if ( card.indexOf("GMFTI") >= 0)    	return "Gmfti";
	    else if ( card.indexOf("GMMR2G5") >= 0)   	return "Gmmr2g5";
		else if ( card.indexOf("GMBP") >= 0)   return "Gmbp";
        else if ( card.indexOf("GMMD100") >= 0)   return "Gmmd100";
 		else if ( card.indexOf("GMRB") >= 0  ) return "Gmrb";
        else if ( card.indexOf("GMEB") >= 0  ) return "Gmeb";
		else if ( card.indexOf("GMER") >= 0  ) return "Gmer";
		
        else if ( card.indexOf("GMAD100") >= 0  ) return "Gmad100";
		else if ( card.indexOf("GMAD") >= 0  )     return "Gmad";
		else if ( card.indexOf("GM10GE10G") >= 0)   return "Gm10ge10g";
	
		else if ( card.indexOf("GM2GE2G5") >= 0  ) return "Gm2ge2g5";
        else if ( card.indexOf("GM4GE2G5") >= 0  ) return "Gm4ge2g5";

		else if ( card.indexOf("GMCM") >= 0  ) return "Gmcm";
		else if ( card.indexOf("GMCR2G5") >= 0  ) return "Gmcr2g5";
		else if ( card.indexOf("GMCR35") >= 0  ) return "Gmcr35";
		
		else if ( card.indexOf("GMDE") >= 0  ) 	return "Gmde";
        else if ( card.indexOf("GMDM10") >= 0  ) return "Gmdm10";
		else if ( card.indexOf("GMDPM") >= 0  ) return "Gmdpm";
			
        else if ( card.indexOf("GME1C") >= 0  ) return  "Gme1c";
        else if ( card.indexOf("GMEI80") >= 0) return "Gmei80";
        else if ( card.indexOf("GMEI") >= 0  ) return "Gmei";
		else if ( card.indexOf("GME") >= 0  ) return "Gme";
		
		else if ( card.indexOf("GMFC2G5") >= 0  ) return "Gmfc2g5";
		else if ( card.indexOf("GMFE") >= 0  ) return "Gmfe";
		
		else if ( card.indexOf("GMI") >= 0  ) return "Gmi";
        else if ( card.indexOf("GMLEI") >= 0  ) return "Gmlei";
		
		else if ( card.indexOf("GMMR4") >= 0  ) return "Gmmr4";
		else if ( card.indexOf("GMOA") >= 0  ) return "Gmoa";   
        else if ( card.indexOf("GMOX2G5") >= 0  ) return "Gmox2g5";
        else if ( card.indexOf("GMOX") >= 0  ) return "Gmox";
		else if ( card.indexOf("GM0X10G") >= 0  ) return "Gmox10g";

        else if ( card.indexOf("GMSMX10G") >= 0  ) return "Gmsmx10g";
		else if ( card.indexOf("GMSMX2G5") >= 0  ) return  "Gmsmx2g5";
        
		else if ( card.indexOf("GMTM2") >= 0  ) return "Gmtm2";
		else if ( card.indexOf("GMTM") >= 0  ) return "Gmtm";
		else if ( card.indexOf("GMWD") >= 0  ) return "Gmwd";
		else if ( card.indexOf("MGR") >= 0  ) return "GnMgntEh";
		else if ( card.indexOf("MGNT") >= 0  ) return "GnMgntEh";

        else if ( card.indexOf("OC192") >= 0  ) return "Oc192";
        else if ( card.indexOf("GMOSC100") >= 0) return "Gmosc100";
		else if ( card.indexOf("GMOSC") >= 0  ) return "Gmosc";
        else if ( card.indexOf("SCF") >= 0)  return "Scf"; 
        else if ( card.indexOf("GMMD") >= 0) return "Gmmd";
        
        else if ( card.indexOf("GMVGA") >= 0) return "Gmvga";
        else if ( card.indexOf("GMVOA40") >= 0) return "Gmvoa40";
        else if ( card.indexOf("GMROADM") >= 0) return "Gmroadm";
		
		else return "UnknownToTypeUtils"; 
	}//getGM6400CardTypeAsString


    public static final int getGM6400CardTypeAsInt(String sCardType) {
        // Case-insensitive exact match on full type names, returning the codes
        // getGM6400CardTypeAsString(int) maps back; the three Gmoat variants all give 5, and an
        // unknown name gives 0, which that method does not list.
        if (sCardType.equalsIgnoreCase("GM6400Fpmt_Card"))
            return 18;
        else if (sCardType.equalsIgnoreCase("GM6400Gnc_Card"))
            return 1;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcr10g_Card"))
            return 28;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcrf10g_Card"))
            return 29;
        else if (sCardType.equalsIgnoreCase("GM6400Gmdcm_Card"))
            return 49;
        else if (sCardType.equalsIgnoreCase("GM6400Gmfti_Card"))
            return 13;
        else if (sCardType.equalsIgnoreCase("GM6400Gmmr2g5_Card"))
            return 16;
        else if (sCardType.equalsIgnoreCase("GM6400Gmbp_Card"))
            return 15;
        else if (sCardType.equalsIgnoreCase("GM6400Gmmd100_Card"))
            return 9;
        else if (sCardType.equalsIgnoreCase("GM6400Gmrb_Card"))
            return 12;
        else if (sCardType.equalsIgnoreCase("GM6400Gmeb_Card"))
            return 10;
        else if (sCardType.equalsIgnoreCase("GM6400Gmer_Card"))
            return 11;
        else if (sCardType.equalsIgnoreCase("GM6400Gmad_Card"))
            return 34;
        else if (sCardType.equalsIgnoreCase("GM6400Gmad100_Card"))
            return 14;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcr10gl_Card"))
            return 52;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcr2g5_Card"))
            return 27;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcr35_Card"))
            return 24;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcrf10gl_Card"))
            return 53;
        else if (sCardType.equalsIgnoreCase("GM6400Gmdm10_Card"))
            return 55;
        else if (sCardType.equalsIgnoreCase("GM6400Gmdpm_Card"))
            return 48;
        else if (sCardType.equalsIgnoreCase("GM6400Gme1c_Card"))
            return 33;
        else if (sCardType.equalsIgnoreCase("GM6400Gmsmx2g5_Card"))
            return 30;
        else if (sCardType.equalsIgnoreCase("GM6400Gmmr4_Card"))
            return 56;
        else if (sCardType.equalsIgnoreCase("GM6400Gmox_Card"))
            return 3;
        else if (sCardType.equalsIgnoreCase("GM6400Gmox2g5_Card"))
            return 26;
        else if (sCardType.equalsIgnoreCase("GM6400Gmtm_Card"))
            return 44;
        else if (sCardType.equalsIgnoreCase("GM6400Gmosc_Card"))
            return 19;
        else if (sCardType.equalsIgnoreCase("GM6400Gmosc100_Card"))
            return 51;
        else if (sCardType.equalsIgnoreCase("GM6400Scf_Card"))
            return 20;
        else if (sCardType.equalsIgnoreCase("GM6400Gmmd_Card"))
            return 6;
        else if (sCardType.equalsIgnoreCase("GM6400Gmoat4_Card"))
            return 5;
        else if (sCardType.equalsIgnoreCase("GM6400Gmoat5_Card"))
            return 5;
        else if (sCardType.equalsIgnoreCase("GM6400Gmoat6_Card"))
            return 5;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcr10gl_Card"))
            return 52;
        else if (sCardType.equalsIgnoreCase("GM6400Gmcrf10gl_Card"))
            return 53;
        else if (sCardType.equalsIgnoreCase("GM6400Gmvga_Card"))
            return 57;
        else if (sCardType.equalsIgnoreCase("GM6400Gmroadm_Card"))
            return 60;
        else if (sCardType.equalsIgnoreCase("GM6400Gm10ge10g_Card"))
            return 54;
        else if (sCardType.equalsIgnoreCase("GM6400Gm4ge2g5_Card"))
            return 47;
        else if (sCardType.equalsIgnoreCase("GM6400Gmei80_Card"))
            return 61;
        else if (sCardType.equalsIgnoreCase("GM6400Gmvoa40_Card"))
            return 58;
        else if (sCardType.equalsIgnoreCase("GM6400GnMgntEh_Card"))
            return 2;
        else
            return 0;
    }
            
  public static boolean doesEtherSupportLinkAgg(CSEtherPhysicalData ether) { 
    // A null data object, handle, ifType or port id gives false.
    if((ether  == null) || ( ether.getHandle() == null ) || ( ether.getIfType() == null )
                      || (ether.getIfTypePortId() == null) ) {

      return false;
    }
    
    // ifType must be 6 for us to continue
    if(ether.getIfType().getCurrentValue() != 6) {
      return false;
    }

    // now determine if we have the right type of port, then
    if ( !isGigePort(ether) && 
	 !is10GigePort(ether) ) {

      return false;
    }

    // Reached when isGigePort or is10GigePort accepts the port, e.g. port 2 of
    // "MxUplink2Tg8g_Card" through is10GigePort.
    return true;

  }
  
    /**
     * Checks whether statistics can be cleared for the given card interface type.
     */
    public static boolean isClearStatsApplicable(int cardInterfaceType) {
        // Five interface type codes qualify.
        if (   (cardInterfaceType == 5036)  ||
               (cardInterfaceType == 5039)  ||
               (cardInterfaceType == 5065)  ||
               (cardInterfaceType == 5069)  ||
               (cardInterfaceType == 10202)
        ) {
            return true;
        }
        else {
            return false;            
        }
    }
    
    /**
     * Decides visibility of a column 'Port Description' based on
     * the physical element type.
     * @param physicalType String class physical element type
     * @return boolean boolean value specifying whether or not to render the
     *         column Port Description in client.
     */
    public static boolean isViewPortDescriptionApplicable(String physicalType) {
        // Null-safe exact match against the listed physical types; any type not listed, e.g.
        // "Aal5Proxy_Physical", hides the column.
        if ((physicalType != null) &&
            (physicalType.equals("Adsl_Physical") ||
             physicalType.equals("BondGroup_Physical") ||
             physicalType.equals("BondedDsl_Physical") ||
             physicalType.equals("BondedT1_Physical") ||
             physicalType.equals("BondedE1_Physical") ||
             physicalType.equals("DS1_Physical") ||
             physicalType.equals("DS3Unchannelized_Physical") ||
             physicalType.equals("DSL_Physical") ||
             physicalType.equals("DspProxy_Physical") ||
             physicalType.equals("E1ATM_Physical") ||
             physicalType.equals("E1_Physical") ||
             physicalType.equals("E3_Physical") ||
             physicalType.equals("E3Unchannelized_Physical") ||
             physicalType.equals("EFMBond_Physical") ||
             physicalType.equals("Ebs_Physical") ||
             physicalType.equals("Ether_Physical") ||
             physicalType.equals("GBond_Physical") ||
             physicalType.equals("VdslGBond_Physical") ||
             physicalType.equals("GigE_Physical") ||
             physicalType.equals("GponOlt_Physical") ||
             physicalType.equals("GponPort_Physical") ||
             physicalType.equals("Isdn_Physical") ||
             physicalType.equals("LinkAgg_Physical") ||
             physicalType.equals("N2NBond_Physical") ||
             physicalType.equals("Pots_Physical") ||
             physicalType.equals("SonetOC3_Physical") ||
             physicalType.equals("SonetOc12_Physical") ||
             physicalType.equals("Sonet_Physical") ||
             physicalType.equals("T1E1_Physical") ||
             physicalType.equals("T1_Physical") ||
             physicalType.equals("T3_Physical") ||
             physicalType.equals("T3Unchannelized_Physical") ||
             physicalType.equals("Vdsl_Physical") ||
             physicalType.equals("OltOnu_Physical") ||
             physicalType.equals("Olt_Physical") ||
             physicalType.equals("GponOnu1U_Physical") ||
             physicalType.equals("GponPort1U_Physical"))) {

            return true;
        }
        return false;
    }
    
    /**
     * Decides visibility of a port description field in client based 
     * on its length (>= 17)
     * @param desc String class contains port description
     * @return boolean boolean value specifying whether or not to render the
     *         column Port Description in client.
     */
    public static boolean isPortDescriptionViewable(String desc) {  
        // Null and empty give false.
        if (desc == null || desc.equals("")) {
            return false;
        }
        // Only descriptions of 17 characters or more give true, which is the length
        // getFormattedPortDescription needs for its substring.
        if (desc.length() < 17) {
            return false;
        }
        return true;
    }

    /**
     * Format the port description field in client based on its length
     * @param desc String class contains port description
     * @return String formatted port description
     */
    public static String getFormattedPortDescription(String desc) {  
        StringBuffer sb = new StringBuffer();
        // Keeps the first 17 characters and appends "...", so a 25-character description becomes
        // 20 characters; desc must be at least 17 characters long or substring throws.
        sb.append(desc.substring(0, 17));
        sb.append("...");
        return sb.toString();
    }

    /**
     * Validates the user entered description string,
     * decides whether its a valid or not
     */
    public static boolean isValidDescription(String desc) {
      // Rejects any double quote or caret; an empty string is valid and null throws.
      char[] descArray = desc.toCharArray();
      for (short i = 0; i < descArray.length; i++) {
        if (descArray[i] == '"' ||
            descArray[i] == '^') {
          return false;
        }
      }

      return true;
    }
    
    /**
     * Validates if the physical port object is applicable
     * for description fetch & display
     */
    public static final boolean isPhysicalPortDescriptionSupported(String swVersion) {
        // Version check
        if (swVersion == null || 
            CZFWVersion.isCardSwVersion_LessThan_1_16(swVersion)) {
            // A null version, or one that CZFWVersion ranks below 1.16, is unsupported.
            return false;
        }
        return true;
    }
    
    public static final boolean isMalcT1E1Pwe24Card(String cardType) {
      // Calling equals on the literal makes these checks null-safe.
      return "MalcT1E1Pwe24_Card".equals(cardType);
    }
    
    public static final boolean isMalcT1E1Pwe24Card(int cardType) {
      return cardType == 5082;
    }
    
    public static final boolean isMxT1E1Pwe24Card(String cardType) {
      return "MxT1E1Pwe24_Card".equals(cardType);
    }
    
    public static final boolean isT1E1Pwe24Card(String cardType) {
      // Either PWE24 variant by name; null gives false.
      return ("MxT1E1Pwe24_Card".equals(cardType) 
              || "MalcT1E1Pwe24_Card".equals(cardType));
    }
    
    public static final boolean isMxT1E1Pwe24Card(int cardType) {
      return cardType == 10215;
    }
    
    public static final boolean isT1E1Pwe24Card(int cardType) {
      return (isMalcT1E1Pwe24Card(cardType) || isMxT1E1Pwe24Card(cardType));
    }
    
    /**
     * Checks if the container type is a Region
     */
    public static boolean isRegion(String type) {
      // Null-safe exact match on "Region".
      if (type != null && 
          type.equals("Region")) {
        return true;
      } else {
        return false;
      }
    }
    
    /**
     * Checks if the container type is a subregion
     */
    public static boolean isSubRegion(String type) {
      // Prefix match, so any container type starting "SubRegion" counts.
      if (type != null && 
          type.startsWith("SubRegion")) {
        return true;
      } else {
        return false;
      }
    }
    
    /**
     * Checks if the given card is of type Broadcam 
     */
    public static final boolean isMxKBroadcamCard(int cardDorvovanType) {
      // Single type code.
      if (cardDorvovanType == 10202) 
        return true;
      return false;
    }
    
    public static boolean isNewStyleBridgePathDevice(String devType) {
      // Unlike isNewBridgePathStyleDevice, no version is checked: every MxK type, Mx1U included,
      // gives true, and null gives false.
      if (isMxK(devType)) {
        return true;
      } else {
        return false;
      }
    }
    
    public static boolean isNewStyleVdslDevice(String devType) {
      // Same MxK test as isNewStyleBridgePathDevice.
      if (isMxK(devType)) {
        return true;
      } else {
        return false;
      }
    }
    
    public static boolean isPhyRSupportedDevice(CSDeviceData devData) {
      if (devData == null) return false;
      String devType = devData.getTypeAsString();
      // Uses the data's own type; isTrueMALC already includes MxK, so classic MALCs, MxK and
      // "MalcXP" types all qualify.
      if (isMxK(devType) ||
          isTrueMALC(devType)) {
        return true;
      } else {
        return false;
      }
    }
    
    public static boolean isPhyRSupportedDeviceVersion(String swRunningVersion) {
      // Depends only on how CZFWVersion ranks the version against 1.16.2.
      if(CZFWVersion.isCardSwVersion_LessThan_1_16_2(swRunningVersion)) {
        return false;
      }
      return true;
    }
    
    public static boolean isPhyRSupportedCard(CSCardData cardData) {
      if (cardData == null) return false;
      
      // Seven type codes qualify; the type code attribute must be non-null.
      int cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();
      if (cardDorvovanType == 10202 ||
          cardDorvovanType == 10206 ||
          cardDorvovanType == 10210 ||
          cardDorvovanType == 10212 ||
          cardDorvovanType == 10213 ||
          cardDorvovanType == 5080  ||
          cardDorvovanType == 5081) {
        return true;
      } else {
        return false;
      }
    }

  public static boolean isErrorSnrMonStatsApplicable(CSCardData cardData) {
    if (cardData == null)
      return false;

    // Five type codes qualify; null data gives false.
    int cardDorvovanType = cardData.getCardDorvovanType().getCurrentValue();

    if (cardDorvovanType == 5074 ||
        cardDorvovanType == 5093 ||
        cardDorvovanType == 5092 ||
        cardDorvovanType == 10208 ||
        cardDorvovanType == 5242) {
      return true;
    }

    return false;
  }
  
  public static boolean isSlmsOrMxkUplinkSlotIndex (int slotIndex) {
    // Slots 1, 2, 30 and 31; 30 and 31 are the handle ids isUplinkEthernetPort treats as uplink
    // cards.
    if (slotIndex == 1 || 
        slotIndex == 2 ||
        slotIndex == 30 ||
        slotIndex == 31 ) {
      return true;
    } else {
      return false;
    }
  }
  
  public static boolean isSlmsOrMxkUplinkCard(String cardType) {
    // Either uplink list; a null type throws.
    if (isMalcUplinkCard(cardType) ||
        isMxkUplinkCard(cardType)) {
      return true;
    } else {
      return false;
    }
  }

  public static boolean isSlmsOrMxkDevice(String devType) {
    // SLMS types or any MxK.
    return (isSLMSDevice(devType) || isMxK(devType));
  }
  
  public static boolean isShdslConfigProfileApplicable(int cardDorvovanType) {
    // Four type codes qualify.
    if ((cardDorvovanType == 5006) ||
        (cardDorvovanType == 5007) ||
        (cardDorvovanType == 5030) ||
        (cardDorvovanType == 5069)) { 
      return true;
    } else {
      return false;
    }
  }

  /**
   * Is this card applicable for Default Single Tagging.
   * @param type card type
   * @return true for Vdsl, Gpon and Active Ether cards
   */
  public static final boolean isDefaultSingleTaggingCardApplicable(String type) {
    // The VDSL list includes "Mx1uFamily_Card", so the 1U family card qualifies as well as GPON
    // and active Ethernet cards.
    boolean valid = false;
    // Observe only Vdsl,Gpon & AE cards.
    if (   isVDSLCard(type)
        || isGponCard(type)
        || isActiveEtherCard(type)) {
      
      valid = true;
    }
    return valid;
  }
  
  /**
   * Is this physical applicable for Default Single Tagging.
   * @param phyType physical type
   * @return true for Vdsl and Gpon physicals
   */
  public static final boolean isDefaultSingleTaggingPhysicalApplicable(String phyType) {
    // Observe only Vdsl & Gpon physicals.
    if (null != phyType
        && (   phyType.equals("Vdsl_Physical")
            || phyType.equals("VdslGBond_Physical")
            || phyType.equals("GponOnu_Physical")
            || phyType.equals("GponOlt_Physical")
            || phyType.equals("GponPort_Physical")
            || phyType.equals("GponPort1U_Physical"))) { 
      // Reached only for a non-null VDSL or GPON physical type among the six listed.
      return true;
    }
    
    return false;
  }
  
  /**
   * Dorvovan Admin Status
   * unknown       - 0 
   * up            - 1 
   * down          - 2 
   * testing       - 3 
   */
  public static String getDorvovanAdminStatusText(int value) {
    // Any value other than 1 to 3, including 0, gives "Unknown".
    String text = "Unknown";
    if (1 == value)
      text = "Up";
    else if (2 == value)
      text =  "Down";
    else if (3 == value)
      text = "Testing";
    
    return text;
  }

  /**
   * Host IP type for IpServer
   * unknown       - 0 
   * dhcp          - 1 
   * static        - 2 
   */
  public static String getIpServerHostIpText(int hostIPValue) {
    // Values other than 1 and 2 give "Unknown".
    String hostIPText = "Unknown";
    if (1 == hostIPValue)
      hostIPText = "DHCP";
    else if (2 == hostIPValue)
      hostIPText = "Static";
    return hostIPText;
  }
  
  /**
   * DialPlan Format type 
   * unknown         - 0 
   * h248            - 1 
   * nsc             - 2 
   * vendorSpecific  - 3 
   */
  public static String getDialPlanFormatText(int dialPlanFormatValue) {
    // Values other than 1 to 3 give "Unknown".
    String dialPlanFormatText = "Unknown";
    if (1 == dialPlanFormatValue)
      dialPlanFormatText = "H248";
    else if (2 == dialPlanFormatValue)
      dialPlanFormatText = "NSC";
    else if (3 == dialPlanFormatValue)
      dialPlanFormatText = "Vendor Specific";
    return dialPlanFormatText;
  } 
  
  /**
   * ACL Type for Video
   */
  public static String getVideoAclTypeText(int aclTypeValue)
  {
    // Values other than 1 to 3 give "Unknown".
    String aclTypeText = "Unknown";
    if (1 == aclTypeValue)
      aclTypeText = "Normal";
    else if (2 == aclTypeValue)
      aclTypeText =  "Always On";
    else if (3 == aclTypeValue)
      aclTypeText = "Periodic";
    return aclTypeText;
  }
  
  /**
   * Play Detected Announcement for Voip Features
   */
  public static String getVoipFeaturesAnnounceTypeText(int announceValue)
  {
    // Values 1 to 5 map to text; anything else gives "Unknown".
    String announceTypeText = "Unknown";
    if (1 == announceValue)
    announceTypeText = "Silence";
    else if (2 == announceValue)
    announceTypeText =  "Reorder Tone";
    else if (3 == announceValue)
    announceTypeText = "Fast Busy";
    else if (4 == announceValue)
    announceTypeText =  "Voice";
    else if (5 == announceValue)
    announceTypeText = "Not Applicable";
    return announceTypeText;
  }
  /**
  * CID Type forVoip Features  
  */  
  public static String getVoipFeaturesCidText(int announceValue)
  {
    String announceTypeText = "Unknown";
    // Unlike the other mappers, 0 is a real value here, "Calling Number"; only values outside 0 to
    // 5 give "Unknown".
    if (0 == announceValue)
    announceTypeText = "Calling Number";
    else if (1 == announceValue)
    announceTypeText =  "Calling Name";
    else if (2 == announceValue)
    announceTypeText = "CID Blocking";
    else if (3 == announceValue)
    announceTypeText =  "CID Number";
    else if (4 == announceValue)
    announceTypeText = "CID Name";
    else if (5 == announceValue)
      announceTypeText = "Anonymous CID Blocking";
    return announceTypeText;
  }
  
  /**
   * Enabled/Disabled data field values
   */
  public static String getEnabledDisabledText(int value)
  {
    // Values other than 1 and 2 give "Unknown".
    String text = "Unknown";
    if (1 == value)
      text = "Enabled";
    else if (2 == value)
      text =  "Disabled";
    return text;
  }
  


  public static String getPweLineTypeText(int value) {
    // Values 1 to 3 map to text, anything else to "Unknown".
    String text = "Unknown";
    
    if (1 == value) {
      text = "DS1";
    }
    else if (2 == value) {
      text =  "E1";
    }
    else if (3 == value) {
      text = "Other";
    }
    return text;
  }

  public static String getPweServiceTypeText(int value) {
    // Values 1 to 3 map to text, anything else to "Unknown".
    String text = "Unknown";
    
    if (1 == value) {
      text = "Unstructured";
    }
    else if (2 == value) {
      text =  "Octet Aligned Unstruct";
    }
    else if (3 == value) {
      text = "Structured";
    }
    return text;
  }

  public static String getEthSubscriberDuplex(int value) {
    // Values 1 to 3 map to text, anything else to "Unknown".
    String text = "Unknown";
    if (1 == value) {
      text = "Auto";
    }
    else  if (2 == value) {
      text = "Full";
    }
    else  if (3 == value) {
      text = "Half";
    }
    
    return text;
  }
  
  public static String getEthSubscriberRate(int value) {
    // Values 1 to 4 map to text, anything else to "Unknown".
    String text = "Unknown";
    if (1 == value) {
      text = "Auto";
    }
    else  if (2 == value) {
      text = "10 Mbps";
    }
    else  if (3 == value) {
      text = "100 Mbps";
    }
    else  if (4 == value) {
      text = "1 Gbps";
    }
    
    return text;
  }

  public static String getEthSubscriberMode(int value) {
    String text = "Unknown";
    if (1 == value) {
      text = "Bridged";
    }
    else  if (2 == value) {
      text = "Routed";
    }
    
    return text;
  }

  public static String getEthSubscriberPortType(int value) {
    String text = "Unknown";
    if (1 == value) {
      text = "DCE";
    }
    else  if (2 == value) {
      text = "DTE";
    }
    
    return text;
  }

  /**
   * Values 1 to 3 map to service names, anything else to "Unknown".
   */
  public static String getIpServiceType(int value) {
    String text = "Unknown";
    if (1 == value) {
      text = "VOIP";
    }
    else  if (2 == value) {
      text = "PWE";
    }
    else if (3 == value) {
      text = "WIFI";
    }
    return text;
  }

  public static String getPweSubscriberLoopback(int value) {
    // Values 1 to 5 map to loopback names, anything else to "Unknown".
    String text = "Unknown";
    if (1 == value) {
      text = "No Loop";
    }
    else  if (2 == value) {
      text = "Payload";
    }
    else  if (3 == value) {
      text = "Line";
    }
    else  if (4 == value) {
      text = "PON Side";
    }
    else if (5 == value) {
      text = "CES Side";
    }
    return text;
  }

  public static String getCpeConnectionTpType(int value) {
    // Values 1 to 16 map to termination point names; 0 and anything above 16 give "Unknown".
    String text = "Unknown";
   
    if (1 == value) {
      text = "TP Eth UNI";
    }
    else if (2 == value) {
      text = "Internet VCC TP";
    }
    else if (3 == value) {
      text = "Mapper Service Profile";
    }
    else if (4 == value) {
      text = "IP Host Config Data";
    }
    else if (5 == value) {
      text = "GEM Internet TP";
    }
    else if (6 == value) {
      text = "Multicast GEM Internet TP";
    }
    else if (7 == value) {
      text = "Phy Path TP TX XDSL UNI Part 1";
    }
    else if (8 == value) {
      text = "Phy Path TP TX VDSL UNI";
    }
    else if (9 == value) {
      text = "Eth Flow TP";
    }
    else if (10 == value) {
      text = "Phy Path TP UNI";
    }
    else if (11 == value) {
      text = "Phy Path TP RF Video UNI";
    }
    else if (12 == value) {
      text = "Phy Path TP IPTV UNI";
    }
    else if (13 == value) {
      text = "H248 Voice TP";
    }
    else if (14 == value) {
      text = "SIP Voice TP";
    }
    else if (15 == value) {
      text = "SIP PLAR Voice TP";
    }
    else if (16 == value) {
      text = "PWE TP";
    }

    return text;
  }

  public static String getCpeConnectionTpId(int value) {
    // Formats the four recognised TPID values as hex strings, with upper case letters in "0x88A8";
    // other values give "Unknown".
    String text = "Unknown";
   
    if (0x8100 == value) {
      text = "0x8100";
    }
    else if (0x88a8 == value) {
      text = "0x88A8";
    }
    else if (0x9100 == value) {
      text = "0x9100";
    }
    else if (0x9200 == value) {
      text = "0x9200";
    }

    return text;
  }
  
  public static int getIntTpIdUsingHex(String hexValue) {
    int intValue = 0;
    // Null or empty gives 0.
    if (hexValue == null || hexValue.length() == 0 )
      return intValue;

    // The comparisons ignore case, so "0x88a8" and "0X88A8" both give 0x88a8.
    if (hexValue.equalsIgnoreCase("0x8100") ) {
      intValue = 0x8100;
    }
    else if (hexValue.equalsIgnoreCase("0x88A8") ) {
      intValue = 0x88a8;
    }
    else if (hexValue.equalsIgnoreCase("0x9100") ) {
      intValue = 0x9100;
    }
    else {
      intValue = 0x9200;
    }
    return intValue;
  }
  
  public static boolean isDynOmciOnuLevelObject(String objType) {
    
    // Null gives false; six exact subscriber, IP and connection object names qualify.
    if ( objType == null )
      return false;

    if ( objType.equals("DynOmciCpeVoipSubscriber") || 
	 objType.equals("DynOmciCpeEthSubscriber")  ||
	 objType.equals("DynOmciCpePweSubscriber")  ||
	 objType.equals("DynOmciCpeRfSubscriber")   ||
	 objType.equals("DynOmciCpeIp")             ||
	 objType.equals("DynOmciCpeConnection") )
      return true;
    else
      return false;
    
  }

  public static boolean isInternalMeName(String meName) {
    // Null or strings shorter than 8 characters are rejected before the prefix test.
    if ( meName == null || meName.length() < 8 )
      return false;

    // Under the fixed prefix, only the listed exact names count; a name with the prefix but an
    // unlisted suffix gives false.
    if ( meName.startsWith("dorvovan-") ) {
      if ( meName.equals("dorvovan-2510a") || meName.equals("dorvovan-2511") ||
	   meName.equals("dorvovan-2520") || meName.equals("dorvovan-5114") ||
	   meName.equals("dorvovan-5120") || meName.equals("dorvovan-7310") ||
	   meName.equals("dorvovan-8324") || meName.equals("dorvovan-default") ||
	   meName.equals("dorvovan-2501") || meName.equals("dorvovan-2504") ||
	   meName.equals("dorvovan-2510") || meName.equals("dorvovan-2516") ||
	   meName.equals("dorvovan-2517") || meName.equals("dorvovan-8224") ||
	   meName.equals("dorvovan-cig") || meName.equals("dorvovan-2424"))     
	return true;
    }

    return false;

  }
}
