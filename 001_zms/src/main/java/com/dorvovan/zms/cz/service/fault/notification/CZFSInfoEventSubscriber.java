/*
 * Receives info-event notifications and passes each event to the handlers registered on it.
 * onEvent unwraps the first response element as info-event data and hands it to fireInfoEvent,
 * which calls processInfoEvent on each non-null listener.
 */
package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

import java.util.ArrayList;

public class CZFSInfoEventSubscriber
    extends CZFSBaseEventSubscriber
    implements EventListenerItf
{
    public void onEvent(Object response)
    {
        NotificationResponse notificationResponse = (NotificationResponse)response;
        BaseResponseElement elem =
            ((NotificationResponse)response).getResponseElement(0);
        FSInfoEventData data = (FSInfoEventData)elem.getObject();

        fireInfoEvent(data);
    }

    public void fireInfoEvent(FSInfoEventData data)
    {
        // With no listener list yet, events are dropped.
        if ( listeners == null )
            return;

        ArrayList temp = getTempList();
        for(int i=0; i<temp.size(); i++)
        {
            CZFSInfoEventNotificationIfc listener =
                (CZFSInfoEventNotificationIfc)temp.get(i);
            // Null entries in the list are skipped.
            if ( listener != null )
                listener.processInfoEvent(data);
        }
    }

}
