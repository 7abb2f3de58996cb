/*
 * Builds the tree of checkbox nodes from which a performance dialog picks the physical GPON
 * statistics to collect for the selected object. getHierarchy reads the dialog's first selection
 * and its parent Device data, then adds a statistics branch with inbound and outbound groups. When
 * the device-type test and the software-version checks pass, it also adds an enhanced Ethernet
 * branch and extra upstream and downstream counters. Each leaf list comes from one of the methods
 * below, which fill a fresh Vector through the inherited addStatAttr or addDoubleStatAttr helpers.
 * The constructors set rootName before calling super.initHierarchy().
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

/**
 * Narrows the inherited physical choice container to GPON statistics. Its only own state is
 * rootName, and getHierarchy decides what the tree contains.
 */
public class CZSPerfGponChoiceContainer extends CZSPerfPhysicalChoiceContainer
{

    /**
     * Optional text appended to the top statistics node title as " for " plus this value; null
     * leaves the title unchanged. It is package-private and only getHierarchy reads it.
     */
    String rootName;

    /**
     * Builds the container without a title suffix, which gives the same result as passing null to
     * the five-argument constructor.
     */
    public CZSPerfGponChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName)
    {
        super(parent, handle, resBundlePath, resBundleName);
        // Set before the hierarchy call below so that getHierarchy sees a defined value; null
        // means the title gets no " for ..." suffix.
        rootName = null;
        // Calls the superclass version directly, because the override in this class is empty. Any
        // call to initHierarchy() made through this object, including one from the superclass
        // constructor, lands on that empty override. This explicit call after the field is set is
        // the step that runs the inherited setup with rootName in place.
        super.initHierarchy();
    }

    /**
     * Constructs a CZSPerfGponChoiceContainer given the parent
     * CZSBasePerfDialog parent, BaseHandle handle, resource bundle path and
     * name, and a possible root name title.
     * 
     */
    public CZSPerfGponChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName, String rootName)
    {
        super(parent, handle, resBundlePath, resBundleName);

        // Stored before initialization so the top node title can include it. For example, rootName
        // "shelf 1" turns the looked-up OLT label into that label followed by " for shelf 1".
        this.rootName = rootName;
        // Follows the same ordering as the first constructor. Moving this above the assignment
        // would run the inherited setup while rootName is still null.
        super.initHierarchy();
    }

    /**
     * Empty override; the constructors call super.initHierarchy() once
     * rootName is set.
     */
    protected void initHierarchy()
    {

    }

    /**
     * Returns a CZFWHierarchy based on the BaseHandle. currently supports onus
     * and olts
     */
    protected CZFWHierarchy getHierarchy()
    {
        CZFWHierarchy h = new CZFWHierarchy();

        // Defaults to the OLT title key. The check below swaps it for the ONU key, so any
        // selection type other than "GponOnu_Physical" gets the OLT title.
        String rootContainerName = getDisplayString("OLT_STATS");

        // Reads only the first selection and assumes that one exists with a non-null type. When
        // several objects are selected, the first one decides the title.
        if (parent.getContext().getSelection(0).getType().equals("GponOnu_Physical"))
            rootContainerName = getDisplayString("ONU_STATS");

        // Worked case: an ONU selection with rootName "A" gives the ONU label followed by " for
        // A". With rootName null, the label stays as looked up.
        if (rootName != null)
            rootContainerName = rootContainerName + " for " + rootName;

        CZFWCheckBoxNode statsRoot = new CZFWCheckBoxNode(rootContainerName);
        // The statistics node is attached to the container root first, so it comes before the
        // enhanced Ethernet node that may be added to the same root later.
        h.addChild(getRoot(), statsRoot);

        CZFWCheckBoxNode inboundRoot = new CZFWCheckBoxNode(getDisplayString("INBOUND_STATS"));
        h.addChild(statsRoot, inboundRoot);
        // The inbound and outbound groups are always present, for OLT and ONU selections alike,
        // and hold the base interface counters. Newer OLT counters may be appended to these same
        // nodes further down.
        h.addChildren(inboundRoot, createInboundStatsAttributes());

        CZFWCheckBoxNode outboundRoot = new CZFWCheckBoxNode(getDisplayString("OUTBOUND_STATS"));
        h.addChild(statsRoot, outboundRoot);
        h.addChildren(outboundRoot, createOutboundStatsAttributes());

		// Walks from the first selection up to its enclosing Device instance. The code assumes
		// that ancestor exists and that its data is a CSDeviceData; otherwise the dereference or
		// the cast fails.
		CZFWBaseObject pobj = parent.getContext().getSelection(0).getParentInstance("Device");
		CSDeviceData deviceData = (CSDeviceData)pobj.getData();
		
		// Both conditions must hold: the device-type test in TypeUtils on the device data, and a
		// card software version of at least 2.0 as reported by the dialog. Otherwise the tree has
		// only the statistics branch.
		if (TypeUtils.isMxK(deviceData) && !CZFWVersion.isCardSwVersion_LessThan_2_0(parent.getSwVersion())){            
            CZFWCheckBoxNode enhEthernetRoot = new CZFWCheckBoxNode(getDisplayString("ENHANCED_ETHERNET_STATS"));
            // Added to the container root, not under the statistics node, so it forms a second
            // top-level branch with total, received and transmitted groups.
            h.addChild(getRoot(), enhEthernetRoot);

            CZFWCheckBoxNode totalRoot = new CZFWCheckBoxNode(getDisplayString("TOTAL_STATS"));
            h.addChild(enhEthernetRoot, totalRoot);
            h.addChildren(totalRoot, getEnhEthernetTotals());

            CZFWCheckBoxNode rxRoot = new CZFWCheckBoxNode(getDisplayString("RX_STATS"));
            h.addChild(enhEthernetRoot, rxRoot);
            h.addChildren(rxRoot, getEnhEthernetReceived());

            CZFWCheckBoxNode txRoot = new CZFWCheckBoxNode(getDisplayString("TX_STATS"));
            h.addChild(enhEthernetRoot, txRoot);
            h.addChildren(txRoot, getEnhEthernetTransmitted());

			// Nested inside the 2.0 check, so the extra counters need both the device-type test
			// and a version of at least 2.0.118. A 2.0 card below that build gets the enhanced
			// Ethernet branch without them.
			if (!CZFWVersion.isCardSwVersion_LessThan_2_0_118(parent.getSwVersion())){
			    // Appended after the base attributes already under these nodes. The extra upstream
			    // counters therefore follow the inbound interface counters, and the downstream
			    // ones follow the outbound counters.
			    h.addChildren(inboundRoot, createUpstreamStatsAttributes());
			    h.addChildren(outboundRoot, createDownstreamStatsAttributes());			    
			}            
        }       

        // h is built fresh on every call, so each call returns a new tree rather than adding to an
        // earlier one.
        return h;
    }

    /**
     * Creates a vector of stat attributes used for creating the Inbound stats
     * for gpon onu types in the choice container.
     */
    protected Vector createInboundStatsAttributes()
    {
        // Each list method builds a new Vector per call, so callers never share a list. The order
        // of the add calls is the order in which the attributes are handed to the hierarchy.
        Vector attrList = new Vector();
        addDoubleStatAttr("ifHCInOctets", "HCIN_OCTETS", attrList);
        addDoubleStatAttr("ifHCInUcastPkts", "HCIN_UCAST_PKTS", attrList);
        addDoubleStatAttr("ifHCInMulticastPkts", "HCIN_MULTICAST_PKTS", attrList);
        addDoubleStatAttr("ifHCInBroadcastPkts", "HCIN_BROADCAST_PKTS", attrList);

        // Unlike the four counters above it, this name has no HC prefix, yet it is still added
        // through the double-valued helper like the rest of this list.
        addDoubleStatAttr("ifInUnknownProtos", "IN_UNKNOWN_PROTOS", attrList);

        return attrList;
    }
    

    /**
     * Supplies the extra upstream counters that are appended to the inbound group, only on cards
     * at or above 2.0.118. The list holds 16 frame and packet counters followed by 16 per-queue
     * counters, 32 in all.
     */
    protected Vector createUpstreamStatsAttributes()
    {
        Vector attrList = new Vector();
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamValidGemFrames", "OLT_US_VALID_GEM_FRAMES", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamDiscardedFrames", "OLT_US_DISCARDED_FRAMES", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamGemFrames", "OLT_US_GEM_FRAMES", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamOmciFrames", "OLT_US_OMCI_FRAMES", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamPloamFrames", "OLT_US_PLOAM_FRAMES", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamIdlePloamFrames", "OLT_US_IDLE_PLOAM_FRAMES", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamPonValidPkts", "OLT_US_PON_VALID_PKTS", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamPonValidNotIdlePloams", "OLT_US_PON_VALID_NOT_IDLE_PLOAMS", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamPonErrorPloams", "OLT_US_PON_ERROR_PLOAMS", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamPonInvalidPkts", "OLT_US_PON_INVALID_PKTS", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamDroppedPktsInactivePorts", "OLT_US_DROPPED_PKTS_INACTIVE_PORTS", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamDroppedPloamsFifoFull", "OLT_US_DROPPED_PLOAMS_FIFO_FULL", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamTmDroppedPktsCrcError", "OLT_US_TM_DROPPED_PKTS_CRC_ERROR", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamTmDroppedCpuPkts", "OLT_US_TM_DROPPED_CPU_PKTS", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamTmDroppedPktsSecurity", "OLT_US_TM_DROPPED_PKTS_SECURITY", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsUpstreamTmLearnFailures", "OLT_US_TM_LEARN_FAILURES", attrList);         
        // Queues 0 through 7 each contribute a valid-packets attribute and then a dropped-packets
        // attribute, giving the 16 entries that close the list.
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ0ValidPkts", "OLT_US_TM_Q0_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ0DroppedPkts", "OLT_US_TM_Q0_DROPPED_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ1ValidPkts", "OLT_US_TM_Q1_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ1DroppedPkts", "OLT_US_TM_Q1_DROPPED_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ2ValidPkts", "OLT_US_TM_Q2_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ2DroppedPkts", "OLT_US_TM_Q2_DROPPED_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ3ValidPkts", "OLT_US_TM_Q3_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ3DroppedPkts", "OLT_US_TM_Q3_DROPPED_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ4ValidPkts", "OLT_US_TM_Q4_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ4DroppedPkts", "OLT_US_TM_Q4_DROPPED_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ5ValidPkts", "OLT_US_TM_Q5_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ5DroppedPkts", "OLT_US_TM_Q5_DROPPED_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ6ValidPkts", "OLT_US_TM_Q6_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ6DroppedPkts", "OLT_US_TM_Q6_DROPPED_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ7ValidPkts", "OLT_US_TM_Q7_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsUpstreamTmQ7DroppedPkts", "OLT_US_TM_Q7_DROPPED_PKTS", attrList);

        return attrList;
    }

    /**
     * Creates a vector of stat attributes used for creating the Outbound stats
     * for gpon onu types in the choice container.
     */
    protected Vector createOutboundStatsAttributes()
    {
        Vector attrList = new Vector();
        addDoubleStatAttr("ifHCOutOctets", "HCOUT_OCTETS", attrList);
        addDoubleStatAttr("ifHCOutUcastPkts", "HCOUT_UCAST_PKTS", attrList);
        addDoubleStatAttr("ifHCOutMulticastPkts", "HCOUT_MULTICAST_PKTS", attrList);
        addDoubleStatAttr("ifHCOutBroadcastPkts", "HCOUT_BROADCAST_PKTS", attrList);
        // The only entry in this list added through addStatAttr instead of addDoubleStatAttr, so
        // it goes through the other inherited helper.
        addStatAttr("ifOutErrors", "OUT_ERRORS", attrList);
        return attrList;
    }

    /**
     * Counterpart of the upstream list, appended to the outbound group under the same 2.0.118
     * condition. It holds 14 counters followed by 16 per-queue entries, 30 in all.
     */
    protected Vector createDownstreamStatsAttributes()
    {
        Vector attrList = new Vector();
        addDoubleStatAttr("dorvovanGponOltStatisticsDownstreamValidGemFrames", "OLT_DS_VALID_GEM_FRAMES", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsDownstreamDiscardedFrames", "OLT_DS_DISCARDED_FRAMES", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsDownstreamGemFrames", "OLT_DS_GEM_FRAMES", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsDownstreamOmciFrames", "OLT_DS_OMCI_FRAMES", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsDownstreamPloamFrames", "OLT_DS_PLOAM_FRAMES", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsDownstreamPonValidEthernetPkts", "OLT_DS_PON_VALID_ETH_PKTS", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsDownstreamPonCpuPkts", "OLT_DS_PON_CPU_PKTS", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsDownstreamTxBytes", "OLT_DS_TX_BYTES", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsDownstreamTmValidPkts", "OLT_DS_PON_VALID_PKTS", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsDownstreamTmCrcPkts", "OLT_DS_TM_CRC_PKTS", attrList); 
        addDoubleStatAttr("dorvovanGponOltStatisticsDownstreamTmDroppedCpuPkts", "OLT_DS_TM_DROPPED_CPU_PKTS", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsDownstreamTmMacLookupMiss", "OLT_DS_MAC_LOOKUP_MISS", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsDownstreamTmPktsForwardedFromHmToPon", "OLT_DS_TM_PKTS_FWD_FROM_HM_TO_PON", attrList);
        addDoubleStatAttr("dorvovanGponOltStatisticsDownstreamTmPktsDroppedGemPidNotEnabled", "OLT_DS_TM_PKTS_DROPPED_GEM_PID_NOT_ENABLED", attrList);
        // Follows the same queue 0 to 7 pattern as the upstream list, with the valid entry before
        // the dropped entry for each queue.
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ0ValidPkts", "OLT_DS_TM_Q0_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ0DroppedPkts", "OLT_DS_TM_Q0_DROPPED_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ1ValidPkts", "OLT_DS_TM_Q1_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ1DroppedPkts", "OLT_DS_TM_Q1_DROPPED_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ2ValidPkts", "OLT_DS_TM_Q2_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ2DroppedPkts", "OLT_DS_TM_Q2_DROPPED_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ3ValidPkts", "OLT_DS_TM_Q3_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ3DroppedPkts", "OLT_DS_TM_Q3_DROPPED_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ4ValidPkts", "OLT_DS_TM_Q4_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ4DroppedPkts", "OLT_DS_TM_Q4_DROPPED_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ5ValidPkts", "OLT_DS_TM_Q5_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ5DroppedPkts", "OLT_DS_TM_Q5_DROPPED_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ6ValidPkts", "OLT_DS_TM_Q6_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ6DroppedPkts", "OLT_DS_TM_Q6_DROPPED_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ7ValidPkts", "OLT_DS_TM_Q7_VALID_PKTS", attrList);
        addDoubleStatAttr("zhoneGponOltStatisticsDownstreamTmQ7DroppedPkts", "OLT_DS_TM_Q7_DROPPED_PKTS", attrList);        

        return attrList;
    }

    /**
     * Creates a vector of stat attributes used for creating the Received
     * enhanced ethernet stats in the choice container.
     */
    protected Vector getEnhEthernetReceived()
    {
        Vector attrList = new Vector();
        // Every enhanced Ethernet list uses addStatAttr only. This received list has 8 counters
        // followed by 9 size-bucket counters, 17 in all.
        addStatAttr("dorvovanEtherStatsRxPkts", "RX_PKTS", attrList);
        addStatAttr("dorvovanEtherStatsMcastRxBytes", "MCAST_RX_BYTES", attrList);
        addStatAttr("dorvovanEtherStatsMcastRxDroppedBytes", "MCAST_RX_DROPPED_BYTES", attrList);
        addStatAttr("dorvovanEtherStatsAverageRxThroughput", "AVG_RX_THROUGHPUT", attrList);
        addStatAttr("dorvovanEtherStatsRxBandwidthOccupancy", "RX_BANDWIDTH_OCCUPANCY", attrList);
        addStatAttr("dorvovanEtherStatsOversizeRxPkts", "OVERSIZE_RX_PKTS", attrList);
        addStatAttr("dorvovanEtherStatsRXNoErrors", "RX_ERRORS", attrList);
        addStatAttr("dorvovanEtherStatsIPMCRxDroppedPkts", "MCAST_RX_DROPPED_PKTS", attrList);
        // The size buckets run from 64 bytes upward in the order shown, and each display key
        // mirrors its attribute's range.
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
     * Creates a vector of stat attributes used for creating the Transmitted
     * enhanced ethernet stats in the choice container.
     */
    protected Vector getEnhEthernetTransmitted()
    {
        Vector attrList = new Vector();
        // Transmit counterpart of the received list. It has 7 counters, with no transmit entry
        // matching the received dropped-bytes counter, then the same 9 size buckets, 16 in all.
        addStatAttr("dorvovanEtherStatsTxPkts", "TX_PKTS", attrList);
        addStatAttr("dorvovanEtherStatsMcastTxBytes", "MCAST_TX_BYTES", attrList);
        addStatAttr("dorvovanEtherStatsAverageTxThroughput", "AVG_TX_THROUGHPUT", attrList);
        addStatAttr("dorvovanEtherStatsTxBandwidthOccupancy", "TX_BANDWIDTH_OCCUPANCY", attrList);
        addStatAttr("dorvovanEtherStatsOversizeTxPkts", "OVERSIZE_TX_PKTS", attrList);
        addStatAttr("dorvovanEtherStatsTXNoErrors", "TX_ERRORS", attrList);
        addStatAttr("dorvovanEtherStatsIPMCTxDroppedPkts", "MCAST_TX_DROPPED_PKTS", attrList);
        // The transmit size buckets use the same ranges and order as the received ones, so the two
        // groups line up entry for entry.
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
     * Creates a vector of stat attributes used for creating the Totals
     * enhanced ethernet stats in the choice container.
     */
    protected Vector getEnhEthernetTotals()
    {
        Vector attrList = new Vector();
        // Totals list for the enhanced Ethernet branch: 14 counters covering drops, traffic volume
        // and error types, then 9 size buckets with no direction, 23 in all.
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
        addStatAttr("dorvovanEtherStatsIPMCBridgedPkts", "MCAST_BRIDGED_PKTS", attrList);
        addStatAttr("dorvovanEtherStatsIPMCRoutedPkts", "MCAST_ROUTED_PKTS", attrList);
        // These buckets repeat the ranges of the received and transmitted groups, but under
        // attribute names and display keys that carry no direction.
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
