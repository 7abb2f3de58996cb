package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZClob;
import com.dorvovan.zms.common.types.ZSimpleTimeStamp;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.types.ZTimeStamp;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsData.MetaDataCache;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class BaseAdapter {
    // class attributes
    protected static boolean dbTypeIsHsql = false;

    /** the column as an IN list compares it: hsqldb compares a number column with quoted values only as text */
    protected static String inListColumn(String columnName) {
        return dbTypeIsHsql ? "cast(" + columnName + " as varchar(256))" : columnName;
    }

    protected static int seqNum = 0;

    // instance attributes
    protected String objectName;
    protected String tableName;
    protected String viewName;   // used for get and list statements
    protected String deleteTableName; // For delete it is the real table
    protected Hashtable attrList; // attribute name to column name map
    protected String sequenceName;
    protected String defaultName;
    protected String service;
    protected String dataPath;

    protected Hashtable mdHT; // metadata HT

	protected String insertString = null;
	
    static {
        // determine DB type because hsqldb and Oracle differ on how to generate Key
        String dbType = System.getProperty("DBType");
        if(null!=dbType && dbType.equals("hsqldb")){
            dbTypeIsHsql = true;
        }else{
            dbTypeIsHsql = false;
        }

        if(dbTypeIsHsql){
            try {
                Connection conn = DSDatabaseOper.initDbConnection("CS");
                Statement sqlStmt = conn.createStatement();
                ResultSet rs = null;
                String sqlString = "select nextval from dual";
                rs = sqlStmt.executeQuery(sqlString);
                if (rs != null && rs.next()) {
                    seqNum = rs.getInt(1);
                }
                rs.close();
                sqlStmt.close();
                conn.close();
            } catch (Exception e) {
                Debug.katch("DataService", e);
            }
        }
    }

    protected BaseAdapter(){
    }
    public BaseAdapter(String objectName, String service) throws Exception {

        if (Debug.getLevel("DataService") >= 3)
            Debug.trace("DataService", 3, (new StringBuffer()).append(
                    "Creating adapter for ").append(objectName).toString());

        this.objectName = objectName;
        this.service = service;
        attrList = new Hashtable(20);

        // Create the list of interface attributes from metadata table.
        StringBuffer sqlString = new StringBuffer(50);
        sqlString.append("select table_name, object_attr, column_name ");
        sqlString.append("from metadata ");
        sqlString.append("where object_name = '").append(objectName).append(
                "' ");
        sqlString.append("and interface_position > 0");

        Connection conn = DSMetaOper.getDbConnection();
        Statement sqlStmt = conn.createStatement();
        ResultSet rs = sqlStmt.executeQuery(sqlString.toString());
        while (rs != null && rs.next()) {
            if (tableName == null)
                tableName = rs.getString(1);
            attrList.put(rs.getString(2), rs.getString(3));
        }
        viewName = tableName;

        rs.close();
        rs = null;
        sqlStmt.close();
        sqlStmt = null;

        // remove the type attribute entries
        attrList.remove("Type");
        attrList.remove("Type_String");

        // Find the sequence name.
        sqlString = new StringBuffer(50);
        sqlString.append("select key_source from metakey ");
        sqlString.append("where object_name = '").append(objectName).append(
                "'");

        sqlStmt = conn.createStatement();
        rs = sqlStmt.executeQuery(sqlString.toString());
        if (rs != null && rs.next()) {
            sequenceName = rs.getString(1);
        }
        rs.close();
        rs = null;
        sqlStmt.close();
        sqlStmt = null;
        // find the deleteTableName
        deleteTableName = tableName;
        sqlString = new StringBuffer(50);
        sqlString.append("select target_table_name from metaconstraint ");
        sqlString.append("where object_name = '").append(objectName);
        sqlString
                .append("' and constraint_name like '%SFK' and column_name = 'DEVICE_ID'");

        sqlStmt = conn.createStatement();
        rs = sqlStmt.executeQuery(sqlString.toString());
        if (rs != null && rs.next()) {

            deleteTableName = rs.getString(1);
        }
        rs.close();
        rs = null;
        sqlStmt.close();
        sqlStmt = null;
        // Load the MetaData into adapter
        mdHT = (Hashtable) MetaDataCache.get((new StringBuffer()).append(
                service).append(objectName).append("MD").toString());
        defaultName = objectName; // Used as an initial default for the name
                                  // attribute
        // Get name from the metadata cache
        DSMetaData metaData = (DSMetaData) mdHT.get("name");

        if (metaData != null)
            defaultName = metaData.getDefaultValue();

    } // End BaseAdapter

    protected long getKey(Connection conn) throws Exception {
        long key = 0;
        Statement sqlStmt = null;
        ResultSet rs = null;
        String sqlString = null;

        try {
            if(dbTypeIsHsql){
                key = (long)seqNum++;
                // advance the stored sequence value as well
                sqlString = "update dual set nextval = nextval + 1";
                sqlStmt = conn.createStatement();
                sqlStmt.executeUpdate(sqlString);
            } else {
                sqlString = (new StringBuffer()).append("select ").append(
                    sequenceName).append(".nextval from dual").toString();
                sqlStmt = conn.createStatement();

                rs = sqlStmt.executeQuery(sqlString);
                if (rs != null && rs.next())
                    key = rs.getLong(1);
            }

        } catch (Exception e) {
            Debug.katch("DataService", e);
        } finally {
            if (rs != null) {
                rs.close();
                rs = null;
            }
            if (sqlStmt != null) {
                sqlStmt.close();
                sqlStmt = null;
            }
        }

        if (key == 0) {
            throw new ZMSException("DS_GET_KEY_ERROR");
        }
        if (Debug.getLevel("DataService") >= 3)
            Debug.trace("DataService", 3, (new StringBuffer()).append("Key: ")
                    .append(key).toString());

        return (key);
    } // End getKey

    protected void checkDeviceLock(Connection conn, BaseHandle handle,
            long currTransId) throws ZMSException {
    } // End checkDeviceLock

    public CommonResponseElement insert(Connection conn, BaseData data,
            long transId) throws SQLException {
        return insert(conn, data, transId, false);
    } // End insert

    protected CommonResponseElement insert(Connection conn, BaseData data,
            long transId, boolean trigger) throws SQLException {

        long startTime = System.currentTimeMillis();
        String sqlString = null;
        Statement sqlStmt = null;
        CommonResponseElement rspElem = null;

        try {
            if (!trigger) {
                checkDeviceLock(conn, data.getHandle(), transId);
                long key = getKey(conn);
                data.setTimestamp(System.currentTimeMillis());
                setHandleAttrs(data.getHandle(), key);
                setDataAttrs(data, key);
            }

            if(dbTypeIsHsql){
                preInsertTrigger(conn, data, transId);
            }
            sqlString = createInsertStmt(data);

            if(logSqlStmt(90)){

                Debug.trace("DataService", 2, (new StringBuffer()).append(
                        "Insert: ").append(sqlString).toString());

            }
            sqlStmt = conn.createStatement();
            int count = sqlStmt.executeUpdate(sqlString);
            data.copyCurrentAttrValuesToOld();
            rspElem = new CommonResponseElement(data);
            rspElem.setStatus(1);

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(logSqlStatus(ZMSRequestTypes.ADD,elapsedTime))
            {

                Debug.trace("DataService", 2, (new StringBuffer()).append(
                        viewName).append(" - Successfully inserted ").append(
                        count).append(" rows in ").append(elapsedTime)
                        .toString());
            }

        } catch (ZMSException e) {
            rspElem = createErrorResponseElement(e);
            Debug.katch("DataService", e);
        } catch (SQLException sqle) {
            rspElem = processInsertSQLException(sqle, sqlString, rspElem, data, conn);
        } catch (Exception e) {
            ZMSException ex = new ZMSException(
                    "DS_INSERT_FAILED_ERROR");
            rspElem = createErrorResponseElement(ex);
            Debug.katch("DataService", e);
        } finally {
            if (sqlStmt != null) {
                sqlStmt.close();
                sqlStmt = null;
            }
        }

        if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS) {
            try {
                postInsert(conn, data, transId);
            } catch (ZMSException e) {
                rspElem = createErrorResponseElement(e);
                Debug.katch("DataService", e);
            }

            catch (Exception e) {
                ZMSException ex = new ZMSException(
                        "DS_INSERT_FAILED_ERROR");
                rspElem = createErrorResponseElement(ex);
                Debug.katch("DataService", e);
            }
        }

        return (rspElem);

    } // End insert

    protected CommonResponseElement processInsertSQLException(SQLException sqle, String sqlString,
    			CommonResponseElement rspElem, BaseData data, Connection conn) throws SQLException{

    	String exMsg = sqle.getMessage();
        if (exMsg.indexOf("unique constraint") >= 0 || exMsg.indexOf("unique index") >= 0) {
        	insertString = sqlString;
            rspElem = handleUniqueConstraintException(conn, sqle, data);
        } else if (	exMsg.indexOf("missing comma") >= 0 || // handle Oracle exception (no metacharacter support)
	        		exMsg.indexOf("Unexpected token") >= 0) { // Handle HsqlDb exception
    		rspElem = handleOracleMetacharacterException(conn, sqle, sqlString, data);
        } else {

        	Debug.trace("DataService", 1, (new StringBuffer())
        			.append("Failed to execute SQL statement:\n")
        			.append(sqlString).toString());
        	Debug.trace("DataService", 1, (new StringBuffer())
        			.append("Database reported error:\n").append(exMsg)
        			.toString());
        	ZMSException ex = new ZMSException(
        			"DS_INSERT_FAILED_ERROR");
        	rspElem = createErrorResponseElement(ex);
        	Debug.katch("DataService", sqle);
        }
        return rspElem;
    }

    protected void postInsert(Connection conn, BaseData data, long transId)
            throws Exception {
    } // End postInsert

    protected void setHandleAttrs(BaseHandle handle, long key) {
        EntityHandle entityHandle = (EntityHandle) handle;
        entityHandle.setHandleId((int) key);
    } // End setHandleAttrs

    protected void setDataAttrs(BaseData data, long key) {
    } // End setDataAttrs

    /**
     * makeHandleAttrList
     */
    protected Hashtable makeHandleAttrList(BaseHandle handle) {
        // returns a hashtable containing attrName->value for the current
        // Entity
        // and ALL of its parents

        Hashtable ht = new Hashtable();
        EntityHandle entityHandle = (EntityHandle) handle;
        while (entityHandle != null
                && !entityHandle.getTypeAsString().equals("Root")) {
            ht.put(entityHandle.getIdAttrName(), String.valueOf(entityHandle
                    .getHandleId()));
            ht.put(entityHandle.getGroupAttrName(), String.valueOf(entityHandle
                    .getGroup()));
            entityHandle = entityHandle.getParentHandle();
        }
        return (ht);

    } // End makeHandleAttrList

    protected String createInsertStmt(BaseData data) {
        BaseHandle handle = data.getHandle();
        Hashtable dataHT = data.makeDataAttrList();
        Hashtable handleHT = makeHandleAttrList(handle);

        /*
         * Values come from the data attributes, then from the handle
         * attributes, then from the metadata defaults.
         */

        Enumeration e = attrList.keys();
        String attrName = null;
        String columnName = null;
        String value = null;
        ZSimpleType valueAttr = null;
        String ztype = null;        // zType for value
        ZSimpleType newAttr = null; // zTypeAttr to be added to dataHT from Metadata if not found in normal places
        DSMetaData metaData = null; // for metadata defaults
        boolean attrsAdded = false;  // we added attrs - propagate to entity

        StringBuffer columns = new StringBuffer();
        StringBuffer values = new StringBuffer();

        while (e.hasMoreElements()) {
            attrName = (String) e.nextElement();
            columnName = (String) attrList.get(attrName);
            if((valueAttr = (ZSimpleType)dataHT.get(attrName)) != null){  // case 1 - in data- use it
                if(valueAttr instanceof ZSimpleTimeStamp){
                    value = String.valueOf(((ZSimpleTimeStamp) valueAttr).getCurrentValue());
                } else if(valueAttr instanceof ZTimeStamp){
                    value = String.valueOf(((ZTimeStamp) valueAttr).getCurrentValue());
                    } else if(valueAttr instanceof ZClob){
                    value = (valueAttr).getCurrentValueAsString();
                    if(value.length() >= 4000) {
						columns.append(columnName).append(",");
						values.append("EMPTY_CLOB(),"); //workaround for inserting large values into CLOB column in Oracle
						continue;
                    }
                } else {
                    value = valueAttr.getCurrentValueAsString();
                }
                columns.append(columnName).append(",");
                values.append("'").append(escapeLiteral(value)).append("',");
                continue;
            } else if((value = (String)handleHT.get(attrName)) != null){ //case 2 - in handle
                columns.append(columnName).append(",");
                values.append("'").append(escapeLiteral(value)).append("',");
                continue;
            } else if((metaData = (DSMetaData) mdHT.get(attrName)) != null){ // case 3 - or default from metadata
                value = metaData.getDefaultValue();
                if(null != value && value.length() > 0){
                    columns.append(columnName).append(",");
                    values.append("'").append(escapeLiteral(value)).append("',");
                    if(attrName.indexOf("_Id") < 0 && attrName.indexOf("_Group") < 0){ // added - add to extracted attrs and propagate later
                        ztype = metaData.getZAnyObjectType();
                        newAttr =  ZSimpleType.makeZSimpleType(ztype, attrName);
                        newAttr.setCurrentValue(value);
                        dataHT.put(attrName, newAttr);
                        attrsAdded = true;
                    }
                }
            }
        } // while
        if(attrsAdded){
            data.extractFromAttrList(dataHT);
        }

        columns.append("TYPE,TYPE_STRING");
        values.append("'").append(handle.getTypeAsString()).append("',");
        values.append("'").append(handle.getTypeString()).append("'");
        StringBuffer sqlStmt = new StringBuffer();
        sqlStmt.append("insert into ").append(tableName).append(" (");
        sqlStmt.append(columns.toString());
        sqlStmt.append(") values (");
        sqlStmt.append(values.toString());
        sqlStmt.append(")");
        return (sqlStmt.toString());

    } // End createInsertStmt

    protected CommonResponseElement handleUniqueConstraintException(
            Connection conn, SQLException e, BaseData data) throws SQLException {

        String exMsg = e.getMessage();
        // Construct the unique constraint violation error name
        StringBuffer buf = new StringBuffer(32);
        buf.append("DS_UCV_").append(tableName);

        ZMSException ex = new ZMSException(buf.toString());
        CommonResponseElement rspElem = createErrorResponseElement(ex);
        Debug.katch("DataService", e);

        Debug.trace("DataService", 1, (new StringBuffer()).append(
                "Failed to execute SQL statement:\n").append(insertString)
                .toString());

        Debug.trace("DataService", 1, (new StringBuffer()).append(
                "Database reported error:\n").append(exMsg).toString());

        return (rspElem);

    } // End handleUniqueConstraintException

    protected CommonResponseElement handleOracleMetacharacterException(
            Connection conn, SQLException sqlex, String sqlString, BaseData data) throws SQLException {
    	/* Occurs when there is an insert or update into the Oracle database that contains a comma
    	 * that is not inside single quotation marks (').  "Metacharacters" are not supported in Oracle
    	 * so they must be quoted.
    	 */
        long startTime = System.currentTimeMillis();
        Statement sqlStmt = null;
        CommonResponseElement rspElem = null;
        try {
        	int beginQuote = -1;
        	StringBuffer buf = new StringBuffer(sqlString);
        	int offset = 0;
        	while ((beginQuote = sqlString.indexOf("'", offset)) >= 0) {
        		int endQuote = sqlString.indexOf("'", beginQuote + 1);
        		int i = 1;
        		while (Character.isWhitespace(sqlString.charAt(endQuote + i++))) ; // eat whitespace
        		if (sqlString.charAt(endQuote + i - 1) != ',') { // if its a comma, there is no problem
        			if ( sqlString.indexOf("'", endQuote + 1) >= 0 ){
            			// metacharacter is not in quotes - fix it by adding a quote
    					buf.insert(endQuote, "'");
    					sqlString = buf.toString();
        			}
        		} 
        		offset = endQuote + 1;
        	}
        	sqlString = buf.toString();
                if(logSqlStmt(91)){

                        Debug.trace("DataService", 2, (new StringBuffer()).append(
                                "Metacharacter Exeption Modified SQL Statement:\n").append(sqlString)
                                .toString());

                }
            sqlStmt = conn.createStatement();
            int count = sqlStmt.executeUpdate(sqlString);
            rspElem = new CommonResponseElement(data);
            rspElem.setStatus(1);

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(logSqlStatus(ZMSRequestTypes.MODIFY,elapsedTime))
            {
	            Debug.trace("DataService", 2, (new StringBuffer()).append(
	                    viewName).append(" - Metacharacter Exeption Modified ").append(
	                    count).append(" rows in ").append(elapsedTime)
	                    .toString());
	        }
        } catch (SQLException e) {
            ZMSException ex = new ZMSException(
                    "DS_INSERT_FAILED_ERROR");
            rspElem = createErrorResponseElement(ex);
            Debug.trace("DataService", 1, (new StringBuffer())
                    .append("Failed to execute SQL statement:\n")
                    .append(sqlString).toString());
            Debug.katch("DataService", e);
            
        } catch (Exception e) {
            ZMSException ex = new ZMSException(
                    "DS_INSERT_FAILED_ERROR");
            rspElem = createErrorResponseElement(ex);
            Debug.katch("DataService", e);
        } finally {
            if (sqlStmt != null) {
                sqlStmt.close();
                sqlStmt = null;
            }
        }
        return rspElem;

    } // End handleOracleMetacharacterException

    public CommonResponseElement update(Connection conn, BaseData data,
            long transId, short overwrite) throws SQLException {
        return update(conn, data, transId, overwrite, false);
    } // End update
    protected CommonResponseElement update(Connection conn, BaseData data,
            long transId, short overwrite, boolean trigger) throws SQLException {

        long startTime = System.currentTimeMillis();
        String sqlString = null;
        Statement sqlStmt = null;
        CommonResponseElement rspElem = null;

        try {
            long timestamp = data.getTimestamp().getCurrentValue();
            if (trigger) {
                timestamp = data.getTimestamp().getOldValue();
            } else {
                checkDeviceLock(conn, data.getHandle(), transId);
                data.getTimestamp().setOldValue(timestamp);
                data.setTimestamp(System.currentTimeMillis());
            }

            if(dbTypeIsHsql){
                preUpdateTrigger(conn, data, transId, overwrite);
            }
            sqlString = createUpdateStmt(data, overwrite, timestamp);

            if(logSqlStmt(91)){

                Debug.trace("DataService", 2, (new StringBuffer()).append(
                        "Update : ").append(sqlString).toString());
            }

            sqlStmt = conn.createStatement();
            int count = sqlStmt.executeUpdate(sqlString);

            if (count == 0) {
                rspElem = get(conn, null, data.getHandle());
                OperationStatus os = rspElem.getStatus();
                if (os.getStatus() == OperationStatus.SUCCESS) {
                    Debug
                            .trace(
                                    "DataService",
                                    1,
                                    (new StringBuffer())
                                            .append(
                                                    "Internal - A modify request was made with out of sync data.\n")
                                            .append(sqlString).toString());
                    os.setStatus(OperationStatus.FAILURE);
                    os.setErrorName("DS_TIMESTAMP_FAILURE");
                }
            } else {
                rspElem = new CommonResponseElement(data);
                rspElem.setStatus(1);
            }

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(logSqlStatus(ZMSRequestTypes.MODIFY,elapsedTime))
            {

                Debug.trace("DataService", 2, (new StringBuffer()).append(
                        viewName).append(" - Successfully updated ").append(
                        count).append(" rows in ").append(elapsedTime)
                        .toString());
            }

        } catch (ZMSException e) {
            rspElem = createErrorResponseElement(e);
            Debug.katch("DataService", e);
        } catch (SQLException e) {
            String exMsg = e.getMessage();
            Debug.trace("DataService", 1, (new StringBuffer()).append(
                    "Failed to execute SQL statement:\n").append(sqlString)
                    .toString());
            Debug.trace("DataService", 1, (new StringBuffer()).append(
                    "Database reported error:\n").append(exMsg).toString());

            if (exMsg.indexOf("unique constraint") >= 0 || exMsg.indexOf("unique index") >= 0) {
                String errorName = getFailedUniqueConstraintName(e);

                StringBuffer buf = new StringBuffer(32);
                if (errorName != null && !errorName.endsWith("_UNC"))
                    buf.append("DS_").append(errorName).append("_ERROR");
                else
                    buf.append("DS_UCV_").append(tableName);

                ZMSException ex = new ZMSException(buf.toString());
                rspElem = createErrorResponseElement(ex);
                Debug.katch("DataService", e);
            } else if (	exMsg.indexOf("SQL command not properly ended") >= 0 || // handle Oracle exception
            			exMsg.indexOf("Unexpected token") >= 0) { // handle HsqlDb exception
                rspElem = handleOracleMetacharacterException(conn, e, sqlString, data);
            } else {
            	ZMSException ex = new ZMSException(
	                    "DS_UPDATE_FAILED_ERROR");
	            rspElem = createErrorResponseElement(ex);
            	Debug.katch("DataService", e);
            }
        } catch (Exception e) {
            ZMSException ex = new ZMSException(
                    "DS_UPDATE_FAILED_ERROR");
            rspElem = createErrorResponseElement(ex);
            Debug.katch("DataService", e);
        } finally {
            if (sqlStmt != null) {
                sqlStmt.close();
                sqlStmt = null;
            }
        }

        if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS) {
            try {
                postUpdate(conn, rspElem.getData(), transId);
            }

            catch (Exception e) {
                Debug.katch("DataService", e);
            }
        }

        return (rspElem);

    } // End update

    protected void postUpdate(Connection conn, BaseData data, long transId)
            throws Exception {
    } // End postUpdate

    protected String createUpdateStmt(BaseData data, short overwrite,
            long timestamp) throws Exception {
        StringBuffer sqlString = new StringBuffer(100);
        sqlString.append("update ").append(tableName).append(" set ");

        Hashtable ht = data.makeDataAttrList();
        appendSetClauseForUpdate(ht, sqlString);

        sqlString.append(" where ");
        sqlString.append((String) attrList.get("instanceKey"));
        String key = ((ZSimpleType) ht.get("instanceKey"))
                .getCurrentValueAsString();
        sqlString.append("=").append(key);

        if (overwrite == 0)
            sqlString.append(" and TIMESTAMP=").append(timestamp);

        return (sqlString.toString());

    } // End createUpdateStmt

    protected void appendSetClauseForUpdate(Hashtable ht, StringBuffer sqlString) {
        Enumeration e = ht.elements();
        ZSimpleType type = null;
        String columnName = null;
        String value = null;

        while (e.hasMoreElements()) {
            type = (ZSimpleType) e.nextElement();

            if (type instanceof ZAnyType) {
                if (!((ZAnyType) type).hasChanged())
                    continue;
            }
            columnName = (String) attrList.get(type.getAttrName());
            if (columnName != null) {
                if(type instanceof ZTimeStamp){
		            value = String.valueOf(((ZTimeStamp) type).getCurrentValue());
                } else if(type instanceof ZSimpleTimeStamp){
		            value = String.valueOf(((ZSimpleTimeStamp) type).getCurrentValue());
                } else if(type instanceof ZClob) {
                    value = type.getCurrentValueAsString();
                    if (value.length() >= 4000) {
						// skip attributes with values of 4000 characters or more
						continue;
                    }
                } else {
                    value = type.getCurrentValueAsString();
                }
                sqlString.append(columnName).append("='").append(escapeLiteral(value)).append("',");
            } else {
                if (Debug.getLevel("DataService") >= 3)
                    Debug.trace(
                            "DataService",
                            3,
                            (new StringBuffer())
                                    .append("Column name not found for ")
                                    .append(objectName).append(".").append(
                                            type.getAttrName()).toString());
            }
        }

        sqlString.setCharAt(sqlString.length() - 1, ' ');

    } // End appendSetClauseForUpdate

    public CommonResponseElement delete(Connection conn,
            BaseHandle handle, long transId) throws SQLException {
        return delete(conn, handle, transId, false);
    } // End delete
    public CommonResponseElement delete(Connection conn,
            BaseData data, long transId) throws SQLException {
        return delete(conn, data, transId, false);
    } // End delete

    protected CommonResponseElement delete(Connection conn,
            BaseHandle handle, long transId, boolean trigger) throws SQLException {

        CommonResponseElement rspElem = null;
        String sqlString = null;

        try {
            rspElem = get(conn, null, handle);

            if (rspElem == null
                    || rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
                Debug
                        .trace("DataService", 1,
                                "Failed to get the data to be deleted from the database");
                throw new ZMSException(
                        "DS_DELETE_GET_ERROR");
            }
            rspElem = delete(conn, rspElem.getData(), transId, trigger);
        } catch (ZMSException e) {
            rspElem = createErrorResponseElement(e);
            Debug.katch("DataService", e);
        } catch (SQLException e) {
            ZMSException ex = new ZMSException(
                    "DS_DELETE_FAILED_ERROR");
            rspElem = createErrorResponseElement(ex);
            Debug.trace("DataService", 1, (new StringBuffer())
                    .append("Failed to execute SQL statement:\n")
                    .append(sqlString).toString());
            Debug.katch("DataService", e);
        } catch (Exception e) {
            ZMSException ex = new ZMSException(
                    "DS_DELETE_FAILED_ERROR");
            rspElem = createErrorResponseElement(ex);
            Debug.katch("DataService", e);
        }

        return (rspElem);

    } // End delete
    protected CommonResponseElement delete(Connection conn, BaseData data,
            long transId, boolean trigger) throws SQLException {

        long startTime = System.currentTimeMillis();
        CommonResponseElement rspElem = null;
        Statement sqlStmt = null;
        String sqlString = null;

        try {
            if (!trigger)
                checkDeviceLock(conn, data.getHandle(), transId);
            if(dbTypeIsHsql){
                preDeleteTrigger(conn, data, transId);
            }
            sqlString = createDeleteStmt(data.getHandle());

	        if(logSqlStmt(92)){

                Debug.trace("DataService", 2, (new StringBuffer()).append(
                        "Delete: ").append(sqlString).toString());
            }
            sqlStmt = conn.createStatement();
            int count = sqlStmt.executeUpdate(sqlString);
            rspElem = new CommonResponseElement(data);
            rspElem.setStatus(1);

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(logSqlStatus(ZMSRequestTypes.DELETE,elapsedTime))
            {

                Debug.trace("DataService", 2, (new StringBuffer()).append(
                        viewName).append(" - Successfully deleted ").append(
                        count).append(" rows in ").append(elapsedTime)
                        .toString());
            }
        } catch (ZMSException e) {
            rspElem = createErrorResponseElement(e);
            Debug.katch("DataService", e);
        } catch (SQLException e) {
            ZMSException ex = new ZMSException(
                    "DS_DELETE_FAILED_ERROR");
            rspElem = createErrorResponseElement(ex);
            Debug.trace("DataService", 1, (new StringBuffer())
                    .append("Failed to execute SQL statement:\n")
                    .append(sqlString).toString());
            Debug.katch("DataService", e);
        } catch (Exception e) {
            ZMSException ex = new ZMSException(
                    "DS_DELETE_FAILED_ERROR");
            rspElem = createErrorResponseElement(ex);
            Debug.katch("DataService", e);
        } finally {
            if (sqlStmt != null) {
                sqlStmt.close();
                sqlStmt = null;
            }
        }
        if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS) {
            try {
                postDelete(conn, rspElem.getData(), transId);
            }

            catch (Exception e) {
                Debug.katch("DataService", e);
            }
        }

        return (rspElem);

    } // End delete

    protected void postDelete(Connection conn, BaseData data, long transId)
            throws Exception {
    } // End postDelete

    protected String createDeleteStmt(BaseHandle handle) {
        StringBuffer sqlString = new StringBuffer(100);
        sqlString.append("delete from ").append(deleteTableName).append(
                " where ");
        appendWhereClauseFromHandle(sqlString, handle);
        String sqlStr = sqlString.toString();

        if (sqlStr.endsWith(" where "))
            sqlString.setLength(sqlString.length() - 7);
        else
            sqlString.setLength(sqlString.length() - 5);
        return (sqlString.toString());
    } // End createDeleteStmt

    public CommonResponseElement get(Connection conn,
            BaseFilter filter, BaseHandle queryHandle) throws SQLException {

        long startTime = System.currentTimeMillis();
        List orderedAttrNames = new LinkedList();
        String sqlString = null;
        Statement sqlStmt = null;
        ResultSet rs = null;
        CommonResponseElement rspElem = null;

        try {
            BaseData data = getObjectToCreate(filter, queryHandle);
            Hashtable dataHT = data.makeDataAttrList();

            sqlString = createGetStmt(dataHT, queryHandle, filter,
                    orderedAttrNames);

            if(logSqlStmt(93)){

                    Debug.trace("DataService", 2, (new StringBuffer())
                            .append("Get: ").append(sqlString).toString());
                }

            sqlStmt = conn.createStatement();
            rs = sqlStmt.executeQuery(sqlString);
            if (rs != null && rs.next()) {
                fillDataAttrs(data, rs, orderedAttrNames);
                filterDataAttrs(data, filter);
                rspElem = new CommonResponseElement(data);
                rspElem.setStatus(1);
            } else {
                // No data returned on Get operation
                rspElem = new CommonResponseElement();
                OperationStatus status = rspElem.getStatus();
                status.setStatus(OperationStatus.FAILURE);
                status.setErrorName("DS_NO_DATA_AVAILABLE");
            }

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(logSqlStatus(ZMSRequestTypes.GET,elapsedTime))
            {

                Debug.trace("DataService", 2, (new StringBuffer()).append(
                        viewName).append(" - Get time = ").append(elapsedTime)
                        .toString());
            }

        } catch (SQLException e) {
            ZMSException ex = new ZMSException(
                    "DS_GET_FAILED_ERROR");
            rspElem = createErrorResponseElement(ex);
            Debug.trace("DataService", 1, (new StringBuffer())
                    .append("Failed to execute SQL statement:\n")
                    .append(sqlString).toString());
            Debug.katch("DataService", e);
        } catch (Exception e) {
            ZMSException ex = new ZMSException(
                    "DS_GET_FAILED_ERROR");
            rspElem = createErrorResponseElement(ex);
            Debug.katch("DataService", e);
        } finally {
            if (rs != null) {
                rs.close();
                rs = null;
            }
            if (sqlStmt != null) {
                sqlStmt.close();
                sqlStmt = null;
            }
        }

        return (rspElem);

    } // End get

    protected BaseData getObjectToCreate(BaseFilter filter,
            BaseHandle queryHandle) throws Exception {

        String dataClass = (new StringBuffer()).append(
                TypeUtils.getClassPath(dataPath, objectName)).append(service)
                .append(objectName).append("Data").toString();
        BaseData data = (BaseData) Class.forName(dataClass).newInstance();
        data.createAllAttributes();
        data.setHandle(queryHandle);
        return (data);

    } // End getObjectToCreate

    protected String createGetStmt(Hashtable dataHT, BaseHandle handle,
            BaseFilter filter, List orderedAttrNames) {

        StringBuffer sqlString = new StringBuffer(100);
        sqlString.append("select ");

        appendSelectClause(sqlString, dataHT, orderedAttrNames);

        sqlString.append(" from ").append(viewName);
        sqlString.append(" where ");

        appendWhereClauseFromHandle(sqlString, handle);

        if (filter != null)
            appendWhereClauseFromFilter(sqlString, filter);

        String sqlStr = sqlString.toString();
        if (sqlStr.endsWith(" where "))
            sqlString.setLength(sqlString.length() - 7);
        else
            sqlString.setLength(sqlString.length() - 5);

        if (filter != null)
            appendOrderByClause(sqlString, filter);

        return (sqlString.toString());

    } // End createGetStmt

    public CommonResponse list(Connection conn, BaseFilter filter, BaseHandle queryHandle)
            throws SQLException {

        long startTime = System.currentTimeMillis();
        List orderedAttrNames = new LinkedList();
        String sqlString = null;
        Statement sqlStmt = null;
        ResultSet rs = null;
        CommonResponse response = new CommonResponse();

        try {
            sqlString = createListStmt(attrList, queryHandle, filter,
                    orderedAttrNames);

            if(logSqlStmt(94)){

                    Debug.trace("DataService", 2, (new StringBuffer())
                            .append("List: ").append(sqlString).toString());
                }

            sqlStmt = conn.createStatement();
            rs = sqlStmt.executeQuery(sqlString);
            while (rs != null && rs.next()) {
                BaseHandle handle = buildHandleHierarchy(rs, orderedAttrNames);
                BaseData data = getObjectToCreate(handle);
                fillDataAttrs(data, rs, orderedAttrNames);
                filterDataAttrs(data, filter);
                CommonResponseElement rspElem = new CommonResponseElement(data);
                rspElem.setStatus(1);
                response.addCommonResponseElement(rspElem);
            }

            if (response.size() == 0) {
                OperationStatus overallStatus = response.getOverallStatus();
                overallStatus.setStatus(OperationStatus.SUCCESS);
                overallStatus.setErrorName("DS_NO_DATA_AVAILABLE");
            } else {
                response.rollupStatus();
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(logSqlStatus(ZMSRequestTypes.LIST,elapsedTime))
            {

                Debug.trace("DataService", 2, (new StringBuffer()).append(
                        viewName).append(" - List time = ").append(elapsedTime).append(" : list size = ").append(response.size()) // add list size
                        .toString());
            }

        } catch (SQLException e) {
            ZMSException ex = new ZMSException(
                    "DS_LIST_FAILED_ERROR");
            response = createErrorResponse(ex);
            Debug.trace("DataService", 1, (new StringBuffer())
                    .append("Failed to execute SQL statement:\n")
                    .append(sqlString).toString());
            Debug.katch("DataService", e);
        } catch (Exception e) {
            ZMSException ex = new ZMSException(
                    "DS_LIST_FAILED_ERROR");
            response = createErrorResponse(ex);
            Debug.katch("DataService", e);
        } finally {
            if (rs != null) {
                rs.close();
                rs = null;
            }
            if (sqlStmt != null) {
                sqlStmt.close();
                sqlStmt = null;
            }
        }

        return (response);

    } // End list

    protected BaseHandle buildHandleHierarchy(ResultSet rs,
            List orderedAttrNames) throws Exception {

        EntityHandle handle = null;
        EntityHandle childHandle = null;
        String handleType = null;
        String attrName = null;
        String columnName = null;
        String typeString = getTypeString(rs, orderedAttrNames);

        StringTokenizer tokenizer = new StringTokenizer(typeString, ":");
        while (tokenizer.hasMoreTokens()) {
            handleType = tokenizer.nextToken();
            String cPath = (new StringBuffer()).append(
                    TypeUtils.getClassPath("com.dorvovan.zms.common.handles.",
                            handleType)).append(
                    TypeUtils.getHandleClassName(handleType)).toString();
            childHandle = (EntityHandle) Class.forName(cPath).newInstance();
            if (handle == null) {
                // don't populate the root handle
                handle = childHandle;
                continue;
            }
            childHandle.setParentHandle(handle);

            attrName = childHandle.getIdAttrName();
            columnName = (String) attrList.get(attrName);
            if (columnName != null)
                childHandle.setHandleId(rs.getInt(columnName));

            attrName = childHandle.getGroupAttrName();
            columnName = (String) attrList.get(attrName);
            if (columnName != null)
                childHandle.setGroupId(rs.getInt(columnName));

            handle = childHandle;
        }

        return (handle);

    } // End buildHandleHierarchy

    protected String getTypeString(ResultSet rs, List orderedAttrNames)
            throws SQLException {
        if (orderedAttrNames == null) {
            return (rs.getString("TYPE_STRING"));
        }
        return (rs.getString(orderedAttrNames.size()));

    } // End getTypeString

    protected BaseData getObjectToCreate(BaseHandle handle) throws Exception {

        String concreteDataClass = (new StringBuffer()).append(
                TypeUtils.getClassPath(dataPath, handle.getObjectName()))
                .append(service).append(handle.getObjectName()).append("Data")
                .toString();

        BaseData data = (BaseData) Class.forName(concreteDataClass)
                .newInstance();
        data.createAllAttributes();
        data.setHandle(handle);
        return (data);

    } // End getObjectToCreate

    protected String createListStmt(Hashtable dataHT, BaseHandle handle,
            BaseFilter filter, List orderedAttrNames) {
        StringBuffer sqlString = new StringBuffer(100);
        sqlString.append("select ");

        boolean isUnique = filter != null && filter.isUnique();
        String uniqueAttr = filter != null ? filter.getUniqueAttribute() : null;

        if (isUnique && (uniqueAttr != null)
                && (attrList.get(uniqueAttr) != null))
            appendSelectClauseWithUniqueAttribute(sqlString, dataHT,
                    uniqueAttr, orderedAttrNames);
        else
            appendSelectClause(sqlString, dataHT, orderedAttrNames);

        sqlString.append(" from ").append(viewName);
        sqlString.append(" where ");

        appendWhereClauseFromHandle(sqlString, handle);

        if (filter != null)
            appendWhereClauseFromFilter(sqlString, filter);

        String sqlStr = sqlString.toString();
        if (sqlStr.endsWith(" where "))
            sqlString.setLength(sqlString.length() - 7);
        else
            sqlString.setLength(sqlString.length() - 5);

        if (filter != null)
            appendOrderByClause(sqlString, filter);

        return (sqlString.toString());

    } // End createListStmt

    protected void appendSelectClause(StringBuffer sqlString, Hashtable dataHT) {
        appendSelectClause(sqlString, dataHT, null);
    }

    protected void appendSelectClause(StringBuffer sqlString, Hashtable dataHT,
            List orderedAttrNames) {
        if (orderedAttrNames != null) {
            orderedAttrNames.clear();
        }
        String attrName = null;
        String columnName = null;

        Enumeration e = dataHT.keys();
        while (e.hasMoreElements()) {
            attrName = (String) e.nextElement();
            columnName = (String) attrList.get(attrName);
            if (columnName != null) {
                sqlString.append(columnName).append(",");
                if (orderedAttrNames != null) {
                    orderedAttrNames.add(attrName);
                }
            }
        }

        sqlString.append("TYPE,TYPE_STRING ");
        if (orderedAttrNames != null) {
            orderedAttrNames.add("Type");
            orderedAttrNames.add("TypeString");
        }

    } // End appendSelectClause

    protected void appendSelectClauseWithUniqueAttribute(StringBuffer sqlString,
            Hashtable dataHT, String uniqueAttr, List orderedAttrNames) {
        String attrName = null;
        String columnName = null;

        orderedAttrNames.clear();

        Enumeration e = dataHT.keys();
        columnName = (new StringBuffer()).append(" unique").append("(").append(
                attrList.get(uniqueAttr)).append(")").toString();
        sqlString.append(columnName).append(",");
        if (orderedAttrNames != null) {
            orderedAttrNames.add(uniqueAttr);
        }
        String uniqueValue = (String) attrList.remove(uniqueAttr);
        while (e.hasMoreElements()) {
            attrName = (String) e.nextElement();
            columnName = (String) attrList.get(attrName);
            if (columnName != null) {
                sqlString.append(columnName).append(",");
                if (orderedAttrNames != null) {
                    orderedAttrNames.add(attrName);
                }
            }
        }

        attrList.put(uniqueAttr, uniqueValue);

        sqlString.append("TYPE,TYPE_STRING ");
        if (orderedAttrNames != null) {
            orderedAttrNames.add("Type");
            orderedAttrNames.add("TypeString");
        }

        sqlString.setLength(sqlString.length() - 1);

    } // End appendSelectClauseWithUniqueAttribute

    protected void appendWhereClauseFromHandle(StringBuffer sqlString,
            BaseHandle handle) {

        String attrName = null;
        String columnName = null;
        int value = 0;

        EntityHandle entityHandle = (EntityHandle) handle;

        while (entityHandle != null
                && !entityHandle.getTypeAsString().equals("Root")) {
            value = entityHandle.getHandleId();
            attrName = entityHandle.getIdAttrName();

            columnName = (String) attrList.get(attrName);
            if (columnName != null) {
                sqlString.append(columnName).append("='").append(value).append(
                        "' and ");
            } else {
                if (Debug.getLevel("DataService") >= 3)
                    Debug.trace("DataService", 3, (new StringBuffer()).append(
                            "WhereClause: Column not found for ").append(
                            objectName).append(".").append(attrName)
                            .toString());
            }
            entityHandle = entityHandle.getParentHandle();
        }

    } // End appendWhereClauseFromHandle

    protected void appendWhereClauseFromFilter(StringBuffer sqlString,
            BaseFilter filter) {

        String attrName = null;
        String columnName = null;
        String value = null;

        HashMap map = filter.getQueryMap();
        Iterator iter = map.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            attrName = (String) entry.getKey();
            columnName = (String) attrList.get(attrName);
            Object[] keySet = attrList.keySet().toArray();
            if (columnName == null) {
                if (!attrName.equals("Type")) {
                    // Check whether passed Attrib is in defined MetaData list, by ignoring case
                    boolean diffCaseAttrib = false;
                    for (int i = 0; i < keySet.length; i++) {
                        if (attrName.equalsIgnoreCase(keySet[i].toString())) {
                            diffCaseAttrib = true;
                            columnName = (String) attrList.get(keySet[i].toString());
                            break;
                        }
                    }
                    if (!diffCaseAttrib) {
                        if (Debug.getLevel("DataService") >= 3)
                            Debug.trace("DataService", 3, (new StringBuffer())
                                    .append("Column name not found for ")
                                    .append(objectName).append(".").append(
                                            attrName).toString());
                        continue;
                    }
                } else
                    columnName = "TYPE";
            }

            value = (String) entry.getValue();

            // the BEL marks a value that is left out of the where clause
            if (value.startsWith("\u0007")) {
                continue;
                // the tab indicates that we have an attribute matching an IN
                // list.
            } else if (value.startsWith("\t")) {
                value = value.substring("\t".length());
                sqlString.append(inListColumn(columnName)).append(" in ('")
                        .append(escapeLiteralList(value, "'\\s*,\\s*'", "','", -1))
                        .append("') and ");
                // the DC3 indicates that we have a BETWEEN
            } else if (value.startsWith("\u0013")) {
                value = value.substring("\u0013".length());
                sqlString.append(columnName).append(" between '")
                        .append(escapeLiteralList(value, "'\\s+(?i:and)\\s+'", "' and '", 2))
                        .append("' and ");
                // the DLE indicates that we have a LIKE
            } else if (value.startsWith("\u0010")) {
                value = value.substring("\u0010".length());
                sqlString.append(columnName).append(" like '").append(escapeLiteral(value))
                        .append("' and ");
                // the DC1 indicates that we have a != (Not Equal)
            } else if (value.startsWith("\u0011")) {
                value = value.substring("\u0011".length());
                sqlString.append(columnName).append(" != '").append(escapeLiteral(value))
                        .append("' and ");
                // the DC2 indicates that we have a NOT IN list
            } else if (value.startsWith("\u0012")) {
                value = value.substring("\u0012".length());
                sqlString.append(inListColumn(columnName)).append(" not in ('")
                        .append(escapeLiteralList(value, "'\\s*,\\s*'", "','", -1))
                        .append("') and ");
                // the backspace indicates that we have a (==)
            } else if (value.startsWith("\b")) {
                value = value.substring("\b".length());
                // an empty value (null to Oracle) is compared as text: hsqldb cannot cast it to a number column
                sqlString.append(value.isEmpty() ? inListColumn(columnName) : columnName).append(" = '").append(escapeLiteral(value))
                        .append("' and ");
                // just a straight query without any tags
            } else {
                sqlString.append(value.isEmpty() ? inListColumn(columnName) : columnName).append(" = '").append(escapeLiteral(value))
                        .append("' and ");
            }
        }

    } // End appendWhereClauseFromFilter

    private static String escapeLiteral(String value) {
        return (value == null) ? null : value.replaceAll("'", "''");
    }

    private static String escapeLiteralList(String value, String separatorPattern,
            String separator, int limit) {
        String[] parts = value.split(separatorPattern, limit);
        StringBuffer buf = new StringBuffer(value.length() + 8);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0)
                buf.append(separator);
            buf.append(escapeLiteral(parts[i]));
        }
        return buf.toString();
    }

    protected void appendOrderByClause(StringBuffer sqlString, BaseFilter filter) {

        String attrName = null;
        String columnName = null;
        int pos;

        Vector sortList = filter.getSortList();

        if (sortList != null && sortList.size() > 0) {
            sqlString.append(" order by ");

            for (int i = 0; i < sortList.size(); i++) {
                attrName = (String) sortList.get(i);
                columnName = (String) attrList.get(attrName);
                if (columnName != null) {
                    sqlString.append(columnName).append(",");
                } else {
                    try {
                        pos = Integer.parseInt(attrName);
                        sqlString.append(pos).append(",");
                    } catch (NumberFormatException e) {
                        Debug.trace("DataService", 1, (new StringBuffer())
                                .append("Not a valid attribute to sort by: ")
                                .append(attrName).toString());
                    }
                }
            }

            String sqlStr = sqlString.toString();
            if (sqlStr.endsWith(" order by ")) {
                sqlString.setLength(sqlString.length() - 10);
            } else {
                sqlString.setLength(sqlString.length() - 1);
            }
        }

    } // End appendOrderByClause

    protected void fillDataAttrs(BaseData data, ResultSet rs,
            List orderedAttrNames) throws SQLException {

        String attrName = null;
        String columnName = null;
        String value = null;
        ZSimpleType type = null;
        DSMetaData metaData = null;
        boolean attrsRemoved = false;

        Hashtable dataHT = data.makeDataAttrList();
        for (int i = 0; i < orderedAttrNames.size(); i++) {
            attrName = (String) orderedAttrNames.get(i);
            type = (ZSimpleType) dataHT.get(attrName);
            if (type != null) {
                columnName = (String) attrList.get(attrName);
                if (columnName != null && type != null) {

                    if (type instanceof ZClob) {
						value = getClobFromResultSet(rs, i + 1);
                    } else {
                        value = rs.getString(i + 1);
                    }
                    
                    type.setCurrentValue(value);
                    if (type instanceof ZTimeStamp) {
                        metaData = (DSMetaData) mdHT.get(attrName);
                        ((ZTimeStamp) type).setOldValue(Long.parseLong(value));
                        ((ZTimeStamp) type).setMinValue(Long
                                .parseLong(metaData.getMinValue()));
                        ((ZTimeStamp) type).setMaxValue(Long
                                .parseLong(metaData.getMaxValue()));
                    } else if (type instanceof ZAnyType) {
                        metaData = (DSMetaData) mdHT.get(attrName);
                        // Set old value
                        ((ZAnyType) type).setOldValue(value);
                        ((ZAnyType) type).setMinValue(metaData.getMinValue());
                        ((ZAnyType) type).setMaxValue(metaData.getMaxValue());
                        ((ZAnyType) type)
                                .setDefaultValue(metaData.getDefaultValue());
                    }
                } else if (type != null
                        && (metaData = (DSMetaData) mdHT.get(attrName)) != null) {
                    type.setCurrentValue(metaData.getDefaultValue());
                }

                else {
                    // Attribute is not defined in Metadata (metadata, table, and class is/should be consistent)
                    attrsRemoved = true;
                    dataHT.remove(attrName);
                }
            }
        }

        /**
         * If attrs were removed due to database - object inconsistency we
         * update the table data object with the values not the reference.
         */
        if (attrsRemoved) {
            data.extractFromAttrList(dataHT);
        }

    } // End fillDataAttrs

    protected void fillDataAttrs(BaseData data, ResultSet rs) throws SQLException {

        String attrName = null;
        String columnName = null;
        String value = null;
        ZSimpleType type = null;
        DSMetaData metaData = null;
        boolean attrsRemoved = false;

        Hashtable dataHT = data.makeDataAttrList();
        Enumeration e = dataHT.keys();
        while (e.hasMoreElements()) {
            attrName = (String) e.nextElement();
            type = (ZSimpleType) dataHT.get(attrName);
            columnName = (String) attrList.get(attrName);
            if (columnName != null && type != null) {
                value = rs.getString(columnName);
                type.setCurrentValue(value);
                if (type instanceof ZTimeStamp) {
                    metaData = (DSMetaData) mdHT.get(attrName);
                    // Set old value
                    ((ZTimeStamp) type).setOldValue(Long.parseLong(value));
                    ((ZTimeStamp) type).setMinValue(Long.parseLong(metaData
                            .getMinValue()));
                    ((ZTimeStamp) type).setMaxValue(Long.parseLong(metaData
                            .getMaxValue()));
                } else if (type instanceof ZAnyType) {
                    metaData = (DSMetaData) mdHT.get(attrName);
                    // Set old value
                    ((ZAnyType) type).setOldValue(value);
                    ((ZAnyType) type).setMinValue(metaData.getMinValue());
                    ((ZAnyType) type).setMaxValue(metaData.getMaxValue());
                    ((ZAnyType) type).setDefaultValue(metaData
                            .getDefaultValue());
                }
            }

            else if (type != null
                    && (metaData = (DSMetaData) mdHT.get(attrName)) != null) {
                type.setCurrentValue(metaData.getDefaultValue());
            }

            else {
                // Attribute is not defined in Metadata (metadata, table, and class is/should be consistent)
                attrsRemoved = true;
                dataHT.remove(attrName);
            }
        }

        /**
         * If attrs were removed due to database - object inconsistency we
         * update the table data object with the values not the reference.
         */
        if (attrsRemoved) {
            data.extractFromAttrList(dataHT);
        }

    } // End fillDataAttrs

    protected CommonResponseElement createErrorResponseElement(ZMSException ex) {
        OperationStatus os = new OperationStatus();
        os.setStatus(OperationStatus.FAILURE);
        os.setErrorName(ex.getErrorName());

        String details = ex.getDetails();
        if (details != null) {
            if(dbTypeIsHsql){
              int index = details.indexOf(" in statement [");
              if(index > 0){
                details = details.substring(0, index);
              }
            }
            StringBuffer buf = new StringBuffer(64);
            buf.append("[").append(objectName).append("]").append(details);
            Debug.trace("DataService", 1, buf.toString());
        }

        CommonResponseElement rspElem = new CommonResponseElement();
        rspElem.setStatus(os);
        return (rspElem);

    } // End createErrorResponseElement

    protected CommonResponse createErrorResponse(ZMSException ex) {
        OperationStatus os = new OperationStatus(ex);
        CommonResponse response = new CommonResponse();
        response.setOverallStatus(os);
        return (response);
    } // End createErrorResponse


    public void autoGenerate(Connection conn, BaseData parentData, long transId,
            String templateType, String templateName, int count) throws Exception {
        BaseData data = getObjectToCreate(conn, templateType, templateName);
        setAutoGenObjHandle(data, parentData);

        CommonResponseElement rspElem = null;
        for (int i = 1; i <= count; i++) {
            setAutoGenObjAttrs(data, parentData, i);

            rspElem = insert(conn, data, transId);
            if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
                throw new ZMSException(rspElem.getStatus());
            }
        }
    } // End autoGenerate

    protected BaseData getObjectToCreate(Connection conn, String templateType,
            String templateName) throws SQLException {

        BaseFilter filter = new BaseFilter("Data");
        filter.setQueryElement("templateName", templateName);

        TemplateHandle templateHandle = new TemplateHandle();
        templateHandle.setType(templateType);

        BaseAdapter tmplAdapter = DSMetaOper
                .getAdapter((new StringBuffer()).append(objectName).append(
                        "TemplateAdapter").toString());
        CommonResponseElement rspElem = tmplAdapter.get(conn, filter,
                templateHandle);

        return (rspElem.getData());

    } // End getObjectToCreate

    protected void setAutoGenObjHandle(BaseData data, BaseData parentData) {

        EntityHandle handle = (EntityHandle) data.getHandle();
        EntityHandle parentHandle = (EntityHandle) parentData.getHandle();

        handle.setParentHandle(parentHandle);
        handle.setGroupId(parentHandle.getGroup());

    } // End setAutoGenObjHandle

    protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int id) {
    } // End setAutoGenObjAttrs

    public int getCount(Connection conn, BaseFilter filter,
            BaseHandle queryHandle) throws SQLException {

        long startTime = System.currentTimeMillis();

        String sqlString = null;
        Statement sqlStmt = null;
        ResultSet rs = null;
        int count = -1;

        try {
            StringBuffer sqlBuf = new StringBuffer(100);
            sqlBuf.append("select count(*)").append(" from ").append(viewName);
            sqlBuf.append(" where ");

            appendWhereClauseFromHandle(sqlBuf, queryHandle);

            if (filter != null)
                appendWhereClauseFromFilter(sqlBuf, filter);

            String sqlStr = sqlBuf.toString();
            if (sqlStr.endsWith(" where "))
                sqlBuf.setLength(sqlBuf.length() - 7);
            else
                sqlBuf.setLength(sqlBuf.length() - 5);

            sqlString = sqlBuf.toString();

            if(logSqlStmt(93)){

                    Debug.trace("DataService", 2, (new StringBuffer())
                            .append("Get Count: ").append(sqlString).toString());
                }

            sqlStmt = conn.createStatement();
            rs = sqlStmt.executeQuery(sqlString);
            if (rs != null && rs.next()) {
                count = rs.getInt(1);
            }

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(logSqlStatus(ZMSRequestTypes.GET,elapsedTime))
            {

                Debug.trace("DataService", 2, (new StringBuffer()).append(
                        viewName).append(" - Get Count - Value = ").append(
                        count).append(": Time = ").append(elapsedTime)
                        .toString());
            }

        } catch (SQLException e) {
            Debug.trace("DataService", 1, (new StringBuffer())
                    .append("Failed to execute SQL statement:\n")
                    .append(sqlString).toString());
            Debug.katch("DataService", e);
        } catch (Exception e) {
            Debug.katch("DataService", e);
        } finally {
            if (rs != null) {
                rs.close();
                rs = null;
            }
            if (sqlStmt != null) {
                sqlStmt.close();
                sqlStmt = null;
            }
        }

        return (count);

    } // End getCount

    protected CommonResponse executeQuery(Connection conn, CustomQueryFilter filter,
            BaseHandle queryHandle) throws SQLException {

        return null;

    } // End executeQuery

    protected int executeCountQuery(Connection conn, CustomQueryFilter filter,
        BaseHandle queryHandle) throws SQLException {

        return (-1);

    } // End executeCountQuery

    protected CommonResponse executeQuery(Connection conn, String sqlString) throws SQLException{

        Debug.trace("DataService", 3, (new StringBuffer()).append(
            "BaseAdapter.executeQuery(sqlString)").toString());

        long startTime = System.currentTimeMillis();
        Statement sqlStmt = null;
        ResultSet rs = null;
        CommonResponse response = new CommonResponse();
        try {

            if(logSqlStmt(94)){

                    Debug.trace("DataService", 2, (new StringBuffer())
                            .append("Custom Query : ").append(sqlString).toString());
                }


            sqlStmt = conn.createStatement();
            rs = sqlStmt.executeQuery(sqlString);
            while (rs != null && rs.next()) {
                BaseHandle handle = buildHandleHierarchy(rs, null);
                BaseData data = getObjectToCreate(handle);
                fillDataAttrs(data, rs);
                CommonResponseElement rspElem = new CommonResponseElement(data);
                rspElem.setStatus(1);
                response.addCommonResponseElement(rspElem);
            }

            if (response.size() == 0) {
                OperationStatus overallStatus = response.getOverallStatus();
                overallStatus.setStatus(OperationStatus.SUCCESS);
                overallStatus.setErrorName("DS_NO_DATA_AVAILABLE");
            }else {
                response.rollupStatus();
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(logSqlStatus(ZMSRequestTypes.LIST,elapsedTime))
            {

                Debug.trace("DataService", 2, (new StringBuffer()).append(
                        viewName).append(" - List time = ").append(elapsedTime).append(" : list size = ").append(response.size()) // add list size
                        .toString());
            }


        } catch (SQLException e) {
            ZMSException ex = new ZMSException("DS_CUSTOM_QUERY_FAILED_ERROR");
            response = createErrorResponse(ex);
            Debug.trace("DataService", 1, (new StringBuffer())
                    .append("Failed to execute SQL statement:\n")
                    .append(sqlString).toString());
            Debug.katch("DataService", e);
        } catch (Exception e) {
            ZMSException ex = new ZMSException("DS_CUSTOM_QUERY_FAILED_ERROR");
            response = createErrorResponse(ex);
            Debug.katch("DataService", e);
        } finally {
            if (rs != null) {
                rs.close();
                rs = null;
            }
            if (sqlStmt != null) {
                sqlStmt.close();
                sqlStmt = null;
            }
        }

        return (response);
    } // End executeQuery

      public static int executeCountQuery(Connection conn, String sqlString) throws SQLException{
        long startTime = System.currentTimeMillis();
        Statement sqlStmt = null;
        ResultSet rs = null;
        int count = -1;

        try {

            if(Debug.getLevel("DataService") >= 3){
                Debug.trace("DataService", 2, (new StringBuffer())
                            .append("Custom Query (count)  : ").append(sqlString).toString());
                }

            sqlStmt = conn.createStatement();
            rs = sqlStmt.executeQuery(sqlString);
            if (rs != null && rs.next()) {
                count = rs.getInt(1);
            }

        } catch (SQLException e) {
            Debug.trace("DataService", 1, (new StringBuffer())
                    .append("Failed to execute SQL statement:\n")
                    .append(sqlString).toString());
            Debug.katch("DataService", e);

        } catch (Exception e) {
            Debug.katch("DataService", e);
        } finally {
            if (rs != null) {
                rs.close();
                rs = null;
            }
            if (sqlStmt != null) {
                sqlStmt.close();
                sqlStmt = null;
            }
        }

        if(Debug.getLevel("DataService") >= 3){
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            Debug.trace("DataService", 2, (new StringBuffer()).append("Time of executeCountQuery : ").append(elapsedTime).toString());
        }

        return (count);

    }// End executeCountQuery

    protected void filterDataAttrs(BaseData data, BaseFilter filter) {

        Vector filterList = null;
        if(filter != null){
            filterList = filter.getAttrList();
        }

        if (filterList != null && filterList.size() > 0) {
            BaseHandle handle = data.getHandle();
            Hashtable filterHT = handle.makeAttrList();

            Hashtable dataHT = data.makeDataAttrList();
            String attrName = null;
            ZSimpleType type = null;
            Object[] keySet = dataHT.keySet().toArray();

            for (int i = 0; i < filterList.size(); i++) {
                attrName = (String) filterList.get(i);
                type = (ZSimpleType) dataHT.get(attrName);
                if (type == null) {
                    // Check whether passed Attrib is in defined MetaData list, by ignoring case
                    boolean diffCaseAttrib = false;
                    for (int j = 0; j < keySet.length; j++) {
                        if (attrName.equalsIgnoreCase(keySet[j].toString())) {
                            diffCaseAttrib = true;
                            type = (ZSimpleType) dataHT.get(keySet[j].toString());
                            filterHT.put(keySet[j].toString(), type);
                            break;
                        }
                    }
                    if (!diffCaseAttrib) {
                        if (Debug.getLevel("DataService") >= 3)
                        Debug.trace("DataService", 3, (new StringBuffer())
                                .append("Filter attribute not found in data object: ")
                                .append(attrName).toString());
                    }
                } else {
                    filterHT.put(attrName, type);
                }
            }
            data.extractFromAttrList(filterHT);
        }

    } // End filterDataAttrs

    protected void preInsertTrigger(Connection conn, BaseData data, long transId)
        throws Exception{

    }

    protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite)
        throws Exception{

    }
    protected void preDeleteTrigger(Connection conn, BaseData data, long transId)
        throws Exception{

    }

    public CommonResponseElement restore(Connection conn,
            BaseData data, long transId) throws SQLException {

        return null;

    } // End restore

	public CommonResponseElement backup(Connection conn, BaseData data, long transId) 
		throws SQLException, IOException {
		    	
    	return null;
    					 	    	    
    } // End backup
    
    public CommonResponseElement move(Connection conn, BaseData data, BaseData destParentData, long transId)
            throws SQLException, IOException {

        return null;

    } // End move

    public CommonResponse bulkUpdate(Connection conn, CommonRequest request, long transId)
    throws SQLException {
        // Builds one "update ... where key in (...)" statement per object name
        String sqlString = null;
        Statement sqlStmt = null;
        CommonResponseElement rspElem = null;
        CommonResponse response = new CommonResponse();
        BaseData data = null;
        Hashtable objNameHT = new Hashtable();
        String objName = null;
        BaseAdapter adapter = null;

        try {
            data = request.getCommonRequestElement(0).getData();
            checkDeviceLock(conn, data.getHandle(), transId);

            StringBuffer buf;
            for (int i = 0; i < request.size(); i++) {
                data = request.getCommonRequestElement(i).getData();
                objName = data.getHandle().getObjectName();
                data.setTimestamp(System.currentTimeMillis());

                if(dbTypeIsHsql){
                    preUpdateTrigger(conn, data, transId, (short) 1);
                }

                if ((buf = (StringBuffer)objNameHT.get(objName)) != null) {
                    buf.append(data.getAttrValue("instanceKey"));
                    buf.append(",");
                }
                else {
                    buf = new StringBuffer(200);
                    adapter = DSMetaOper
                        .getAdapter((new StringBuffer()).append(objName).append("Adapter").toString());
                    buf.append("update ").append(adapter.tableName).append(" set ");

                    Hashtable ht = data.makeDataAttrList();
                    adapter.appendSetClauseForUpdate(ht, buf);

                    buf.append(" where ");
                    buf.append((String)adapter.attrList.get("instanceKey"));
                    buf.append(" in (");
                    buf.append(data.getAttrValue("instanceKey"));
                    buf.append(",");
                    objNameHT.put(objName, buf);
                }

                rspElem = new CommonResponseElement(data);
                rspElem.setStatus(1);
                response.addCommonResponseElement(rspElem);
            }

            Enumeration e = objNameHT.elements();
            while (e.hasMoreElements()) {
                long startTime = System.currentTimeMillis();

                buf = (StringBuffer) e.nextElement();
                buf.setCharAt(buf.length()-1, ')');
                sqlString = buf.toString();

                if(logSqlStmt(91)){

                        Debug.trace("DataService", 2, (new StringBuffer()).append(
                                "BulkUpdate : ").append(sqlString).toString());
                    }

                sqlStmt = conn.createStatement();

                try {
                    int count = sqlStmt.executeUpdate(sqlString);
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if(logSqlStatus(ZMSRequestTypes.MODIFY,elapsedTime))
                    {

                        Debug.trace("DataService", 2, (new StringBuffer()).append(
                                viewName).append(" - BulkUpdate Successfully updated ").append(
                                count).append(" rows in ").append(elapsedTime)
                                .toString());
                    }
                }
                catch (SQLException sqlex) {

                    String exMsg = sqlex.getMessage();

                    if (exMsg.indexOf("SQL command not properly ended") >= 0 ||
                                exMsg.indexOf("Unexpected token") >= 0 ) {
                        // handle Oracle (no meta characters) exception
                        rspElem = handleOracleMetacharacterException(conn, sqlex, sqlString, data);
                        for (int i = 0; i < response.size() ;i++) {
                            response.getCommonResponseElement(i).setStatus(rspElem.getStatus());
                        }

                    } else {
                        throw sqlex;
                    }
                }

            }
        } catch (ZMSException e) {
            response = createErrorResponse(e);
            Debug.katch("DataService", e);
        } catch (SQLException e) {
            String exMsg = e.getMessage();
            Debug.trace("DataService", 1, (new StringBuffer()).append(
                    "Failed to execute SQL statement:\n").append(sqlString)
                    .toString());
            Debug.trace("DataService", 1, (new StringBuffer()).append(
                    "Database reported error:\n").append(exMsg).toString());

            ZMSException ex = new ZMSException("DS_UPDATE_FAILED_ERROR");
            response = createErrorResponse(ex);
            Debug.katch("DataService", e);

        } catch (Exception e) {
            ZMSException ex = new ZMSException("DS_UPDATE_FAILED_ERROR");
            response = createErrorResponse(ex);
            Debug.katch("DataService", e);
        } finally {
            if (sqlStmt != null) {
                sqlStmt.close();
                sqlStmt = null;
            }
        }
        response.rollupStatus();

        if (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
            try {
                for (int i = 0; i < response.size(); i++) {
                    rspElem = response.getCommonResponseElement(i);
                    postUpdate(conn, rspElem.getData(), transId);
                }
            }
            catch (Exception e) {
                Debug.katch("DataService", e);
            }
        }

        return (response);

    } // End bulkUpdate

    public CommonResponse bulkDelete(Connection conn, CommonRequest request, long transId)
    throws SQLException {
        // Builds one "delete ... where key in (...)" statement per object name
        CommonResponseElement rspElem = null;
        CommonResponse response = new CommonResponse();
        Statement sqlStmt = null;
        String sqlString = null;
        BaseData data = null;
        StringBuffer buf = null;

        String objName = null;
        Hashtable objNameHT = new Hashtable();
        BaseAdapter adapter = null;

        try {
            data = request.getCommonRequestElement(0).getData();
            checkDeviceLock(conn, data.getHandle(), transId);

            for (int i = 0; i < request.size(); i++) {
                data = request.getCommonRequestElement(i).getData();
                objName = data.getHandle().getObjectName();


                if(dbTypeIsHsql){
                    preDeleteTrigger(conn, data, transId);
                }

                if ((buf = (StringBuffer)objNameHT.get(objName)) != null) {
                    buf.append(data.getAttrValue("instanceKey"));
                    buf.append(",");
                }   // if (buf = ...
                else {
                    buf = new StringBuffer(100);
                    adapter = DSMetaOper
                        .getAdapter((new StringBuffer()).append(objName).append("Adapter").toString());
                    buf.append("delete from ").append(adapter.deleteTableName);
                    buf.append(" where ");
                    buf.append((String)adapter.attrList.get("instanceKey"));
                    buf.append(" in (");
                    buf.append(data.getAttrValue("instanceKey"));
                    buf.append(",");
                    objNameHT.put(objName, buf);
                }   // ...else

                rspElem = new CommonResponseElement(data);
                rspElem.setStatus(1);
                response.addCommonResponseElement(rspElem);
            }   // for (int i = 0...


            Enumeration e = objNameHT.elements();
            while (e.hasMoreElements()) {

                long startTime = System.currentTimeMillis();

                buf = (StringBuffer) e.nextElement();
                buf.setCharAt(buf.length()-1, ')');
                sqlString = buf.toString();

                if(logSqlStmt(92)){

                        Debug.trace("DataService", 2, (new StringBuffer()).append(
                                "BulkDelete : ").append(sqlString).toString());
                    }

                sqlStmt = conn.createStatement();
                int count = sqlStmt.executeUpdate(sqlString);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if(logSqlStatus(ZMSRequestTypes.DELETE,elapsedTime))
                {

                    Debug.trace("DataService", 2, (new StringBuffer()).append(
                            viewName).append(" - BulkDelete Successfully deleted ").append(
                            count).append(" rows in ").append(elapsedTime).toString());
                }

            }   // while (e.hasMoreElements()
        } catch (ZMSException e) {
            response = createErrorResponse(e);
            Debug.katch("DataService", e);
        } catch (SQLException e) {
            ZMSException ex = new ZMSException(
                    "DS_DELETE_FAILED_ERROR");
            response = createErrorResponse(ex);
            Debug.trace("DataService", 1, (new StringBuffer())
                    .append("Failed to execute SQL statement:\n")
                    .append(sqlString).toString());
            Debug.katch("DataService", e);
        } catch (Exception e) {
            ZMSException ex = new ZMSException(
                    "DS_DELETE_FAILED_ERROR");
            response = createErrorResponse(ex);
            Debug.katch("DataService", e);
        } finally {
            if (sqlStmt != null) {
                sqlStmt.close();
                sqlStmt = null;
            }
        }
        response.rollupStatus();

        if (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
            try {
                for (int i = 0; i < response.size(); i++) {
                    rspElem = response.getCommonResponseElement(i);
                    postDelete(conn, rspElem.getData(), transId);
                }
            }
            catch (Exception e) {
                Debug.katch("DataService", e);
            }
        }

        return (response);

    } // End bulkDelete

    /**
     * Method insertSelf
     */
    public BaseData insertSelf(Connection conn, BaseData data, long transId) throws SQLException, ZMSException {

        long startTime = System.currentTimeMillis();

        String sqlString = null;
        Statement sqlStmt = null;
        CommonResponseElement rspElem = null;

        try {
            long key = getKey(conn);
            data.setTimestamp(System.currentTimeMillis());
            setHandleAttrs(data.getHandle(), key);
            setDataAttrs(data, key);
            sqlString = createInsertStmt(data);

            if(logSqlStmt(90)){

                Debug.trace("DataService", 2, (new StringBuffer()).append(
                        "InsertSelf : ").append(sqlString).toString());

            }
            sqlStmt = conn.createStatement();
            int count = sqlStmt.executeUpdate(sqlString);

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if(logSqlStatus(ZMSRequestTypes.ADD,elapsedTime))
            {

                Debug.trace("DataService", 2, (new StringBuffer()).append(
                        viewName).append(" - InsertSelf Successfully inserted ").append(
                        count).append(" rows in ").append(elapsedTime)
                        .toString());
            }

        } catch(ZMSException zmsExp){
            throw(zmsExp);
        } catch (SQLException e) {
            String exMsg = e.getMessage();
            if (exMsg.indexOf("unique constraint") >= 0 || exMsg.indexOf("unique index") >= 0) {
                throw(new ZMSException(new StringBuffer("DS_UCV_")
                    .append(tableName).toString()));
            } else if (	exMsg.indexOf("missing comma") >= 0 || // handle Oracle exception (no metacharacter support)
            			exMsg.indexOf("Unexpected token") >= 0) { // Handle HsqlDb exception
                rspElem = handleOracleMetacharacterException(conn, e, sqlString, data);
                if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
                    throw(new ZMSException(rspElem.getStatus()));
                }
                return(data);//successfully inserted
            } else {
	            throw( new ZMSException("DS_INSERT_FAILED_ERROR"));
            }

        } catch (Exception e) {
            Debug.katch("DataService", e);
            throw(new ZMSException("DS_INSERT_FAILED_ERROR"));
        } finally {
            if (sqlStmt != null) {
                sqlStmt.close();
                sqlStmt = null;
            }
        }

        return (data);

    } // End insertSelf

    protected String getFailedUniqueConstraintName(SQLException sqlex) {

        int index1 = sqlex.getMessage().indexOf("(ZMSUSER.");
        int index2 = sqlex.getMessage().indexOf(")", index1 + 1);

        String errorName = null;
        if (index1 >= 0 && index2 > 0)
            errorName = sqlex.getMessage().substring(index1 + 9, index2);

        return (errorName);

    }

    protected String getDatabaseVersion(Connection conn) throws SQLException{
    		String version = "Unknown";
    		String sqlString = "select VALUE from ZMS_CONFIG where PARAMETER = 'version'";

    		Statement stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery(sqlString);

            if(rs != null && rs.next()) {
	            	version = rs.getString(1);
	            	rs.close();
            }

    		if (stmt != null) stmt.close();
    		return version;
    }

    protected boolean logSqlStmt(int reqType){
        if ( Debug.getLevel("DataService") > 2){
            return true;
        }else if (Debug.getLevel("DataService") < 2 ){
            return false;
        }
        if ((reqType == 94) ||
        (reqType == 93)){
            return false;
        }
            if((viewName.indexOf("ALARM") < 0 &&
                    viewName.indexOf("TRAP") < 0)){ // no traps or alarms
                    return true;
            }
        return false;
    }

    protected boolean logSqlStatus(byte reqType,long listTime){
        if ( Debug.getLevel("DataService") > 2){
            return true;
        }else if (Debug.getLevel("DataService") < 2 ){
            return false;
        }
        if ((reqType == ZMSRequestTypes.LIST) ||
        (reqType == ZMSRequestTypes.GET)){
            if(listTime > 500){
                return true;
            }else{
                return false;
            }
        }
            if((viewName.indexOf("ALARM") < 0 &&
                    viewName.indexOf("TRAP") < 0)){ // no traps or alarms
                    return true;
            }
        return false;
    }

	private String getClobFromResultSet(ResultSet rs, int columnIndex) {
		String value;
		
		try {
			Clob attrsClob = rs.getClob(columnIndex);
			
			if (attrsClob == null) {
				value = "";
			}
			else {
				InputStream is = attrsClob.getAsciiStream();
			    BufferedReader reader = new BufferedReader(new InputStreamReader(is));

			    StringBuffer sb = new StringBuffer();
			    String s;
			    
			    try {
				    while ((s = reader.readLine()) != null) {
				      sb.append(s).append('\n');
				    }
				  } catch (IOException ex) {
				    ex.printStackTrace();
				  } finally {
				    try {
				      is.close();
				    } catch (IOException ex) {
				      ex.printStackTrace();
				    }
				  }
			    
				value = sb.toString();
			}
		} catch (Exception ex) {
			System.out.println("Thrown an exception while retrieving ME attribute list " + ex);
			value = "";
		}
		return value;
	} // End getClobFromResultSet

} // End BaseAdapter
