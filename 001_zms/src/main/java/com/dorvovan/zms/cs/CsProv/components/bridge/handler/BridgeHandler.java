/*
 * Provides the shared base for bridge provisioning handlers that run inside one transaction. It
 * builds a logical bridge from interface data by choosing a named template from the bridge type
 * and tagging kind, copying the interface's VLAN, S-tag, COS and flood settings onto it, and
 * linking it back to the interface. It derives a default bridge name from the tagging and the card
 * type. It removes bridge paths in two ways: all of them by device lookup, or only the secure ones
 * through the list and delete path handlers. It also adds a floating bridge path for type 6
 * bridges. The entity, current data and transaction set by init or createBridgeEntity are read by
 * every other method, so one of those two must run first.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.handler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBridgeInterfaceData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsProv.common.AbstractHandler;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.bridge.entity.BridgeEntity;
import com.dorvovan.zms.cs.CsProv.components.bridge.entity.BridgePathEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ExecutionException;

import java.util.Iterator;

public abstract class BridgeHandler extends AbstractHandler {
    /**
     * These tagging kinds are passed to getBridgeTemplateName and used in createBridgeEntity. They
     * are separate from the strip/insert values 1 and 2 that are stored on the bridge itself.
     */
    public static final int BRIDGE_TYPE_UNTAGGED = 0;

    public static final int BRIDGE_TYPE_SINGLE_TAGGED = 1;

    public static final int BRIDGE_TYPE_DOUBLE_TAGGED = 2;

    /**
     * This exception handler is built over the same transaction in init and is returned by
     * getExceptionHandler.
     */
    protected DefaultExpHandler expHandler;

    /**
     * Set only by createPhyEntity. After init alone it stays null, and getBridgeName then skips
     * the card-type check.
     */
    protected PhyEntity phy = null;

    /**
     * Attaches the handler to an existing logical bridge. The data must be a CSBridgeLogicalData
     * or the cast fails, and the exception handler is bound to the same transaction.
     */
    public
    void init(TransactionOper oper, CSEntityData data) {
        this.oper = oper;
        this.expHandler = new DefaultExpHandler(this.oper);
        this.curData = data;
        this.entity = new BridgeEntity(this.oper, (CSBridgeLogicalData)data);
    }

    /**
     * Builds the logical bridge for an interface and stores it both in the entity and back on the
     * interface. The tagging kind comes from the interface flags, and double tagged wins when both
     * flags are set. For example, type 2 with single tagging loads the template
     * DownlinkSingleTagged and sets stripInsert 2 and stagStripInsert 1.
     */
    protected
    void createBridgeEntity(CSBridgeInterfaceData bridgeInterface) {
        CSBridgeLogicalData bridge;
        // The entity starts with no data and receives the finished bridge only at the end, via
        // setData.
        entity = new BridgeEntity(oper, null);
        createPhyEntity(bridgeInterface.getPhysical());
        // From here on, curData is the interface, not the bridge.
        curData = bridgeInterface;

        // This local type can be overwritten below and only steers the template choice. The final
        // bridge type reads the interface type again.
        int type = bridgeInterface.getType();
        int taggedType = BridgeHandler.BRIDGE_TYPE_UNTAGGED;
        if (bridgeInterface.isTagged()) {
            taggedType = BridgeHandler.BRIDGE_TYPE_DOUBLE_TAGGED;
        } else if (bridgeInterface.isSingleTagged()) {
            taggedType = BridgeHandler.BRIDGE_TYPE_SINGLE_TAGGED;
        }

        /*
         * this is a bit of an added asymmetry between the interface and path
         * data objects; one points at the path and the other contains it. this
         * makes it more difficult to sync up. in this case, interfaces that have
         * the bridge type specified, will be used.
         */

        bridge = bridgeInterface.getBridge();

        // type 5: custom bridge, copied from the supplied bridge data
        if (type == 5) {
            bridge = new CSBridgeLogicalData(bridgeInterface.getBridge());
        } else {

            // zEdge devices always get a single tagged transparent bridge
            if (TypeUtils.isZEdge(bridgeInterface.getEntityHandle().getParentHandle())) {
                type = 3;
                taggedType = BridgeHandler.BRIDGE_TYPE_SINGLE_TAGGED;
            }

            // The template is looked up by name; see getBridgeTemplateName for how type and
            // tagging map to a name.
            bridge = getBridgeTemplateData(type, taggedType);
            // For these types, the template's strip/insert pair is overridden by the tagging kind:
            // 2/1 for single tagged, 2/2 for double tagged and 1/1 for untagged. All other types
            // keep the template's values.
            if (type == 2 || type == 1
                || type == 6 || 
                type == 10 ||
                type == 7 ||
                type == 8) {
                if (taggedType == BridgeHandler.BRIDGE_TYPE_SINGLE_TAGGED) {
                    bridge.setStripInsert(2);
                    bridge.setStagStripInsert(1);
                } else if (taggedType == BridgeHandler.BRIDGE_TYPE_DOUBLE_TAGGED) {
                    bridge.setStripInsert(2);
                    bridge.setStagStripInsert(2);
                } else {
                    bridge.setStripInsert(1);
                    bridge.setStagStripInsert(1);
                }
            }

            // The interface's VLAN, S-tag, COS, egress group and translation settings overwrite
            // the template. A type 5 copy skips this block and keeps the values it was given.
            bridge.setGroupIndex(bridgeInterface.getGroupIndex());
            bridge.setGroupTemplate(bridgeInterface.getGroupTemplate());

            bridge.setVlanId(bridgeInterface.getVlanId());
            bridge.setVlanIdCos(bridgeInterface.getVlanIdCOS());
            bridge.setOutCosOption(bridgeInterface.getOutgoingCOSOption());
            bridge.setOutCosValue(bridgeInterface.getOutgoingCOSValue());
            bridge.setStagId(bridgeInterface.getStagId());
            bridge.setStagTpId(bridgeInterface.getStagTpId());
            bridge.setStagCos(bridgeInterface.getStagCOS());
            bridge.setStagOutCosOption(bridgeInterface.getStagOutgoingCOSOption());
            bridge.setStagOutCosValue(bridgeInterface.getStagOutgoingCOSValue());
            bridge.setEgressGroupIdx(bridgeInterface.getEgressGroupIdx());
            bridge.setEgressGroupTemplate(bridgeInterface.getEgressGroupTemplate());
            bridge.setVlanXlateId(bridgeInterface.getVlanXlateId());
            bridge.setSlanXlateId(bridgeInterface.getSlanXlateId());
            bridge.setMvrVlanId(bridgeInterface.getMvrVlanId());
        }
        // This runs for every type, including 5. The bridge is parented to the interface's device
        // and takes that device's group.
        bridge.getEntityHandle().setParentHandle(bridgeInterface.getDeviceHandle());
        bridge.getEntityHandle().setGroupId(bridgeInterface.getDeviceHandle().getGroup());
        bridge.setName(bridgeInterface.getBridgeName());
        bridge.setMcastControlList(bridgeInterface.getMcastControlLists());
        bridge.setMaxVideoStreams(bridgeInterface.getMaxVideoStreams());
        bridge.setIsPPPoA(bridgeInterface.getIsPPPoA());
        bridge.setFloodUnknown(bridgeInterface.getFloodUnknown());
        bridge.setFloodMulticast(bridgeInterface.getFloodMulticast());
        bridge.setTableBasedFilter(bridgeInterface.getTableBasedFilter());
        bridge.setDhcpLearn(bridgeInterface.getDhcpLearn());

        bridge.setRstpEnable(bridgeInterface.getRstpEnable());

        // DHCP learning on either bit switches IP and unicast learning accordingly
        if (bridge.getDhcpLearn().getCurrentValueBit(0)
            || bridge.getDhcpLearn().getCurrentValueBit(1)) {
            bridge.setLearnIp(2);
            bridge.setLearnUnicast(2);
        }
        // Type 5 bridges get a type computed from their flags. Every other bridge takes the
        // interface type, even when the template above was picked with type 3.
        if (bridgeInterface.getType() == 5) {
            bridge.setBridgeType(CSBridgeLogicalData.getBridgeTypeUsingFlags(bridge));
        } else {
            bridge.setBridgeType(bridgeInterface.getType());
        }

        bridge.setSSP(bridgeInterface.getSSP());

        // Both links are set, so a caller holding either the entity or the interface reaches the
        // same bridge object.
        entity.setData(bridge);
        bridgeInterface.setBridge(bridge);
    }

    protected
    CSBridgeLogicalData getBridgeTemplateData(int type, int taggedType) {
        String name = getBridgeTemplateName(type, taggedType);
        // Loads from the Bridge_LogicalTemplate set. This relies on entity already being a
        // BridgeEntity.
        return (CSBridgeLogicalData)getBridgeEntity().getTemplateData("Bridge_LogicalTemplate", name);

    }

    protected
    void deleteAllBridgePaths() {
        // Removes every path whose bridge ifIndex matches this bridge, first from the device and
        // then from the database, one at a time with a single reused path entity. A null or empty
        // list does nothing.
        BridgePathEntity path = new BridgePathEntity(oper, null);
        CSBridgePathData paths[] = BridgePathEntity.listByBridgeIfIndex(oper,
                                                                        getDeviceHandle(),
                                                                        getBridgeEntity().getBridge().getIfIndex().getCurrentValue());
        if (paths != null && paths.length > 0) {
            for (int i = 0; i < paths.length; i++) {
                path.setData(paths[i]);
                path.deleteFromDevice();
                path.deleteFromDB();
            }
        }
    }

    protected
    void deleteSecureBridgePaths() throws CommandException {
        // Lists the bridge's paths through ListBridgePathHandler, then deletes the matching ones
        // with DeleteBridgePathHandler in the same transaction. A failed listing throws a
        // CommandException carrying the bridge name and the overall status before anything is
        // deleted.
        BaseFilter bpFilter = new BaseFilter("BridgePath");
        CSBridgeLogicalData bridge = (CSBridgeLogicalData)entity.getData();
        ListBridgePathHandler bpListHandler = new ListBridgePathHandler(bridge, bpFilter, oper);
        bpListHandler.doExecute();
        CommonResponse bpListRsp = bpListHandler.getResponse();
        if (!CSBLOperUtil.isOk(bpListRsp)) {
            throw new CommandException("DELETE BRIDGE PATH ERROR",
                            "Unable to retrieve bridge paths for bridge " +
                              bridge.getName().getCurrentValue() +
                              "." +
                              "\nError = " +
                              bpListRsp.getOverallStatus(),
                            bridge);
        }
        // Response keys are Integer indexes into the response elements, and each element holds one
        // CSBridgePathData.
        Iterator iter = bpListRsp.getKeys();
        while (iter.hasNext()) {
            Integer next = (Integer)iter.next();
            CommonResponseElement reqElem = bpListRsp.getCommonResponseElement(next);
            CSBridgePathData bridgePath = (CSBridgePathData)reqElem.getData();
            int bpType = 0;
            bpType = bridgePath.getPathType().getCurrentValue();
            // only the secure path types 9 and 10 are removed
            if (bpType == 10 ||
                bpType == 9) {
                DeleteBridgePathHandler bpDeleteHandler = new DeleteBridgePathHandler();
                bpDeleteHandler.init(oper, bridgePath);
                bpDeleteHandler.doExecute();
            }
        }
    }

    /*
     * Returns a bridge name to be used during updates when entity
     * does not yet have a name.
     */
    protected
    String getBridgeName(String parentName) {
        BridgeEntity be = getBridgeEntity();
        CSBridgeLogicalData blData = (CSBridgeLogicalData)be.getData();

        // The stored name wins unless it is null, empty or the default "Bridge Logical". Otherwise
        // a name is built from parentName and the IDs.
        String userSpecifiedName = blData.getName().getCurrentValue();

        if (userSpecifiedName != null &&
            !userSpecifiedName.equals("") &&
            !userSpecifiedName.equals("Bridge Logical")) // defaultname
        {
            return userSpecifiedName;
        }

        EntityHandle cardType = null;
        int vlanId = blData.getVlanId().getCurrentValue();
        int slanId = blData.getStagId().getCurrentValue();
        int vlanXlateId = blData.getVlanXlateId().getCurrentValue();
        int slanXlateId = blData.getSlanXlateId().getCurrentValue();
        

        // The card handle is looked up only when a physical entity exists. Without one,
        // single-tagged names never include the S-tag.
        if (phy != null)
        cardType = phy.getPhyData().getEntityHandle().getHandle("Card");

        // Names follow the strip/insert pair. With parent "eth1", VLAN 100 and S-tag 200: the pair
        // 2/2 gives "eth1-100-200"; the pair 2/1 gives "eth1-100" unless the rule below applies;
        // any other pair gives "eth1".
        int stripInsert = blData.getStripInsert().getCurrentValue();
        int stagStripInsert = blData.getStagStripInsert().getCurrentValue();

        // dual tagged
        if (stripInsert == 2 &&
            stagStripInsert == 2) {

            return parentName + "-" + vlanId + "-" + slanId;

        // single tagged
        } else if (stripInsert == 2 &&
                   stagStripInsert == 1) {
           
            // A single-tagged bridge also carries the S-tag in its name on the two listed card
            // types, or on any known card when the VLAN translation id is above 0.
            if (cardType != null &&
                (cardType.getTypeAsString().equals("Mx20ActiveEthSingleWide_Card") ||
                 cardType.getTypeAsString().equals("Mx24PortVdsl2Pots_Card") ||
                 vlanXlateId > 0
                ) 
               ) {
                return parentName + "-" + vlanId + "-" + slanId;
            } else {
                return parentName + "-" + vlanId;
            }
            		
        }
        // untagged
        else {
            return parentName;
        }
    }

    protected
    void createPhyEntity(CSPhysicalData phyData) {
        // Sets phy, which getBridgeName and the validators of subclasses read later.
        phy = new PhyEntity(oper, phyData);
    }

    /**
     * Does nothing; the children passed in are ignored.
     */
    public
    void setChildren(CSEntityData[] children) {
    }

    protected
    BridgeEntity getBridgeEntity() {
        // The cast assumes entity was set by init or createBridgeEntity.
        return (BridgeEntity)entity;
    }

    protected
    ExceptionHandler getExceptionHandler() {
        return expHandler;
    }

    @Override
    public
    CommonResponseElement getResponseElement() {
        // Reports success with the entity's current data in every case; it checks no outcome.
        OperationStatus status = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        return new CommonResponseElement(status, entity.getData());
    }

    /*
     * Return a bridge template name based on the bridge type.
     */
    public static
    String getBridgeTemplateName(int type, int taggedType) {
        // Builds the name as a type prefix plus a tagging suffix, so type 1 double tagged gives
        // "UplinkDoubleTagged". Type 11 ignores tagging and returns "MVR". Types without a case,
        // including 5, fall back to "Bridge Logical Default".
        String name = "";
        if (taggedType == BridgeHandler.BRIDGE_TYPE_SINGLE_TAGGED) {
            name = "SingleTagged";
        } else if (taggedType == BridgeHandler.BRIDGE_TYPE_DOUBLE_TAGGED) {
            name = "DoubleTagged";
        } else {
            name = "Untagged";
        }
        if (type == 1) {
            name = "Uplink" + name;
        } else if (type == 2) {
            name = "Downlink" + name;
        } else if (type == 4) {
            name = "Intralink" + name;
        } else if (type == 3) {
            name = "Transparent" + name;
        } else if (type == 6) {
            name = "Transparent LAN" + name;
        } else if (type == 10) {
            name = "Wire" + name;
        } else if (type == 7) {
            name = "Hub" + name;
        } else if (type == 8) {
            name = "RLink" + name;
        } else if (type == 11) {
            name = "MVR";
        } else {
            name = "Bridge Logical Default";
        }
        return name;
    }

    protected
    void addFloatingBridgePath(BridgeEntity be) throws CommandException {
        // Acts only for type 6 bridges on software at or above VERSION_2_2_1_204. A floating path
        // is keyed by bridgeIfIndex 0 plus the bridge's VLAN and S-tag. One is added only when the
        // database holds none, so bridges that share a VLAN and S-tag share one path.
        if (be.getDeviceEntity().getSwVersion().compareTo(ZMSDeviceVersions.VERSION_2_2_1_204) >= 0 &&
            be.getBridge().getBridgeType().getCurrentValue() == 6) {
            try {
                BaseFilter filter = new BaseFilter("BridgePath");
                filter.setQueryElement("bridgeIfIndex", "0");
                filter.setQueryElement("vlanId", be.getBridge().getVlanId().getCurrentValueAsString());
                filter.setQueryElement("slanId", be.getBridge().getStagId().getCurrentValueAsString());
                BaseData[] floatingPaths = be.listFromDB(be.getDevHandle(), filter);
                if (floatingPaths == null || floatingPaths.length == 0) {
                    CSBridgePathData bPath = new CSBridgePathData(be.getDevHandle());
                    bPath.setVlanId(be.getBridge().getVlanId().getCurrentValue());
                    bPath.setSlanId(be.getBridge().getStagId().getCurrentValue());
                    bPath.setMulticastAging(0);
                    bPath.setBridgeIfIndex(0);

                    bPath.setPathType(14);
                    bPath.setName("auto-generated floating bridge path");
                    bPath.setFlapControl(4);
                    bPath.setUnicastAging(3600);
                    bPath.setMulticastAging(150);
                    bPath.setIgmpQueryInterval(70);
                    bPath.setIgmpCustomIP("0.0.0.0");
                    bPath.setLoopPrevention(0);
                    // The path is added through AddBridgePathHandler in the same transaction, and
                    // an ExecutionException from it is rethrown as a CommandException.
                    ProvHandler handler = new AddBridgePathHandler();
                    handler.init(oper, bPath);
                    handler.execute();
                }
            } catch (ExecutionException e) {
                throw new com.dorvovan.zms.common.exceptions.CommandException("Problem creating floating bridgePath", e);
            }
        }
    }

    protected
    int getNumBridgesWithSameVlanSlan() {
        // Counts the stored bridges on this device that have the same VLAN and S-tag.
        // DeleteBridgeOatmHandler treats a count of 1 as meaning the floating path has one
        // remaining user.
        BridgeEntity bridgeEntity = getBridgeEntity();
        CSBridgeLogicalData bridgeData = bridgeEntity.getBridge();
        BaseFilter filter = new BaseFilter("Bridge_Logical");
        filter.setQueryElement("vlanId", bridgeData.getVlanId().getCurrentValueAsString());
        filter.setQueryElement("bridgeIfStagId", bridgeData.getStagId().getCurrentValueAsString());
        return bridgeEntity.getCount(bridgeEntity.getDevHandle(), filter);
    }
}
