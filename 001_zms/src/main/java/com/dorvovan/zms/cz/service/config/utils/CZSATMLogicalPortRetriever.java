package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.List;

/**
 *
 * Retrieves the logical ATM port for a physical port.
 *
 */
public class CZSATMLogicalPortRetriever
{

    /**
     *
     * @param parentHandle The Handle that this request is being made from.
     * @param container     The Container that is requesting the data.
     * @param notifyListener The class that will be notified when the new data is received.
     */
    public static void retrieveAtmLogicalPort(BaseHandle parentHandle, CZFWComponentContainer container,
                                     final CZFWNotifyListener notifyListener)
    {
        // The filter name chooses the server-side list query; the physical port is identified by
        // the parent handle.
        BaseFilter filter = new BaseFilter("ATMLogicalForPhysical");
        CZSListDelegate listDelegate = new CZSListDelegate(parentHandle, filter);
        listDelegate.setRequestContainer(container);

        CZFWNotifyListener listDelegateLstnr = new CZFWNotifyListener()
                                                {
                                                    public void notify(Object data)
                                                    {
                                                        List dataList = (List)data;
                                                        // Only the first element of the list is forwarded;
                                                        // an empty list forwards null and
                                                        // a null list raises NullPointerException.
                                                        notifyListener.notify(dataList.isEmpty() ? null : dataList.get(0));
                                                    }
                                                };

        listDelegate.addNotificationListener(listDelegateLstnr);
        listDelegate.list();
    }
}
