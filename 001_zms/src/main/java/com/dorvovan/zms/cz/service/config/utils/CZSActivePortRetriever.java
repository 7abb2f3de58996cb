package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

import java.util.List;

/**
 *
 * Retrieves an Active Physical port.
 * 
 */
public class CZSActivePortRetriever extends CZSPortRetriever implements CZFWNotifyListener
{
    private CZFWNotifyListener listener;

    /**
     *
     * @param container     The Container that is requesting the data.
     * @param parentHandle The Handle that this request is being made from.
     * @param notifyListener The class that will be notified when the new data is received.
     */
    public CZSActivePortRetriever(BaseHandle parentHandle, CZFWComponentContainer container, CZFWNotifyListener notifyListener)
    {
        super(parentHandle, container);
        // This object registers itself as the retriever's listener so it can choose one port
        // before telling the caller.
        setListener(this);
        this.listener = notifyListener;
    }

    public void notify(Object data)
    {
        List dataList = (List)data;
        
        // A null result is dropped silently and the caller's listener is never notified.
        if(dataList == null)
        {
            return;
        }

        CSPhysicalData pData = null;
        int cnt = 0;

        // With one entry that entry is used; with several, the first whose active value is 1 is
        // chosen, otherwise the last entry. For example, with three inactive ports, cnt ends at 2.
        for(int i=0;i<dataList.size();i++)
        {
            pData = (CSPhysicalData)dataList.get(i);
            cnt = i;
            if(dataList.size() > 1)
            {
                if(pData.getIsActive().getCurrentValue() == 1)
                {
                    cnt = i;
                    break;
                }
            }
        }

        // An empty list leaves pData null, and null is passed to the listener.
        if(!dataList.isEmpty())
        {
            pData = (CSPhysicalData)dataList.get(cnt);
        }
        if( listener != null )
        {
        	listener.notify(pData);
        }
    }
}
