package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.common.handles.Gr303LineMapHandle;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * The Container to create Add operation for Gr303LineMapHandle.
 */
public class CSSGr303LineMapTR extends CSSTROper
{
    /**
     * Construct the item and translate.
     * 
     * @param updateData CSSActiveUpdateData 
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected CSSGr303LineMapTR(CSSActiveUpdateData updateData)
            throws CSSException
    {
        super(updateData);
    }

    
    /**
     * Create and set the data to be added.
     * 
     * @param aParentHandle BaseHandle - handled with Entity / Relationship classes.
     * @throws CSSException - indicates an abnormal condition
     * 
     * @return BaseData - Add Gr303LineMap DataObject.
     */ 
    protected BaseData createDataToAdd(BaseHandle aParentHandle)
            throws CSSException
    {
        // Create new instance of data object.
        BaseData aData = new CSGr303LineMapData(new Gr303LineMapHandle(groupId, 0, (Gr303IgHandle) aParentHandle));

        // Initialize all attributes.
        initData(aData);

        // The parent is cast to Gr303IgHandle, so this relies on createParentHandle having located
        // a Gr303_Ig object.
        return aData;
    }

    
    /**
     * Create the parent handle.
     * 
     * @return BaseHandle - handled with Entity / Relationship classes.
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected BaseHandle createParentHandle()
            throws CSSException
    {
        // Search Gr303Ig.
        String sName = (String) instanceId.elementAt(0);
        // An empty instance id makes elementAt(0) throw ArrayIndexOutOfBoundsException before any
        // search runs.
        BaseFilter aFilter = new BaseFilter("Gr303_Ig");
        aFilter.setQueryElement("name", sName);
        addDeviceQueryElements(aFilter);
        // The Gr303 IG is found by the name in the first instance-id element, limited to the
        // current device. The result of submitParentListRequest is passed back unchanged as the
        // parent handle.
        return submitParentListRequest(aFilter);
    }
}
