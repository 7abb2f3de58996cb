/*
 * Stores alarm events with their own SQL for updates, deletions and insert failures. Updates write
 * only five attributes, whose column names come from attrList. Before an alarm is deleted, its
 * trap events and association rows are deleted first. A failed insert is handled by matching text
 * in the database message: unique-constraint errors are logged with the saved insertString and
 * rethrown; "missing comma" or "Unexpected token" errors retry the statement after doubling stray
 * quotes; all other errors are logged and rethrown.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZSimpleTimeStamp;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

public class FSAlarmEventAdapter extends FSEntityAdapter {
	
	public FSAlarmEventAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("AlarmEvent"));
	}
	
	public  FSAlarmEventAdapter(String objectName) throws Exception
	{
		super(objectName);
	}
	
	
	/*appendSetClauseForUpdate(Hashtable ht, StringBuffer sqlString);
	 *Appends a set clause for sql update statement for  alarmEvent table. 
	 *  
	 * Only timeOfEvent, alarmState, assignTo, notes and alarmCount
	 * are updated.
	 *
	 */
	
	protected void appendSetClauseForUpdate(Hashtable ht, StringBuffer sqlString)
	{
		ZSimpleType type = null;
		String columnName = null;
		String value = null;
		
		//timeOfEvent
		type = (ZSimpleType)ht.get("timeOfEvent");
		// Each key must be present in ht, or the null type throws NullPointerException here;
		// attrList maps an attribute name to its column name.
		columnName = (String)attrList.get(type.getAttrName());
		// The timestamp is not passed through quoteLiteral, unlike the other four values.
		value      = String.valueOf(((ZSimpleTimeStamp)type).getCurrentValue());
		sqlString.append(columnName).append("='").append(value).append("',");
		//alarmState
		type = (ZSimpleType)ht.get("alarmState");
		columnName = (String)attrList.get(type.getAttrName());
		// A value such as O'Neil is written as 'O''Neil', so an embedded quote does not end the
		// literal early.
		value      = quoteLiteral(type.getCurrentValueAsString());
		sqlString.append(columnName).append("='").append(value).append("',");
		//assignTo
		type = (ZSimpleType)ht.get("assignTo");
		columnName = (String)attrList.get(type.getAttrName());
		value      = quoteLiteral(type.getCurrentValueAsString());
		sqlString.append(columnName).append("='").append(value).append("',");
		//notes
		type = (ZSimpleType)ht.get("notes");
		columnName = (String)attrList.get(type.getAttrName());
		value      = quoteLiteral(type.getCurrentValueAsString());
		sqlString.append(columnName).append("='").append(value).append("',");
		//alarmCount
		type  = (ZSimpleType)ht.get("alarmCount");
		columnName = (String)attrList.get(type.getAttrName());
		value = quoteLiteral(type.getCurrentValueAsString());
		// Every pair ends with a comma; the last one is then overwritten with a space so the
		// caller can append the rest of the statement.
		sqlString.append(columnName).append("='").append(value).append("',");
					
		// replace the trailing comma
		sqlString.setCharAt(sqlString.length()-1, ' ');
		
		return;
	}

	private static String quoteLiteral(String value)
	{
		// null is returned unchanged, and StringBuffer.append then writes the text null between
		// the quotes.
		if (value == null)
		{
			return value;
		}
		return value.replace("'", "''");
	}

	/*preDeleteTrigger(Connection conn, BaseData data, long transId)
	 *Trigger for deleting the AlarmEvent from EVENT_ALARM_ASSOC table and the 
	 *associated TRAP_EVENT entries from TRAP_EVENT table.
	 */

	protected void preDeleteTrigger(Connection conn, BaseData data, long transId) 
																			throws Exception 
	{		
		FSAlarmEventData alarmData = (FSAlarmEventData)data;
		// The alarm's instance key links it to EVENT_ALARM_ASSOC rows; each EVENT_ID found there
		// is the KEY of a TRAP_EVENT row.
		long alarmKey = alarmData.getInstanceKey().getCurrentValue();
		
		StringBuffer sqlString = new StringBuffer(100);
		sqlString.append("select EVENT_ID from EVENT_ALARM_ASSOC where ");
		sqlString.append("ALARM_EVENT_ID = ").append(alarmKey);

		Statement sqlStmt  = conn.createStatement();
		ResultSet rs  = sqlStmt.executeQuery(sqlString.toString());
		Statement sqlStmt2 = null;
		// The query's result set stays open while separate statements on the same connection run
		// the deletes, and each pass also deletes all association rows for this alarm.
		while (rs!= null && rs.next())
		{
			sqlString = new StringBuffer(100);
			sqlString.append("delete from TRAP_EVENT where ");
			sqlString.append("KEY = ").append(rs.getLong(1));
			sqlStmt2 = conn.createStatement();
			sqlStmt2.executeUpdate(sqlString.toString());
			sqlStmt2.close();
			
			sqlString = new StringBuffer(100);
			sqlString.append("delete from EVENT_ALARM_ASSOC where ");
			sqlString.append("ALARM_EVENT_ID = ").append(alarmKey);
			sqlStmt2 = conn.createStatement();
			sqlStmt2.executeUpdate(sqlString.toString());
			sqlStmt2.close();						
		}
		
		rs.close();
		sqlStmt.close();
	}
	
	protected CommonResponseElement processInsertSQLException(SQLException sqle,String sqlString,CommonResponseElement rspElem,BaseData data,Connection conn)
    throws SQLException
    {
	 
	 String exMsg = sqle.getMessage();
	
	 // The checks are case-sensitive substring matches on the message text.
	 if(exMsg.indexOf("unique constraint") >= 0 || exMsg.indexOf("unique index") >= 0)
     {
         // insertString is stored because handleUniqueConstraintException logs that field rather
         // than taking the SQL as a parameter.
         insertString = sqlString;
         rspElem = handleUniqueConstraintException(conn, sqle, data);
     }else if(exMsg.indexOf("missing comma") >= 0 || exMsg.indexOf("Unexpected token") >= 0)
     {
         rspElem = handleOracleMetacharacterException(conn, sqle, sqlString, data);
     }else
     {
		Debug.trace("DataService", 1, new StringBuffer().append("Failed to execute SQL statement:\n").append(sqlString).toString());
         Debug.trace("DataService", 1, new StringBuffer().append("Database reported error:\n").append(exMsg).toString());
         throw sqle;
     }
     return rspElem;
    }
	
	 protected CommonResponseElement handleUniqueConstraintException(Connection conn, SQLException e, BaseData data)
	    throws SQLException
	    {
	        // Logs the stored insert string and the database message, then always rethrows e, so
	        // this method never returns a response.
	        String exMsg = e.getMessage();
	        StringBuffer buf = new StringBuffer(32);
	        buf.append("DS_UCV_").append(tableName);
	        Debug.trace("DataService", 1, new StringBuffer().append("Failed to execute SQL statement:\n").append(insertString).toString());
	        Debug.trace("DataService", 1, new StringBuffer().append("Database reported error:\n").append(exMsg).toString());
	        throw e;
	    }

	 protected CommonResponseElement handleOracleMetacharacterException(Connection conn, SQLException sqlex, String sqlString, BaseData data)
	    	    	throws SQLException
	    	    	{
	    	    	    long startTime = System.currentTimeMillis();
	    	    	    Statement sqlStmt = null;
	    	    	    CommonResponseElement rspElem = null;
	    	    	    int beginQuote = -1;
	    	    	    try
	    	    	    {
	    	    	        // Double every quote inside a value that is not followed by a comma
	    	    	        StringBuffer buf = new StringBuffer(sqlString);
	    	    	        // Trace for ('O'Neil', 'x'): the quote after O is followed by N, not a
	    	    	        // comma, and a later quote exists, so a quote is inserted there,
	    	    	        // giving 'O''Neil'. The quote after Neil is followed by a comma, and
	    	    	        // the quote after x has no quote after it, so both stay unchanged.
	    	    	        for(int offset = 0;(beginQuote = sqlString.indexOf("'", offset)) >= 0;)
	    	    	        {
	    	    	            int endQuote = sqlString.indexOf("'", beginQuote + 1);
	    	    	            int i = 1;
	    	    	            for(; Character.isWhitespace(sqlString.charAt(endQuote + i++)););
	    	    	            if(sqlString.charAt((endQuote + i) - 1) != ',' && sqlString.indexOf("'", endQuote + 1) >= 0)
	    	    	            {
	    	    	                buf.insert(endQuote, "'");
	    	    	                // sqlString is resynchronised with buf after each insertion so
	    	    	                // later indexOf positions match buf.
	    	    	                sqlString = buf.toString();
	    	    	            }
	    	    	            offset = endQuote + 1;
	    	    	        }
	
	    	    	        sqlString = buf.toString();
	    	    	        if(logSqlStmt(91))
	    	    	            Debug.trace("DataService", 2, new StringBuffer().append("Metacharacter Exeption Modified SQL Statement:\n").append(sqlString).toString());
	    	    	        sqlStmt = conn.createStatement();
	    	    	        int count = sqlStmt.executeUpdate(sqlString);
	    	    	        rspElem = new CommonResponseElement(data);
	    	    	        // A successful retry sets status 1 on a new response element, and that
	    	    	        // element is returned to processInsertSQLException.
	    	    	        rspElem.setStatus(1);
	    	    	        long endTime = System.currentTimeMillis();
	    	    	        long elapsedTime = endTime - startTime;
	    	    	        if(logSqlStatus(ZMSRequestTypes.MODIFY, elapsedTime))
	    	    	            Debug.trace("DataService", 2, new StringBuffer().append(viewName).append(" - Metacharacter Exeption Modified ").append(count).append(" rows in ").append(elapsedTime).toString());
	    	    	    }
	    	    	    catch(SQLException e)
	    	    	    {
	    	    	    	// A failed retry logs the modified statement and throws the new
	    	    	    	// exception, not the original one.
	    	    	    	Debug.trace("DataService", 1, new StringBuffer().append("Failed to execute SQL statement:\n").append(sqlString).toString());
	    	    	    	throw e;
	    	    	    }
	    	    	    catch(Exception e)
	    	    	    {
	    	    	        Debug.katch("DataService", e);
	    	    	        // Any other failure, such as an index error during the quote scan, is
	    	    	        // logged and replaced by the original insert exception.
	    	    	        throw sqlex;
	    	    	    } finally 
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
