/*
 * Holds the settings of one bridge logical interface as typed attribute objects stored under
 * string keys, and works out a numeric bridge type from those settings. Getters cast entries read
 * from the inherited attrList. Setters pass raw values to the inherited updateIntegerAttr,
 * updateStringAttr or updateBitSetAttr. A static table maps each key to the name of its value
 * type, and createAllAttributes and extractFromAttrList hand it to the inherited std helpers after
 * the superclass has done its own part. getBridgeType checks the PPPoA flag first, then the kinds
 * of bridge path supplied, then single flags. getBridgeTypeUsingFlags instead needs a complete
 * flag pattern and is used when no paths are given.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.BridgeLogicalHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBridgeLogicalBL;

import java.util.Hashtable;

public class CSBridgeLogicalData extends CSLogicalData implements CSLogicalInterface
{
    /**
     * Passed to both superclass constructors that take a handle, and used as the initial capacity
     * of attrTypeHash. A Hashtable grows as entries are added, so this value does not cap how many
     * attributes the table can hold.
     */
    public static final transient int NUM_ATTRIBUTES = 43;
	
	//////// Public Attributes ////////////////////	
	static final long serialVersionUID = 1056439548257368037L;
	
		
	/**
	 * Each constant below is a key into both attrList and attrTypeHash, and one getter and one
	 * setter use it. Changing a string changes the key under which values are stored and
	 * extracted, so the entry in attrTypeHash must change with it.
	 */
	public static final transient String VLAN_ID = "vlanId";
	public static final transient String LOWER_IF_INDEX_ATTR = "lowerIfIndex";
	public static final transient String STRIP_INSERT_ATTR = "stripInsert";
	public static final transient String CUSTOMER_ARP_ATTR = "customerARP";
	public static final transient String VCI_ATTR = "vci";
	public static final transient String VPI_ATTR = "vpi";
	public static final transient String FILTER_BROADCAST_ATTR = "filterBroadcast";
	public static final transient String LEARN_IP_ATTR = "learnIp";
	public static final transient String LEARN_UNICAST_ATTR = "learnUnicast";
	public static final transient String LEARN_MULTICAST_ATTR = "learnMulticast";
	public static final transient String FWD_DEFAULT_ATTR = "fwdDefault";
	public static final transient String FWD_UNICAST_ATTR = "fwdUnicast";
	public static final transient String FWD_MULTICAST_ATTR = "fwdMulticast";
	public static final transient String MAX_UNICAST_ATTR = "maxUnicast";
	public static final transient String CUSTOMER_DHCP_ATTR = "customerDHCP";
	public static final transient String GROUP_INDEX_ATTR = "groupIndex";
	public static final transient String GROUP_TEMPLATE_ATTR = "groupTemplate";
	public static final transient String VLAN_ID_COS_ATTR = "bridgeIfVlanIdCOS";
	public static final transient String OUT_COS_OPTION_ATTR = "bridgeIfOutgoingCOSOption";
	public static final transient String OUT_COS_VALUE_ATTR = "bridgeIfOutgoingCOSValue";
	public static final transient String STAG_TP_ID_ATTR = "bridgeIfStagTPID";
	public static final transient String STAG_ID_ATTR = "bridgeIfStagId";
	public static final transient String STAG_STRIP_INSERT_ATTR = "bridgeIfStagStripAndInsert";
	public static final transient String STAG_OUT_COS_OPTION_ATTR = "bridgeIfStagOutgoingCOSOption";
	public static final transient String STAG_COS_ATTR = "bridgeIfStagCOS";
	public static final transient String STAG_OUT_COS_VALUE_ATTR = "bridgeIfStagOutgoingCOSValue";
	public static final transient String MCAST_CONTROLLIST_ATTR = "bridgeIfMcastControlList";
	public static final transient String MAX_VIDEO_STREAMS_ATTR = "bridgeIfMaxVideoStreams";
	public static final transient String IS_PPPoA_ATTR = "bridgeIfIsPPPoA";
	public static final transient String FLOOD_UNKNOWN_ATTR = "bridgeIfFloodUnknown";
	public static final transient String FLOOD_MULTICAST_ATTR = "bridgeIfFloodMulticast";
	public static final transient String EGRESS_GRP_IDX_ATTR = "egressGroupIndex";
	public static final transient String EGRESS_GRP_TEMPLATE_ATTR = "egressGroupTemplate";
	public static final transient String TABLE_FILTER_ATTR = "TableBasedFilter";
	public static final transient String DHCP_LEARN_ATTR = "DhcpLearn";
	public static final transient String RSTP_ENABLE = "rstpEnable";
	public static final transient String MVR_VLAN_ID = "mvrVlanId";
    public static final transient String VLAN_XLATE_ID = "vlanXlateId";
    public static final transient String SLAN_XLATE_ID = "slanXlateId";
        /**
         * Stored as a ZInteger through setUnblock and getUnblock like the other flags.
         */
        public static final transient String UNBLOCK_ATTR = "unblock";
        
	/**
	 * The GPON location keys and the template name below are typed in attrTypeHash like the rest
	 * and have compact one-line accessors further down.
	 */
	public static final transient String GPON_SLOT_ID 	= "gponSlotId";   
 	public static final transient String GPON_OLT_ID 	= "gponOltId";  
 	public static final transient String GPON_ONU_ID 	= "gponOnuId";  
 	public static final transient String GPON_PORT_ID  	= "gponPortId"; 
 	public static final transient String GPON_TRAFFIC_IDX = "gponTrafficIdx";
 	public static final transient String GTP_TEMPLATE_NAME = "gtpTemplateName";
 	public static final transient String INGRESS_STATS     = "ingressStats";

 	/**
 	 * Holds a stored bridge type value that is separate from the value computed by the static
 	 * getBridgeType, which never reads this key.
 	 */
 	public static final transient String BRIDGE_TYPE   = "bridgeType";

	/**
	 * Maps each attribute key to the simple name of its value class ("ZString", "ZInteger" or
	 * "ZBitSet"). It is static, so every instance shares one table, filled once when the class
	 * loads and then passed to stdCreateAllAttributes and stdExtractFromAttrList.
	 */
	private static Hashtable attrTypeHash = null;
	static 
	{
		// A load factor of 1.0 lets the table fill to its capacity before it rehashes.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
        // "name" has no constant in this class but is still typed here as a ZString, so it is
        // created and extracted together with the bridge attributes.
        attrTypeHash.put("name", "ZString");
        attrTypeHash.put(STRIP_INSERT_ATTR, "ZInteger");
        attrTypeHash.put(CUSTOMER_ARP_ATTR, "ZInteger");
        attrTypeHash.put(FILTER_BROADCAST_ATTR, "ZInteger");
        attrTypeHash.put(FWD_DEFAULT_ATTR, "ZInteger");
        attrTypeHash.put(FWD_MULTICAST_ATTR, "ZInteger");
        attrTypeHash.put(FWD_UNICAST_ATTR, "ZInteger");
        attrTypeHash.put(LEARN_IP_ATTR, "ZInteger");
        attrTypeHash.put(LEARN_MULTICAST_ATTR, "ZInteger");
        attrTypeHash.put(LEARN_UNICAST_ATTR, "ZInteger");
        attrTypeHash.put(LOWER_IF_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(MAX_UNICAST_ATTR, "ZInteger");
        attrTypeHash.put(VCI_ATTR, "ZInteger");
        attrTypeHash.put(VLAN_ID, "ZInteger");
        attrTypeHash.put(VPI_ATTR, "ZInteger");
        attrTypeHash.put(CUSTOMER_DHCP_ATTR, "ZInteger");
        attrTypeHash.put(GROUP_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(GROUP_TEMPLATE_ATTR, "ZString");
        attrTypeHash.put(VLAN_ID_COS_ATTR, "ZInteger");
        attrTypeHash.put(OUT_COS_OPTION_ATTR, "ZInteger");
        attrTypeHash.put(OUT_COS_VALUE_ATTR, "ZInteger");
        attrTypeHash.put(STAG_TP_ID_ATTR, "ZInteger");
        attrTypeHash.put(STAG_ID_ATTR, "ZInteger");
        attrTypeHash.put(STAG_STRIP_INSERT_ATTR, "ZInteger");
        attrTypeHash.put(STAG_OUT_COS_OPTION_ATTR, "ZInteger");
        attrTypeHash.put(STAG_COS_ATTR, "ZInteger");
        attrTypeHash.put(STAG_OUT_COS_VALUE_ATTR, "ZInteger");
        attrTypeHash.put(MCAST_CONTROLLIST_ATTR, "ZString");
        attrTypeHash.put(MAX_VIDEO_STREAMS_ATTR, "ZInteger");
        attrTypeHash.put(IS_PPPoA_ATTR, "ZInteger");
        attrTypeHash.put(FLOOD_UNKNOWN_ATTR, "ZInteger");
        attrTypeHash.put(FLOOD_MULTICAST_ATTR, "ZInteger");
        attrTypeHash.put(EGRESS_GRP_IDX_ATTR, "ZInteger");
            attrTypeHash.put(EGRESS_GRP_TEMPLATE_ATTR, "ZString");
            // The two ZBitSet entries are set from strings through updateBitSetAttr, and isSecure
            // compares their string forms.
            attrTypeHash.put(TABLE_FILTER_ATTR, "ZBitSet");
            attrTypeHash.put(DHCP_LEARN_ATTR, "ZBitSet");
            attrTypeHash.put(RSTP_ENABLE, "ZInteger");
        attrTypeHash.put(GPON_SLOT_ID, "ZInteger");   
	 	attrTypeHash.put(GPON_OLT_ID, "ZInteger");  
	 	attrTypeHash.put(GPON_ONU_ID, "ZInteger");  
	 	attrTypeHash.put(GPON_PORT_ID, "ZInteger"); 
	 	attrTypeHash.put(GPON_TRAFFIC_IDX, "ZInteger");
	 	attrTypeHash.put(GTP_TEMPLATE_NAME, "ZString");
	 	attrTypeHash.put(INGRESS_STATS, "ZInteger");
	 	attrTypeHash.put(BRIDGE_TYPE, "ZInteger");
	 	attrTypeHash.put(MVR_VLAN_ID, "ZInteger");
            attrTypeHash.put(VLAN_XLATE_ID, "ZInteger");
            attrTypeHash.put(SLAN_XLATE_ID, "ZInteger");
                attrTypeHash.put(UNBLOCK_ATTR, "ZInteger");
	}
	
	//////// Constructors /////////////////////////	
	
	public CSBridgeLogicalData()
	{
		// Each default-built instance gets a fresh BridgeLogicalHandle of its own.
		super(new BridgeLogicalHandle(), NUM_ATTRIBUTES);
	}
    /**
     * Construct an instance using another as a prototype.  The
     * prototype can be an instance of this class or a derived class.
     */
    public CSBridgeLogicalData(CSBridgeLogicalData anotherIntf)
    {
        // Used by clone, so the copy is built by the superclass copy constructor from this
        // instance.
        super(anotherIntf);
    }
	/**
	 * @param handle
	 */
	public CSBridgeLogicalData(BridgeLogicalHandle handle)
	{
		super(handle, NUM_ATTRIBUTES);
	}
	/**
	 * Initialize the class.
	 */
	protected void init() 
	{
		// Adds nothing to the superclass init. createAllAttributes and extractFromAttrList call it
		// only when attrTypeHash is null.
		super.init();
	}
	//////////// Public Interface ////////////////
	public ZInteger getCustomerDHCP()
	{
		// The getters return the stored attribute object itself, not its value, and callers read
		// the value with getCurrentValue. If a different attribute type were stored under a key,
		// the cast would throw ClassCastException.
		return (ZInteger)attrList.get(CUSTOMER_DHCP_ATTR);
	}
	public ZInteger getGroupIndex()
	{
		return (ZInteger)attrList.get(GROUP_INDEX_ATTR);
	}
	public ZString getGroupTemplate()
	{
		return (ZString)attrList.get(GROUP_TEMPLATE_ATTR);
	}
	public ZInteger getVlanIdCos()
	{
		return (ZInteger)attrList.get(VLAN_ID_COS_ATTR);
	}
	public ZInteger getOutCosOption()
	{
		return (ZInteger)attrList.get(OUT_COS_OPTION_ATTR);
	}
	public ZInteger getOutCosValue()
	{
		return (ZInteger)attrList.get(OUT_COS_VALUE_ATTR);
	}
	public ZInteger getStagTpId()
	{
		return (ZInteger)attrList.get(STAG_TP_ID_ATTR);		
	}
	public ZInteger getStagId()
	{
		return (ZInteger)attrList.get(STAG_ID_ATTR);	
	}
	public ZInteger getStagCos()
	{
		return (ZInteger)attrList.get(STAG_COS_ATTR);	
	}
	public ZInteger getStagStripInsert()
	{
		return (ZInteger)attrList.get(STAG_STRIP_INSERT_ATTR);	
	}
	public ZInteger getStagOutCosOption()
	{
		return (ZInteger)attrList.get(STAG_OUT_COS_OPTION_ATTR);
	}
	public ZInteger getStagOutCosValue()
	{
		return (ZInteger)attrList.get(STAG_OUT_COS_VALUE_ATTR);
	}
	public ZInteger getVlanId()
	{
		return (ZInteger)attrList.get(VLAN_ID);
	}
        public ZInteger getMvrVlanId()
        {
    		return (ZInteger)attrList.get(MVR_VLAN_ID);
        }
        public ZInteger getVlanXlateId()
        {
    		return (ZInteger)attrList.get(VLAN_XLATE_ID);
        }
        public ZInteger getSlanXlateId()
        {
    		return (ZInteger)attrList.get(SLAN_XLATE_ID);
        }
        public ZInteger getUnblock()
        {
    		return (ZInteger)attrList.get(UNBLOCK_ATTR);
        }
        public ZInteger getLowerIfIndex()
	{
		return (ZInteger)attrList.get(LOWER_IF_INDEX_ATTR);
	}
        public ZInteger getStripInsert()
	{
		return (ZInteger)attrList.get(STRIP_INSERT_ATTR);
	}
        public ZInteger getCustomerARP()
	{
		return (ZInteger)attrList.get(CUSTOMER_ARP_ATTR);
	}
        public ZInteger getVci()
	{
		return (ZInteger)attrList.get(VCI_ATTR);
	}
        public ZInteger getVpi()
	{
		return (ZInteger)attrList.get(VPI_ATTR);
	}
        public ZInteger getFilterBroadcast()
	{
		return (ZInteger)attrList.get(FILTER_BROADCAST_ATTR);
	}
        public ZInteger getFwdDefault()
	{
		return (ZInteger)attrList.get(FWD_DEFAULT_ATTR);
	}
        public ZInteger getFwdUnicast()
	{
		return (ZInteger)attrList.get(FWD_UNICAST_ATTR);
	}
        public ZInteger getFwdMulticast()
	{
		return (ZInteger)attrList.get(FWD_MULTICAST_ATTR);
	}
        public ZInteger getLearnIp()
	{
		return (ZInteger)attrList.get(LEARN_IP_ATTR);
	}
        public ZInteger getLearnUnicast()
	{
		return (ZInteger)attrList.get(LEARN_UNICAST_ATTR);
	}
        public ZInteger getLearnMulticast()
	{
		return (ZInteger)attrList.get(LEARN_MULTICAST_ATTR);
	}
        public ZInteger getMaxUnicast()
	{
		return (ZInteger)attrList.get(MAX_UNICAST_ATTR);
	}
    public ZString getMcastControlList()
    {
        return (ZString)attrList.get(MCAST_CONTROLLIST_ATTR);
    }
     public ZInteger getMaxVideoStreams()
    {
        return (ZInteger)attrList.get(MAX_VIDEO_STREAMS_ATTR);
    }
    public ZInteger getIsPPPoA()
    {
        return (ZInteger)attrList.get(IS_PPPoA_ATTR);	
    }
	public ZInteger getRstpEnable()
	{
		return (ZInteger)attrList.get(RSTP_ENABLE);
	}
	public ZInteger getIngressStats()
	{
		return (ZInteger)attrList.get(INGRESS_STATS);
	}
	
	/**
	 * Returns the stored BRIDGE_TYPE attribute. The static getBridgeType with the same name works
	 * the type out from flags and paths instead.
	 */
	public ZInteger getBridgeType()
	{
		return (ZInteger)attrList.get(BRIDGE_TYPE);
	}
    public ZInteger getFloodUnknown()
    {
        return (ZInteger)attrList.get(FLOOD_UNKNOWN_ATTR);
    }
    public ZInteger getFloodMulticast()
    {
        return (ZInteger)attrList.get(FLOOD_MULTICAST_ATTR);
    }
    public ZInteger getEgressGroupIdx()
    {
        return (ZInteger)attrList.get(EGRESS_GRP_IDX_ATTR);
    }
    public ZString getEgressGroupTemplate()
    {
        return (ZString)attrList.get(EGRESS_GRP_TEMPLATE_ATTR);
    }
            public ZBitSet getTableBasedFilter()
            {
                return (ZBitSet)attrList.get(TABLE_FILTER_ATTR);
            }
        public ZBitSet getDhcpLearn()
        {
            return (ZBitSet)attrList.get(DHCP_LEARN_ATTR);
        }

	/**
	 * The GPON getters follow the same cast-and-return pattern on one line each.
	 */
	public ZInteger getGponSlotId() { return (ZInteger)attrList.get(GPON_SLOT_ID); }
	public ZInteger getGponOltId() { return (ZInteger)attrList.get(GPON_OLT_ID); }
	public ZInteger getGponOnuId() { return (ZInteger)attrList.get(GPON_ONU_ID); }
	public ZInteger getGponPortId() { return (ZInteger)attrList.get(GPON_PORT_ID); }
	public ZInteger getGponTrafficIdx() { return (ZInteger)attrList.get(GPON_TRAFFIC_IDX); }
	public ZString getGtpTemplateName() { return (ZString)attrList.get(GTP_TEMPLATE_NAME); }

	/**
	 * The int setters write through the inherited updateIntegerAttr, so any checks or change
	 * tracking come from the superclass.
	 */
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
	public void setStagStripInsert(int stagStripInsert) 
	{
		updateIntegerAttr(STAG_STRIP_INSERT_ATTR, stagStripInsert);
	}
	public void setStagOutCosOption(int stagOutCosOption) 
	{
		updateIntegerAttr(STAG_OUT_COS_OPTION_ATTR, stagOutCosOption);
	}
	public void setStagOutCosValue(int stagOutCosValue) 
	{
		updateIntegerAttr(STAG_OUT_COS_VALUE_ATTR, stagOutCosValue);
	}
	public void setCustomerDHCP(int custDHCP)
	{
		updateIntegerAttr(CUSTOMER_DHCP_ATTR, custDHCP);
	}
	public void setGroupIndex(int grpIndex)
	{	
		updateIntegerAttr(GROUP_INDEX_ATTR, grpIndex);
	}
	/**
	 * The template name is stored as a ZString through updateStringAttr.
	 */
	public void setGroupTemplate(String packetRuleTemplateName)
	{
		updateStringAttr(GROUP_TEMPLATE_ATTR, packetRuleTemplateName);
	}
	public void setVlanIdCos(int vlanIdCos)
	{
		updateIntegerAttr(VLAN_ID_COS_ATTR, vlanIdCos);
	}
	public void setOutCosOption(int outCosOption)
	{
		updateIntegerAttr(OUT_COS_OPTION_ATTR, outCosOption);
	}
	public void setOutCosValue(int outCosValue)
	{
		updateIntegerAttr(OUT_COS_VALUE_ATTR, outCosValue);
	}
        public void setVlanId(int vlanId)
        {
                updateIntegerAttr(VLAN_ID, vlanId);
        }
        public void setMvrVlanId(int vlanId)
        {
                updateIntegerAttr(MVR_VLAN_ID, vlanId);
        }
    public void setVlanXlateId(int vlanXlateId)
    {
            updateIntegerAttr(VLAN_XLATE_ID, vlanXlateId);
    }
    public void setSlanXlateId(int slanXlateId)
    {
            updateIntegerAttr(SLAN_XLATE_ID, slanXlateId);
    }
            /**
             * Like the other int setters, this takes the flag as a plain int and stores it without
             * checking its range here.
             */
            public void setUnblock(int truthValue)
            {
                    updateIntegerAttr(UNBLOCK_ATTR, truthValue);
            }
        public void setLowerIfIndex(int lowerIfIndex)
        {
                updateIntegerAttr(LOWER_IF_INDEX_ATTR, lowerIfIndex);
        }
        public void setStripInsert(int stripInsert)
	{
                updateIntegerAttr(STRIP_INSERT_ATTR, stripInsert);
	}
        public void setCustomerARP(int customerARP)
	{
                updateIntegerAttr(CUSTOMER_ARP_ATTR, customerARP);
	}
       public void setVci(int vci)
	{
                updateIntegerAttr(VCI_ATTR, vci);
	}
        public void setVpi(int vpi)
	{
                updateIntegerAttr(VPI_ATTR, vpi);
	}
        public void setFilterBroadcast(int filterBroadcast)
	{
                updateIntegerAttr(FILTER_BROADCAST_ATTR, filterBroadcast);
	}
        public void setFwdDefault(int trueFalse)
	{
                updateIntegerAttr(FWD_DEFAULT_ATTR, trueFalse);
	}
        public void setFwdUnicast(int trueFalse)
	{
                updateIntegerAttr(FWD_UNICAST_ATTR, trueFalse);
	}
        public void setFwdMulticast(int trueFalse)
	{
                updateIntegerAttr(FWD_MULTICAST_ATTR, trueFalse);
	}
        public void setLearnIp(int trueFalse)
	{
                updateIntegerAttr(LEARN_IP_ATTR, trueFalse);
	}
        public void setLearnUnicast(int trueFalse)
	{
                updateIntegerAttr(LEARN_UNICAST_ATTR, trueFalse);
	}
        public void setLearnMulticast(int trueFalse)
	{
                updateIntegerAttr(LEARN_MULTICAST_ATTR, trueFalse);
	}
        public void setMaxUnicast(int unicast)
	{
                updateIntegerAttr(MAX_UNICAST_ATTR, unicast);
	}
    public void setMcastControlList(String list)
    {
        updateStringAttr(MCAST_CONTROLLIST_ATTR, list);
    }
    public void setMaxVideoStreams(int maxVideoStreams)
    {
            updateIntegerAttr(MAX_VIDEO_STREAMS_ATTR, maxVideoStreams);
    }
    public void setIsPPPoA(int isPPPoA)
    {
            updateIntegerAttr(IS_PPPoA_ATTR, isPPPoA);
    }
	public void setRstpEnable(int rstpEnable)
	{
		updateIntegerAttr(RSTP_ENABLE, rstpEnable);
	}

	public void setIngressStats(int enabledDisabled)
	{
		updateIntegerAttr(INGRESS_STATS, enabledDisabled);
	}
	public void setBridgeType(int type)
	{
		updateIntegerAttr(BRIDGE_TYPE, type);
	}
      public void setFloodUnknown(int floodUnknown)
	{
                updateIntegerAttr(FLOOD_UNKNOWN_ATTR, floodUnknown);
	}
      public void setFloodMulticast(int floodMulticast)
	{
                updateIntegerAttr(FLOOD_MULTICAST_ATTR, floodMulticast);
	}
      public void setEgressGroupIdx(int grpIdx)
	{
                updateIntegerAttr(EGRESS_GRP_IDX_ATTR, grpIdx);
	}
      public void setEgressGroupTemplate(String packetRuleTemplateName)
	{
                updateStringAttr(EGRESS_GRP_TEMPLATE_ATTR, packetRuleTemplateName);
	}
      /**
       * Takes the bit set in string form, and isSecure later compares that string form.
       */
      public void setTableBasedFilter(String value)
            {
                    updateBitSetAttr(TABLE_FILTER_ATTR, value);
            }
      public void setDhcpLearn(String value)
            {
                    updateBitSetAttr(DHCP_LEARN_ATTR, value);
            }

	/**
	 * The GPON setters write through the same helpers as the longer setters above.
	 */
	public void setGponSlotId(int slotId) { updateIntegerAttr(GPON_SLOT_ID, slotId); }
	public void setGponOltId(int oltId) { updateIntegerAttr(GPON_OLT_ID, oltId); }
	public void setGponOnuId(int onuId) { updateIntegerAttr(GPON_ONU_ID, onuId); }
	public void setGponPortId(int portId) { updateIntegerAttr(GPON_PORT_ID, portId); }
	public void setGponTrafficIdx(int index) { updateIntegerAttr(GPON_TRAFFIC_IDX, index); }
	public void setGtpTemplateName(String name) { updateStringAttr(GTP_TEMPLATE_NAME, name); }

	/**
	 * Returns true only when both DhcpLearn and TableBasedFilter give exactly the string "11" as
	 * their current value. Any exception thrown while reading them is logged under "ConfigService"
	 * through Debug.katch and produces false, the same as a mismatch.
	 */
	public boolean isSecure()
	{
		try
		{
			String dhcpLearn = getDhcpLearn().getCurrentValueAsString();
			String tableBasedFilter = getTableBasedFilter().getCurrentValueAsString();
			// equals is called on the values that were read, so a null string raises an exception
			// that the catch below turns into false.
			if (dhcpLearn.equals("11") && tableBasedFilter.equals("11"))
				return true;
		}
		catch (Exception e)
		{
			Debug.katch("ConfigService", e);
		}

		return false;
	}
	public void createAllAttributes()
	{
		// Calls init only when the shared type table is null.
		if (attrTypeHash == null)
		{
			init();
		}
		// The superclass creates its own attributes first, then the attributes for every key in
		// attrTypeHash are created.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);				
	}
	/**
	 * Extracts the attribute values of this class from the given hash.
	 * @param valueHash	the attribute values
	 * @param clearAttrList
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) 
	{
		if (attrTypeHash == null)
		{
			init();
		}
		// Superclass values are extracted first, then this class's keys are pulled from valueHash
		// by the types in attrTypeHash.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	/**
	 * Create a copy of this instance.
	 */
	public Object clone()
	{
		// Always creates a CSBridgeLogicalData, even when called on a subclass, so a subclass that
		// needs a copy of its own type must override clone.
		return new CSBridgeLogicalData(this);
	}
	/**
	 * @return CSBLOper
	 */
	protected CSBLOper createBL() 
	{
		// Gives callers a CSBridgeLogicalBL as the CSBLOper tied to this data class.
		return new CSBridgeLogicalBL();
	}
        // Checks type attributes to determine what type instance of bridge it is.
        public static int getBridgeTypeUsingFlags(CSBridgeLogicalData blData)
        {
            // All eleven flags are read before any test. The result is one of 0, 1, 2, 4, 6, 8 or
            // 10, and each non-zero result needs a full pattern of 1s and 2s.
            int customerARP        = blData.getCustomerARP().getCurrentValue();
            int filterBroadcast    = blData.getFilterBroadcast().getCurrentValue();
            int learnIP            = blData.getLearnIp().getCurrentValue();
            int learnUnicast       = blData.getLearnUnicast().getCurrentValue();
            int learnMulticast     = blData.getLearnMulticast().getCurrentValue();
            int fwdUnicast         = blData.getFwdUnicast().getCurrentValue();
            int fwdMulticast       = blData.getFwdMulticast().getCurrentValue();
            int fwdDefault         = blData.getFwdDefault().getCurrentValue();
            int customerDHCP       = blData.getCustomerDHCP().getCurrentValue();
            int floodUnknown       = blData.getFloodUnknown().getCurrentValue();
            int floodMulticast     = blData.getFloodMulticast().getCurrentValue();
            
            // This branch is entered when customerARP and filterBroadcast are both 1. In that case
            // the else-if below is not tried, so a partial match here ends at 0.
            if ((customerARP==1) && (filterBroadcast==1))
            {
                // The three learn flags, fwdDefault and both flood flags must all be 2 before the
                // forwarding flags decide between 1 and 8.
                if ((learnIP==2) && (learnUnicast==2) && (learnMulticast==2) && (fwdDefault==2)
                        && (floodUnknown==2) && (floodMulticast==2))
                {
                    // Example: customerARP=1, filterBroadcast=1, the learn flags, fwdDefault and
                    // the flood flags all 2, and fwdUnicast=1, fwdMulticast=1, customerDHCP=1
                    // gives 1.
                    if ((fwdUnicast==1) && (fwdMulticast==1) && (customerDHCP==1))
                    {
                        return 1;
                    }
                    // The same pattern with fwdUnicast=2 and fwdMulticast=2 gives 8. Any other
                    // forwarding combination falls through to 0.
                    if ((fwdUnicast==2) && (fwdMulticast==2) && (customerDHCP==1))
                    {
                        return 8;
                    }
                }
            }
            else if ((customerARP==2) && (filterBroadcast==2) && (fwdMulticast==2) && (customerDHCP==2))
            {
                // Reached only when customerARP, filterBroadcast, fwdMulticast and customerDHCP
                // are all 2. Here fwdUnicast=2, fwdDefault=1 and both flood flags 2 select the
                // learn-flag test.
                if ((fwdUnicast==2) && (fwdDefault==1) && (floodUnknown==2) && (floodMulticast==2))
                {
                    // With all three learn flags at 2 the result is 4, and with all three at 1 it
                    // is 2. A mix such as learnIP=1 with learnUnicast=2 drops to 0, because the
                    // else-if below is not tried.
                    if ((learnIP==2) && (learnUnicast==2) && (learnMulticast==2))
                    {
                        return 4;
                    }
                    if ((learnIP==1) && (learnUnicast==1) && (learnMulticast==1))
                    {
                        return 2;
                    }
                }
                else if ((learnIP==2) && (learnUnicast==1) && (learnMulticast==2) && (fwdDefault==2)
                        && (floodUnknown==1) && (floodMulticast==1))
                {
                    // This branch needs learnIP=2, learnUnicast=1, learnMulticast=2, fwdDefault=2
                    // and both flood flags 1. Then fwdUnicast=2 gives 10.
                    if (fwdUnicast==2)
                    {
                        return 10;
                    }
                    // Any fwdUnicast other than 2, whether 1, 0 or another value, gives 6 here.
                    return 6;
                }
            }
            // Any flag set that matches none of the patterns above, including values other than 1
            // and 2, ends as 0.
            return 0;
        }
        
        /**
         * A non-null array of bridge paths, even an empty one, skips getBridgeTypeUsingFlags and
         * uses the path checks and then the single-flag checks below. Those single-flag checks are
         * looser than the full patterns. For example, fwdDefault=1 alone gives 2 here, while the
         * flag method gives 4 when the learn flags are 2.
         */
        public static int getBridgeType(CSBridgeLogicalData bridge, BaseData[] bridgePaths)
        {
            // PPPoA is treated as a special case.
            if (bridge.getIsPPPoA().getCurrentValue() == 1)
                return 9;
            
            // If the bridge paths are not present
            // - attempt to get the type using only the flags
            if (bridgePaths == null)
                return getBridgeTypeUsingFlags(bridge);
            
            // The MVR check runs first, so it wins over every other path. For example, path types
            // {3, 13} give 11. Without an MVR path, types {4, 8} give 8, {3} gives 1 and {7} gives
            // 4.
            if (bridgeHasMvrBridgePath(bridgePaths)) {
            	return 11;
            } else if (bridgeHasDefaultBridgePath(bridgePaths))
            {
                // A default path together with an intralink path
                if (bridgeHasIntralinkBridgePath(bridgePaths))
                    return 8;
                else
                    return 1;
            }
            else if (bridgeHasIntralinkBridgePath(bridgePaths))
            {
                // An intralink path without a default bridge path
                return 4;
            }
            
            // Otherwise, switch on the attribute flag settings 
            if (bridge.getFwdDefault().getCurrentValue() == 1)
            {
                 // Only reached when no default, intralink or MVR path was found. fwdDefault is
                 // tested before fwdUnicast and floodUnknown, so a bridge with all three set to 1
                 // gives 2.
                 return 2;
            }
            else if (bridge.getFwdUnicast().getCurrentValue() == 1)
            {
                // fwdDefault is not 1 here, so fwdUnicast=1 gives 6 whatever floodUnknown holds.
                return 6;
            }
            else if (bridge.getFloodUnknown().getCurrentValue() == 1) {

                // Reached only when fwdDefault and fwdUnicast are both not 1.
                return 10;

            }
            else {
                // No known type matches
                return 0;
            }
        }
        
        /**
         * Every element is cast to CSBridgePathData, so any other BaseData subtype in the array
         * throws ClassCastException and a null element throws NullPointerException. The method
         * returns at the first match, and an empty array gives false.
         */
        private static boolean bridgeHasDefaultBridgePath(BaseData[] bridgePaths)
        {
            if (bridgePaths == null)
                return false;
            
            int bridgePathType;
            
            for (int i=0; i<bridgePaths.length; i++)
            {
                bridgePathType = ((CSBridgePathData)bridgePaths[i]).getPathType().getCurrentValue();
                // Path types 3 and 4 both count as a default path.
                if (bridgePathType == 3 ||
                    bridgePathType == 4)
                {
                    return true;
                }
            }
            return false;
        }
        
        /**
         * Uses the same scan as the default-path check, with path types 7 and 8 counting as
         * intralink.
         */
        private static boolean bridgeHasIntralinkBridgePath(BaseData[] bridgePaths)
        {
            if (bridgePaths == null)
                return false;
            
            int bridgePathType;
            
            for (int i=0; i<bridgePaths.length; i++)
            {
                bridgePathType = ((CSBridgePathData)bridgePaths[i]).getPathType().getCurrentValue();
                if (bridgePathType == 7 ||
                        bridgePathType == 8)
                {
                    return true;
                }
            }
            return false;
        }
        
        /**
         * Uses the same scan and casts, and returns true for the first element whose path type is
         * 13.
         */
        private static boolean bridgeHasMvrBridgePath(BaseData[] bridgePaths)
        {
            if (bridgePaths == null)
                return false;
            
            int bridgePathType;
            
            for (int i=0; i<bridgePaths.length; i++)
            {
                bridgePathType = ((CSBridgePathData)bridgePaths[i]).getPathType().getCurrentValue();
                if (bridgePathType == 13)
                {
                    return true;
                }
            }
            return false;
        }

		/**
		 * Answers whether the specified bridge type is one that should have
		 * a bridge path created for this bridge when the bridge is created,
		 * if the user does not create a bridge path themselves.
		 */
        public static boolean isBridgeTypeValidForAutoCreateOfBridgePath(int bridgeType)
        {
        	// Returns true only for 1, 4, 8 and 11. These are the types getBridgeType picks from
        	// finding a default, intralink or MVR path, so a bridge of another type gets no path
        	// created for it automatically.
        	boolean bridgeTypeOKForAutoCreate = false;

        	if((bridgeType == 1) ||
			   (bridgeType == 4) ||
			   (bridgeType == 8) ||
			   (bridgeType == 11))
        	{
        		bridgeTypeOKForAutoCreate = true;
        	}
        	
        	return bridgeTypeOKForAutoCreate;
        }
}
