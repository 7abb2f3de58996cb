/*
 * Holds string keys naming Ethernet statistics attributes for an interface, in three groups:
 * counters that cover both directions, receive-only counters and transmit-only counters. The class
 * declares only public static final String constants, so it has no state and needs no instance.
 * Each value is a compile-time constant, so Java copies its text into every class that reads it,
 * and a changed value reaches those classes only after they are recompiled.
 */
package com.dorvovan.zms.ps.PsData;

/**
 * Code refers to each attribute through the constant name, while the string value is the attribute
 * name itself; most values share one prefix, but the size-bucket keys use a different one.
 */
public class PSLinkAggPhysicalConstants {

	/**
	 * From here through the size buckets, keys are not split by direction; they cover drops,
	 * volume, broadcast and multicast traffic, error frames and collisions.
	 */
	public static final String DROPPED_EVENTS = "dorvovanEtherStatsDropEvents";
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
	/**
	 * Multicast traffic has two keys, one for bridged and one for routed packets, and both values
	 * use IPMC rather than Mcast.
	 */
	public static final String MCAST_BRIDGED_PKTS = "dorvovanEtherStatsIPMCBridgedPkts";
	public static final String MCAST_ROUTED_PKTS = "dorvovanEtherStatsIPMCRoutedPkts";
	/**
	 * Nine size-bucket keys cover contiguous octet ranges: 64, then 65 to 127, and so on up to
	 * 4096 to 9216. Each lower bound is one more than the previous upper bound, for example 1518
	 * and then 1519.
	 */
	public static final String PKT_SIZE_64_BYTES = "zhoneEtherStatsPkts64Octets";
	public static final String PKT_SIZE_65_TO_127_BYTES = "zhoneEtherStatsPkts65to127Octets";
	public static final String PKT_SIZE_128_TO_255_BYTES = "zhoneEtherStatsPkts128to255Octets";
	public static final String PKT_SIZE_256_TO_511_BYTES = "zhoneEtherStatsPkts256to511Octets";
	public static final String PKT_SIZE_512_TO_1023_BYTES = "zhoneEtherStatsPkts512to1023Octets";
	public static final String PKT_SIZE_1024_TO_1518_BYTES = "zhoneEtherStatsPkts1024to1518Octets";
	public static final String PKT_SIZE_1519_TO_2047_BYTES = "zhoneEtherStatsPkts1519to2047Octets";
	public static final String PKT_SIZE_2048_TO_4095_BYTES = "zhoneEtherStatsPkts2048to4095Octets";
	public static final String PKT_SIZE_4096_TO_9216_BYTES = "zhoneEtherStatsPkts4096to9216Octets";
	
	/**
	 * Receive-side keys follow; their values carry Rx, RX or Received, which keeps them distinct
	 * from the two-direction keys above.
	 */
	public static final String RX_PKTS = "dorvovanEtherStatsRxPkts";
	public static final String MCAST_RX_BYTES = "dorvovanEtherStatsMcastRxBytes";
	public static final String AVG_RX_THROUGHPUT = "dorvovanEtherStatsAverageRxThroughput";
	public static final String RX_BANDWIDTH_OCCUPANCY = "dorvovanEtherStatsRxBandwidthOccupancy";
	public static final String OVERSIZE_RX_PKTS = "dorvovanEtherStatsOversizeRxPkts";
	public static final String RX_ERRORS = "dorvovanEtherStatsRXNoErrors";
	public static final String MCAST_RX_DROPPED_PKTS = "dorvovanEtherStatsIPMCRxDroppedPkts";
	/**
	 * Receive size buckets repeat the nine ranges above with Received inserted, so
	 * EtherStatsPkts64Octets becomes EtherStatsReceivedPkts64Octets.
	 */
	public static final String RX_PKT_SIZE_64_BYTES = "zhoneEtherStatsReceivedPkts64Octets";
	public static final String RX_PKT_SIZE_65_TO_127_BYTES = "zhoneEtherStatsReceivedPkts65to127Octets";
	public static final String RX_PKT_SIZE_128_TO_255_BYTES = "zhoneEtherStatsReceivedPkts128to255Octets";
	public static final String RX_PKT_SIZE_256_TO_511_BYTES = "zhoneEtherStatsReceivedPkts256to511Octets";
	public static final String RX_PKT_SIZE_512_TO_1023_BYTES = "zhoneEtherStatsReceivedPkts512to1023Octets";
	public static final String RX_PKT_SIZE_1024_TO_1518_BYTES = "zhoneEtherStatsReceivedPkts1024to1518Octets";
	public static final String RX_PKT_SIZE_1519_TO_2047_BYTES = "zhoneEtherStatsReceivedPkts1519to2047Octets";
	public static final String RX_PKT_SIZE_2048_TO_4095_BYTES = "zhoneEtherStatsReceivedPkts2048to4095Octets";
	public static final String RX_PKT_SIZE_4096_TO_9216_BYTES = "zhoneEtherStatsReceivedPkts4096to9216Octets";
	public static final String MCAST_RX_DROPPED_BYTES = "dorvovanEtherStatsMcastRxDroppedBytes";
	
	/**
	 * Transmit-side keys parallel most of the receive keys, with Tx or TX in place of Rx or RX.
	 */
	public static final String TX_PKTS = "dorvovanEtherStatsTxPkts";
	public static final String MCAST_TX_BYTES = "dorvovanEtherStatsMcastTxBytes";
	public static final String AVG_TX_THROUGHPUT = "dorvovanEtherStatsAverageTxThroughput";
	public static final String TX_BANDWIDTH_OCCUPANCY = "dorvovanEtherStatsTxBandwidthOccupancy";
	public static final String OVERSIZE_TX_PKTS = "dorvovanEtherStatsOversizeTxPkts";
	public static final String TX_ERRORS = "dorvovanEtherStatsTXNoErrors";
	public static final String MCAST_TX_DROPPED_PKTS = "dorvovanEtherStatsIPMCTxDroppedPkts";
	/**
	 * Transmit size buckets use Transmitted where the receive buckets use Received.
	 */
	public static final String TX_PKT_SIZE_64_BYTES = "zhoneEtherStatsTransmittedPkts64Octets";
	public static final String TX_PKT_SIZE_65_TO_127_BYTES = "zhoneEtherStatsTransmittedPkts65to127Octets";
	public static final String TX_PKT_SIZE_128_TO_255_BYTES = "zhoneEtherStatsTransmittedPkts128to255Octets";
	public static final String TX_PKT_SIZE_256_TO_511_BYTES = "zhoneEtherStatsTransmittedPkts256to511Octets";
	public static final String TX_PKT_SIZE_512_TO_1023_BYTES = "zhoneEtherStatsTransmittedPkts512to1023Octets";
	public static final String TX_PKT_SIZE_1024_TO_1518_BYTES = "zhoneEtherStatsTransmittedPkts1024to1518Octets";
	public static final String TX_PKT_SIZE_1519_TO_2047_BYTES = "zhoneEtherStatsTransmittedPkts1519to2047Octets";
	public static final String TX_PKT_SIZE_2048_TO_4095_BYTES = "zhoneEtherStatsTransmittedPkts2048to4095Octets";
	public static final String TX_PKT_SIZE_4096_TO_9216_BYTES = "zhoneEtherStatsTransmittedPkts4095to9216Octets";
}
