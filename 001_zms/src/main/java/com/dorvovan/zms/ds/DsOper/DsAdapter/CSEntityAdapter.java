package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.ds.DsOper.DSDbActionOper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The CSEntityAdapter does additional checks specific to CS tables that have an 
 * Entity part.  
 */ 
public class CSEntityAdapter extends BaseAdapter
{
	public CSEntityAdapter() 
	{
		super();
	}
	
	/**
	 * Create a CSEntityAdapter
	 * 
	 * @param mo_name Name of the MO
	 * 
	 * @exception Exception
	 */
	public CSEntityAdapter (String mo_name) throws Exception
	{
		// CS adapters build their data classes from this package path.
		super (mo_name, "CS");
		dataPath = "com.dorvovan.zms.cs.CsData.";
	}
	
	/**
	 * @see BaseAdapter#checkDeviceLock(Connection, BaseHandle, long)
	 * 
	 * Override default to check for device lock
	 */
	protected void checkDeviceLock (Connection dbConn, BaseHandle baseHandle, long currTransId) 
	throws ZMSException
	{
		// A lock held by another transaction is honoured only while a DeviceLock row still exists.
		// A stale cache entry is unbound instead.
		Debug.trace("DataService",3,"BaseAdapter.checkDeviceLock()");
		
		DeviceHandle deviceHandle = null;
		
		try
		{
			// Handles that are not entity handles throw ClassCastException here and skip the lock
			// check entirely.
			deviceHandle = (DeviceHandle) ((EntityHandle)baseHandle).getHandle("Device");
		}
		catch (ClassCastException ce)
		{
			Debug.trace("DataService",3,"Not an entity handle, do not check device lock");
		}
		
		//Do not check device lock if not a sub object of a device
		if(deviceHandle != null)
		{
			RegionHandle region = (RegionHandle) deviceHandle.getHandle("Region");
				
			//Build the lock key
			StringBuffer key = new StringBuffer(25);
			// Key format is DeviceLock_<regionId>_<deviceId>, and it must match the key the lock
			// holder binds.
			key.append ("DeviceLock");
			key.append ("_");
			key.append(region.getHandleId());
			key.append ("_");
			key.append(deviceHandle.getHandleId());
			
			String transIdStr = null;
			
			//Look up the cached lock
			try
			{
				// A failed lookup is treated the same as finding no lock.
				transIdStr = (String) ZMSUtils.jndiLookupNoRetry ("JNDI",key.toString());
			}
			catch(Exception e)
			{
				//do not do anything here, there will not always be a lock in cache
			}
			
			if(transIdStr != null)
			{
				
				// The cached value must be a decimal transaction id, otherwise
				// NumberFormatException escapes this method.
				long transId = Long.parseLong(transIdStr);
				
				// The owning transaction may always proceed past its own lock.
				if (currTransId != transId)
				{
					BaseFilter filter = new BaseFilter("DeviceLock");
	
					DSDbActionOper actionOper = new DSDbActionOper();
					
					actionOper.setTransactionId(currTransId);
					actionOper.init(currTransId);
	
					int count = actionOper.performGetCount("DS", deviceHandle, filter);
	
					if (count != 0) 
					{
						throw new ZMSException("DS_DEVICE_LOCKED_ERROR");
					}
					else
					{
						try
						{
							// The count is zero, so the lock has been released; the cache entry is
							// cleared, and unbind failures are only logged.
							ZMSUtils.jndiUnbind("JNDI", key.toString());
						}
						catch(Exception e)
						{
							Debug.katch("DataService",e);
						}
					}
				}
			}
		}
		else
		{
			Debug.trace("DataService", 3, "Not descendant of a device, do not check device lock");
		}
	}
	
	
	/**
	 * @see BaseAdapter#setHandleAttrs(BaseHandle, long)
	 * 
	 * Override the method to set the handle attrs for EntityHandle
	 */
	protected void setHandleAttrs(BaseHandle handle, long key) 
	{	
		EntityHandle entityHandle = (EntityHandle) handle;

		// An id that is already positive is kept; only unset ids take the generated key. The key
		// is narrowed to int.
		if (entityHandle.getHandleId() <= 0) 
		{
			entityHandle.setHandleId((int) key);
		}
	}

	
	/**
	 * @see BaseAdapter#setDataAttrs(BaseData, long)
	 * 
	 * Override the method to set the data attrs unique to entity data
	 */
	protected void setDataAttrs(BaseData data, long key) 
	{		
		CSEntityData csData = (CSEntityData) data;
		
		csData.setInstanceKey(key);
		
		ZString nameAttr = csData.getName();
		
		// An empty, blank or default name is replaced. If the name attribute is the default-name
		// object itself, it becomes "<key> <defaultName>", for example "42 Port".
		if(nameAttr == null || nameAttr.getCurrentValue().trim().length() == 0 || 
		   nameAttr.getCurrentValue().equals(defaultName)) 
		{
			if (nameAttr == csData.getDefaultName()) 
			{
				csData.setName(key + " " + defaultName);
			} 
			else 
			{
				csData.setDefaultName();
			}
		}
	}

		
	/**
	 * Help in handling unique constraints violations
	 * 
	 * @param conn Database connection to be used
	 * @param sqlex SQLException that was thrown
	 * @param data Data involved in the operation
	 * 
	 * @return CommonResponseElement with the result of the retried insert
	 * or the error status
	 */
	protected CommonResponseElement handleUniqueConstraintException(Connection conn, SQLException sqlex, BaseData data)
			throws SQLException 
	{
		String sqlString = null;
		Statement sqlStmt = null;

		CommonResponseElement rspElem = null;
		try 
		{
			String errorName = getFailedUniqueConstraintName(sqlex);
			// Only constraints with no name or a name ending in _UNC are treated as name clashes;
			// any other constraint maps to DS_<name>_ERROR.
			if ((errorName == null) || (errorName.endsWith("_UNC")) )
			{
				CSEntityData csData = (CSEntityData) data;
				
				String name = csData.getName().getCurrentValue();
				
				StringBuffer buf = new StringBuffer(64);
				buf.append(csData.getInstanceKey().getCurrentValueAsString());
				buf.append(" ").append(defaultName);
				String uniqueName = buf.toString();
	
				// If the key-prefixed name was already used, retrying cannot help, so the base
				// handling applies.
				if (name.equals(uniqueName)) 
				{
					Debug.trace("DataService", 3, "Name used during insert ("
							+ name
							+ ") was already unique");
					rspElem = super.handleUniqueConstraintException(conn, sqlex, data);
				} 
				else 
				{
					Debug.trace("DataService", 3, "Name used during insert ("
							+ name + "), was not unique");
					Debug.trace("DataService", 3,
							"Attempting insert with unique name: " + uniqueName);
					// Retries once with "<instanceKey> <defaultName>". If that fails as well,
					// DS_UCV_<table> is returned.
					csData.setName(uniqueName);
					sqlString = createInsertStmt(csData);
					sqlStmt = conn.createStatement();
					sqlStmt.executeUpdate(sqlString);
					rspElem = new CommonResponseElement(data);
					// Status 1 marks success, the same code the trigger checks compare against.
					rspElem.setStatus(1);
				}
			}
			else
			{
				ZMSException ex = new ZMSException("DS_" + errorName + "_ERROR");
				rspElem = createErrorResponseElement(ex);
			}
		} 
		catch(SQLException e) 
		{
			StringBuffer buf = new StringBuffer(32);
			buf.append("DS_UCV_").append(tableName);
			ZMSException ex = new ZMSException(buf.toString());
			rspElem = createErrorResponseElement(ex);
	        Debug.trace("DataService",1,"Failed to execute SQL statement:\n" + sqlString);
	        Debug.katch("DataService",e);
	    }
	    catch(Exception e) 
	    {
	    	ZMSException ex = new ZMSException("DS_INSERT_FAILED_ERROR");
	    	rspElem = createErrorResponseElement(ex);
			Debug.katch("DataService",e);
	    }
	    finally
		{
		   if(sqlStmt != null)
		   {    
		       sqlStmt.close();
		       sqlStmt = null;
		   }
		}
		return rspElem;
	}
}
