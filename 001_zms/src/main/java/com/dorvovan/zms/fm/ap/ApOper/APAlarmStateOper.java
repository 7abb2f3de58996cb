/*
 * Forwards alarm state add, modify, delete, get and list requests to the inherited data service
 * ds, using the transaction-bound call whenever a nonzero transaction ID is given. Get and list
 * behave differently from the others: when the data service finds nothing, a createZeroResponse
 * overload fills the response with alarm state objects built by reflection from the entity's alarm
 * state name, with every counter set to zero and status 1. The list(EntityHandle) overload reaches
 * the data service through FSUtil.listFromDS with a filter of the entity's alarm state type
 * instead of a request. Exceptions are logged through Debug.katch and not rethrown, so callers get
 * whatever response existed when the failure happened, possibly null.
 */
package com.dorvovan.zms.fm.ap.ApOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmStateData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;

/**
 * This class implements the APAlarmStateOpr for the Alarm operations.
 * Currently, it handles the request by passing them to the
 * DataService class but if any customer specific functions must
 * be done, they should be added here
 *
 */
public class APAlarmStateOper extends APBaseOper {

    /**
     * Runs before any request is handled, so that the methods below can call ds.
     */
    public APAlarmStateOper(){
        initDataService();
    }

    public CommonResponse add(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            // A transId of 0 selects the one-argument ds call; any other value binds the call to
            // that transaction. The other four request methods follow the same rule.
            if (transId == 0) {
                response = ds.add(request);
            } else {
                response = ds.add(request, transId);
            }
        } catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return(response);
    }

    public CommonResponse modify(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            if (transId == 0) {
                response = ds.modify(request);
            } else {
                response = ds.modify(request, transId);
            }
        } catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return(response);
    }

    public CommonResponse delete(BaseRequest request, long transId){
        CommonResponse response = null;
        try {
            if (transId == 0) {
                response = ds.delete(request);
            } else {
                response = ds.delete(request, transId);
            }
        } catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return(response);
    }

    public CommonResponse get(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            if (transId == 0) {
                response = ds.get(request);
            } else {
                response = ds.get(request, transId);
            }
            // An empty result is filled in rather than returned empty, so a caller asking about an
            // entity with no alarms still gets one state object per requested entity. If ds
            // returned null, size() throws, the catch logs it, and null is returned.
            if(response.size() == 0) {
                // The request must be a CommonRequest; any other BaseRequest fails the cast, which
                // is logged, and the empty response is returned as it is.
                createZeroResponse((CommonRequest)request,response);
            }
        } catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return response;
    }

    public CommonResponse list(BaseRequest request, long transId){
        CommonResponse response = null;
        try {
            if (transId == 0) {
                response = ds.list(request);
            } else {
                response = ds.list(request,transId);
            }
            if(response.size() == 0) {
               createZeroResponse((CommonRequest)request,response);
            }
        } catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return response;
    }

    /**
     * Appends to the given response without clearing it; the callers only call it when the
     * response is empty. Each request element's handle must be an EntityHandle.
     */
    private void createZeroResponse(CommonRequest request, CommonResponse response) {
        try{
            //nothing was found, so answer each requested entity
            //with an alarm state object whose counters are all zero
            for(int x=0; x < request.size(); x++) {
                CommonRequestElement reqElem = request.getCommonRequestElement(x);
                EntityHandle eHandle = (EntityHandle)reqElem.getHandle();
                DeviceHandle devHandle = (DeviceHandle)eHandle.getHandle("Device");
                String className = "com.dorvovan.zms.fm.fs.FsData.";
                // The class name is built from the entity's alarm state name, for example a name
                // of X gives com.dorvovan.zms.fm.fs.FsData.FSXData; that class must exist and extend
                // FSAlarmStateData.
                className = className + "FS" + APUtil.getAlarmStateName(eHandle) + "Data";
                Class c = Class.forName(className);
                // The named class needs a public no-argument constructor. Because the catch sits
                // outside the loop, a failure for one element ends the loop: elements already
                // added stay in the response, and later ones are never built.
                FSAlarmStateData statData = (FSAlarmStateData)c.newInstance();
                EntityHandle stateHandle = (EntityHandle)statData.getHandle();
                // Links the new state object to the entity it reports on.
                stateHandle.setParentHandle(eHandle);
                statData.createAllAttributes();
                statData.setAckedCriticalCounter(0);
                statData.setAckedMajorCounter(0);
                statData.setAckedMinorCounter(0);
                statData.setAckedWarningCounter(0);
                statData.setCriticalCounter(0);
                statData.setMajorCounter(0);
                statData.setMinorCounter(0);
                statData.setWarningCounter(0);
                CommonResponseElement crse = new CommonResponseElement(statData);
                // Uses status 1, the same status the info event path sets on the elements it
                // answers with.
                crse.setStatus(1);
                response.addCommonResponseElement(crse);
            }

        }catch (Exception e){
            Debug.katch("FaultService",e);
        }
    }

    /**
     * Lists the alarm state of one entity without a request object. The filter type comes from
     * APUtil.getAlarmStateType, so no transaction is involved.
     */
    public CommonResponse list(EntityHandle handle){
        CommonResponse response = null;
        try {
            BaseFilter baseFilter = new BaseFilter(APUtil.getAlarmStateType(handle));
            response = FSUtil.listFromDS(handle,baseFilter, "FaultService");
            if(response.size() == 0) {
                createZeroResponse(handle,response);
            }
        } catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return response;
    }

    /**
     * Single-entity form of the method above: it adds exactly one zero-counter element, or none if
     * building it fails.
     */
    private void createZeroResponse(EntityHandle eHandle, CommonResponse response) {
        try{
            //nothing was found, so answer with an alarm state
            //object whose counters are all zero
            String className = "com.dorvovan.zms.fm.fs.FsData.";
            className = className + "FS" + APUtil.getAlarmStateName(eHandle) + "Data";
            Class c = Class.forName(className);
            FSAlarmStateData statData = (FSAlarmStateData)c.newInstance();
            EntityHandle stateHandle = (EntityHandle)statData.getHandle();
            stateHandle.setParentHandle(eHandle);
            statData.createAllAttributes();
            statData.setAckedCriticalCounter(0);
            statData.setAckedMajorCounter(0);
            statData.setAckedMinorCounter(0);
            statData.setAckedWarningCounter(0);
            statData.setCriticalCounter(0);
            statData.setMajorCounter(0);
            statData.setMinorCounter(0);
            statData.setWarningCounter(0);
            CommonResponseElement crse = new CommonResponseElement(statData);
            crse.setStatus(1);
            response.addCommonResponseElement(crse);
        }catch (Exception e){
            Debug.katch("FaultService",e);
        }
    }
}
