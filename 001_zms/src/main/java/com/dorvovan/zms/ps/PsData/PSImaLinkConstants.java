/*
 * Holds the string keys for IMA link performance attributes, one public compile-time constant per
 * key. Most counters appear in up to four forms: a bare name plus curr, interv and total variants.
 * Many are also split by near end (ne) or far end (fe), and some by transmit or receive direction
 * as well. The declarations are not grouped, so the variants of one counter are scattered through
 * the list; search by the string value. The compiler copies these strings into any class that uses
 * them, so editing one requires rebuilding its users.
 */
package com.dorvovan.zms.ps.PsData;

public class PSImaLinkConstants {
	
	   /**
	    * imaViolations has currImaViolations, intervImaViolations and totalImaViolations as its
	    * variants further down; keep all four spellings aligned when renaming.
	    */
	   public static final String IMA_VIOLATIONS = "imaViolations"; 
	   public static final String NE_TX_UNUSABLE_SECS = "neTxUnusableSecs"; 
	   public static final String FE_RX_UNUSABLE_SECS = "feRxUnusableSecs"; 
	   public static final String NE_RX_UNUSABLE_SECS = "neRxUnusableSecs"; 
	   public static final String RX_TEST_PATTERN = "rxTestPattern"; 
	   /**
	    * Stuffing counts exist for both directions, rxStuffs and txStuffs, each with curr, interv
	    * and total forms further down.
	    */
	   public static final String RX_STUFFS = "rxStuffs"; 
	   /**
	    * validIntervals, invalidIntervals, timeElapsed and intervNum carry the same strings as in
	    * PSImaGroupConstants. validIntervals also matches the default attribute name that
	    * PSIntervalData gives its valid-intervals counter.
	    */
	   public static final String VALID_INTERVALS = "validIntervals"; 
	   public static final String INVALID_INTERVALS = "invalidIntervals"; 
	   public static final String TEST_PROC_STATUS = "testProcStatus"; 
	   /**
	    * Failure status keys exist only for the receive side, one per end: neRxFailureStatus and
	    * feRxFailureStatus.
	    */
	   public static final String NE_RX_FAILURE_STATUS = "neRxFailureStatus"; 
	   public static final String FE_TX_STATE = "feTxState"; 
	   /**
	    * OIF anomaly counts follow the same pattern with no end or direction split: oifAnomalies
	    * plus curr, interv and total variants.
	    */
	   public static final String INTERV_OIF_ANOMALIES = "intervOifAnomalies"; 
	   public static final String OIF_ANOMALIES = "oifAnomalies"; 
	   public static final String INTERV_NE_TX_NUM_FAILURES = "intervNeTxNumFailures"; 
	   public static final String FE_SEV_ERRORED_SECS = "feSevErroredSecs"; 
	   public static final String FE_TX_UNUSABLE_SECS = "feTxUnusableSecs"; 
	   public static final String FE_TX_NUM_FAILURES = "feTxNumFailures"; 
	   public static final String INTERV_FE_RX_NUM_FAILURES = "intervFeRxNumFailures"; 
	   public static final String INTERV_FE_TX_NUM_FAILURES = "intervFeTxNumFailures"; 
	   public static final String NE_TX_STATE = "neTxState"; 
	   public static final String FE_RX_NUM_FAILURES = "feRxNumFailures"; 
	   public static final String NE_RX_NUM_FAILURES = "neRxNumFailures"; 
	   public static final String NE_SEV_ERRORED_SECS = "neSevErroredSecs"; 
	   public static final String TOTAL_TX_STUFFS = "totalTxStuffs"; 
	   /**
	    * Unavailable seconds are split only by end, not by direction. The unusable-seconds keys
	    * combine both, as in neTxUnusableSecs.
	    */
	   public static final String FE_UNAVAIL_SECS = "feUnavailSecs";
	   public static final String FE_RX_FAILURE_STATUS = "feRxFailureStatus";
	   public static final String INTERV_NE_TX_UNUSABLE_SECS = "intervNeTxUnusableSecs";
	   public static final String INTERV_NUM = "intervNum";
	   public static final String CURR_TX_STUFFS = "currTxStuffs";
	   public static final String NE_TX_NUM_FAILURES = "neTxNumFailures";
	   public static final String CURR_OIF_ANOMALIES = "currOifAnomalies";
	   public static final String TOTAL_FE_UNAVAIL_SECS = "totalFeUnavailSecs";
	   public static final String TOTAL_IMA_VIOLATIONS = "totalImaViolations";
	   public static final String CURR_NE_SEV_ERRORED_SECS = "currNeSevErroredSecs";
	   public static final String INTERV_FE_TX_UNUSABLE_SECS = "intervFeTxUnusableSecs";
	   public static final String CURR_NE_RX_UNUSABLE_SECS = "currNeRxUnusableSecs";
	   public static final String INTERV_IMA_VIOLATIONS = "intervImaViolations";
	   public static final String INTERV_RX_STUFFS = "intervRxStuffs";
	   public static final String NE_UNAVAIL_SECS = "neUnavailSecs";
	   public static final String INTERV_TX_STUFFS = "intervTxStuffs";
	   public static final String NE_RX_STATE = "neRxState";
	   public static final String TOTAL_NE_UNAVAIL_SECS = "totalNeUnavailSecs";
	   public static final String TOTAL_FE_RX_NUM_FAILURES = "totalFeRxNumFailures";
	   public static final String CURR_IMA_VIOLATIONS = "currImaViolations";
	   public static final String CURR_FE_RX_UNUSABLE_SECS = "currFeRxUnusableSecs";
	   public static final String INTERV_FE_UNAVAIL_SECS = "intervFeUnavailSecs";
	   public static final String CURR_FE_TX_NUM_FAILURES = "currFeTxNumFailures";
	   /**
	    * txLid and rxLid, like relDelay and the four state keys, have no curr, interv or total
	    * variants.
	    */
	   public static final String TX_LID = "txLid";
	   public static final String CURR_RX_STUFFS = "currRxStuffs";
	   public static final String INTERV_FE_RX_UNUSABLE_SECS = "intervFeRxUnusableSecs";
	   public static final String INTERV_NE_UNAVAIL_SECS = "intervNeUnavailSecs";
	   public static final String REL_DELAY = "relDelay";
	   public static final String INTERV_FE_SEV_ERRORED_SECS = "intervFeSevErroredSecs";
	   public static final String INTERV_NE_RX_UNUSABLE_SECS = "intervNeRxUnusableSecs";
	   public static final String FE_RX_STATE = "feRxState";
	   public static final String TOTAL_FE_SEV_ERRORED_SECS = "totalFeSevErroredSecs";
	   public static final String CURR_NE_UNAVAIL_SECS = "currNeUnavailSecs";
	   /**
	    * timeElapsed has no curr or total form here, unlike the counters around it.
	    */
	   public static final String TIME_ELAPSED = "timeElapsed";
	   public static final String TOTAL_NE_SEV_ERRORED_SECS = "totalNeSevErroredSecs";
	   public static final String TOTAL_NE_TX_NUM_FAILURES = "totalNeTxNumFailures";
	   public static final String CURR_NE_TX_UNUSABLE_SECS = "currNeTxUnusableSecs";
	   public static final String CURR_FE_TX_UNUSABLE_SECS = "currFeTxUnusableSecs";
	   public static final String TOTAL_NE_RX_UNUSABLE_SECS = "totalNeRxUnusableSecs";
	   public static final String TOTAL_OIF_ANOMALIES = "totalOifAnomalies";
	   public static final String CURR_FE_RX_NUM_FAILURES = "currFeRxNumFailures";
	   public static final String CURR_NE_RX_NUM_FAILURES = "currNeRxNumFailures";
	   public static final String TOTAL_FE_TX_UNUSABLE_SECS = "totalFeTxUnusableSecs";
	   public static final String TOTAL_NE_RX_NUM_FAILURES = "totalNeRxNumFailures";
	   public static final String CURR_FE_SEV_ERRORED_SECS = "currFeSevErroredSecs";
	   public static final String TOTAL_FE_TX_NUM_FAILURES = "totalFeTxNumFailures";
	   public static final String TOTAL_RX_STUFFS = "totalRxStuffs";
	   public static final String CURR_FE_UNAVAIL_SECS = "currFeUnavailSecs";
	   public static final String TX_STUFFS = "txStuffs";
	   public static final String INTERV_NE_RX_NUM_FAILURES = "intervNeRxNumFailures";
	   public static final String TOTAL_NE_TX_UNUSABLE_SECS = "totalNeTxUnusableSecs";
	   public static final String RX_LID = "rxLid";
	   public static final String CURR_NE_TX_NUM_FAILURES = "currNeTxNumFailures";
	   public static final String INTERV_NE_SEV_ERRORED_SECS = "intervNeSevErroredSecs";
	   public static final String TOTAL_FE_RX_UNUSABLE_SECS = "totalFeRxUnusableSecs";

	 
}
