package com.dorvovan.zms.cs.CsOper.omci;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciEntityIdHandle;
import com.dorvovan.zms.common.handles.omci.OmciMeIdentHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntConditionHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntConditionData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.fm.tp.TpOper.OmciEventProcessor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Implements methods to retrieve a list of alarm conditions for a single GponOnu or all GponOnus
 * beneath a GPON card.  Regions are not supported.  The method works by connecting to the device
 * and retrieving the alarm text of each ONU.
 *
 */
public class CSOmciOntConditionBL extends CSOmciBL {
    
    /**
     * Lists the current alarm conditions of every GponOnu below the request's Physical handle.
     * Only the first request element is read, and Region handles are rejected before any device
     * access.
     */
    protected void listOper() throws ZMSException {
        
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, ("COMMON_SUCCESS"));
        CommonRequestElement reqElem = request.getCommonRequestElement(0);
        OmciOntConditionHandle conditionH = (OmciOntConditionHandle) reqElem.getHandle();
        EntityHandle topNodeH = conditionH.getHandle("Physical");

        // Any type name containing "Region" is refused, since ONUs cannot be listed below a
        // region.
        if (topNodeH.getTypeAsString().indexOf("Region") >= 0) {
           throw new ZMSException("ListOmciAlarmStatus is not supported for Regions.");
        }
        
        CSDeviceData devData = getDeviceData();
        // An empty map is returned when the profiles cannot be read, so the listing still goes
        // ahead but logical port ids are left unset.
        HashMap meProfileMap = getMeProfiles(devData);

        //Get all the ONUs beneath this card
        BaseFilter filter = new BaseFilter("GponOnu_Physical");
        // The top node only has to support listChildren, so a data object built from the handle is
        // enough here.
        CSEntityData topNode = createFakeData(topNodeH);
        CommonResponse onuRsp = listChildren(topNode, filter);
        // A failed listing and a top node with no ONUs below it both end in the same exception, so
        // an empty card is reported as an error rather than as an empty list.
        if ( CSBLOperUtil.isOk(onuRsp) && onuRsp.size() > 0) {
            Iterator iter = onuRsp.getKeys();
            while (iter.hasNext()) {
                Integer next = (Integer) iter.next();
                CommonResponseElement cre = onuRsp.getCommonResponseElement(next);
                CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData) cre.getData();
                // The ONU's parent ME value is the key into the map of profiles by name. A missing
                // profile gives null, which createConditionDataFromAlarmText tolerates.
                CSGponOnuMeProfileData meProfile = (CSGponOnuMeProfileData) meProfileMap.get(
                                                    onu.getParentMe().getCurrentValue());
                // Each ONU opens its own device query, and a failure on any one ONU throws and
                // ends the whole listing.
                getOntAlarmsFromDevice(onu, devData, meProfile);
            }
            // The overall status is set only after every ONU has been processed, so an exception
            // leaves it unset.
            response.setOverallStatus(os);
        } else {
            throw new ZMSException("Unable to retrieve ONUs for " + topNodeH);
        }
    }
    
    /**
     * Connects to the device and retrieves the text for all of the alarms set on the ONT.
     * Translates each alarm to an omciOntCondition entity.
     *
     * @param onuData  the ONU whose alarms we want
     * @param devData  the device we will connect to
     * @param meProfile  Details on the mes on the ONU - used to retrieve logical port id
     * @throws ZMSException
     */
    private void getOntAlarmsFromDevice(CSGponOnuPhysicalData onuData,
                                        CSDeviceData devData,
                                        CSGponOnuMeProfileData meProfile)
    throws ZMSException {
        
        try {
            //If we just imported a new ME file and haven't deployed it yet,
            //we need to make sure currently configured ME file is correct
            //so can get the correct port Ids
            modifyGenAndSpecProfilesIfNewME_FileImported();
            
            String alarmText = OmciEventProcessor.retrieveOntAlarmText(onuData, devData.getDeviceIP(), devData.getPrefCommName());
            createConditionDataFromAlarmText(alarmText, onuData, meProfile);
        
        } catch (Exception e) {
           // Every failure, including a parse error in the alarm text, is wrapped into a
           // ZMSException, and the original stack trace is not kept.
           throw new ZMSException(e + " occurred while retrieving dorvovanGponOmciOnuAlarmsText.");
        }
    }
    
    /**
     * Retrieves all the GponOnuMeProfile entities from the db and
     * puts them in a map keyed by profile name.  This will be used later
     * to map port Ids to Logical Ids.
     * @param devData  the device whose ME profiles are listed
     * @return the profiles by name; empty if they could not be retrieved
     */
    private HashMap getMeProfiles(CSDeviceData devData) {
        HashMap meProfileMap = new HashMap();
        try {
            BaseFilter filter = new BaseFilter("GponOnuMeProfile");
            CommonResponse meRsp = listChildren(devData, filter);
            if ( CSBLOperUtil.isOk(meRsp) && meRsp.size() > 0) {
                Iterator iter = meRsp.getKeys();
                while (iter.hasNext()) {
                    Integer next = (Integer) iter.next();
                    CommonResponseElement cre = meRsp.getCommonResponseElement(next);
                    CSGponOnuMeProfileData profile = (CSGponOnuMeProfileData) cre.getData();
                    // Profiles with the same name overwrite each other, and the last one listed
                    // wins.
                    meProfileMap.put(profile.getName().getCurrentValue(), profile);
                }
            }
        } catch (ZMSException e) {
           Debug.trace("ConfigService", 1,
                    e + " occurred trying to retrieve ME profiles for "
                    + devData.getNameAndIp()
                    + ".  Port IDs will not be translated to logical port Id."); 
        }
        return meProfileMap;
    }

    /**
     * Creates a pseudo data object that will be enough to allow you to call
     * the listchildren method of this object - but nothing else is guaranteed 
     * to work.
     * @param handle  the handle of the entity to create
     * @return the created data object
     * @throws ZMSException
     */
    private CSEntityData createFakeData(EntityHandle handle) throws ZMSException {

        CSEntityData data = null;
        try {
            // Any failure, including a ClassCastException when the factory object is not a
            // CSEntityData, surfaces as a ZMSException.
            data = (CSEntityData) ZMSDataFactory.createDataByHandle(handle);
        } catch (Exception e) {
           throw new ZMSException(e + " occurred while trying to create the data class for " + handle);
        }
        return data;
    }
    
    /**
     * Takes the alarm text retreived for an individual ONT and uses it to create
     * the alarm data.
     * 
     * @param alarmText  one comma separated alarm per line
     * @param onu  the ONU the alarms belong to
     * @param meProfile  used to look up the logical port id
     */
    private void createConditionDataFromAlarmText(String alarmText,
                                                  CSGponOnuPhysicalData onu,
                                                  CSGponOnuMeProfileData meProfile) {
        
        
        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, ("COMMON_SUCCESS"));
        GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle) onu.getHandle();
        
        //Create a data object corresponding to each piece of text returned
        StringTokenizer rowTok = new StringTokenizer(alarmText, "\n");
        int i = 0;
        while ( rowTok.hasMoreTokens() ) {
            String row = rowTok.nextToken();
            // Blank rows and one-character rows are skipped. A row with fewer than five fields
            // throws NoSuchElementException.
            if (row.length() > 1) {
                StringTokenizer fieldTok = new StringTokenizer(row, ",");
                // Expected row layout is classId,alarmId,entityId,classText,alarmText, for example
                // "256,3,1,OntG,Equipment alarm". A comma inside the description text would shift
                // the fields.
                int classId = Integer.parseInt(fieldTok.nextToken());    
                int alarmId = Integer.parseInt(fieldTok.nextToken());
                int entityId = Integer.parseInt(fieldTok.nextToken());    
                String classString = fieldTok.nextToken();
                String alarmString = fieldTok.nextToken();    

                // The handles are chained as ONU, then class, then entity id, then alarm id, so
                // each condition is identified by all four values.
                OmciMeIdentHandle classIdH = new OmciMeIdentHandle(classId, onuH);
                OmciEntityIdHandle entityIdH = new OmciEntityIdHandle(entityId, classIdH);
                OmciOntConditionHandle alarmIdH = new OmciOntConditionHandle(alarmId, entityIdH);
                        
                CSOmciOntConditionData alarmData = new CSOmciOntConditionData(alarmIdH);
                alarmData.setClassDescription(classString);
                alarmData.setAlarmDescription(alarmString);
                if (meProfile != null) {
                    alarmData.setLogicalPortId(meProfile.getLogicalPortId(classId, entityId));
                }
                CommonResponseElement rspElem = new CommonResponseElement(os, alarmData);
                response.addCommonResponseElement(rspElem);
            }

            // This counter is incremented but never read.
            i++;
        }
    }

}
