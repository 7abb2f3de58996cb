package com.dorvovan.zms.fm.fs.FsOper;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.ds.DsOper.DSBaseOper;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;
import com.dorvovan.zms.fm.ap.ApOper.APEventProcessor;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSBaseEventData;
import com.dorvovan.zms.fm.fs.FsData.FSRootData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.ms.MsOper.MSOper;

import java.sql.Connection;

/**
 * This class specifies the utility functions used by the Fault Server to call
 * the Fault Server functions.
 *
 */
public class FSUtil
{
    /**
     * Private constructor.
     */
    private FSUtil ()
    {
    }

    /**
     * This method returns Session Data.
     * 
     * @return SessionData the session data.
     */
    public static SessionData getSession ()
    {
        // The session is created lazily and cached in a static field. A failed login leaves it
        // null, so the next call tries to log in again. The check is not synchronized, so
        // concurrent first calls may each authenticate.
        if (session == null)
        {
            initSession ();
        }
        return session;
    }

    /**
     * This method initializes the Session Data.
     */
    private static void initSession ()
    {
        try
        {
            AdminService adm = (AdminService) ZMSUtils.createEJB ("AdminService");
            CommonRequest request = new CommonRequest ();
            // Request type 57 is paired with the LoginData element for authenticate(); the
            // response's element at index 1 is the one read below.
            request.setReqType (ZMSRequestTypes.ADS_AUTHENTICATE);
            request.setRequestingServiceType ("FaultService");
            LoginData login = new LoginData ("LOGIN_USER", "LOGIN_PASSWORD");
            CommonRequestElement reqElem = new CommonRequestElement (login);
            request.addCommonRequestElement (reqElem);
            CommonResponse response = (CommonResponse) adm.authenticate (request);
            CommonResponseElement rspElem = response.getCommonResponseElement (1);
            // A status of 1 means success throughout this class. Any other value leaves the
            // session null.
            if (rspElem.getStatus ().getStatus () == OperationStatus.SUCCESS)
            {
                session = (SessionData) rspElem.getData ();
            } else
            {
                Debug.trace ("FaultService", 1, "Could not get session");
            }
        } catch (Exception e)
        {
            // Failures are logged rather than thrown, so getSession() may return null.
            Debug.katch ("FaultService", e);
        }
    }

    /**
     * Gets the data for the handle from the data store.
     * 
     * @param handle
     *            the handle
     * @param service
     *            the service name
     * @return BaseData the base data
     * @throws Exception
     *             the Exception.
     */
    public static BaseData getFromDS (BaseHandle handle, String service)
                                                                                   throws Exception
    {
        Connection dbConn = null;
        BaseFilter filter = new BaseFilter ();
        filter.setType (handle.getObjectName ());
        String objName = ZMSObjectTypes.convertTypeToName (filter.getType ());
        BaseAdapter adapter = DSMetaOper.getAdapter (objName + "Adapter");
        try
        {
            dbConn = DSDatabaseOper.initDbConnection ();
            CommonResponseElement rspElement = adapter.get (dbConn, filter, handle);
            // The connection is closed before the status is examined, and closed again in the
            // catch block if an exception occurs. closeDbConnection ignores connections that are
            // null or already closed, so the second close is harmless.
            closeDbConnection (dbConn);
            if (rspElement != null)
            {
                OperationStatus status = rspElement.getStatus ();
                // A null status is treated as success and the data is returned.
                if (status != null && status.getStatus () != OperationStatus.SUCCESS)
                {
                    throw new ZMSException (status);
                }
                return rspElement.getData ();
            }
            // A null response element yields null rather than an exception.
            return null;
        } catch (Exception e)
        {
            closeDbConnection (dbConn);
            throw e;
        }
    }

    /**
     * Get the trap data from the corresponding alarm data.
     * 
     * @param alarmData
     *            the alarm data.
     * @return FSTrapEventData the trap data.
     * @throws Exception
     *             the Exception.
     */
    public static FSTrapEventData getTrapDataFromAlarmData (FSAlarmEventData alarmData)
                                                                                       throws Exception
    {
        Connection dbConn = null;
        BaseFilter filter = new BaseFilter ("TrapEvent");
        long trapEventKey = alarmData.getEventKey ().getCurrentValue ();
        filter.setQueryElement ("instanceKey", trapEventKey);
        BaseAdapter adapter = DSMetaOper.getAdapter (filter.getType () + "Adapter");
        RootHandle rootHandle = new RootHandle ();
        try
        {
            dbConn = DSDatabaseOper.initDbConnection ();
            CommonResponseElement rspElement = adapter.get (dbConn, filter, rootHandle);
            closeDbConnection (dbConn);
            if (rspElement != null)
            {
                OperationStatus status = rspElement.getStatus ();
                if (status != null && status.getStatus () != OperationStatus.SUCCESS)
                {
                    throw new ZMSException (status);
                }
                return (FSTrapEventData) rspElement.getData ();
            }
            return null;
        } catch (Exception e)
        {
            closeDbConnection (dbConn);
            throw e;
        }
    }

    /**
     * Gets all the active critical external relay alarms of an NE.
     * 
     * @param handle
     *            the handle.
     * @return CommonResponse object containing all the external relay alarm.
     * @throws Exception
     *             the Exception.
     */
    public static CommonResponse getAllActiveCriticalExternalRelayAlarms (BaseHandle handle)
                                                                                             throws Exception
    {
        Connection dbConn = null;
        BaseFilter filter = new BaseFilter ("AlarmEvent");
        // A null handle widens the search to a RootHandle.
        if (handle == null)
        {
            handle = new RootHandle ();
        }
        BaseAdapter adapter = DSMetaOper.getAdapter (filter.getType () + "Adapter");
        // The "%" in the name pattern acts as a wildcard over names starting with
        // "EXTERNAL_RELAY_". The third argument is passed through to the adapter unchanged.
        filter.setQueryElement ("name", "EXTERNAL_RELAY_%", "\u0010");
        filter.setQueryElement ("alarmState", 1);
        filter.setQueryElement ("severity", 1);
        try
        {
            dbConn = DSDatabaseOper.initDbConnection ();
            CommonResponse erResponse = adapter.list (dbConn, filter, handle);
            closeDbConnection (dbConn);
            if (erResponse != null)
            {
                OperationStatus status = erResponse.getOverallStatus ();
                if (status != null && status.getStatus () != OperationStatus.SUCCESS)
                {
                    throw new ZMSException (status);
                }
                return erResponse;
            }
            return null;
        } catch (Exception e)
        {
            closeDbConnection (dbConn);
            throw e;
        }
    }

    /**
     * Update the CSEntityData
     * 
     * @param data
     *            the data to be updated.
     * @return CommonResponse after update.
     * @throws Exception
     *             the Exception.
     */
    public static CommonResponse updateData (CSEntityData data) throws Exception
    {
        Connection dbConn = null;
        String objName = data.getHandle ().getObjectName ();
        BaseAdapter adapter = DSMetaOper.getAdapter (objName + "Adapter");
        try
        {
            dbConn = DSDatabaseOper.initDbConnection ();
            CommonResponseElement rspElement = adapter.update (dbConn, data, 0L, (short) 1);
            // The commit happens before the status is checked, so an update that reports a failure
            // status is still committed.
            dbConn.commit ();
            closeDbConnection (dbConn);
            if (rspElement == null)
            {
                // A null element is treated as a failure here, unlike the get methods, which
                // return null.
                throw new ZMSException ("FS_UPDATE_CS_DATA_FAILED");
            }
            if (rspElement.getStatus ().getStatus () != OperationStatus.SUCCESS)
            {
                throw new ZMSException (rspElement.getStatus ());
            }
            CommonResponse response = new CommonResponse (rspElement.getStatus ());
            response.addCommonResponseElement (rspElement);
            return response;
        } catch (Exception e)
        {
            closeDbConnection (dbConn);
            throw e;
        }
    }

    /**
     * Bulk update entity data
     * 
     * @param req
     *            the common request
     * @return the common response
     * @throws Exception
     *             the Exception.
     */
    public static CommonResponse bulkUpdate (CommonRequest req) throws Exception
    {
        CommonResponse response = null;
        // The adapter is chosen from the super type of the first element's handle, so every
        // element in the request is assumed to share that super type.
        CommonRequestElement reqElem = req.getCommonRequestElement (0);
        BaseHandle handle = reqElem.getHandle ();
        Connection dbConn = null;
        BaseAdapter adapter = DSMetaOper.getAdapter (handle.getSuperType () + "Adapter");
        try
        {
            dbConn = DSDatabaseOper.initDbConnection ();
            response = adapter.bulkUpdate (dbConn, req, 0L);
            dbConn.commit ();
        } catch (Exception e)
        {
            // Errors are logged and not rethrown despite the throws clause, so a null return means
            // the bulk operation failed.
            Debug.katch ("DataService", e);
        }
        // The connection is closed on both the success and the failure path.
        closeDbConnection (dbConn);
        return response;
    }

    /**
     * Bulk delete entity data
     * 
     * @param req
     *            the common request
     * @return the common response
     * @throws Exception
     *             the Exception.
     */
    public static CommonResponse bulkDelete (CommonRequest req) throws Exception
    {
        CommonResponse response = null;
        CommonRequestElement reqElem = req.getCommonRequestElement (0);
        BaseHandle handle = reqElem.getHandle ();
        Connection dbConn = null;
        BaseAdapter adapter = DSMetaOper.getAdapter (handle.getSuperType () + "Adapter");
        try
        {
            dbConn = DSDatabaseOper.initDbConnection ();
            response = adapter.bulkDelete (dbConn, req, 0L);
            dbConn.commit ();
        } catch (Exception e)
        {
            Debug.katch ("DataService", e);
        }
        closeDbConnection (dbConn);
        return response;
    }

    /**
     * Lists the data matching the filter from the data store.
     * 
     * @param handle
     *            the handle
     * @param filter
     *            the filter
     * @param service
     *            the service name
     * @return CommonResponse the common response
     * @throws Exception
     *             the Exception.
     */
    public static CommonResponse listFromDS (BaseHandle handle, BaseFilter filter, String service)
                                                                                                  throws Exception
    {
        // This initializes the cached session if needed. If login failed, the request carries a
        // null session.
        getSession ();
        CommonRequest request = new CommonRequest (ZMSRequestTypes.LIST, FSUtil.session);
        FSRootData data = new FSRootData ();
        data.setHandle (handle);
        FilterRequestElement reqElem = new FilterRequestElement (data, filter);
        reqElem.setRequestingServiceType ("FS");
        reqElem.setRequestedServiceType (service);
        request.addCommonRequestElement (reqElem);
        return new DSBaseOper ().list (request);
    }

    /**
     * get the service status from MS.
     * 
     * @param handle
     *            the handle
     * @return String the service status string.
     */
    public static String getServiceStatusFromMS (CardHandle handle)
    {
        String status = null;
        try
        {
            status = MSOper.getCardServiceStatus (handle);
        } catch (Exception exception)
        {
            Debug.katch ("FaultService", exception);
        } finally
        {
            // Running in finally, this replaces both a null result and a failure with "Inactive".
            if (status == null) status = "Inactive";
        }
        return status;
    }

    /**
     * Get the oper status from MS.
     * 
     * @param handle
     *            the handle of the card.
     * @return String the oper status string.
     */
    public static String getOperStatusFromMS (CardHandle handle)
    {
        String status = null;
        try
        {
            status = MSOper.getCardOperStatus (handle);
        } catch (Exception exception)
        {
            Debug.katch ("FaultService", exception);
        } finally
        {
            // Both a null result and a failure are reported as "Empty".
            if (status == null) status = "Empty";
        }
        return status;
    }

    /**
     * Compares the parent handles of the incoming data1 and data2. It evaluates
     * to true if they are equal other wise it is false.
     * 
     * @param data1
     *            the incoming data.
     * @param data2
     *            the alarm present in DB.
     * 
     * @return boolean the comparisson result.
     */
    public static boolean handlesEqual (FSBaseEventData data1, FSBaseEventData data2)
    {
        boolean equal = false;
        try
        {
            // Any null along the handle chain is caught and logged, and the method then returns
            // false.
            equal = data1.getEntityHandle ().getParentHandle ().equals (
                data2.getEntityHandle ().getParentHandle ());
        } catch (Exception e)
        {
            Debug.katch ("FaultService", e);
        }
        return equal;
    }

    /**
     * Compares the incoming alarm with the alarm present in DB. If the
     * clearing flag of data1 carries a severity code, the alarm description
     * derived from data1 is compared with the description of data2.
     * 
     * @param data1
     *            the incoming alarm data.
     * @param data2
     *            the alarm present in DB.
     * @return boolean true if it should be equal and needs further check and
     *         false otherwise.
     */
    public static boolean gm6400InfoEqual (FSBaseEventData data1, FSBaseEventData data2)
    {
        // The default is true so that any parsing failure counts as "may be equal" rather than as
        // a mismatch.
        boolean equal = true;
        String data1SpecificStr = data1.getSpecificInfo ().getCurrentValueAsString ();
        // The specific info must contain "REPT"; otherwise indexOf returns -1 and substring throws
        // before the try block, so the exception reaches the caller.
        String data1SpecificInfo = data1SpecificStr.substring (data1SpecificStr
            .indexOf ("REPT"));
        String data2Desc = data2.getDescAsString ();
        try
        {
            // The clearing flag is the text between the first ':' and the first ',' after "REPT".
            // If either is missing or the comma comes first, substring throws and the outer catch
            // keeps equal at true.
            String clearingFlag = data1SpecificInfo.substring (
                data1SpecificInfo.indexOf (":") + 1, data1SpecificInfo.indexOf (","));
            // With a severity code in the clearing flag, match the alarm
            // description against that of the alarm in DB.
            if (clearingFlag.indexOf ("CR") >= 0 || clearingFlag.indexOf ("MJ") >= 0
                || clearingFlag.indexOf ("MN") >= 0 || clearingFlag.indexOf ("WN") >= 0)
            {
                // A failure to derive or compare the description is logged and leaves equal at
                // true, so the alarm still goes on to further checks.
                try
                {
                    String data1Desc = APEventProcessor.getGM6400AlarmDescription (data1SpecificStr);
                    equal = data1Desc.equals (data2Desc);
                } catch (Exception e)
                {
                    Debug.katch ("FaultService", e);
                }
            } else
            {
                equal = true;
            }
        } catch (Exception e)
        {
            ;
        }
        return equal;
    }

    /**
     * Compares the bay, shelf and slot ids with those of the alarm already
     * present in the data base.
     * 
     * @param data1
     *            the incoming alarm data.
     * @param data2
     *            the alarm present in DB.
     * @return boolean the result.
     */
    public static boolean gm6400AlarmsEqual (FSTrapEventData data1, FSBaseEventData data2)
    {
        boolean equal = false;
        int delimter_index1 = 0;
        int delimter_index2 = 0;
        // Var binds 3, 4 and 5 are read as "name=value" and only the text after the first '=' is
        // parsed, so "bay=2" yields 2. A bind without '=' parses the whole string and throws
        // NumberFormatException, which propagates to the caller.
        String varBind_bay = data1.getVarBind (3).getCurrentValueAsString ();
        int delCard_bay = Integer.parseInt (varBind_bay
            .substring (varBind_bay.indexOf ("=") + 1));
        String varBind_shelf = data1.getVarBind (4).getCurrentValueAsString ();
        int delCard_shelf = Integer.parseInt (varBind_shelf.substring(varBind_shelf
            .indexOf ("=") + 1));
        String varBind_slot = data1.getVarBind (5).getCurrentValueAsString ();
        int delCard_slot = Integer
            .parseInt (varBind_slot.substring(varBind_slot.indexOf ("=") + 1));
        String alarmSpecificInfo = data2.getDescAsString ();
        delimter_index1 = alarmSpecificInfo.indexOf ("-");
        // The stored description must begin with "bay-shelf-slot-" with all three ids followed by
        // a dash; a missing dash gives an index of -1 and substring then throws.
        int alaram_bay = Integer.parseInt (alarmSpecificInfo
            .substring (delimter_index2, delimter_index1));
        delimter_index2 = alarmSpecificInfo.indexOf ("-", delimter_index1 + 1);
        int alaram_shelf = Integer.parseInt (alarmSpecificInfo.substring (
            delimter_index1 + 1, delimter_index2));
        // The shelf's closing dash becomes the slot's opening dash, so for "1-2-7-..." the slot
        // substring runs between the second and third dash and yields 7.
        delimter_index1 = delimter_index2;
        delimter_index2 = alarmSpecificInfo.indexOf ("-", delimter_index1 + 1);
        int alaram_slot = Integer.parseInt (alarmSpecificInfo.substring (
            delimter_index1 + 1, delimter_index2));
        if (delCard_bay == alaram_bay && delCard_shelf == alaram_shelf
            && delCard_slot == alaram_slot)
        {
            equal = true;
        }
        return equal;
    }

    /**
     * Compares the parent handles and checks the incoming clearing event is for
     * this failure event alarm. Basically the incoming alarm description should
     * contain the failure info. If the condition matches then the two alarms
     * are setting the same alarm. Hence these two are matching.
     * 
     * @param data1
     *            the incoming trap data.
     * @param data2
     *            the alarm present in DB.
     * @return boolean true if the condition is satisfied and false otherwise.
     */
    public static boolean gm6400TL1AlarmsEqual (FSTrapEventData data1, FSBaseEventData data2)
    {
        boolean equal = false;
        // The parent handles are compared outside the try block, so a null entity or parent handle
        // on data1 throws to the caller instead of returning false.
        if (data1.getEntityHandle ().getParentHandle ().equals (
            data2.getEntityHandle ().getParentHandle ()))
        {
            String data1SpecificStr = data1.getSpecificInfo ().getCurrentValueAsString ();
            String data1SpecificInfo = data1SpecificStr.substring (data1SpecificStr
                .indexOf ("REPT"));
            String alarmSpecificInfo = data2.getDescAsString ();
            try
            {
                // Only a flag containing "CL" can match. Parsing errors are swallowed and leave
                // equal at false.
                String clearingFlag = data1SpecificInfo.substring (
                    data1SpecificInfo.indexOf (":") + 1, data1SpecificInfo.indexOf (","));
                if (clearingFlag.indexOf ("CL") >= 0)
                {
                    String data1Desc = APEventProcessor.getGM6400AlarmDescription (data1SpecificStr);
                    // This is a containment test rather than equality: the stored description need
                    // only include the derived text.
                    if (alarmSpecificInfo.indexOf (data1Desc) >= 0)
                    {
                        equal = true;
                    }
                }
            } catch (Exception e)
            {
                ;
            }
        }
        return equal;
    }

    /**
     * Compares the entity handles of the incoming data1 and data2. This is a
     * special case when we get a reset trap.
     * 
     * @param data1
     *            the incoming data.
     * @param data2
     *            the alarm present in DB.
     * @return boolean false if data2 is not a GM6400 device entity. Otherwise,
     *         for card type 1 true if both belong to the same device, for
     *         other card types true if both have the same parent handle.
     */
    public static boolean gm6400ResetAlarms (FSTrapEventData data1, FSBaseEventData data2)
    {
        boolean equal = false;
        if (TypeUtils.isGM6400Device (data2.getEntityHandle ()))
        {
            // Var bind 6 carries the card type as "name=value". A non-numeric value throws to the
            // caller.
            String varBind = data1.getVarBind (6).getCurrentValueAsString ();
            int cardType = Integer.parseInt (varBind.substring (varBind.indexOf ("=") + 1));
            // Card type 1 is compared at device level, so a reset of such a card matches any alarm
            // on the same device.
            if (cardType == 1)
            {
                // Card type 1 is matched against the Device handle.
                equal = data1.getEntityHandle ().getHandle ("Device").equals (
                    data2.getEntityHandle ().getHandle ("Device"));
            } else
            {
                // Other card types are matched using the parent handles.
                equal = data1.getEntityHandle ().getParentHandle ().equals (
                    data2.getEntityHandle ().getParentHandle ());
            }
        }
        return equal;
    }

    /**
     * Close the database connection.
     * 
     * @param dbConn
     *            the connection to close.
     */
    public static void closeDbConnection (Connection dbConn)
    {
        try
        {
            // Connections that are null or already closed are skipped, so callers may call this
            // more than once on the same connection.
            if (dbConn != null && !dbConn.isClosed ())
            {
                dbConn.close ();
            }
        } catch (Exception e)
        {
            Debug.katch ("FaultService", e);
        }
    }

    /**
     * The session data.
     */
    private static SessionData session = null;
}
