/*
 * Builds the NAT configuration data object when an added record is translated: createDataToAdd
 * keys a handle on the inherited group id, a fixed 0 and the parent device, lets the inherited
 * initData fill in the object, and returns it.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.NatConfigHandle;
import com.dorvovan.zms.cs.CsData.CSNatConfigData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Handles processing of NAT config record changes
 */
public class CSSNatConfigTR extends CSSTROper {

    public CSSNatConfigTR( CSSActiveUpdateData update ) throws CSSException {
        super( update );
    }
	
    /**
     * Create the NatConfigData
     */
    protected BaseData createDataToAdd( BaseHandle parentHandle ) throws CSSException 
    {
        // The parent must be a DeviceHandle, or this cast throws ClassCastException.
        BaseData data = new CSNatConfigData( new NatConfigHandle( groupId, 0, (DeviceHandle)parentHandle ) );
        initData( data  );
        return data;
    }
}
