/*
 * Translates a DynOmciCpeRfSubscriber record into CS data under a GPON ONU physical interface.
 * createParentHandle() locates the interface by ifIndex equal to the first instanceId element,
 * narrowed by the device query elements, through submitParentListRequest(). createDataToAdd() then
 * casts the result to a GponOnuPhysicalHandle and keys the subscriber by the same index as an int.
 * It initialises the data and names it from the card, parent and ONU ids.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeRfSubscriberHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeRfSubscriberData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTROper;

public class CSSDynOmciCpeRfSubscriberTR extends CSSTROper
{
    /**
     * Prefix in the constructor trace message.
     */
    public static final String CLASSNAME = "CSSDynOmciCpeRfSubscriberTR";
    
    public CSSDynOmciCpeRfSubscriberTR(CSSActiveUpdateData update) throws CSSException
    {
        super(update);
        // Level-3 trace under "ConfigSyncService", logged on every construction.
        Debug.trace("ConfigSyncService", 3, CLASSNAME + " " + CLASSNAME + "() constructor ");
    }
    
    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
    {
        GponOnuPhysicalHandle onuHandle = (GponOnuPhysicalHandle)parentHandle;
        // Must be a String holding digits. Otherwise the cast or Integer.parseInt throws an
        // unchecked exception.
        String profileIndex = (String)instanceId.get(0);
        
        DynOmciCpeRfSubscriberHandle subH = new DynOmciCpeRfSubscriberHandle(onuHandle, Integer.parseInt(profileIndex));
        CSDynOmciCpeRfSubscriberData subData = new CSDynOmciCpeRfSubscriberData(subH);
        initData(subData);

        BaseFilter filter = new BaseFilter("GponOnu_Physical");
        filter.setQueryElement("ifIndex", profileIndex);
        addDeviceQueryElements(filter);
        
        // The name joins the card handle id, the ONU's parent handle id and the ONU handle id with
        // "/". Ids 1, 4 and 2 give "1/4/2".
        subData.setName(new StringBuffer().append(onuHandle.getHandle("Card").getHandleId()).append("/").append(onuHandle.getParentHandle().getHandleId()).append("/").append(onuHandle.getHandleId()).toString());
        
        return subData;
    }

    protected BaseHandle createParentHandle() throws CSSException
    {
        BaseFilter filter = new BaseFilter("GponOnu_Physical");
        // String.valueOf converts the first instanceId element into the ifIndex value that the
        // parent lookup matches.
        filter.setQueryElement("ifIndex", String.valueOf(instanceId.get(0)));
        addDeviceQueryElements(filter);
        
        return submitParentListRequest(filter);
    }
}
