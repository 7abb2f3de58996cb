package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Iterator;
import java.util.Vector;

/**
 * This class encapsulates the logic necessary for all physical modifications line redundancy.  Line redundancy involves
 * joining and un-joining two physicals so that when one fails, the other picks up the slack.  The main thing that this
 * class does is that when a user is adding or removing a physical to a line redundant grouping, it automatically adds or removes
 * the other physical to the grouping as well.  In other words, if a user is joining st:3/-1/-1/gpon:100 200 to line redundancy, st:3/-1/-1/gpon:100 300
 * will automatically be joined to st:3/-1/-1/gpon:100 200, because these two have been set as a redundant pair.  If either
 * one fails, the other will pick up the slack.  This class also doesn't force a user to join the first two physicals
 * selected, it allows the user to pick the primary and secondary physicals.
 */
public abstract class CSLineRedundantPhysicalBL extends CSDynamicPhysicalBL {

    /**
     * Delay in milliseconds (30000 = 30 seconds). Nothing in this class reads it.
     */
    public static final int sleepTime = 30000;

    /**
     * Modify entry point. The first request element alone decides whether the whole request takes
     * the line redundancy path. When it does, every element is handled as a secondary physical. A
     * value of 1 in redundancyParam1 means join the pair, and any other value means unjoin.
     */
    protected void defaultModifyOper() throws  ZMSException {
        CSPhysicalData firstPhy = (CSPhysicalData) request.getCommonRequestElement(0).getData();

        // If it is not line redundancy, call the default (super's) implementation, if it is line redundancy,
        // perform the following logic.
        if (!firstPhy.isActionProvisionLineRedundancy()) {
            // Without the line redundancy action the whole request goes through the ordinary
            // physical modify.
            super.defaultModifyOper();
        } else {
            try {

                Iterator iter = request.getKeys();
                while (iter.hasNext()) {
                    Integer next = (Integer) iter.next();
                    CSPhysicalData secondaryPhy = (CSPhysicalData) request.getCommonRequestElement(next).getData();

                    // Only the current value 1 counts as enabling. Every other value, including 0,
                    // goes to the delete branch.
                    boolean isLineRed = secondaryPhy.getRedundancyParam1().getCurrentValue() == 1;

                    // If we are turning on line redundancy we need to call a different set of 'create redundant pair' methods.
                    // If we are turning off line redundancy we need to call a different set of 'delete redundant pair' methods.
                    if (isLineRed) {
                        // Obtain the primary physical using the secondary
                        CSPhysicalData primaryPhy = getRedundantPair(secondaryPhy);

                        // Validate each physical, both primary and secondary to make sure that they are not already part of another
                        // linkagg or line red functionality, so that we do not delete somebody elses group info or something.
                        validateLineRedundancyAdd(primaryPhy, secondaryPhy);

                        // Create the line redundant pair.
                        createRedundantPair(primaryPhy, secondaryPhy);
                    } else {
                        // If they are attempting to disable line redundancy, check to make sure that the secondary physical
                        // is not currently the active one.
                        if (!request.getRequestingServiceType().equals("CSS")) {
                            // Stays 4 only if the read is skipped. A failed read or parse throws
                            // instead of falling back to this default.
                            int redStatus = 4; // Default to 'unknown'
                            // Obtain the Redundant Status for the secondary physical.
                            try {
                                // Reads the live redundancy status of the secondary from the
                                // device, keyed by its ifIndex. A null or non-numeric reply lands
                                // in the catch below.
                                String status = CSBLOper.getOIDFromDevice(getDeviceData(), "dorvovanLineRedStatusFunction." + secondaryPhy.getIfIndex().getCurrentValue());
                                redStatus = Integer.parseInt(status.trim());
                            } catch (Exception e) {
                                throw new ValidationException("CS_DEL_LINE_RED_UNABLE_TO_RETRIEVE_STATUS");
                            }

                            // Status 3 means the secondary is the active side, so unjoining it now
                            // is refused.
                            if (redStatus == 3) {
                                throw new ValidationException("CS_DEL_LINE_RED_SEC_STATUS_ACTIVE");
                            }
                        }
                        deleteRedundantPair(secondaryPhy);
                    } // end else we are not enabling line redundancy
                } // while (iter.hasNext())

            } catch (ZMSException zms) {
                // Rethrown as is so validation keys reach the caller unchanged. Only unexpected
                // exceptions get wrapped as CS_MOD_ERROR.
                throw zms;
            } catch (Exception e) {
                Debug.katch("ConfigService", e);
                formulateMajorError("CS_MOD_ERROR", e.toString());
                throw new ZMSException(response.getOverallStatus());
            }
        } // else it is line redundancy
    }

    /**
     * This method is invoked when a redundancy param is set to 'Enable' during a modify.
     * Checks to make sure that the primary and secondary are the same type.  Also checks
     * to ensure that the physicals are not currently part of another linkagg or another
     * line redundancy grouping.
     *
     * @param primaryPhy Physical data for the primary card.
     * @param secondaryPhy Physical data for the secondary card.
     * @throws ZMSException Thrown if anything goes wrong.
     */
    protected void validateLineRedundancyAdd(CSPhysicalData primaryPhy, CSPhysicalData secondaryPhy) throws  ZMSException {

        // A null primary means getRedundantPair found no partner in the secondary's current line
        // group.
        if (primaryPhy == null) {
            throw new ZMSException("Unable to find specified primary physical for " + secondaryPhy);
        } else if (!primaryPhy.getTypeAsString().equals(secondaryPhy.getTypeAsString())) {
            throw new ZMSException("Primary and Secondary physicals must be the same type." + secondaryPhy);
        }

        // The primary is checked against its current lgid and the secondary against its old one.
        // The secondary's current lgid may already point at the primary's group in this request.
        boolean isPrimaryAlreadyUsed = isPartOfExistingGrouping(primaryPhy, true);
        if (isPrimaryAlreadyUsed) {
            Debug.trace("ConfigService", 2, "Physical selected for primary is already part of another redundancy pair or linkagg group.");
            throw new ValidationException("CS_PRIMARY_ALREADY_USED");
        }

        boolean isSecondaryAlreadyUsed = isPartOfExistingGrouping(secondaryPhy, false);
        if (isSecondaryAlreadyUsed) {
            Debug.trace("ConfigService", 2, "Physical selected for secondary is already part of another redundancy pair or linkagg group.");
            throw new ValidationException("CS_SECONDARY_ALREADY_USED");
        }

        // Now that we know that the secondary card isn't used, make sure that it isn't currently running onhook, offhook, plar, or anything
        // like that.
        DeviceHandle devH = (DeviceHandle) ((EntityHandle) secondaryPhy.getHandle()).getHandle("Device");
        // Uses the old line group id, the group the secondary belonged to before this modify.
        if (isSupportingServices(devH, secondaryPhy.getLineGroupId().getOldValue())) {
            Debug.trace("ConfigService", 2, "Unable to create line redundancy pair because services exist on " + secondaryPhy.getHandle());
            throw new ValidationException("CS_ADD_LINE_RED_SERVICES_EXIST");
        }
    }

    /**
     * This method will remove the secondary physical from the linegroup with etherop and associate it with its own linegroup,
     * basically it is performing an 'unjoin'.  This operation will also delete the appropriate linegroup stack from the device so
     * that there is no connection whatsoever between the two anymore.  The only thing that remains is the primary physicals linegroup
     * entry in the database is listed as a dependent on the secondary.
     *
     * @param secondaryPhy Physical data for the secondary physical.
     * @throws ZMSException Thrown if anything goes wrong.
     */
    private void deleteRedundantPair(CSPhysicalData secondaryPhy) throws  ZMSException {

        // Need to create a line group for the secondary card.  Note that this is not like the logic in the layer two physical bl
        // where if we are adding another physical to an existing group, we create new lg data as well.  In this case, we ultimately
        // only want one lg data element for both physicals in the group.
        CSLineGroupData secondaryLG = null;
        // GPON OLT physicals get a new line group with id 1 and ifIndex 0. CSS requests reuse the
        // current lgid. All other types get id 0.
        if (secondaryPhy.getTypeAsString().equals("GponOlt_Physical")) {
            secondaryLG = createLineGroupData(secondaryPhy,1);
            secondaryLG.setIfIndex(0);
        } else if (request.getRequestingServiceType().equals("CSS")) {
            //line group already exists, do not create a new one
            secondaryLG = createLineGroupData(secondaryPhy,secondaryPhy.getLineGroupId().getCurrentValue());
        }
        else {
            secondaryLG = createLineGroupData(secondaryPhy,0);
        }

        // Add the new linegroup for the secondary to the DB.
        CommonResponseElement rspElem = addLineGroupToDB(secondaryLG);

        // Status 1 is success. Any other status aborts before the physical is touched.
        if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS) {
            secondaryLG = (CSLineGroupData) rspElem.getData();
            // Now need to modify the current physical to have a LG key of the group that we just added for the secondary
            modifyLineGroupEntry(secondaryPhy, secondaryLG.getInstanceKey().getCurrentValue());

            // The lgId of the primary linegroup, needed later on when we modify the device.
            int primaryLgId = secondaryPhy.getLineGroupId().getCurrentValue();
            // Now that the lg key is updated, we need to change the physical lg id to the secondary lg ID.
            secondaryPhy.setLineGroupId(secondaryLG.getIfIndex().getCurrentValue());

            // Set the lg key for this phy to that of the new line group key we just added.
            secondaryPhy.setLineGroupKey(secondaryLG.getInstanceKey().getCurrentValue());

            // Clear the association between the secondary and the primary.
            secondaryPhy.getRedundancyParam1().setOldValue(1);

            // Operation code 91 is the same code createRedundantPair uses to save the modified
            // physical.
            rspElem = sendToDs(secondaryPhy, ZMSRequestTypes.MODIFY);

            if (CSBLOperUtil.isOk(rspElem)) {
                // In offline mode only the database changes and nothing is sent to the device.
                if (!offline) {
                    deleteRedundantPairOnDevice(secondaryPhy, secondaryLG, primaryLgId);
                }
            } else {
                throw new ZMSException("Unable to modify physical : " + rspElem.getStatus());
            }
        } else {
            throw new ZMSException("Unable to add new linegroup to DB : " + rspElem.getStatus());
        }
    }

    /**
     * Order matters. The device param is cleared and the stack to the primary lg removed before
     * the secondary lg is given its translate and stack. The secondary ends up on exactly one lg.
     */
    protected void deleteRedundantPairOnDevice(CSPhysicalData secondaryPhy, CSLineGroupData secondaryLG, int primaryLgIfIdx) throws ZMSException {

        int secondaryIfIdx = secondaryPhy.getIfIndex().getCurrentValue();
        // By this point lineGroupId already holds the secondary's new lg id, set in
        // deleteRedundantPair.
        int secondaryLgIfIdx = secondaryPhy.getLineGroupId().getCurrentValue();
        String secondaryLgName = secondaryLG.getName().getCurrentValue();

        // Delete the stack from the primary lg to the secondary physical.
        CommonResponse paramRsp = modifyRedundancyParamOneOnDevice(secondaryPhy);
        if (!CSBLOperUtil.isOk(paramRsp)) {
            throw new ZMSException("Unable to modify redundancyParam1 on device : " + paramRsp.getOverallStatus());
        }
        deleteStackFromDevice(getDeviceHandle(secondaryPhy), secondaryIfIdx, primaryLgIfIdx);

        // We first need to make sure that there is a cross connect from the NXOS to 'normal' linegroups.
        addIfTranslateToDevice(getDeviceHandle(secondaryPhy), secondaryLgIfIdx, 1, 1, secondaryLgName);
        // Now we need to actually place the secondary on the new lg
        addStackToDevice(getDeviceHandle(secondaryPhy), secondaryIfIdx, secondaryLgIfIdx);
    }

    /**
     * This method is similar to the joinPairedAction method that the layertwo physicals use.  It basically performs a 'join'
     * on a physical, which joins that physical to the ether ops link group with another physical.
     * @param primaryPhy CSPhysicalData for the primary physical.
     * @param secondaryPhy CSPhysicalData for the secondary physical.
     * @throws ZMSException Thrown if anything goes bad.
     */
    private void createRedundantPair(CSPhysicalData primaryPhy, CSPhysicalData secondaryPhy) throws  ZMSException {
        // Need to perform the modification of the secondary phy.  First we modify the secondary physical lg key.
        modifyLineGroupEntry(secondaryPhy, primaryPhy.getLineGroupKey().getCurrentValue());

        // Need to get the line group data for the LG that this currently is in.  We cannot delete the LineGroupData
        // yet on the device because it has stacks to both this one, and the primary physical, so we obtain the
        // id and the key.
        int oldSecondaryLgId = secondaryPhy.getLineGroupId().getOldValue();
        // The old values are captured before the setters below overwrite them. They are the only
        // record of the secondary's previous group.
        int oldSecondaryLgKey = (int)secondaryPhy.getLineGroupKey().getOldValue();
        // Only the DB row is removed here. The device lg is cleaned up later in
        // createRedundantPairOnDevice, after its stacks are moved.
        deleteLineGroupFromDB(getDeviceHandle(secondaryPhy), oldSecondaryLgKey);

        // Now that the lgkey has been updated, we will update the lgid and lgkey on the physical
        secondaryPhy.setLineGroupId(primaryPhy.getLineGroupId().getCurrentValue());
        secondaryPhy.setLineGroupKey(primaryPhy.getLineGroupKey().getCurrentValue());

        // Modify the db with the new updated linegroup key
        CommonResponseElement rspElem = sendToDs(secondaryPhy, ZMSRequestTypes.MODIFY);
        if (CSBLOperUtil.isOk(rspElem)) {
            if(!offline) {
                createRedundantPairOnDevice(secondaryPhy, oldSecondaryLgId, primaryPhy.getLineGroupId().getCurrentValue());
            }
        } else {
            throw new ZMSException("Unable to modify physical : " + rspElem.getStatus());
        }
    }

    /**
     * The old stack is deleted before the new one is added, so the secondary never sits on both
     * lgs. The old lg's ifTranslate goes once it has no stack from this physical.
     */
    protected void createRedundantPairOnDevice(CSPhysicalData secondaryPhy, int oldSecondaryLgId, int newLgId) throws ZMSException {
        // Delete the stack from the secondary LG to the secondary physical.
        deleteStackFromDevice(getDeviceHandle(secondaryPhy), secondaryPhy.getIfIndex().getCurrentValue(), oldSecondaryLgId);
        // Now place the secondary phy on the same stack as the primary phy.
        addStackToDevice(getDeviceHandle(secondaryPhy), secondaryPhy.getIfIndex().getCurrentValue(), newLgId);
        // Delete the ifTranslate.
        deleteIfTranslateFromDevice(getDeviceHandle(secondaryPhy), oldSecondaryLgId);
        CommonResponse paramRsp = modifyRedundancyParamOneOnDevice(secondaryPhy);
        if (!CSBLOperUtil.isOk(paramRsp)) {
            throw new ZMSException("Unable to modify redundancyParam1 on device : " + paramRsp.getOverallStatus());
        }
    }

    /**
     * This method is useful for determining whether or not a physical is part of an existing LINKAGG group or line redundancy pair.
     *
     * @param phy Physical to check, primary or secondary.
     * @param checkPrimary Indicates that the current value of the lgid should be used.
     * @return True if the physical provided is part of an existing line redundancy or linkagg, false otherwise
     * @throws ZMSException Thrown if anything goes wrong.
     */
    protected boolean isPartOfExistingGrouping(CSPhysicalData phy, boolean checkPrimary) throws  ZMSException {
        // The secondary is checked against its old lgid, and the primary against its current one.
        if (phy == null) { // A null physical will not be part of an existing linkagg or line redundancy group.
            return false;
        }

        /*
         Logic:
            1) if the primary is not currently part of a line group then it isn't part of anything
            2) find all physicals part of the current line group, if more than one is returned, it is part of something
         */

        if (phy.getLineGroupId() != null && phy.getLineGroupId().getCurrentValue() != 0) {
            BaseFilter filter = new BaseFilter(phy.getTypeAsString());
            // Build the filter and return all children physicals that are on the same lineGroupId
            int lineGroupId = phy.getLineGroupId().getCurrentValue();
            if (!checkPrimary) {
                lineGroupId = phy.getLineGroupId().getOldValue();
            }

            filter.setQueryElement("lineGroupId", lineGroupId);
            CommonResponse phyRsp = listChildren(getDeviceData(), filter);
            if (CSBLOperUtil.isOk(phyRsp)) {
                // More than one physical on the same lgid means it is shared, for example a pair
                // of 2. A failed list also counts as not grouped.
                if (phyRsp.size() > 1) {
                    return true;
                }
            }
        } else {
            return false;
        }

        return false;
    }

    /**
     * This method finds the paired physical for some physical passed.
     *
     * @param phy CSPhysicalData for which the paired physical should be retrieved.
     * @return CSPhysicalData of the other physical in the line group of the phy provided, or null if none is found
     * @throws ZMSException Thrown if anything goes wrong.
     */
    protected CSPhysicalData getRedundantPair(CSPhysicalData phy) throws  ZMSException {
        // Returns the first physical on the same current lgid whose handle differs. If more than
        // two share the lg, the choice depends on iteration order.
        if (phy == null) {
            return null;
        }

        /*
         Logic:
            1) if the physical is not currently part of a line group then it has no pair
            2) find all physicals part of the current line group and return the one that is not the physical provided
         */

        if (phy.getLineGroupId() != null && phy.getLineGroupId().getCurrentValue() != 0) {
            BaseFilter filter = new BaseFilter(phy.getTypeAsString());
            // Build the filter and return all children physicals that are on the same lineGroupId
            filter.setQueryElement("lineGroupId", phy.getLineGroupId().getCurrentValue());

            CommonResponse phyRsp = listChildren(getDeviceData(), filter);
            if (CSBLOperUtil.isOk(phyRsp)) {
                if (phyRsp.size() > 0) {
                    // Find the physical in this filter response that has a different handle than the one that we passed in.
                    // That would be the partner.
                    Iterator it = phyRsp.getKeys();
                    while (it.hasNext()) {
                        Integer next = (Integer)it.next();
                        CSPhysicalData rspPhy = (CSPhysicalData) phyRsp.getCommonResponseElement(next).getData();
                        if (!rspPhy.getHandle().equals(phy.getHandle())) {
                            return rspPhy;
                        }
                    }
                }
            }
        } else {
            return null;
        }

        Debug.trace("ConfigService", 3, "Unable to find physical paired with " + phy.getHandle());
        return null;
    }

    /**
     * Sends only redundancyParam1 so that no other attributes of the physical are rewritten on the
     * device.
     */
    protected CommonResponse modifyRedundancyParamOneOnDevice(CSPhysicalData phy) {
        // Push only the redundancyParam1 attribute of the physical to the device.
        Vector nwsList = new Vector(1);
        nwsList.add("redundancyParam1");
        phy.setNwsAttrList(nwsList);
        NWSRequest req = createNwsConfigRequest(phy);
        return sendToNwS(req);
    }
}
