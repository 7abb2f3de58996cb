package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.AtmEndPointInfo;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class CSAtmEndPointAdapter
   extends CSLogicalAdapter 
{

   /****************************************************************
    * Create a new CSAtmEndPointAdapter for an ATM_END_POINT.
    *
    * @exception If base class fails to init.
    ****************************************************************/
   public CSAtmEndPointAdapter()
      throws Exception
   {
      this(ZMSObjectTypes.convertTypeToName("AtmEndPoint"));
   }

   /*****************************************************************
    * Create a new CSAtmEndPointAdapter with the specified object
    * name.
    *
    * @param objectName - The name of this object
    * @exception If base class fails to init.
    ****************************************************************/
   public CSAtmEndPointAdapter(String objectName)
      throws Exception
   {
      super(objectName);

      tableName = "ATM_END_POINT";
      deleteTableName = "ATM_END_POINT";
      sequenceName = "ATM_END_POINT_SEQ";
   }

   /*********************************************************************
    * @See BaseAdapter#setDataAttrs.
    *********************************************************************/
   protected void setDataAttrs(BaseData data, long key)
   {
      CSEntityData csData = (CSEntityData)data;

      // Set the instance key
      csData.setInstanceKey(key);

      // Set the default name if name is missing
      ZString nameAttr = csData.getName();

      // A name is replaced with the default when it is missing, blank after trimming, or equal to
      // defaultName.
      if (  (nameAttr == null)
         || (nameAttr.getCurrentValue().trim().length() == 0)
         || (nameAttr.getCurrentValue().equals(defaultName))
         )
      {
         csData.setDefaultName();
      } // if
   } // setDataAttrs

   /***************************************************************
    * Handle a unique constraint exception gracefully. This method
    * retries the insert of the object with a name prefixed by its
    * instance key.
    *
    * @param conn the database connection in use by this thread
    * @param sqlex the exception we are handling
    * @param data the object we are attempting to insert
    * @return CommonResponseElement with the result
    * @exception SQLException if the statement cannot be closed
    **************************************************************/
   protected CommonResponseElement handleUniqueConstraintException(Connection conn, 
                                                                   SQLException sqlex, 
                                                                   BaseData data) 
      throws SQLException
   {
      String                sqlString = null;
      Statement             sqlStmt = null;
      CommonResponseElement rspElem = null;
      ZMSException          ex;

      try
      {
         CSEntityData csData = (CSEntityData) data;

         // set a unique instance name
         String name = csData.getName().getCurrentValue();
         // The retry name puts the instance key before the original name, for example key 57 and
         // name "pvc" gives "57 pvc". The instance key must already be set, as setDataAttrs does.
         StringBuffer uniqueName = new StringBuffer(48);
         uniqueName.append(csData.getInstanceKey().getCurrentValueAsString());
         uniqueName.append(" ").append(name);
         
         Debug.trace("DataService", 3,
                     "Name used during insert (" + name + 
                     "), was not unique");
         Debug.trace("DataService", 3,
                     "Attempting insert with unique name: " + 
                     uniqueName.toString());

         // The new name is written into the caller's data object, so the response and any later
         // use see the prefixed name.
         csData.setName(uniqueName.toString());

         // Setup the insert statement
         sqlString = createInsertStmt(csData);

         // Execute statement
         sqlStmt = conn.createStatement();
         sqlStmt.executeUpdate(sqlString);
         
         // Create the successful response
         rspElem = new CommonResponseElement(data);
         rspElem.setStatus(1);
         
      } // try
      catch (SQLException e)
      {
         // A second failure returns an error response with code DS_UCV_ followed by the table
         // name. It is not thrown.
         StringBuffer buf = new StringBuffer(32);
         buf.append("DS_UCV_").append(tableName);
         ex = new ZMSException(buf.toString());
         rspElem = createErrorResponseElement(ex);
         
         Debug.trace("DataService", 1,
                     "Failed to execute SQL statement:\n" +
                     sqlString);
         Debug.katch("DataService", e);
         
      } // catch
      catch (Exception e)
      {
         ex = new ZMSException("DS_INSERT_FAILED_ERROR");
         rspElem = createErrorResponseElement(ex);
         
         Debug.katch("DataService", e);
      } // catch
      finally
      {
         if (sqlStmt != null)
         {
            sqlStmt.close();
            sqlStmt = null;
         } // if
      } // finally

      return(rspElem);
   } // handleUniqueConstraintException

   /*********************************************************************
    * Called prior to any insert operation. Sets the line group id and
    * key from the parent ATM_LOGICAL entry.
    * @see BaseAdapter#preInsertTrigger.
    *********************************************************************/
   protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception
   {
      CSAtmEndPointData eptData = (CSAtmEndPointData) data;

      // Get the parent handle to retrieve the line group information.
      EntityHandle     logicalH = eptData.getEntityHandle().getParentHandle();
      int logicalId1 = logicalH.getHandleId();
      int deviceId   = logicalH.getHandle("Device").getHandleId();
      int regionId   = logicalH.getHandle("Region").getHandleId();

      // Form the query.
      StringBuffer sqlString = new StringBuffer(100);
      sqlString.append("select LINE_GROUP_ID, LINE_GROUP_KEY ");
      sqlString.append("from ATM_LOGICAL ");
      sqlString.append("where DEVICE_ID = ").append(deviceId).append(" ");
      sqlString.append("and REGION_ID = ").append(regionId).append(" ");
      sqlString.append("and LOGICAL_ID_1 = ").append(logicalId1);

      Statement sqlStmt = conn.createStatement();
      ResultSet rs = sqlStmt.executeQuery(sqlString.toString());
      
      if (rs != null)
      {
         if (rs.next())
         {
            eptData.setLineGroupId(rs.getInt(1));
            eptData.setLineGroupKey(rs.getLong(2));
         }
      }
      // rs is closed without a null check even though a null rs is tested above. A SQL error here
      // propagates to the caller, and the statement is left open.
      rs.close();
      sqlStmt.close();
   }

   /*********************************************************************
    * Called at the beginning of a delete operation. Deletes the PVC
    * alarms of an AtmEndPoint.
    * @see BaseAdapter#preDeleteTrigger.
    *********************************************************************/
   protected void preDeleteTrigger(Connection conn, BaseData data, long transId)
      throws Exception
   {
      // PVC alarms are removed only when this adapter serves the "AtmEndPoint" object name.
      // Subclasses constructed with another name skip this step.
      if (objectName.equals("AtmEndPoint"))
         deleteAlarms(conn, data, "PVC");
   } // preDeleteTrigger

   /**
    * @see com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter#postInsert(java.sql.Connection, com.dorvovan.zms.common.basics.BaseData, long)
    */
   protected void postInsert(Connection conn, BaseData data, long transId) throws Exception
   {
      // The insert-time copy of the line group values is repeated after the insert only when the
      // database is not HSQL.
      if (!dbTypeIsHsql)
      {
         CSAtmEndPointData eptData = (CSAtmEndPointData) data;

         // Get the parent handle to retrieve the line group information.
         EntityHandle     logicalH = eptData.getEntityHandle().getParentHandle();
         int logicalId1 = logicalH.getHandleId();
         int deviceId   = logicalH.getHandle("Device").getHandleId();
         int regionId   = logicalH.getHandle("Region").getHandleId();

         // Form the query.
         StringBuffer sqlString = new StringBuffer(100);
         sqlString.append("select LINE_GROUP_ID, LINE_GROUP_KEY ");
         sqlString.append("from ATM_LOGICAL ");
         sqlString.append("where DEVICE_ID = ").append(deviceId).append(" ");
         sqlString.append("and REGION_ID = ").append(regionId).append(" ");
         sqlString.append("and LOGICAL_ID_1 = ").append(logicalId1);

         Statement sqlStmt = conn.createStatement();
         ResultSet rs = sqlStmt.executeQuery(sqlString.toString());
         
         if (rs != null)
         {
            if (rs.next())
            {
               eptData.setLineGroupId(rs.getInt(1));
               eptData.setLineGroupKey(rs.getLong(2));
            }
         }
         rs.close();
         sqlStmt.close();
      }
   }

   /**
    * Returns a list of all end points and reserved VCLs in use for the
    * given device.
    * 
    * @param  handle Handle to the device.
    * @param  transId The transaction id.
    * @return Vector of AtmEndPointInfo objects. May be empty.
    * @throws ZMSException if database error.
    */
   public static Vector getAllocatedResources(DeviceHandle handle, 
                                              long transId) 
      throws ZMSException
   {
      int devId    = handle.getHandleId();
      int regionId = handle.getHandle("Region").getHandleId();

      // -1 as the atm id leaves out the logical id filter, so the whole device is covered.
      return(getAllocatedResources(regionId, devId, -1, transId));
   }

   /**
    * Returns a list of all end points and reserved VCLs in use for the
    * given partition.
    * 
    * @param  handle Handle to the partition.
    * @param  transId The transaction id.
    * @return Vector of AtmEndPointInfo objects. May be empty.
    * @throws ZMSException if database error.
    */
   public static Vector getAllocatedResources(ATMLogicalHandle handle, 
                                              long transId) 
      throws ZMSException
   {
      int atmId    = handle.getHandleId();
      int devId    = handle.getParentHandle().getHandleId();
      int regionId = handle.getHandle("Region").getHandleId();

      return(getAllocatedResources(regionId, devId, atmId, transId));
   }

   /**
    * Returns a list of all end points and reserved VCLs in use for the
    * given device, partition, and region. Passing a -1 as the atmId
    * retrieves them for the entire device.
    * 
    * @param regionId The region instance key.
    * @param devId    The device handle id.
    * @param atmId    The partition handle id. May be -1.
    * @param transId  The transaction id.
    * @return Vector of AtmEndPointInfo objects. May be empty.
    * @throws ZMSException if database error.
    */
   public static Vector getAllocatedResources(int regionId, 
                                              int devId, 
                                              int atmId, 
                                              long transId) 
      throws ZMSException
   {
      Debug.trace("DataService", 3,
                  "CSATMLogicalAdapter.getAvailableResources() begin");

      // Initialize local variables
      Vector       list = null;
      ZMSException ex = null;
      StringBuffer sqlstr = new StringBuffer(320);
      ResultSet    rs = null;
      Statement    stmt = null;
      
      // Attempt to execute the query
      try
      {
         Connection conn = DSDatabaseOper.initDbConnection(transId);
         stmt = conn.createStatement();

         // Form the query.
         sqlstr.append("select line_group_key, line_group_id, logical_if_index,");
         sqlstr.append(" vpi, vci, type from atm_end_point where ");
         sqlstr.append("device_id = ").append(devId);
         sqlstr.append(" and region_id = ").append(regionId);
         // The partition filter is added to both halves of the union. Only the first half also
         // filters by region.
         if (atmId > -1)
         {
            sqlstr.append(" and logical_id_1 = ").append(atmId);
         }
         // append reserved
         sqlstr.append(" union all select line_group_key, -1, -1, vpi, vci, ''");
         sqlstr.append(" from atm_end_point_reserve where device_id = ");
         sqlstr.append(devId);
         if (atmId > -1)
         {
            sqlstr.append(" and logical_id_1 = ").append(atmId);
         }
         // Results are ordered by line group key, then vpi, then vci, so entries for one line
         // group and VP are adjacent.
         sqlstr.append(" order by line_group_key, vpi, vci");

         Debug.trace("DataService", 3,
                     "executing query:" + sqlstr.toString());

         rs = stmt.executeQuery(sqlstr.toString());

         // Create the return list
         if (rs != null)
         {
            AtmEndPointInfo info = null;

            list = new Vector();
            while (rs.next())
            {
               info = new AtmEndPointInfo();
               
               info.lgkey   = rs.getLong(1);
               info.lgid    = rs.getInt(2);
               info.ifIndex = rs.getInt(3);
               info.vpi     = rs.getInt(4);
               info.vci     = rs.getInt(5);
               info.type    = rs.getString(6);

               list.addElement(info);
            } // while
         } // if
         
         // Close the rs and stmt, and set to null to avoid double close in finally
         rs.close();
         stmt.close();
         
         rs = null;
         stmt = null;
      } // try
      catch (SQLException e)
      {
         ex = new ZMSException("DS_LIST_FAILURE");

         Debug.trace("DataService", 1,
                     "Failed to execute SQL statement:\n" +
                     sqlstr);
         Debug.katch("DataService", e);
      } // catch
      catch (Exception ge)
      {
         ex = new ZMSException("DS_LIST_FAILURE");

         Debug.katch("DataService", ge);
      } // catch
      finally 
      {
         try
         {
            if (rs != null)
            {
               rs.close();
               rs = null;
            } // if
            if (stmt != null)
            {
               stmt.close();
               stmt = null;
            } // if
         } 
         catch (Exception e)
         {
            Debug.trace("DataService", 1,
                        "Failed to close rs or stmt");
            Debug.katch("DataService", e);
         } // catch
      } // finally

      // If the operation failed, throw the exception
      if (ex != null)
      {
         throw ex;
      }
      else
      {
         Debug.trace("DataService", 3,
                     "CSATMLogicalAdapter.getAvailableResources() end");
      } // else

      return(list);
   } // getAllocatedResources

   /**
    * Reserves VCLs for an ATM_END_POINT cover operation.
    * 
    * @param  handle   The handle of the ATM_LOGICAL entity.
    * @param  lgkey    The line group key.
    * @param  vpi      The vpi number.
    * @param  count    The number of vcls to reserve.
    * @param  vciStart The vci number to start searching from.
    * @return The vector of reserved vci numbers (Integer).
    * @throws ZMSException in case of database errors.
    */
   public static Vector reserveVcls(ATMLogicalHandle handle,
                                    long lgkey,
                                    int vpi,
                                    int count,
                                    int vciStart)
      throws ZMSException
   {
      // A reservation id of 0 is used when none is given. The id groups rows for
      // deleteReserveVcls(long).
      return(reserveVcls(handle, lgkey, vpi, count, vciStart, 0L));
      
   } // reserveVcls

   /**
    * Reserves VCLs for an ATM_END_POINT cover operation.
    * 
    * @param  handle   The handle of the ATM_LOGICAL entity.
    * @param  lgkey    The line group key.
    * @param  vpi      The vpi number.
    * @param  count    The number of vcls to reserve.
    * @param  vciStart The vci number to start searching from.
    * @param reservationId The reservation id.  Used to group VCL's for deletion.
    * @return The vector of reserved vci numbers (Integer).
    * @throws ZMSException in case of database errors.
    */
   public static Vector reserveVcls(ATMLogicalHandle handle,
                                    long lgkey,
                                    int vpi,
                                    int count,
                                    int vciStart,
                                    long reservationId)
      throws ZMSException
   {
      int atmId = handle.getHandleId();
      // The device id comes from the partition's parent handle.
      int devId = handle.getParentHandle().getHandleId();

      return(reserveVcls(devId, atmId, lgkey, vpi, count, vciStart, 
                         reservationId));
   } // reserveVcls

   /**
    * Reserves VCLs for an ATM_END_POINT cover operation.
    * 
    * @param  devId    The device id.
    * @param  atmId    The ATM partition id.
    * @param  lgkey    The line group key.
    * @param  vpi      The vpi number.
    * @param  count    The number of vcls to reserve.
    * @param  vciStart The vci number to start searching from.
    * @return The vector of reserved vci numbers (Integer).
    * @throws ZMSException in case of database errors.
    */
   public static Vector reserveVcls(int devId,
                                    int atmId,
                                    long lgkey,
                                    int vpi,
                                    int count,
                                    int vciStart)
      throws ZMSException
   {
      return(reserveVcls(devId, atmId, lgkey, vpi, count, vciStart, 0L));
   } // reserveVcls

   /**
    * Reserves VCLs for an ATM_END_POINT cover operation.
    * 
    * @param  devId    The device id.
    * @param  atmId    The ATM partition id.
    * @param  lgkey    The line group key.
    * @param  vpi      The vpi number.
    * @param  count    The number of vcls to reserve.
    * @param  vciStart The vci number to start searching from.
    * @param reservationId The reservation id.  Used to group VCL's for deletion.
    * @return The vector of reserved vci numbers (Integer).
    * @throws ZMSException in case of database errors.
    */
   public static Vector reserveVcls(int devId,
                                    int atmId,
                                    long lgkey,
                                    int vpi,
                                    int count,
                                    int vciStart,
                                    long reservationId)
      throws ZMSException
   {
      Vector       list = null;
      ZMSException ex = null;

      int          retryCount;
      long         transId = DSDatabaseOper.beginTransaction();

      // the max vci number for the specified vpi
      int maxVci = 0;

      // Get the max VCI per VP value
      try
      {
         // The VCI ceiling is read inside the same transaction before any selection. If it cannot
         // be read, the transaction is rolled back and nothing is reserved.
         maxVci = getMaxVci(devId, lgkey, vpi, transId);
      }
      catch (Exception e)
      {
         DSDatabaseOper.rollbackTransaction(transId);

         throw new ZMSException("" + e + " occurred retrieving max VCI");
      }
      
      // Loop on errors indicating we should reselect the vcl list.
      for (retryCount = 0; retryCount < 5; )
      {
         try
         {
            list = getVclsToReserve(lgkey, vpi, count, vciStart, maxVci, transId);
            
            // If there are items in the list, reserve them
            if ((list != null) && (list.size() > 0))
            {
               reserveVclList(devId, atmId, lgkey, vpi, list, 
                              reservationId, transId);
            }

            DSDatabaseOper.commitTransaction(transId);
            
            // If everything works, break out of the loop
            break;
         } 
         catch (ZMSException zms)
         {
            DSDatabaseOper.rollbackChanges(transId);

            // Reloop unless we've hit the loop limit, in which
            // case keep the exception to throw after the loop.
            if (5 == ++retryCount)
            {
               DSDatabaseOper.rollbackTransaction(transId);

               ex = zms;
            } // if
            else
            {
               Debug.trace("DataService", 1,
                           "Caught reserve UCV - reselecting reserve list.");
            } // else
         } // catch
         catch (Exception e)
         {
            DSDatabaseOper.rollbackTransaction(transId);

            throw new ZMSException("" + e + " occurred reserving VCL");
         } // catch

      } // for

      // If an exception occurred, then an undeterminable number of VCLs may
      // have been reserved, and we throw the exception a second time to inform
      // caller that trouble has occurred and resync is probably required.
      if (null != ex)
      {
         throw ex;
      }

      return(list);
   } // reserveVcls

   /**
    * Gets a suggested vci table for a particular vpi.
    * 
    * @param  lgkey      The line group key.
    * @param  vpi        The vpi number.
    * @param  count      The number of vcls to reserve.
    * @param  vciStart   The vci to start checking from.
    * @param  maxVci     The maximum vci value.
    * @param  transId    The transaction id.
    * @return The vector of vci numbers (Integer).
    * @throws ZMSException in case of database errors.
    */
   protected static Vector getVclsToReserve(long lgkey,
                                            int vpi,
                                            int count,
                                            int vciStart,
                                            int maxVci,
                                            long transId)
      throws ZMSException
   {
      Vector           list = null;
      ZMSException     ex = null;
      StringBuffer     sqlstr = new StringBuffer(320);
      ResultSet        rs = null;
      Statement        stmt = null;
      
      // Attempt to execute the query
      try 
      {
         Connection conn = DSDatabaseOper.initDbConnection(transId);
         stmt = conn.createStatement();

         // Form the query - because list comes back sorted, the result
         // will be a sorted list of "in use" VCIs
         sqlstr.append("select vci from ");
         sqlstr.append("atm_end_point where line_group_key = ").append(lgkey);
         sqlstr.append(" and vpi = ").append(vpi).append(" and vci > ");
         // VCIs 0 through 31 are never considered. The lower bound is vci > 31, or vci >= vciStart
         // when vciStart is greater than 31. The same bound must be used in both halves of the
         // union and for prevci below.
         if (vciStart > 31)
         {
            sqlstr.append(vciStart - 1);
         } // if
         else
         {
            sqlstr.append(31);
         } // else
         
         // Now union the reserved VCLs into the list
         sqlstr.append(" union all select vci from atm_end_point_reserve ");
         sqlstr.append("where line_group_key = ").append(lgkey);
         sqlstr.append(" and vpi = ").append(vpi).append(" and vci > ");
         if (vciStart > 31)
         {
            sqlstr.append(vciStart - 1);
         } // if
         else
         {
            sqlstr.append(31);
         } // else
         sqlstr.append(" order by vci");

         Debug.trace("DataService", 3,
                     "executing query:" + sqlstr.toString());

         rs = stmt.executeQuery(sqlstr.toString());

         if (rs != null)
         {
            // The prevci is 31, or vciStart - 1 if vciStart is greater
            int prevci = 31;
            if (vciStart > prevci)
            {
               prevci = vciStart - 1;
            } // if

            int counter = 0;
            int vci = prevci;

            list = new Vector(count);
            // Walks the sorted in-use VCIs above prevci and collects the gaps between them.
            // Example: prevci 31 with in-use 33 and 36 gives 32, then 34 and 35. The loop stops
            // once count free VCIs are collected or the last VCI read passes maxVci.
            while (rs.next() && (counter < count) && (vci <= maxVci))
            {
               vci = rs.getInt(1);
               // The query returns in-use VCIs from both tables via union all, so a VCI can appear
               // twice. Values that are not above prevci are skipped, which keeps a duplicate from
               // creating a gap.
               if (vci > prevci)
               {
                  // If there is a gap of AT LEAST one, init loop accordingly
                  if (vci - 2 == prevci)
                  {
                     list.addElement(new Integer(vci - 1));
                     counter++;
                  } 
                  else if (vci - 2 > prevci)
                  {
                     for (int max = vci - 1, i = prevci + 1;
                          (i <= max) && (counter < count); 
                          counter++, i++)
                     {
                        list.addElement(new Integer(i));
                     } // for
                  } // else
                  
                  // Set prevci to list value no matter what
                  prevci = vci;
               } // if
            } // while
            
            // If the count has not been made and we're still under the
            // maxVci, fill in any values we can from the end of the list.
            if ((counter < count) && (vci <= maxVci))
            {
               // Make sure we don't go over maxVci
               int max = count - counter + vci;
               if (max > maxVci)
               {
                  max = maxVci;
               } // if
               for (int i = vci + 1; i <= max; i++)
               {
                  list.addElement(new Integer(i));
                  counter++;
               } // for
               
            } // if
            
         } // if

         // Close the rs and stmt, and set to null to avoid double close in finally
         rs.close();
         stmt.close();
         
         rs = null;
         stmt = null;
      } // try
      catch (SQLException e)
      {
         ex = new ZMSException("DS_LIST_FAILURE");

         Debug.trace("DataService", 1,
                     "Failed to execute SQL statement:\n" +
                     sqlstr);
         Debug.katch("DataService", e);
      } // catch
      catch (Exception ge)
      {
         ex = new ZMSException("DS_LIST_FAILURE");

         Debug.katch("DataService", ge);
      } // catch
      finally 
      {
         try
         {
            if (rs != null)
            {
               rs.close();
               rs = null;
            } // if
            if (stmt != null)
            {
               stmt.close();
               stmt = null;
            } // if
         } 
         catch (Exception e)
         {
            Debug.trace("DataService", 1,
                        "Failed to close rs or stmt");
            Debug.katch("DataService", e);
         } // catch
      } // finally

      // If the operation failed, throw the exception
      if (ex != null)
      {
         throw ex;
      } // if

      return(list);
   } // getVclsToReserve

   /**
    * Inserts a reservation for each vci in the given list.
    * 
    * @param  devId      The device id for the remote device.
    * @param  atmId      The partition of the local device.
    * @param  lgkey      The line group key of the PVC.
    * @param  vpi        The vpi number.
    * @param  list       The vector of vcls to reserve (Integer).
    * @param reservationId The reservation id. Used to group VCLs for deletion.
    * @param  transId    The transaction id.
    * @throws ZMSException in case of database errors.
    */
   protected static void reserveVclList(int devId,
                                        int atmId,
                                        long lgkey,
                                        int vpi,
                                        Vector list,
                                        long reservationId,
                                        long transId)
      throws ZMSException
   {
      ZMSException ex = null;
      PreparedStatement stmt = null;
      StringBuffer sqlstr = new StringBuffer(80);
      
      try 
      {
         Connection conn = DSDatabaseOper.initDbConnection(transId);
         // The insert lists values by column position: device, partition, line group key, vpi,
         // vci, reservation id. Any change to the column order of atm_end_point_reserve breaks it.
         sqlstr.append("insert into atm_end_point_reserve values(");
         sqlstr.append(devId).append(", ").append(atmId).append(", ");
         sqlstr.append(lgkey).append(", ").append(vpi).append(", ?, ");
         sqlstr.append(reservationId).append(")");

         Debug.trace("DataService", 3,
                     "executing update:" + sqlstr.toString());

         stmt = conn.prepareStatement(sqlstr.toString());
         
         int count = list.size();
         // Inserts are not batched. A failure after some rows stops the loop, and the earlier
         // inserts stay in the transaction until the caller rolls back.
         for (int i = 0; i < count; i++)
         {
            int vci = ((Integer)list.elementAt(i)).intValue();
            stmt.setInt(1, vci);
            stmt.executeUpdate();
            stmt.clearParameters();
         } // for

         // Close the stmt, and set to null to avoid double close in finally
         stmt.close();
         stmt = null;
      } // try
      catch (SQLException e)
      {
         ex = new ZMSException("DS_ADD_FAILURE");

         Debug.trace("DataService", 1,
                     "Failed to execute SQL statement:\n" +
                     sqlstr);
         Debug.katch("DataService", e);
      } // catch
      catch (Exception ge)
      {
         ex = new ZMSException("DS_ADD_FAILURE");

         Debug.katch("DataService", ge);
      } // catch
      finally 
      {
         try
         {
            if (stmt != null)
            {
               stmt.close();
               stmt = null;
            } // if
         } 
         catch (Exception e)
         {
            Debug.trace("DataService", 1,
                        "Failed to close stmt");
            Debug.katch("DataService", e);
         } // catch
      } // finally
      
      // If the operation failed, throw the exception
      if (ex != null)
      {
         throw ex;
      } // if
   } // reserveVclList

   /**
    * Deletes one or more reserved VCLs.
    * 
    * @param handle The handle of the ATM_LOGICAL entity.
    * @param lgkey  The line group key of the PVC.
    * @param vpi    The vpi number.
    * @param vciList The adhoc vci list (Vector of Integers).
    * @param transId Current transaction id.
    * @throws ZMSException in case of database errors.
    */
   public static void deleteReserveVcls(ATMLogicalHandle handle,
                                        long lgkey,
                                        int vpi,
                                        Vector vciList,
                                        long transId)
      throws ZMSException
   {
      int atmId = handle.getHandleId();
      int devId = handle.getParentHandle().getHandleId();

      deleteReserveVcls(devId, atmId, lgkey, vpi, vciList, transId);
   } // deleteReserveVcls

   /**
    * Deletes one or more reserved VCLs.
    * 
    * @param devId   The device id for the remote device.
    * @param atmId   The partition of the local device.
    * @param lgkey   The line group key of the PVC.
    * @param vpi     The vpi number.
    * @param list    The adhoc vci list (Vector of Integers).
    * @param transId Current transaction id.
    * @throws ZMSException in case of database errors.
    */
   public static void deleteReserveVcls(int devId,
                                        int atmId,
                                        long lgkey,
                                        int vpi,
                                        Vector list,
                                        long transId)
      throws ZMSException
   {
      ZMSException ex = null;
      PreparedStatement stmt = null;
      StringBuffer sqlstr = new StringBuffer(80);
      
      try 
      {
         Connection conn = DSDatabaseOper.initDbConnection(transId);
         sqlstr.append("delete from atm_end_point_reserve where device_id = ");
         sqlstr.append(devId).append(" and logical_id_1 = ").append(atmId);
         sqlstr.append(" and line_group_key = ").append(lgkey);
         sqlstr.append(" and vpi = ").append(vpi).append(" and vci = ?");

         Debug.trace("DataService", 3,
                     "executing update:" + sqlstr.toString());

         stmt = conn.prepareStatement(sqlstr.toString());
         
         // Each VCI is deleted one at a time. VCIs that are not reserved match no rows and are
         // ignored.
         int count = list.size();
         for (int i = 0; i < count; i++)
         {
            int vci = ((Integer)list.elementAt(i)).intValue();
            stmt.setInt(1, vci);
            stmt.executeUpdate();
            stmt.clearParameters();
         } // for

         // Close the stmt, and set to null to avoid double close in finally
         stmt.close();
         stmt = null;
      } // try
      catch (SQLException e)
      {
         ex = new ZMSException("DS_DELETE_FAILURE");

         Debug.trace("DataService", 1,
                     "Failed to execute SQL statement:\n" +
                     sqlstr);
         Debug.katch("DataService", e);
      } // catch
      catch (Exception ge)
      {
         ex = new ZMSException("DS_DELETE_FAILURE");

         Debug.katch("DataService", ge);
      } // catch
      finally 
      {
         try
         {
            if (stmt != null)
            {
               stmt.close();
               stmt = null;
            } // if
         } 
         catch (Exception e)
         {
            Debug.trace("DataService", 1,
                        "Failed to close stmt");
            Debug.katch("DataService", e);
         } // catch
      } // finally
      
      // If the operation failed, throw the exception
      if (ex != null)
      {
         throw ex;
      } // if
   } // deleteReserveVcls(device range)

   /**
    * Deletes all reserved VCLs for a device.
    * 
    * @param devId   The device id for the remote device.
    * @throws ZMSException in case of database errors.
    */
   public static void deleteAllReserveVcls(int devId)
      throws ZMSException
   {
      // This overload opens its own transaction, commits on success and rolls back before
      // rethrowing.
      long transId = DSDatabaseOper.beginTransaction();
      
      try
      {
         deleteAllReserveVcls(devId, transId);
         DSDatabaseOper.commitTransaction(transId);
      } // try
      catch (ZMSException zms)
      {
         DSDatabaseOper.rollbackTransaction(transId);
         throw(zms);
      } // catch
   } // deleteAllReserveVcls

   /**
    * Deletes all reserved VCLs for a device.
    * 
    * @param devId The device id for the remote device.
    * @param transId Current transaction id.
    * @throws ZMSException in case of database errors.
    */
   public static void deleteAllReserveVcls(int devId, long transId)
      throws ZMSException
   {
      ZMSException ex = null;
      Statement    stmt = null;
      StringBuffer sqlstr = new StringBuffer(80);
      
      try 
      {
         Connection conn = DSDatabaseOper.initDbConnection(transId);
         stmt = conn.createStatement();
         sqlstr.append("delete from atm_end_point_reserve where device_id = ");
         sqlstr.append(devId);

         Debug.trace("DataService", 3,
                     "executing update:" + sqlstr.toString());

         stmt.executeUpdate(sqlstr.toString());

         // Close the stmt, and set to null to avoid double close in finally
         stmt.close();
         stmt = null;
      } // try
      catch (SQLException e)
      {
         ex = new ZMSException("DS_DELETE_FAILURE");

         Debug.trace("DataService", 1,
                     "Failed to execute SQL statement:\n" +
                     sqlstr);
         Debug.katch("DataService", e);
      } // catch
      catch (Exception ge)
      {
         ex = new ZMSException("DS_DELETE_FAILURE");

         Debug.katch("DataService", ge);
      } // catch
      finally 
      {
         try
         {
            if (stmt != null)
            {
               stmt.close();
               stmt = null;
            } // if
         } 
         catch (Exception e)
         {
            Debug.trace("DataService", 1,
                        "Failed to close stmt");
            Debug.katch("DataService", e);
         } // catch
      } // finally
      
      // If the operation failed, throw the exception
      if (ex != null)
      {
         throw ex;
      } // if
   } // deleteAllReserveVcls

   /**
    * Deletes all reserved VCLs whose reservation id matches the given
    * transaction id.
    * 
    * @param transId The transaction id, used as the reservation id.
    * @throws ZMSException in case of database errors.
    */
   public static void deleteReserveVcls(long transId)
      throws ZMSException
   {
      ZMSException ex = null;
      Statement    stmt = null;
      StringBuffer sqlstr = new StringBuffer(80);
      
      try 
      {
         Connection conn = DSDatabaseOper.initDbConnection(transId);
         stmt = conn.createStatement();
         // The transaction id is used as the reservation id. Only rows reserved with a
         // reservationId equal to that transaction id are deleted.
         sqlstr.append("delete from atm_end_point_reserve where reservation_id = ");
         sqlstr.append(transId);

         Debug.trace("DataService", 3,
                     "executing update:" + sqlstr.toString());

         stmt.executeUpdate(sqlstr.toString());

         // Close the stmt, and set to null to avoid double close in finally
         stmt.close();
         stmt = null;
      } // try
      catch (SQLException e)
      {
         ex = new ZMSException("DS_DELETE_FAILURE");

         Debug.trace("DataService", 1,
                     "Failed to execute SQL statement:\n" +
                     sqlstr);
         Debug.katch("DataService", e);
      } // catch
      catch (Exception ge)
      {
         ex = new ZMSException("DS_DELETE_FAILURE");

         Debug.katch("DataService", ge);
      } // catch
      finally 
      {
         try
         {
            if (stmt != null)
            {
               stmt.close();
               stmt = null;
            } // if
         } 
         catch (Exception e)
         {
            Debug.trace("DataService", 1,
                        "Failed to close stmt");
            Debug.katch("DataService", e);
         } // catch
      } // finally
      
      // If the operation failed, throw the exception
      if (ex != null)
      {
         throw ex;
      } // if
   } // deleteReserveVcls(global)

   /**
    * Returns the Max Vcis for a VP and VPI.
    * 
    * @param  devId  The device instance key.
    *
    * @param  lgkey  The line group instance key.
    *
    * @param  vpi    The vpi number.
    *
    * @param  transId Active transaction id.
    *
    * @return max vci.
    *
    * @throws ZMSException if max could not be found.
    *
    * @throws ZMSException if database error.
    */
   public static int getMaxVci(int devId, long lgkey, int vpi, long transId)
      throws ZMSException
   {
      Debug.trace("DataService", 3,
                  "CSATMLogicalAdapter.getMaxVci() begin");

      // Initialize local variables
      int          maxVci = -1;
      ZMSException ex = null;
      StringBuffer sqlstr = new StringBuffer(175);
      ResultSet    rs = null;
      Statement    stmt = null;

      // Attempt to execute the query
      try 
      {
         Connection conn = DSDatabaseOper.initDbConnection(transId);
         stmt = conn.createStatement();

         // Form the query
         sqlstr.append("select max_vci, max_vci_per_vp from atm_vpi where ");
         sqlstr.append("line_group_key = ").append(lgkey);
         sqlstr.append(" and vpi = ").append(vpi);

         Debug.trace("DataService", 3,
                     "executing query:" + sqlstr.toString());

         rs = stmt.executeQuery(sqlstr.toString());

         // Get the first record to set the max VCI per VP values
         if (rs != null)
         {
            if (rs.next())
            {
               // The atm_vpi value is stored as a count, so one is subtracted to get the highest
               // usable VCI. A stored 0 gives -1, which falls back to max_vci_per_vp, also reduced
               // by one.
               maxVci = rs.getInt(1) - 1;
            
               // If this field is missing, try the max VCI per VP
               if (maxVci == -1)
               {
                  maxVci = rs.getInt(2) - 1;
               } // if
            } // if
            else // use max vci on a card
            {
               rs.close();
               
               // Form the query
               sqlstr = new StringBuffer(80);
               sqlstr.append("select max(max_vci) from card where device_id = ");
               sqlstr.append(devId);
               sqlstr.append(" and card_id_1 in ");
               sqlstr.append("(select card_id from physical where ");
               sqlstr.append("line_group_key = ").append(lgkey);
               sqlstr.append(")");
      
               Debug.trace("DataService", 3,
                           "executing query:" + sqlstr.toString());
      
               rs = stmt.executeQuery(sqlstr.toString());

               if (rs != null)
               {
                  if (rs.next())
                  {
                     maxVci = rs.getInt(1);                  
                  } // if
               } // if
            } // else
         } // if
         
         // Close the rs and stmt, and set to null to avoid double close in finally
         rs.close();
         stmt.close();
         
         rs = null;
         stmt = null;
      } // try
      catch (SQLException e)
      {
         ex = new ZMSException("DS_LIST_FAILURE");

         Debug.trace("DataService", 1,
                     "Failed to execute SQL statement:\n" +
                     sqlstr);
         Debug.katch("DataService", e);
      } // catch
      catch (Exception ge)
      {
         ex = new ZMSException("DS_LIST_FAILURE");

         Debug.katch("DataService", ge);
      } // catch
      finally 
      {
         try
         {
            if (rs != null)
            {
               rs.close();
               rs = null;
            } // if
            if (stmt != null)
            {
               stmt.close();
               stmt = null;
            } // if
         } 
         catch (Exception e)
         {
            Debug.trace("DataService", 1,
                        "Failed to close rs or stmt");
            Debug.katch("DataService", e);
         } // catch
      } // finally

      // If the max VCI was less than zero, throw an exception indicating
      // that the max VCI per VP was not picked up from the database.
      if (maxVci < 0)
      {
         StringBuffer buf = new StringBuffer(48);
         buf.append("The maxVci for lgkey: ").append(lgkey);
         buf.append(", vpi: ").append(vpi);
         buf.append(" could not be read from the database.");

         Debug.trace("DataService", 1, buf.toString());

         ex = new ZMSException("DS_GET_MAXVCI_FAILURE");
      } // if

      // If the operation failed, throw the exception
      if (ex != null)
      {
         throw ex;
      }
      else
      {
         Debug.trace("DataService", 3,
                     "CSATMLogicalAdapter.getMaxVci() end");
      } // else

      return(maxVci);
   } // getMaxVci

   /**
    * Retrieves the map of VPIs that are required by the given slot and
    * related PVCs and includes the max VCI value.
    * 
    * @param  slot    The slot number.
    * @param  devId   The device id.
    * @param  transId Current transaction id.
    * @return HashMap of CSAtmVpiData objects. May be empty (size 0), or
    *         null if slot is not positive.
    * @throws ZMSException in case of database errors.
    */
   public static HashMap getRequiredVpis(int slot, int devId,
                                         long transId)
      throws ZMSException
   {
      HashMap list = null;
      
      // A slot that is not positive returns null without querying, which differs from an empty
      // map.
      if (slot > 0)
      {
         // Get the VPIs for the given slot and related PVCs.
         list = getVpiRequiredMap(slot, devId, transId);
         // Add the maxVci information.
         if (list != null)
            list = getVpiMaxVciValues(list, transId);
      }

      return(list);
   } // getRequiredVpis

   /**
    * Retrieves the VPIs used by end points on the given slot, keyed by
    * "ifIndex.vpi".
    */
   public static HashMap getVpiRequiredMap(int slot, int devId,
                                           long transId)
      throws ZMSException
   {
      HashMap list = null;

      // Initialize local variables
      StringBuffer sqlstr = new StringBuffer(160);
      ResultSet    rs = null;
      Statement    stmt = null;
      ZMSException ex = null;
      
      // Attempt to execute the query
      try 
      {
         Connection conn = DSDatabaseOper.initDbConnection(transId);
         stmt = conn.createStatement();

         // Form the query
         sqlstr.append("select unique line_group_key, logical_if_index, vpi ");
         sqlstr.append("from atm_end_point where line_group_key in (");
         sqlstr.append("select line_group_key from physical where ");
         sqlstr.append("card_id = ").append(slot);
         sqlstr.append(" and device_id = ").append(devId).append(")");

         Debug.trace("DataService", 3,
                     "executing query:" + sqlstr.toString());

         rs = stmt.executeQuery(sqlstr.toString());

         if (rs != null)
         {
            list = new HashMap();

            while (rs.next())
            {
               CSAtmVpiData data = new CSAtmVpiData();

               long lgkey = rs.getLong(1);
               data.setLineGroupKey(lgkey);

               int ifIndex = rs.getInt(2);
               data.setLogicalIfIndex(ifIndex);

               int vpi = rs.getInt(3);
               data.setVpi(vpi);
               // maxVci starts at 0 and is filled in later by getVpiMaxVciValues.
               data.setMaxVci(0);

               StringBuffer buf = new StringBuffer();
               buf.append(ifIndex).append(".").append(vpi);

               list.put(buf.toString(), data);

            } // while
         } // if

         // Close the rs and stmt, and set to null to avoid double close in finally
         rs.close();
         rs = null;
         
         stmt.close();
         stmt = null;
      } // try
      catch (SQLException e)
      {
         ex = new ZMSException("DS_LIST_FAILURE");

         Debug.trace("DataService", 1,
                     "Failed to execute SQL statement:\n" +
                     sqlstr);
         Debug.katch("DataService", e);
      } // catch
      catch (Exception ge)
      {
         ex = new ZMSException("DS_LIST_FAILURE");

         Debug.katch("DataService", ge);
      } // catch
      finally 
      {
         try
         {
            if (rs != null)
            {
               rs.close();
               rs = null;
            }
            if (stmt != null)
            {
               stmt.close();
               stmt = null;
            }
         } 
         catch (Exception e)
         {
            Debug.trace("DataService", 1,
                        "Failed to close rs or stmt");
            Debug.katch("DataService", e);
         } // catch
      } // finally

      // If the operation failed, throw the exception
      if (ex != null)
      {
         throw ex;
      } // if

      return(list);
   } // getVpiRequiredMap

   /**
    * Retrieves the max VCI value for each of the entries in the VPI map.
    * 
    * @param  list    The list of vpis for which to retrieve max vci value.
    * @param  transId Current transaction id.
    * @return HashMap of CSAtmVpiData objects. May be empty (size 0).
    * @throws ZMSException in case of database errors.
    */
   public static HashMap getVpiMaxVciValues(HashMap list, 
                                            long transId)
      throws ZMSException
   {
      // Initialize local variables
      StringBuffer sqlstr = new StringBuffer(115);
      ResultSet    rs = null;
      PreparedStatement stmt = null;
      ZMSException ex = null;
      
      // Attempt to execute the query
      try 
      {
         Connection conn = DSDatabaseOper.initDbConnection(transId);

         // Form the query
         sqlstr.append("select max(vci) from atm_end_point where ");
         sqlstr.append("line_group_key = ? and logical_if_index = ? and vpi = ?");

         stmt = conn.prepareStatement(sqlstr.toString());
         Debug.trace("DataService", 3,
                     "executing query:" + sqlstr.toString());

         // For each AtmVpiData entry, execute the query and set the
         // max VCI value in the entry.
         for (Iterator iter = list.values().iterator(); iter.hasNext(); )
         {
            CSAtmVpiData data = (CSAtmVpiData)iter.next();

            long lgkey = data.getLineGroupKey().getCurrentValue();
            int index = data.getLogicalIfIndex().getCurrentValue();
            int vpi = data.getVpi().getCurrentValue();

            stmt.setLong(1, lgkey);
            stmt.setInt(2, index);
            stmt.setInt(3, vpi);

            rs = stmt.executeQuery();
            if (rs != null)
            {
               if (rs.next())
               {
                  // max(vci) with no matching rows still returns one row, holding null. getInt
                  // reads that null as 0, so the else branch is reached only if no row comes back
                  // at all.
                  int vci = rs.getInt(1);
                  data.setMaxVci(vci);
               } // if
               else
               {
                  StringBuffer buf = new StringBuffer(150);
                  buf.append(sqlstr);
                  buf.append("lgkey: ").append(lgkey).append(" index: ");
                  buf.append(index).append(" vpi: ").append(vpi);

                  Debug.trace("DataService", 1,
                              "Failed to retrieve maxVci via query: " +
                              buf.toString());
               } // else
            } // if

            rs.close();
            rs = null;

            stmt.clearParameters();
         } // for

         // Close the stmt, and set to null to avoid double close in finally
         stmt.close();
         stmt = null;
      } // try
      catch (SQLException e)
      {
         ex = new ZMSException("DS_LIST_FAILURE");

         Debug.trace("DataService", 1,
                     "Failed to execute SQL statement:\n" +
                     sqlstr);
         Debug.katch("DataService", e);
      } // catch
      catch (Exception ge)
      {
         ex = new ZMSException("DS_LIST_FAILURE");

         Debug.katch("DataService", ge);
      } // catch
      finally 
      {
         try
         {
            if (rs != null)
            {
               rs.close();
               rs = null;
            } // if
            if (stmt != null)
            {
               stmt.close();
               stmt = null;
            } // if
         } 
         catch (Exception e)
         {
            Debug.trace("DataService", 1,
                        "Failed to close rs or stmt");
            Debug.katch("DataService", e);
         } // catch
      } // finally
      
      // If the operation failed, throw the exception
      if (ex != null)
      {
         throw ex;
      } // if

      return(list);
   } // getVpiMaxVciValues

} // class CSAtmEndPointAdapter
