/*
 * Fetches the IsdnV52 voice card map of the device above a given entity, keeps the last map
 * received and passes it on to an optional listener. retrieveVoiceCardMap starts an asynchronous
 * get whose callback fills voiceCardMap. voiceCardsAvailable and getVoiceCardMap only read that
 * field, so they give useful results only after the callback has run. voiceCardsAvailable also
 * uses an error dialog to tell the user why no card can be used.
 */
package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IsdnV52VoiceCardMapHandle;
import com.dorvovan.zms.cs.CsData.CSIsdnV52VoiceCardMapData;
import com.dorvovan.zms.cs.CsData.CsContainer.VoiceCardInfo;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.util.Vector;

public class CZSIsdnV52VoiceCardMapRetriever
{
    public CZSIsdnV52VoiceCardMapRetriever(EntityHandle parent, CZFWRequestContainer container, CZFWNotifyListener listener)
    {
        this.parent = parent;
        this.container = container;
        this.listener = listener;
    }

    /**
     * Leaves the request container null, so the get delegate is given no container.
     */
    public CZSIsdnV52VoiceCardMapRetriever(EntityHandle parent, CZFWNotifyListener listener)
    {
        this(parent, (CZFWRequestContainer)null, listener);
    }

    public void retrieveVoiceCardMap()
    {
        // The device is looked up through parent's handle chain. When parent has no Device handle,
        // nothing is requested and the listener is never called.
        DeviceHandle devh = (DeviceHandle)parent.getHandle("Device");
        if(devh != null)
        {
            CZSGetDelegate getDelegate = new CZSGetDelegate(new IsdnV52VoiceCardMapHandle(devh, devh.getGroup()));
            getDelegate.addNotificationListener(new CZFWNotifyListener() {

                // Runs when the get completes. The map is cached before the listener hears of it,
                // so a listener may call voiceCardsAvailable or getVoiceCardMap from inside
                // notify.
                public void notify(Object obj)
                {
                    voiceCardMap = (CSIsdnV52VoiceCardMapData)obj;
                    if(listener != null)
                        listener.notify(voiceCardMap);
                }

                
            });
            getDelegate.setRequestContainer(container);
            getDelegate.get();
        }
    }

    /**
     * Returns true as soon as one ISDN card reports a free port. Otherwise it shows one of two
     * errors and returns false: one when the map lists no cards, another when cards exist but none
     * has a free port. Requires voiceCardMap to have been set by a completed retrieve.
     */
    public boolean voiceCardsAvailable()
    {
        boolean valid = false;
        Vector cards = voiceCardMap.getIsdnCards();
        if(cards.size() == 0)
        {
            CZFWOptionDialog.showSimpleError(CZSConfigService.instance().getFrame(), "There are no ISDN cards on this device to create ISDN voice connections.");
        } else
        {
            for(int i = 0; i < cards.size();)
            {
                VoiceCardInfo card = (VoiceCardInfo)cards.get(i);
                if(card.getPortAvailable())
                {
                    valid = true;
                    break;
                }
                // The index moves on only when a card has no free port; a hit leaves through the
                // break first.
                i++;
            }

            if(!valid)
                CZFWOptionDialog.showSimpleError(CZSConfigService.instance().getFrame(), "There are ISDN cards on this device, however none are available to create voice connections.");
        }
        return valid;
    }

    public CSIsdnV52VoiceCardMapData getVoiceCardMap()
    {
        return voiceCardMap;
    }

    /**
     * Null until the first get completes; replaced on every completed retrieve.
     */
    private CSIsdnV52VoiceCardMapData voiceCardMap;
    private EntityHandle parent;
    private CZFWRequestContainer container;
    private CZFWNotifyListener listener;


}
