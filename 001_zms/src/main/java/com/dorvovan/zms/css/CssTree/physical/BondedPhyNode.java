/*
 * Builds the config-sync data object for a bonded DSL, T1, E1 or Ethernet physical port, and
 * records which bond group that port belongs to. createData picks the handle and data class from
 * objType, ties the handle to the parent card's handle and group id, then creates all attributes.
 * updateAttrs first runs the inherited refresh. It then follows the device's higher-layer links to
 * find the group index and the group's own higher layer, and stores both on the data. A zero index
 * means "not found" at each step, and each miss is only traced.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.BondedDslPhysicalHandle;
import com.dorvovan.zms.common.handles.BondedE1PhysicalHandle;
import com.dorvovan.zms.common.handles.BondedT1PhysicalHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSBondedDslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSBondedE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSBondedT1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;

public class BondedPhyNode extends NonAtmPhyNode {

    public BondedPhyNode(String objType) {

        super(objType);
    }

    /**
     * Method calls to create instance of a data object.
     */
    public CSEntityData createData() {

        // The four objType strings are matched exactly; each branch differs only in the handle and
        // data classes it creates.
        if (objType.equals("BondedDsl_Physical")) {
            // The parent must already have data whose handle is a CardHandle, or this cast fails.
            CardHandle cardHandle = (CardHandle) parent.data.getHandle();
            BondedDslPhysicalHandle handle = new BondedDslPhysicalHandle();
            handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
            handle.setParentHandle(cardHandle);
            data = new CSBondedDslPhysicalData(handle);
        } else if (objType.equals("BondedT1_Physical")) {
            CardHandle cardHandle = (CardHandle) parent.data.getHandle();
            BondedT1PhysicalHandle handle = new BondedT1PhysicalHandle();
            handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
            handle.setParentHandle(cardHandle);
            data = new CSBondedT1PhysicalData(handle);
        } else if (objType.equals("BondedE1_Physical")) {
            CardHandle cardHandle = (CardHandle) parent.data.getHandle();
            BondedE1PhysicalHandle handle = new BondedE1PhysicalHandle();
            handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
            handle.setParentHandle(cardHandle);
            data = new CSBondedE1PhysicalData(handle);
        } else if (objType.equals("Ether_Physical")) {
            CardHandle cardHandle = (CardHandle) parent.data.getHandle();
            EtherPhysicalHandle handle = new EtherPhysicalHandle();
            handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
            handle.setParentHandle(cardHandle);
            data = new CSEtherPhysicalData(handle);
        }
        // Attributes are created only after data holds the new object, so they belong to the
        // chosen handle.
        data.createAllAttributes();

        return data;
    }

    public void updateAttrs() {
        super.updateAttrs();
        // The inherited refresh runs first, so the lgId and ifIndex read by the lookups below are
        // already current.
        updateBondGroupInfo();
    }

    private void updateBondGroupInfo() {
        DeviceNode dev = getDeviceNode();
        long grpIdx, grpLgIdx;


        // Ethernet Physical interface is a part of a Link Agg Group
        if (objType.equals("Ether_Physical")) {
            // Ethernet takes one hop up from its own ifIndex. Bonded lines take two hops up from
            // lgId in getBondGroupIndex.
            grpIdx = getLinkAggIndex(dev);
        } else {
            grpIdx = getBondGroupIndex(dev);
        }
        // Example: a group index of 12 whose higher layer is 0 stores 12 and 0 and logs a trace. A
        // group index of 0 skips the lookup and stores 0 and 0.
        grpLgIdx = 0;
        if (grpIdx != 0) {
            grpLgIdx = dev.getHigherLayer(grpIdx);
            if (grpLgIdx == 0) {
                Debug.trace("ConfigSyncService", 1, "Found bondGroup but no bondGroupLG for " + this);
            }
        }
        ((BondedPhysicalData) data).setBondGroupIdx((int) grpIdx);
        ((BondedPhysicalData) data).setBondGroupLgIdx((int) grpLgIdx);
    }

	private long getBondGroupIndex(DeviceNode dev) {
        long linkIdx;
        // The first hop maps the line group to its link. The second hop maps the link to the bond
        // group, and its result is returned as is, including 0.
        linkIdx = dev.getHigherLayer(lgId);
        if (linkIdx == 0) {
            Debug.trace("ConfigSyncService", 1, "Unable to find link index for " + this);
            return 0;
   		}
        return dev.getHigherLayer(linkIdx);
	}

	private long getLinkAggIndex(DeviceNode dev) {
        long higherIdx;
        // A zero here is traced and returned as 0, so the caller skips the group LG lookup.
        higherIdx = dev.getHigherLayer(ifIndex);
        if (higherIdx == 0) {
            Debug.trace("ConfigSyncService", 1, "Unable to find linkAgg index for " + this);
            return 0;
   		}
        return higherIdx;
	}


}
