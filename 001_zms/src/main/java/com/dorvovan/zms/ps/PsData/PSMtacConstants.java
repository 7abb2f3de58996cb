/*
 * Groups the attribute keys of one metallic test record: its index, the interface it runs on, the
 * mode and test id, the start and end times, the status and the output.
 */
package com.dorvovan.zms.ps.PsData;

/**
 * Defines the Strings for attributes used in the Mtac schema.
 */
public class PSMtacConstants {
	public static final String MTAC_INDEX = "mtacIndex";
	public static final String INTERFACE_INDEX = "mtacInterfaceIndex";
	public static final String MODE = "mtacTestMode";
	public static final String TEST_ID = "metallicTestId";
	public static final String TIME_STARTED = "timeStarted";
	public static final String TIME_ENDED = "timeEnded";
	public static final String STATUS = "status";
	public static final String OUTPUT = "output";

}
