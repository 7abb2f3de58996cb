/*
 * Wraps one reused list delegate so a caller can request a typed list and receive it through a
 * listener. An optional container is told when a request is sent and when the answer arrives. Each
 * delegate notification is forwarded with the delegate's current object type, so a second list
 * call made before the first answer changes the type reported for it.
 */
package com.dorvovan.zms.cz.service.list.utils;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

import java.util.List;

public class CZSListRetriever {
    public CZSListRetriever(CZSListRetrieverListener listener) {
        this(null, listener);
    }
    
    public CZSListRetriever(CZFWComponentContainer container, 
            CZSListRetrieverListener listener) {
        this.container = container;
        this.listener = listener;
        listDelegate = new CZSListDelegate();
        // The notification value is cast to List. The null sent on an error reaches the listener
        // as a null list.
        listDelegate.addNotificationListener(
                new CZFWNotifyListener() {
                    public void notify(Object list) {
                        listReceived(listDelegate.getObjectType(), (List)list);
                    }
                }
            );
    }
    
    public void list(BaseHandle parent, String objType, BaseFilter filter) {
        if (container != null) {
            container.sentPanelRequest();
        }

        listDelegate.setParent(parent);
        // The type goes before the filter because setObjectType replaces the filter. This order
        // lets the given filter win, and a non-null filter then resets the type to its own.
        listDelegate.setObjectType(objType);
        listDelegate.setFilter(filter);
        listDelegate.list();
    }

    public void list(BaseHandle parent, String objType) {
        if (container != null) {
            container.sentPanelRequest();
        }

        listDelegate.setParent(parent);
        // The filter is rebuilt from objType, which drops any filter left by an earlier call.
        listDelegate.setObjectType(objType);
        listDelegate.list();
    }
    
    private void listReceived(String objectType, List list) {
        // Called for error notifications too, so the container is told of a response for each
        // notification.
        if (container != null) {
            container.receivedPanelResponse();
        }

        listener.listReceived(objectType, list);
    }
    
    private CZSListDelegate listDelegate;
    private CZFWComponentContainer container;    
    private CZSListRetrieverListener listener;    
}
