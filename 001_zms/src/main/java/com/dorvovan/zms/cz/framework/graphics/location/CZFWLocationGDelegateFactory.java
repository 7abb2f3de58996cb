/*
 * Singleton factory that turns a string key into a location delegate and binds the new delegate to
 * the given model object.
 */
package com.dorvovan.zms.cz.framework.graphics.location;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

public class CZFWLocationGDelegateFactory
{
    public static CZFWLocationGDelegateFactory instance() { return instance; }
    
    public CZFWLocationGDelegate create( CZFWBaseObject baseObject, String key )
    {
        // The match is exact and case-sensitive. Any other key yields null, and a null key throws
        // NullPointerException.
        if ( key.equals( "GM6400_Device" ) )
        {
            CZFWLocationGDelegate gd = new CZFWGM6400Location();
            gd.setBaseObject(baseObject);
            return gd;
        }
        else
        {
            return null;
        }
    }
    
    private CZFWLocationGDelegateFactory()
    {

    }
    
    /**
     * Created eagerly when the class initialises, so every instance() call returns this one
     * object.
     */
    private static final CZFWLocationGDelegateFactory instance = new CZFWLocationGDelegateFactory();
}
