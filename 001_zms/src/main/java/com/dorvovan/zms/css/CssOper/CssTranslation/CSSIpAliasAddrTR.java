package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpAliasAddrHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.cs.CsData.CSIpAliasAddrData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * The Container to create Add operation for IpAliasAddrHandle.
 */
public class CSSIpAliasAddrTR extends CSSTROper
{
    /**
     * Construct the item and initialize all attiributes.
     * @param updateData CSSActiveUpdateData
     * @throws CSSException - indicates an abnormal condition
     */ 
    protected CSSIpAliasAddrTR(CSSActiveUpdateData updateData)
            throws CSSException
    {
        super(updateData);
    }

    /**
     * Create and set the data to be added.
     * @param aHandle BaseHandle - handled with Entity / Relationship classes.
     * @throws CSSException - indicates an abnormal condition
     * 
     * @return BaseData - Add IpAliasAddr DataObject.
     */ 
    protected BaseData createDataToAdd(BaseHandle aHandle)
            throws CSSException
    {
        // Create new instance of data object.
        BaseData aData = new CSIpAliasAddrData(new IpAliasAddrHandle(groupId, 0, (IpLogicalHandle) aHandle));

        // Initialize all attributes.
        initData(aData);

        // The parent cast relies on createParentHandle having found an Ip_Logical object.
        return aData;
    }

    /**
     * Create the parent data object (IpLogical).
     * 
     * @throws CSSException - indicates an abnormal condition
     * 
     * @return BaseHandle - inherit the parent object.
     */  
    protected BaseHandle createParentHandle()
            throws CSSException
    {
        // The IP logical parent is found by the first instance-id element, used as ifIndex, and
        // limited to this device.
        String sIfIndex = (String) instanceId.elementAt(0);
        BaseFilter aFilter = new BaseFilter("Ip_Logical");
        aFilter.setQueryElement("ifIndex", sIfIndex);
        addDeviceQueryElements(aFilter);

        return submitParentListRequest(aFilter);
    }
}
