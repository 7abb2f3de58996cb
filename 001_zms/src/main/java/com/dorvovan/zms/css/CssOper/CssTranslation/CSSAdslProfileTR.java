package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * This class handles changes for ADSL profile data.
 *
 */
public class CSSAdslProfileTR extends CSSTROper
{

    public CSSAdslProfileTR(CSSActiveUpdateData update)
        throws CSSException
    {
        super(update);
    }

    /**
     * The alarm profile record must be added first because it copies the attributes of the config
     * record.
     */
    public void translate(Vector records)
	    throws CSSException
    {
        // if this is a config then we need to automatically
        // add an alarm profile. Add a new record to be processed.
        // We must do this before calling the super since the alarm profile
        // relies on the attributes from the config record.
        if (objectType.equals("AdslConfigProfile"))
            createAdslAlarmProfileRecord(records);

        super.translate(records);
    }


    /**
     * Profiles are never added from here; an update for an unknown profile fails.
     */
    protected BaseData createDataToAdd(BaseHandle parentHandle)
        throws CSSException
    {
    	throw new CSSException("CSS_ADSL_PROFILE_NOT_FOUND");
    }

    protected void setAutoAddedDataAttrs()
    	throws CSSException
    {
        setDataInstanceAttrs();
    }

    /**
     * Profiles have no parent handle, which fits with adds always failing.
     */
    protected BaseHandle createParentHandle()
        throws CSSException
    {
    	return null;
    }

    protected BaseData getData()
        throws CSSException
    {
    	// Check to see if auto profile exists
    	// first try to find the record with the standard filter
        BaseData data = super.getData();

        // Falls back to an auto-created profile, named region:device:shelf:slot:port, for example
        // "3:17:1:4:12".
        if (data == null)
        {
            // next look to see if an auto-created record exists
            BaseFilter filter = createListFilter();

            DeviceHandle devHandle = (DeviceHandle)deviceData.getEntityHandle();
            String deviceId = ((ZInteger)devHandle.getId()).getCurrentValueAsString();
            RegionHandle regHandle = (RegionHandle)devHandle.getParentHandle();
            String regionId = ((ZInteger)regHandle.getId()).getCurrentValueAsString();

            String unInitProfName = regionId + ":" + deviceId + ":" + recordData.getShelf() +
                ":" + recordData.getSlot() + ":" + recordData.getPort();

        	filter.setQueryElement("name", unInitProfName);
        	data = CSSTRUtils.submitListRequest(new CSRootData(),
                filter, update.getTransactionId());
        }

        return data;
    }

    /**
     * We need to create a new alarm profile record for the corresponding
     * AdslConfigProfile. We will add this to the list of records and
     * it will now get processed as a normal record. So we need to create
     * a new record, copy the attributes and add it back to the list.
     */
    private void createAdslAlarmProfileRecord(Vector records)
        throws CSSException
    {
        // The new record copies the action and name of the config record, so both profiles are
        // handled the same way.
        CSSUpdatedRecordData alarmProfileRecord = new CSSUpdatedRecordData();
        alarmProfileRecord.setAction(recordData.getAction());
        alarmProfileRecord.setName(recordData.getName());
        alarmProfileRecord.setObjectType("AdslAlarmProfile");

        // get the records updated attributes from the config profile.
        // we will apply these same attributes to the alarm profile
        Vector updatedAttrs = recordData.getUpdatedAttributes();
        // A config record with no updated attributes fails instead of producing an empty alarm
        // profile.
        if (updatedAttrs == null)
            throw new CSSException("CSS_TRANSLATION");

        Debug.trace("ConfigSyncService", 3,
            "Getting " + updatedAttrs.size() +
            " attributes from AdslConfigProfile for new AdslAlarmProfile");

        for (int i = 0; i < updatedAttrs.size(); i++)
        {
            alarmProfileRecord.addUpdatedAttribute(
                (CSSUpdatedAttributeData)updatedAttrs.elementAt(i));
        }

        // Appended to the same vector, so the base translate handles it after the config record.
        records.addElement(alarmProfileRecord);
    }
}
