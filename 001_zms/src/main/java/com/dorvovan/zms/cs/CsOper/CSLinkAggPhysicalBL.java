package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSBondGroupPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;

/**
 * Linkagg variant of the bond group physical logic. Port numbering starts at 1.
 */
public class CSLinkAggPhysicalBL extends CSBondGroupPhysicalBL {

    protected int getStartingPortId() {
        return 1;
    }

    /**
     * Adds a redundant group physical to the db. This will also add the line group data to the new
     * physicals on the redundant card. Also updates all existing physicals line group keys to
     * reflect the new line group entry.
     *
     * @param redCard Card that the new physical will be added on.
     * @param activeBondGroup BondGroup that we wish to make redundant
     * @param bondGroupLG Line group data for the new group of the new physical
     * @return The newly added redundant physical.
     * @throws ZMSException
     */
    protected CSBondGroupPhysicalData addRedundantGroupPhyToDb(CSCardData redCard, CSBondGroupPhysicalData activeBondGroup, CSLineGroupData bondGroupLG) throws ZMSException {
        // Runs three DB steps in order: add the physical, add its line group entry, then update
        // line group info. Any status other than 1 throws. Earlier steps are not undone.
        CSBondGroupPhysicalData redGroup = createRedundantGroup(redCard, activeBondGroup);
        CommonResponseElement rspElem;

        // Operation code 90 adds the new physical.
        rspElem = sendToDs(redGroup, ZMSRequestTypes.ADD);
        if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS) {
            redGroup = (CSBondGroupPhysicalData) rspElem.getData();
            CSLineGroupEntryData lgEntry = createLineGroupEntryData(redGroup, bondGroupLG);
            rspElem = addLineGroupEntryToDB(lgEntry);

            if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS) {
                lgEntry = (CSLineGroupEntryData) rspElem.getData();

                rspElem = updatePhysicalsLineGroupInfo(redGroup, bondGroupLG);
                if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS) {
                    redGroup = (CSBondGroupPhysicalData) rspElem.getData();
                } else {
                    throw new ZMSException(rspElem.getStatus());
                }
            } else {
                throw new ZMSException(rspElem.getStatus());
            }
        } else {
            throw new ZMSException(rspElem.getStatus());
        }

        return redGroup;
    }

    /**
     * Adds a redundant group physical to the device and stacks it on its line group.
     *
     * @param redGroup The new group phy that we are adding.
     * @param bondGroupLG The line group data of the group.
     * @throws ZMSException
     */
    protected void addRedundantGroupPhyToDevice(CSBondGroupPhysicalData redGroup, CSLineGroupData bondGroupLG) throws ZMSException {
        // Reads both ifIndexes before pushing to the device. The stack links the bond group
        // ifIndex to the line group ifIndex.
        int bondGroupIfIndex = redGroup.getIfIndex().getCurrentValue();
        int lineGroupIfIndex = redGroup.getLineGroupId().getCurrentValue();

        addPhysicalToDevice(redGroup);
        addStackToDevice(getDeviceHandle(redGroup), bondGroupIfIndex, lineGroupIfIndex);
    }

    /**
     * Deletes a redundant group physical from the device.
     *
     * @param redGroup The group phy that we are deleting.
     */
    protected void deleteRedundantGroupPhyFromDevice(CSBondGroupPhysicalData redGroup) throws ZMSException {

        DeviceHandle devH = getDeviceHandle(redGroup);
        int bondGroupIfIndex = redGroup.getIfIndex().getCurrentValue();
        int lineGroupIfIndex = redGroup.getLineGroupId().getCurrentValue();

        //Set to DOWN
        updateAdminStatusOnDevice(redGroup, 2);
        //Delete translate on lg switch
        deleteIfTranslateFromDevice(devH, bondGroupIfIndex);
        //Delete line group stack
        deleteStackFromDevice(devH, bondGroupIfIndex, lineGroupIfIndex);
    }

    /**
     * Removes the redundant group physical from the db.
     *
     * @param redCard The card that holds the redundant physical phy.
     * @param activeGroup The currently active group physical, whose port id identifies the redundant physical.
     * @return The redundant phy that has just been deleted, or null if none was found.
     * @throws ZMSException
     */
    protected CSBondGroupPhysicalData deleteRedundantGroupPhyFromDB(CSCardData redCard, CSBondGroupPhysicalData activeGroup) throws ZMSException {

        BaseFilter filter = new BaseFilter("BondGroup_Physical");
        // The redundant physical is matched by the active group's ifTypePortId on the redundant
        // card. Only the first match is deleted.
        filter.setQueryElement("ifTypePortId", activeGroup.getIfTypePortId().getCurrentValueAsString());
        CommonResponse rsp = listChildren(redCard, filter);

        if (CSBLOperUtil.isOk(rsp) && (rsp.size() > 0)) {
            CSEntityData redGroup = (CSEntityData) rsp.getCommonResponseElement(0).getData();

            // Operation code 92 deletes the physical.
            CommonResponseElement rspElem = sendToDs(redGroup, ZMSRequestTypes.DELETE);
            if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS) {
                redGroup = (CSBondGroupPhysicalData) rspElem.getData();
            } else {
                throw new ZMSException(rspElem.getStatus());
            }

            return (CSBondGroupPhysicalData) redGroup;
        } else {
            return null;
        }
    }
}
