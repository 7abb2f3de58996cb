/*
 * Asks for the cardState attribute of one card and hands the reply to registered listeners. The
 * constructors register the listener and queue the card. get() then shows the application's wait
 * cursor and submits the queued entries. update() clears the cursor, validates the response and
 * notifies with its list; on a failed response it notifies with null, but only when
 * notify-on-error is set. requestComplete runs after either outcome.
 */
package com.dorvovan.zms.cz.framework.model.utils;

import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.utils.CZSGetOperDelegate;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Retrieves the cardState attribute of the card handle passed to the
 * parameter of the constructor
 *
 */
public class CZFWCardStateRetriever extends CZSGetOperDelegate
{
    public CZFWCardStateRetriever(CardHandle cardHandle, CZFWNotifyListener listener)
    {
        addNotificationListener(listener);
        addCard(cardHandle);
    }

    public CZFWCardStateRetriever(ShelfHandle shelfHandle, int slotId, CZFWNotifyListener listener)
    {
        addNotificationListener(listener);
        // The slot form builds a card handle from the shelf, the shelf's group id and the slot
        // number.
        AnyCardHandle cardHandle = new AnyCardHandle(shelfHandle, shelfHandle.getGroupId().getCurrentValue(), slotId);
        addCard(cardHandle);
    }

    private void addCard(CardHandle cardHandle)
    {
        Hashtable attrList = new Hashtable();
        // Only cardState is requested; the map key and the ZInteger's name are the same string.
        attrList.put("cardState", new ZInteger("cardState"));
        entryData.add(new PSData(cardHandle, attrList));
    }

    public void get()
    {
		((CZAAppFrame)CZSConfigService.instance().getFrame()).setWaitCursor(true);
        get(entryData);
    }

    public void update(CZSServiceResponse response)
    {
 		((CZAAppFrame)CZSConfigService.instance().getFrame()).setWaitCursor(false);
        // Validation gets true as its third argument here, while the card type retriever passes
        // false.
        if (!CZFWServiceResponseValidator.isValid(getParentComponent(), response, true))
        {
            // Unless notify-on-error is set, a failed reply reaches no listener at all.
            if (willNotifyOnError())
            {
                fireNotification(null);
            }
        }
        else
        {
            fireNotification(response.getList());
        }
       // Runs on both paths, after any listener notification.
       requestComplete();
    }

    /**
     * Holds one PSData per queued card; get() sends the whole vector in one request.
     */
    private Vector entryData = new Vector();
}
