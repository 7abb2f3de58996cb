/*
 * Holds fixed string keys for VDSL line status, error counts, line performance counts,
 * retransmission counts and Ethernet statistics. They are public static final String fields with
 * no methods or state, and other code reads them directly. Java copies each literal constant into
 * any class that refers to it, so a changed value only takes effect in code rebuilt against this
 * class.
 */
package com.dorvovan.zms.ps.PsData;

/**
 * There is no declared constructor, so Java supplies a public no-argument one. The fields are
 * static and are reached through the class name.
 */
public class PSVdslPhysicalConstants 
{
	/**
	 * Line state stands alone. Each group after it pairs downstream (Ds) and upstream (Us) keys
	 * whose strings differ only in that part.
	 */
	public final static String LINE_STATE_ATTR = "dorvovanVdslStatusLineState";
	
	/**
	 * The four downstream status keys match the upstream four member for member, with Ds in place
	 * of Us. Keeping both directions in step is done by hand.
	 */
	public final static String DS_LINE_RATE_ATTR = "dorvovanVdslStatusDsLineRate";
	public final static String DS_SNR_ATTR = "dorvovanVdslStatusDsSnr";
	public final static String DS_CONST_ATTR = "dorvovanVdslStatusDsConst";
	public final static String DS_RS_FINAL_ATTR = "dorvovanVdslStatusDsRsFinal";

	public final static String US_LINE_RATE_ATTR = "dorvovanVdslStatusUsLineRate";
	public final static String US_SNR_ATTR = "dorvovanVdslStatusUsSnr";
	public final static String US_CONST_ATTR = "dorvovanVdslStatusUsConst";
	public final static String US_RS_FINAL_ATTR = "dorvovanVdslStatusUsRsFinal";
	
	/**
	 * The octet counts use PerfMon in their strings rather than Status, with one corrected and one
	 * uncorrected key per direction.
	 */
	public final static String DS_CORR_OCTETS_ATTR = "dorvovanVdslPerfMonDsCorrOctets";
	public final static String DS_UNCORR_OCTETS_ATTR = "dorvovanVdslPerfMonDsUncorrOctets";
	public final static String US_CORR_OCTETS_ATTR = "dorvovanVdslPerfMonUsCorrOctets";
	public final static String US_UNCORR_OCTETS_ATTR = "dorvovanVdslPerfMonUsUncorrOctets";
	
	/**
	 * These two keys are shared by both directions. They hold the same text as CURR_LINE_RATE_ATTR
	 * and CURR_ATTAIN_RATE_ATTR in PSVdslPhysicalStatusConstants. Java interns equal string
	 * literals, so the pairs compare equal even with ==, but editing one leaves the other
	 * unchanged.
	 */
	public final static String DS_US_LINE_RATE_ATTR = "currLineRate";
	public final static String DS_US_ATTAIN_RATE_ATTR = "currAttainableRate";
	
	/**
	 * Ten keys share one prefix and differ only in their tails. The tail does not always copy the
	 * constant name: LOSW ends in LOSWS.
	 */
	public final static String DSL_PERF_CUR15MIN_TIME_ELAPSED = "dorvovanDslPerfTimeElapsed";
	public final static String DSL_PERF_CUR15MIN_TIME_LOFS = "dorvovanDslPerfLofs";
	public final static String DSL_PERF_CUR15MIN_TIME_LOLS = "dorvovanDslPerfLols";
	public final static String DSL_PERF_CUR15MIN_TIME_LOSS = "dorvovanDslPerfLoss";
	public final static String DSL_PERF_CUR15MIN_TIME_ES = "dorvovanDslPerfES";
	public final static String DSL_PERF_CUR15MIN_TIME_SES = "dorvovanDslPerfSES";
	public final static String DSL_PERF_CUR15MIN_TIME_CRC_ANOM = "dorvovanDslPerfCRCAnomalies";
	public final static String DSL_PERF_CUR15MIN_TIME_INITS = "dorvovanDslPerfInits";
	public final static String DSL_PERF_CUR15MIN_TIME_LOSW = "dorvovanDslPerfLOSWS";
	public final static String DSL_PERF_CUR15MIN_TIME_UAS = "dorvovanDslPerfUAS";
	
	/**
	 * Retransmission counts come in two triples, one for VTUC and one for VTUR. Each triple has
	 * total, corrected and uncorrectable codewords.
	 */
	public final static String PHYR_VTUC_RTX_CODEWORDS = "dorvovanVdslPhyrVtucRetransmittedCodewords";
	public final static String PHYR_VTUC_CORRECTED_RTX_CODEWORDS = "dorvovanVdslPhyrVtucCorrectedRetransmittedCodewords";
	public final static String PHYR_VTUC_UN_CORRECTABLE_RTX_CODEWORDS = "dorvovanVdslPhyrVtucUncorrectableRetransmittedCodewords";
	public final static String PHYR_VTUR_RTX_CODEWORDS = "dorvovanVdslPhyrVturRetransmittedCodewords";
	public final static String PHYR_VTUR_CORRECTED_RTX_CODEWORDS = "dorvovanVdslPhyrVturCorrectedRetransmittedCodewords";
	public final static String PHYR_VTUR_UN_CORRECTABLE_RTX_CODEWORDS = "dorvovanVdslPhyrVturUncorrectableRetransmittedCodewords";

	// Below Strings belongs to Ether Stats
	public static final String DROPPED_EVENTS = "dorvovanEtherStatsDropEvents";
	/**
	 * The keys in this group carry no Rx or Tx marker in their strings. The direction-specific
	 * sets follow under their own headers.
	 */
	public static final String DROPPED_FRAMES = "dorvovanEtherStatsDroppedFrames";
	public static final String OCTETS = "dorvovanEtherStatsOctets";
	public static final String PACKETS = "dorvovanEtherStatsPkts";
	public static final String BCAST_PKTS = "dorvovanEtherStatsBroadcastPkts";
	public static final String MCAST_PKTS = "dorvovanEtherStatsMulticastPkts";
	public static final String CRC_ALIGN_ERRORS = "dorvovanEtherStatsCRCAlignErrors";
	public static final String UNDERSIZE_PKTS = "dorvovanEtherStatsUndersizePkts";
	public static final String OVERSIZE_PKTS = "dorvovanEtherStatsOversizePkts";
	public static final String FRAGMENTS = "dorvovanEtherStatsFragments";
	public static final String JABBERS = "dorvovanEtherStatsJabbers";
	public static final String COLLISIONS = "dorvovanEtherStatsCollisions";
	public static final String MCAST_BRIDGED_PKTS = "dorvovanEtherStatsIPMCBridgedPkts";
	public static final String MCAST_ROUTED_PKTS = "dorvovanEtherStatsIPMCRoutedPkts";
	/**
	 * Size buckets come in three parallel sets: all packets, received and transmitted. Each string
	 * is dorvovanEtherStats, then Pkts, ReceivedPkts or TransmittedPkts, then the range, then Octets;
	 * for example, received 65 to 127 gives dorvovanEtherStatsReceivedPkts65to127Octets.
	 */
	public static final String PKT_SIZE_64_BYTES = "zhoneEtherStatsPkts64Octets";
	/**
	 * The bounds in each constant name appear as digits joined by "to" in its value; for example,
	 * PKT_SIZE_65_TO_127_BYTES holds ...Pkts65to127Octets. The 64 entry names one size, not a
	 * range.
	 */
	public static final String PKT_SIZE_65_TO_127_BYTES = "zhoneEtherStatsPkts65to127Octets";
	public static final String PKT_SIZE_128_TO_255_BYTES = "zhoneEtherStatsPkts128to255Octets";
	public static final String PKT_SIZE_256_TO_511_BYTES = "zhoneEtherStatsPkts256to511Octets";
	public static final String PKT_SIZE_512_TO_1023_BYTES = "zhoneEtherStatsPkts512to1023Octets";
	public static final String PKT_SIZE_1024_TO_1518_BYTES = "zhoneEtherStatsPkts1024to1518Octets";
	public static final String PKT_SIZE_1519_TO_2047_BYTES = "zhoneEtherStatsPkts1519to2047Octets";
	public static final String PKT_SIZE_2048_TO_4095_BYTES = "zhoneEtherStatsPkts2048to4095Octets";
	public static final String PKT_SIZE_4095_TO_9216_BYTES = "zhoneEtherStatsPkts4095to9216Octets";
	
	// Pattern for received PI attributes
	public static final String RX_PKTS = "dorvovanEtherStatsRxPkts";
	/**
	 * The receive keys mix packet counts, an average throughput and a bandwidth occupancy figure.
	 * Only their string values are defined here, with no units or types.
	 */
	public static final String MCAST_RX_BYTES = "dorvovanEtherStatsMcastRxBytes";
	public static final String AVG_RX_THROUGHPUT = "dorvovanEtherStatsAverageRxThroughput";
	public static final String RX_BANDWIDTH_OCCUPANCY = "dorvovanEtherStatsRxBandwidthOccupancy";
	public static final String OVERSIZE_RX_PKTS = "dorvovanEtherStatsOversizeRxPkts";
	public static final String RX_ERRORS = "dorvovanEtherStatsRXNoErrors";
	public static final String MCAST_RX_DROPPED_PKTS = "dorvovanEtherStatsIPMCRxDroppedPkts";
	/**
	 * The received size buckets repeat the nine ranges of the all-packets set, with ReceivedPkts
	 * in the string. A range kept in all three sets keeps them aligned.
	 */
	public static final String RX_PKT_SIZE_64_BYTES = "zhoneEtherStatsReceivedPkts64Octets";
	public static final String RX_PKT_SIZE_65_TO_127_BYTES = "zhoneEtherStatsReceivedPkts65to127Octets";
	public static final String RX_PKT_SIZE_128_TO_255_BYTES = "zhoneEtherStatsReceivedPkts128to255Octets";
	public static final String RX_PKT_SIZE_256_TO_511_BYTES = "zhoneEtherStatsReceivedPkts256to511Octets";
	public static final String RX_PKT_SIZE_512_TO_1023_BYTES = "zhoneEtherStatsReceivedPkts512to1023Octets";
	public static final String RX_PKT_SIZE_1024_TO_1518_BYTES = "zhoneEtherStatsReceivedPkts1024to1518Octets";
	public static final String RX_PKT_SIZE_1519_TO_2047_BYTES = "zhoneEtherStatsReceivedPkts1519to2047Octets";
	public static final String RX_PKT_SIZE_2048_TO_4095_BYTES = "zhoneEtherStatsReceivedPkts2048to4095Octets";
	public static final String RX_PKT_SIZE_4095_TO_9216_BYTES = "zhoneEtherStatsReceivedPkts4095to9216Octets";
	/**
	 * Field order carries no meaning, since nothing here walks the fields.
	 */
	public static final String MCAST_RX_DROPPED_BYTES = "dorvovanEtherStatsMcastRxDroppedBytes";
	
	// Pattern for transmitted PI attributes
	public static final String TX_PKTS = "dorvovanEtherStatsTxPkts";
	/**
	 * Each transmit key mirrors a receive key above, with Tx for Rx or Transmitted for Received.
	 * The transmit set has no counterpart to MCAST_RX_DROPPED_BYTES.
	 */
	public static final String MCAST_TX_BYTES = "dorvovanEtherStatsMcastTxBytes";
	public static final String AVG_TX_THROUGHPUT = "dorvovanEtherStatsAverageTxThroughput";
	public static final String TX_BANDWIDTH_OCCUPANCY = "dorvovanEtherStatsTxBandwidthOccupancy";
	public static final String OVERSIZE_TX_PKTS = "dorvovanEtherStatsOversizeTxPkts";
	public static final String TX_ERRORS = "dorvovanEtherStatsTXNoErrors";
	public static final String MCAST_TX_DROPPED_PKTS = "dorvovanEtherStatsIPMCTxDroppedPkts";
	public static final String TX_PKT_SIZE_64_BYTES = "zhoneEtherStatsTransmittedPkts64Octets";
	public static final String TX_PKT_SIZE_65_TO_127_BYTES = "zhoneEtherStatsTransmittedPkts65to127Octets";
	public static final String TX_PKT_SIZE_128_TO_255_BYTES = "zhoneEtherStatsTransmittedPkts128to255Octets";
	public static final String TX_PKT_SIZE_256_TO_511_BYTES = "zhoneEtherStatsTransmittedPkts256to511Octets";
	public static final String TX_PKT_SIZE_512_TO_1023_BYTES = "zhoneEtherStatsTransmittedPkts512to1023Octets";
	public static final String TX_PKT_SIZE_1024_TO_1518_BYTES = "zhoneEtherStatsTransmittedPkts1024to1518Octets";
	public static final String TX_PKT_SIZE_1519_TO_2047_BYTES = "zhoneEtherStatsTransmittedPkts1519to2047Octets";
	public static final String TX_PKT_SIZE_2048_TO_4095_BYTES = "zhoneEtherStatsTransmittedPkts2048to4095Octets";
	public static final String TX_PKT_SIZE_4095_TO_9216_BYTES = "zhoneEtherStatsTransmittedPkts4095to9216Octets";
}
