/*
 * Gathers string keys for XFP module profile data. These cover vendor and part identity, presence,
 * connector and transceiver type, supported fiber links, bit-rate limits, compliance codes and
 * option fields. Each is a public static final String literal, and nothing is computed.
 */
package com.dorvovan.zms.ps.PsData;

public class PSXfpProfileConstants 
{
	public final static String XFP_VENDOR_NAME = "xfpVendorName";
	public final static String XFP_VENDOR_OUI = "xfpVendorOui";
	public final static String XFP_PART_NUMBER = "xfpPartNumber";
	public final static String XFP_REVISION_LEVEL = "xfpRevisionLevel";
	public final static String XFP_SERIAL_NUMBER = "xfpSerialNumber";
	public final static String XFP_DATE_CODE = "xfpDateCode";
	public final static String XFP_PRESENT = "xfpPresent";
	public final static String XFP_CONNECTOR_TYPE = "xfpConnectorType";
	public final static String XFP_TRANSCIEVAR_TYPE = "xfpTranscieverType";
	public final static String XFP_EXTENDED_IDENTIFIER = "xfpExtendedIdentifier";
	/**
	 * Four fiber-link keys cover single-mode and three multimode variants. The 62.5 micron key
	 * writes that figure as 62Dot5 in both its name and its value.
	 */
	public final static String XFP_SM_FIBER_LINK = "xfpSmFiberLink";
	public final static String XFP_MM_EXTENDED_FIBER_LINK = "xfpMmExtendedFiberLink";
	public final static String XFP_MM_50_UM_FIBER_LINK = "xfpMm50umFiberLink";
	public final static String XFP_MM_62_DOT_5_UM_FIBER_LINK = "xfpMm62Dot5umFiberLink";
	public final static String XFP_DEVICE_TECH = "xfpDeviceTech";
	/**
	 * Minimum and maximum bit rate are separate keys. Nothing here ties them together or checks
	 * that one is below the other.
	 */
	public final static String XFP_MIN_BIT_RATE = "xfpMinBitRate";
	public final static String XFP_MAX_BIT_RATE = "xfpMaxBitRate";
	public final static String XFP_COMPL_CODE_ETHERNET = "xfpComplianceCodeEthernet";
	public final static String XFP_COMPL_CODE_FIBER = "xfpComplianceCodeFiber";
	public final static String XFP_LOWER_SPEED = "xfpLowerSpeed";
	public final static String XFP_ENCODING_SUPPORT = "xfpEncodingSupport";
	public final static String XFP_ENH_OPTIONS = "xfpEnhancedOptions";
}
