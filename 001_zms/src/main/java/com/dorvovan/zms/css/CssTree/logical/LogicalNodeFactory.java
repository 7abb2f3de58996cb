/*
 * Static builders that turn parsed configuration records into tree nodes. Most create the node,
 * copy the shared header through one of the copyFromRecordToNode overloads, and then set
 * type-specific fields such as ifIndex, VPI, VCI or CID. createPvcNode picks the node class from
 * the AAL type and can return null. The bridge path, OMCI connection and STP binding builders skip
 * the header copy and read record fields directly.
 */
package com.dorvovan.zms.css.CssTree.logical;

import com.dorvovan.zms.css.CssParser.atm.Aal2CidRecord;
import com.dorvovan.zms.css.CssParser.atm.Aal2ElcpRecord;
import com.dorvovan.zms.css.CssParser.atm.Aal2VclRecord;
import com.dorvovan.zms.css.CssParser.atm.AtmRecord;
import com.dorvovan.zms.css.CssParser.atm.AtmVclRecord;
import com.dorvovan.zms.css.CssParser.atm.AtmVpiRecord;
import com.dorvovan.zms.css.CssParser.atm.AtmVplRecord;
import com.dorvovan.zms.css.CssParser.atm.CesRecord;
import com.dorvovan.zms.css.CssParser.bridge.BridgeRecord;
import com.dorvovan.zms.css.CssParser.bridge.StaticBridgeRecord;
import com.dorvovan.zms.css.CssParser.bridge.StpBindConfigRecord;
import com.dorvovan.zms.css.CssParser.common.IfTranslateRecord;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.LongHeadRecord;
import com.dorvovan.zms.css.CssParser.common.ShortHeadRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeConnectionRecord;
import com.dorvovan.zms.css.CssParser.ip.IpRecord;
import com.dorvovan.zms.css.CssParser.ppp.PppRecord;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.bridge.BridgePathNode;
import com.dorvovan.zms.css.CssTree.bridge.StpBindConfigNode;
import com.dorvovan.zms.css.CssTree.common.IfNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeConnectionNode;

public class LogicalNodeFactory
{
    /**
     * Common infomation for LongHeadRecords
     * @param record
     * @param node
     */
    public static final void copyFromRecordToNode(LongHeadRecord record,
                                                  LogicalNode node)
    {
        // Copies the shared long-head fields. ifIndex is not among them; the InterfaceRecord
        // overload or the caller sets it.
        node.action = record.getAction();
        node.lgId = record.getLgId();
        node.port = record.getPort();
        node.shelf = record.getShelf();
        node.slot = record.getSlot();
        node.subPort = record.getSubPort();
        node.attrs = record.getAttrs();
    }


    /**
     * Common infomation for InterfaceRecords
     * @param record
     * @param node
     */
    public static final void copyFromRecordToNode(InterfaceRecord record,
                                                  LogicalNode node)
    {
        // The cast selects the long-head overload for the common fields, and only ifIndex is added
        // on top.
        copyFromRecordToNode( (LongHeadRecord) record, node);
        node.ifIndex = record.getIfIndex();
    }


    /**
     * Common infomation for ShortHeadRecords
     * @param record
     * @param node
     */
    public static final void copyFromRecordToNode(ShortHeadRecord record,
                                                  IfNode node)
    {
        // Copies the same fields as the long-head version but accepts any IfNode, which lets
        // non-LogicalNode nodes such as LgNode use it.
        node.action = record.getAction();
        node.lgId = record.getLgId();
        node.port = record.getPort();
        node.shelf = record.getShelf();
        node.slot = record.getSlot();
        node.subPort = record.getSubPort();
        node.attrs = record.getAttrs();
    }


    /**
     * Create and copy information from AtmRecord to AtmNode
     * @param record
     * @return
     */
    public static final AtmNode createAtmNode(AtmRecord record)
    {
        AtmNode node = new AtmNode();
        copyFromRecordToNode(record, node);
        return node;
    }


    /**
     * Create and copy information from IpRecord to IpNode
     * @param record
     * @return
     */
    public static final IpNode createIpNode(IpRecord record)
    {
        IpNode node = new IpNode();
        copyFromRecordToNode(record, node);
        return node;
    }


    /**
     * Create and copy information from IfTranslateRecord to LgNode
     * @param record
     * @return
     */
    public static final LgNode createLgNode(IfTranslateRecord record)
    {
        // The constructor already sets lgId and ifIndex from the record's lgId. The copy then
        // reassigns lgId with the same value and leaves ifIndex untouched.
        LgNode node = new LgNode(record.getLgId());
        copyFromRecordToNode(record, node);
        return node;
    }


    /**
     * Create and copy information from Aal2VclRecord to Aal2PvcNode
     * @param record
     * @return
     */
    public static final Aal2PvcNode createAal2PvcNode(Aal2VclRecord record)
    {
        Aal2PvcNode node = new Aal2PvcNode();
        copyFromRecordToNode(record, node);
        // ifIndex, VPI and VCI are set explicitly after the common header.
        node.ifIndex = record.getIfIndex();
        node.vpi = record.getVpi();
        node.vci = record.getVci();
        return node;
    }


    /**
     * Create and copy information from Aal2CidRecord to AtmCidNode
     * @param record
     * @return
     */
    public static final AtmCidNode createAtmCidNode(Aal2CidRecord record)
    {
        AtmCidNode node = new AtmCidNode();
        copyFromRecordToNode(record, node);
        node.ifIndex = record.getIfIndex();
        node.vpi = record.getVpi();
        node.vci = record.getVci();
        // Adds the CID on top of the usual ifIndex/VPI/VCI fields.
        node.cid = record.getCid();
        return node;
    }


    /**
     * Create and copy information from Aal2ElcpRecord to Aal2ElcpNode
     * @param record
     * @return
     */
    public static final Aal2ElcpNode createAal2ElcpNode(Aal2ElcpRecord record)
    {
        Aal2ElcpNode node = new Aal2ElcpNode();
        copyFromRecordToNode(record, node);
        node.ifIndex = record.getIfIndex();
        node.vpi = record.getVpi();
        node.vci = record.getVci();
        // Adds the ELCP port id and port type on top of the usual ifIndex/VPI/VCI fields.
        node.portId = record.getPortId();
        node.portType = record.getPortType();
        return node;
    }


    /**
     * Create and copy information from AtmVclRecord to PvcNode
     * @param record
     * @return
     */
    public static final PvcNode createPvcNode(AtmVclRecord record)
    {
        PvcNode node = null;
        // AAL type 3 gives Aal5PvcNode and 6 gives Aal2PvcNode. For 4 the class depends on
        // ifType/ifTypeExt, and any other value gives null, which callers must check.
        switch (record.getAtmVccAalType())
        {
            case 3:
                node = new Aal5PvcNode();
                break;
            // Example: AAL type 4 with ifType 53 and ifTypeExt 17 fails the pair check and yields
            // an OtherPvcNode.
            case 4:
                // Only this ifType / ifTypeExt pair is handled as AAL2
                if (record.getIfType() == 53
                    && record.getIfTypeExt() == 18)
                    node = new Aal2PvcNode();
                else
                    node = new OtherPvcNode();
                break;
            case 6:
                node = new Aal2PvcNode();
                break;
            default:
                node = null;
        }
        // Fields are filled only when a class was chosen, so an unrecognised AAL type returns null
        // with nothing copied.
        if (node != null)
        {
            copyFromRecordToNode(record, node);
            node.ifIndex = record.getIfIndex();
            node.vpi = record.getVpi();
            node.vci = record.getVci();
        }
        return node;
    }


    static private void printAtmVclRecord(AtmVclRecord record)
    {
        // Prints the record's fields to standard output, one per line, between dashed separators.
        System.out.println(
            "----------------- AtmVclRecord ---------------");
        System.out.println("ProfileName=" + record.getProfileName());
        System.out.println("RecordName=" + record.getRecordName());
        System.out.println("ATM_VCC_AAL_TYPE=" +
                           "atmVccAalType");
        System.out.println("AtmVccAalType=" + record.getAtmVccAalType());
        System.out.println("Shelf=" + record.getShelf());
        System.out.println("Slot=" + record.getSlot());
        System.out.println("Port=" + record.getPort());
        System.out.println("SubPort=" + record.getSubPort());
        System.out.println("IfIndex=" + record.getIfIndex());
        System.out.println("LgId=" + record.getLgId());
        System.out.println("IfType=" + record.getIfType());
        System.out.println("IfTypeExt=" + record.getIfTypeExt());
        System.out.println("Vpi=" + record.getVpi());
        System.out.println("Vci=" + record.getVci());
        System.out.println(
            "---------------------------------------------");
    }


    public static final AtmVplNode createAtmVplNode(AtmVplRecord record)
    {
        AtmVplNode node = null;
        node = new AtmVplNode();
        copyFromRecordToNode(record, node);
        node.ifIndex = record.getIfIndex();
        // A VPL node carries only a VPI; no VCI is copied.
        node.vpi = record.getVpi();
        return node;
    }


    /**
     * Create and copy information from CesRecord to CesNode
     * @param record
     * @return
     */
    public static final CesNode createCesNode(CesRecord record)
    {
        CesNode node = null;
        node = new CesNode();
        copyFromRecordToNode(record, node);
        node.ifIndex = record.getIfIndex();
        node.lgId = record.getLgId();

        return node;
    }

    public static final AtmVpiNode createAtmVpiNode(AtmVpiRecord record)
    {
        AtmVpiNode node = null;
        node = new AtmVpiNode();
        copyFromRecordToNode(record, node);
        node.ifIndex = record.getIfIndex();
        // As with the VPL node, only the VPI is copied beyond ifIndex and the header.
        node.vpi = record.getVpi();
        return node;
    }


    /**
     * Create and copy information from PppRecord to PppNode
     * @param record
     * @return
     */
    public static final PppNode createPppNode(PppRecord record)
    {
        PppNode node = new PppNode();
        copyFromRecordToNode(record, node);
        return node;
    }
    
    /**
     * Create and copy information from BridgeRecord to BridgeNode
     * @param record
     * @return
     */
    public static final BridgeNode createBridgeNode(BridgeRecord record)
    {
        BridgeNode  node = new BridgeNode();
        copyFromRecordToNode(record, node);
        return node;
    }
    
    /**
     * Create and copy information from StaticBridgeRecord to BridgePathNode
     * @param record
     * @return
     */
    public static final BridgePathNode  createBridgePathNode(StaticBridgeRecord record)
    {
        BridgePathNode    node    = new BridgePathNode();
        
        // Action, shelf, slot, port, subPort and lgId are not set here. addrType is stored as
        // pathType, and stagId as slanId.
        node.bridgeIfIndex = record.ifIndex;
        node.pathType = record.addrType;
        node.vlanId = record.vlanId;
        node.macAddr = record.macAddr;
        node.slanId = record.stagId;
        node.attrs = record.getAttrs();
       
        return node;
    }
    // Create an object of DynOmciCpeConnectionNode from DynOmciCpeConnectionRecord
    public static final DynOmciCpeConnectionNode createDynOmciCpeConnectionNode(DynOmciCpeConnectionRecord record) {
    	
    	DynOmciCpeConnectionNode    node = new DynOmciCpeConnectionNode();
    
    	// Only these fields and attrs are set: gemPortIndex becomes gemPortIfIndex, and stagId
    	// becomes slanId.
    	node.gemPortIfIndex = record.gemPortIndex;
    	node.tpType = record.tpType;
    	node.tpIndex = record.tpIndex;
    	node.vlanId = record.vlanId;
    	node.slanId = record.stagId;
    	node.bridgeIfIndex = record.bridgeIfIndex;
    	node.attrs = record.getAttrs();
    	
    	return node;
    }

	public static final StpBindConfigNode createStpBindConfigNode(
			StpBindConfigRecord record) {
		StpBindConfigNode node = new StpBindConfigNode();
		
		// Only the line group id, instance id and attrs are carried over; no location or action
		// fields are copied.
		node.lineGroupId = record.lineGroupId;
		node.instanceId = record.instanceId;
		node.attrs = record.getAttrs();

		return node;
	}
}
