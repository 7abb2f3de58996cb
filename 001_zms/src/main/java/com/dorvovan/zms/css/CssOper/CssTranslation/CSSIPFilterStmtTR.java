package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpFilterSpecHandle;
import com.dorvovan.zms.common.handles.IpFilterStmtHandle;
import com.dorvovan.zms.cs.CsData.CSIpFilterStmtData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedAttributeData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * The Container to create Add operation for IpFilterStmtHandle.
 */
public class CSSIPFilterStmtTR extends CSSTROper
{
    /**
     * Construct the item and translate.
     * 
     * @param updateData CSSActiveUpdateData 
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected CSSIPFilterStmtTR(CSSActiveUpdateData updateData)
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
     * @return BaseData - Add IpFilterStmt DataObject.
     */ 
    protected BaseData createDataToAdd(BaseHandle aParentHandle)
            throws CSSException
    {
        // Create new instance of data object.
        BaseData aData = new CSIpFilterStmtData(new IpFilterStmtHandle(groupId, 0, (IpFilterSpecHandle) aParentHandle));

        // Initialize all attributes.
        initData(aData);

        // The parent cast assumes createParentHandle returned an IpFilterSpec handle.
        return aData;
    }

    
    /**
     * Create the parent data object (IpFilterSpec).
     * 
     * @throws CSSException - indicates an abnormal condition
     * 
     * @return BaseHandle - inherit the IpFilterSpec parent object.
     */  
    protected BaseHandle createParentHandle()
            throws CSSException
    {
        BaseHandle aParentHandle = null;

        BaseFilter aFilter = new BaseFilter("IpFilterSpec");
        addDeviceQueryElements(aFilter);

        // The spec index is taken from the instance id of the fltStmtIpSrcAddrLow attribute, so
        // the record has to carry that attribute or this line throws a NullPointerException.
        CSSUpdatedAttributeData theAttributeRecord = recordData.getAttribute("fltStmtIpSrcAddrLow");
        Vector theInstanceId = theAttributeRecord.getInstanceId();
        String theSpecIndex = (String) theInstanceId.elementAt(0);

        aFilter.setQueryElement("specIndex", theSpecIndex);
        // Search for IpFilterSpec.
        BaseData aData = CSSTRUtils.submitListRequest(new CSRootData(), aFilter, update.getTransactionId());
        // When no IpFilterSpec matches on this device, null is returned as the parent handle.
        // Dealing with that is left to the caller.
        if (aData != null)
        {
            aParentHandle = aData.getHandle();
        }

        return aParentHandle;
    }
}
