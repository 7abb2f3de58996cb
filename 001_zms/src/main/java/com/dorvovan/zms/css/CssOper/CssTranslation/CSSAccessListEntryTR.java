/*
 * Translates access-list entry records by first resolving their parent access list on the device,
 * looked up by the record's list index and cached in the accessList field. When the list exists,
 * its handle is the parent, and it is resubmitted to the CS as a modify on full updates and
 * whenever an entry is found for a non-delete action. When no list exists, a new list and a first
 * entry are built from the record and added in one composite ADD request. The record is then
 * flagged so the entry is not added a second time.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AccessListEntryHandle;
import com.dorvovan.zms.common.handles.AccessListHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CompositeRequestElement;
import com.dorvovan.zms.cs.CsData.CSAccessListData;
import com.dorvovan.zms.cs.CsData.CSAccessListEntryData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.rmi.RemoteException;
import java.util.Vector;

/**
 * This class handles changes for Access Control Data.
 *
 */
public class CSSAccessListEntryTR extends CSSTROper
{

    protected CSSAccessListEntryTR(CSSActiveUpdateData update)
        throws CSSException
    {
        super(update);
    }

    /**
     * The parent must be an AccessListHandle, or the cast throws ClassCastException; initData runs
     * before the object is handed back to the base class.
     */
    protected BaseData createDataToAdd(BaseHandle parentHandle)
        throws CSSException
    {
        BaseData data = new CSAccessListEntryData(
            new AccessListEntryHandle((AccessListHandle)parentHandle,
                groupId));
        initData(data);
        return data;
    }

    protected BaseData getData()
        throws CSSException
    {
        // A null result means no existing entry matched, and in that case the list is left alone.
        BaseData data = super.getData();
        // for any action other than 92, resubmit the existing access list
        if (data != null && recordData.getAction() != ZMSRequestTypes.DELETE) {
            modifyAccessList();
        }
        return data;
    }

    /**
     * Either path yields the list handle: an existing list's handle, or the handle of the list
     * created together with its first entry.
     */
    protected BaseHandle createParentHandle()
        throws CSSException
    {
        BaseHandle handle = null;
        BaseData data = getAccessList();
        if (data != null)
        {
			handle = data.getHandle();
			if (update.isFullUpdate())
			{
				modifyAccessList();
			}
        }
        else
        {
			handle = createAccessList();
        }
        return handle;
    }

    /**
     * Does nothing when the list lookup returns null, so it is safe to call before the list
     * exists.
     */
    private void modifyAccessList()
        throws CSSException
    {
        BaseData data =  getAccessList();
        if (data != null)
            CSSBaseOper.submitCSModifyRequest(data, update);
    }

    private BaseData getAccessList()
        throws CSSException
    {
        // Only a non-null result is kept, so a failed lookup is repeated on the next call instead
        // of caching the miss.
        if (accessList == null) {
            BaseFilter filter = new BaseFilter("AccessList");
            addDeviceQueryElements(filter);
            // The list is keyed by the record's dorvovanAdminAccessListIndex attribute within the
            // current device.
            String listIndex = recordData.getAttributeValue("dorvovanAdminAccessListIndex");
            filter.setQueryElement("accessListIndex", listIndex);

            // The query runs from the CS root under this update's transaction id and may return
            // null.
            accessList = CSSTRUtils.submitListRequest(new CSRootData(), filter, update.getTransactionId());
        }

        return accessList;
    }

    private BaseHandle createAccessList()
        throws CSSException {
        AccessListHandle accessListHandle = new AccessListHandle(deviceHandle, groupId);
        CSAccessListData accessList = new CSAccessListData(accessListHandle);
        accessList.createAllAttributes();
        CSSTRUtils.setDataDefaultValues(accessList);
        // parseInt throws NumberFormatException when the index attribute is missing or not
        // numeric; a value of "7" sets index 7 on both the list and its entry.
        int index = Integer.parseInt(recordData.getAttributeValue("dorvovanAdminAccessListIndex"));
        accessList.setAccessListIndex(index);

        Vector entries = new Vector();

        // The entry is keyed by the device handle's current group id, while the list handle uses
        // the groupId field.
        AccessListEntryHandle entryHandle = new AccessListEntryHandle(accessListHandle,
            deviceHandle.getGroupId().getCurrentValue());
        CSAccessListEntryData entry = new CSAccessListEntryData(entryHandle);
        entry.createAllAttributes();
        CSSTRUtils.setDataDefaultValues(entry);

        String addr = recordData.getAttributeValue("dorvovanAdminAccessListIpAddress");
        entry.setAccessListIPAddress(addr);
        entry.setAccessListIndex(index);

        entries.addElement(entry);

        CommonRequest        request = new CommonRequest(ZMSRequestTypes.ADD, true, CSSStartup.session, 1);
        // The list and its single entry travel in one composite element, so the CS adds them
        // together in one request.
        CompositeRequestElement reqElem = new CompositeRequestElement(accessList, entries);
        request.addCommonRequestElement(reqElem);
        request.setRequestingServiceType("CSS");
        reqElem.setRequestingServiceType("CSS");

        CommonResponse response = null;
        try {
            response = (CommonResponse) CSSStartup.cs.add(request, update.getTransactionId());
        } catch (RemoteException e) {
            Debug.trace("ConfigSyncService", 1, "CSS---Remote exception");
            Debug.katch("ConfigSyncService", e);
            throw new CSSException("CSS_REMOTE_EXCEPTION");
        }

        // On a non-success status, a service failure alarm is raised and the continueOnFailure
        // resource is read.
        if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
            Debug.trace("ConfigSyncService", 1,
                                "CSS---Handles found = " + response.size() +
                                " - could not identify correct handle for " +
                                "subscriber parent of added record");
            CSSBaseOper.generateServiceFailureAlarm(update,
                response, ZMSRequestTypes.ADD, "ConfigService");
            if (!CSSBaseOper.getResource("continueOnFailure").equals("true"))
                CSSBaseOper.createServiceFailureException("CSS_ADD_ACCESS_LIST", response);
        }

        Debug.trace("ConfigSyncService", 3, "Created access list with entry");

        // The entry from this record was already sent inside the composite ADD, so the record is
        // flagged as not ZMS-applicable.
        recordData.setZMSApplicable(false);

        return accessListHandle;
    }

    /**
     * Caches the parent list found for this record; it stays null until a lookup succeeds.
     */
    private BaseData accessList = null;
}
