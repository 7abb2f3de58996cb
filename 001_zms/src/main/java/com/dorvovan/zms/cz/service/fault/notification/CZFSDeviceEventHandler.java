/*
 * Sends each info event to the device it concerns and acts on the event name. The parent of the
 * event's handle is matched against each device in the container. A completed update fetches the
 * device's running software version, whose result goes through processDeviceRevRetrieval and then
 * processFullUpdateComplete. State-change and data-restored events go straight to the device.
 * Partial updates and unknown names do nothing.
 */
package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDeviceContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWDeviceVersionRetriever;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSConfigNotificationDialog;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

import java.util.Vector;

public class CZFSDeviceEventHandler implements CZFSInfoEventNotificationIfc
{
    private CZFWBaseDeviceContainer deviceContainer;
    private FSInfoEventData data;
    private CZFSConfigNotificationDialog notifyDialog;

    public CZFSDeviceEventHandler(CZFWBaseDeviceContainer deviceContainer)
    {
        this.deviceContainer = deviceContainer;
    }

    public void processInfoEvent(FSInfoEventData eventData)
    {
        //Check if it should be handled by me
        String eventName = eventData.getNameAsString();

        // The event is raised on a child entity, so the parent handle identifies the device; only
        // the first matching device is handled.
        EntityHandle handle =
            ((EntityHandle)eventData.getHandle()).getParentHandle();
        Vector children = deviceContainer.getChildren();

        for (int i = 0; i< children.size(); i++)
        {
            CZFWBaseDevice device =
                (CZFWBaseDevice)children.elementAt(i);
            if (handle.equals(device.getHandle()))
            {
                processDeviceEvent(device, eventName, eventData);
                break;
            }
        }
    }

    private void processDeviceEvent(final CZFWBaseDevice device, String eventName,
        FSInfoEventData data)
    {
        final CZFWBaseDevice localDevice = device;
        if (eventName.equals("updateCompleted"))
        {
            // The version comes back as a String through the listener's notify callback and
            // continues in processDeviceRevRetrieval.
            CZFWDeviceVersionRetriever versionRetriever =
                new CZFWDeviceVersionRetriever(device,
                new CZFWNotifyListener()
                {
                    public void notify(Object obj)
                    {
                        processDeviceRevRetrieval(localDevice, (String)obj);
                    }
                });
            versionRetriever.retrieveVersion();
        }
        else if (eventName.equals("partialUpdateCompleted") )
        {
            // nothing to do for a partial update
        }
        else if (eventName.equals("deviceStateChanged"))
        {
            device.processDeviceStateChange(data.getStatusAsString());
        }
        else if ( eventName.equals("deviceZMSDataRestored") )
        {
          device.refreshSubtreeOnly();
        }
    }

    /**
     * Drops the container reference so the handler no longer holds the devices once it is
     * released.
     */
    public void dispose()
    {
        deviceContainer = null;
        notifyDialog = null;
    }

    /**
     * Goes on to the full-update step only for a NetVision user; for other users a changed
     * revision stops here.
     */
    public void processDeviceRevChanged(CZFWBaseDevice device)
    {
        if (CZUser.instance.isNetVisionUser())
        {
            processFullUpdateComplete(device);
        }
    }

    /**
     * A version counts as new only when it is non-null, non-empty and differs from the stored
     * running version. With 2.1 stored, 2.2 is stored and goes to processDeviceRevChanged, while
     * 2.1, null or an empty string go straight to processFullUpdateComplete.
     */
    public void processDeviceRevRetrieval(CZFWBaseDevice device,
        String deviceRev)
    {
        if (deviceRev != null && !deviceRev.equals("") &&
            !deviceRev.equals(device.getSwRunningVersion()))
        {
            device.setSwRunningVersion(deviceRev);
            processDeviceRevChanged(device);
        }
        else
        {
            processFullUpdateComplete(device);
        }

    }

    public void processFullUpdateComplete(CZFWBaseDevice device)
    {
        // Only the device that started the full update refreshes itself. The flag is then cleared,
        // so later updates it did not start do not refresh it.
        if (device.isIntiatorOfFullUpdate())
        {
            device.refresh();
            device.setIntiatorOfFullUpdate(false);
        }
        else
        {
            if (notifyDialog == null)
            {
            }
        }
    }
    
    private static String getString(String s)
    {
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.",
            "properties.confignotificationdialog", s);
    }
}
