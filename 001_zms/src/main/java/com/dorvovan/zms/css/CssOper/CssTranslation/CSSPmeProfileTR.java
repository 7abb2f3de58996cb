package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSPmeProfileTR extends CSSTROper {
    
    /**
     * Translates updates of the BondedDsl_Physical instance. The instance is
     * only looked up and modified, never added.
     */
    public CSSPmeProfileTR( CSSActiveUpdateData updateIn ) throws CSSException {
        super( updateIn );
        objectType = "BondedDsl_Physical";
    }

    /**
     * Builds the lookup filter from the device plus the shelf, slot, port, ifType and
     * ifTypeExtension of the record, so all five must be set for a match.
     */
    protected BaseData getData() throws CSSException {
        
        BaseFilter filter = new BaseFilter( "BondedDsl_Physical" );
        addDeviceQueryElements( filter );
        
        filter.setQueryElement( "Shelf_Id",       recordData.getShelf() );
        filter.setQueryElement( "Card_Id_1",      recordData.getSlot() );
        filter.setQueryElement( "ifTypePortId",   recordData.getPort() );
        filter.setQueryElement( "ifType",         recordData.getIfType() );
        filter.setQueryElement( "ifTypeExtension",recordData.getIfTypeExt() );
        
        // The result comes from the cache lookup; when nothing matches, the base class falls
        // through to createDataToAdd, which always throws here.
        BaseData data = findInCache(filter);
        
        return( data );

    }
    
    // The add case is never supported.
    protected BaseData createDataToAdd( BaseHandle parentHandle ) throws CSSException {
        throw( new CSSException( "CSS_DSL_PROFILE_NOT_FOUND" ) );
    }

    /**
     * Reports no cache support for this type even though getData searches the cache.
     */
    public boolean isCacheSupported() {
        return( false );
    }

    // Overridden as a no-op; no index information is needed since adds are not supported.
    protected void initIndexInfo() throws CSSException {
    }    
}
