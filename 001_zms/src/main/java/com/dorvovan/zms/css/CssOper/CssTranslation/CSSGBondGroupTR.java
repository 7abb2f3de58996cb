/*
 * Creates and finds GBond physical objects for bond group records. When the parent card is an MX
 * VDSL2 card, it uses a VDSL-specific handle and data class. getData builds its filter with
 * createListFilter and searches the cache with it.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.GBondPhysicalHandle;
import com.dorvovan.zms.common.handles.VdslGBondPhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBondGroupPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVdslGBondPhysicalData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class is the CSS translation object for the GBond group 
 * config tables.
 */
public class CSSGBondGroupTR extends CSSBondGroupTR
{
    protected CSSGBondGroupTR(CSSActiveUpdateData update) throws CSSException
    {
        super(update, "GBond_Physical", 1, 31);
    }

    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
    {
    	CSBondGroupPhysicalData bondGroup = null;
    	// TypeUtils.isMxVDSL2Card, applied to the parent's type string, picks the handle and data
    	// class. Both variants use the group id and index 0, and both need the parent to be a
    	// CardHandle.
    	if (TypeUtils.isMxVDSL2Card(parentHandle.getTypeAsString())) {
			VdslGBondPhysicalHandle handle = new VdslGBondPhysicalHandle((CardHandle)parentHandle, groupId, 0);
        	bondGroup = new CSVdslGBondPhysicalData(handle);
    	}else{
            GBondPhysicalHandle handle = new GBondPhysicalHandle((CardHandle)parentHandle, groupId, 0);
            bondGroup = new CSGBondPhysicalData(handle);
    	}
        // Both variants go through the shared updateData before being returned.
        return updateData(bondGroup);
    }

    /**
     * Looks for an existing object only in the cache, using the filter from createListFilter. No
     * further keys are added here.
     */
    protected BaseData getData() throws CSSException
    {
        BaseFilter filter = createListFilter();
        return findInCache(filter);
    }
}
