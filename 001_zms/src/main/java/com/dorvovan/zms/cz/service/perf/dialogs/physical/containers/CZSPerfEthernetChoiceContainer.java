package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

/**
 * This class defines all of the GUI components used for selecting statistics for
 * an ethernet port in a CZSBasePerfDialog. Statistics choices are organized into inbound,
 * outbound, and utilization statistics.
 *
 */
public class CZSPerfEthernetChoiceContainer extends CZSPerfPhysicalChoiceContainer
{
	
	/**
	 * Constructor. Initializes class variables.
	 * 
	 * @param parent The parent Dialog.
	 * @param handle A handle to this container.
	 * @param resBundlePath The path to the properties file.
	 * @param resBundleName The name of the applicable resoures bundle.
	 */
	public CZSPerfEthernetChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle,
			String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}
	
	/**
	 * Returns the CZFWHierarchy of CZFWCheckBoxNode objects for the CheckBoxTree.
	 * 
	 * @return The CZFWHierarchy.
	 */
	@Override
	protected CZFWHierarchy getHierarchy()
	{
		// The superclass builds the base hierarchy and root first; every node added here hangs off
		// getRoot(), so this call must come before any addChild.
		CZFWHierarchy h = super.getHierarchy();
		
		// Switching the bundle must happen before any getDisplayString call below, otherwise the
		// labels for the ethernet nodes and choices would be looked up in the bundle left by the
		// superclass.
		setResBundleName("properties.ethernetPort");

		CZFWCheckBoxNode ethernetRoot = new CZFWCheckBoxNode(getDisplayString("ETHERNET_STATS"));
		h.addChild(getRoot(),ethernetRoot);
		h.addChildren(ethernetRoot, getChoices());
		
		// Only the first selected object is examined; the whole dialog is assumed to target ports
		// on a single device. No null check is made on the returned "Device" parent, so a
		// selection without one fails here with a NullPointerException.
		CZFWBaseObject pobj = parent.getContext().getSelection(0).getParentInstance("Device");
		CSDeviceData deviceData = (CSDeviceData) pobj.getData();
		
		boolean isMx1U = TypeUtils.isMx1U(deviceData);
		// Enhanced statistics are offered on every Mx1U device, but on MxK devices only when the
		// card software version is 2.0 or later. Any other device type gets the standard tree
		// alone. Note the && binds tighter than the surrounding ||, so the version check never
		// applies to Mx1U.
		if (isMx1U || (TypeUtils.isMxK(deviceData) && !CZFWVersion.isCardSwVersion_LessThan_2_0(parent.getSwVersion())))
		{
			// The enhanced branch is a sibling of the basic ethernet branch under the same root,
			// grouped into totals, received and transmitted sub-branches in that display order.
			CZFWCheckBoxNode enhEthernetRoot = new CZFWCheckBoxNode(getDisplayString("ENHANCED_ETHERNET_STATS"));
			h.addChild(getRoot(),enhEthernetRoot);

			CZFWCheckBoxNode totalRoot = new CZFWCheckBoxNode(getDisplayString("TOTAL_STATS"));
			h.addChild(enhEthernetRoot,totalRoot);
			h.addChildren(totalRoot, getEnhEthernetTotals());

			CZFWCheckBoxNode rxRoot = new CZFWCheckBoxNode(getDisplayString("RX_STATS"));
			h.addChild(enhEthernetRoot,rxRoot);
			h.addChildren(rxRoot, getEnhEthernetReceived());

			CZFWCheckBoxNode txRoot = new CZFWCheckBoxNode(getDisplayString("TX_STATS"));
			h.addChild(enhEthernetRoot,txRoot);
			h.addChildren(txRoot, getEnhEthernetTransmitted());
		} 
		return h;
	}
	
	/**
	 * Returns a Vector of CZSPerfChoice objects.
	 *
	 * @return Vector of CZSPerfChoice objects.
	 */
	protected Vector getChoices()
	{
		Vector attrList = new Vector();
		// The basic ethernet branch holds only the dot3 FCS error and frame-too-long counters;
		// these become the children of the ETHERNET_STATS node.
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("dot3StatsFCSErrors"),
				getDisplayString("STATS_FCS_ERRORS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("dot3StatsFrameTooLongs"),
				getDisplayString("STATS_FRAME_TOO_LONGS")), this));
		return attrList;
	}
	
	/**
	 * Creates a Vector of inbound statistics attributes.
	 * 
	 * @return Vector of inbound statistics attribute objects.
	 */
	@Override
	protected Vector createInboundStatsAttributes()
	{
		Vector attrList = null;
		// Active ethernet cards report HC counters
		CZFWBaseObject pobj = parent.getContext().getSelection(0).getParentInstance("Card"); 
		
		
		// The "Card" parent may be absent, which is why the null test precedes the type test. When
		// no card is found or the card is not an active ethernet card, the inherited inbound list
		// is used instead.
		if ((pobj != null) && TypeUtils.isActiveEtherCard(pobj.getObjectType()))
		{
			attrList = new Vector();
			// The octet and unicast counters use the HC (64-bit) MIB objects while the multicast
			// and broadcast counters keep their ordinary names; all four are added as
			// double-valued attributes, whereas the error counters stay as plain stat attributes.
			addDoubleStatAttr ("ifHCInOctets","HCIN_OCTETS",attrList);
			addDoubleStatAttr ("ifHCInUcastPkts", "HCIN_UCAST_PKTS", attrList);
			addDoubleStatAttr ("ifInMulticastPkts", "IN_MULTICAST_PKTS", attrList);
			addDoubleStatAttr ("ifInBroadcastPkts", "IN_BROADCAST_PKTS", attrList);
			addStatAttr       ("ifInErrors","IN_ERRORS", attrList);
			addStatAttr       ("ifInUnknownProtos","IN_UNKNOWN_PROTOS", attrList);
		}
		else 
		{
			attrList = super.createInboundStatsAttributes();
		}
	
		return attrList;
	}
	
	/**
	 * Creates a Vector of outbound statistics attributes.
	 * 
	 * @return Vector of outbound statistics attribute objects.
	 */
	@Override
	protected Vector createOutboundStatsAttributes()
	{
		Vector attrList = null;
		
		CZFWBaseObject pobj = parent.getContext().getSelection(0).getParentInstance("Card");
		// Same card test as for inbound: the HC list is built only for active ethernet cards, and
		// anything else, including a missing card, falls back to the superclass list.
		if ((pobj != null) && TypeUtils.isActiveEtherCard(pobj.getObjectType()))
		{
			attrList = new Vector();
			// As on the inbound side, the multicast and broadcast entries use the non-HC MIB
			// names; there is no unknown-protocols counter in the outbound direction.
			addDoubleStatAttr ("ifHCOutOctets", "HCOUT_OCTETS", attrList);
			addDoubleStatAttr ("ifHCOutUcastPkts", "HCOUT_UCAST_PKTS", attrList);
			addDoubleStatAttr ("ifOutMulticastPkts", "OUT_MULTICAST_PKTS", attrList);
			addDoubleStatAttr ("ifOutBroadcastPkts", "OUT_BROADCAST_PKTS", attrList);
			addStatAttr       ("ifOutErrors", "OUT_ERRORS", attrList);
		}
		else 	
		{
			attrList = super.createOutboundStatsAttributes();
		}
		return attrList;
	}
	
	/**
	 * Takes a key and returns a string from the
	 * resource bundle associated with this container.
	 * The HC outbound broadcast and multicast keys have no label.
	 * 
	 * @param key The key to look up.
	 * @return The string value with the specified key, or null for the excluded keys.
	 */
	@Override
	protected String getLabelString(String key)
	{
		String result = null;
		// These two keys always yield null instead of a bundle lookup, so any caller must tolerate
		// a missing label for them. The key must be non-null, since equals is called on it
		// directly.
		if((key.equals("HCOUT_BROADCAST_PKTS")) || (key.equals("HCOUT_MULTICAST_PKTS")))
		{
		   result = null;
		}
		else
		{
		   result = super.getLabelString(key);
		}		
		return result;
	}
	
	/**
	 * Creates a Vector of statistics that should be included in the "Utilization" row of
	 * the table cell.
	 * 
	 * @return Vector of utilization statistics.
	 */
	protected Vector createUtilStatsAttributes()
	{
		Vector attrList = new Vector();
		// The "Utilization" row reuses the ifAdminStatus and ifOperStatus attribute names, paired
		// with the input and output utilization labels, rather than dedicated utilization
		// counters.
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("ifAdminStatus"),
				getDisplayString("INPUT_UTILIZATION")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("ifOperStatus"),
				getDisplayString("OUTPUT_UTILIZATION")), this));
		return attrList;
	}
	
	/**
	 * Create and return the list of enhanced ethernet received/inbound attributes.
	 * 
	 * @return The list of enhanced ethernet received/inbound attributes.
	 */
	protected Vector getEnhEthernetReceived()
	{
	    Vector attrList = new Vector();
		// The entries appear in the tree in the order they are added. Packet size buckets run from
		// smallest to largest, and the last bucket's label follows the MIB name's 4095 lower
		// bound.
		addStatAttr("dorvovanEtherStatsRxPkts", "RX_PKTS", attrList);
		addStatAttr("dorvovanEtherStatsMcastRxBytes", "MCAST_RX_BYTES", attrList);
		addStatAttr("dorvovanEtherStatsMcastRxDroppedBytes", "MCAST_RX_DROPPED_BYTES", attrList);
		addStatAttr("dorvovanEtherStatsAverageRxThroughput", "AVG_RX_THROUGHPUT", attrList);
		addStatAttr("dorvovanEtherStatsRxBandwidthOccupancy","RX_BANDWIDTH_OCCUPANCY", attrList);
		addStatAttr("dorvovanEtherStatsOversizeRxPkts", "OVERSIZE_RX_PKTS", attrList);
		addStatAttr("dorvovanEtherStatsRXNoErrors", "RX_ERRORS", attrList);
		addStatAttr("dorvovanEtherStatsIPMCRxDroppedPkts", "MCAST_RX_DROPPED_PKTS", attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts64Octets", "RX_PKT_SIZE_64_BYTES", attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts65to127Octets", "RX_PKT_SIZE_65_TO_127_BYTES", attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts128to255Octets", "RX_PKT_SIZE_128_TO_255_BYTES", attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts256to511Octets", "RX_PKT_SIZE_256_TO_511_BYTES", attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts512to1023Octets", "RX_PKT_SIZE_512_TO_1023_BYTES", attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts1024to1518Octets", "RX_PKT_SIZE_1024_TO_1518_BYTES", attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts1519to2047Octets", "RX_PKT_SIZE_1519_TO_2047_BYTES", attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts2048to4095Octets", "RX_PKT_SIZE_2048_TO_4095_BYTES", attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts4095to9216Octets", "RX_PKT_SIZE_4095_TO_9216_BYTES", attrList);

		return attrList;
	}
	
	/**
	 * Create and return the list of enhanced ethernet transmitted/outbound attributes.
	 * 
	 * @return The list of enhanced ethernet transmitted/outbound attributes.
	 */
	protected Vector getEnhEthernetTransmitted()
	{
	    Vector attrList = new Vector();

		// The transmitted list mirrors the received list except that it has no multicast
		// dropped-bytes entry.
		addStatAttr("dorvovanEtherStatsTxPkts", "TX_PKTS", attrList);
		addStatAttr("dorvovanEtherStatsMcastTxBytes", "MCAST_TX_BYTES", attrList);			
		addStatAttr("dorvovanEtherStatsAverageTxThroughput", "AVG_TX_THROUGHPUT", attrList);
		addStatAttr("dorvovanEtherStatsTxBandwidthOccupancy", "TX_BANDWIDTH_OCCUPANCY", attrList);
		addStatAttr("dorvovanEtherStatsOversizeTxPkts", "OVERSIZE_TX_PKTS", attrList);
		addStatAttr("dorvovanEtherStatsTXNoErrors", "TX_ERRORS", attrList);
		addStatAttr("dorvovanEtherStatsIPMCTxDroppedPkts","MCAST_TX_DROPPED_PKTS", attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts64Octets", "TX_PKT_SIZE_64_BYTES", attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts65to127Octets", "TX_PKT_SIZE_65_TO_127_BYTES", attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts128to255Octets", "TX_PKT_SIZE_128_TO_255_BYTES", attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts256to511Octets", "TX_PKT_SIZE_256_TO_511_BYTES", attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts512to1023Octets", "TX_PKT_SIZE_512_TO_1023_BYTES", attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts1024to1518Octets", "TX_PKT_SIZE_1024_TO_1518_BYTES", attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts1519to2047Octets", "TX_PKT_SIZE_1519_TO_2047_BYTES", attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts2048to4095Octets", "TX_PKT_SIZE_2048_TO_4095_BYTES", attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts4095to9216Octets", "TX_PKT_SIZE_4095_TO_9216_BYTES", attrList);

		return attrList;
	}

	/**
	 * Create and return the list of enhanced ethernet totals.
	 * 
	 * @return The list of enhanced ethernet totals.
	 */
	protected Vector getEnhEthernetTotals()
	{
	    Vector attrList = new Vector();

		// The totals cover both directions. Their size buckets use the same boundaries as the
		// received and transmitted lists, so a change to one list's buckets should be matched in
		// the others.
		addStatAttr("dorvovanEtherStatsDropEvents", "DROPPED_EVENTS", attrList);
		addStatAttr("dorvovanEtherStatsDroppedFrames", "DROPPED_FRAMES", attrList);
		addStatAttr("dorvovanEtherStatsOctets", "OCTETS", attrList);						
		addStatAttr("dorvovanEtherStatsPkts", "PACKETS", attrList);
		addStatAttr("dorvovanEtherStatsBroadcastPkts", "BCAST_PKTS", attrList);
		addStatAttr("dorvovanEtherStatsMulticastPkts", "MCAST_PKTS", attrList);
		addStatAttr("dorvovanEtherStatsCRCAlignErrors", "CRC_ALIGN_ERRORS", attrList);
		addStatAttr("dorvovanEtherStatsUndersizePkts", "UNDERSIZE_PKTS", attrList);
		addStatAttr("dorvovanEtherStatsOversizePkts", "OVERSIZE_PKTS", attrList);
		addStatAttr("dorvovanEtherStatsFragments", "FRAGMENTS", attrList);
		addStatAttr("dorvovanEtherStatsJabbers", "JABBERS", attrList);
		addStatAttr("dorvovanEtherStatsCollisions", "COLLISIONS", attrList);
		addStatAttr("dorvovanEtherStatsIPMCBridgedPkts","MCAST_BRIDGED_PKTS", attrList);
		addStatAttr("dorvovanEtherStatsIPMCRoutedPkts", "MCAST_ROUTED_PKTS", attrList);
		addStatAttr("zhoneEtherStatsPkts64Octets", "PKT_SIZE_64_BYTES", attrList);
		addStatAttr("zhoneEtherStatsPkts65to127Octets", "PKT_SIZE_65_TO_127_BYTES", attrList);
		addStatAttr("zhoneEtherStatsPkts128to255Octets", "PKT_SIZE_128_TO_255_BYTES", attrList);
		addStatAttr("zhoneEtherStatsPkts256to511Octets", "PKT_SIZE_256_TO_511_BYTES", attrList);
		addStatAttr("zhoneEtherStatsPkts512to1023Octets", "PKT_SIZE_512_TO_1023_BYTES", attrList);
		addStatAttr("zhoneEtherStatsPkts1024to1518Octets", "PKT_SIZE_1024_TO_1518_BYTES", attrList);
		addStatAttr("zhoneEtherStatsPkts1519to2047Octets", "PKT_SIZE_1519_TO_2047_BYTES", attrList);
		addStatAttr("zhoneEtherStatsPkts2048to4095Octets", "PKT_SIZE_2048_TO_4095_BYTES", attrList);
		addStatAttr("zhoneEtherStatsPkts4095to9216Octets", "PKT_SIZE_4095_TO_9216_BYTES", attrList);
		
		return attrList;
	}
}
