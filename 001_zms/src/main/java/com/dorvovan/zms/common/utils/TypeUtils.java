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
		String deviceType = data.getHandle().getTypeAsString();

		// FM-only devices carry their real model in the "deviceSubType" attribute, so it replaces
		// the generic handle type; the attribute may be null when it is absent.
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
		if (handle == null)
		{
			return "";
		}
		// Any non-null handle must be an EntityHandle, or the cast throws ClassCastException. A
		// missing "Device_Type" attribute gives an empty string, the same as a null handle.
		EntityHandle entityHandle = (EntityHandle) handle;
		Hashtable ht = entityHandle.makeAttrList();
		ZString devTypeString = (ZString) ht.get("Device_Type");
		if (devTypeString == null)
		{
			return "";
		}
		String devType = devTypeString.getCurrentValueAsString();
		return devType;
	}

	public static final boolean isCESCapable(BaseData data)
	{
		return isCESCapable(data.getHandle());
	} // isCESCapable()

	public static final boolean isCESCapable(BaseHandle handle)
	{
		return isCESCapable(handle.getTypeAsString());
	}// isCESCapable()

	public static final boolean isCESCapable(String type)
	{
		boolean valid = false;
		if (type.equals("MalcT1E1Ces12Port_Card"))
		{
			valid = true;
		}
		return valid;
	} // isCESCapable( String );

	public static final boolean isCESCrossConnectCapable(String type)
	{
		boolean valid = false;
		// DSL cards and the Ds1Atm32Port card count along with the CES card.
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
		// Entity handles are judged by their "Card" ancestor's type, not by their own type.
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
		// An entity with no "Card" ancestor is never an Ethernet card.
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
		// Active Ethernet cards count as Ethernet cards as well.
		return type.equals("Ether_Card") || isActiveEtherCard(type);
	}

	public static final boolean isGponCard(String type)
	{
		return type.equals("MalcGpon_Card") || type.equals("Mx4Gpon_Card") || type.equals("Mx4NewGpon_Card")
				|| type.equals("Mx8Gpon_Card");
	}

	public static final boolean isGponPhysical(String type)
	{
		return type.equals("GponOlt_Physical") || type.equals("GponOnu_Physical") || type.equals("GponPort_Physical");
	}

	public static final boolean isActiveEtherCard(BaseData data)
	{
		return isActiveEtherCard(data.getHandle());
	}

	public static final boolean isActiveEtherCard(BaseHandle handle)
	{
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
		return type.equals("ActiveEth10_Card") || type.equals("Mx20ActiveEth_Card")
				|| type.equals("Mx20ActiveEthSscsfp_Card") || type.equals("Mx20ActiveEthSingleWide_Card");
	}

	public static final boolean isSingleSlotActiveEtherCard(String type)
	{
		return type.equals("ActiveEth10_Card") || type.equals("Mx20ActiveEthSingleWide_Card")
				|| type.equals("Mx20ActiveEthSscsfp_Card");
	}

	// Method to determine if given card/module is an ATM uplink card
	public static final boolean isATMUplink(String sCardType)
	{
		// The default is true, so any card type not in the four Rpr names, including an unknown or
		// empty type, is treated as an ATM uplink.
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
		boolean result = false;

		// Several names appear more than once in this list; this is harmless because the test is
		// an OR and the comparison is case insensitive.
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
		boolean result = false;

		// Null type or version gives false; the feature needs an MxK device at version 1.16 or
		// later.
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
			// On Mx1uFamily cards the port id decides the result, so a missing port id returns
			// false rather than guessing. Negative or zero ids also count as uplinks under the <=
			// 5 test.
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
		return result;

	}

	public static final boolean areCpeMgrProfilesSupported(CSDeviceData dev, String swVersion)
	{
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
		boolean result = false;

		if ((devType != null) && (swVersion != null))
		{
			if (isMxK(devType) && !CZFWVersion.isCardSwVersion_LessThan_2_2(swVersion))
			{
				result = true;
				// Version 2.2 is checked first, then Mx1U devices other than X9X are excluded, so
				// for them the result is false whatever the version.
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
		if (devType == null)
		{
			return result;
		}
		// Mx1U devices qualify with any version, even null; MxK devices need a non-null version of
		// at least 1.16.3.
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
		boolean isGM = false;
		// Each nested check tests one substring, and any match makes the type a GigaMux object.
		// Matching is case sensitive and by substring, so "Mux" alone matches any type containing
		// it, and the later checks for "Mcmesc", "Ocm2", "Ocm4g" and "Ocm10gf" can never change
		// the result because "Mcm" and "Ocm" are tested first.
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

		return isGM;
	}

	public static final boolean isGM6400(String type)
	{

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
		boolean isCH = false;
		// Any one substring match means the card has ports. "Gmcr10gl" and "Gmcrf10gl" are already
		// covered by the shorter "Gmcr10g" and "Gmcrf10g" checks, because indexOf matches prefixes
		// of longer names.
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
		boolean hasST = false;
		if (type.indexOf("Gmfti") < 0)
		{
			// A "Gmmd" type counts as having sub types only when it does not also contain "100";
			// for example "Gmmd100" falls through to the later checks instead.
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
		boolean isMP = false;
		// Any one substring match makes modify applicable. The "Gmcr10gl" and "Gmcrf10gl" checks
		// are reached only when the shorter "Gmcr10g" and "Gmcrf10g" did not match, so they can
		// never match.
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
		if (cardType == null)
		{
			return isGMPC;
		}
		// The check is by substring, so longer names that contain one of these card names also
		// match. A null type gives false.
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
		// "Mx" prefixes mean MxK, except "Mx1u" and "Mxp", which belong to Mx1U. Note that "MX1U"
		// in upper case is not excluded here.
		if (type.startsWith("Mx") && !type.startsWith("Mx1u") && !type.startsWith("Mxp"))
		{
			result = true;
		}
		return result;
	}

	public static final boolean isOmciObject(String type)
	{
		boolean result = false;
		if (type.startsWith("Omci"))
		{
			result = true;
		}
		return result;
	}

	public static final boolean isMx1uObject(String type)
	{
		boolean result = false;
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
		if ((type.indexOf("MalcXP") >= 0) || (type.indexOf("RaptorXP") >= 0))
		{
			result = true;
		}
		return result;
	}

	public static final boolean isPseudoDeviceObject(String type)
	{
		boolean isPD = false;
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

		// A type that passes one of the substring checks is still rejected when it ends in
		// "AlarmEvent" or "AlarmState", so alarm objects whose names contain a pseudo-device
		// marker are not treated as pseudo-device objects.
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
		boolean result = false;
		if (isGigaMuxObject(type))
		{
			// This requires "Card" after position 0; a type that starts with "Card" is not
			// counted. The same rule applies to "Port" and "Link" in the next two methods.
			if (type.indexOf("Card") > 0)
			{
				result = true;
			}
		}
		return result;
	}

	public static final boolean isGigaMuxPort(String type)
	{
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
		if (type.equals("GigaMux_Device"))
		{
			result = true;
		}
		return result;
	}

	public static final boolean isOnDevice(BaseHandle handle)
	{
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
		boolean result = false;

		EntityHandle deviceHandle = handle.getHandle("Device");

		// With no device ancestor, the Region lookup only leads to an early false return; with
		// neither a device nor a region the result is false too, so both paths give the same
		// answer.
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
		// Both the mixed-case and the upper-case spellings are accepted.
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
		// The sub type is compared as a string, so the stored value must be exactly "5"; a value
		// such as "05" will not match.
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
		if (!isGigaMuxDevice(type))
		{
			if (!isGM6400(type))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Only GigaMux devices count here. The String overload also accepts GM6400 types, so the two
	 * can disagree for a GM6400 handle.
	 */
	public static final boolean isNonSLMSDevice(EntityHandle handle)
	{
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
		if (isGigaMuxDevice(handle))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * The family checks run in order and the first match returns true; an unmatched type,
	 * including GigaMux, returns false.
	 */
	public static final boolean isSLMSDevice(String type)
	{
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
		if (handle == null)
		{
			return false;
		}
		EntityHandle devH = handle.getHandle("Device");
		if (devH == null)
		{
			return false;
		}
		// Classification uses the owning device's type, so any entity on an SLMS device qualifies;
		// a null handle or missing device gives false.
		return isSLMSDevice(devH.getTypeAsString());
	}

	public static final boolean isSLMSDevice(CSEntityData data)
	{
		if (data == null)
		{
			return false;
		}
		return isSLMSDevice(data.getEntityHandle());
	}

	public static final boolean isFMOnlyDevice(String type)
	{
		boolean isFMO = false;

		// Checks run in order, and a match on any family marks the device FM-only.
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
		EntityHandle deviceHandle = handle.getHandle("Device");

		// This throws when the handle has no "Device" ancestor, unlike isSLMSDevice(EntityHandle),
		// which returns false.
		if (isFMOnlyDevice(deviceHandle.getTypeAsString()))
		{
			return true;
		}

		return false;
	}

	public static final boolean isFMOnlyDevice(BaseHandle handle)
	{
		boolean fmOnly = false;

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
		// getDeviceType swaps in the "deviceSubType" attribute for FM-only types, so it is the sub
		// type that is tested again here.
		String deviceSubType = getDeviceType(data);

		return isFMOnlyDevice(deviceSubType);
	}

	/**
	 * The result is exactly the FM-only test, so every FM-only device is reported as SNMPv1.
	 */
	public static final boolean isSnmpV1Device(BaseHandle handle)
	{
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

}
