/*
 * Translates GPON ONU physical interface records. addQueryElements narrows the lookup to this
 * device and to the record's first instance id as ifIndex. For a new object, createDataToAdd
 * builds a handle chain of card, then OLT port, then ONU. delete decides whether a delete request
 * applies, and caching is switched off for these objects.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSGponOnuPhysicalTR extends CSSPhysicalTR {

    public static final String CLASSNAME = "CSSGponOnuPhysicalTR";

    /**
     * Create new instance.
     *
     */
    public CSSGponOnuPhysicalTR(CSSActiveUpdateData update) throws CSSException {
        super(update, 1, 25);
        Debug.trace("ConfigSyncService", 3, CLASSNAME + " " + "CSSGponOnuPhysicalTR" + "() constructor ");
    }

    /**
     * The parent must be a CardHandle. Both the OLT and ONU handles take the same groupId. The
     * record's port picks the OLT under the card and its sub-port picks the ONU under that OLT;
     * port "2" with sub-port "7" gives ONU 7 on OLT 2.
     */
    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		
		GponOltPhysicalHandle oltH = new GponOltPhysicalHandle((CardHandle)parentHandle, groupId,
				Integer.parseInt(recordData.getPort()));
		GponOnuPhysicalHandle onuH = new GponOnuPhysicalHandle(oltH, groupId,
				Integer.parseInt(recordData.getSubPort()));
		CSGponOnuPhysicalData onu = new CSGponOnuPhysicalData(onuH);
		initData(onu);
		return onu;
	}
    
    protected void addQueryElements(BaseFilter filter) throws CSSException {
    	addDeviceQueryElements(filter);
    	filter.setQueryElement("ifIndex", (String)instanceId.get(0));
    	
    	// Building the query also sets ifTypeExt as a side effect, using the same value that is
    	// passed to the superclass constructor.
    	ifTypeExt = "25"; 
    }
    
    /**
     * Return if the object caching is supported as per current translation model. For ONU translation
     * it does not support caching.
     * 
     *  @return false
     */
    @Override
    public boolean isCacheSupported() {
    	return false;
    }
    
    /**
     * A null data means no matching object was found, so the record is marked not applicable and
     * nothing is deleted. Otherwise the found object is kept on the record so the delete can act
     * on it.
     */
    protected void delete(BaseData data) throws CSSException {
    	
    	if (data == null) {
    		// already gone-- do not worry about
    		recordData.setZMSApplicable(false);
    	} else {
    		Debug.trace("ConfigSyncService", 2, "Deleting " + data.getHandle().getTypeAsString() + " : " + data.getHandle());
    		recordData.setZMSApplicable(true);
    		// cache the object
    		recordData.setData(data);
    	}
    }
}
