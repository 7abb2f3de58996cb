package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDS1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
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
import java.util.Vector;

public class CSPhysicalAdapter extends CSEntityAdapter
{
   public CSPhysicalAdapter() throws Exception
   {
      this(ZMSObjectTypes.convertTypeToName("Physical"));
   }

   
   public CSPhysicalAdapter(String objectName) throws Exception
   {
      super(objectName);
   }

   
   public void autoGenerate(Connection conn, BaseData parentData, 
                            long transId, String templateType, 
                            String templateName, int count) 
      throws Exception
   {
      autoGenerate(conn, parentData, transId, templateType, templateName, 0, count);
   }
   
   public void autoGenerate(Connection conn, BaseData parentData, 
                            long transId, String templateType, 
                            String templateName, int offset, int count) 
      throws Exception
   {
      BaseData data = getObjectToCreate(conn, templateType, templateName);
      setAutoGenObjHandle(data, parentData);
      
      CommonResponseElement rspElem = null;
      for (int i=1; i<=count; i++)
      {
         setAutoGenObjAttrs(data, parentData, offset, i);
         rspElem = insert(conn, data, transId);
         if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
         {
            throw new ZMSException(rspElem.getStatus());
         }
      }
   }

   
   protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, 
                                     int offset, int id)
   {
      data.getHandle().setHandleId(offset+id);
      CSPhysicalData physicalData = (CSPhysicalData)data;
      physicalData.setIfTypePortId(id);
      physicalData.setName(defaultName);
   }


   protected void preInsertTrigger(Connection conn, BaseData data, long transId)
      throws Exception
   {
      BaseAdapter adapter = null;
      CommonResponseElement rspElem = null;
      if (objectName.equals("DS1ATMPhysical"))
      {
         adapter = DSMetaOper.getAdapter("DS1PhysicalAdapter");
         rspElem = adapter.insert(conn, data, transId, true);
         if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
         {
            throw new ZMSException(rspElem.getStatus());
         }
      }
      else if (!objectName.equals("Physical"))
      {
         adapter = DSMetaOper.getAdapter("PhysicalAdapter");
         rspElem = adapter.insert(conn, data, transId, true);
         if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
         {
            throw new ZMSException(rspElem.getStatus());
         }
      }
   }


   protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite)
      throws Exception
   {
      BaseAdapter adapter = null;
      CommonResponseElement rspElem = null;
      if (objectName.equals("DS1ATMPhysical"))
      {
         adapter = DSMetaOper.getAdapter("DS1PhysicalAdapter");
         rspElem = adapter.update(conn, data, transId, overwrite, true);
         if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
         {
            throw new ZMSException(rspElem.getStatus());
         }
      }
      else if (!objectName.equals("Physical"))
      {
         adapter = DSMetaOper.getAdapter("PhysicalAdapter");
         rspElem = adapter.update(conn, data, transId, overwrite, true);
         if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
         {
            throw new ZMSException(rspElem.getStatus());
         }
      }
      else
      {
         updateLineGroupEntry(conn, data);
      }
   }


   protected void updateProfiles(Connection conn, String profileType,
                                 ZInteger ifIndex, ZString profileName, 
                                 EntityHandle deviceHandle)
      throws SQLException
   {
      long startTime = System.currentTimeMillis();
      
      int deviceId = deviceHandle.getHandleId();
      int regionId = deviceHandle.getHandle("Region").getHandleId();
      
      StringBuffer sqlString = new StringBuffer(100);
      sqlString.append("update ").append(profileType).append(" set NAME = '");
      sqlString.append(String.valueOf(profileName.getCurrentValue()).replace("'", "''")).append("' ");
      sqlString.append("where REGION_ID = ").append(regionId).append(" ");
      sqlString.append("and DEVICE_ID = ").append(deviceId).append(" ");
      sqlString.append("and NAME = '").append(String.valueOf(profileName.getOldValue()).replace("'", "''"));
      sqlString.append("'");
   
      if (logSqlStmt(91))
      {
         Debug.trace("DataService",
                     2,
                     "UpdateProfiles : " + sqlString);
      }
   
      Statement sqlStmt = conn.createStatement();
      int count = sqlStmt.executeUpdate(sqlString.toString());
      sqlStmt.close();
   
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (logSqlStatus(ZMSRequestTypes.MODIFY, elapsedTime))
      {
         Debug.trace("DataService",
                     2,
                     "UpdateProfiles" +
                     " - Successfully updated " + count +
                     " rows in " + elapsedTime);
      }
   }


   protected void updateSystemClock(Connection conn, int ifIndex, long physicalKey)
   throws SQLException
   {
      long startTime = System.currentTimeMillis();
      
      StringBuffer sqlString = new StringBuffer(100);
      sqlString.append("update SYSTEM_CLOCK set IF_INDEX = ");
      sqlString.append(ifIndex);
      sqlString.append(" where PHYSICAL_KEY = ").append(physicalKey);
   
      if (logSqlStmt(91))
      {
         Debug.trace("DataService",
                     2,
                     "UpdateSystemClock : " + sqlString);
      }
   
      Statement sqlStmt = conn.createStatement();
      int count = sqlStmt.executeUpdate(sqlString.toString());
      sqlStmt.close();
   
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (logSqlStatus(ZMSRequestTypes.MODIFY, elapsedTime))
      {
         Debug.trace("DataService",
                     2,
                     "UpdateSystemClock" +
                     " - Successfully updated " + count +
                     " rows in " + elapsedTime);
      }
   }


   protected void updateMauPhysical(Connection conn,  
                                    int ifIndex, EntityHandle physicalHandle)
      throws SQLException
   {
      long startTime = System.currentTimeMillis();
      EntityHandle parentHandle = null;
      
      StringBuffer sqlString = new StringBuffer(100);
      sqlString.append("update MAU_PHYSICAL set IF_INDEX = ");
      sqlString.append(ifIndex);
      sqlString.append(" where PHYSICAL_ID_1 = ");
      sqlString.append(physicalHandle.getHandleId());

      parentHandle = physicalHandle.getParentHandle();
      sqlString.append(" and CARD_ID = ");
      sqlString.append(parentHandle.getHandleId());
      
      parentHandle = parentHandle.getParentHandle();
      sqlString.append(" and SHELF_ID = ");
      sqlString.append(parentHandle.getHandleId());
      
      parentHandle = parentHandle.getParentHandle();
      sqlString.append(" and DEVICE_ID = ");
      sqlString.append(parentHandle.getHandleId());
      
      parentHandle = parentHandle.getHandle("Region");
      sqlString.append(" and REGION_ID = ");
      sqlString.append(parentHandle.getHandleId());

      if (logSqlStmt(91))
      {
         Debug.trace("DataService",
                     2,
                     "UpdateMauPhysical : " + sqlString);
      }
   
      Statement sqlStmt = conn.createStatement();
      int count = sqlStmt.executeUpdate(sqlString.toString());
      sqlStmt.close();
   
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (logSqlStatus(ZMSRequestTypes.MODIFY, elapsedTime))
      {
         Debug.trace("DataService",
                     2,
                     "UpdateMauPhysical" +
                     " - Successfully updated " + count +
                     " rows in " + elapsedTime);
      }
   }


   protected void updateIsdnAlarmProfile(Connection conn,  
                                         int ifIndex, EntityHandle physicalHandle)
      throws SQLException
   {
      long startTime = System.currentTimeMillis();
      EntityHandle parentHandle = null;
      
      StringBuffer sqlString = new StringBuffer(100);
      sqlString.append("update ISDN_ALARM_PROFILE set IF_INDEX = ");
      sqlString.append(ifIndex);
      sqlString.append(" where PHYSICAL_ID_1 = ");
      sqlString.append(physicalHandle.getHandleId());

      parentHandle = physicalHandle.getParentHandle();
      sqlString.append(" and CARD_ID_1 = ");
      sqlString.append(parentHandle.getHandleId());
      
      parentHandle = parentHandle.getParentHandle();
      sqlString.append(" and SHELF_ID = ");
      sqlString.append(parentHandle.getHandleId());
      
      parentHandle = parentHandle.getParentHandle();
      sqlString.append(" and DEVICE_ID = ");
      sqlString.append(parentHandle.getHandleId());
      
      parentHandle = parentHandle.getHandle("Region");
      sqlString.append(" and REGION_ID = ");
      sqlString.append(parentHandle.getHandleId());

      if (logSqlStmt(91))
      {
         Debug.trace("DataService",
                     2,
                     "UpdateIsdnAlarm : " + sqlString);
      }
   
      Statement sqlStmt = conn.createStatement();
      int count = sqlStmt.executeUpdate(sqlString.toString());
      sqlStmt.close();
   
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (logSqlStatus(ZMSRequestTypes.MODIFY, elapsedTime))
      {
         Debug.trace("DataService",
                     2,
                     "UpdateIsdnAlarm" +
                     " - Successfully updated " + count +
                     " rows in " + elapsedTime);
      }
   }


   protected void updateLineGroupEntry(Connection conn, BaseData data)
      throws SQLException
   {
      long startTime = System.currentTimeMillis();
      
      CSPhysicalData phyData = (CSPhysicalData)data;

      ZInteger ifIndex = phyData.getIfIndex();
      if (ifIndex != null && ifIndex.hasChanged())
      {
         EntityHandle deviceHandle = phyData.getEntityHandle().getHandle("Device");

         int deviceId = deviceHandle.getHandleId();
         int regionId = deviceHandle.getHandle("Region").getHandleId();
         long key = phyData.getInstanceKey().getCurrentValue();
         
         StringBuffer sqlString = new StringBuffer(100);
         sqlString.append("update LINE_GROUP_ENTRY set PHYSICAL_IF_INDEX = ");
         sqlString.append(ifIndex.getCurrentValue()).append(" ");
         sqlString.append("where DEVICE_ID = ").append(deviceId);
         sqlString.append(" and REGION_ID = ").append(regionId);
         sqlString.append(" and PHYSICAL_KEY = ").append(key);
      
         if (logSqlStmt(91))
         {
            Debug.trace("DataService",
                        2,
                        "UpdateLineGroupEntry : " + sqlString);
         }
         
         Statement sqlStmt = conn.createStatement();
         int count = sqlStmt.executeUpdate(sqlString.toString());
         sqlStmt.close();
      
         long endTime = System.currentTimeMillis();
         long elapsedTime = endTime - startTime;
         if (logSqlStatus(ZMSRequestTypes.MODIFY, elapsedTime))
         {
            Debug.trace("DataService",
                        2,
                        "UpdateLineGroupEntry" +
                        " - Successfully updated " + count +
                        " rows in " + elapsedTime);
         }
      }
   }


   protected void updatePotsConfig(Connection conn,  
                                   String configType,
                                   int ifIndex, EntityHandle physicalHandle)
      throws SQLException
   {
      long startTime = System.currentTimeMillis();
      EntityHandle parentHandle = null;
      
      StringBuffer sqlString = new StringBuffer(100);
      sqlString.append("update ").append(configType).append(" set IF_INDEX = ");
      sqlString.append(ifIndex);
      sqlString.append(" where PHYSICAL_ID_1 = ");
      sqlString.append(physicalHandle.getHandleId());

      parentHandle = physicalHandle.getParentHandle();
      sqlString.append(" and CARD_ID = ");
      sqlString.append(parentHandle.getHandleId());
      
      parentHandle = parentHandle.getParentHandle();
      sqlString.append(" and SHELF_ID = ");
      sqlString.append(parentHandle.getHandleId());
      
      parentHandle = parentHandle.getParentHandle();
      sqlString.append(" and DEVICE_ID = ");
      sqlString.append(parentHandle.getHandleId());
      
      parentHandle = parentHandle.getHandle("Region");
      sqlString.append(" and REGION_ID = ");
      sqlString.append(parentHandle.getHandleId());

      if (logSqlStmt(91))
      {
         Debug.trace("DataService",
                     2,
                     "UpdatePotsConfig : " + sqlString);
      }
   
      Statement sqlStmt = conn.createStatement();
      int count = sqlStmt.executeUpdate(sqlString.toString());
      sqlStmt.close();
   
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (logSqlStatus(ZMSRequestTypes.MODIFY, elapsedTime))
      {
         Debug.trace("DataService",
                     2,
                     "UpdatePotsConfig" +
                     " - Successfully updated " + count +
                     " rows in " + elapsedTime);
      }
   }


   protected void updateRS232AsyncConfig(Connection conn,  
                                         int ifIndex, EntityHandle physicalHandle)
      throws SQLException
   {
      long startTime = System.currentTimeMillis();
      EntityHandle parentHandle = null;
      
      StringBuffer sqlString = new StringBuffer(100);
      sqlString.append("update RS232_ASYNC_CONFIG set IF_INDEX = ");
      sqlString.append(ifIndex);
      sqlString.append(" where PHYSICAL_ID_1 = ");
      sqlString.append(physicalHandle.getHandleId());

      parentHandle = physicalHandle.getParentHandle();
      sqlString.append(" and CARD_ID = ");
      sqlString.append(parentHandle.getHandleId());
      
      parentHandle = parentHandle.getParentHandle();
      sqlString.append(" and SHELF_ID = ");
      sqlString.append(parentHandle.getHandleId());
      
      parentHandle = parentHandle.getParentHandle();
      sqlString.append(" and DEVICE_ID = ");
      sqlString.append(parentHandle.getHandleId());
      
      parentHandle = parentHandle.getHandle("Region");
      sqlString.append(" and REGION_ID = ");
      sqlString.append(parentHandle.getHandleId());

      if (logSqlStmt(91))
      {
         Debug.trace("DataService",
                     2,
                     "UpdateRS232AsyncConfig : " + sqlString);
      }
   
      Statement sqlStmt = conn.createStatement();
      int count = sqlStmt.executeUpdate(sqlString.toString());
      sqlStmt.close();
   
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if (logSqlStatus(ZMSRequestTypes.MODIFY, elapsedTime))
      {
         Debug.trace("DataService",
                     2,
                     "UpdateRS232AsyncConfig" +
                     " - Successfully updated " + count +
                     " rows in " + elapsedTime);
      }
   }


   protected CommonResponse executeQuery(
   Connection          conn,
   CustomQueryFilter   filter,
   BaseHandle          queryHandle)
      throws SQLException
   {
      CommonResponse response = null;
      
      String sqlString = null;

      if (filter.getQueryName().equals("PhysicalForLogical"))
      {
         sqlString = queryPhysicalForLogical(filter, queryHandle);
         response = executeQuery(conn, sqlString);
      }
      else
      {
         ZMSException ex = 
            new ZMSException("DS_UNKNOWN_QUERY_ERROR");
         response = createErrorResponse(ex);
      }
      
      return response;
   }


    private String queryPhysicalForLogical(
    BaseFilter     filter,
    BaseHandle     logicalHandle)
    {
        int [] logicalId = {0,0,0,0,0};

        EntityHandle handle = (EntityHandle)logicalHandle;

        int level = handle.getLevel();
        while (level-- > 0)
        {
            logicalId[level] = handle.getHandleId();
            handle = handle.getParentHandle();
        }
        
        int deviceId = handle.getHandleId();
        int regionId = handle.getHandle("Region").getHandleId();

        StringBuffer sqlString = new StringBuffer(200);
        
        sqlString.append("select ");
        appendSelectClause(sqlString, attrList);
        
        sqlString.append(" from ").append(viewName);
        
        sqlString.append(" where ");
        appendWhereClauseFromFilter(sqlString, filter);
        sqlString.append(" LINE_GROUP_KEY in ");
      
        sqlString.append("(select LINE_GROUP_KEY from LOGICAL ");
        
        sqlString.append("where DEVICE_ID = ").append(deviceId).append(" ");
        sqlString.append("and REGION_ID = ").append(regionId).append(" ");
        sqlString.append("and LOGICAL_ID_1 = ").append(logicalId[0]).append(" ");
        sqlString.append("and LOGICAL_ID_2 = ").append(logicalId[1]).append(" ");
        sqlString.append("and LOGICAL_ID_3 = ").append(logicalId[2]).append(" ");
        sqlString.append("and LOGICAL_ID_4 = ").append(logicalId[3]).append(" ");
        sqlString.append("and LOGICAL_ID_5 = ").append(logicalId[4]);
      
        sqlString.append(")");

        return sqlString.toString();
    }


   
   protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, 
                                     int offset, int id, int idOffset)
   {
      data.getHandle().setHandleId(offset+id);
      CSPhysicalData physicalData = (CSPhysicalData)data;
      physicalData.setIfTypePortId(id+idOffset);
      physicalData.setName(defaultName);
   }
   
   
   
   //
   //Declaration: setDataAttrs(BaseData, long)
   //
   //Description:  Set standard auto-generated attributes for the given data 
   //				        object.
   //
   //Input:        data - data to fill
   //
   //Input:        key
   //
   //Output:       None.
   //
   //Remarks:      None.
   //
   protected void setDataAttrs(BaseData data, long key)
   {
      super.setDataAttrs(data, key);

      CSPhysicalData phyData = (CSPhysicalData)data;
         
      if (phyData.getIfTypeExtension().getCurrentValue() == 30)
         return;
      
      int shelfId = 1;
      int slotId =
         phyData.getEntityHandle().getHandle("Card").getHandleId();
      int portId = 
         phyData.getIfTypePortId().getCurrentValue();
      int subPortId = 0;

      StringBuffer name = new StringBuffer();
      name.append(shelfId).append("-").append(slotId).append("-");
      name.append(portId).append("-").append(subPortId);
      phyData.setName(name.toString());
   }
   
   
   protected void autoGenerate(Connection conn, BaseData parentData, 
                               long transId, String templateType, 
                               String templateName, int offset, int count,
                               int portOffset) 
      throws Exception
   {
      BaseData data = getObjectToCreate(conn, templateType, templateName);
      setAutoGenObjHandle(data, parentData);
      
      CommonResponseElement rspElem = null;
      for (int i=1; i<=count; i++)
      {
         setAutoGenObjAttrs(data, parentData, offset, i, portOffset);
         rspElem = insert(conn, data, transId);
         if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
         {
            throw new ZMSException(rspElem.getStatus());
         }
      }
   }
   
   
   
   public CommonResponse list(Connection conn, BaseFilter filter, BaseHandle queryHandle)
   throws SQLException
   {
      long startTime = System.currentTimeMillis();
      
      String sqlString = null;
      Statement sqlStmt = null;
      ResultSet rs = null;
      
      CommonResponse response = new CommonResponse();

      try
      {
         sqlString = createListStmt(attrList, queryHandle, filter, null);
         
         if (logSqlStmt(94))
         {
            Debug.trace("DataService",
                        2,
                        "List: " + sqlString);
         }
         
         sqlStmt = conn.createStatement();
      
         rs = sqlStmt.executeQuery(sqlString);
         
         Map isUniMap = null;  // Cache map for use by all elements
         while (rs != null && rs.next())
         {
            BaseHandle handle = buildHandleHierarchy(rs, null);
            BaseData data = getObjectToCreate(handle);
            fillDataAttrs(data, rs);
            
            String hType = handle.getTypeAsString();
            if (hType.equals("E1ATM_Physical") || hType.equals("T1ATM_Physical"))
            {
               CSDS1ATMPhysicalData ds1Data = (CSDS1ATMPhysicalData)data;
               String name = ds1Data.getName().getCurrentValueAsString();
               if (isUniMap == null)
                  isUniMap = retrieveIsUniAttributes(conn, filter, queryHandle);
               String value = (String)isUniMap.get(name);
               if ("true".equals(value))
                  ds1Data.setIsUni(true);
               else
                  ds1Data.setIsUni(false);
            }

            filterDataAttrs(data, filter);
            
            CommonResponseElement rspElem  =
               new CommonResponseElement(data);
            rspElem.setStatus(1);
            response.addCommonResponseElement(rspElem);
         }

         if (response.size() == 0)
         {
            OperationStatus overallStatus = response.getOverallStatus();
            overallStatus.setStatus(OperationStatus.SUCCESS);
            overallStatus.setErrorName("DS_NO_DATA_AVAILABLE");
         }
         else
         {
            response.rollupStatus();
         }
         
         long endTime = System.currentTimeMillis();
         long elapsedTime = endTime - startTime;
         if (logSqlStatus(ZMSRequestTypes.LIST, elapsedTime))
         {
            Debug.trace("DataService",
                        2,
                        viewName +
                        " - List time = " + elapsedTime +
                        " : list size = " + response.size());
         }
      }
      catch (SQLException e)
      {
         ZMSException ex = new ZMSException("DS_LIST_FAILED_ERROR");
         response = createErrorResponse(ex);
         Debug.trace("DataService",
                     1,
                     "Failed to execute SQL statement:\n" + sqlString);
         Debug.katch("DataService",e);
      }
      catch (Exception e)
      {
         ZMSException ex = new ZMSException("DS_LIST_FAILED_ERROR");
         response = createErrorResponse(ex);
         Debug.katch("DataService",e);
      }
		finally
		{

      	if (rs!= null)
			{
         	rs.close();
         	rs = null;
			}
         
      	if (sqlStmt != null)
			{
         	sqlStmt.close();
         	sqlStmt = null;
			}

		 }
      return response;
   }
   
   
   
   //
   //Declaration: filterDataAttrs(BaseData, BaseFilter, List)
   //
   //Description:  Extract only specific data from the given data object.
   //
   //Input:        data - data to filter
   //
   //Input:        filter - list of attributes to retain OR to retain all if null.
   //
   //Input:        orderedAttrNames - List of attribute names.
   //
   //Output:       None.
   //
   protected void filterDataAttrs(BaseData data, BaseFilter filter, 
                                  List orderedAttrNames)
   {
      filterDataAttrs(data, filter);
   }
   
   protected void filterDataAttrs(BaseData data, BaseFilter filter)
   {
      Vector filterList = null;
      if (filter != null)
         filterList = filter.getAttrList();
      if (filterList != null && filterList.size() > 0)
      {
         BaseHandle handle = data.getHandle();
         Hashtable filterHT  = handle.makeAttrList();
         Hashtable dataHT    = data.makeDataAttrList();

         String attrName = null;
         ZSimpleType type = null;
         Object[] keySet = dataHT.keySet().toArray();
         for (int i=0; i < filterList.size(); i++)
         {
            attrName = (String)filterList.get(i);
            type     = (ZSimpleType)dataHT.get(attrName);
            if (type == null)
            {
               //search for the attribute name irrespective of the case
               boolean diffCaseAttrib = false;
               for(int j = 0; j < keySet.length; j++)
               {
                  if(attrName.equalsIgnoreCase(keySet[j].toString()))
                  {
                     diffCaseAttrib = true;
                     type = (ZSimpleType)dataHT.get(keySet[j].toString());
                     filterHT.put(keySet[j].toString(), type);
                     break;
                  } 
               }
               if(diffCaseAttrib == false)
               {
                  Debug.trace("DataService", 
                           3,  
                           "Filter attribute not found in data object: " + attrName);
               }
            }
            else
            {
               filterHT.put(attrName, type);
            }
         }

         // Always retain isUni
         type = (ZSimpleType)dataHT.get("isUni");
         if (type != null)
            filterHT.put("isUni", type);
         
         data.extractFromAttrList(filterHT);
      }
}
   
   private Map retrieveIsUniAttributes(Connection conn, BaseFilter filter, BaseHandle queryHandle)
   throws Exception
   {
      long startTime = System.currentTimeMillis();

      Map isUniMap = new HashMap();

      Statement sqlStmt = null;
      ResultSet rs = null;
      String sqlString = null;

      try
      {
         sqlString = createIsUniListStmt(attrList, queryHandle, filter);

         if (logSqlStmt(94))
         {
            Debug.trace("DataService",
                        2,
                        "List: " + sqlString);
         }

         sqlStmt = conn.createStatement();

         rs = sqlStmt.executeQuery(sqlString);

         while (rs != null && rs.next())
         {
            String name = rs.getString("NAME");
            String uniValue = rs.getString("IS_UNI");
            isUniMap.put(name, uniValue);
         }
         long endTime = System.currentTimeMillis();
         long elapsedTime = endTime - startTime;
         if (logSqlStatus(ZMSRequestTypes.LIST, elapsedTime))
         {
            Debug.trace("DataService",
                        2,
                        viewName +
                        " - List time = " + elapsedTime +
                        " : list size = " + isUniMap.size());
         }
      }
      catch (SQLException sqlex)
      {
         Debug.trace("DataService",
                     1,
                     "Failed to execute SQL statement:\n" + sqlString);
         Debug.katch("DataService", sqlex);
      }
      catch(Exception e)
      {
         Debug.katch("DataService", e);
      }
      finally
      {
         if (sqlStmt!= null)
         {
            sqlStmt.close();
            sqlStmt = null;
         }
         if (rs != null)
         {
            rs.close();
            rs = null;
         }
      }
      return isUniMap;
   }

   /**
    * create list statement.
    */
   private String createIsUniListStmt(Hashtable dataHT, BaseHandle handle, BaseFilter filter)
   {
      StringBuffer sqlString = new StringBuffer(100);

      sqlString.append("select NAME, IS_UNI from DS1_ATM_PHYSICAL where ");

      appendWhereClauseFromHandle(sqlString, handle);
      if(filter != null)
         appendWhereClauseFromFilter(sqlString, filter);
      String sqlStr = sqlString.toString();
      if ( sqlStr.endsWith(" where "))
         sqlString.setLength(sqlString.length() - 7);
      else
         sqlString.setLength(sqlString.length() - 5);

      if (filter != null)
         appendOrderByClause(sqlString, filter);

      return sqlString.toString();
   }
   
   protected void appendWhereClauseFromFilter(
      StringBuffer sqlString, BaseFilter filter)
   {
      String attrName = null;
      String columnName = null;
      String value = null;

      HashMap map = filter.getQueryMap();
      Iterator iter = map.entrySet().iterator();

      while (iter.hasNext())
      {
         Map.Entry entry = (Map.Entry)iter.next();

         attrName = (String)entry.getKey();
         columnName = (String)attrList.get(attrName);
         if (columnName == null)
         {
            // Hack in TYPE so that filtering by physical type works.
            if (attrName.equals("Type"))
            {
               columnName = "TYPE";
            }
            else
			{
	            if (Debug.getLevel("DataService") >= 3)
    	        {
        	     Debug.trace("DataService",
                            3,
                            "Column name not found for " +
                            objectName + "." + attrName);
               }
               continue; // Just skip this attribute
            }
         }

         /* For case insensitive filtering */
         if(attrName != null && attrName.equals("portDesc"))
             columnName = "Upper"+"("+columnName+")";
             
         value = (String)entry.getValue();
         if (value.startsWith("\u0007"))
         {
            continue;
         }
         else if (value.startsWith("\t"))
         {
            value = value.substring("\t".length());
            sqlString.append(inListColumn(columnName)).append(" in ('");
            sqlString.append(escapeValueList(value)).append("') and ");
         }
         else if (value.startsWith("\u0013"))
         {
            value = value.substring("\u0013".length());
            sqlString.append(columnName).append(" between '");
            sqlString.append(escapeValueRange(value)).append("' and ");
         }
         else if (value.startsWith("\u0010"))
         {
            value = value.substring("\u0010".length());
            sqlString.append(columnName).append(" like '");
            sqlString.append(escapeQuotes(value)).append("' and ");
         }
         else if (value.startsWith("\u0011"))
         {
            value = value.substring("\u0011".length());
            sqlString.append(columnName).append(" != '");
            sqlString.append(escapeQuotes(value)).append("' and ");
         }
         else if (value.startsWith("\u0012"))
         {
            value = value.substring("\u0012".length());
            sqlString.append(inListColumn(columnName)).append(" not in ('");
            sqlString.append(escapeValueList(value)).append("') and ");
         }
         else if (value.startsWith("\b"))
         {
            value = value.substring("\b".length());
            sqlString.append(columnName).append(" = '");
            sqlString.append(escapeQuotes(value)).append("' and ");
         }
         else
         {
            sqlString.append(columnName).append(" = '");
            sqlString.append(escapeQuotes(value)).append("' and ");
         }
      }
   }

   private static String escapeQuotes(String value)
   {
      return value.replace("'", "''");
   }

   private static String escapeValueList(String value)
   {
      String separator = "','";
      StringBuffer buf = new StringBuffer();
      int start = 0;
      int pos;
      while ((pos = value.indexOf(separator, start)) >= 0)
      {
         buf.append(escapeQuotes(value.substring(start, pos))).append(separator);
         start = pos + separator.length();
      }
      buf.append(escapeQuotes(value.substring(start)));
      return buf.toString();
   }

   private static String escapeValueRange(String value)
   {
      String separator = "' and '";
      int pos = value.indexOf(separator);
      if (pos < 0)
         return escapeQuotes(value);
      return escapeQuotes(value.substring(0, pos)) + separator +
             escapeQuotes(value.substring(pos + separator.length()));
   }

   
   
   
   //
   //Declaration: getDeviceVersion(CSEntityData, long)
   //
   //Description:  Retrieve the current device version.
   //
   //Input:        data - data associated with the device
   //
   //Input:        transId - transaction ID
   //
   //Output:       The device version.
   //
   //Remarks:      Will return "development" on exception
   //
   protected String getDeviceVersion(CSEntityData data, long transId)
   {
      try
      {
         DeviceHandle devH = (DeviceHandle)data.getEntityHandle().getHandle("Device");
         
         String devString = String.valueOf(devH.getHandleId());
         String devVersion = (String)devVersionMap.get(devString);
         if (null == devVersion)
         {
            CSBLOper bl = CSFactory.createBL(data);
            bl.setTransId(transId);
            bl.initDataService();
            devVersion = bl.getDeviceVersionFromDB(devH);
            devVersionMap.put(devString, devVersion);
         }
            
         return devVersion;
      }
      catch (Exception e)
      {
         Debug.trace("DataService",
                     1, 
                     e + " occurred trying to retrieve device version for "+
                     data.getHandle());
         return "development";
      }
   }
   private static Hashtable devVersionMap = new Hashtable();
   
}
