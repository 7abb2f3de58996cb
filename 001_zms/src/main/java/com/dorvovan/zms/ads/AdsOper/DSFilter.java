/*
 * A FilenameFilter that ignores the directory and accepts a name containing filterStr anywhere;
 * for example, "cfg" accepts "app.cfg.bak" and rejects "app.xml".
 */
package com.dorvovan.zms.ads.AdsOper;

import java.io.File;
import java.io.FilenameFilter;

public class DSFilter implements FilenameFilter
{
    public DSFilter(){}
    public DSFilter(String filterString)
    {
        filterStr = filterString;
    }
    
    public boolean accept (File dir, String name)
    { 
        boolean status = true; 
        if( name.indexOf(filterStr) == -1)  
            status = false;
        return status;
    }
    
    String filterStr;
}
