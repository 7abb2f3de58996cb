/*
 * Adds ApsChannelConfig data beneath a parent APS group, which it finds by name among this
 * device's groups. The group name is taken from the first element of the record's instance id. A
 * separate helper looks up the SonetOC3 physical object at the record's location in the update
 * file.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ApsChannelConfigHandle;
import com.dorvovan.zms.common.handles.ApsGroupConfigHandle;
import com.dorvovan.zms.cs.CsData.CSApsChannelConfigData;
import com.dorvovan.zms.cs.CsData.CSSonetOC3PhysicalData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class handles changes for the ApsChannelConfig data.
 */
public class CSSApsChannelTR extends CSSTROper
{

    protected CSSApsChannelTR(CSSActiveUpdateData update)
        throws CSSException
    {
        super(update);
    }

    /**
     * Create a CSApsChannelConfigData object so the base class can add the record
     * to the CS.
     */
    protected BaseData createDataToAdd(BaseHandle parentHandle)
        throws CSSException
    {
        // The parent must be an ApsGroupConfigHandle, or the cast throws ClassCastException.
        CSApsChannelConfigData data = new CSApsChannelConfigData(
            new ApsChannelConfigHandle(groupId, 0,
                (ApsGroupConfigHandle) parentHandle));
        initData(data);
        return data;
    }

    /**
     * Look up the parent APS group by name on this device.
     */
    protected BaseHandle createParentHandle()
        throws CSSException
    {
        // An empty instanceId throws ArrayIndexOutOfBoundsException, and a non-String first
        // element fails the cast.
        String groupName = (String)instanceId.elementAt(0);
	    BaseFilter filter = new BaseFilter("ApsGroupConfig");
	    filter.setQueryElement("name", groupName);
        addDeviceQueryElements(filter);
    	return submitParentListRequest(filter);
    }

    protected CSSonetOC3PhysicalData getOC3Physical()
        throws CSSException
    {
    	BaseFilter filter = new BaseFilter("SonetOC3_Physical");
	    addDeviceQueryElements(filter);
        addPhysicalQueryElements(filter);
        // The filter combines device elements, the record's physical location and a fixed ifType.
        filter.setQueryElement("ifType",
	        Integer.toString(39));

    	// The search covers the update file; a match of another data type makes the cast throw
    	// ClassCastException.
    	return (CSSonetOC3PhysicalData)findInFile(filter);
    }
}
