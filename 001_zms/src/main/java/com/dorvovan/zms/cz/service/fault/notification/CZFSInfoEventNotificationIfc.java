/*
 * Contract for handlers that receive info events and can release their references.
 */
package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

public interface CZFSInfoEventNotificationIfc
{
    public void processInfoEvent(FSInfoEventData eventData);

    public void dispose();
}
