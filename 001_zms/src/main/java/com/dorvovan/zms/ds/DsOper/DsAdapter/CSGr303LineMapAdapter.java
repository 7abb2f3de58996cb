package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Data adapter for GR-303 line maps; it assigns a DS1 logical id when the caller leaves it as 0.
 */
public class CSGr303LineMapAdapter extends CSEntityAdapter {
    public CSGr303LineMapAdapter()
        throws Exception
    {
        this(ZMSObjectTypes.convertTypeToName("Gr303LineMap"));
    }

    public CSGr303LineMapAdapter(String objectName)
        throws Exception
    {
        super(objectName);
    }

    protected void preInsertTrigger(Connection conn, BaseData data, long transId)
        throws Exception
    {
    	CSGr303LineMapData lineMapData = (CSGr303LineMapData)data;
    	int ds1LogicalId = lineMapData.getDS1LogicalId().getCurrentValue();

    	// 0 means unset; any non-zero value the caller gives is kept as is.
    	if (ds1LogicalId == 0)
    	{
	    	// Generate a DS1LogicalId value for the user, since the caller couldn't...
	    	// ...have possibly known this value in advance
    		EntityHandle deviceHandle = lineMapData.getEntityHandle().getHandle("Device");

    		int deviceId = deviceHandle.getHandleId();
    		int regionId = deviceHandle.getHandle("Region").getHandleId();
    		String igName = lineMapData.getIgName().getCurrentValue();

    		// Create and execute an SQL statement to get all of the lines currently defined for this IG/REGION...
	       // ...ordered by DS1LogicalId
	       StringBuffer sqlString = new StringBuffer(100);
	       sqlString.append("select DS1_LOGICAL_ID from GR303_LINE_MAP ");
	       sqlString.append("where DEVICE_ID = ").append(deviceId);
	       sqlString.append(" and REGION_ID = ").append(regionId);
	       sqlString.append(" and IG_NAME = ? ");
	       sqlString.append("order by DS1_LOGICAL_ID");

	       // Create the statement
	       PreparedStatement sqlStmt = conn.prepareStatement(sqlString.toString());
	       // IG_NAME is bound as a parameter because it is a user string, while the ids are ints.
	       sqlStmt.setString(1, igName);
	       // Execute the statement
	       ResultSet rs = sqlStmt.executeQuery();

	       // The rows are sorted, so the first index that is not equal to its position is the
	       // lowest free id; with rows 1,2,4 the result is 3.
	       int nextDs1LogicalId = 0;
	       // Loop through our entire list of lines to find the next available DS1LogicalId value...
	       // ...The list is sorted, so the first gap in 1 thru 28 is the free Id
	       int i = 1;
	       // No rows gives 1, and if 1 through 28 are all used a ZMSException is thrown.
	       while (rs != null && rs.next())
	       {
	    	   	// Is there a hole in the list?
	    	   	if (i != rs.getInt(1))
	    	   	{
	    	   		nextDs1LogicalId = i;
	    	   		break;
	    	   	}
	    	   	else if (++i > 28)
	    	   	{
	    	   		throw new ZMSException("DS_NO_AVAILABLE_DS1_LOGICAL_ID");
	    	   	}
	       }

	       // No hole found, so take the value after the last one used
	       if (nextDs1LogicalId == 0)
	    	   nextDs1LogicalId = i;

	       // Save off the DS1LogicalId value for the user
	       lineMapData.setDS1LogicalId(nextDs1LogicalId);

	       // Close the statement
	       rs.close();
	       // The result set and statement are left open if the loop throws.
	       sqlStmt.close();
    	}
    }
}
