package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOnu1UPhysicalHandle;
import com.dorvovan.zms.common.handles.GponPort1UPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSGponPort1UPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Data adapter for 1U GPON port physical entries; it hangs them under the ONU, names them, and
 * keeps IF_INDEX in GPONPORT1U_PHYSICAL in step.
 */
public class CSGponPort1UPhysicalAdapter extends CSPhysicalAdapter
{
    public CSGponPort1UPhysicalAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("GponPort1U_Physical"));
    }

    public CSGponPort1UPhysicalAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

	/**
	 * The handle id is offset alone, so count should be 1 or every generated instance gets the
	 * same id.
	 */
	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int offset, int id)
    {
    	GponOnu1UPhysicalHandle onuH = (GponOnu1UPhysicalHandle) parentData.getHandle();
    	GponPort1UPhysicalHandle gponH = (GponPort1UPhysicalHandle) data.getHandle();

        // The parent is the ONU handle itself, which gives the port's handle chain one more level
        // than in the non-1U adapter.
        gponH.setParentHandle(onuH);
        gponH.setHandleId(offset);
    	CSGponPort1UPhysicalData gponPortData = (CSGponPort1UPhysicalData)data;

    	// Set the ifTypePortId of the new object to match the parent's value
    	int ifTypePortId = ((CSPhysicalData)parentData).getIfTypePortId().getCurrentValue();
    	gponPortData.setIfTypePortId(ifTypePortId);

    	// Set the onuId of the new object
    	gponPortData.setOnuId(onuH.getHandleId());

    	// Set the name. The rest of the name gets filled in after the datum is retrieved.
    	gponPortData.setName(defaultName);
	}

	protected void setDataAttrs(BaseData data, long key)
	{
    	// Set the standard attributes first
		super.setDataAttrs(data, key);

    	CSPhysicalData phyData = (CSPhysicalData)data;
		// Shelf is always 1 in the name, whatever the shelf handle holds.
		int shelfId = 1;
		int slotId = phyData.getEntityHandle().getHandle("Card").getHandleId();
		int portId = phyData.getIfTypePortId().getCurrentValue();
		int subPortId = phyData.getHandle().getHandleId();

		// Build the name string
		StringBuffer name = new StringBuffer();
		// For example card 2, ifTypePortId 1 and handle id 701 give "1-2-1-701".
		name.append(shelfId).append("-").append(slotId).append("-");
		name.append(portId).append("-").append(subPortId);
		phyData.setName(name.toString());
	}

    /**
     * Runs the base pre-update first, then copies a non-null ifIndex into the table row.
     */
    protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite)
        throws Exception
    {
    	super.preUpdateTrigger(conn, data, transId, overwrite);

        CSPhysicalData phyData = (CSPhysicalData)data;
        ZInteger ifIndex = phyData.getIfIndex();
        if (ifIndex != null)
        	updateGponPort1UPhysical(conn, ifIndex.getCurrentValue(), phyData.getEntityHandle()); // make sure GponPort1U_Physical table is in sync
    }

    /**
     * The handle chain must hold a Card handle, then go card, shelf, device, each level non-null, and the device
     * must hold a Region handle, or the walk throws NullPointerException.
     */
    protected void updateGponPort1UPhysical(Connection conn, int ifIndex,EntityHandle physicalHandle)throws SQLException
    {
        // Save off the time that we make this call
        long startTime = System.currentTimeMillis();
        EntityHandle parentHandle = null;
        // Generate the update statement.
        StringBuffer sqlString = new StringBuffer(100);
	    // The ids are ints appended straight into the SQL, so no quoting is needed.
	    sqlString.append("update GPONPORT1U_PHYSICAL set IF_INDEX = ");
	    sqlString.append(ifIndex);
	    sqlString.append(" where PHYSICAL_ID_1 = ").append(physicalHandle.getHandleId());
	    
	    parentHandle = physicalHandle.getHandle("Card");
	    sqlString.append(" and CARD_ID = ").append(parentHandle.getHandleId());
        parentHandle = parentHandle.getParentHandle();
        sqlString.append(" and SHELF_ID = ").append(parentHandle.getHandleId());
        parentHandle = parentHandle.getParentHandle();
        sqlString.append(" and DEVICE_ID = ").append(parentHandle.getHandleId());

        parentHandle = parentHandle.getHandle("Region");
        sqlString.append(" and REGION_ID = ").append(parentHandle.getHandleId());
	    
        // Log the SQL string if configured.
        if (logSqlStmt(91))
        {
            Debug.trace("DataService", 2,
                        "UpdateGponPort1UPhysical : " + sqlString);
        }

        // Create the statement
        Statement sqlStmt = conn.createStatement();
        // Execute the statement
        int count = sqlStmt.executeUpdate(sqlString.toString());
        // Close the statement
        sqlStmt.close();

        // *** Debug code ***
        long endTime = System.currentTimeMillis();
        // The elapsed time is in milliseconds and only feeds the status log; count may be 0 if no
        // row matches.
        long elapsedTime = endTime - startTime;
        // Log this command if configuration is set to do so.
        if (logSqlStatus(ZMSRequestTypes.MODIFY, elapsedTime))
        {
            Debug.trace("DataService", 2,
                "UpdateGponPort1UPhysical - Successfully updated " + count +
                 " rows in " + elapsedTime);
        }
    }
}
