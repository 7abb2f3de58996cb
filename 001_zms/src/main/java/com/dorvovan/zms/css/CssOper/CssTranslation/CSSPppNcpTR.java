/*
 * Keeps the first instance id element during init and uses it in getData as the ipIfIndex key of a
 * PppNcp filter, together with the device elements. The filter goes out as a list request tagged
 * with the update's transaction id. An add always ends in an exception.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Translates PppNcp updates. The entry is looked up by its ipIfIndex on the
 * device; adds are not supported.
 */
public class CSSPppNcpTR extends CSSTROper {

    protected CSSPppNcpTR(CSSActiveUpdateData updateIn)
    throws CSSException {
        super(updateIn);
    }
    
    protected void init() throws CSSException {
        
        super.init();
        // The cast assumes the first instance id element is a String.
        ifIndex = ( String ) instanceId.elementAt( 0 );
    }

    protected BaseData getData() throws CSSException {
        
        BaseFilter    filter       = new BaseFilter( "PppNcp" );
        // The field is named ifIndex but is matched against the ipIfIndex attribute.
        filter.setQueryElement( "ipIfIndex", ifIndex );
        addDeviceQueryElements( filter );
        
        BaseData data = CSSTRUtils.submitListRequest( 
                            new CSRootData(),
                            filter, 
                            update.getTransactionId() );
        
        return( data );
    }
    
    
    protected BaseData createDataToAdd( BaseHandle parentHandle )
    throws CSSException {
            
        // Shares its error code with the PppAuth, PppLcp and Ppp_Logical translators.
        throw( new CSSException( "CSS_PPP_LOGICAL_NOT_FOUND" ) );
    }
    
    /**
     * Null until init stores the instance id element.
     */
    protected String ifIndex = null;
}
