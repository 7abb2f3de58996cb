/*
 * Groups entities by handle type into nested tables keyed by a number built from the sort
 * attribute and either the instance key or the handle id. The outer table maps each type name to
 * its inner table of key to entity.
 */
package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Sorts physical entities by the sort attribute combined with the
 * instance key, or with the handle id when no instance key is set.
 *
 */
public class CZFWPhysicalDataObjectSorter extends CZFWDataObjectSorter
{
    public CZFWPhysicalDataObjectSorter()
    {
        super("ifTypePortId");
    }
    
    public CZFWPhysicalDataObjectSorter(String attr)
    {
        super(attr);
    }
    
    protected Hashtable createHashTableToSort(Vector sortVector)
    {
        Hashtable          hash      = new Hashtable();
        BaseData           data      = null;
        Integer            attrValue = null;
        Long               key       = null;
        
        // A first pass creates an empty table for every type, so the second pass always finds one
        // to fill.
        for (int i = 0; i < sortVector.size(); i++)
        {
            data = (BaseData)sortVector.get(i);
            hash.put(data.getHandle().getTypeAsString(), new Hashtable());
        }
        
        for (int i = 0; i < sortVector.size(); i++)
        {
            data      = (BaseData)sortVector.get(i);
            attrValue = Integer.valueOf(data.getAttrValue(sortAttr));
            
            long instanceKey = ((CSEntityData) data).getInstanceKey().getCurrentValue();
            
            // A zero instance key falls back to the handle id; for example, attribute 3 with
            // handle id 17 gives key 3017, and attribute 3 with instance key 5 gives 3005.
            if (instanceKey == 0)
            {
                key = new Long(attrValue.intValue() * 1000 + data.getHandle().getHandleId());
            }
            else
            {
                key = new Long(attrValue.intValue() * 1000 + instanceKey);
            }
            
            ((Hashtable)hash.get(data.getHandle().getTypeAsString())).put(key, data);
        }
        
        return(hash);
    }

}
