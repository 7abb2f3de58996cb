package com.dorvovan.zms.ds.DsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.utils.ZMSContext;
import com.dorvovan.zms.ds.DsUtil.DSStoredProc;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.sql.DataSource;

/**
 * Establishes a connection to the database and maintains it. The connection
 * used with a Transaction and the transaction ID is provided here. Used by
 * Database Service.
 */

public class DSDatabaseOper
{

	/**
	 * Don't call this
	 */
	public static final String DONT_USE = "\u0007"; 

	public static boolean dbTypeIsHsql = "hsqldb".equals(System.getProperty("DBType"));

	/**
	 * COMMIT a specified OPERATION
	 */
	private static byte COMMIT = 1;
	
	/**
	 * ROLL_BACK a specified OPERATION
	 */
	private static byte ROLL_BACK = 2;

	private DSDatabaseOper()
	{ 
	}

	/**
	 * Retrieves a database connection from the connection pool
	 * for the default ("CS") service.
	 * 
	 * @return Database connection (null if error).
	 */
	public static Connection initDbConnection()
	{
		return initDbConnection("CS");
	}

	
	/**
	 * Retrieves a database connection from the "cspoolDataSource"
	 * connection pool.
	 * 
	 * @param serviceName Service name (the same pool is used for every service).
	
	 * @return Database connection (null if error).
	 */

	public static Connection initDbConnection(String serviceName)
	{
		Connection conn = null;
		try
		{
			DataSource ds;
			Context context = ZMSContext.getInitialContext("ConfigService");
			ds = (DataSource)context.lookup("cspoolDataSource");
			conn = ds.getConnection();
		}
		catch (Exception sqle)
		{
			Debug.katch("DataService", sqle);
			Debug.trace("DataService", 1, new StringBuffer()
					.append("Error retrieving connection from pool") 
					.append(sqle.getMessage()).toString());
		}
		return conn;
	}

	/**
	 * Retrieves the database connection associated with presently active 
	 * transaction (one started by BEGIN_TRANSACTION during this session 
	 * or passes in a TRAN_ID from an earlier session).
	 * @param transactionID - pass the transactionID
	 * @return Database connection (null if error).
	 */
	public static Connection initDbConnection(long transactionID)
	{
		Connection conn = null;
		try
		{
			conn = (Connection)ConnectionCache.get(new Long(transactionID));
			if (Debug.getLevel("DataService") >= 3)
			{
				Debug.trace("DataService", 3, new StringBuffer()
						.append("DSDabaseOper - reconnect on TRAN_ID = ")
						.append(transactionID).toString());
			}

		}
		catch (Exception e)
		{
			Debug.katch("DataService", e);
			Debug.trace("DataService", 1, new StringBuffer()
					.append("Error retrieving connection from Connection Data")
					.append(e.getMessage()).toString());
		}
		return conn;
	}

	/**
	 * Starts a transaction. The returned 64 bit number identifies the
	 * connection of the transaction in the connection cache.
	 * 
	 * @return long long - Transaction ID(a positive number) or an Error Code.
	 * 
	 */
	public static long beginTransaction()
	{
		Connection conn = null;
		long transactionID = 0L;
		try
		{
			conn = initDbConnection();
			if (conn != null)
			{
				conn.setAutoCommit(false);
				transactionID = System.currentTimeMillis();
				
				boolean done = false;
				Long tid = new Long(transactionID);
				while (!done)
				{
					Object test = ConnectionCache.get(tid);
					if (null == test)
					{
						ConnectionCache.add(tid, conn);
						done = true;
					}
					else
					{
						transactionID++;
						tid = new Long(transactionID);
					}
				}
			}
		}
		catch (Exception e)
		{
			Debug.katch("DataService", e);
			Debug.trace("DataService", 1, new StringBuffer()
					.append("SQL Error in setting connection commit mode")
					.append(e.getMessage()).toString());

			transactionID = -1;
		}
		conn = null;
		return transactionID;
	}

	/**
	 * Releases the transaction identifier in the database by calling
	 * STOP_TRANSACTION.
	 * @param transactionID
	 * @param connectionID
	 */
	public static void cleanupTransaction(long transactionID, Connection connectionID)
	{
		try
		{
			if (dbTypeIsHsql)
			{
				DSStoredProc.STOP_TRANSACTION(transactionID, connectionID);
			}
			else
			{
				String query = new String("{call pk_interface.STOP_TRANSACTION(?)}");
				CallableStatement cstmt = null;
				cstmt = connectionID.prepareCall(query);
				cstmt.setLong(1, transactionID);
				if (Debug.getLevel("DataService") >= 3)
				{
					Debug.trace("DataService", 3, new StringBuffer()
							.append("TRANSACTION_ID param = ").append(transactionID)
							.append(" at position 1").toString());
				}
				cstmt.execute();
				cstmt.close();
			}
		}
		catch (SQLException e)
		{
			Debug.katch("DataService", e);
			Debug.trace("DataService", 1, new StringBuffer(
					"exception releasing a transaction").append(e.getMessage()).toString());
		}
	}
	
	 /**
     * Commits the changes made on the connection of the given transaction
     * without closing the connection.
     * @param transactionID - A valid transaction id that was generated by
     *                      beginTransaction.
     * @return OperationStatus <code>OperationStatus</code>.
     */
    public static OperationStatus commitChanges(long transactionID)
    {
    	return executeOnTransaction(transactionID, false, COMMIT);
    }
    
    /**
	 * Executes specified <code> type </code> of operation on database connection
	 * obtained from the cache having <code> transactionID </code> as the
	 * specified. If the <code> closeConn </code> property is set then the
	 * connection is removed from the cache and closed.
	 * 
	 * @param transactionID
	 *            - The Operation ID obtained from the beginTransaction
	 *            operation.
	 * @param closeConn
	 *            - true, if the connection needs to be closed. False
	 *            otherwise.
	 * @param type
	 *            - the <code> type </code> of operation to be executed such as
	 *            ROLL_BACK or COMMIT.
	 * 
	 * @return <code>OperationStatus<code> - The status object with the
	 *         apprpriate message indicating orucess or failure of the operation.
     */
	private static OperationStatus executeOnTransaction(long transactionID, boolean closeConn, byte type)
	{
		OperationStatus status = null;
		Connection conn = null;
		Long id = new Long(transactionID);

		try
		{
			if(transactionID > 0)
			{
				conn = (Connection)ConnectionCache.get(id);
				if(closeConn)
				{
					cleanupTransaction(transactionID, conn);
				}
				if(type == COMMIT)
				{
					conn.commit();
				}
				else
				{
					conn.rollback();
				}
			}
			status = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		}
		catch (SQLException sqlExp)
		{
			status = new OperationStatus(OperationStatus.FAILURE, "DB_OPER_ERROR");
		}
		catch (Exception exp)
		{
			status = new OperationStatus(OperationStatus.FAILURE, "DB_OPER_ERROR");
		}
		finally
		{
			if (closeConn)
			{
				// if a stop transaction is being called then close the connection
				// regardless of whether the commit was sucsessful.
				closeConnection(id, conn);
			}
		}
		conn = null;
		return status;
	}
    
 
    /**
     * Commits the changes made on the connection of the given transaction,
     * releases the transaction identifier and closes the connection.
     * @param transactionID - A valid transaction id that was generated by
     *                      beginTransaction.
     * @return OperationStatus <code>OperationStatus</code>.
     */
    public static OperationStatus commitTransaction(long transactionID)
    {
    	return executeOnTransaction(transactionID, true, COMMIT);
    }
    
    
    /**
     * Rolls back the changes made on the connection of the given transaction
     * without closing the connection.
     * @param transactionID - A valid transaction id that was generated by
     *                      beginTransaction.
     * @return OperationStatus <code>OperationStatus</code> - the status of the operation
     * 			success oe otherwise.
     */
	public static OperationStatus rollbackChanges(long transactionID)
	{
		return executeOnTransaction(transactionID, false, ROLL_BACK);
	}

    public static OperationStatus rollbackTransaction(long transactionID)
	{
    	return executeOnTransaction(transactionID, true, ROLL_BACK);
	}
    
    /**
     * Closes the connection with the transactionID idetifier.
     * Removes the entry from the cache.
     * @param id
     * @param conn
     */
	private static void closeConnection(Long id, Connection conn)
	{
		try
		{
			if (conn != null)
			{
				if (!conn.isClosed())
				{
					conn.close();
				}
			}
		}
		catch (SQLException sqlExp)
		{
			Debug.trace("DataService", 1, new StringBuffer().append(
					"SQL ERROR CODE=").append(sqlExp.getErrorCode()).toString());
			Debug.katch("DataService", sqlExp);
		}
		ConnectionCache.remove(id);
	}
}
