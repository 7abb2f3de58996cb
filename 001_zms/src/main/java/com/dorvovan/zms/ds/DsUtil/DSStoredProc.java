package com.dorvovan.zms.ds.DsUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.hsqldb.types.JavaObjectDataInternal;

public class DSStoredProc {

	/**
	 * Gets all of the DS metadata objects available
	 * 
	 * @param sqlStmt - 	An SQL Statement
	 * 
	 * @return ResultSet - A ResultSet containing the metadata object data.
	 */
	public static ResultSet LIST_METADATA(Statement sqlStmt)
		throws SQLException {
		// The columns come in the order DSMetaOper.processListResultSet reads them. The returned
		// ResultSet belongs to sqlStmt, and closing the statement closes it.
		StringBuffer buf = new StringBuffer(1000);
		buf.append(
			"select object_name, object_attr, ");
		buf.append("column_name, min_value, max_value, default_value, ");
		buf.append("attribute_oid, service_scope, zany_object_type, ");
		buf.append("access_type, service from metadata ");
		buf.append("order by object_name");
		return sqlStmt.executeQuery(buf.toString());
	}

	/**
	 * The HSQLDB routine pk_interface.LIST_METADATA(OUT cursor OTHER): hands the metadata list back
	 * through its one OUT parameter, as the Oracle package returns its cursor.
	 */
	public static void LIST_METADATA(Connection conn, Object[] cursor)
		throws SQLException {
		cursor[0] = new JavaObjectDataInternal(LIST_METADATA(conn.createStatement()));
	}

	/**
	 * The HSQLDB routine pk_interface.STOP_TRANSACTION(IN transactionId BIGINT).
	 */
	public static void STOP_TRANSACTION(Connection conn, long transactionId)
		throws SQLException {
		STOP_TRANSACTION(transactionId, conn);
	}

	/**
	 * Stop an in progress transaction
	 * 
	 * @param transactionId - 	The id of the transaction that needs to be stopped or canceled
	 * @param conn 			-	The current connection	
	 */
	public static void STOP_TRANSACTION(long transactionId, Connection conn)
		throws SQLException {
		// The transaction id is a long, so concatenating it into the SQL yields only digits.
		StringBuffer buf = new StringBuffer(500);
		buf.append("select region_id, device_id from trans_in_progress where ");
		buf.append("transaction_id = ").append(transactionId);
		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(buf.toString());
		Statement sqlStmt2 = null;

		while (rs != null && rs.next()) {
			buf = new StringBuffer(500);
			// Sets LOCK_STATE_IND to 2 for each device the transaction held, unless another
			// transaction still lists the same region and device. Keys are compared as
			// "REGION_ID_DEVICE_ID" strings.
			buf.append("update DEVICE_LOCK set LOCK_STATE_IND = 2 ");
			buf.append("where REGION_ID = ").append(rs.getInt(1)).append(" ");
			buf.append("and DEVICE_ID = ").append(rs.getInt(2)).append(" ");
			buf.append("and  (REGION_ID || '_' || DEVICE_ID) not in ");
			buf.append(
				"(select REGION_ID || '_' || DEVICE_ID from TRANS_IN_PROGRESS ");
			buf.append("where TRANSACTION_ID != ")
				.append(transactionId)
				.append(")");
			sqlStmt2 = conn.createStatement();
			sqlStmt2.executeUpdate(buf.toString());
			sqlStmt2.close();
		}

		rs.close();
		sqlStmt.close();

		// The rows are deleted only after the lock updates, because the NOT IN check must still
		// see the other transactions. No commit happens here, so the caller's connection settings
		// decide that.
		buf = new StringBuffer(500);
		buf.append("delete from trans_in_progress ");
		buf.append("where transaction_id = ").append(transactionId);
		sqlStmt = conn.createStatement();
		sqlStmt.executeUpdate(buf.toString());
		sqlStmt.close();
	}
}
