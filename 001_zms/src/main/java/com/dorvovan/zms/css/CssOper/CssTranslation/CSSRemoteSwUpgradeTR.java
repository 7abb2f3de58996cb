/*
 * Builds a remote software upgrade record under the device on an add, taking its index from the
 * first instance id element.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RemoteSwUpgradeHandle;
import com.dorvovan.zms.cs.CsData.CSRemoteSwUpgradeData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSRemoteSwUpgradeTR extends CSSTROper {
	
	protected CSSRemoteSwUpgradeTR( CSSActiveUpdateData updateIn )
	throws CSSException {
		super( updateIn );
    }

    protected BaseData createDataToAdd( BaseHandle parentHandle ) throws CSSException {
    				  	
    	// Non-numeric text in the first instance id element throws NumberFormatException here.
    	int handleId = Integer.parseInt((String)instanceId.get(0));
	    	
        RemoteSwUpgradeHandle handle = new RemoteSwUpgradeHandle( 
        		(DeviceHandle)parentHandle, handleId );
        
	    // The data gets a new RemoteSwUpgradeHandle built from the handle above rather than that
	    // object itself.
	    BaseData data = new CSRemoteSwUpgradeData( new RemoteSwUpgradeHandle( handle ) );
	     	    
	    // initData fills the record before it is returned.
	    initData( data );        
        return( data );
    }   
}
