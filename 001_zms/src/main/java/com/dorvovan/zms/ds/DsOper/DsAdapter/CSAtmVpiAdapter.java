package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.AtmVpiHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.AtmVpiInfo;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Adapter for ATM VPI records, with static helpers that count and list VPIs straight from the
 * ATM_VPI table.
 */
public class CSAtmVpiAdapter extends CSLogicalAdapter {

   public CSAtmVpiAdapter() throws Exception {
      this(ZMSObjectTypes.convertTypeToName("AtmVpi"));
   }

   public CSAtmVpiAdapter(String objectName) throws Exception {
      super(objectName);
   }


   /**
    * Get the number of Atm VPIs associated to the card of the specified VPI.
    * 
    * @param csData The Atm VPI object
    * @param transId The transaction ID
    */
   public static int getCardVpiCount(CSAtmVpiData csData, long transId) throws ZMSException {
      AtmVpiHandle handle = (AtmVpiHandle) csData.getHandle();
      // The VPI handle's grandparent is taken as the device.
      int devId = handle.getParentHandle().getParentHandle().getHandleId();
      int lgId = csData.getLineGroupId().getCurrentValue();
      return getCardVpiCount(devId, lgId, transId);
   }

   /**
    * Get the number of Atm VPIs associated to the specified card.
    * 
    * @param devId The parent device id
    * @param lgId The lineGroupId, i.e. slot
    * @param transId The transaction ID
    */
   public static int getCardVpiCount(int devId, int lgId, long transId) throws ZMSException {
      Debug.trace("DataService", 3, "CSAtmVpiAdapter.getCardVpiCount() begin");
      int count = 0;
      StringBuffer sqlstr = new StringBuffer(64);
      ResultSet rs = null;
      Statement stmt = null;

      try {
         Connection conn = DSDatabaseOper.initDbConnection(transId);

         // A lineGroupId of zero or less skips the query and returns 0.
         if (lgId > 0) {
            stmt = conn.createStatement();
            sqlstr = new StringBuffer(256);
            sqlstr.append("select count(*) from atm_vpi where ");
            sqlstr.append("device_id = '").append(devId).append("' and ");
            // Counts VPIs on every line group of the card that owns lgId, not only on lgId itself.
            sqlstr.append("line_group_id in (select distinct line_group_id ");
            sqlstr.append("from physical where device_id = '").append(devId);
            sqlstr.append("' and card_id in (select distinct card_id from ");
            sqlstr.append("physical where line_group_id = '").append(lgId);
            sqlstr.append("' and device_id = '").append(devId).append("'))");

            Debug.trace("DataService", 3, sqlstr.toString());

            rs = stmt.executeQuery(sqlstr.toString());
            // Any SQL or other error is logged and swallowed; the caller then sees a count of 0,
            // the same as an empty card.
            if (rs != null && rs.next()) {
               count = rs.getInt(1);
            }

            // Close the stmt
            rs.close();
            rs = null;
            stmt.close();
            stmt = null;
         }
      } catch (SQLException e) {
         // Unexpected database error
         Debug.trace("DataService", 1, "Failed to execute SQL statement:\n" + sqlstr);
         Debug.katch("DataService", e);
      } catch (Exception e) {
         Debug.katch("DataService", e);
      } finally {
         try {
            if (rs != null) {
               rs.close();
               rs = null;
            }
            if (stmt != null) {
               stmt.close();
               stmt = null;
            }
         } catch (Exception e) {
            Debug.trace("DataService", 1, "Failed to close rs or stmt");
            Debug.katch("DataService", e);
         }
      }
      Debug.trace("DataService", 3, "CSAtmVpiAdapter.getCardVpiCount() end");
      return count;

   }


   /**
    * Get the number of Atm VPIs associated to the specified card.
    * 
    * @param devId The parent device id
    * @param slotId The slot, i.e. card id
    * @param transId The transaction ID
    */
   public static int getVpiCountOnCard(int devId, int slotId, long transId) throws ZMSException {
      // Like getCardVpiCount but selects the card directly by card_id instead of through a line
      // group.
      Debug.trace("DataService", 3, "CSAtmVpiAdapter.getCardVpiCount() begin");
      int count = 0;
      StringBuffer sqlstr = new StringBuffer(64);
      ResultSet rs = null;
      Statement stmt = null;

      try {
         Connection conn = DSDatabaseOper.initDbConnection(transId);
         stmt = conn.createStatement();
         sqlstr = new StringBuffer(256);
         sqlstr.append("select count(*) from atm_vpi where ");
         // Ids are appended unquoted here, unlike the quoted ids in getCardVpiCount.
         sqlstr.append("device_id = ").append(devId).append(" and ");
         sqlstr.append("line_group_id in (select distinct line_group_id ");
         sqlstr.append("from physical where device_id = ").append(devId);
         sqlstr.append(" and card_id = ").append(slotId).append(")");

         Debug.trace("DataService", 3, sqlstr.toString());

         rs = stmt.executeQuery(sqlstr.toString());
         if (rs != null && rs.next()) {
            count = rs.getInt(1);
         }

         // Close the stmt
         rs.close();
         rs = null;
         stmt.close();
         stmt = null;

      } catch (SQLException e) {
         // Unexpected database error
         Debug.trace("DataService", 1, "Failed to execute SQL statement:\n" + sqlstr);
         Debug.katch("DataService", e);
      } catch (Exception e) {
         Debug.katch("DataService", e);
      } finally {
         try {
            // The finally block only closes what the normal path did not, e.g. after an exception
            // in executeQuery.
            if (rs != null) {
               rs.close();
               rs = null;
            }
            if (stmt != null) {
               stmt.close();
               stmt = null;
            }
         } catch (Exception e) {
            Debug.trace("DataService", 1, "Failed to close rs or stmt");
            Debug.katch("DataService", e);
         }
      }
      Debug.trace("DataService", 3, "CSAtmVpiAdapter.getCardVpiCount() end");
      return count;

   }

   /**
    * Before inserting a VPI, copies its line group id and key from the parent ATM logical row; if
    * none matches, the data keeps its values.
    */
   protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception {
      CSAtmVpiData csData = (CSAtmVpiData) data;

      // Use logicalId1, deviceId and regionId to get lineGroupId and lineGroupKey
      // from the ATM_LOGICAL table.
      EntityHandle logicalH = csData.getEntityHandle().getParentHandle();
      // The parent of the VPI handle is the ATM logical interface; its id plus device and region
      // select the ATM_LOGICAL row.
      int logicalId1 = logicalH.getHandleId();
      int deviceId = logicalH.getHandle("Device").getHandleId();
      int regionId = logicalH.getHandle("Region").getHandleId();

      StringBuffer sqlString = new StringBuffer(100);
      sqlString.append("select LINE_GROUP_ID, LINE_GROUP_KEY ");
      sqlString.append("from ATM_LOGICAL ");
      sqlString.append("where DEVICE_ID = ").append(deviceId).append(" ");
      sqlString.append("and REGION_ID = ").append(regionId).append(" ");
      sqlString.append("and LOGICAL_ID_1 = ").append(logicalId1);
      Statement sqlStmt = conn.createStatement();
      ResultSet rs = sqlStmt.executeQuery(sqlString.toString());
      if (rs != null && rs.next()) {
         csData.setLineGroupId(rs.getInt(1));
         csData.setLineGroupKey(rs.getLong(2));
      }

      rs.close();
      sqlStmt.close();
   }

   /**
    * Retrieve an array of allocated ATM VPI ranges given a DeviceHandle.
    * 
    * @param handle The DeviceHandle reference.
    * @param transId The database transaction identifier.
    * @return Vector An array of AtmVpiInfo instances. This return value could
    *         be null if the device does not have any allocated resources.
    * @exception ZMSException On exception caused by external sources.
    */
   public static Vector getAllocatedResources(DeviceHandle handle, long transId) throws ZMSException {
      int devId = handle.getHandleId();
      // -1 drops the ATM filter, so every VPI on the device is returned.
      return getAllocatedResources(devId, -1, transId);
   }

   /**
    * Retrieve an array of allocated ATM VPI ranges given an ATMLogicalHandle.
    * 
    * @param handle The ATMLogicalHandle reference.
    * @param transId The database transaction identifier.
    * @return Vector An array of AtmVpiInfo instances. This return value could
    *         be null if the ATM has no allocated resources.
    * @exception ZMSException On exception caused by external sources.
    */
   public static Vector getAllocatedResources(ATMLogicalHandle handle, long transId) throws ZMSException {
      int atmId = handle.getHandleId();
      int devId = handle.getParentHandle().getHandleId();
      return getAllocatedResources(devId, atmId, transId);
   }

   /**
    * Retrieves an array of allocated ATM VPI ranges given Atm and Device
    * Handle ids. When atmId is -1, the ATM check is not performed and all ATM
    * resources on the specified device will be returned.
    * 
    * @param devId The device identifier.
    * @param atmId The ATM identifier.
    * @param transId The database transaction identifier.
    * @return Vector Returns an array of the allocated ATM resources for the
    *         specified ATM interface.
    * @exception ZMSException On exception caused by external sources.
    */
   public static Vector getAllocatedResources(int devId, int atmId, long transId) throws ZMSException {
      Debug.trace("DataService", 3, "CSATMLogicalAdapter.getAvailableResources() begin");
      Vector list = null;
      StringBuffer sqlstr = new StringBuffer(180);
      ResultSet rs = null;
      Statement stmt = null;

      try {
         Connection conn = DSDatabaseOper.initDbConnection(transId);
         stmt = conn.createStatement();
         sqlstr.append("select line_group_key, line_group_id, logical_if_index,");
         sqlstr.append(" vpi, max_vci, switch_type, max_vci_per_vp from atm_vpi where ");
         sqlstr.append("device_id = ").append(devId);
         // Only an atmId of 0 or more narrows the query to one ATM interface.
         if (atmId > -1) {
            sqlstr.append(" and logical_id_1 = ").append(atmId);
         }
         // Rows come sorted by line group key, then VPI, and the Vector keeps that order.
         sqlstr.append(" order by line_group_key, vpi");

         rs = stmt.executeQuery(sqlstr.toString());
         if (rs != null) {
            AtmVpiInfo info = null;
            // An empty result gives an empty Vector; null comes back only when the query failed,
            // since errors are logged, not thrown.
            list = new Vector();

            while (rs.next()) {
               info = new AtmVpiInfo();
               info.lgkey = rs.getLong(1);
               info.lgid = rs.getInt(2);
               info.ifIndex = rs.getInt(3);
               info.vpi = rs.getInt(4);
               info.maxVci = rs.getInt(5);
               info.switchType = rs.getInt(6);
               info.max_vci_per_vp = rs.getInt(7);
               list.addElement(info);
            }
         }

         rs.close();
         stmt.close();

      } catch (SQLException e) {
         // Unexpected database error
         Debug.trace("DataService", 1, "Failed to execute SQL statement:\n" + sqlstr);
         Debug.katch("DataService", e);
      } catch (Exception e) {
         Debug.katch("DataService", e);
      } finally {
         try {
            if (rs != null) {
               rs.close();
               rs = null;
            }
            if (stmt != null) {
               stmt.close();
               stmt = null;
            }
         } catch (Exception e) {
            Debug.trace("DataService", 1, "Failed to close rs or stmt");
            Debug.katch("DataService", e);
         }
      }
      Debug.trace("DataService", 3, "CSATMLogicalAdapter.getAvailableResources() end");

      return list;

   }

   /**
    * Sets the instance key and makes a blank or default name unique by appending the VPI.
    */
   protected void setDataAttrs(BaseData data, long key) {
      CSEntityData csData = (CSEntityData) data;
      csData.setInstanceKey(key);
      ZString nameAttr = csData.getName();
      // A blank name or the default name gets the VPI appended, e.g. default "VPI" with vpi 5
      // becomes "VPI 5"; a blank name gives " 5".
      if (nameAttr == null || nameAttr.getCurrentValue().trim().length() == 0 || (nameAttr.getCurrentValue().equals(defaultName))) {
         String name = (nameAttr == null) ? "" : nameAttr.getCurrentValue();
         StringBuffer uniqueName = new StringBuffer(48);
         CSAtmVpiData vpiData = (CSAtmVpiData) csData;
         int vpi = vpiData.getVpi().getCurrentValue();
         uniqueName.append(name).append(" ");
         uniqueName.append(vpi);
         csData.setName(uniqueName.toString());
      }
   }
}
