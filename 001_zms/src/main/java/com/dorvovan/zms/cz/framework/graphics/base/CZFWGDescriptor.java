/*
 * Abstract reader of graphics descriptor settings. Each getter looks up getTypeKey() followed by
 * the given key in the bundle named by getDescKey(), and file names are prefixed with
 * getRelativeDir().
 */
package com.dorvovan.zms.cz.framework.graphics.base;

import com.dorvovan.zms.cz.resources.CZRResBundle;

public abstract class CZFWGDescriptor
{
    protected abstract String getDescKey();
    
    protected abstract String getTypeKey();
    
    protected abstract String getRelativeDir();
    
    protected int getInt(String key)
    {
        return(CZRResBundle.getInt(getDescKey(), getTypeKey() + key));
    }
    
    protected String getString(String key)
    {
        return(CZRResBundle.getString(getDescKey(), getTypeKey() + key));
    }
    
    protected boolean getBoolean(String key)
    {
        String s = CZRResBundle.getString(getDescKey(), getTypeKey() + key);
        
        // Only "yes" in any letter case counts as true; any other text gives false.
        return(s.toLowerCase().equals(YES));
    }

    protected String getFilename(String key)
    {
        return(getRelativeDir() + getString(key));
    }
     
    private static final String YES = "yes";
        
}
