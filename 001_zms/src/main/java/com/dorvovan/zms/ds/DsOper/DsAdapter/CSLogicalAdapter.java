package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.LogicalHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSLogicalData;
import com.dorvovan.zms.cs.CsFactory.CSFactory;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CSLogicalAdapter extends CSEntityAdapter {

   /**
    * Constructor
    * 
    * @throws Exception
    */
   public CSLogicalAdapter() throws Exception {
      this(ZMSObjectTypes.convertTypeToName("Logical"));
   }

   /**
    * Constructor
    * 
    * @param objectName - String
    * 
    * @throws Exception
    */
   public CSLogicalAdapter(String objectName) throws Exception {
      super(objectName);
   }

   /**
    * Creates a new Logical based on the filter type.
    * 
    * @param filter - Input
    * @param queryHandle - Input
    * @return BaseData
    * @throws Exception
    */
   protected BaseData getObjectToCreate(BaseFilter filter, BaseHandle queryHandle) throws Exception {

      if (filter != null && filter.getType().equals("Bridge_Logical")) {
         BaseData data = new CSBridgeLogicalData();
         data.setHandle(queryHandle);
         data.createAllAttributes();
         return data;
      } else if (filter != null && filter.getType().equals("Ip_Logical")) {
         BaseData data = new CSIpLogicalData();
         data.setHandle(queryHandle);
         data.createAllAttributes();
         return data;
      }

      return super.getObjectToCreate(filter, queryHandle);
   }

   /**
    * Creates a new Logical based on the handle.
    * 
    * @param handle - Input
    * @return BaseData
    * @throws Exception
    */
   protected BaseData getObjectToCreate(BaseHandle handle) throws Exception {
      if (handle != null && handle.getTypeAsString().equals("Bridge_Logical")) {
         BaseData data = new CSBridgeLogicalData();
         data.setHandle(handle);
         data.createAllAttributes();
         return data;
      } else if (handle != null && handle.getTypeAsString().equals("Ip_Logical")) {
         BaseData data = new CSIpLogicalData();
         data.setHandle(handle);
         data.createAllAttributes();
         return data;
      }

      return super.getObjectToCreate(handle);
   }

   /**
    * Generates count logical objects from the given template.
    */
   protected void autoGenerate(Connection conn, BaseData parentData, long transId, String templateType, String templateName, int lineGroupId, long lineGroupKey, String hierarchyString, int count) throws Exception {
      // retrieves template from features tables
      BaseData data = getObjectToCreate(conn, templateType, templateName);

      // adjusts data object handle for auto generation
      setAutoGenObjHandle(data, parentData);

      CommonResponseElement rspElem = null;
      // generates objects
      for (int i = 1; i <= count; i++) {
         // adjusts data object attributes for auto generation
         setAutoGenObjAttrs(data, parentData, lineGroupId, lineGroupKey, hierarchyString, i);

         // inserts a new object into db
         rspElem = insert(conn, data, transId);
         if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
            throw new ZMSException(rspElem.getStatus());
         }
      }
   }

   /**
    * Sets object attributes from parent data.
    * 
    * @param data - Input
    * @param parentData - Input
    */
   protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int lineGroupId, long lineGroupKey, String hierarchyString, int id) {
      CSLogicalData logicalData = (CSLogicalData) data;
      logicalData.setLineGroupId(lineGroupId);
      logicalData.setLineGroupKey(lineGroupKey);
      logicalData.setHierarchyString(hierarchyString);
   }

   /**
    * A callback that allows an adapter to perform actions before a data object is
    * inserted. Default implementation does nothing. This method is overridden for
    * specific adapters.
    * 
    * @param conn - Input
    * @param data - Input
    * @param transId - Input
    * @throws Exception
    */
   protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception {
      if (objectName.endsWith("Logical") && !objectName.equals("Logical")) {
         CommonResponseElement rspElem = null;
         // inserts a logical
         BaseAdapter adapter = DSMetaOper.getAdapter("LogicalAdapter");

         // inserts a new object into db
         rspElem = adapter.insert(conn, data, transId, true);
         if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
            throw new ZMSException(rspElem.getStatus());
         }
      }

   }

   /**
    * A callback that allows an adapter to perform actions before a data object is
    * updated. Default implementation does nothing. This method is overridden for
    * specific adapters.
    * 
    * @param conn - Input
    * @param data - Input
    * @param transId - Input
    * @throws Exception
    */
   protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite) throws Exception {
      if (objectName.endsWith("Logical") && !objectName.equals("Logical")) {
         CommonResponseElement rspElem = null;
         // updates a logical
         BaseAdapter adapter = DSMetaOper.getAdapter("LogicalAdapter");
         // updates the object in db
         rspElem = adapter.update(conn, data, transId, overwrite, true);
         if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
            throw new ZMSException(rspElem.getStatus());
         }
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter#preDeleteTrigger(java.
    * sql.Connection, com.dorvovan.zms.common.basics.BaseData, long)
    */
   protected void preDeleteTrigger(Connection conn, BaseData data, long transId) throws Exception {
      if (objectName.equals("Logical")) {
         deleteAlarms(conn, data, "LOGICAL");
      }

   }

   /**
    * Delete alarms on the logical and move to alarm clear.
    * 
    * @param conn
    * @param data
    * @throws SQLException
    */
   protected void deleteAlarms(Connection conn, BaseData data, String alarmSubType) throws SQLException {
      int[] logicalId = { 0, 0, 0, 0, 0 };

      EntityHandle handle = (EntityHandle) data.getHandle();
      // Fills the ids from the logical's own level up through its logical parents.
      int level = ((LogicalHandle) handle).getLevel();
      for (EntityHandle h = handle; level-- > 0; h = h.getParentHandle()) {
         logicalId[level] = h.getHandleId();
      }
      int deviceId = handle.getHandle("Device").getHandleId();
      int regionId = handle.getHandle("Region").getHandleId();

      String alarmEventType = new StringBuffer().append(alarmSubType).append("_ALARM_EVENT").toString();
      String alarmClearType = new StringBuffer().append(alarmSubType).append("_ALARM_CLEAR").toString();

      StringBuffer sqlString = new StringBuffer(100);
      sqlString.append("insert into ").append(alarmClearType).append(" ");
      sqlString.append("select * from ").append(alarmEventType).append(" ");
      sqlString.append("where DEVICE_ID = ").append(deviceId).append(" ");
      sqlString.append("and REGION_ID = ").append(regionId).append(" ");
      sqlString.append("and LOGICAL_ID_1 = ").append(logicalId[0]).append(" ");
      sqlString.append("and LOGICAL_ID_2 = ").append(logicalId[1]).append(" ");
      sqlString.append("and LOGICAL_ID_3 = ").append(logicalId[2]).append(" ");
      sqlString.append("and LOGICAL_ID_4 = ").append(logicalId[3]).append(" ");
      sqlString.append("and LOGICAL_ID_5 = ").append(logicalId[4]);

      Statement sqlStmt = conn.createStatement();
      sqlStmt.executeUpdate(sqlString.toString());
      sqlStmt.close();

      // Set the alarm clear records to the correct alarm state and type
      sqlString = new StringBuffer(100);
      sqlString.append("update ").append(alarmClearType).append(" ");
      sqlString.append("set ALARM_STATE = 4, ");
      sqlString.append("TYPE = 'PvcAlarmClear', ");
      sqlString.append("TYPE_STRING = replace(TYPE_STRING, 'AlarmEvent', 'AlarmClear')");

      sqlStmt = conn.createStatement();
      sqlStmt.executeUpdate(sqlString.toString());
      sqlStmt.close();

      sqlString = new StringBuffer(100);
      sqlString.append("delete from ").append(alarmEventType).append(" ");
      sqlString.append("where DEVICE_ID = ").append(deviceId).append(" ");
      sqlString.append("and REGION_ID = ").append(regionId).append(" ");
      sqlString.append("and LOGICAL_ID_1 = ").append(logicalId[0]).append(" ");
      sqlString.append("and LOGICAL_ID_2 = ").append(logicalId[1]).append(" ");
      sqlString.append("and LOGICAL_ID_3 = ").append(logicalId[2]).append(" ");
      sqlString.append("and LOGICAL_ID_4 = ").append(logicalId[3]).append(" ");
      sqlString.append("and LOGICAL_ID_5 = ").append(logicalId[4]);

      sqlStmt = conn.createStatement();
      sqlStmt.executeUpdate(sqlString.toString());
      sqlStmt.close();

   }

   /**
    * Fills data object attributes with result set column values.
    * 
    * @param data
    *           - Input
    * @param rs
    *           - Input
    * @throws SQLException
    */
   protected void fillDataAttrs(BaseData data, ResultSet rs) throws SQLException {
      super.fillDataAttrs(data, rs);

      if (data != null) {
         String type = data.getTypeAsString();
         if (type != null) {
            if (type.equals("Bridge_Logical")) {
               CSBridgeLogicalData bridge = (CSBridgeLogicalData) data;
               bridge.setUnblock(2);
               ZInteger zUnblock = bridge.getUnblock();
               zUnblock.setOldValue(2);
            }
         }

      }
   }

   /**
    * 
    * Fills data object attributes with result set column values.
    * 
    * @param data
    *           - Input
    * @param rs
    *           - Input
    * @throws SQLException
    */
   protected void fillDataAttrs(BaseData data, ResultSet rs, List orderedAttrNames) throws SQLException {
      super.fillDataAttrs(data, rs, orderedAttrNames);

      if (data != null) {
         String type = data.getTypeAsString();
         if (type != null) {
            if (type.equals("Bridge_Logical")) {
               CSBridgeLogicalData bridge = (CSBridgeLogicalData) data;
               bridge.setUnblock(2);
               ZInteger zUnblock = bridge.getUnblock();
               zUnblock.setOldValue(2);
            }
         }

      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter#createListStmt(java.util.Hashtable,
    * com.dorvovan.zms.common.basics.BaseHandle,
    * com.dorvovan.zms.common.basics.BaseFilter, java.util.List)
    */
   protected String createListStmt(Hashtable dataHT, BaseHandle handle, BaseFilter filter, List orderedAttrNames) {
      StringBuffer sqlString = new StringBuffer(100);
      sqlString.append("select ");

      boolean isUnique = filter.isUnique();
      String uniqueAttr = filter.getUniqueAttribute();

      if (isUnique && uniqueAttr != null && attrList.get(uniqueAttr) != null) {
         appendSelectClauseWithUniqueAttribute(sqlString, dataHT, uniqueAttr, orderedAttrNames);
      } else {
         appendSelectClause(sqlString, dataHT, orderedAttrNames);
      }
      sqlString.append(" from ").append(viewName).append(" where ");
      appendWhereClauseFromHandle(sqlString, handle);

      if (filter != null) {
         appendWhereClauseFromFilter(sqlString, handle, filter);
      }

      // Find out if another condition has been added to the sql (i.e. Card or
      // Logical line group id)
      String sqlStr = sqlString.toString();
      if (sqlStr.endsWith(" where ")) {
         sqlString.setLength(sqlString.length() - 7);
      } else if (sqlStr.indexOf("Card_Id") > 0) {
         if (sqlStr.endsWith(" and ")) {
            sqlString.setLength(sqlString.length() - 5);
         }
      } else {
         sqlString.setLength(sqlString.length() - 5);
      }

      if (filter != null) {
         appendOrderByClause(sqlString, filter);
      }

      return sqlString.toString();
   }

   protected void appendWhereClauseFromFilter(StringBuffer sqlString, BaseHandle handle, BaseFilter filter) {

      String attrName = null;
      String columnName = null;
      String value = null;

      String handleType = handle.getTypeAsString();
      String filterType = filter.getType();

      boolean isIp = filterType.equals("Ip_Logical");

      if (handleType.length() == 0 || handleType.endsWith("Device") || handleType.endsWith("Region") || handleType.equals("Root")) {
         // We retrieve all logical and just filter out the type.
         super.appendWhereClauseFromFilter(sqlString, filter);
         return;
      }

      if (handleType.endsWith("Card")) {
         CardHandle cardHandle = (CardHandle) handle;

         sqlString.append(" line_group_id in (");
         sqlString.append(" select line_group_id from physical where ");
         sqlString.append(" Device_Id = ").append(cardHandle.getHandle("Device").getHandleId());
         sqlString.append(" and Card_Id = ").append(cardHandle.getHandleId()).append(")");
      }

      else if (handleType.endsWith("GponOlt_Physical")) {
         CardHandle cardHandle = (CardHandle) ((EntityHandle) handle).getHandle("Card");
         int oltId = handle.getHandleId();

         sqlString.append(" line_group_id in (");
         sqlString.append(" select line_group_id from physical where ");
         sqlString.append(" Device_Id = ").append(cardHandle.getHandle("Device").getHandleId());
         sqlString.append(" and Card_Id = ").append(cardHandle.getHandleId()).append(" and Physical_Id_1=").append(oltId).append(")");
      }

      else if (handleType.endsWith("GponOnu_Physical")) {
         CardHandle cardHandle = (CardHandle) ((EntityHandle) handle).getHandle("Card");
         GponOltPhysicalHandle oltHandle = (GponOltPhysicalHandle) ((EntityHandle) handle).getParentHandle();
         int oltId = oltHandle.getHandleId();
         int onuId = handle.getHandleId();

         sqlString.append(" lower_if_index in (");
         sqlString.append(" select if_index from gponport_physical where ");
         sqlString.append(" Device_Id = ").append(cardHandle.getHandle("Device").getHandleId());
         sqlString.append(" and Card_Id = ").append(cardHandle.getHandleId())
            .append(" and Physical_Id_1=").append(oltId)
            .append(" and ONU_ID=").append(onuId)
            .append(")");
      }

      else if (handleType.endsWith("GponPort_Physical")) {
         DeviceHandle devHandle = ((DeviceHandle)((EntityHandle) handle).getHandle("Device"));
         CardHandle cardHandle = (CardHandle) ((EntityHandle) handle).getHandle("Card");
         GponOltPhysicalHandle oltHandle = (GponOltPhysicalHandle) ((EntityHandle) handle).getParentHandle();
         int oltId = oltHandle.getHandleId();
         int gemPortId = handle.getHandleId();
         boolean isNewGponStyle = TypeUtils.isGponDynamicGemPortsSupported(devHandle.getTypeAsString(), getDeviceVersion(CSBLOper.getDeviceData(devHandle)));

         if (isNewGponStyle) {
           sqlString.append(" lower_if_index in (");
           sqlString.append(" select if_index from physical where ");
           sqlString.append(" Device_Id = ").append(cardHandle.getHandle("Device").getHandleId());
           sqlString.append(" and Card_Id = ").append(cardHandle.getHandleId())
               .append(" and Physical_Id_1=").append(oltId)
               .append(" and Physical_Id_2=").append(gemPortId)
               .append(")");
         } else {
            sqlString.append(" line_group_id in (");
            sqlString.append(" select line_group_id from physical where ");
            sqlString.append(" Device_Id = ").append(cardHandle.getHandle("Device").getHandleId());
            sqlString.append(" and Card_Id = ").append(cardHandle.getHandleId())
                .append(" and Physical_Id_1=").append(oltId)
                .append(" and Physical_Id_2=").append(gemPortId)
                .append(")");
         }
      } else if (handleType.endsWith("Physical")) {
         CardHandle cardHandle = (CardHandle) ((EntityHandle) handle).getHandle("Card");
         int phyId = handle.getHandleId();

         sqlString.append(" line_group_id in (");
         sqlString.append(" select line_group_id from physical where ");
         sqlString.append(" Device_Id = ").append(cardHandle.getHandle("Device").getHandleId());
         sqlString.append(" and Card_Id = ").append(cardHandle.getHandleId()).append(" and Physical_Id_1=").append(phyId).append(") and ");
      }
      if ((isIp || sqlString.toString().endsWith(")")) && !sqlString.toString().endsWith(" and ")) {
         sqlString.append(" and ");
      }
      HashMap map = filter.getQueryMap();
      Iterator iter = map.entrySet().iterator();

      while (iter.hasNext()) {
         Map.Entry entry = (Map.Entry) iter.next();

         attrName = (String) entry.getKey();

         columnName = (String) attrList.get(attrName);
         Object[] keySet = attrList.keySet().toArray();

         if (columnName == null) {
            // special case for "Type" since it is added automatically
            if (!attrName.equals("Type")) {
               boolean diffCaseAttrib = false;

               for (int i = 0; i < keySet.length; i++) {
                  if (attrName.equalsIgnoreCase(keySet[i].toString())) {
                     diffCaseAttrib = true;
                     columnName = (String) attrList.get(keySet[i].toString());

                     break;
                  }
               }

               if (!diffCaseAttrib) {
                  if (Debug.getLevel("DataService") >= 3) {
                     Debug.trace("DataService", 3, new StringBuffer().append("Column name not found for ").append(objectName).append(".").append(attrName).toString());
                  }

                  continue;
               }
            } else {
               columnName = "TYPE";
            }
         }

         value = (String) entry.getValue();

         if (value.startsWith("\u0007")) {
            // do nothing here
         } else if (value.startsWith("\t")) {
            value = value.substring("\t".length());
            sqlString.append(columnName).append(" in ('").append(escapeLiteralList(value, LIST_DELIMITER, true)).append("') and ");
         } else if (value.startsWith("\u0013")) {
            value = value.substring("\u0013".length());
            sqlString.append(columnName).append(" between '").append(escapeLiteralList(value, RANGE_DELIMITER, false)).append("' and ");
         } else if (value.startsWith("\u0010")) {
            value = value.substring("\u0010".length());
            sqlString.append(columnName).append(" like '").append(escapeLiteral(value)).append("' and ");
         } else if (value.startsWith("\u0011")) {
            value = value.substring("\u0011".length());
            sqlString.append(columnName).append(" != '").append(escapeLiteral(value)).append("' and ");
         } else if (value.startsWith("\u0012")) {
            value = value.substring("\u0012".length());
            sqlString.append(columnName).append(" not in ('").append(escapeLiteralList(value, LIST_DELIMITER, true)).append("') and ");
         } else if (value.startsWith("\b")) {
            value = value.substring("\b".length());
            sqlString.append(columnName).append(" = '").append(escapeLiteral(value)).append("' and ");
         } else {
            sqlString.append(columnName).append(" = '").append(escapeLiteral(value)).append("' and ");
         }
      }
   }

   private static final Pattern LIST_DELIMITER = Pattern.compile("'\\s*,\\s*'");

   private static final Pattern RANGE_DELIMITER = Pattern.compile("'\\s+(?i:and)\\s+'");

   private static String escapeLiteral(String value) {
      return value.replace("'", "''");
   }

   private static String escapeLiteralList(String value, Pattern delimiter, boolean all) {
      Matcher m = delimiter.matcher(value);
      StringBuffer sb = new StringBuffer();
      int start = 0;
      while (m.find()) {
         sb.append(escapeLiteral(value.substring(start, m.start()))).append(m.group());
         start = m.end();
         if (!all) {
            break;
         }
      }
      sb.append(escapeLiteral(value.substring(start)));
      return sb.toString();
   }

   protected String getDeviceVersion(CSEntityData data) {
      try {
         DeviceHandle devH = (DeviceHandle) data.getEntityHandle().getHandle("Device");
         String devString = String.valueOf(devH.getHandleId());
         String devVersion = (String) devVersionMap.get(devString);

         if (devVersion == null) {
            CSBLOper bl = CSFactory.createBL(data);
            bl.initDataService();
            devVersion = bl.getDeviceVersionFromDB(devH);
            devVersionMap.put(devString, devVersion);
         }

         return devVersion;
      } catch (Exception e) {
         Debug.trace("DataService", 1, new StringBuffer().append(e).append(" occurred trying to retrieve device version for ").append(data.getHandle()).toString());
      }

      return "development";
   }

   private static Hashtable devVersionMap = new Hashtable();
}
