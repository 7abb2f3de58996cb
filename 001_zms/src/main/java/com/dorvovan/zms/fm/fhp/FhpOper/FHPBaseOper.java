package com.dorvovan.zms.fm.fhp.FhpOper;

import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZDump;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.fm.fs.FsOper.FSBaseOper;

/**
 * This class is the object to be instantiated when performing
 * Forward Host Processor database operations.  After a successful add,
 * modify or delete the forward host list is refreshed.
 */
public class FHPBaseOper extends FSBaseOper {
    /**
     * Default constructor that creates an instance and initializes its data service.
     */
    public FHPBaseOper() {
        // The data service is initialized here so that the inherited ds field is ready before any
        // add, modify, delete, get or list call uses it.
        initDataService();
    }

    /**
     * @return the string represtation of this class
     */
    public String toString() {
        return ZDump.toString(this);
    }

    /**
     * Adds records to the database.  If the request is hetrogeneous all
     * forward hosts are refreshed, otherwise only the affected host type.
     */
    public CommonResponse add(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            Debug.trace("FaultService", 2, "FHPBaseOper.add() ...");
            // A transId of zero means no transaction, so the call goes through the data service
            // overload without a transaction id.
            if(transId == 0)
                response = ds.add(request);
            else
                response = ds.add(request, transId);

            //check response status (1 = success)
            if(response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                //if the request is hetrogeneous then refresh all forward hosts
                if(((CommonRequest) request).isHetrogeneous()) {
                    // A heterogeneous request can touch both host types, so both the trap and the
                    // alarm forward host lists are refreshed.
                    FHPEventProcessor.updateHostList("Trap_ForwardHost");
                    FHPEventProcessor.updateHostList("Alarm_ForwardHost");
                }
                else {
                    // For a homogeneous request the type of the first response element stands for
                    // every element, so only that one host list is refreshed.
                    String type;
                    //if it is not hetrogeneous then only update the specific host
                    type = response.getCommonResponseElement(0).getHandle().
                        getTypeAsString();
                    //refresh the host list for this type
                    FHPEventProcessor.updateHostList(type);
                }
            }
        }
        catch(Exception e) {
            // Exceptions are logged and swallowed, so a failure returns whatever response was set,
            // which is null if the data service call itself failed.
            Debug.katch("FaultService", e);
        }
        return response;
    }

    /**
     * Modifies records in the database.  If the request is hetrogeneous all
     * forward hosts are refreshed, otherwise only the affected host type.
     */
    public CommonResponse modify(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            Debug.trace("FaultService", 2, "FHPBaseOper.modify() ...");
            // Same transaction rule as add: zero selects the overload without a transaction id.
            if(transId == 0)
                response = ds.modify(request);
            else
                response = ds.modify(request, transId);

            //check response status (1 = success)
            if(response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                //if the request is hetrogeneous then refresh all forward hosts
                if(((CommonRequest) request).isHetrogeneous()) {
                    // A refresh only happens after an overall status of 1, so a failed modify
                    // leaves the cached host lists as they were.
                    FHPEventProcessor.updateHostList("Trap_ForwardHost");
                    FHPEventProcessor.updateHostList("Alarm_ForwardHost");
                }
                else {
                    String type;
                    //if it is not hetrogeneous then only update the specific host
                    type = response.getCommonResponseElement(0).getHandle().
                        getTypeAsString();
                    //refresh the host list for this type
                    FHPEventProcessor.updateHostList(type);
                }
            }
        }
        catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return response;
    }

    /**
     * Deletes records in the database.  If the request is hetrogeneous all
     * forward hosts are refreshed, otherwise only the affected host type.
     */
    public CommonResponse delete(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            Debug.trace("FaultService", 2, "FHPBaseOper.delete() ...");
            // Same transaction rule as add: zero selects the overload without a transaction id.
            if(transId == 0)
                response = ds.delete(request);
            else
                response = ds.delete(request, transId);

            //check response status (1 = success)
            if(response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                //if the request is hetrogeneous then refresh all forward hosts
                if(((CommonRequest) request).isHetrogeneous()) {
                    // Deleting hosts of mixed types refreshes both lists so that no removed host
                    // keeps receiving forwarded events.
                    FHPEventProcessor.updateHostList("Trap_ForwardHost");
                    FHPEventProcessor.updateHostList("Alarm_ForwardHost");
                }
                else {
                    String type;
                    //if it is not hetrogeneous then only update the specific host
                    type = response.getCommonResponseElement(0).getHandle().
                        getTypeAsString();
                    //refresh the host list for this type
                    FHPEventProcessor.updateHostList(type);
                }
            }
        }
        catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return response;
    }

    /**
     * Gets records from the database.
     */
    public CommonResponse get(BaseRequest request, long transId) {
        // Reads change no hosts, so get and list never refresh the forward host lists.
        CommonResponse response = null;
        try {
            Debug.trace("FaultService", 2, "FHPBaseOper.get() ...");
            if(transId == 0)
                response = ds.get(request);
            else
                response = ds.get(request, transId);
        }
        catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return response;
    }

    /**
     * Lists records from the database.
     */
    public CommonResponse list(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            Debug.trace("FaultService", 2, "FHPBaseOper.list() ...");
            if(transId == 0)
                response = ds.list(request);
            else
                response = ds.list(request, transId);
        }
        catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return response;
    }
}
