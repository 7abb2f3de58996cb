/*
 * Builds profile and configuration nodes for the CSS tree from parsed CSS records. Each
 * createProfileNode overload allocates a node for one record type. It then either hands the node
 * to the matching copyFromRecordToNode overload or assigns the fields inline. Overloads are picked
 * at compile time by the record's declared type. The fields copied differ by record type: usually
 * the action, the location fields lgId, shelf, slot, port and subPort, an index such as ifIndex or
 * profileIndex, and the attrs value. Any node field a method does not assign keeps the value the
 * node's constructor gave it.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeEthSubscriberRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeIpRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpePweSubscriberRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeRfSubscriberRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeVoipSubscriberRecord;
import com.dorvovan.zms.css.CssParser.profile.AdslCoProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.AdslCpeProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.BondGroupAlarmConfigRecord;
import com.dorvovan.zms.css.CssParser.profile.CpeMgrCfgMgrRecord;
import com.dorvovan.zms.css.CssParser.profile.CpeMgrDnldServerRecord;
import com.dorvovan.zms.css.CssParser.profile.CpeMgrGlobalRecord;
import com.dorvovan.zms.css.CssParser.profile.DSLAlarmProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.DSLProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.EmCfgRecord;
import com.dorvovan.zms.css.CssParser.profile.EtherOamProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.FxoCfgRecord;
import com.dorvovan.zms.css.CssParser.profile.FxsCfgRecord;
import com.dorvovan.zms.css.CssParser.profile.FxsTimingRecord;
import com.dorvovan.zms.css.CssParser.profile.GponAllocIdRecord;
import com.dorvovan.zms.css.CssParser.profile.GponOnuSpecificProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.GponTrafficRecord;
import com.dorvovan.zms.css.CssParser.profile.Hdsl2ProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.IsdnAlarmProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.PotsProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.PweStdConfigRecord;
import com.dorvovan.zms.css.CssParser.profile.RemoteSwUpgradeRecord;
import com.dorvovan.zms.css.CssParser.profile.SdslProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.ShdslProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.UlcConfigRecord;
import com.dorvovan.zms.css.CssParser.profile.VdslCoConfigProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.VdslConfigProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.VdslCpeConfigProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.VdslProfileRecord;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeEthSubscriberNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeIpNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpePweSubscriberNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeRfSubscriberNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeVoipSubscriberNode;

public class ProfileNodeFactory {

	/*
	 * ***************************** DSL ******************************
	 */

	public static void copyFromRecordToNode(final DSLProfileRecord c,
			final DSLProfileNode n) {
		// Copies a DSL profile record's action, name, location and attributes. It sets no ifIndex,
		// so the node keeps its default index.
		n.action = c.getAction();
		n.name = c.getName();

		// card/shelf
		n.lgId = c.getLgId();
		n.port = c.getPort();
		n.shelf = c.getShelf();
		n.slot = c.getSlot();
		n.subPort = c.getSubPort();

		// attributes
		n.attrs = c.getAttrs();
	}

	/**
	 * Same copy as for DSL profiles, but keyed by the record's ifIndex instead of a name.
	 */
	public static void copyFromRecordToNode(final PotsProfileRecord c,
			final PotsProfileNode n) {
		n.action = c.getAction();
		n.ifIndex = c.getIfIndex();

		// card/shelf
		n.lgId = c.getLgId();
		n.port = c.getPort();
		n.shelf = c.getShelf();
		n.slot = c.getSlot();
		n.subPort = c.getSubPort();

		// attributes
		n.attrs = c.getAttrs();
	}

	/**
	 * Copies action, ifIndex, the location fields and attrs from a VDSL profile record into a VDSL
	 * profile node.
	 */
	public static void copyFromRecordToNode(final VdslProfileRecord c,
			final VdslProfileNode n) {
		n.action = c.getAction();
		n.ifIndex = c.getIfIndex();

		// card/shelf
		n.lgId = c.getLgId();
		n.port = c.getPort();
		n.shelf = c.getShelf();
		n.slot = c.getSlot();
		n.subPort = c.getSubPort();

		// attributes
		n.attrs = c.getAttrs();
	}

	/**
	 * Copies exactly the same fields as the VdslProfileNode overload, so one VdslProfileRecord can
	 * fill either a profile node or an alarm profile node.
	 */
	public static void copyFromRecordToNode(final VdslProfileRecord c,
			final VdslAlarmProfileNode n) {
		n.action = c.getAction();
		n.ifIndex = c.getIfIndex();

		// card/shelf
		n.lgId = c.getLgId();
		n.port = c.getPort();
		n.shelf = c.getShelf();
		n.slot = c.getSlot();
		n.subPort = c.getSubPort();

		// attributes
		n.attrs = c.getAttrs();
	}

	/**
	 * Ether OAM records carry neither a name nor an ifIndex here, so only the action, the location
	 * and attrs are copied.
	 */
	public static void copyFromRecordToNode(final EtherOamProfileRecord c,
			final EtherOamProfileNode n) {
		n.action = c.getAction();

		// card/shelf
		n.lgId = c.getLgId();
		n.port = c.getPort();
		n.shelf = c.getShelf();
		n.slot = c.getSlot();
		n.subPort = c.getSubPort();

		// attributes
		n.attrs = c.getAttrs();
	}

	/*
	 * 
	 * ADSL
	 */

	public static final AdslProfileNode createProfileNode(
			final AdslCoProfileRecord c) {
		// CO-side and CPE-side ADSL records both produce the same AdslProfileNode type.
		AdslProfileNode n = new AdslProfileNode();
		copyFromRecordToNode(c, n);
		return n;
	}
	
	/**
	 * Same node type as for the CO-side record; only the record overload chosen for the copy
	 * differs.
	 */
	public static final AdslProfileNode createProfileNode(
			final AdslCpeProfileRecord c) {
		AdslProfileNode n = new AdslProfileNode();
		copyFromRecordToNode(c, n);
		return n;
	}

	public static final DSLAlarmProfileNode createProfileNode(
			final DSLAlarmProfileRecord c) {
		// Allocates a DSL alarm profile node and fills it through the matching copy overload.
		DSLAlarmProfileNode n = new DSLAlarmProfileNode();

		copyFromRecordToNode(c, n);
		return n;
	}
	
	public static final BondGroupAlarmConfigNode createProfileNode(
			final BondGroupAlarmConfigRecord c) {
		// Filled by the bond group copy overload below, which also derives the ifIndex from the
		// name.
		BondGroupAlarmConfigNode n = new BondGroupAlarmConfigNode();

		copyFromRecordToNode(c, n);
		return n;
	}

	/*
	 * The bond group name is its ifIndex
	 */
	public static void copyFromRecordToNode(BondGroupAlarmConfigRecord c,
			BondGroupAlarmConfigNode n) {
		// The name must be assigned before the ifIndex is derived from it on the next lines.
		n.action = c.getAction();		
		n.name = c.getName();
		// The name must be a decimal integer string, so "12" gives ifIndex 12. A null or
		// non-numeric name throws NumberFormatException and no node is returned.
		n.ifIndex = Integer.parseInt(n.name);		
		
		// CSS
		n.lgId = c.getLgId();
		n.port = c.getPort();
		n.shelf = c.getShelf();
		n.slot = c.getSlot();
		n.subPort = c.getSubPort();
		n.attrs = c.getAttrs();
	}

	public static final Hdsl2ProfileNode createProfileNode(
			final Hdsl2ProfileRecord c) {
		// Allocates an HDSL2 node and fills it through the copy overload for Hdsl2ProfileRecord.
		Hdsl2ProfileNode n = new Hdsl2ProfileNode();
		copyFromRecordToNode(c, n);
		return n;
	}

	/*
	 * 
	 * SHDSL
	 */

	public static final SdslProfileNode createProfileNode(
			final SdslProfileRecord c) {
		// SDSL and SHDSL records each get their own node type and their own copy overload.
		SdslProfileNode n = new SdslProfileNode();
		copyFromRecordToNode(c, n);
		return n;
	}

	public static final ShdslProfileNode createProfileNode(
			final ShdslProfileRecord c) {
		ShdslProfileNode n = new ShdslProfileNode();
		copyFromRecordToNode(c, n);
		return n;
	}

	/*
	 * ******************************* Card ******************************
	 */
	public static final FxoCfgNode createProfileNode(final FxoCfgRecord c) {
		FxoCfgNode n = new FxoCfgNode();
		copyFromRecordToNode(c, n);
		return n;
	}

	public static final FxsCfgNode createProfileNode(final FxsCfgRecord c) {
		FxsCfgNode n = new FxsCfgNode();
		copyFromRecordToNode(c, n);
		return n;
	}

	public static final EmCfgNode createProfileNode(final EmCfgRecord c) {
		EmCfgNode n = new EmCfgNode();
		copyFromRecordToNode(c, n);
		return n;
	}

	public static final FxsCfgNode createProfileNode(final FxsTimingRecord c) {
		// An FXS timing record produces an FxsCfgNode, the same node type as an FXS configuration
		// record.
		FxsCfgNode n = new FxsCfgNode();
		copyFromRecordToNode(c, n);
		return n;
	}

	public static final IsdnAlarmProfileNode createProfileNode(
			final IsdnAlarmProfileRecord c) {
		// Copies the fields inline instead of through a copy overload: action, ifIndex, the
		// location and attrs.
		IsdnAlarmProfileNode n = new IsdnAlarmProfileNode();

		n.action = c.getAction();
		n.ifIndex = c.getIfIndex();

		n.lgId = c.getLgId();
		n.port = c.getPort();
		n.shelf = c.getShelf();
		n.slot = c.getSlot();
		n.subPort = c.getSubPort();

		n.attrs = c.getAttrs();

		return n;
	}

	public static final UlcConfigNode createProfileNode(final UlcConfigRecord c) {

		// Copies only the action, port, shelf, slot and attrs. lgId, subPort and ifIndex keep the
		// node's defaults.
		UlcConfigNode n = new UlcConfigNode();
		n.action = c.getAction();
		n.port = c.getPort();
		n.shelf = c.getShelf();
		n.slot = c.getSlot();
		n.attrs = c.getAttrs();

		return n;
	}

	public static final VdslProfileNode createProfileNode(final VdslCoConfigProfileRecord c) {
        // A VDSL CO config record can produce either this profile node or, through
        // createAlarmProfileNode, an alarm node. The two methods need different names because Java
        // overloads cannot differ only by return type.
        VdslProfileNode n = new VdslProfileNode();
        copyFromRecordToNode(c, n);
        return n;
    }
    public static final VdslAlarmProfileNode createAlarmProfileNode(final VdslCoConfigProfileRecord c) {
        VdslAlarmProfileNode n = new VdslAlarmProfileNode();
        copyFromRecordToNode(c, n);
        return n;
    }
    public static final VdslProfileNode createProfileNode(final VdslCpeConfigProfileRecord c) {
        // CPE-side VDSL config records also produce a VdslProfileNode.
        VdslProfileNode n = new VdslProfileNode();
        copyFromRecordToNode(c, n);
        return n;
    }
	
	
	public static final GponAllocIdNode createProfileNode(final GponAllocIdRecord c) {

		// Copies action, lgId, port, shelf and slot, but no subPort. The allocation ID is
		// identified by its ONU id and its alloc ID index.
		GponAllocIdNode n = new GponAllocIdNode();
		n.action = c.getAction();

		// CSS
		n.lgId = c.getLgId();
		n.port = c.getPort();
		n.shelf = c.getShelf();
		n.slot = c.getSlot();
		
		n.allocIdOnuId = c.getAllocIdOnuId();
		n.allocIdIndex = c.getAllocIdIndex();
		n.attrs = c.getAttrs();
		
		return n;
	}
	
	public static final GponOnuSpecificProfileNode createProfileNode(final GponOnuSpecificProfileRecord c) {

		// Same location copy as for allocation IDs, with the profile index as the key.
		GponOnuSpecificProfileNode n = new GponOnuSpecificProfileNode();
		n.action = c.getAction();

		// CSS
		n.lgId = c.getLgId();
		n.port = c.getPort();
		n.shelf = c.getShelf();
		n.slot = c.getSlot();
		
		n.profileIndex = c.getProfileIndex();
		n.attrs = c.getAttrs();
		
		return n;
	}

	public static final PweStdConfigNode createProfileNode(final PweStdConfigRecord c) {
		// Copies the action, location, ifIndex and attrs, then decides the bundle ifIndex from the
		// record's subPort.
		PweStdConfigNode n = new PweStdConfigNode();
			n.action = c.getAction();		
			n.lgId = c.getLgId();
			n.port = c.getPort();
			n.shelf = c.getShelf();
			n.slot = c.getSlot();
			n.ifIndex = c.getIfIndex();
			n.attrs = c.getAttrs();
			// A subPort of zero or below makes the entry its own bundle. For example, ifIndex 7
			// with subPort 0 gives bundleIfIndex 7, so PweStdConfigNode.updateAttrs later picks
			// connection type 1. With subPort 2, bundleIfIndex keeps the node's default.
			if (c.getSubPort() <= 0)
			{
				n.bundleIfIndex = n.ifIndex;
			}
		return n;
	}

	public static final GponTrafficNode createProfileNode(final GponTrafficRecord c) {
		// No location fields are copied; the node is identified only by its profile index.
		GponTrafficNode n = new GponTrafficNode();
			n.action = c.getAction();		
			n.profileIndex = c.getProfileIndex();
			n.attrs = c.getAttrs();
		return n;
	}
	public static final RemoteSwUpgradeNode createProfileNode(final RemoteSwUpgradeRecord c) {

		// Copies only the action, the profile index and attrs. RemoteSwUpgradeNode.createData uses
		// the profile index as the handle id.
		RemoteSwUpgradeNode n = new RemoteSwUpgradeNode();
		n.action = c.getAction();
		// CSS

		n.profileIndex = c.getProfileIndex();
		n.attrs = c.getAttrs();
		
		return n;
	}
	
	/*
	 * *************************** CPE Manager ****************************
	 */
	
	public final static CpeMgrCfgMgrNode createProfileNode(final CpeMgrCfgMgrRecord rec)
	{
	    // The three CPE manager record types are copied the same way: action, profile index and
	    // attrs, with no location fields.
	    CpeMgrCfgMgrNode n = new CpeMgrCfgMgrNode();
        n.action = rec.getAction();
        
        // CSS
        n.profileIndex = rec.getProfileIndex();      
        n.attrs = rec.getAttrs();
        return n;
	}
	
	public final static CpeMgrDnldServerNode createProfileNode(final CpeMgrDnldServerRecord rec)
    {
        // Same fields as the CPE manager config overload, for download server records.
        CpeMgrDnldServerNode n = new CpeMgrDnldServerNode();
        n.action = rec.getAction();
        
        // CSS
        n.profileIndex = rec.getProfileIndex();      
        n.attrs = rec.getAttrs();
        return n;
    }
	
	public final static CpeMgrGlobalNode createProfileNode(final CpeMgrGlobalRecord rec)
    {
        // Same fields as the other CPE manager overloads, for global records.
        CpeMgrGlobalNode n = new CpeMgrGlobalNode();
        n.action = rec.getAction();
        
        // CSS
        n.profileIndex = rec.getProfileIndex();      
        n.attrs = rec.getAttrs();
        return n;
    }
	
	/*
	 *                            -- EtherOam Profile --
	 */
	
	public static final EtherOamProfileNode createProfileNode(final EtherOamProfileRecord c) {
		// Allocates an Ether OAM node and fills it through the copy overload defined near the top
		// of the class.
		EtherOamProfileNode n = new EtherOamProfileNode();
		copyFromRecordToNode(c, n);
		return n;
	}
	
	public static final VdslProfileNode createProfileNode(final VdslConfigProfileRecord c) {
		// VDSL config records produce the same VdslProfileNode type as the CO and CPE variants.
		VdslProfileNode n = new VdslProfileNode();
		copyFromRecordToNode(c, n);
		return n;
	}
	
	public static void copyFromRecordToNode(final DynOmciCpeEthSubscriberRecord c,
            final DynOmciCpeEthSubscriberNode n) {
        // Copies the dynamic OMCI Ethernet subscriber's action, location, ifIndex, port number and
        // attrs.
        n.action = c.getAction();

        // CSS
        n.shelf = c.getShelf();
        n.slot = c.getSlot();
        n.port = c.getPort();
        n.subPort = c.getSubPort();
        n.ifIndex = c.getIfIndex();
        n.portNumber = c.getPortNumber();
        // onuIfIndex is read from the same getIfIndex call as ifIndex, so the two fields end up
        // equal.
        n.onuIfIndex = c.getIfIndex();
 
        // attributes
        n.attrs = c.getAttrs();
    }

    public static final DynOmciCpeEthSubscriberNode createProfileNode(final DynOmciCpeEthSubscriberRecord c) {
        // Allocates the node and delegates to the Ethernet subscriber copy overload above.
        DynOmciCpeEthSubscriberNode n = new DynOmciCpeEthSubscriberNode();

        ProfileNodeFactory.copyFromRecordToNode(c, n);
        return n;
    }
    
    public static void copyFromRecordToNode(final DynOmciCpeIpRecord c,
            final DynOmciCpeIpNode n) {
        // The IP variant copies a service type where the subscriber variants copy a port number.
        // onuIfIndex again equals ifIndex.
        n.action = c.getAction();

        // CSS
        n.shelf = c.getShelf();
        n.slot = c.getSlot();
        n.port = c.getPort();
        n.subPort = c.getSubPort();
        n.ifIndex = c.getIfIndex();
        n.serviceType = c.getServiceType();
        n.onuIfIndex = c.getIfIndex();
 
        // attributes
        n.attrs = c.getAttrs();
    }

    public static final DynOmciCpeIpNode createProfileNode(final DynOmciCpeIpRecord c) {
        // Allocates the node and delegates to the IP copy overload above.
        DynOmciCpeIpNode n = new DynOmciCpeIpNode();

        ProfileNodeFactory.copyFromRecordToNode(c, n);
        return n;
    }
	
    public static void copyFromRecordToNode(final DynOmciCpePweSubscriberRecord c,
            final DynOmciCpePweSubscriberNode n) {
        // Same field pattern as the Ethernet subscriber copy: location, ifIndex, port number,
        // onuIfIndex equal to ifIndex, and attrs.
        n.action = c.getAction();

        // CSS
        n.shelf = c.getShelf();
        n.slot = c.getSlot();
        n.port = c.getPort();
        n.subPort = c.getSubPort();
        n.ifIndex = c.getIfIndex();
        n.portNumber = c.getPortNumber();
        n.onuIfIndex = c.getIfIndex();
 
        // attributes
        n.attrs = c.getAttrs();
    }

    public static final DynOmciCpePweSubscriberNode createProfileNode(final DynOmciCpePweSubscriberRecord c) {
        // Allocates the node and delegates to the PWE subscriber copy overload above.
        DynOmciCpePweSubscriberNode n = new DynOmciCpePweSubscriberNode();

        ProfileNodeFactory.copyFromRecordToNode(c, n);
        return n;
    }
	
    public static void copyFromRecordToNode(final DynOmciCpeRfSubscriberRecord c,
            final DynOmciCpeRfSubscriberNode n) {
        // Same field pattern as the other subscriber copies, for RF subscribers.
        n.action = c.getAction();

        // CSS
        n.shelf = c.getShelf();
        n.slot = c.getSlot();
        n.port = c.getPort();
        n.subPort = c.getSubPort();
        n.ifIndex = c.getIfIndex();
        n.portNumber = c.getPortNumber();
        n.onuIfIndex = c.getIfIndex();
 
        // attributes
        n.attrs = c.getAttrs();
    }

    public static final DynOmciCpeRfSubscriberNode createProfileNode(final DynOmciCpeRfSubscriberRecord c) {
        // Allocates the node and delegates to the RF subscriber copy overload above.
        DynOmciCpeRfSubscriberNode n = new DynOmciCpeRfSubscriberNode();

        ProfileNodeFactory.copyFromRecordToNode(c, n);
        return n;
    }
	
    public static void copyFromRecordToNode(final DynOmciCpeVoipSubscriberRecord c,
            final DynOmciCpeVoipSubscriberNode n) {
        // Same field pattern as the other subscriber copies, for VoIP subscribers.
        n.action = c.getAction();

        // CSS
        n.shelf = c.getShelf();
        n.slot = c.getSlot();
        n.port = c.getPort();
        n.subPort = c.getSubPort();
        n.ifIndex = c.getIfIndex();
        n.portNumber = c.getPortNumber();
        n.onuIfIndex = c.getIfIndex();
 
        // attributes
        n.attrs = c.getAttrs();
    }

    public static final DynOmciCpeVoipSubscriberNode createProfileNode(final DynOmciCpeVoipSubscriberRecord c) {
        // Allocates the node and delegates to the VoIP subscriber copy overload above.
        DynOmciCpeVoipSubscriberNode n = new DynOmciCpeVoipSubscriberNode();

        ProfileNodeFactory.copyFromRecordToNode(c, n);
        return n;
    }
}
