/*
 * Handles the GR-303 IG operational status trap by clearing action 1 on the matching IG record and
 * publishing the result. updateDatabase reads the status from varBindsData and acts only on the
 * values 1 and 2. For those values it takes the IG name from the first entry of varBindList and
 * finds the device by deviceIP, then the IG under that device. It then clears action 1 and sends a
 * MODIFY with CSEventReceiver.session. Any other status makes it return null, and
 * publishInformationOnTopic then publishes nothing.
 */
package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSRootData;

import java.util.Hashtable;

/**
 *
 * This class is responsible for handling each incoming event and any actions
 * associated with it.
 *
 */
public class CSGr303IgOperationalStatusEventProcessor extends CSEventProcessor {


    /**
     * Turns off action 1 on the GR-303 IG data.
     */
    protected void performTrapSpecificUpdates(BaseData data) throws ZMSException {
        Debug.trace("ConfigService", 3,
            "CSGr303IgOperationalStatusEventProcessor:performTrapSpecificUpdates() begin");
        CSGr303IgData gr303IgData = (CSGr303IgData) data;
        gr303IgData.turnOffAction(1);
        Debug.trace("ConfigService", 3,
            "CSGr303IgOperationalStatusEventProcessor:performTrapSpecificUpdates() end");
    }

    /**
     * Copies the entries of statusAttrList into the IG data through addAttrList; data that is not
     * a CSGr303IgData fails with ClassCastException.
     */
    protected void modifyDataToPublish(BaseData data, Hashtable statusAttrList)
        throws ZMSException {
        Debug.trace("ConfigService", 3,
            "CSGr303IgOperationalStatusEventProcessor:modifyDataToPublish() begin");
        CSGr303IgData gr303IgData = (CSGr303IgData) data;
        gr303IgData.addAttrList(statusAttrList);
        Debug.trace("ConfigService", 3,
            "CSGr303IgOperationalStatusEventProcessor:modifyDataToPublish() end");
    }


    /**
     * Modifies the GR-303 IG record in the configuration database when the
     * operational status is up or down; otherwise returns null.
     *
     * @throws ZMSException
     *             if the IG cannot be found or the modification fails
     */
    BaseData updateDatabase(String trapName) throws ZMSException {
        String igName = null;
        CommonResponse response = null;
        BaseData responseData = null;
        Debug.trace("ConfigService", 3,
            "CSEventProcessor.updateDatabase() begin");
        // A status of 3, for example, only writes a trace and leaves responseData null, so nothing
        // is modified and the method returns null.
        int operStatus = varBindsData.getGr303IgOperStatus();
        if (operStatus != 2
            && operStatus != 1) {
            Debug.trace("ConfigService", 3,
                "IG operStatus:" + operStatus);
        } else {
            // The IG name is the instance part of the first variable binding, extracted by
            // extractInstanceIdString.
            igName = extractInstanceIdString((String) varBindList.elementAt(0));
            CSGr303IgData ig = getGr303Ig(igName);
            ig.turnOffAction(1);
            response = CSEventProcessorUtils.submitModifyRequest(ig, CSEventReceiver.session);
            // submitModifyRequest does not check status, so a non-success response is turned into
            // CS_MODIFY_ERROR here.
            if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
                Debug.trace("ConfigService", 1,
                    "Could not modify information in database for trap "
                        + trapName);
                throw new ZMSException("CS_MODIFY_ERROR");
            }
            // Returns the record from element 0 of the MODIFY response, which is the data later
            // handed on for publishing.
            responseData = response.getCommonResponseElement(0).getData();
        }
        return responseData;
    }

    /**
     * Performs a two-step lookup: a Device query by deviceIP under a new CSRootData, then a
     * Gr303_Ig query by name under that device. submitListRequest returns null unless exactly one
     * record matches, so a missing or ambiguous device or IG ends in a ZMSException. That is
     * CS_DEVICE_NOT_FOUND tagged with the IP, or CS_MISSING_GR303IG tagged with the name and the
     * IP.
     */
    private CSGr303IgData getGr303Ig(String igName) throws ZMSException {
        // Search for device based on device IP
        BaseFilter filter = new BaseFilter();
        filter.setQueryElement("deviceIP", deviceIP);
        filter.setType("Device");
        CSDeviceData deviceData =
            (CSDeviceData) CSEventProcessorUtils.submitListRequest(new CSRootData(),
                filter,
                CSEventReceiver.session);
        if (deviceData == null) {
            // Could not locate device in DB.
            Debug.trace("ConfigService", 3,
                " Could not locate device in database for IP:" + deviceIP);
            OperationStatus os =
                new OperationStatus(OperationStatus.FAILURE,
                    "CS_DEVICE_NOT_FOUND");
            os.addDescriptionTag(deviceIP);
            throw new ZMSException(os);
        }
        // Search for the IG based on name
        BaseFilter filterTrap = new BaseFilter();
        filterTrap.setType("Gr303_Ig");
        filterTrap.setQueryElement("name", igName);
        BaseData data = CSEventProcessorUtils.submitListRequest(deviceData,
            filterTrap,
            CSEventReceiver.session);
        if (data == null) {
            // Could not locate object in DB.
            OperationStatus os =
                new OperationStatus(OperationStatus.FAILURE,
                    "CS_MISSING_GR303IG");
            os.addDescriptionTag(igName);
            os.addDescriptionTag(deviceIP);
            Debug.trace("ConfigService", 3, os);
            throw new ZMSException(os);

        }
        return (CSGr303IgData) data;

    }


    /**
     * Publishes only when the database was updated for this trap.
     */
    protected void publishInformationOnTopic(BaseData data) throws Exception {
        // Null is what updateDatabase returns for statuses other than 1 and 2, so in that case
        // only a trace is written and the base publish is not called.
        if (data != null) {
            super.publishInformationOnTopic(data);
        } else {
            Debug.trace("ConfigService", 3,
                "Gr303Ig in transition date");
        }
    }


}
