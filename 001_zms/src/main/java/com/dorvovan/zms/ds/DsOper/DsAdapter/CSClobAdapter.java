package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZClob;

import java.io.PrintWriter;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import weblogic.jdbc.common.OracleClobImpl;

/**
 * This is an example adapter that illustrates working with members that
 * use clobs.  It has a member, text, that is based on ZClob.
 * 
 */
public class CSClobAdapter extends CSEntityAdapter
{

    /**
     * Constructor.
     * @param       objectName      The name of the object.
     * @throws      Exception       Thrown if adapter construction fails.
     */
    public CSClobAdapter(String objectName) throws Exception
    {
        super(objectName);
    }


    /**
     * Inserts row into database with this adapter's base table. Creates
     * instances of this adapter's member adapters and executes their 
     * insertion as well. Override the base class version so that we can set the
     * old value of text to a non-null value, then update the text (clob)
     * with the proper value afterwards.
     *
     * @param conn The connection to the database.
     * @param data The DS base data object that has valid values.
     * @param trigger True if processing this request from a database trigger,
     * false otherwise.
     * @return CommonResponseElement containing insertion status. 
     * @throws SQLException Thrown if there is an error in the JDBC
     *       transaction.
     */
    protected CommonResponseElement insert(Connection conn, BaseData data,
                                           long transId, boolean trigger)
        throws SQLException
    {
		// The base insert runs first so the row exists before updateClobValue selects it by key.
		CommonResponseElement cre = super.insert(conn, data, transId, trigger);
		
		// Now update the ZClob
		ZClob zclob = (ZClob)data.getAttrList().get("text");
		if (zclob != null) zclob.setOldValue(""); //use an empty string rather than null as the old value
		// updateClobValue hands back the same element it is given, so the caller sees the base
		// insert's status. A failed clob write surfaces only as a thrown SQLException.
		cre = updateClobValue(conn, data, cre);
		return cre;
    }


	/**
	 * Updates row in database with this adapter's base table. Determines
	 * which member adapters are affected, creates them, and executes the
	 * "update" on each member adapter as well. Overide the base class version
	 * to allow update of clobs.
	 *
	 * @param conn The connection to the database.
	 * @param data The DS base data object that has valid values.
	 * @param trigger True if processing this request from a database trigger,
	 * false otherwise.
	 * @return CommonResponseElement containing the status of the requested
	 * operation.
	 * @throws SQLException Thrown if there is an error in the JDBC
	 *       transaction.
	 */
	protected CommonResponseElement update(Connection conn, BaseData data,
				long transId, short overwrite, boolean trigger) throws SQLException
	{
		CommonResponseElement cre = super.update(conn, data, transId, overwrite, trigger);
		cre = updateClobValue(conn, data, cre);
		return cre;
	}
	
	
	/**
	 * Updates the clob (text) value in the datbase
	 */
	protected CommonResponseElement updateClobValue(Connection conn, BaseData data,
				CommonResponseElement cre) throws SQLException
	{
		ZClob zclob = (ZClob)data.getAttrList().get("text");
		// Data without a "text" attribute leaves the response untouched.
		if (zclob == null) return cre; //no clob here
		String text = zclob.getCurrentValueAsString();
		//only text of 4000 or more characters is written through the clob stream
		if (text != null && text.length() >= 4000 && zclob.hasChanged())
		{
			Debug.trace("DataService", 2, "Updating clob data for " +
				data.getHandle() + ".\nText length = " + text.length());
		
			Statement stmt = null;
			ResultSet rset = null;
			PrintWriter pw = null;
		
			try
			{
				// Auto-commit is off so the FOR UPDATE row lock and the clob locator stay in one
				// transaction while the stream is written.
				conn.setAutoCommit(false);
				String key = data.getAttrValue("instanceKey");
				String sqlText = "SELECT text FROM " + tableName + " WHERE key=" + 
					key + " FOR UPDATE";
				stmt = conn.createStatement();
				rset = stmt.executeQuery(sqlText);
				rset.next();
			
				Clob sqlClob = rset.getClob("TEXT");
				// A NULL column gives no locator to write through. The row lock from the first
				// select is still held while the temporary value is written and the row
				// reselected.
				if (sqlClob == null)
				{
					rset.close();
					stmt.close();
					//clob hasn't been initialized, need to update table to instantiate and fill clob
					sqlText = "UPDATE " + tableName + " SET " +
						"text='text' " + //overwrite w/ temporary string
						"WHERE key=" + key;
					stmt = conn.createStatement();
					stmt.executeUpdate(sqlText);
					stmt.close();
					//get the clob again now that it has been initialized
					sqlText = "SELECT text FROM " + tableName + " WHERE key=" + 
						key + " FOR UPDATE";
					stmt = conn.createStatement();
					rset = stmt.executeQuery(sqlText);
					rset.next();
					sqlClob = rset.getClob("TEXT");
					// If the reselected row still yields no clob, this throws, and the catch below
					// handles it.
					if (sqlClob == null)
					{
						throw new SQLException("Unable to obtain sqlClob for " +
							data.getHandle());
					}
				}
			
				// This writes out values here to the clob in the database
				pw = new PrintWriter(((OracleClobImpl)sqlClob).getCharacterOutputStream()); 
				// The whole current text is written through the locator's character stream. The
				// flush pushes it out before the stream is closed.
				pw.print(text);
				pw.flush();
				pw.close();
				stmt.close();
				rset.close();
				Debug.trace("DataService", 3, "Updated clob to contain " + text);
				// Turning auto-commit back on commits the pending transaction, which makes the
				// clob write visible and releases the row lock.
				conn.setAutoCommit(true);
			}
			catch(SQLException sqlE)
			{
				// Logs the failure, closes whatever was opened and rethrows the original exception
				// unchanged.
				Debug.katch("DataService", sqlE);
				if (pw != null)
					pw.close();
				if (stmt != null)
					stmt.close();
				if (rset != null)
					rset.close();
				throw sqlE;
			}
		}

		return cre;
	}
}
