package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.fm.fs.FsData.FSEntityData;

/** This class is the base adapter class for the
 * FS entities.
 *
 */
public class FSEntityAdapter extends BaseAdapter {
    
    /**
     * Constructor
     */
    public FSEntityAdapter(String objectName) throws Exception
    {
        // Every FS entity adapter is tied to the "FS" subsystem.
        super(objectName, "FS");
        // Data classes for FS entities are looked up by name under this package prefix.
        dataPath = "com.dorvovan.zms.fm.fs.FsData.";
    }
    
    /**
     * Stores the instance key on the data object, so every data object reaching here must be an
     * FSEntityData or the cast fails.
     */
    protected void setDataAttrs(BaseData data, long key) {
        FSEntityData fsData = (FSEntityData) data;
        fsData.setInstanceKey(key);
    }    		
}
