/*
 * Holds the attribute-name strings for ISDN BRI physical-layer counters. AMI violations, errored
 * seconds, Fsync seconds and unbalanced frames each come in curr, prev and total forms.
 */
package com.dorvovan.zms.ps.PsData;

public class PSIsdnBriPhysicalConstants {
	
	public static final String CURR_BAD_AMI_VIOLATION = "currBadAmiViolation";
	public static final String CURR_ERROR_SECONDS = "currErrorSeconds";
	public static final String CURR_FSYNC_SECONDS = "currFsyncSeconds";
	/**
	 * Elapsed time has only a curr form and the period count only a total form, so neither follows
	 * the curr, prev and total pattern of the counters.
	 */
	public static final String CURR_TIME_ELAPSED = "currTimeElapsed";
	public static final String CURR_UNBALANCED_FRAME = "currUnbalancedFrame";
	public static final String PREV_BAD_AMI_VIOLATION = "prevBadAmiViolation";
	public static final String PREV_ERROR_SECONDS = "prevErrorSeconds";
	public static final String PREV_FSYNC_SECONDS = "prevFsyncSeconds";
	public static final String PREV_UNBALANCED_FRAME = "prevUnbalancedFrame";
	public static final String TOTAL_BAD_AMI_VIOLATION = "totalBadAmiViolation";
	public static final String TOTAL_ERROR_SECONDS = "totalErrorSeconds";
	public static final String TOTAL_FSYNC_SECONDS = "totalFsyncSeconds";
	public static final String TOTAL_PERIODS_ELAPSED = "totalPeriodsElapsed";
	public static final String TOTAL_UNBALANCED_FRAME = "totalUnbalancedFrame";
	
}
