/*
 * Builds the check-box tree of DSL or bond-group performance statistics offered for the first
 * selected object. A qualifying link-aggregation group also gets an extra Ethernet branch.
 * getHierarchy reads the selection's type, its Device ancestor and, when the device family and
 * software version qualify, its card data, then decides which groups to add. Each group's leaves
 * come from one of the Vector-building methods below. The optional rootName is appended to the top
 * label, so both constructors set it before calling the superclass's initHierarchy, and this
 * class's own initHierarchy is left empty.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

public class CZSPerfBondedDsLChoiceContainer extends CZSPerfPhysicalChoiceContainer
{

  /**
   * Optional suffix for the top node's label; null, as the four-argument constructor leaves it,
   * keeps the label unchanged.
   */
  String rootName = null;
  
  public CZSPerfBondedDsLChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) 
  {
    super(parent, handle, resBundlePath, resBundleName);
    // No field needs setting first here, but the call still goes through super so that the empty
    // override below is bypassed.
    super.initHierarchy();
  }
  
  public CZSPerfBondedDsLChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName, String rootName) 
  {
    super(parent, handle, resBundlePath, resBundleName);
    this.rootName = rootName;
    // getHierarchy reads rootName, so it is assigned before the superclass's initHierarchy is
    // invoked.
    super.initHierarchy();
  }


  /**
   * Left empty so that a call dispatched to initHierarchy on this class does nothing; each
   * constructor calls super.initHierarchy() itself.
   */
  @Override
  protected void initHierarchy()
  {
    // DONT CALL HERE. Call in constructor after root name is set
  }

  /**
   * Builds a fresh hierarchy on each call from the current selection. It requires at least one
   * selected object with a Device ancestor, because getSelection(0), getParentInstance and getData
   * are dereferenced without null checks.
   */
  protected CZFWHierarchy getHierarchy() 
  {
    CZFWHierarchy h = new CZFWHierarchy();
    
    // Stays true unless the selection is a bond group; it gates the totals, error-monitoring and
    // SNR-monitoring groups.
    boolean isContextPhysical = true;
    String rootContainerName = getDisplayString("DSL_STATS");
    String contextType = parent.getContext().getSelection(0).getType();
    
    boolean isLinkAgg = false;
    CZFWBaseObject pobj = parent.getContext().getSelection(0).getParentInstance("Device");
    CSDeviceData deviceData = (CSDeviceData)pobj.getData();
    
    
    // Bond groups get a different top label and lose the physical-only groups. Only the
    // LinkAgg_Physical subtype can additionally qualify for the Ethernet branch.
    if(TypeUtils.isBondGroup(contextType))
    {
      // The null check is needed because equals is called on contextType itself.
      if(contextType != null && contextType.equals("LinkAgg_Physical"))
      {
        isLinkAgg = true;
      }
      
      // For example, a LinkAgg_Physical group on a device that passes the isMxK check but runs
      // software below 2.0 ends with isLinkAgg false, so no Ethernet branch is added.
      if( isLinkAgg && 
          ( !TypeUtils.isMxK(deviceData) || 
            CZFWVersion.isCardSwVersion_LessThan_2_0(parent.getSwVersion()) ) )
      {
        /*
         * Link Aggregation only launches dialog for MxK products that support "Enhanced Ethernet"
         */
        isLinkAgg = false;
      }
      
      
      isContextPhysical = false;

      rootContainerName = getDisplayString("BOND_GROUP_STATS");

    }
    
    
    /*
     * Check if this dsl is Error & SNR capable
     */
    boolean devIsApplicable = false;
    boolean isErrorSnrMonStatsApplicable = false;
    // Two device-family tests, each with its own minimum software version: the first pair needs at
    // least 1.16.3 and the second at least 1.16.2. Both read the version from
    // parent.getSwVersion().
    if(
        (
            (TypeUtils.isRaptorXP170(deviceData) || TypeUtils.isEtherXtendGshdsl(deviceData.getTypeAsString()))
          && !CZFWVersion.isCardSwVersion_LessThan_1_16_3(parent.getSwVersion())
        )
        ||
        (
           (TypeUtils.isMALC(deviceData) || TypeUtils.isMxK(deviceData))
           && !CZFWVersion.isCardSwVersion_LessThan_1_16_2(parent.getSwVersion())
        )
        
    )
    {
      devIsApplicable = true;
    }
    
    // The card lookup happens only for qualifying devices, so a non-qualifying device never needs
    // a Card ancestor.
    if(devIsApplicable)
    {
      CSCardData cardData = null;
      
      // 1U products hold their card data on the device object itself, so the Device ancestor is
      // cast to CZFW1UProduct. Other devices are read through a separate Card ancestor.
      if (TypeUtils.is1UProduct(deviceData))
      {
        CZFW1UProduct dev = (CZFW1UProduct)parent.getContext().getSelection(0).getParentInstance("Device");
        cardData = dev.getCardData();
      }
      else
      {
        CZFWBaseObject cardObj = parent.getContext().getSelection(0).getParentInstance("Card");
        cardData = (CSCardData)cardObj.getData();
      }
      
      // Even when true, this flag matters only for physical contexts, because the monitoring
      // groups are added inside the isContextPhysical branch.
      isErrorSnrMonStatsApplicable = TypeUtils.isErrorSnrMonStatsApplicable(cardData);
    }


    if(rootName != null)
    {
      // For example, rootName "g1" turns a top label L into "L for g1".
      rootContainerName = new StringBuffer().append(rootContainerName).append(" for ").append(rootName).toString();
    }
    
    CZFWCheckBoxNode statsRoot = new CZFWCheckBoxNode( rootContainerName );
    // Every statistics group below hangs off this node, except the Ethernet branch, which is added
    // beside it under getRoot().
    h.addChild( this.getRoot(), statsRoot );
    
    // Groups are added in this sequence: totals, then the two monitoring groups when applicable,
    // then inbound and outbound.
    if(isContextPhysical)
    {
      CZFWCheckBoxNode totalsRoot = new CZFWCheckBoxNode( getDisplayString("TOTAL_STATS") );
      h.addChild( statsRoot, totalsRoot );
      h.addChildren( totalsRoot, createStatsAttributes() );
      
      if(isErrorSnrMonStatsApplicable)
      {
        CZFWCheckBoxNode errMonStatsRoot = new CZFWCheckBoxNode( getDisplayString("ERROR_MON_STATS") );
        h.addChild( statsRoot, errMonStatsRoot );
        h.addChildren( errMonStatsRoot, createErrorMonStatsAttributes() );
        
        CZFWCheckBoxNode snrMonStatsRoot = new CZFWCheckBoxNode( getDisplayString("SNR_MON_STATS") );
        h.addChild( statsRoot, snrMonStatsRoot );
        h.addChildren( snrMonStatsRoot, createSnrMonStatsAttributes() );
      }

    }
    
    // Inbound and outbound groups are added for every context, physical or bond group.
    CZFWCheckBoxNode inboundRoot = new CZFWCheckBoxNode( getDisplayString("INBOUND_STATS") );
    h.addChild( statsRoot, inboundRoot );
    h.addChildren( inboundRoot, createInboundStatsAttributes() );
    
    CZFWCheckBoxNode outboundRoot = new CZFWCheckBoxNode( getDisplayString("OUTBOUND_STATS") );
    h.addChild( statsRoot, outboundRoot );
    h.addChildren( outboundRoot, createOutboundStatsAttributes() );
    
    // The Ethernet branch is a second top-level node under getRoot(), a sibling of statsRoot, so
    // its label never carries the rootName suffix.
    if(isLinkAgg)
    {
      CZFWCheckBoxNode enhEthernetRoot = new CZFWCheckBoxNode( getDisplayString("ENHANCED_ETHERNET_STATS") );
      h.addChild( this.getRoot(), enhEthernetRoot );
      
      CZFWCheckBoxNode totalRoot = new CZFWCheckBoxNode( getDisplayString("TOTAL_STATS") );
      h.addChild( enhEthernetRoot, totalRoot );
      h.addChildren( totalRoot, getEnhEthernetTotals() );
      
      CZFWCheckBoxNode rxRoot = new CZFWCheckBoxNode( getDisplayString("RX_STATS") );
      h.addChild( enhEthernetRoot, rxRoot );
      h.addChildren( rxRoot, getEnhEthernetReceived() );
      
      CZFWCheckBoxNode txRoot = new CZFWCheckBoxNode( getDisplayString("TX_STATS") );
      h.addChild( enhEthernetRoot, txRoot );
      h.addChildren( txRoot, getEnhEthernetTransmitted() );
    }
    

    return h;
  }
  
  /**
   * Each create or get method returns a new Vector filled by the inherited add helpers, and
   * getHierarchy passes it to addChildren as that group's leaves. These seven DSL line counters
   * all use addDoubleStatAttr and appear only for physical contexts.
   */
  protected Vector createStatsAttributes()
  {
    Vector attrList = new Vector();
        
    addDoubleStatAttr("totalLofs", "DSL_PERF_LOFS", attrList);
    addDoubleStatAttr("totalLols", "DSL_PERF_LOLS", attrList);
    addDoubleStatAttr("totalLoss", "DSL_PERF_LOSS", attrList);
    addDoubleStatAttr("totalInits", "DSL_PERF_INITS", attrList);
    addDoubleStatAttr("totalES", "DSL_PERF_ES", attrList);
    addDoubleStatAttr("totalSES", "DSL_PERF_SES", attrList);
    addDoubleStatAttr("totalCrcAnom", "DSL_PERF_CRC_ANOM", attrList);
    
    
    return attrList;
  }  
  
  /**
   * Used only in a physical context whose card passes the error and SNR monitoring check.
   */
  protected Vector createErrorMonStatsAttributes()
  {
    Vector attrList = new Vector();
        
    addDoubleStatAttr("efmErrorMonTcDown", "EFM_ERROR_MON_TC_DOWN", attrList);
    addDoubleStatAttr("efmErrorMonMaxErrSec", "EFM_ERROR_MON_MAX_ERROR_SEC", attrList);
    addDoubleStatAttr("efmErrorMonRestart", "EFM_ERROR_MON_RESTART", attrList);
    
    return attrList;
  }
  
  protected Vector createSnrMonStatsAttributes()
  {
    Vector attrList = new Vector();
    
    addDoubleStatAttr("efmSnrMonCrossing", "EFM_SNR_MON_CROSSING", attrList);
    addDoubleStatAttr("efmSnrMonRestart", "EFM_SNR_MON_RESTART", attrList);
    
    return attrList;
  }
  
  /**
   * The high-capacity octet, bit and packet counters use addDoubleStatAttr, while the discard,
   * error and unknown-protocol counters use addStatAttr.
   */
  protected Vector createInboundStatsAttributes()
  {
    Vector attrList = new Vector();
    addDoubleStatAttr("ifHCInOctets", "HCIN_OCTETS", attrList);
    addDoubleStatAttr("ifHCInBits", "HCIN_BITS", attrList);
    addDoubleStatAttr("ifHCInUcastPkts", "HCIN_UCAST_PKTS", attrList);
    addDoubleStatAttr("ifHCInMulticastPkts", "HCIN_MULTICAST_PKTS", attrList);
    addDoubleStatAttr("ifHCInBroadcastPkts", "HCIN_BROADCAST_PKTS", attrList);
    addStatAttr("ifInDiscards", "IN_DISCARDS", attrList);
    addStatAttr("ifInErrors", "IN_ERRORS", attrList);
    addStatAttr("ifInUnknownProtos", "IN_UNKNOWN_PROTOS", attrList); 
    return attrList;
  }
  
  /**
   * Mirrors the inbound list, with the same helper split, but has no unknown-protocol entry.
   */
  protected Vector createOutboundStatsAttributes()
  {
    Vector attrList = new Vector();
    addDoubleStatAttr("ifHCOutOctets", "HCOUT_OCTETS", attrList);
    addDoubleStatAttr("ifHCOutBits", "HCOUT_BITS", attrList);
    addDoubleStatAttr("ifHCOutUcastPkts", "HCOUT_UCAST_PKTS", attrList);
    addDoubleStatAttr("ifHCOutMulticastPkts", "HCOUT_MULTICAST_PKTS", attrList);
    addDoubleStatAttr("ifHCOutBroadcastPkts", "HCOUT_BROADCAST_PKTS", attrList);
    addStatAttr("ifOutDiscards", "OUT_DISCARDS", attrList);
    addStatAttr("ifOutErrors", "OUT_ERRORS", attrList);
    return attrList;
  }
  
  /**
   * Used only under the Ethernet branch for qualifying link-aggregation groups. Every entry goes
   * through addStatAttr, and the packet-size entries cover nine ranges from 64 bytes up to 9216
   * bytes.
   */
  protected Vector getEnhEthernetReceived() 
  {
    Vector attrList = new Vector();
      
    addStatAttr("dorvovanEtherStatsRxPkts", "RX_PKTS", attrList);
    addStatAttr("dorvovanEtherStatsMcastRxBytes", "MCAST_RX_BYTES", attrList);
    addStatAttr("dorvovanEtherStatsMcastRxDroppedBytes", "MCAST_RX_DROPPED_BYTES", attrList);
    addStatAttr("dorvovanEtherStatsAverageRxThroughput", "AVG_RX_THROUGHPUT", attrList);
    addStatAttr("dorvovanEtherStatsRxBandwidthOccupancy", "RX_BANDWIDTH_OCCUPANCY", attrList);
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
    addStatAttr("zhoneEtherStatsReceivedPkts4096to9216Octets", "RX_PKT_SIZE_4096_TO_9216_BYTES", attrList);
        
    return attrList;
  }

  /**
   * Transmit counterpart of the receive list with the same nine size ranges, but with no multicast
   * dropped-bytes entry.
   */
  protected Vector getEnhEthernetTransmitted() 
  {
    Vector attrList = new Vector();
      
    addStatAttr("dorvovanEtherStatsTxPkts", "TX_PKTS", attrList);
    addStatAttr("dorvovanEtherStatsMcastTxBytes", "MCAST_TX_BYTES", attrList);
    addStatAttr("dorvovanEtherStatsAverageTxThroughput", "AVG_TX_THROUGHPUT", attrList);
    addStatAttr("dorvovanEtherStatsTxBandwidthOccupancy", "TX_BANDWIDTH_OCCUPANCY", attrList);
    addStatAttr("dorvovanEtherStatsOversizeTxPkts", "OVERSIZE_TX_PKTS", attrList);
    addStatAttr("dorvovanEtherStatsTXNoErrors", "TX_ERRORS", attrList);
    addStatAttr("dorvovanEtherStatsIPMCTxDroppedPkts", "MCAST_TX_DROPPED_PKTS", attrList);
    addStatAttr("zhoneEtherStatsTransmittedPkts64Octets", "TX_PKT_SIZE_64_BYTES", attrList);
    addStatAttr("zhoneEtherStatsTransmittedPkts65to127Octets", "TX_PKT_SIZE_65_TO_127_BYTES", attrList);
    addStatAttr("zhoneEtherStatsTransmittedPkts128to255Octets", "TX_PKT_SIZE_128_TO_255_BYTES", attrList);
    addStatAttr("zhoneEtherStatsTransmittedPkts256to511Octets", "TX_PKT_SIZE_256_TO_511_BYTES", attrList);
    addStatAttr("zhoneEtherStatsTransmittedPkts512to1023Octets", "TX_PKT_SIZE_512_TO_1023_BYTES", attrList);
    addStatAttr("zhoneEtherStatsTransmittedPkts1024to1518Octets", "TX_PKT_SIZE_1024_TO_1518_BYTES", attrList);
    addStatAttr("zhoneEtherStatsTransmittedPkts1519to2047Octets", "TX_PKT_SIZE_1519_TO_2047_BYTES", attrList);
    addStatAttr("zhoneEtherStatsTransmittedPkts2048to4095Octets", "TX_PKT_SIZE_2048_TO_4095_BYTES", attrList);
    addStatAttr("zhoneEtherStatsTransmittedPkts4095to9216Octets", "TX_PKT_SIZE_4096_TO_9216_BYTES", attrList);
        
    return attrList;
  }
  
  /**
   * Direction-independent Ethernet counters followed by the same nine packet-size ranges, all
   * added through addStatAttr.
   */
  protected Vector getEnhEthernetTotals() 
  {
    Vector attrList = new Vector();
      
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
    addStatAttr("zhoneEtherStatsPkts64Octets", "PKT_SIZE_64_BYTES", attrList);
    addStatAttr("zhoneEtherStatsPkts65to127Octets", "PKT_SIZE_65_TO_127_BYTES", attrList);
    addStatAttr("zhoneEtherStatsPkts128to255Octets", "PKT_SIZE_128_TO_255_BYTES", attrList);
    addStatAttr("zhoneEtherStatsPkts256to511Octets", "PKT_SIZE_256_TO_511_BYTES", attrList);
    addStatAttr("zhoneEtherStatsPkts512to1023Octets", "PKT_SIZE_512_TO_1023_BYTES", attrList);
    addStatAttr("zhoneEtherStatsPkts1024to1518Octets", "PKT_SIZE_1024_TO_1518_BYTES", attrList);
    addStatAttr("zhoneEtherStatsPkts1519to2047Octets", "PKT_SIZE_1519_TO_2047_BYTES", attrList);
    addStatAttr("zhoneEtherStatsPkts2048to4095Octets", "PKT_SIZE_2048_TO_4095_BYTES", attrList);
    addStatAttr("zhoneEtherStatsPkts4096to9216Octets", "PKT_SIZE_4096_TO_9216_BYTES", attrList);
        
    return attrList;
  }

}
