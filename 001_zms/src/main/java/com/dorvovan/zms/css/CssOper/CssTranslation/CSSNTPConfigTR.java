/*
 * Builds the NTP configuration data object when an added record is translated: createDataToAdd
 * keys a handle on the inherited group id, a fixed 0 and the parent device, lets the inherited
 * initData fill in the object, and returns it.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.NTPConfigHandle;
import com.dorvovan.zms.cs.CsData.CSNTPConfigData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Handles processing of NTP config record changes
 */
public class CSSNTPConfigTR extends CSSTROper 
{
	/**
	 * Use the parent constructor
	 */
	protected CSSNTPConfigTR( CSSActiveUpdateData update ) throws CSSException {
	    super( update );
	}

	/**
	 * Create the NTPConfigData
	 */
	protected BaseData createDataToAdd( BaseHandle parentHandle ) throws CSSException 
	{
	    // The parent must be a DeviceHandle, or this cast throws ClassCastException.
	    BaseData data = new CSNTPConfigData( new NTPConfigHandle( groupId, 0, (DeviceHandle)parentHandle ) );
	    initData( data  );
	    return data;
	}
	
    /**
     * The empty body means no instance attributes are set for this record.
     */
    protected void setDataInstanceAttrs( ) throws CSSException {
    }
}
