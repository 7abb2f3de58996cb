/*
 * Builds the tree of selectable performance counters for a VDSL port dialog. getHierarchy hangs
 * its branches off the inherited root: an interface branch with inbound and outbound children, a
 * DSL branch filled by createStatsAttributes, and, on MX1U devices or on MXK devices whose
 * software is 2.1.104 or later, an enhanced Ethernet branch with totals, receive and transmit
 * children. Each leaf list is a Vector of choices, built either directly as CZSPerfChoice objects
 * or through the inherited addStatAttr. The optional rootName shapes the DSL branch title and its
 * first ten labels. The device type is read from the parent dialog's first selected object.
 */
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

import java.util.Vector;

public class CZSPerfVdslChoiceContainer extends CZSPerfDsLChoiceContainer {

	/**
	 * Optional name of the VDSL root. It stays null when the four-argument constructor is used,
	 * and then the DSL branch title and counter labels get no suffix or prefix.
	 */
	String rootName;
	
	
	/**
	 * Leaves rootName null, so DSL labels are used as the bundle gives them.
	 */
	public CZSPerfVdslChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle,
			String resBundlePath, String resBundleName) {
		super(parent, handle, resBundlePath, resBundleName);
	}
	
	/**
	 * Same as the four-argument constructor, but keeps rootName, which getHierarchy and
	 * createStatsAttributes read when they build labels.
	 */
	public CZSPerfVdslChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle,
            String resBundlePath, String resBundleName, String rootName) {
		super(parent, handle, resBundlePath, resBundleName);
		this.rootName = rootName;
	}
	
	/**
	 * Builds a new hierarchy on each call and adds up to three top-level branches under getRoot()
	 * in this order: interface, DSL, then enhanced Ethernet. The enhanced Ethernet branch is added
	 * only when the device check passes.
	 */
	protected CZFWHierarchy getHierarchy(){
		CZFWHierarchy h = new CZFWHierarchy();
	
		
		// The bundle is switched before the interface, inbound and outbound titles are looked up.
		// The later switch to properties.dsLPort is not undone, so the bundle name stays changed
		// after this method returns.
		setResBundleName("properties.physicalIfIndex");
		CZFWCheckBoxNode interfaceRoot = new CZFWCheckBoxNode(getDisplayString("INTERFACE_STATS"));
		h.addChild(getRoot(),interfaceRoot);
		
		
		CZFWCheckBoxNode inboundRoot = new CZFWCheckBoxNode(getDisplayString("INBOUND_STATS"));
		h.addChild(interfaceRoot, inboundRoot);
		h.addChildren(inboundRoot,createInboundStatsAttributes());
		
		CZFWCheckBoxNode outboundRoot = new CZFWCheckBoxNode(getDisplayString("OUTBOUND_STATS"));
		h.addChild(interfaceRoot, outboundRoot);
		h.addChildren(outboundRoot, createOutboundStatsAttributes());
		
		// Set before createStatsAttributes runs, so its getDisplayString calls and the enhanced
		// Ethernet titles below are all made with this bundle name in place.
		setResBundleName("properties.dsLPort");
		String rootContainerName = getDisplayString("DSL_STATS");
		// With rootName "Port 3", the title becomes the DSL_STATS text followed by " for Port 3".
		if (rootName != null){
			rootContainerName = rootContainerName + " for "+rootName;
		}
		
		CZFWCheckBoxNode statsRoot = new CZFWCheckBoxNode(rootContainerName);
		h.addChild(getRoot(),statsRoot);
		h.addChildren(statsRoot,this.createStatsAttributes());
		
		// Enhanced Ethernet stats are only offered on MXK (from 2.1.104) and MX1U devices
		CZFWBaseObject pobj = parent.getContext().getSelection(0).getParentInstance("Device");
		// The cast requires the Device ancestor's data to be a CSDeviceData; any other type throws
		// ClassCastException here.
		CSDeviceData deviceData = (CSDeviceData) pobj.getData();
		String devType = deviceData.getTypeAsString();
		boolean isMx1U = TypeUtils.isMx1U(devType);
		
		
		
		if ( TypeUtils.isMxK(devType) || isMx1U ) {
			// An MX1U passes without a version check. An MXK passes only when
			// parent.getSwVersion() is not below 2.1.104, so an MXK on 2.1.103 gets no enhanced
			// Ethernet branch and one on 2.1.104 does. The same test is repeated in
			// createStatsAttributes, so change both together.
			if ( isMx1U || (!CZFWVersion.isCardSwVersion_LessThan_2_1_104(parent.getSwVersion()))) {
				CZFWCheckBoxNode enhEthernetRoot = new CZFWCheckBoxNode(getDisplayString("ENHANCED_ETHERNET_STATS"));
				h.addChild(getRoot(),enhEthernetRoot);
				
				CZFWCheckBoxNode totalRoot = new CZFWCheckBoxNode(getDisplayString("TOTAL_STATS"));
				h.addChild(enhEthernetRoot, totalRoot);
				h.addChildren(totalRoot, this.getEnhEthernetTotals());
		
				CZFWCheckBoxNode rxRoot = new CZFWCheckBoxNode(getDisplayString("RX_STATS"));
				h.addChild(enhEthernetRoot, rxRoot);
				h.addChildren(rxRoot, this.getEnhEthernetReceived());
				
				CZFWCheckBoxNode txRoot = new CZFWCheckBoxNode(getDisplayString("TX_STATS"));
				h.addChild(enhEthernetRoot, txRoot);
				h.addChildren(txRoot, this.getEnhEthernetTransmitted());
			}
		}
		
			
		return h;
	}

	/**
	 * Returns null for the four multicast and broadcast packet keys and their four HC variants,
	 * and the bundle text for any other key, so those eight counters get no label. The key must be
	 * non-null, because equals is called on it.
	 */
	protected String getLabelString(String key){
		if (key.equals("IN_MULTICAST_PKTS") ||
				key.equals("IN_BROADCAST_PKTS") ||
				key.equals("OUT_BROADCAST_PKTS") ||
				key.equals("OUT_MULTICAST_PKTS")||
				key.equals("HCIN_MULTICAST_PKTS")  ||
				key.equals("HCIN_BROADCAST_PKTS") ||
				key.equals("HCOUT_BROADCAST_PKTS") ||
				key.equals("HCOUT_MULTICAST_PKTS") 
			) {
			return null;
		} else {
			return getDisplayString(key);
		}
		
	}
	
	

	/*
	 * DSL performance counters, plus PhyR retransmission counters on MXK (from 2.1.104) and MX1U devices.
	 */
	protected Vector createStatsAttributes() {
		// Each of the ten DSL counters below is wrapped as a ZLong attribute inside a
		// CZSPerfChoice tied to this container, with the prefix placed in front of its label.
		Vector attrList = new Vector();
		String prefix = "";
		
		if (rootName != null) {
			// With rootName "Port 3", each of the next ten labels starts with "Port 3 - "; with
			// rootName null, the prefix stays empty.
			prefix = rootName+ " - ";
		}
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
				new ZLong("dorvovanDslPerfTimeElapsed"), prefix+getDisplayString("DSL_PERF_CUR15MIN_TIME_ELAPSED")),this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
				new ZLong("dorvovanDslPerfLofs"), prefix+getDisplayString("DSL_PERF_CUR15MIN_TIME_LOFS")),this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
				new ZLong("dorvovanDslPerfLols"), prefix+getDisplayString("DSL_PERF_CUR15MIN_TIME_LOLS")),this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
				new ZLong("dorvovanDslPerfLoss"), prefix+getDisplayString("DSL_PERF_CUR15MIN_TIME_LOSS")),this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
				new ZLong("dorvovanDslPerfES"), prefix+getDisplayString("DSL_PERF_CUR15MIN_TIME_ES")),this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
				new ZLong("dorvovanDslPerfSES"), prefix+getDisplayString("DSL_PERF_CUR15MIN_TIME_SES")),this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
				new ZLong("dorvovanDslPerfCRCAnomalies"), prefix+getDisplayString("DSL_PERF_CUR15MIN_TIME_CRC_ANOM")),this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
				new ZLong("dorvovanDslPerfInits"), prefix+getDisplayString("DSL_PERF_CUR15MIN_TIME_INITS")),this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
				new ZLong("dorvovanDslPerfLOSWS"), prefix+getDisplayString("DSL_PERF_CUR15MIN_TIME_LOSW")),this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
				new ZLong("dorvovanDslPerfUAS"), prefix+getDisplayString("DSL_PERF_CUR15MIN_TIME_UAS")),this));
		
		
		// Reads the device type the same way getHierarchy does, so the PhyR counters follow the
		// same gate: any MX1U, or an MXK on 2.1.104 or later.
		CZFWBaseObject pobj = parent.getContext().getSelection(0).getParentInstance("Device");
		CSDeviceData deviceData = (CSDeviceData) pobj.getData();
		String devType = deviceData.getTypeAsString();
		boolean isMx1U = TypeUtils.isMx1U(devType);
		
		if ( TypeUtils.isMxK(devType) || isMx1U ) {
			if ( isMx1U || (!CZFWVersion.isCardSwVersion_LessThan_2_1_104(parent.getSwVersion()))) {
				// The six PhyR entries, three for VTUC and three for VTUR, go through addStatAttr,
				// which is not given the prefix. They are appended after the ten DSL counters
				// without the rootName prefix used above.
				addStatAttr("dorvovanVdslPhyrVtucRetransmittedCodewords"	,"PHYR_VTUC_RTX_CODEWORDS"			, attrList);
				addStatAttr("dorvovanVdslPhyrVtucCorrectedRetransmittedCodewords"	,"PHYR_VTUC_CORRECTED_RTX_CODEWORDS"			, attrList);
				addStatAttr("dorvovanVdslPhyrVtucUncorrectableRetransmittedCodewords"	,"PHYR_VTUC_UN_CORRECTABLE_RTX_CODEWORDS"			, attrList);

				addStatAttr("dorvovanVdslPhyrVturRetransmittedCodewords"	,"PHYR_VTUR_RTX_CODEWORDS"			, attrList);
				addStatAttr("dorvovanVdslPhyrVturCorrectedRetransmittedCodewords"	,"PHYR_VTUR_CORRECTED_RTX_CODEWORDS"			, attrList);
				addStatAttr("dorvovanVdslPhyrVturUncorrectableRetransmittedCodewords"	,"PHYR_VTUR_UN_CORRECTABLE_RTX_CODEWORDS"			, attrList);
			}
		}
				return attrList;
	}
	
	
	protected Vector createDslStatsAttributes() {
		// Sends the DSL attribute request to createStatsAttributes, so callers of this method get
		// the same list, including the PhyR entries on devices that pass the gate.
		return this.createStatsAttributes();
	}
	
	protected Vector getEnhEthernetReceived()
	{
		// Seventeen receive counters are appended through addStatAttr in the order written: eight
		// aggregate counters, then nine packet-size buckets from 64 up to 9216 bytes. The list
		// does not depend on device type, and in this class it is used only from the gated branch
		// of getHierarchy.
		Vector attrList = new Vector();
		addStatAttr("dorvovanEtherStatsRxPkts"						,"RX_PKTS"						, attrList);
		addStatAttr("dorvovanEtherStatsMcastRxBytes"				,"MCAST_RX_BYTES"						, attrList);
		addStatAttr("dorvovanEtherStatsMcastRxDroppedBytes"			,"MCAST_RX_DROPPED_BYTES"					, attrList);
		addStatAttr("dorvovanEtherStatsAverageRxThroughput"			,	"AVG_RX_THROUGHPUT"	, attrList);
		addStatAttr("dorvovanEtherStatsRxBandwidthOccupancy"					,"RX_BANDWIDTH_OCCUPANCY"					, attrList);
		addStatAttr("dorvovanEtherStatsOversizeRxPkts"	,	"OVERSIZE_RX_PKTS"	, attrList);
		addStatAttr("dorvovanEtherStatsRXNoErrors"				,"RX_ERRORS"				, attrList);
		addStatAttr("dorvovanEtherStatsIPMCRxDroppedPkts"				,"MCAST_RX_DROPPED_PKTS"				, attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts64Octets"				,"RX_PKT_SIZE_64_BYTES"				, attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts65to127Octets"				,"RX_PKT_SIZE_65_TO_127_BYTES"				, attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts128to255Octets"				,"RX_PKT_SIZE_128_TO_255_BYTES"				, attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts256to511Octets"				,"RX_PKT_SIZE_256_TO_511_BYTES"				, attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts512to1023Octets"			,"RX_PKT_SIZE_512_TO_1023_BYTES"					, attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts1024to1518Octets"					,"RX_PKT_SIZE_1024_TO_1518_BYTES"						, attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts1519to2047Octets"			,	"RX_PKT_SIZE_1519_TO_2047_BYTES"	, attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts2048to4095Octets"					,"RX_PKT_SIZE_2048_TO_4095_BYTES"					, attrList);
		addStatAttr("zhoneEtherStatsReceivedPkts4095to9216Octets"					,"RX_PKT_SIZE_4095_TO_9216_BYTES"						, attrList);
		
		return attrList;
	}

	protected Vector getEnhEthernetTransmitted()
	{
		// Sixteen transmit counters that mirror the receive list, except that there is no
		// dropped-bytes entry. The size buckets again run from 64 to 9216 bytes.
		Vector attrList = new Vector();
		addStatAttr("dorvovanEtherStatsTxPkts"						,"TX_PKTS"						, attrList);
		addStatAttr("dorvovanEtherStatsMcastTxBytes"				,"MCAST_TX_BYTES"						, attrList);
		addStatAttr("dorvovanEtherStatsAverageTxThroughput"			,"AVG_TX_THROUGHPUT"					, attrList);
		addStatAttr("dorvovanEtherStatsTxBandwidthOccupancy"			,	"TX_BANDWIDTH_OCCUPANCY"	, attrList);
		addStatAttr("dorvovanEtherStatsOversizeTxPkts"	,	"OVERSIZE_TX_PKTS"	, attrList);
		addStatAttr("dorvovanEtherStatsTXNoErrors"				,"TX_ERRORS"				, attrList);
		addStatAttr("dorvovanEtherStatsIPMCTxDroppedPkts"				,"MCAST_TX_DROPPED_PKTS"				, attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts64Octets"				,"TX_PKT_SIZE_64_BYTES"				, attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts65to127Octets"				,"TX_PKT_SIZE_65_TO_127_BYTES"				, attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts128to255Octets"				,"TX_PKT_SIZE_128_TO_255_BYTES"				, attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts256to511Octets"				,"TX_PKT_SIZE_256_TO_511_BYTES"				, attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts512to1023Octets"			,"TX_PKT_SIZE_512_TO_1023_BYTES"					, attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts1024to1518Octets"					,"TX_PKT_SIZE_1024_TO_1518_BYTES"						, attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts1519to2047Octets"			,	"TX_PKT_SIZE_1519_TO_2047_BYTES"	, attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts2048to4095Octets"					,"TX_PKT_SIZE_2048_TO_4095_BYTES"					, attrList);
		addStatAttr("zhoneEtherStatsTransmittedPkts4095to9216Octets"					,"TX_PKT_SIZE_4095_TO_9216_BYTES"						, attrList);
		
		return attrList;
	}

	protected Vector getEnhEthernetTotals()
	{
		// Twenty-three counters for traffic in both directions: fourteen aggregate drop, error,
		// size, broadcast and multicast counters, followed by nine packet-size buckets from 64 to
		// 9216 bytes.
		Vector attrList = new Vector();
		addStatAttr("dorvovanEtherStatsDropEvents"	,	"DROPPED_EVENTS"	, attrList);
		addStatAttr("dorvovanEtherStatsDroppedFrames"				,"DROPPED_FRAMES"				, attrList);
		addStatAttr("dorvovanEtherStatsOctets"						,"OCTETS"						, attrList);
		addStatAttr("dorvovanEtherStatsPkts"					,"PACKETS"					, attrList);
		addStatAttr("dorvovanEtherStatsBroadcastPkts"				,"BCAST_PKTS"				, attrList);
		addStatAttr("dorvovanEtherStatsMulticastPkts"				,"MCAST_PKTS"					, attrList);
		addStatAttr("dorvovanEtherStatsCRCAlignErrors"			,"CRC_ALIGN_ERRORS"			, attrList);
		addStatAttr("dorvovanEtherStatsUndersizePkts"				,"UNDERSIZE_PKTS"					, attrList);
		addStatAttr("dorvovanEtherStatsOversizePkts"				,	"OVERSIZE_PKTS"	, attrList);
		addStatAttr("dorvovanEtherStatsFragments"			,"FRAGMENTS"			, attrList);
		addStatAttr("dorvovanEtherStatsJabbers"					,"JABBERS"	, attrList);
		addStatAttr("dorvovanEtherStatsCollisions"					,"COLLISIONS"					, attrList);
		addStatAttr("dorvovanEtherStatsIPMCBridgedPkts"					,"MCAST_BRIDGED_PKTS"					, attrList);
		addStatAttr("dorvovanEtherStatsIPMCRoutedPkts"					,"MCAST_ROUTED_PKTS"					, attrList);
		addStatAttr("zhoneEtherStatsPkts64Octets"					,"PKT_SIZE_64_BYTES"					, attrList);
		addStatAttr("zhoneEtherStatsPkts65to127Octets"					,"PKT_SIZE_65_TO_127_BYTES"					, attrList);
		addStatAttr("zhoneEtherStatsPkts128to255Octets"					,"PKT_SIZE_128_TO_255_BYTES"					, attrList);
		addStatAttr("zhoneEtherStatsPkts256to511Octets"					,"PKT_SIZE_256_TO_511_BYTES"					, attrList);
		addStatAttr("zhoneEtherStatsPkts512to1023Octets"					,"PKT_SIZE_512_TO_1023_BYTES"					, attrList);
		addStatAttr("zhoneEtherStatsPkts1024to1518Octets"					,"PKT_SIZE_1024_TO_1518_BYTES"					, attrList);
		addStatAttr("zhoneEtherStatsPkts1519to2047Octets"					,"PKT_SIZE_1519_TO_2047_BYTES"					, attrList);
		addStatAttr("zhoneEtherStatsPkts2048to4095Octets"					,"PKT_SIZE_2048_TO_4095_BYTES"					, attrList);
		addStatAttr("zhoneEtherStatsPkts4095to9216Octets"					,"PKT_SIZE_4095_TO_9216_BYTES"					, attrList);
		
		return attrList;		
	}

}
