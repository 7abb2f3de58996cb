/*
 * Lists physical port entities under a parent handle through one shared CZSListDelegate. The list
 * is filtered either by physical type or by a query attribute matched against a line group id.
 * Each request sets the delegate's parent, filter and container, registers a callback and calls
 * list. The callback routes the result through listReceived, which subclasses can override, and on
 * to the optional listener.
 */
package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.List;

public class CZSPortRetriever
{
    public CZSPortRetriever(BaseHandle parent, CZFWComponentContainer container, CZFWNotifyListener listener)
    {
        this.parent = parent;
        this.container = container;
        this.listener = listener;
        listDelegate = new CZSListDelegate();
    }

    public CZSPortRetriever(BaseHandle parent, CZFWComponentContainer container)
    {
        this(parent, container, (CZFWNotifyListener)null);
    }

    /**
     * Only the filter type is set; the delegate's object type is left as it was.
     */
    public void retrievePort(String physicalType)
    {
        BaseFilter filter = new BaseFilter();
        filter.setType(physicalType);
        makeListRequest(filter);
    }

    public void retrievePort(String queryAttribute, int lgId)
    {
        this.lgId = lgId;
        BaseFilter filter = new BaseFilter();
        filter.setType("Physical");
        // The line group id is turned into its decimal string as the query value, so 7 becomes
        // "7".
        filter.setQueryElement(queryAttribute, (new StringBuffer()).append(lgId).append("").toString());
        listDelegate.setObjectType("Physical");
        makeListRequest(filter);
    }

    private void makeListRequest(BaseFilter filter)
    {
        listDelegate.setParent(parent);
        listDelegate.setFilter(filter);
        listDelegate.setRequestContainer(container);
        // The callback reads the object type from the delegate when the reply arrives, not when
        // the request is made.
        listDelegate.addNotificationListener(new CZFWNotifyListener() {

            public void notify(Object list)
            {
                listReceived(listDelegate.getObjectType(), (List)list);
            }

            
        });
        listDelegate.list();
    }

    /**
     * By default forwards the list to the listener, if one is set. setListener can change the
     * listener before the reply arrives.
     */
    protected void listReceived(String objectType, List list)
    {
        if(listener != null)
            listener.notify(list);
    }

    public void setListener(CZFWNotifyListener listener)
    {
        this.listener = listener;
    }

    private BaseHandle parent;
    private int lgId;
    private CZSListDelegate listDelegate;
    private CZFWComponentContainer container;
    private CZFWNotifyListener listener;
}
