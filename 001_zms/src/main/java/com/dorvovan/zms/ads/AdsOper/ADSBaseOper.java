package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsAuditLog.AuthorizationEventHandler;
import com.dorvovan.zms.ads.AdsData.ADSAuthEventData;
import com.dorvovan.zms.ads.AdsData.ADSEntityData;
import com.dorvovan.zms.ads.AdsData.ADSServiceData;
import com.dorvovan.zms.ads.AdsData.AdsOperCreator;
import com.dorvovan.zms.ads.AdsData.AuthEventInfo;
import com.dorvovan.zms.common.async.Executable;
import com.dorvovan.zms.common.async.ExecutableTask;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.CalendarUtil;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.properties.ZMSProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * This is the class where the correct class for an ADS operation is identified
 * and the operation executed.
 * 
 */
public class ADSBaseOper {

    /**
     * Constructor when the debug level is not sent
     */
    public ADSBaseOper() {
        // Do nothing
    }

    /**
     * Constructor when debug level is sent
     * 
     * @param debug debug level
     */
    public ADSBaseOper(int debug) {
        debugLevel = debug;
    }

    /**
     * This operation sets the debug level to print to the trace
     * 
     * @param debug debug level
     */
    public void setDebugLevel(int debug) {
        debugLevel = debug;
    }

    /**
     * Initialize this bean's data service
     */
    private void init() {
        try {
            ds = (DataService) ZMSUtils.createEJB("DataService");
        } catch (Exception e) {
            Debug.katch("AdminService", e);
            Debug.trace("AdminService", 2, "Error Initializing ADSBaseOper Data Service");
        }
    }

    /**
     * This operation adds the ADS items to the data service.
     * 
     * @param request a set of ADS data items to be added
     * @return whether the request succeeded or failed
     */
    public CommonResponse add(CommonRequest request) {

        Debug.trace("AdminService", 2, "ADSBaseOper.add() begin");
        init();
        // The service type is set and the request copied before any element is handed to an
        // operation, since each operation receives this same request object.
        request.setRequestingServiceType("ADS");
        request.createCopy();

        // Start the response object
        response = new CommonResponse();
        // Called for its side effect only; the returned status is not used here.
        response.getOverallStatus();

        // Other vars, created now for efficiency
        CommonRequestElement reqElem = null;
        CommonResponseElement rspElem = null;
        ADSEntityData data = null;
        Integer key = null;
        AdsOper oper = null;

        boolean multiType = request.isHetrogeneous();
        Iterator iter = request.getKeys();

        while (iter.hasNext()) {
            key = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(key);
            data = (ADSEntityData) reqElem.getData();

            // Determine the operation to handle
            if (oper == null) {
                // The first element picks the operation; later elements reuse it unless the
                // request is heterogeneous, so a homogeneous request assumes every element has the
                // same type as the first.
                oper = AdsOperCreator.getOper(data);
            } else {
                if (multiType) {
                    oper = AdsOperCreator.getOper(data);
                }
            }
            // A null operation reports ADS_INVALID_REQ for that element only, and the loop goes on
            // with the rest of the request.
            if (oper != null) {
                oper.setDataService(ds);
                oper.setRequest(request);
                oper.setDebugLevel(debugLevel);
                rspElem = oper.add(data);
                updateResponse(key, rspElem);
                if (debugLevel == 3) {
                    // Per-element status is traced only at debug level 3, not at higher levels.
                    outputStatusDebug("Add", data, rspElem.getStatus());
                }
            } else {
                OperationStatus err = new OperationStatus(OperationStatus.FAILURE, "ADS_INVALID_REQ");
                rspElem = new CommonResponseElement(err, data);
                updateResponse(key, rspElem);
                if (debugLevel == 3) {
                    outputStatusDebug("Add", data, rspElem.getStatus());
                }
            }
        }

        // Per-element statuses are collected first and rolled up once at the end, so one failed
        // element still leaves the others' results in the response.
        response.rollupStatus(); // This will set the overall status

        Debug.trace("AdminService", 2, "ADSBaseOper.add() end");
        return response;
    }// end add()

    /**
     * This operation modifies the ADS items in the data service.
     * 
     * @param request a set of ADS data items to be modified
     * @return whether the request succeeded or failed
     */
    public CommonResponse modify(CommonRequest request) {
        Debug.trace("AdminService", 2, "ADSBaseOper.modify() begin");
        init();
        request.setRequestingServiceType("ADS");
        request.createCopy();

        // Start the response object
        response = new CommonResponse();
        response.getOverallStatus();

        // Other vars, created now for efficiency
        CommonRequestElement reqElem = null;
        CommonResponseElement rspElem = null;
        ADSEntityData data = null;
        Integer key = null;
        AdsOper oper = null;

        boolean multiType = request.isHetrogeneous();
        Iterator iter = request.getKeys();

        while (iter.hasNext()) {
            key = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(key);
            data = (ADSEntityData) reqElem.getData();

            // Determine the operation to handle
            if (oper == null) {
                // The same first-element rule as in add(): a homogeneous request is handled by the
                // operation chosen for its first element.
                oper = AdsOperCreator.getOper(data);
            } else {
                if (multiType) {
                    oper = AdsOperCreator.getOper(data);
                }
            }
            if (oper != null) {
                oper.setDataService(ds);
                oper.setRequest(request);
                oper.setDebugLevel(debugLevel);
                rspElem = oper.modify(data);
                updateResponse(key, rspElem);
                if (debugLevel == 3) {
                    outputStatusDebug("Modify", data, rspElem.getStatus());
                }
            } else {
                OperationStatus err = new OperationStatus(OperationStatus.FAILURE, "ADS_INVALID_REQ");
                rspElem = new CommonResponseElement(err, data);
                updateResponse(key, rspElem);
                if (debugLevel == 3) {
                    outputStatusDebug("Modify", data, rspElem.getStatus());
                }
            }
        }
        response.rollupStatus(); // This will set the overall status
        Debug.trace("AdminService", 2, "ADSBaseOper.modify() end");
        return response;
    }

    /**
     * This operation removes the ADS items from the data service.
     * 
     * @param request a set of ADS data items to be deleted
     * @return whether the request succeeded or failed
     */
    public CommonResponse delete(CommonRequest request) {

        Debug.trace("AdminService", 2, "ADSBaseOper.delete() begin");
        init();
        request.setRequestingServiceType("ADS");
        request.createCopy();

        // Start the response object
        response = new CommonResponse();
        response.getOverallStatus();

        // Other vars, created now for efficiency
        CommonRequestElement reqElem = null;
        CommonResponseElement rspElem = null;
        ADSEntityData data = null;
        Integer key = null;
        AdsOper oper = null;

        boolean multiType = request.isHetrogeneous();
        Iterator iter = request.getKeys();

        while (iter.hasNext()) {
            key = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(key);
            data = (ADSEntityData) reqElem.getData();

            // Determine the operation to handle
            if (oper == null) {
                // The same first-element rule as in add(): a homogeneous request is handled by the
                // operation chosen for its first element.
                oper = AdsOperCreator.getOper(data);
            } else {
                if (multiType) {
                    oper = AdsOperCreator.getOper(data);
                }
            }
            if (oper != null) {
                oper.setDataService(ds);
                oper.setRequest(request);
                oper.setDebugLevel(debugLevel);
                rspElem = oper.delete(data);
                updateResponse(key, rspElem);
                if (debugLevel == 3) {
                    outputStatusDebug("Delete", data, rspElem.getStatus());
                }
            } else {
                OperationStatus err = new OperationStatus(OperationStatus.FAILURE, "ADS_INVALID_REQ");
                rspElem = new CommonResponseElement(err, data);
                updateResponse(key, rspElem);
                if (debugLevel == 3) {
                    outputStatusDebug("Delete", data, rspElem.getStatus());
                }
            }
        }

        response.rollupStatus(); // This will set the overall status

        Debug.trace("AdminService", 2, "ADSBaseOper.delete() end");
        return response;
    }

    /**
     * This operation will perform CRUD operations on the data service
     * 
     * @param request - the request object
     * @param type - type of operation
     * @return the status of this operation
     */
    public CommonResponse dsRequest(CommonRequest request, byte type) {
        // Type codes 90 to 94 map to add, modify, delete, get and list; any other code yields
        // ADS_INVALID_REQ without calling the data service.
        init();
        try {
            switch (type) {
                case ZMSRequestTypes.ADD:
                    response = (CommonResponse) ds.add(request);
                    break;
                case ZMSRequestTypes.MODIFY:
                    response = (CommonResponse) ds.modify(request);
                    break;
                case ZMSRequestTypes.DELETE:
                    response = (CommonResponse) ds.delete(request);
                    break;
                case ZMSRequestTypes.GET:
                    response = (CommonResponse) ds.get(request);
                    break;
                case ZMSRequestTypes.LIST:
                    response = (CommonResponse) ds.list(request);
                    break;
                default:
                    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "ADS_INVALID_REQ");
                    response = new CommonResponse(os, 1);
                    break;
            }
        } catch (Exception e) {
            // If there was an error, update the
            // status of the response
            generateResponse(request, e);
        }
        return response;
    }

    /**
     * This operation will update the response to reflect when a processing error occurs. We can only
     * give a generic error message so that the user can retry.
     * 
     */
    private void updateErrorResponse(BaseData data, Integer key, String errName, Exception e) {
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, errName);
        if (e != null) {
            Debug.katch("AdminService", e);
        }
        updateResponse(key, new CommonResponseElement(os, data));
        Debug.trace("AdminService", 3,
                new StringBuffer().append("ADSBaseOper.updateErrorResponse: ").append(os).toString());
    }

    /**
     * This operation will update the response to reflect when a serious processing error occurs.
     * 
     */
    private void generateResponse(CommonRequest req, Exception e) {
        OperationStatus os = formulateADSError(e);
        // This discards anything already in the shared response field, so it must only be used
        // where the whole response is being rebuilt.
        response = new CommonResponse(os);
        Iterator iter = req.getKeys();
        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            CommonRequestElement elem = req.getCommonRequestElement(key);
            BaseData data = elem.getData();
            updateResponse(key, new CommonResponseElement(os, data));
        }
    }

    /**
     * This operation will add a full response to the overall response
     * 
     * @param resp the full response
     */
    private void updateResponse(CommonResponse resp) {
        Iterator iter = resp.getKeys();
        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            updateResponse(key, resp.getCommonResponseElement(key));
        }
    }

    /**
     * This operation will add a response element to the overall response, creating the
     * overall response if it does not exist yet.
     * 
     * @param key key to hashmap
     * @param elem response element
     */
    private void updateResponse(Integer key, CommonResponseElement elem) {

        // The response field is shared by the add, modify, delete and dsRequest calls on this
        // instance, so one instance must not run two of them at once.
        if (response == null) {
            response = new CommonResponse();
        }
        response.addCommonResponseElement(key, elem);
    }

    /**
     * This operation will list the services and their URLs to which ADS talks
     * 
     */
    public CommonResponse listServices() {
        CommonResponse resp = new CommonResponse();
        CommonResponseElement respElem = null;
        ADSServiceData serviceData = null;
        String serviceName = null;
        String serviceURL = null;
        // This is a list of the services that we currently talk to.
        String[] services = { "AdminService", "ConfigService", "ConfigSyncService",
                "DataService", "PerformanceService", "NetworkService", "DiagService",
                "MonitoringService", "FaultService", "JNDI",
                "DumpRestoreService" };
        // One status object is shared by every service element, so changing it later changes all
        // of them.
        OperationStatus status = resp.getOverallStatus();
        status.setStatus(OperationStatus.SUCCESS);
        try {
            for (int i = 0; i < services.length; i++) {
                serviceName = services[i];
                // A service whose "<name>Location" system property is unset is still listed, with
                // a null URL.
                serviceURL = System.getProperty(serviceName + "Location");
                serviceData = new ADSServiceData(serviceName, serviceURL);
                respElem = new CommonResponseElement(status, serviceData);
                resp.addCommonResponseElement(respElem);
            }
        } catch (Exception e) {
            Debug.katch("AdminService", e);
            Debug.trace("AdminService", 2, "Error Listing Services in ADSBaseOper:listServices");
        }

        serviceName = null;
        serviceURL = null;
        serviceData = null;
        respElem = null;
        return resp;
    }

    /**
     * This routine prints the status object information when debug is on
     * 
     * @param reqType request type - ADD, DELETE, MODIFY
     * @param data data items of the request
     * @param os the OperationStatus
     */
    private void outputStatusDebug(String reqType, BaseData data, OperationStatus os) {
        StringBuffer buf = new StringBuffer();
        buf.append(reqType).append(" of ").append(data.getClass());
        buf.append(" had status: ").append(os);
        Debug.trace("AdminService", 3, buf.toString());
    }

    /**
     * This routine creates an error status when an exception occurs
     * 
     * @param e exception from the operation
     * @return a formulated error status
     */
    private OperationStatus formulateADSError(Exception e) {
        Debug.katch("AdminService", e);
        return new OperationStatus(OperationStatus.FAILURE, "ADS_ERROR");
    }

    /**
     * This routine retrieves the audit log information
     * 
     * @param request... The request containing the filename
     * @return the response... including the List of audit logs
     */
    public CommonResponse getAuditLog(CommonRequest request) {
        Debug.trace("AdminService", 2, "ADSBaseOper.getAuditLog() begin");
        CommonResponse response = new CommonResponse();
        OperationStatus os = response.getOverallStatus();
        os.setStatus(OperationStatus.SUCCESS);
        os.setErrorName("COMMON_SUCCESS");

        try {
            // Only the element at key 0 is read; any further elements in the request are ignored.
            CommonRequestElement elem = request.getCommonRequestElement(new Integer(0));
            ADSAuthEventData data = (ADSAuthEventData) elem.getData();
            String filename = data.getFilename();
            if (null == filename) {
                throw new Exception("Missing Filename");
            }
            CommonResponseElement re = new CommonResponseElement(data);
            re.setStatus(os);
            response.addCommonResponseElement(re);

            // The system property wins over the configured "Debug" logDir property.
            String logDir = System.getProperty("logDir");
            if (null == logDir) {
                logDir = ZMSProperties.getProperty("Debug", "logDir");
            }
            StringBuffer buf = new StringBuffer();
            buf.append(logDir).append("/").append(filename);
            String fullname = buf.toString();
            File file = new File(fullname);
            // The canonical-path check rejects names that resolve outside the log directory, for
            // example "../x" or a symlink that points outside it.
            if (!file.exists() || !isInLogDir(logDir, file)) {
                throw new Exception("Missing/Invalid Filename");
            }
            // The translated ".xml" file is a cache beside the raw log; if it exists, it is parsed
            // instead of the raw log.
            buf.append(".xml");
            String newname = buf.toString();
            File newfile = new File(newname);
            Vector events = null;
            if (newfile.exists()) {
                AuthorizationEventHandler handler = new AuthorizationEventHandler();
                handler.parseFile(newname);
                events = handler.getEventList();
            } else {
                events = translateFile(fullname, newname);
            }
            data.setEventList(events);
        } catch (Exception e) {
            Debug.trace("AdminService", 1, "Error retrieving Audit Log data:");
            Debug.katch("AdminService", e);
            // Every failure, including a bad cast or a parse error, is reported as
            // ADS_FILENAME_MISSING_ERROR.
            os = new OperationStatus(OperationStatus.FAILURE, "ADS_FILENAME_MISSING_ERROR");
            response.setOverallStatus(os);
        }
        Debug.trace("AdminService", 2, "ADSBaseOper.getAuditLog() end");
        return response;
    }

    /**
     * This routine retrieves the task log information
     * 
     * @param request... The request containing the filename and the task type
     * @return the response... including the List of task log events
     */
    public CommonResponse getTaskLog(CommonRequest request) {
        Debug.trace("AdminService", 2, "ADSBaseOper.getTaskLog() begin");
        CommonResponse response = new CommonResponse();
        OperationStatus os = response.getOverallStatus();
        os.setStatus(OperationStatus.SUCCESS);
        os.setErrorName("COMMON_SUCCESS");

        try {
            // Only the element at key 0 is read; any further elements in the request are ignored.
            CommonRequestElement elem = request.getCommonRequestElement(new Integer(0));
            ADSAuthEventData data = (ADSAuthEventData) elem.getData();
            String filename = data.getFilename();
            if (null == filename) {
                throw new Exception("Missing Filename");
            }
            CommonResponseElement re = new CommonResponseElement(data);
            re.setStatus(os);
            response.addCommonResponseElement(re);

            String logDir = System.getProperty("logDir");
            if (null == logDir) {
                logDir = ZMSProperties.getProperty("Debug", "logDir");
            }
            StringBuffer buf = new StringBuffer();
            buf.append(logDir).append("/").append(filename);
            String fullname = buf.toString();
            File file = new File(fullname);
            // The canonical-path check rejects names that resolve outside the log directory, for
            // example "../x" or a symlink that points outside it.
            if (!file.exists() || !isInLogDir(logDir, file)) {
                throw new Exception("Missing/Invalid Filename");
            }
            buf.append(".xml");
            String newname = buf.toString();
            File newfile = new File(newname);
            Vector events = null;
            if (newfile.exists()) {
                AuthorizationEventHandler handler = new AuthorizationEventHandler();
                handler.parseFile(newname);
                events = handler.getEventList();
            } else {
                events = translateFile(fullname, newname);
            }
            // translateFile can return null; the filter loop would then throw and fall into the
            // error status.
            if (!data.getTaskType().equals("ALL")) {
                Vector filteredEvents = new Vector();
                for (int i = 0; i < events.size(); i++) {
                    AuthEventInfo authEventInfoData = (AuthEventInfo) events.elementAt(i);
                    filterEventsOnType(filteredEvents, authEventInfoData, data.getTaskType());
                }
                data.setEventList(filteredEvents);
            } else {
                data.setEventList(events);
            }
        } catch (Exception e) {
            Debug.trace("AdminService", 1, "Error retrieving Task Log data:");
            Debug.katch("AdminService", e);
            os = new OperationStatus(OperationStatus.FAILURE, "ADS_FILENAME_MISSING_ERROR");
            response.setOverallStatus(os);
        }
        Debug.trace("AdminService", 2, "ADSBaseOper.getTaskLog() end");
        return response;
    }

    /**
     * Checks that the given file lies inside the log directory
     * 
     * @param logDir the log directory
     * @param file the file to check
     * @return true if the file is located below the log directory
     */
    private static boolean isInLogDir(String logDir, File file) throws IOException {
        // The trailing separator stops a sibling such as "/logs2" from matching the base "/logs"
        // as a prefix.
        String base = new File(String.valueOf(logDir) + "/").getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * This routine parses the original log file into events, fills in the device
     * information and, unless the file is the current day's, writes the events to the new file
     * 
     * @param origName... The name of the original log file
     * @param newName... The name of the translated file
     * @return the list of events, or null on error
     */
    private Vector translateFile(String origName, String newName) {
        Debug.trace("AdminService", 2, "ADSBaseOper.translateFile() begin");
        Vector events = null;
        try {

            AuthorizationEventHandler handler = new AuthorizationEventHandler();
            handler.initParser();
            BufferedReader reader = new BufferedReader(new FileReader(origName));
            String str = reader.readLine();
            while (null != str) {
                handler.parseLine(str);
                str = reader.readLine();
            }
            // The reader is not closed if parsing throws, and that exception is caught below.
            reader.close();
            events = handler.getEventList();
            updateDeviceInfo(events);
            String dateStr = CalendarUtil.getPrependDayString();
            // The current day's log is still being written, so its translation is not cached; a
            // cached copy would go stale.
            if (origName.indexOf(dateStr) < 0) {
                handler.writeToFile(newName);
            }
        } catch (Exception e) {
            Debug.katch("AdminService", e);
        }
        Debug.trace("AdminService", 2, "ADSBaseOper.translateFile() end");
        return events;
    }

    /**
     * This routine updates events with device information
     * 
     * @param events... The vector containing the event list
     */
    private void updateDeviceInfo(Vector events) {
        if (null != events) {
            // Found devices are cached in one table and missing ids in another, so each distinct
            // id causes at most one data-service lookup per file.
            Hashtable devices = new Hashtable(10);
            Hashtable deletedDevices = new Hashtable();
            int count = events.size();
            CSDeviceData device = null;
            for (int i = 0; i < count; i++) {
                AuthEventInfo event = (AuthEventInfo) events.elementAt(i);
                String devId = event.getDeviceId();
                if ((devId != null) && (!devId.equals(""))) {
                    String exists = (String) deletedDevices.get(devId);
                    if (exists == null) {
                        device = (CSDeviceData) devices.get(devId);
                        if (null == device) {
                            device = getDeviceById(devId);
                            if (debugLevel == 3) {
                                Debug.trace("AdminService", 3,
                                        new StringBuffer().append("Retrieved device: ").append(device).toString());
                            }
                            if (null != device) {
                                devices.put(devId, device);
                            } else {
                                deletedDevices.put(devId, devId);
                            }
                        }

                        if (null != device) {
                            event.setDeviceName(device.getName().getCurrentValueAsString());
                            event.setDeviceIP(device.getDeviceIP().getCurrentValueAsString());
                        }
                    }
                }
            }
        }
    }

    /**
     * This routine gets the device name and ip
     * 
     * @param devId... The event deviceID
     * @return the device, or null if it was not found
     */
    private CSDeviceData getDeviceById(String devId) {
        Debug.trace("AdminService", 2,
                new StringBuffer().append("ADSBaseOper.getDeviceById: ").append(devId).toString());
        CSDeviceData device = null;
        // Code 94 is the list operation in dsRequest; the filter asks only for the name and
        // deviceIP of the matching Device_Id.
        CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, null);
        CSRootData data = new CSRootData();
        BaseFilter filter = new BaseFilter("Device");
        filter.addAttrElement("name");
        filter.addAttrElement("deviceIP");
        filter.setQueryElement("Device_Id", devId);
        FilterRequestElement elem = new FilterRequestElement(data, filter);
        req.addCommonRequestElement(elem);
        CommonResponse rsp = dsRequest(req, ZMSRequestTypes.LIST);
        OperationStatus os = rsp.getOverallStatus();
        // A successful lookup with no results gives null, which is treated the same as a deleted
        // device.
        if ((os.getStatus() != OperationStatus.FAILURE) && (rsp.size() > 0)) {
            CommonResponseElement re = rsp.getCommonResponseElement(new Integer(0));
            device = (CSDeviceData) re.getData();
        } else if (os.getStatus() == OperationStatus.FAILURE) {
            Debug.trace("AdminService", 1,
                    new StringBuffer().append("Error retrieving device: ").append(os.toString()).toString());
        }
        return device;
    }

    /**
     * This operation is used to filter events based on Task Type
     * 
     * @param filteredEvents Vector of filtered events
     * @param authEventInfoData one event
     * @param filterTaskType filter on this task type
     */
    private void filterEventsOnType(Vector filteredEvents, AuthEventInfo authEventInfoData, String filterTaskType) {
        String eventTaskType = authEventInfoData.getTaskType();
        // An event with no task type, or a null filter, is never kept.
        if ((filterTaskType == null) || (eventTaskType == null)) {
            // do nothing
        } else if (filterTaskType.equals(ExecutableTask.getTaskTypeString(Executable.ONT_TASKS))) {
            if (eventTaskType.startsWith("ONT")) {
                filteredEvents.addElement(authEventInfoData);
            }
        } else if (filterTaskType.equals(ExecutableTask.getTaskTypeString(Executable.CPE_TASKS))) {
            if (eventTaskType.startsWith("CPE")) {
                filteredEvents.addElement(authEventInfoData);
            }
        } else {
            if (eventTaskType.equals(filterTaskType)) {
                filteredEvents.addElement(authEventInfoData);
            }
        }
    }

    /** Data Service handle */
    private DataService ds = null;
    protected int debugLevel = 1;
    private CommonResponse response = null;
}
