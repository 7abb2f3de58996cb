/*
 * Entity for a line group, the grouping that ties physical ports such as DS1s to a logical
 * interface. It loads a line group from the database by ifIndex, creates line-group entry records
 * linking a physical port to this group, finds the ATM logical interface keyed to this group, and
 * reports whether line-group entries exist. Its parent is an empty default entity, and it acts as
 * its own line-group entity.
 */
package com.dorvovan.zms.cs.CsProv.components.intf.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.LineGroupEntryHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.AtmLogicalEntity;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;

public class LgEntity extends InterfaceEntity
{
    protected LgEntity()
    {
    }

    public LgEntity(TransactionOper oper, CSLineGroupData lgData)
    {
        super(oper, lgData);
    }

    public CSLineGroupData getLgData()
    {
        return (CSLineGroupData)data;
    }

    protected final AbstractEntity createParent()
    {
        //
        // A LineGroup's parent is an empty default entity.
        //
        parent = new DefaultEntity(transOper, null);
        return (AbstractEntity)parent;
    }

    /**
     * Returns the line group only when exactly one database record has this ifIndex; zero or
     * several matches give null.
     */
    public static CSLineGroupData loadLgByLgId(TransactionOper oper, DeviceHandle devHandle,
            int lgIfIndex)
    {
        CSLineGroupData retLgData = null;
        BaseFilter filter = new BaseFilter("LineGroup");
        filter.setQueryElement("ifIndex", lgIfIndex + "");
        BaseData[] lgData = AbstractEntity.listFromDB(oper, devHandle, filter);
        if (lgData != null && lgData.length == 1)
        {
            retLgData = (CSLineGroupData)lgData[0];
        }

        return retLgData;
    }

    // If a matching lgEntry isn't found then create a new one.
    public void createLineGroupEntry(CSPhysicalData portData)
    {
        // Looks up existing entries by the port's physical key, and creates a new one only when
        // the lookup returns null.
        BaseFilter filter = new BaseFilter("LineGroupEntry");
        filter.setQueryElement("physicalKey", portData.getInstanceKey().getCurrentValueAsString());
        BaseData baseData[] = listFromDB(filter);

        if (baseData == null)
        {
            LineGroupHandle lgHandle = (LineGroupHandle)data.getHandle();
            // The new entry's handle takes its group from this line group's handle, with index 0.
            LineGroupEntryHandle handle = new LineGroupEntryHandle(lgHandle.getGroup(), 0, lgHandle);

            // The entry records the port's ifIndex and physical key and is saved through a default
            // entity.
            CSLineGroupEntryData lgEntry = new CSLineGroupEntryData(handle);
            lgEntry.createAllAttributes();
            lgEntry.setPhysicalIfIndex(portData.getIfIndex().getCurrentValue());
            lgEntry.setPhysicalKey(portData.getInstanceKey().getCurrentValue());

            DefaultEntity def = new DefaultEntity(transOper, lgEntry);
            def.addToDB();
        }
    }
    
    public LgEntity getLgEntity()
    {
        return this;
    }
    
    public AtmLogicalEntity getAtmEntity()
    {
        AtmLogicalEntity atm;
        BaseData atmData[];
        BaseFilter filter;
        
        // Retrieve the ATM Logical Entity associated with this Line Group.
        atm = null;
        filter = new BaseFilter("ATM_Logical");
        filter.setQueryElement("lineGroupKey", data.getInstanceKey().getCurrentValueAsString());
        // Searches ATM logical records whose lineGroupKey equals this group's instance key, and
        // wraps the first one found; null when the lookup returns null.
        atmData = AbstractEntity.listFromDB(transOper, getDevHandle(), filter);
        if (atmData != null)
        {
            atm = new AtmLogicalEntity(transOper, (CSATMLogicalData)atmData[0]);
        }
        
        return atm;
    }
    
    /*** 
     * Does this line group have any references to it by other line group entries.
     *  
     * @return true if line group entries reference this line group
     */
    public boolean islineGroupBeingUsed()
    {
        // Make sure there aren't other line group entries referencing this line group before deleting
        BaseFilter filter = new BaseFilter("LineGroupEntry");
        BaseData[] lineGroupEntries;
        
        // Returns true when listFromDB with the LineGroupEntry filter returns a non-empty result;
        // null or an empty array gives false.
        lineGroupEntries = listFromDB(filter);
        if (lineGroupEntries != null && lineGroupEntries.length != 0)
        {
            return true;
        }
        
        return false;
    }
}
