package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.service.fault.notification.CZFSDeviceEventHandler;
import com.dorvovan.zms.cz.service.fault.notification.CZFSInfoEventNotificationIfc;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Base class for the device container folders
 */
public abstract class CZFWBaseDeviceContainer extends CZFWContainer {

	public CZFWBaseDeviceContainer(final String type,
			final CZFWBaseObject parent) {
		super(type, parent);
	}

    /**
     * Returns a device event handler for the instances in this container.
     */
    CZFSInfoEventNotificationIfc getInfoEventHandler() {
        return new CZFSDeviceEventHandler(this);
    }

	/**
	 * Implemented to return Device as the permission key
	 */
	public String getPermissionKey() {
		return "Device";
	}

	/**
	 * Returns the template type only in DB-only mode, otherwise null
	 */
	public String getTemplateTypeString() {
		if (CZAAppController.IS_DB_ONLY)
			return super.getTemplateTypeString();
		else
			return null;
	}

	public String getEventTypeString() {
		return "Device_InfoEvent";
	}

	public String getAlarmStateString() {
		return "Device_AlarmState";
	}

	public String getHelpTypeString() {
		return "Device";
	}

	public String getNotificationTypeString() {
		return "Device";
	}

	/**
	 * Allows addition of objects only when the parent is a region
	 * or a sub-region.
	 */
	public boolean isAddApplicable() {
		boolean flag = super.isAddApplicable();
		// The base rule must allow the add, and the parent super type must be "Region" or start
		// with "SubRegion", for example "SubRegion2".
		if (flag &&
                ( (getParent().getSuperType()).equals( "Region" )
                  || (getParent().getSuperType()).startsWith( "SubRegion" ) ) )
			return true;
		return false;
	}

	/**
	 * Checks that the added device object belongs to this container
	 */
	public boolean validate(BaseData data) {
		boolean valid = false;
		// A device belongs here only if its handle's parent is this container's handle.
		if (((EntityHandle) data.getHandle()).getParentHandle()
				.equals(getHandle()))
			valid = true;

		return valid;
	}
	
    public Hashtable getAlarmDataTable()
    {
        return alarmDataTable;
    }
	
    public void setAlarmDataTable(Hashtable table)
    {
        // A null table is ignored, so the previous alarm data stays in place.
        if (table == null)
        {
            return ;
        }

        // Only entries keyed by the decimal handle id of a current child device are kept, so alarm
        // data for devices no longer in the container is dropped. Every child must be a
        // CZFWBaseDevice.
        Hashtable alarmDataMap = new Hashtable(table.size());
        CZFWBaseObject obj = null;
        Vector devices = getChildren();
        for (int i = 0; i < devices.size(); i++)
        {
            obj = (CZFWBaseObject)devices.get(i);
            CZFWBaseDevice device = (CZFWBaseDevice)obj;
            int deviceId = device.getHandle().getHandleId();
            String devIdString = String.valueOf(deviceId);
            Object alarmData = table.get(devIdString);
            if (alarmData != null)
            {
                alarmDataMap.put(devIdString, alarmData); 
            }
        }
        alarmDataTable = alarmDataMap;
    }
}
