/*
 * Defines only public static final String names for serial-number, OLT optic, ONU, DBA bandwidth
 * and CAC allocation values, with no methods or state.
 */
package com.dorvovan.zms.ps.PsData;

public class PSGponConstants {

	public static final String SERIAL_NO_VENDOR_ID	 =	"serialNoVendorId";
	public static final String SERIAL_NO_VENDOR_SPECIFIC = "serialNoVendorSpecific";
	/**
	 * These two index names use a longer prefixed form, unlike the short names around them.
	 */
	public static final String SERIAL_NO_INDEX_ID  = "dorvovanGponSerialNoIndexId";
	public static final String SERIAL_NO_OLT_LG	 = "dorvovanGponSerialNoOltLgIfIndex";
	public static final String ONU_STATUS_WORD = "onuStatusWord";
	
	public static final String OLT_OPTIC_TEMP = "opticTemparature";
	public static final String OLT_OPTIC_VOLTAGE = "opticVoltage";
	public static final String OLT_OPTIC_TX_BIAS_CURRENT = "opticTxBiasCurrent";
	public static final String OLT_OPTIC_TX_POWER = "opticTxPower";
	public static final String OLT_OPTIC_EOL = "opticEndOfLife";
	public static final String OLT_OPTIC_STATUS = "opticStatus";
	public static final String OLT_OPTIC_ALARMS = "opticAlarms";
	
	/**
	 * statusWord is the OLT form, while the ONU status word above uses onuStatusWord, so the two
	 * never collide.
	 */
	public static final String OLT_STATUS_WORD = "statusWord";
	
	public static final String ONU_OPTIC_RSSI = "opticRssi";
	public static final String ONU_OMCI_STATE = "omciState";
	/**
	 * rxPower is the same string as PortRxPower and DmmRxPower in PSGigaMuxCardConstants.
	 */
	public static final String ONT_RXPOWER = "rxPower";
	public static final String ONU_DISTANCE = "onuDistance";

	public static final String DBA_STATUS = "dbaStatus";
	/**
	 * DBA names split into total available amounts and allocated amounts for each bandwidth class.
	 */
	public static final String DBA_TOTAL_AVAILABLE_BW = "totalAvailableBw";
	public static final String DBA_TOTAL_AVAILABLE_COMP_CBR_BW = "totalAvailableCompensatedCbrBw";
	public static final String DBA_ALLOCATED_UBR_BW = "allocatedUbrBw";
	public static final String DBA_ALLOCATED_CBR_BW = "allocatedCbrBw";
	public static final String DBA_ALLOCATED_COMP_CBR_BW = "allocatedCompensatedCbrBw";
	public static final String DBA_ALLOCATED_ASSURED_BW = "allocatedAssuredBw";
	public static final String DBA_ALLOCATED_NON_ASSURED_BW = "allocatedNonAssuredBw";
	public static final String DBA_ALLOCATED_BEST_EFFORT_BW = "allocatedBestEffortBw";
	/**
	 * CAC names come in max, available and used triples, one for plain allocation IDs and one for
	 * DBA allocation IDs, followed by a GEM port total.
	 */
	public static final String CAC_MAX_ALLOC_IDS = "maxAllocIds";
	public static final String CAC_AVAIL_ALLOC_IDS = "availAllocIds";
	public static final String CAC_USED_ALLOC_IDS = "usedAllocIds";
	public static final String CAC_MAX_DBA_ALLOC_IDS = "maxDbaAllocIds";
	public static final String CAC_AVAIL_DBA_ALLOC_IDS = "availDbaAllocIds";
	public static final String CAC_USED_DBA_ALLOC_IDS = "usedDbaAllocIds";
	public static final String CAC_TOTAL_GEM_PORTS = "totalGemPorts";

}
