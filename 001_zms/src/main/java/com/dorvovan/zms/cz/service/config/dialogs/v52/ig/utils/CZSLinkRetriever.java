/*
 * Fetches the IG's data in two chained list requests through one list delegate: first the E1
 * physical ports under the IG's device, then, only if the IG exists, its V52 links. Each response
 * arrives in listReceived, which uses the delegate's current object type to tell the steps apart.
 * When both lists are ready every registered listener receives them; setIg must run before list so
 * the parent device is set.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.utils;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPhysicalDataObjectSorter;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CZSLinkRetriever
{
    public CZSLinkRetriever(Component component, boolean igExists)
    {
        this.igExists = igExists;
        listDelegate = new CZSListDelegate();
        listDelegate.setComponent(component);
        listDelegate.setNotifyOnError(true);
        // Each response from the delegate comes back through this callback.
        listDelegate.addNotificationListener(new CZFWNotifyListener()
        {
            public void notify(Object list)
            {
                listReceived((List)list);
            }
        }
        );
    }
    
    public void addListener(CZSLinkRetrieverListener listener)
    {
        listeners.add(listener);
    }
    
    public void setIg(CSV52IgData ig)
    {
        // Lists are scoped to the Device handle taken from the IG's handle, which must be an
        // EntityHandle.
        listDelegate.setParent(((EntityHandle)ig.getHandle()).getHandle("Device"));
    }

    public void list()
    {
        listDelegate.setObjectType("E1_Physical");
        listDelegate.list();
    }

    public void listReceived(List list)
    {
        // The object type is still that of the request being answered, so it tells which step this
        // response belongs to.
        if(listDelegate.getObjectType().equals("E1_Physical"))
        {
            portList = new CZFWPhysicalDataObjectSorter().sort((Vector)list);
            
            if (igExists)
            {
                listDelegate.setObjectType("V52Link");
                listDelegate.list();
            }
            else
            {
                // Without an existing IG no link request is made, and listeners get an empty link
                // list at once.
                linkList = new ArrayList();            
                fireListsReady();
            }
        }
        else
        {
            linkList = list;
            fireListsReady();
        }
    }
    
    private void fireListsReady()
    {
        // Listeners are called in the order they were added, each with the same two lists.
        for( int i = 0; i < listeners.size(); i++)
        {
            CZSLinkRetrieverListener l = 
                (CZSLinkRetrieverListener)listeners.get(i);
            l.listsReady(portList, linkList);
        }
    }
    
    
    private List listeners = new ArrayList();
    private List portList;
    private List linkList;
    private CZSListDelegate listDelegate;
    private boolean igExists;
}
