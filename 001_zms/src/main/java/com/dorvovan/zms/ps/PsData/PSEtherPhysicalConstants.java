/*
 * Holds attribute-key strings for Ethernet physical statistics, used as keys into attribute
 * tables. The keys fall into five groups: plain stats counters, control and pause keys,
 * direction-free EtherStats counters, and receive and transmit blocks that repeat one shape. The
 * packet-size histogram keys use a different vendor prefix from the other EtherStats keys.
 */
package com.dorvovan.zms.ps.PsData;

/**
 * Attribute key names for Ethernet physical statistics. Most values carry a "dorvovanEtherStats"
 * prefix, but the FCS and frame-too-long keys use "dot3Stats", and the rest have no prefix.
 */
public class PSEtherPhysicalConstants
{
	//names of all the attrs

	public static final String STATS_ALIGNMENT_ERRORS = "statsAlignmentErrors";
	public static final String STATS_FCS_ERRORS = "dot3StatsFCSErrors";
	public static final String STATS_SINGLE_COLLISION_FRAMES = "statsSingleCollisionFrames";
	public static final String STATS_MULTIPLE_COLLISION_FRAMES = "statsMultipleCollisionFrames";
	public static final String STATS_SQE_TEST_ERRORS = "statsSQETestErrors";
	public static final String STATS_DEFERRED_TRANSMISSIONS = "statsDeferredTransmissions";
	public static final String STATS_LATE_COLLISIONS = "statsLateCollisions";
	public static final String STATS_EXCESSIVE_COLLISIONS = "statsExcessiveCollisions";
	public static final String STATS_INTERNAL_MAC_TRANSMIT_ERRORS = "statsInternalMacTransmitErrors";
	public static final String STATS_CARRIER_SENSE_ERRORS = "statsCarrierSenseErrors";
	public static final String STATS_FRAME_TOO_LONGS = "dot3StatsFrameTooLongs";
	public static final String STATS_INTERNAL_MAC_RECEIVE_ERRORS = "statsInternalMacReceiveErrors";
	public static final String STATS_SYMBOL_ERRORS = "statsSymbolErrors";
	public static final String STATS_DUPLEX_STATUS = "statsDuplexStatus";
	/**
	 * COLL_FREQUENCIES ends the plain stats group; unlike the others its key has no stats part.
	 */
	public static final String COLL_FREQUENCIES = "collFrequencies";


	/**
	 * Control and pause keys: supported control functions, unknown op-code count, pause operating
	 * mode and pause frames in and out.
	 */
	public static final String CONTROL_FUNCTIONS_SUPPORTED = "controlFunctionsSupported";
	public static final String CONTROL_IN_UNKNOWN_OP_CODES = "controlInUnknownOpCodes";
	public static final String PAUSE_OPER_MODE = "pauseOperMode";
	public static final String IN_PAUSE_FRAME = "inPauseFrame";
	public static final String OUT_PAUSE_FRAME = "outPauseFrame";
	
	
	/**
	 * Direction-free counters: drop events, dropped frames, octets, packets, broadcast and
	 * multicast packets, error and size-fault counts and collisions.
	 */
	public static final String DROPPED_EVENTS = "dorvovanEtherStatsDropEvents";
	public static final String DROPPED_FRAMES = "dorvovanEtherStatsDroppedFrames";
	/**
	 * OCTETS and PACKETS are combined totals; the receive and transmit blocks have packet counts
	 * but carry bytes only as multicast bytes.
	 */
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
	/**
	 * The IPMC bridged and routed counts have no direction; the direction-specific IPMC counters
	 * sit in the receive and transmit blocks.
	 */
	public static final String MCAST_BRIDGED_PKTS = "dorvovanEtherStatsIPMCBridgedPkts";
	public static final String MCAST_ROUTED_PKTS = "dorvovanEtherStatsIPMCRoutedPkts";
	/**
	 * Nine size buckets, read from the names: 64, 65-127, 128-255, 256-511, 512-1023, 1024-1518,
	 * 1519-2047, 2048-4095 and 4095-9216 octets; the receive and transmit blocks repeat them with
	 * Received or Transmitted in the key.
	 */
	public static final String PKT_SIZE_64_BYTES = "zhoneEtherStatsPkts64Octets";
	public static final String PKT_SIZE_65_TO_127_BYTES = "zhoneEtherStatsPkts65to127Octets";
	public static final String PKT_SIZE_128_TO_255_BYTES = "zhoneEtherStatsPkts128to255Octets";
	public static final String PKT_SIZE_256_TO_511_BYTES = "zhoneEtherStatsPkts256to511Octets";
	public static final String PKT_SIZE_512_TO_1023_BYTES = "zhoneEtherStatsPkts512to1023Octets";
	public static final String PKT_SIZE_1024_TO_1518_BYTES = "zhoneEtherStatsPkts1024to1518Octets";
	public static final String PKT_SIZE_1519_TO_2047_BYTES = "zhoneEtherStatsPkts1519to2047Octets";
	public static final String PKT_SIZE_2048_TO_4095_BYTES = "zhoneEtherStatsPkts2048to4095Octets";
	public static final String PKT_SIZE_4095_TO_9216_BYTES = "zhoneEtherStatsPkts4095to9216Octets";

	/**
	 * Receive block: packets, multicast bytes, average throughput, bandwidth occupancy, oversize
	 * packets, a no-errors count, IPMC dropped packets and the size buckets, then a multicast
	 * dropped-bytes key that the transmit block lacks.
	 */
	public static final String RX_PKTS = "dorvovanEtherStatsRxPkts";
	public static final String MCAST_RX_BYTES = "dorvovanEtherStatsMcastRxBytes";
	public static final String AVG_RX_THROUGHPUT = "dorvovanEtherStatsAverageRxThroughput";
	public static final String RX_BANDWIDTH_OCCUPANCY = "dorvovanEtherStatsRxBandwidthOccupancy";
	public static final String OVERSIZE_RX_PKTS = "dorvovanEtherStatsOversizeRxPkts";
	/**
	 * RX_ERRORS and TX_ERRORS hold keys ending in NoErrors.
	 */
	public static final String RX_ERRORS = "dorvovanEtherStatsRXNoErrors";
	public static final String MCAST_RX_DROPPED_PKTS = "dorvovanEtherStatsIPMCRxDroppedPkts";
	public static final String RX_PKT_SIZE_64_BYTES = "zhoneEtherStatsReceivedPkts64Octets";
	public static final String RX_PKT_SIZE_65_TO_127_BYTES = "zhoneEtherStatsReceivedPkts65to127Octets";
	public static final String RX_PKT_SIZE_128_TO_255_BYTES = "zhoneEtherStatsReceivedPkts128to255Octets";
	public static final String RX_PKT_SIZE_256_TO_511_BYTES = "zhoneEtherStatsReceivedPkts256to511Octets";
	public static final String RX_PKT_SIZE_512_TO_1023_BYTES = "zhoneEtherStatsReceivedPkts512to1023Octets";
	public static final String RX_PKT_SIZE_1024_TO_1518_BYTES = "zhoneEtherStatsReceivedPkts1024to1518Octets";
	public static final String RX_PKT_SIZE_1519_TO_2047_BYTES = "zhoneEtherStatsReceivedPkts1519to2047Octets";
	public static final String RX_PKT_SIZE_2048_TO_4095_BYTES = "zhoneEtherStatsReceivedPkts2048to4095Octets";
	public static final String RX_PKT_SIZE_4095_TO_9216_BYTES = "zhoneEtherStatsReceivedPkts4095to9216Octets";
	public static final String MCAST_RX_DROPPED_BYTES = "dorvovanEtherStatsMcastRxDroppedBytes";	
	
	/**
	 * Transmit block, matching the receive block entry for entry in the same order with Tx, TX or
	 * Transmitted in place of Rx, RX or Received, except for the dropped-bytes key.
	 */
	public static final String TX_PKTS = "dorvovanEtherStatsTxPkts";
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
