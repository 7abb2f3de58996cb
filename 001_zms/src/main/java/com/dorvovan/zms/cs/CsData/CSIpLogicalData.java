/*
 * Holds the attributes of an IP logical interface as a table of typed values keyed by attribute
 * name. A static table maps each name to the name of its Z type. createAllAttributes and
 * extractFromAttrList pass that table to the parent's std helpers, after the parent has handled
 * its own attributes. The getters cast entries read from the inherited attrList, and the setters
 * pass plain Java values to the parent's update helpers. makeAttrListForNws takes the parent's
 * outgoing table and drops attributes according to two public version flags, so those flags must
 * be set before it is called.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpLogicalBL;

import java.util.Hashtable;

/**
 * All state other than the linked physical entity and the two version flags lives in the inherited
 * attrList, so the getters below return null for any name that was never created, set or
 * extracted.
 */
public class CSIpLogicalData extends CSLogicalData
   implements CSLogicalInterface
{
   /**
    * Standard Serial ID
    */
   static final long serialVersionUID = -7106174502051548018L;

   /* Initial capacity for the attribute tables of this entity type - manual */
   public static final transient int NUM_ATTRIBUTES = 35;

   /* List of CS names for attributes of this entity type */
   public static final transient String VPI_ATTR = "vpi";
   public static final transient String VCI_ATTR = "vci";
   public static final transient String RDINDEX_ATTR = "rdIndex";
   public static final transient String DHCP_ATTR = "dhcp";
   public static final transient String ADDR_ATTR = "addr";
   public static final transient String NETMASK_ATTR = "netMask";
   public static final transient String BCASTADDR_ATTR = "bcastAddr";
   public static final transient String DESTADDR_ATTR = "destAddr";
   public static final transient String FARENDADDR_ATTR = "farEndAddr";
   public static final transient String MRU_ATTR = "mru";
   public static final transient String REASMMAXSIZE_ATTR = "reasmMaxSize";
   public static final transient String EGRESS_FILTER_ID_ATTR = "egressFilterId";
   public static final transient String INGRESS_FILTER_ID_ATTR = "ingressFilterId";
   public static final transient String POINTTOPOINT_ATTR = "pointToPoint";
   public static final transient String MCASTENABLED_ATTR = "mcastEnabled";
   public static final transient String FWDENABLED_ATTR = "fwdEnabled";
   public static final transient String MCASTFWDENABLED_ATTR = "mcastFwdEnabled";
   public static final transient String NATENABLED_ATTR = "natEnabled";
   public static final transient String BCASTENABLED_ATTR = "bcastEnabled";
   public static final transient String LOWERIFINDEX_ATTR = "lowerIfIndex";
   public static final transient String IP_ADDR_DYNAMIC_ATTR = "ipAddrDynamic";
   public static final transient String DHCP_SERVER_ENABLE_ATTR = "dhcpServerEnable";
   public static final transient String UNNUMBERED_INDEX_ATTR = "unnumberedIndex";
   public static final transient String SUBNET_GROUP_ATTR = "subnetGroup";
   public static final transient String VLAN_ID_ATTR = "vlanId";
   public static final transient String MCAST_CONTROLLIST_ATTR = "mcastControlList";
   public static final transient String MAX_VIDEO_STREAMS_ATTR = "maxVideoStreams";
   public static final transient String TOS_OPTION_ATTR = "tosOption";
   public static final transient String TOS_COS_ATTR = "tosCOS";
   public static final transient String VLAN_COS_ATTR = "vlanCOS";
   public static final transient String STAG_TP_ID_ATTR = "stagTPID";
   public static final transient String STAG_ID_ATTR = "stagId";
   public static final transient String STAG_COS_ATTR = "stagCOS";
   /**
    * These names drop the _ATTR suffix but are registered in attrTypeHash and read and written
    * exactly like the ones above.
    */
   public static final transient String BRIDGE_TYPE = "bridgeType";
   public static final transient String GPON_SLOT_ID = "gponSlotId";
   public static final transient String GPON_OLT_ID = "gponOltId";
   public static final transient String GPON_ONU_ID = "gponOnuId";
   public static final transient String GPON_PORT_ID = "gponPortId";
   public static final transient String GPON_TRAFFIC_IDX = "gponTrafficIdx";
   public static final transient String GTP_TEMPLATE_NAME = "gtpTemplateName";
   /*
    * LineGroup ID attribute; sent instead of lowerIfIndex depending on the
    * card version
    */
   public static final transient String LGID_ATTR = "lineGroupId";

   /* For normal construction - manual */
   public CSIpLogicalData()
   {
      // Each instance built this way gets its own new handle, and NUM_ATTRIBUTES sizes the
      // parent's attribute table.
      super(new IpLogicalHandle(), NUM_ATTRIBUTES);
   }

   /*
    * For construction when don't need to have a new handle - manual
    */
   public CSIpLogicalData(IpLogicalHandle aHandle)
   {
      // Shares the caller's handle instead of creating one, so both objects refer to the same
      // handle.
      super(aHandle, NUM_ATTRIBUTES);
   }

   /* Copy constructor (partial deep) - manual */
   public CSIpLogicalData(CSIpLogicalData entityData)
   {
      // Only the parent copies state; the fields declared in this class take their initial values,
      // as if the object were new.
      super(entityData);
   }

   /* Static attrTypeHash initialized here - manual for DorvovanIP */
   private static Hashtable attrTypeHash;
   static
   {
      attrTypeHash = null;

      // NUM_ATTRIBUTES is 35, but the block below puts 40 names, so the table may have to grow
      // while it is being filled.
      int numAttributes = NUM_ATTRIBUTES;
      // With load factor 1 the table rehashes only when its entry count reaches its capacity,
      // which trades lookup speed for memory.
      double loadFactor = 1; // build with room (1) or time (0.5)

      // Each value is the type name that the parent's std helpers receive for that attribute; it
      // must agree with the cast in the matching getter.
      attrTypeHash = new Hashtable(numAttributes, (float) loadFactor);
      attrTypeHash.put(VPI_ATTR, "ZInteger");
      attrTypeHash.put(VCI_ATTR, "ZInteger");
      attrTypeHash.put(RDINDEX_ATTR, "ZInteger");
      attrTypeHash.put(DHCP_ATTR, "ZInteger");
      // The five address attributes are ZIPAddress, and their setters take strings that
      // updateIPAddressAttr handles.
      attrTypeHash.put(ADDR_ATTR, "ZIPAddress");
      attrTypeHash.put(NETMASK_ATTR, "ZIPAddress");
      attrTypeHash.put(BCASTADDR_ATTR, "ZIPAddress");
      attrTypeHash.put(DESTADDR_ATTR, "ZIPAddress");
      attrTypeHash.put(FARENDADDR_ATTR, "ZIPAddress");
      // mru is the only ZLong in this table, which is why getMru casts to ZLong and setMru takes a
      // long.
      attrTypeHash.put(MRU_ATTR, "ZLong");
      attrTypeHash.put(REASMMAXSIZE_ATTR, "ZInteger");
      attrTypeHash.put(EGRESS_FILTER_ID_ATTR, "ZInteger");
      attrTypeHash.put(INGRESS_FILTER_ID_ATTR, "ZInteger");
      attrTypeHash.put(POINTTOPOINT_ATTR, "ZInteger");
      attrTypeHash.put(MCASTENABLED_ATTR, "ZInteger");
      attrTypeHash.put(FWDENABLED_ATTR, "ZInteger");
      attrTypeHash.put(MCASTFWDENABLED_ATTR, "ZInteger");
      attrTypeHash.put(NATENABLED_ATTR, "ZInteger");
      attrTypeHash.put(BCASTENABLED_ATTR, "ZInteger");
      attrTypeHash.put(LOWERIFINDEX_ATTR, "ZInteger");
      attrTypeHash.put(IP_ADDR_DYNAMIC_ATTR, "ZInteger");
      attrTypeHash.put(DHCP_SERVER_ENABLE_ATTR, "ZInteger");
      attrTypeHash.put(UNNUMBERED_INDEX_ATTR, "ZInteger");
      attrTypeHash.put(SUBNET_GROUP_ATTR, "ZInteger");
      attrTypeHash.put(VLAN_ID_ATTR, "ZInteger");
      // mcastControlList is one of the two ZString entries, along with gtpTemplateName at the end.
      attrTypeHash.put(MCAST_CONTROLLIST_ATTR, "ZString");
      attrTypeHash.put(MAX_VIDEO_STREAMS_ATTR, "ZInteger");
      attrTypeHash.put(TOS_OPTION_ATTR, "ZInteger");
      attrTypeHash.put(TOS_COS_ATTR, "ZInteger");
      attrTypeHash.put(VLAN_COS_ATTR, "ZInteger");
      attrTypeHash.put(STAG_TP_ID_ATTR, "ZInteger");
      attrTypeHash.put(STAG_ID_ATTR, "ZInteger");
      attrTypeHash.put(STAG_COS_ATTR, "ZInteger");
      attrTypeHash.put(BRIDGE_TYPE, "ZInteger");
      attrTypeHash.put(GPON_SLOT_ID, "ZInteger");
      attrTypeHash.put(GPON_OLT_ID, "ZInteger");
      attrTypeHash.put(GPON_ONU_ID, "ZInteger");
      attrTypeHash.put(GPON_PORT_ID, "ZInteger");
      attrTypeHash.put(GPON_TRAFFIC_IDX, "ZInteger");
      attrTypeHash.put(GTP_TEMPLATE_NAME, "ZString");

   } /* End static constructor */

   /*
    * Overloaded init for this class only - only delegates to the parent, but
    * do not remove - manual
    */
   protected void init()
   {
      // Called from createAllAttributes and extractFromAttrList only while attrTypeHash is null.
      super.init();
   }

   /* Begin get convenience methods (type safe) - manual */

   public ZInteger getVlanId()
   {
      // Each getter casts to the type registered for its name. An entry stored under a different
      // type throws ClassCastException, and an absent entry returns null.
      return (ZInteger) attrList.get(VLAN_ID_ATTR);
   }

   // Multicast control list
   public ZString getMcastControlList()
   {
      return (ZString) attrList.get(MCAST_CONTROLLIST_ATTR);
   }

   // Multicast max video streams
   public ZInteger getMaxVideoStreams()
   {
      return (ZInteger) attrList.get(MAX_VIDEO_STREAMS_ATTR);
   }

   // TOS settings
   public ZInteger getTosOption()
   {
      return (ZInteger) attrList.get(TOS_OPTION_ATTR);
   }

   public ZInteger getTosCOS()
   {
      return (ZInteger) attrList.get(TOS_COS_ATTR);
   }

   // VLAN settings
   public ZInteger getVlanCOS()
   {
      return (ZInteger) attrList.get(VLAN_COS_ATTR);
   }

   public ZInteger getStagTpId()
   {
      return (ZInteger) attrList.get(STAG_TP_ID_ATTR);
   }

   public ZInteger getStagId()
   {
      return (ZInteger) attrList.get(STAG_ID_ATTR);
   }

   public ZInteger getStagCos()
   {
      return (ZInteger) attrList.get(STAG_COS_ATTR);
   }
   public ZInteger getBridgeType()
   {
	   return (ZInteger) attrList.get(BRIDGE_TYPE);
   }
   
   public ZInteger getLowerIfIndex()
   {
      return (ZInteger) attrList.get(LOWERIFINDEX_ATTR);
   }

   public ZInteger getLgId()
   {
      // lineGroupId has no entry in attrTypeHash, so the std create and extract helpers never
      // receive it from this class, and setLgId is how this class stores it.
      return (ZInteger) attrList.get(LGID_ATTR);
   }

   public ZInteger getVpi()
   {
      return (ZInteger) attrList.get(VPI_ATTR);
   }

   public ZInteger getVci()
   {
      return (ZInteger) attrList.get(VCI_ATTR);
   }

   public ZInteger getRdIndex()
   {
      return (ZInteger) attrList.get(RDINDEX_ATTR);
   }

   public ZInteger getDhcp()
   {
      return (ZInteger) attrList.get(DHCP_ATTR);
   }

   public ZIPAddress getAddr()
   {
      return (ZIPAddress) attrList.get(ADDR_ATTR);
   }

   public ZIPAddress getNetMask()
   {
      return (ZIPAddress) attrList.get(NETMASK_ATTR);
   }

   public ZIPAddress getBcastAddr()
   {
      return (ZIPAddress) attrList.get(BCASTADDR_ATTR);
   }

   public ZIPAddress getDestAddr()
   {
      return (ZIPAddress) attrList.get(DESTADDR_ATTR);
   }

   public ZIPAddress getFarEndAddr()
   {
      return (ZIPAddress) attrList.get(FARENDADDR_ATTR);
   }

   public ZLong getMru()
   {
      // The cast must stay ZLong to match the "ZLong" registration; changing one without the other
      // breaks reads.
      return (ZLong) attrList.get(MRU_ATTR);
   }

   public ZInteger getReasmMaxSize()
   {
      return (ZInteger) attrList.get(REASMMAXSIZE_ATTR);
   }

   public ZInteger getEgressFilterId()
   {
      return (ZInteger) attrList.get(EGRESS_FILTER_ID_ATTR);
   }

   public ZInteger getIngressFilterId()
   {
      return (ZInteger) attrList.get(INGRESS_FILTER_ID_ATTR);
   }

   public ZInteger getPointToPoint()
   {
      return (ZInteger) attrList.get(POINTTOPOINT_ATTR);
   }

   public ZInteger getMcastEnabled()
   {
      return (ZInteger) attrList.get(MCASTENABLED_ATTR);
   }

   public ZInteger getFwdEnabled()
   {
      return (ZInteger) attrList.get(FWDENABLED_ATTR);
   }

   public ZInteger getMcastFwdEnabled()
   {
      return (ZInteger) attrList.get(MCASTFWDENABLED_ATTR);
   }

   public ZInteger getNatEnabled()
   {
      return (ZInteger) attrList.get(NATENABLED_ATTR);
   }

   public ZInteger getBcastEnabled()
   {
      return (ZInteger) attrList.get(BCASTENABLED_ATTR);
   }

   public ZInteger getIpAddrDynamic()
   {
      return (ZInteger) attrList.get(IP_ADDR_DYNAMIC_ATTR);
   }

   public ZInteger getDhcpServerEnable()
   {
      return (ZInteger) attrList.get(DHCP_SERVER_ENABLE_ATTR);
   }

   public ZInteger getUnnumberedIndex()
   {
      return (ZInteger) attrList.get(UNNUMBERED_INDEX_ATTR);
   }

   public ZInteger getSubnetGroup()
   {
      return (ZInteger) attrList.get(SUBNET_GROUP_ATTR);
   }


   public ZInteger getGponSlotId() {
       return (ZInteger) attrList.get(GPON_SLOT_ID);
   }

   public ZInteger getGponOltId() {
       return (ZInteger) attrList.get(GPON_OLT_ID);
   }

   public ZInteger getGponOnuId() {
       return (ZInteger) attrList.get(GPON_ONU_ID);
   }

   public ZInteger getGponPortId() {
       return (ZInteger) attrList.get(GPON_PORT_ID);
   }

   public ZInteger getGponTrafficIdx() {
       return (ZInteger) attrList.get(GPON_TRAFFIC_IDX);
   }
   public ZString getGtpTemplateName() {
       return (ZString) attrList.get(GTP_TEMPLATE_NAME);
   }

   /**
    * Attribute set methods (type safe). Only non-Z* values are passed in, so
    * if the cs attribute type changes, the matching setter has to change too.
    */

   public void setVlanId(int vlanId)
   {
      // Each setter picks the update helper that matches the attribute's registered type. For
      // example, vlanId is a ZInteger, so the int goes through updateIntegerAttr.
      updateIntegerAttr(VLAN_ID_ATTR, vlanId);
   }

   public void setMcastControlList(String mcastControlList)
   {
      updateStringAttr(MCAST_CONTROLLIST_ATTR, mcastControlList);
   }

   public void setLowerIfIndex(int lowerIfIndex)
   {
      updateIntegerAttr(LOWERIFINDEX_ATTR, lowerIfIndex);
   }

   public void setLgId(int lgId)
   {
      // This is the only place in the class that stores lineGroupId. makeAttrListForNws later
      // keeps either it or lowerIfIndex, never both.
      updateIntegerAttr(LGID_ATTR, lgId);
   }

   public void setVpi(int vpi)
   {
      updateIntegerAttr(VPI_ATTR, vpi);
   }

   public void setVci(int vci)
   {
      updateIntegerAttr(VCI_ATTR, vci);
   }

   public void setRdIndex(int rdIndex)
   {
      updateIntegerAttr(RDINDEX_ATTR, rdIndex);
   }

   public void setDhcp(int dhcp)
   {
      updateIntegerAttr(DHCP_ATTR, dhcp);
   }

   public void setAddr(String addr)
   {
      // The address is passed on as a string, so any parsing or validation happens in
      // updateIPAddressAttr, not here.
      updateIPAddressAttr(ADDR_ATTR, addr);
   }

   public void setNetMask(String netMask)
   {
      updateIPAddressAttr(NETMASK_ATTR, netMask);
   }

   public void setBcastAddr(String bcastAddr)
   {
      updateIPAddressAttr(BCASTADDR_ATTR, bcastAddr);
   }

   public void setDestAddr(String destAddr)
   {
      updateIPAddressAttr(DESTADDR_ATTR, destAddr);
   }

   public void setFarEndAddr(String farEndAddr)
   {
      updateIPAddressAttr(FARENDADDR_ATTR, farEndAddr);
   }

   public void setMru(long mru)
   {
      // Takes a long rather than an int because mru is registered as ZLong.
      updateLongAttr(MRU_ATTR, mru);
   }

   public void setReasmMaxSize(int reasmMaxSize)
   {
      updateIntegerAttr(REASMMAXSIZE_ATTR, reasmMaxSize);
   }

   public void setEgressFilterId(int egressFilterId)
   {
      updateIntegerAttr(EGRESS_FILTER_ID_ATTR, egressFilterId);
   }

   public void setIngressFilterId(int ingressFilterId)
   {
      updateIntegerAttr(INGRESS_FILTER_ID_ATTR, ingressFilterId);
   }

   public void setPointToPoint(int pointToPoint)
   {
      updateIntegerAttr(POINTTOPOINT_ATTR, pointToPoint);
   }

   public void setMcastEnabled(int mcastEnabled)
   {
      updateIntegerAttr(MCASTENABLED_ATTR, mcastEnabled);
   }

   public void setFwdEnabled(int fwdEnabled)
   {
      updateIntegerAttr(FWDENABLED_ATTR, fwdEnabled);
   }

   public void setMcastFwdEnabled(int mcastFwdEnabled)
   {
      updateIntegerAttr(MCASTFWDENABLED_ATTR, mcastFwdEnabled);
   }

   public void setMaxVideoStreams(int maxVideoStreams)
   {
      updateIntegerAttr(MAX_VIDEO_STREAMS_ATTR, maxVideoStreams);
   }

   // TOS settings
   public void setTosOption(int tosOption)
   {
      updateIntegerAttr(TOS_OPTION_ATTR, tosOption);
   }

   public void setTosCOS(int tosCOS)
   {
      updateIntegerAttr(TOS_COS_ATTR, tosCOS);
   }

   // VLAN COS
   public void setVlanCOS(int vlanCOS)
   {
      updateIntegerAttr(VLAN_COS_ATTR, vlanCOS);
   }

   // STAG settings
   public void setStagTpId(int stagTpId)
   {
      updateIntegerAttr(STAG_TP_ID_ATTR, stagTpId);
   }

   public void setStagId(int stagId)
   {
      updateIntegerAttr(STAG_ID_ATTR, stagId);
   }

   public void setStagCos(int stagCos)
   {
      updateIntegerAttr(STAG_COS_ATTR, stagCos);
   }
   public void setBridgeType(int bridgeType)
   {
      updateIntegerAttr(BRIDGE_TYPE, bridgeType);
   }

   public void setNatEnabled(int natEnabled)
   {
      updateIntegerAttr(NATENABLED_ATTR, natEnabled);
   }

   public void setBcastEnabled(int bcastEnabled)
   {
      updateIntegerAttr(BCASTENABLED_ATTR, bcastEnabled);
   }

   public void setIpAddrDynamic(int ipAddrDynamic)
   {
      updateIntegerAttr(IP_ADDR_DYNAMIC_ATTR, ipAddrDynamic);
   }

   public void setDhcpServerEnable(int dhcpServerEnable)
   {
      updateIntegerAttr(DHCP_SERVER_ENABLE_ATTR, dhcpServerEnable);
   }

   public void setUnnumberedIndex(int unnumberedIndex)
   {
      updateIntegerAttr(UNNUMBERED_INDEX_ATTR, unnumberedIndex);
   }

   public void setSubnetGroup(int subnetGroup)
   {
      updateIntegerAttr(SUBNET_GROUP_ATTR, subnetGroup);
   }

   public void setGponSlotId(int gponSlotId) {
       updateIntegerAttr(GPON_SLOT_ID, gponSlotId);
   }

   public void setGponOltId(int gponOltId) {
       updateIntegerAttr(GPON_OLT_ID, gponOltId);
   }

   public void setGponOnuId(int gponOnuId) {
       updateIntegerAttr(GPON_ONU_ID, gponOnuId);
   }

   public void setGponPortId(int gponPortId) {
       updateIntegerAttr(GPON_PORT_ID, gponPortId);
   }

   public void setGponTrafficIdx(int gponTrafficIdx) {
       updateIntegerAttr(GPON_TRAFFIC_IDX, gponTrafficIdx);
   }
   public void setGtpTemplateName(String gtpTemplateName) {
       // gtpTemplateName is a ZString, so it goes through updateStringAttr like mcastControlList.
       updateStringAttr(GTP_TEMPLATE_NAME, gtpTemplateName);
   }

   /**
    * Creates all attributes for this entity with a null value
    */
   public void createAllAttributes()
   {
      // attrTypeHash is filled by the static block when the class loads, so this branch runs only
      // if something has cleared it.
      if (attrTypeHash == null)
      {
         init();
      }

      // The parent creates its own attributes first. stdCreateAllAttributes then adds one
      // null-valued entry for each name in attrTypeHash, which excludes lineGroupId.
      super.createAllAttributes();
      stdCreateAllAttributes(attrTypeHash);
   }

   /**
    * Extract (remove) from attrList put in to format like attrTypeHash and put
    * back in the attrList for receive method from CS
    */
   public void extractFromAttrList(Hashtable unusedAttrList, boolean combineUsedAndUnused)
   {
      if (attrTypeHash == null)
      {
         init();
      }

      // combineUsedAndUnused reaches only the parent; this class's own extraction always passes
      // false, whatever the caller asked for.
      super.extractFromAttrList(unusedAttrList, combineUsedAndUnused);
      stdExtractFromAttrList(unusedAttrList, attrTypeHash, false);
   }

   /**
    * Instantiates the class that will handle specific business logic
    */
   protected CSBLOper createBL()
   {
      // The business logic object for this entity type is always a CSIpLogicalBL.
      return new CSIpLogicalBL();
   }

   /**
    * Returns a copy of this entity
    */
   public Object clone()
   {
      // The copy constructor passes the source only to the parent. The clone therefore starts with
      // phyData null, not_Card_V1_3 true and cardPreV1_5 false, whatever the source held.
      return new CSIpLogicalData(this);
   }

   public Hashtable makeAttrListForNws()
   {
      // Worked case with the default flags (not_Card_V1_3 true, cardPreV1_5 false): lineGroupId
      // and dhcp are removed, and lowerIfIndex, ipAddrDynamic and dhcpServerEnable stay. If
      // not_Card_V1_3 is false and cardPreV1_5 is true, the reverse happens: lowerIfIndex,
      // ipAddrDynamic and dhcpServerEnable are removed, and lineGroupId and dhcp stay.
      Hashtable ipCopy = super.makeAttrListForNws();

      // Only one of lineGroupId and lowerIfIndex is sent, depending on the
      // card version
      if (not_Card_V1_3)
      {
         // Removing a key that the table does not hold is a no-op, so this is safe even if
         // lineGroupId was never set.
         ipCopy.remove(LGID_ATTR);

      }
      else
      {
         // In this branch lineGroupId is sent in place of lowerIfIndex.
         ipCopy.remove(LOWERIFINDEX_ATTR);

      }

      if (cardPreV1_5)
      {
         // For cards before this version, both dynamic-address flags are removed and dhcp is the
         // one sent.
         ipCopy.remove(IP_ADDR_DYNAMIC_ATTR);
         ipCopy.remove(DHCP_SERVER_ENABLE_ATTR);
      }
      else
      {
         // From this version on, dhcp is removed and the two flags removed in the other branch are
         // sent instead.
         ipCopy.remove(DHCP_ATTR);

      }
      return ipCopy;
   }

   /**
    * The linked physical entity is held by reference only. Nothing else in this class reads it,
    * and it does not appear in attrList or in the table sent out.
    */
   private CSPhysicalData phyData;

   public void setPhyData(CSPhysicalData phyData)
   {
      this.phyData = phyData;
   }

   public CSPhysicalData getPhyData()
   {
      return phyData;
   }

   // for sync version checks
   public boolean not_Card_V1_3 = true;
   /**
    * Both flags are public and are read only by makeAttrListForNws, so callers must set them
    * before building the outgoing table. With the defaults, lowerIfIndex is sent and dhcp is
    * dropped.
    */
   public boolean cardPreV1_5 = false;

} /* End class CSIpLogicalData */
