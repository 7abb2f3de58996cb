/*
 * Refreshes the OMCI settings of generic (GEN) and specific (SPEC) ONU profiles across every
 * device, then writes a text report and adjusts the overall status. defaultModifyOper gates the
 * work on the request flag, and modifyAllGenAndSpecProfiles walks every SPEC profile. For each one
 * it resolves the device, the parent ME profile and the parent GEN profile, caching each in a
 * Hashtable so later profiles on the same device skip the lookup. Refresh outcomes go into four
 * success/failure tables. After the loop, consolidateDevAndProfileTables groups them by device
 * into name lists that the report prints one line per profile.
 */
package com.dorvovan.zms.cs.CsOper.omci;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciModifyProfilesData;
import com.dorvovan.zms.cs.CsOper.CSGponOnuOmciProfileVariableBL;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Auto-refreshes ONU GEN and SPEC OMCI profiles whose parent ME profile carries OMCI variables
 * and which still need OMCI conversion, and writes a summary report of the results.
 */
public class CSOmciModifyProfilesBL extends CSOmciBL
{
    /**
     * Reads only the first element of the request. Nothing happens when the operation is offline,
     * when getModifyProfilesOnly returns null, or when its value is anything other than 1.
     */
    protected void defaultModifyOper() throws ZMSException
    {
        CSOmciModifyProfilesData onuCmdData = (CSOmciModifyProfilesData) request.getCommonRequestElement(0).getData();

        if (! offline)
        {
            ZInteger modifyProfiles = onuCmdData.getModifyProfilesOnly();
            if (modifyProfiles != null && modifyProfiles.getCurrentValue() == 1)
            {
                modifyAllGenAndSpecProfiles();
            }
        }
    }

    /**
     * The main walk over all SPEC profiles. It fills the device, ME and GEN caches and the four
     * outcome tables, then builds the per-device maps, writes the report file and finally rewrites
     * the overall status. The report and status steps read the outcome tables, so they must stay
     * after the loop.
     */
    private void modifyAllGenAndSpecProfiles() throws ZMSException
    {
        // Sorting by instanceKey fixes the order in which SPEC profiles are visited. That order
        // decides which SPEC first triggers the lookup of a shared device, ME or GEN profile.
        BaseFilter zmsFilter = new BaseFilter("GponOnuSpecProfile");
        zmsFilter.addSortElement("instanceKey");
        CSRootData rootData = new CSRootData();

        CommonResponse specificResponse = listChildren(rootData, zmsFilter); 
        // With no SPEC profiles there is nothing to refresh, so the whole operation aborts with a
        // ZMSException rather than writing an empty report.
        if (specificResponse == null || specificResponse.size() == 0)
        {
            Debug.trace("ConfigService", 1,
                    "No ONU specific profiles found in entire ZMS. Hence quitting the auto-refresh.");
            throw new ZMSException("No ONU specific profiles found in entire ZMS. Hence quitting the auto-refresh.");
        }

        // loop through all ONU specific profiles, find its ME parent profile
        int specificRspSize = specificResponse.size();

        for (int i = 0; i < specificRspSize; i++)
        {
            CSGponOnuSpecProfileData specData = (CSGponOnuSpecProfileData) specificResponse
                    .getCommonResponseElement(i).getData();
            String specName = specData.getName().getCurrentValue();
            String parentMe = specData.getParentMe().getCurrentValue();
            String parentGen = specData.getParentGeneric().getCurrentValue();
            // The device id is stringified so the same text can serve as the devDataTable key and
            // as the suffix of the ME and GEN cache keys.
            DeviceHandle devHandle = (DeviceHandle) specData.getEntityHandle().getHandle("Device");
            int deviceId = devHandle.getHandleId();
            String devId = Integer.toString(deviceId);

            // On a cache miss the device is fetched once and stored. If it cannot be found, the
            // SPEC profile is traced and skipped, and nothing is cached, so a later SPEC on the
            // same device tries the fetch again.
            deviceData = (CSDeviceData) devDataTable.get(devId);
            if (deviceData == null)
            {
                // first time, we are seeing this device
                deviceData = getDeviceFromDS(new RootHandle(), deviceId);
                if (deviceData == null)
                {
                    Debug.trace("ConfigService", 1, "No device found for specific profile : "
                            + specName);
                    continue;
                }
                devDataTable.put(devId, deviceData); //cache the retrieved ONU device object
            }

            // The key joins the parent ME name with the device id, for example parent "meA" on
            // device 42 gives "meA_42". Equal profile names on different devices are therefore
            // cached separately.
            meDataKey = parentMe + "_" + devId;
            meData = (CSGponOnuMeProfileData) meProfileTable.get(meDataKey);

            // On a miss, the ME profile is searched by name under the device. When the search
            // returns nothing, this SPEC is skipped and no GEN or SPEC refresh is tried for it.
            if (meData == null)
            {
                // first time, we are seeing this parent ME on this device
                meFilter = new BaseFilter("GponOnuMeProfile");
                meFilter.setQueryElement("name", parentMe);
                CommonResponse rsp = listChildren(deviceData, meFilter);
                if (rsp == null || rsp.size() == 0)
                {
                    Debug.trace("ConfigService", 1, "No parent ME " + meDataKey
                            + " found for specific profile : " + specName);
                    continue;
                }

                // When several ME profiles match the name, only the first response element is used
                // and cached.
                meData = (CSGponOnuMeProfileData) rsp.getCommonResponseElement(0).getData();
                meProfileTable.put(meDataKey, meData);
            }

            // fetch ME profile variable names
            List meVarNameList = meData.getVarNameList();

            // check if ME profile variable list contains OMCI variables
            boolean doesNewOmciVarsExist = CSGponOnuOmciProfileVariableBL
                    .isOmciProfileVariableConversion(meVarNameList);
            // The ME variable names decide the whole branch. Without OMCI variables, neither the
            // parent GEN nor this SPEC is examined or refreshed, and nothing enters the outcome
            // tables.
            if (! doesNewOmciVarsExist)
            {
                // if ME profile variable list does not contain OMCI variables, both parent Gen and Spec need not be refreshed
                Debug.trace("ConfigService", 1, "Parent ME " + meDataKey
                        + " does not have any OMCI variables. Hence, no auto-refresh required.");
            }
            else
            {
                // Both flags are reset for every SPEC profile, so the result for one profile never
                // carries over to the next.
                boolean isGenModifyApplicable = false;
                boolean isSpecModifyApplicable = false;

                // check if parent GEN profile requires conversion
                genDataKey = parentGen + "_" + devId;
                // GEN profiles are cached with the same name-plus-device key scheme as ME
                // profiles, so a GEN shared by several SPECs on one device is looked up only once.
                genData = (CSGponOnuGenProfileData) genProfileTable.get(genDataKey);

                if (genData == null)
                {
                    // first time, we are seeing this parent GEN
                    genFilter = new BaseFilter("GponOnuGenProfile");
                    genFilter.setQueryElement("name", parentGen);
                    CommonResponse rsp = listChildren(deviceData, genFilter);
                    // A missing parent GEN skips to the next SPEC. This SPEC is then not
                    // refreshed, even if its own conversion would apply.
                    if (rsp == null || rsp.size() == 0)
                    {
                        Debug.trace("ConfigService", 1, "No parent GEN " + genDataKey
                                + " found for specific profile : " + specName);
                        continue;
                    }

                    genData = (CSGponOnuGenProfileData) rsp.getCommonResponseElement(0).getData();
                    genProfileTable.put(genDataKey, genData);
                }

                // check if GEN profile requires OMCI conversion
                isGenModifyApplicable = checkIfOmciConversionAppliesForGenProfile(meVarNameList, genData);

                // if applicable, call auto-refresh on GEN profile
                if (isGenModifyApplicable)
                {
                    // A failed refresh is recorded and does not stop the loop. Since the tables
                    // are keyed by genDataKey, a GEN reached through several SPECs fills at most
                    // one entry per table, however many times the refresh runs.
                    try
                    {
                        autoRefreshOmciProfile(meData, genData, 1);
                        succeededGenProfileUpdateTable.put(genDataKey, genData);
                    }
                    catch (ZMSException genEx)
                    {
                        // The exception is kept only as a failure-table entry. Its message does
                        // not reach the report or the response status.
                        failedGenProfileUpdateTable.put(genDataKey, genData);
                    }
                }

                // check if SPEC profile requires conversion
                isSpecModifyApplicable = checkIfOmciConversionAppliesForSpecProfile(meVarNameList, specData);

                // SPEC outcomes are keyed by instance key rather than by name, so each SPEC
                // profile has its own entry in the outcome tables.
                specDataKey = specData.getInstanceKey().getCurrentValueAsString();

                // if applicable, call auto-refresh on SPEC profiles
                if (isSpecModifyApplicable)
                {
                    // The SPEC refresh is tried even when the GEN refresh just failed. Both
                    // outcomes are recorded independently.
                    try
                    {
                        autoRefreshOmciProfile(meData, specData, 2);
                        succeededSpecProfileUpdateTable.put(specDataKey, specData);
                    }
                    catch (ZMSException specEx)
                    {
                        failedSpecProfileUpdateTable.put(specDataKey, specData);
                    }
                }
            }
        }

        //get the counts of succeeded and failed profiles
        int succeededGenCount = succeededGenProfileUpdateTable.size();
        // Counts are table sizes, so they count distinct keys. For example, one GEN refreshed
        // successfully through three SPECs counts as 1.
        int failedGenCount = failedGenProfileUpdateTable.size();
        int succeededSpecCount = succeededSpecProfileUpdateTable.size();
        int failedSpecCount = failedSpecProfileUpdateTable.size();

        //get the "device name and gen profiles" and "device name and spec profile" maps from succeeded and failed profile tables
        consolidateDevAndProfileTables(OPER_MODE_SUCCEEDED_GEN);
        // Each call fills one device-to-names map from one outcome table. The report below reads
        // those maps, so these calls must run before it.
        consolidateDevAndProfileTables(OPER_MODE_FAILED_GEN);
        consolidateDevAndProfileTables(OPER_MODE_SUCCEEDED_SPEC);
        consolidateDevAndProfileTables(OPER_MODE_FAILED_SPEC);

        //create report for successful and failed profiles
        try
        {
           // FileOutputStream opened without the append flag truncates the file. Each run
           // therefore replaces the previous report instead of adding to it.
           String fileName = "/weblogic/OSS_Gen_Spec_Profile_Update_Results.txt";
           FileOutputStream out = new FileOutputStream(fileName);
           PrintStream profileUpdateResultsLog = new PrintStream(out);        

            profileUpdateResultsLog.println("============================================================================");
            profileUpdateResultsLog.println("OMCI CONVERSION SUMMARY FOR GENERIC PROFILES");
            profileUpdateResultsLog.println("============================================================================");
           
            // Chooses one of four summary lines. For example, 3 succeeded and 2 failed gives
            // "attempted on 5 ... some of them were successful", and 0 succeeded with 2 failed
            // gives "attempted on 2 ... all of them were failed".
            if (succeededGenCount == 0 && failedGenCount == 0)
                profileUpdateResultsLog.println("No Generic profiles are found to be applicable for OMCI conversion.");
            else
            {
                if (succeededGenCount == 0)
                    profileUpdateResultsLog.println("OMCI conversion was attempted on " + failedGenCount + 
                                                                " Generic profiles and all of them were failed.");
                else
                {
                    if (failedGenCount == 0)
                        profileUpdateResultsLog.println("OMCI conversion was attempted on " + succeededGenCount + 
                                                                    " Generic profiles and all of them were successful.");
                    else                               
                        profileUpdateResultsLog.println("OMCI conversion was attempted on " + (succeededGenCount + failedGenCount) + 
                                                                    " Generic profiles and some of them were successful.");
                }
            }

            Iterator it;
            Object devNameAndIP;
            String genNameList;
            StringTokenizer st;
	
            // The heading and the device lines are printed only when the count is non-zero, so the
            // map read here is never empty at this point.
            if (succeededGenCount != 0)
            {
                profileUpdateResultsLog.println("Following are the names of succeeded Generic profiles.");
                profileUpdateResultsLog.println("============================================================================");
                profileUpdateResultsLog.println("Device Name And IP ==> Succeeded Generic Profile Name");
                profileUpdateResultsLog.println("============================================================================");
                it = succeededDevGenMap.keySet().iterator();
                while ( it.hasNext() )
                {
                    devNameAndIP = it.next();
                    genNameList = (String) succeededDevGenMap.get(devNameAndIP);
                    // The map values are comma-joined name lists from
                    // consolidateDevAndProfileTables. Splitting them on commas prints each profile
                    // name on its own line, prefixed by the device name and IP.
                    st = new StringTokenizer(genNameList, ",");
                    while(st.hasMoreTokens())
                        profileUpdateResultsLog.println(devNameAndIP + " ==> " + st.nextToken());
                }
	    }

            if (failedGenCount != 0)
            {
                profileUpdateResultsLog.println("Following are the names of failed Generic profiles.");
                profileUpdateResultsLog.println("============================================================================");
                profileUpdateResultsLog.println("Device Name And IP ==> Failed Generic Profile Name");
                profileUpdateResultsLog.println("============================================================================");
                it = failedDevGenMap.keySet().iterator();
                while ( it.hasNext() )
                {
                    devNameAndIP = it.next();
                    genNameList = (String) failedDevGenMap.get(devNameAndIP);	
                    st = new StringTokenizer(genNameList, ",");
                    while(st.hasMoreTokens())
                        profileUpdateResultsLog.println(devNameAndIP + " ==> " + st.nextToken());
                }
	    }

            profileUpdateResultsLog.println("============================================================================");
            profileUpdateResultsLog.println("OMCI CONVERSION SUMMARY FOR SPECIFIC PROFILES");
            profileUpdateResultsLog.println("============================================================================");
            // Mirrors the GEN summary, using the SPEC counts.
            if (succeededSpecCount == 0 && failedSpecCount == 0)
                profileUpdateResultsLog.println("No specific profiles are found to be applicable for OMCI conversion.");
            else
            {
                if (succeededSpecCount == 0)
                    profileUpdateResultsLog.println("OMCI conversion was attempted on " + failedSpecCount + " Specific profiles " +
                                                                                            "and all of them were failed.");
                else
                {
                    if (failedSpecCount == 0)
                        profileUpdateResultsLog.println("OMCI conversion was attempted on " + succeededSpecCount + " Specific profiles " +
                                                                                                "and all of them were successful.");
                    else
                        profileUpdateResultsLog.println("OMCI conversion was attempted on " + (succeededSpecCount + failedSpecCount) + " Specific profiles " +
                                                                                                     "and some of them were successful.");
                }
            }

            if (succeededSpecCount != 0)
            {
                profileUpdateResultsLog.println("Following are the names of Succeeded Specific profiles.");
                profileUpdateResultsLog.println("============================================================================");
                profileUpdateResultsLog.println("Device Name And IP ==> Succeeded Specific Profile Name");
                profileUpdateResultsLog.println("============================================================================");
                it = succeededDevSpecMap.keySet().iterator();
                while ( it.hasNext() )
                {
                    devNameAndIP = it.next();
                    String specNameList = (String) succeededDevSpecMap.get(devNameAndIP);
                    st = new StringTokenizer(specNameList, ",");
                    while(st.hasMoreTokens())
                        profileUpdateResultsLog.println(devNameAndIP + " ==> " + st.nextToken());
                }
	    }

            // The failed SPEC list reuses the genNameList variable, but it reads failedDevSpecMap.
            if (failedSpecCount != 0)
            {
                profileUpdateResultsLog.println("Following are the names of Failed Specific profiles.");
                profileUpdateResultsLog.println("============================================================================");
                profileUpdateResultsLog.println("Device Name And IP ==> Failed Speceric Profile Name");
                profileUpdateResultsLog.println("============================================================================");
                it = failedDevSpecMap.keySet().iterator();
                while ( it.hasNext() )
                {
                    devNameAndIP = it.next();
                    genNameList = (String) failedDevSpecMap.get(devNameAndIP);	
                    st = new StringTokenizer(genNameList, ",");
                    while(st.hasMoreTokens())
                        profileUpdateResultsLog.println(devNameAndIP + " ==> " + st.nextToken());
                }
	    }
			
            profileUpdateResultsLog.println("============================================================================");
            profileUpdateResultsLog.println("END OF OMCI CONVERSION SUMMARY REPORT");
            profileUpdateResultsLog.println("============================================================================");
            profileUpdateResultsLog.println("\n\n");
        }
        catch (Exception ex) {/*ignore*/}

        //beautify the failure message
        int status = response.getOverallStatus().getStatus();
        // The overall status is rewritten only when its current value is 1 and at least one GEN or
        // SPEC refresh failed. When every attempt succeeded, or nothing was attempted, the status
        // stays as it is.
        if (1 == status)
        {
            if (succeededGenCount != 0 || failedGenCount != 0 || succeededSpecCount != 0 || failedSpecCount != 0)
            {
                if (failedGenCount != 0 || failedSpecCount != 0)
                {
                    OperationStatus os;
                    // The result is FAILURE when no GEN and no SPEC refresh succeeded at all. With
                    // at least one success of either kind, it is PARTIAL_FAILURE. For example, 0
                    // GEN and 1 SPEC successes with 2 GEN failures give PARTIAL_FAILURE.
                    if (succeededGenCount == 0 && succeededSpecCount == 0)
                        os = new OperationStatus(OperationStatus.FAILURE, "COULD_NOT_MODIFY_ANY_GEN_OR_SPEC_PROFILES");
                    else
                        os = new OperationStatus(OperationStatus.PARTIAL_FAILURE, "COULD_NOT_MODIFY_SOME_GEN_OR_SPEC_PROFILES");
                    
                    response.setOverallStatus(os);
                }
            }
        }
    }

    /**
     * Converts one outcome table, chosen by operMode, into its device-keyed map, where each key is
     * the device's name and IP and each value is a comma-joined list of profile names. It appends
     * to the existing map, so calling it twice with the same mode would list names twice. It
     * returns the filled map, or null for an unknown mode.
     */
    private HashMap consolidateDevAndProfileTables(int operMode)
    {
        String genNamesList = "";
        String specNamesList = "";
        Enumeration en;
        Object key;
        CSGponOnuGenProfileData genData;
        CSGponOnuSpecProfileData specData;

        // Each of the four branches has the same shape and differs only in which outcome table it
        // reads and which map it writes.
        if (operMode == OPER_MODE_SUCCEEDED_GEN)
        {
            en = succeededGenProfileUpdateTable.keys();
            while (en.hasMoreElements())
            {
                key = en.nextElement();
                genData = (CSGponOnuGenProfileData) succeededGenProfileUpdateTable.get(key);
                DeviceHandle devHandle = (DeviceHandle) genData.getEntityHandle().getHandle("Device");
                int deviceId = devHandle.getHandleId();
                String devId = Integer.toString(deviceId);
                // The device name and IP comes from devDataTable, which the main loop fills before
                // any profile on that device can be refreshed.
                String deviceNameAndIP = ((CSDeviceData) devDataTable.get(devId)).getNameAndIp();
                genNamesList = (String) succeededDevGenMap.get(deviceNameAndIP);
                // The first name for a device starts the list, and later names are appended with a
                // comma. For example, GEN profiles "g1" then "g2" on one device give "g1,g2". The
                // order follows the Hashtable enumeration, which is not sorted.
                if (genNamesList == null)
                    genNamesList = genData.getName().getCurrentValue();
                else
                    genNamesList = genNamesList + "," + genData.getName().getCurrentValue();

                succeededDevGenMap.put(deviceNameAndIP,genNamesList);
	    }
            return succeededDevGenMap;	
        }
        else if (operMode == OPER_MODE_FAILED_GEN)
        {
            en = failedGenProfileUpdateTable.keys();
            while (en.hasMoreElements())
            {
                key = en.nextElement();
                genData = (CSGponOnuGenProfileData) failedGenProfileUpdateTable.get(key);
                DeviceHandle devHandle = (DeviceHandle) genData.getEntityHandle().getHandle("Device");
                int deviceId = devHandle.getHandleId();
                String devId = Integer.toString(deviceId);
                String deviceNameAndIP = ((CSDeviceData) devDataTable.get(devId)).getNameAndIp();
                genNamesList = (String) failedDevGenMap.get(deviceNameAndIP);
                if (genNamesList == null)
                    genNamesList = genData.getName().getCurrentValue();
                else
                    genNamesList = genNamesList + "," + genData.getName().getCurrentValue();

                failedDevGenMap.put(deviceNameAndIP,genNamesList);
	    }
            return failedDevGenMap;	
        }
        else if (operMode == OPER_MODE_SUCCEEDED_SPEC)
        {
            en = succeededSpecProfileUpdateTable.keys();
            while (en.hasMoreElements())
            {
                key = en.nextElement();
                specData = (CSGponOnuSpecProfileData) succeededSpecProfileUpdateTable.get(key);
                DeviceHandle devHandle = (DeviceHandle) specData.getEntityHandle().getHandle("Device");
                int deviceId = devHandle.getHandleId();
                String devId = Integer.toString(deviceId);
                String deviceNameAndIP = ((CSDeviceData) devDataTable.get(devId)).getNameAndIp();
                specNamesList = (String) succeededDevSpecMap.get(deviceNameAndIP);
                if (specNamesList == null)
                    specNamesList = specData.getName().getCurrentValue();
                else
                    specNamesList = specNamesList + "," + specData.getName().getCurrentValue();

                succeededDevSpecMap.put(deviceNameAndIP,specNamesList);
	    }
            return succeededDevSpecMap;	
        }
        else if (operMode == OPER_MODE_FAILED_SPEC)
        {
            en = failedSpecProfileUpdateTable.keys();
            while (en.hasMoreElements())
            {
                key = en.nextElement();
                specData = (CSGponOnuSpecProfileData) failedSpecProfileUpdateTable.get(key);
                DeviceHandle devHandle = (DeviceHandle) specData.getEntityHandle().getHandle("Device");
                int deviceId = devHandle.getHandleId();
                String devId = Integer.toString(deviceId);
                String deviceNameAndIP = ((CSDeviceData) devDataTable.get(devId)).getNameAndIp();
                specNamesList = (String) failedDevSpecMap.get(deviceNameAndIP);
                if (specNamesList == null)
                    specNamesList = specData.getName().getCurrentValue();
                else
                    specNamesList = specNamesList + "," + specData.getName().getCurrentValue();

                failedDevSpecMap.put(deviceNameAndIP,specNamesList);
	    }
            return failedDevSpecMap;	
        }
        // Reached only for an operMode other than the four constants.
        return null;
    }


    /**
     * Maps the stringified device id to its CSDeviceData. It lives for the lifetime of this object
     * and is shared by the main loop and consolidateDevAndProfileTables.
     */
    private Hashtable devDataTable = new Hashtable();

    /**
     * Maps "parentMeName_deviceId" to the ME profile found under that device.
     */
    private Hashtable meProfileTable = new Hashtable();

    /**
     * Maps "parentGenName_deviceId" to the GEN profile found under that device.
     */
    private Hashtable genProfileTable = new Hashtable();
    
    /**
     * Holds the device of the SPEC profile being processed. It is overwritten on every loop
     * iteration, as are the meData, genData, filter and key fields below.
     */
    private CSDeviceData deviceData;

    private CSGponOnuMeProfileData meData;
    
    private CSGponOnuGenProfileData genData;

    private BaseFilter meFilter;

    private BaseFilter genFilter;

    private String meDataKey;

    private String genDataKey;

    /**
     * The instance key of the current SPEC profile as a string, used as its key in the SPEC
     * outcome tables.
     */
    private String specDataKey;        
    
    /**
     * The four outcome tables map a GEN key ("name_deviceId") or a SPEC instance key to the
     * profile data. Their sizes are the counts shown in the report and used for the status.
     */
    private Hashtable succeededGenProfileUpdateTable = new Hashtable();
    
    private Hashtable failedGenProfileUpdateTable = new Hashtable();
    
    private Hashtable succeededSpecProfileUpdateTable = new Hashtable();
    
    private Hashtable failedSpecProfileUpdateTable = new Hashtable();

    /**
     * The four maps are keyed by device name and IP, with comma-joined profile names as values.
     * Only consolidateDevAndProfileTables fills them.
     */
    private HashMap succeededDevGenMap = new HashMap(); 

    private HashMap failedDevGenMap = new HashMap(); 
    
    private HashMap succeededDevSpecMap = new HashMap(); 

    private HashMap failedDevSpecMap = new HashMap(); 

    /**
     * The four mode values select which outcome table and map consolidateDevAndProfileTables works
     * on.
     */
    private final int OPER_MODE_SUCCEEDED_GEN = 1;

    private final int OPER_MODE_FAILED_GEN = 2;

    private final int OPER_MODE_SUCCEEDED_SPEC = 3;

    private final int OPER_MODE_FAILED_SPEC = 4;
}
