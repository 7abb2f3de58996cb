package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Implementation of the <code>BaseAdapter</code> class.  It provides
 * default versions of the abstract methods defined in BaseAdapter.
 *
 * @see BaseAdapter
 */
public class CSSEntityAdapter extends BaseAdapter {

	/**
	 * Constructor called by the subclass in the CSS package
	 * @param objectName - name of the object
	 */
	public CSSEntityAdapter(String objectName) throws Exception {
		// Every subclass works on the CSS database and loads its data classes from the CssData
		// package.
		super(objectName, "CSS");
		dataPath = "com.dorvovan.zms.css.CssData.";
	}

    /**
     * Initializes the handle's entity identification attributes
     * @param handle - the BaseHandle representing the entity
     * @param key - RowKey or HandleID value for the entity
     */
	protected void setHandleAttrs(BaseHandle handle, long key) {
		((EntityHandle) handle).setHandleId((int) key);
	}

	/**
	 * Empties the four CSS tracking tables on a new connection. An error is logged rather than
	 * thrown, so any later deletes are skipped. Only a failure to close the statement or the
	 * connection reaches the caller as SQLException.
	 */
	public static void cleanupCSSData() throws SQLException {

		Connection conn = null;
		Statement stmt   = null;

		try{

			conn = DSDatabaseOper.initDbConnection("CSS");
			stmt = conn.createStatement();
			stmt.executeUpdate("delete from trans_in_progress");
			// The statement is set to null after each close so that the finally block does not
			// close it twice.
			stmt.close(); stmt=null;

			stmt = conn.createStatement();
			stmt.executeUpdate("delete from device_lock");
			stmt.close(); stmt=null;

			stmt = conn.createStatement();
			stmt.executeUpdate("delete from active_update");
			stmt.close(); stmt=null;

			stmt = conn.createStatement();
			stmt.executeUpdate("delete from completed_update");
			stmt.close(); stmt = null;

		}catch(Exception ex){

			Debug.katch("DataService", ex);

		}finally{

			if(stmt!=null){ stmt.close();}
			if(conn!=null){ conn.close();}
		}
	}

}
