/*
 * Holds the string keys for IMA group performance attributes as public compile-time constants, so
 * callers share one spelling of each name. Each value is a plain camel-case string that the
 * compiler copies into every class that reads it, so changing one means rebuilding those classes
 * too.
 */
package com.dorvovan.zms.ps.PsData;

public class PSImaGroupConstants {
	
	
	  /**
	   * Several keys here, such as validIntervals, invalidIntervals, timeElapsed and intervNum,
	   * use the same string as in PSImaLinkConstants, so a key alone does not tell group data from
	   * link data.
	   */
	  public static final String  FAILURE_STATUS              = "failureStatus";
	  public static final String  TIME_ELAPSED       = "timeElapsed";
	  /**
	   * This is the same string PSIntervalData uses by default as its valid-intervals attribute
	   * name.
	   */
	  public static final String  VALID_INTERVALS         = "validIntervals";
	  public static final String  INVALID_INTERVALS         = "invalidIntervals";
	  public static final String  RX_TIMING_REF_LINK         = "rxTimingRefLink";
	  public static final String  TX_TIMING_REF_LINK         = "txTimingRefLink";
	  public static final String  NUM_RX_CFG_LINKS         = "numRxCfgLinks";
	  public static final String  NUM_TX_CFG_LINKS          = "numTxCfgLinks";
	  public static final String  NUM_RX_ACT_LINKS          = "numRxActLinks";
	  public static final String  NUM_TX_ACT_LINKS          = "numTxActLinks";
	  public static final String  NE_STATE         = "neState";
	  public static final String  FE_STATE         = "feState";
	  public static final String  NE_NUM_FAILURES         = "neNumFailures";
	  public static final String  FE_NUM_FAILURES         = "feNumFailures";
	  public static final String  RX_IMA_ID         = "rxImaId";
	  /**
	   * Unavailable seconds come as a family: this bare key plus curr, interv and total forms. The
	   * near-end and far-end failure counts below follow the same prefix pattern.
	   */
	  public static final String  UNAVAIL_SECS         = "unavailSecs";
	  public static final String  CURR_UNAVAIL_SECS         = "currUnavailSecs";
	  public static final String  INTERV_UNAVAIL_SECS         = "intervUnavailSecs";
	  public static final String  TOTAL_UNAVAIL_SECS         = "totalUnavailSecs";
	   public static final String  CURR_NE_NUM_FAILURES         = "currNeNumFailures";
	  public static final String  INTERV_NE_NUM_FAILURES         = "intervNeNumFailures";
	  public static final String  TOTAL_NE_NUM_FAILURES         = "totalNeNumFailures";
	  public static final String  CURR_FE_NUM_FAILURES         = "currFeNumFailures";
	  public static final String  INTERV_FE_NUM_FAILURES          = "intervFeNumFailures";
	  public static final String  TOTAL_FE_NUM_FAILURES          = "totalFeNumFailures";
	  public static final String  RUNNING_SECS          = "runningSecs";
	  public static final String  LEAST_DELAY_LINK          = "leastDelayLink";
	  public static final String  DIFF_DELAY_MAX_OBS          = "diffDelayMaxObs";
	  public static final String  INTERV_NUM          = "intervNum";
	  public static final String  LAST_CHANGE          = "lastChange";
	  public static final String  TX_AVAIL_CELL_RATE = "txAvailCellRate";
	  public static final String  RX_AVAIL_CELL_RATE = "rxAvailCellRate";
	  
	   public static final String  TEST_PATTERN_STATUS = "testPatternStatus";
	  
	  public static final String  TX_OAM_LABEL_VALUE= "txOamLabelValue";
	  public static final String  RX_OAM_LABEL_VALUE= "rxOamLabelValue";
	  public static final String  FE_TX_CLK_MODE= "feTxClkMode";
	  public static final String  RX_FRAME_LENGTH= "rxFrameLength";

}
