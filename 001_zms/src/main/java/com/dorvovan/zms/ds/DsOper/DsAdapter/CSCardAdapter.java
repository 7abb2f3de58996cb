package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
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

public class CSCardAdapter extends CSEntityAdapter
{
    public CSCardAdapter() throws Exception
    {
        super(ZMSObjectTypes.convertTypeToName("Card"));
        deleteTableName = "CARD";
        tableName = "CARD";
        sequenceName = "CARD_SEQ";
    }

    public CSCardAdapter(String objectName) throws Exception
    {
    	 this.objectName = objectName; 
    	 CSCardAdapter cardAdapter = (CSCardAdapter)DSMetaOper.getAdapter("CardAdapter");
    	 attrList = cardAdapter.attrList;
    	 dataPath = cardAdapter.dataPath;
    	 defaultName = this.objectName;
    	 deleteTableName = cardAdapter.deleteTableName;
    	 mdHT = cardAdapter.mdHT;
    	 sequenceName = cardAdapter.sequenceName;
    	 service = cardAdapter.service;
    	 tableName = cardAdapter.tableName;
    	 viewName = cardAdapter.viewName;
    }

    protected void setDataAttrs(BaseData data, long key)
    {
        // Set the attributes normally set by BaseAdapter
        super.setDataAttrs(data, key);

        // Then set attributes we potentially need to query
        CardHandle handle = (CardHandle) data.getHandle();
        int level = CardHandle.getLevel(handle) - 1;
        if (level == 2)
        {
            handle = (CardHandle) handle.getParentHandle();
        }
        
        // Set the slot index (also card ID in context of CS)
        int slotIndex = handle.getHandleId();
        ((CSCardData) data).setSlotIndex(slotIndex);
        int shelfIndex = handle.getParentHandle().getHandleId();
        ((CSCardData) data).setCardShelfIndex(shelfIndex);
    }

    protected CommonResponse executeQuery(Connection conn, CustomQueryFilter filter, BaseHandle queryHandle) throws SQLException
    {
        // Initialize values to be set.
        CommonResponse response = null;
        String sqlString = null;

        // Determine which custom query to execute.
        String name = filter.getQueryName();
        if (name.equals("TrunkXCCapable"))
        {
            sqlString = queryTrunkXCCapableCards(filter, queryHandle);
            response = executeQuery(conn, sqlString);
        } 
        else if (name.equals("LineXCCapable"))
        {
            sqlString = queryLineXCCapableCards(filter, queryHandle);
            response = executeQuery(conn, sqlString);
        } else if (name.equals("Ds3LineXCCapable"))
        {
            sqlString = queryDs3LineXCCapableCards(filter, queryHandle);
            response = executeQuery(conn, sqlString);
        } else
        {
            // Unknown custom query type passed, return error response.
            ZMSException ex = new ZMSException("DS_UNKNOWN_QUERY_ERROR");
            response = createErrorResponse(ex);
        }

        // Return the result.
        return response;
    }

    private String queryTrunkXCCapableCards(BaseFilter filter, BaseHandle queryHandle)
    {
        Debug.trace("DataService", 3, "CSCardAdapter.queryTrunkXCCapableCards()");

        EntityHandle handle;
        int deviceId;
        int regionId;
        String type;
        boolean addTypeCheck;
        String cardList[];

        // Initialize the values we need to query.
        handle = (EntityHandle) queryHandle;
        handle = handle.getHandle("Device");
        deviceId = handle.getHandleId();
        regionId = handle.getHandle("Region").getHandleId();
        type = handle.getTypeAsString();

        // Initialize our type check list based on the device type.
        addTypeCheck = true;
        cardList = null;
        if (TypeUtils.isMALC(type))
        {
            cardList = TypeUtils.getMalcAtmTrunkCards();
        } else if (TypeUtils.isBAN(type))
        {
            cardList = TypeUtils.getBanAtmTrunkCards();
        } else
        {
            addTypeCheck = false;
        }

        // Create the SQL statement for the query.
        StringBuffer sqlString;

        sqlString = new StringBuffer(200);
        sqlString.append("select ");
        appendSelectClause(sqlString, attrList);
        sqlString.append(" from Card where Card_Provision_State = ").append(2);
        sqlString.append(" and Admin_Status = ").append(1);
        sqlString.append(" and Device_Id = ").append(deviceId);
        sqlString.append(" and Region_Id = ").append(regionId);
        
        if (addTypeCheck)
        {
            sqlString.append(" and TYPE in (");
            
            int count = cardList.length;
            for (int i = 0; i < count; i++)
            {
                sqlString.append("'").append(cardList[i]).append("'");
                if (i < (count - 1))
                {
                    sqlString.append(",");
                }
            }
            sqlString.append(")");
        }
        return sqlString.toString();
    }

    private String queryLineXCCapableCards(BaseFilter filter, BaseHandle queryHandle)
    {
        Debug.trace("DataService", 3, "CSCardAdapter.queryLineXCCapableCards()");

        EntityHandle handle;
        int deviceId;
        int regionId;
        String type;
        boolean addTypeCheck;
        String cardList[];

        // Initialize the values we need to query.
        handle = (EntityHandle) queryHandle;
        handle = handle.getHandle("Device");
        deviceId = handle.getHandleId();
        regionId = handle.getHandle("Region").getHandleId();
        type = handle.getTypeAsString();

        // Initialize our type check list based on the device type.
        addTypeCheck = true;
        cardList = null;
        if (TypeUtils.isMALC(type))
        {
            cardList = TypeUtils.getMalcAtmLineCards();
        } else if (TypeUtils.isBAN(type))
        {
            cardList = TypeUtils.getBanAtmLineCards();
        } else
        {
            addTypeCheck = false;
        }

        // Create the SQL statement for the query.
        StringBuffer sqlString;

        sqlString = new StringBuffer(200);
        sqlString.append("select ");
        appendSelectClause(sqlString, attrList);
        sqlString.append(" from Card where Card_Provision_State = ").append(2);
        sqlString.append(" and Admin_Status = ").append(1);
        sqlString.append(" and Device_Id = ").append(deviceId);
        sqlString.append(" and Region_Id = ").append(regionId);
        
        if (addTypeCheck)
        {
            sqlString.append(" and TYPE in (");
            
            int count = cardList.length;
            for (int i = 0; i < count; i++)
            {
                sqlString.append("'").append(cardList[i]).append("'");
                if (i < (count - 1))
                {
                    sqlString.append(",");
                }
            }
            sqlString.append(")");
        }
        return sqlString.toString();

    }
    private String queryDs3LineXCCapableCards(BaseFilter filter, BaseHandle queryHandle)
    {
        EntityHandle handle;
        int deviceId;
        int regionId;
        String type;
        boolean addTypeCheck;
        String cardList[];

        // Initialize the values we need to query.
        handle = (EntityHandle) queryHandle;
        handle = handle.getHandle("Device");
        deviceId = handle.getHandleId();
        regionId = handle.getHandle("Region").getHandleId();
        type = handle.getTypeAsString();

        // Initialize our type check list based on the device type.
        addTypeCheck = true;
        cardList = null;
        if (TypeUtils.isMALC(type))
        {
            cardList = new String[]{"MalcT3Atm4Port_Card", "MalcE3Atm4Port_Card"};
        } 
        else
        {
            addTypeCheck = false;
        }

        // Create the SQL statement for the query.
        StringBuffer sqlString;

        sqlString = new StringBuffer(200);
        sqlString.append("select ");
        appendSelectClause(sqlString, attrList);
        sqlString.append(" from Card where Device_Id = ").append(deviceId);
        sqlString.append(" and Region_Id = ").append(regionId);
        
        if (addTypeCheck)
        {
            sqlString.append(" and TYPE in (");
            
            int count = cardList.length;
            for (int i = 0; i < count; i++)
            {
                sqlString.append("'").append(cardList[i]).append("'");
                if (i < (count - 1))
                {
                    sqlString.append(",");
                }
            }
            sqlString.append(")");
        }
        return sqlString.toString();

    }    

    protected void fillDataAttrs(BaseData data, ResultSet rs, List orderedAttrNames) throws SQLException
    {
        fillDataAttrs(data, rs);
    }

    protected void fillDataAttrs(BaseData data, ResultSet rs) throws SQLException
    {
        super.fillDataAttrs(data, rs);

        // Data attributes only set by subclass / from ResultSet.
        try
        {
            CSCardData cardData = (CSCardData) data;
            String value;
            value = rs.getString("OPER_STATUS");
            cardData.setCardOperState(value);
            value = rs.getString("SERVICE_STATUS");
            cardData.setCardServiceState(value);
            value = rs.getString("APS_STATUS");
            cardData.setApsState(value);
        } catch (SQLException ex)
        {
            // Ignore exception, since the value is not always set.
        }
    }

    protected String getTypeString(ResultSet rs, List orderedAttrNames) throws SQLException
    {
        return super.getTypeString(rs, null);
    }

    protected String createListStmt(Hashtable dataHT, BaseHandle handle, BaseFilter filter, List orderedAttrNames)
    {
    	  
        if (!TypeUtils.isSLMSDevice((EntityHandle)handle))  {
        	return super.createListStmt(dataHT, handle, filter, orderedAttrNames);
        }
        
        // Create default statement buffer.
        StringBuffer sqlString = new StringBuffer(200);

        sqlString = new StringBuffer("select * from card c, ms_oper m where ");

        // Append the action stmt specific information.
        appendCardListWhereClauseFromHandle(sqlString, handle);
        if(filter !=null)
        	appendCardListWhereClauseFromFilter(sqlString, filter);
        
        sqlString.append(" m.REGION_ID=c.REGION_ID and m.DEVICE_ID=c.DEVICE_ID and m.CARD_ID=c.CARD_ID_1 ");
        
        if(filter !=null)
        	appendCardListOrderByClause(sqlString, filter);

        return sqlString.toString();
    }
    private void appendCardListWhereClauseFromFilter(StringBuffer sqlString, BaseFilter filter) {
		String attrName = null;
        String columnName = null;
        String value = null;
        // Retrieve the query hashmap.
        HashMap map = filter.getQueryMap();
        Iterator iter = map.entrySet().iterator();

        // Determine the where clause to append.
        while (iter.hasNext())
        {
            Map.Entry entry = (Map.Entry) iter.next();
            
            // Determine what column name to search on, and the value to look
            // for.
            attrName = (String) entry.getKey();
            columnName = (String) attrList.get(attrName);
            if (columnName == null)
            {
            	if(attrName.equals("Type"))
            		columnName = "TYPE";
            	else
            	{
	                if (Debug.getLevel("DataService") >= 3)
	                {
	                    Debug.trace("DataService", 3, new StringBuffer().append("Column name not found for ").append(
	                            objectName).append(".").append(attrName).toString());
	                }
	                continue;
            	}
            }
            columnName = new StringBuffer().append("c.").append(columnName).toString();
            value = (String) entry.getValue();

            // A leading control token in the value selects the operator.
            if (value.startsWith("\u0007"))
            {
                // Skipped here.
            } else if (value.startsWith("\t"))
            {
                value = quoteLiteralParts(value.substring("\t".length()), "','", -1);
                sqlString.append(inListColumn(columnName)).append(" in ('").append(value).append("') and ");

            } else if (value.startsWith("\u0013"))
            {
                value = quoteLiteralParts(value.substring("\u0013".length()), "' and '", 2);
                sqlString.append(columnName).append(" between '").append(value).append("' and ");

            } else if (value.startsWith("\u0010"))
            {
                value = quoteLiteral(value.substring("\u0010".length()));
                sqlString.append(columnName).append(" like '").append(value).append("' and ");

            } else if (value.startsWith("\u0011"))
            {
                value = quoteLiteral(value.substring("\u0011".length()));
                sqlString.append(columnName).append(" != '").append(value).append("' and ");

            } else if (value.startsWith("\u0012"))
            {
                value = quoteLiteralParts(value.substring("\u0012".length()), "','", -1);
                sqlString.append(inListColumn(columnName)).append(" not in ('").append(value).append("') and ");

            } else if (value.startsWith("\b"))
            {
                value = quoteLiteral(value.substring("\b".length()));
                sqlString.append(columnName).append(" = '").append(value).append("' and ");
            } else
            {
                sqlString.append(columnName).append(" = '").append(quoteLiteral(value)).append("' and ");
            }

        }
        
       //  Add in the card type if one is given.
        if (filter.getType() != null && filter.getType().endsWith("_Card"))
        {
            sqlString.append("c.TYPE = '").append(quoteLiteral(filter.getType())).append("' and ");
        }
    }

    private static String quoteLiteral(String value)
    {
        return value.replace("'", "''");
    }

    private static String quoteLiteralParts(String value, String separator, int limit)
    {
        String[] parts = value.split(separator, limit);
        StringBuffer result = new StringBuffer(value.length() + 8);
        for (int i = 0; i < parts.length; i++)
        {
            if (i > 0)
            {
                result.append(separator);
            }
            result.append(quoteLiteral(parts[i]));
        }
        return result.toString();
    }
    
    private void appendCardListWhereClauseFromHandle(StringBuffer sqlString, BaseHandle handle) {
		String attrName = null;
	    String columnName = null;
	    int value = 0;
	    // Get the path back to the root node.
	    EntityHandle entityHandle = (EntityHandle) handle; 
	    while ((entityHandle != null) && !entityHandle.getTypeAsString().equals("Root"))
	    {
	        value = entityHandle.getHandleId();
	        attrName = entityHandle.getIdAttrName();
	
	        columnName = (String) attrList.get(attrName);
	        if (columnName != null)
	        {
	            sqlString.append("c.").append(columnName).append("='").append(value).append("' and ");
	        }
	        else
	        {   
	            if (Debug.getLevel("DataService") >= 3)
	            {
	                Debug.trace("DataService", 3, new StringBuffer()
	                    .append("WhereClause: Column not found for ")
	                    .append(objectName).append(".").append(attrName).toString());
	            }
	        }
	        entityHandle = entityHandle.getParentHandle();
	    }
	}
	private void appendCardListOrderByClause(StringBuffer sqlString, BaseFilter filter) 
	{
        String attrName = null;
        String columnName = null;		
		// See if a sort list is provided, that is filled in.
        Vector sortList = filter.getSortList();
        if ((sortList != null) && (sortList.size() > 0))
        {
            // Append order by clause.
            sqlString.append(" order by ");
            for(int i=0; i<sortList.size(); i++)
            {
                attrName = (String) sortList.get(i);
                columnName = (String) attrList.get(attrName);
                if (columnName != null)
                {
                    sqlString.append("c.").append(columnName).append(",");
                }
                else
                {
                    try
                    {
                        int pos = Integer.parseInt(attrName);
                        sqlString.append(pos).append(",");
                    }
                    catch (NumberFormatException e)
                    {
                        Debug.trace("DataService", 1, 
                            new StringBuffer().append(
                            "Not a valid attribute to sort by: ")
                            .append(attrName).toString());
                    }
                }
            }
            // Remove the empty order by clause or the trailing comma.
            String sqlStr = sqlString.toString();
            if(sqlStr.endsWith(" order by "))
            {
            	sqlString.setLength(sqlString.length()-10);
            }
            else
            	sqlString.setLength(sqlString.length()-1);
        }			
	}    

	protected void postDelete(Connection conn, BaseData data, long transId) throws Exception
	{
	    long startTime = System.currentTimeMillis();
	    
	    EntityHandle cardH = (EntityHandle)data.getHandle();
	    Statement sqlStmt = null;
	    String sqlString = null;
	    
	    try{
			checkDeviceLock( conn, data.getHandle(), transId);
	
			int region_id = cardH.getHandle("Region").getHandleId();
			int device_id = cardH.getHandle("Device").getHandleId();
			int shelf_id = cardH.getHandle("Shelf").getHandleId();
			int card_id = cardH.getHandleId();
			
			sqlString = new StringBuffer()
			.append("delete from card_alarm_event where region_id=").append(region_id)
			.append(" and device_id=").append(device_id)
			.append(" and shelf_id=").append(shelf_id)
			.append(" and card_id_1=").append(card_id)
			.toString();
			
	        if (logSqlStmt(92))
	        {
	            Debug.trace("DataService", 2, new StringBuffer().append("Delete Statement:\n").append(
	                    sqlString).toString());
	        }

	        sqlStmt = conn.createStatement();
	        
	        int cardAlarms = sqlStmt.executeUpdate(sqlString);
	        sqlStmt.close();

			sqlString = new StringBuffer()
			.append("delete from physical_alarm_event where region_id=").append(region_id)
			.append(" and device_id=").append(device_id)
			.append(" and shelf_id=").append(shelf_id)
			.append(" and card_id_1=").append(card_id)
			.toString();
			
	        if (Debug.getLevel("DataService") >= 2)
	        {
	            Debug.trace("DataService", 2, new StringBuffer().append("Delete Statement:\n").append(
	                    sqlString).toString());
	        }

	        sqlStmt = conn.createStatement();
	        
	        int phyAlarms = sqlStmt.executeUpdate(sqlString);
	        long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            
            if (logSqlStatus(ZMSRequestTypes.DELETE, elapsedTime))
            {

                Debug.trace("DataService", 2, new StringBuffer().append("Card.postDelete - ").append(
                        "Successfully deleted ").append((cardAlarms+phyAlarms)).append(" alarm events in ").append(
                        elapsedTime).toString());
            }

	    }catch (ZMSException e) {
			Debug.katch("DataService",e);
		}catch (SQLException e) {
	        Debug.trace("DataService", 1, new StringBuffer().append("Failed to execute SQL statement:\n")
	                .append(sqlString).toString());
	        Debug.katch("DataService",e);
	    }catch (Exception e) {
			Debug.katch("DataService",e);
		}finally {
	        if (sqlStmt != null)
	        {
	            sqlStmt.close();
	            sqlStmt = null;
	        }
		}	
	}
}
