package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSCardAdapter;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 *  
 * Data adapter for GigaMux cards
 *
 */
public class CSGigaMuxCardAdapter extends CSCardAdapter {

	//Constructors
	public CSGigaMuxCardAdapter() throws Exception
	{
		super(ZMSObjectTypes.convertTypeToName("GigaMuxCard"));
		deleteTableName = "GIGAMUX_CARD"; 
		viewName = "GIGAMUX_CARD";
		tableName = "GIGAMUX_CARD";
		sequenceName = "GIGAMUX_CARD_SEQ";
		// The metadata is loaded before makeAttrList, which reads mdHT, so this order has to stay.
		mdHT = DSMetaOper.getMetaData("CSGigaMuxCardMD");
		makeAttrList();	
		defaultName = "GigaMuxCard";
	}

	public CSGigaMuxCardAdapter(String objectName) throws Exception
	{
		super(objectName);
		this.objectName = objectName;
		// The metadata key is "CS" + objectName + "MD", so the key for "GigaMuxCard" is
		// "CSGigaMuxCardMD".
		mdHT = DSMetaOper.getMetaData("CS"+objectName+"MD");
		makeAttrList();
		defaultName = objectName;
		deleteTableName = "GIGAMUX_CARD"; 
		viewName = "GIGAMUX_CARD";
		tableName = "GIGAMUX_CARD";
		sequenceName = "GIGAMUX_CARD_SEQ";
	}

	/**
	 * Builds attrList as attribute name to column name from mdHT. Null attribute names and entries
	 * with no column are skipped.
	 */
	private void makeAttrList(){
		attrList= new Hashtable(attrList.size());
		Enumeration e = mdHT.keys();
		String attrName;
		String columnName;
		while(e.hasMoreElements()){
			attrName = (String)e.nextElement();
			if(attrName == null)
				continue;
			columnName = ((DSMetaData)mdHT.get(attrName)).getColumnName();
			if (columnName != null){
				attrList.put(attrName,columnName);
			}
		}
	}
	
	/**
	 * Sets the attributes of the data object.
	 * @param data
	 * @param transId
	 */
	protected void setDataAttrs(BaseData data, long transId) {
		super.setDataAttrs(data, transId);

		GigaMuxCardHandle handle = (GigaMuxCardHandle)data.getHandle();
		int locationIndex = handle.getLocation();
		
		((CSGigaMuxCardData)data).setCardLocationIndex(locationIndex);
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.ds.DsOper.DataServiceOperations#getMetaData(com.dorvovan.zms.common.basics.BaseData)
	 */
	protected Hashtable getMetaData(BaseData dataObj){
		// The metadata is looked up by the handle's type name, not by the objectName this adapter
		// was built with.
		return DSMetaOper.getMetaData(dataObj.getHandle().getTypeAsString());
	}
	
	/**
	 * After deleting the card, delete any cross connections to/from the card
	 * @param conn - database connection
	 * @param dataObj - data object
	 * @param transId - transaction ID
	 * @throws Exception
	 */
	protected void postDelete(Connection conn, BaseData dataObj, long transId) 
	throws Exception 
	{				 
		super.postDelete(conn, dataObj, transId);
		
		EntityHandle cardH = (EntityHandle) dataObj.getHandle();	
		Statement sqlStmt = null;
		String sqlString = null;
		
		try {
			// The device lock is checked before any cross connects are removed.
			checkDeviceLock(conn,dataObj.getHandle(), transId);
			
			// delete any cross connects where this card is referenced
			int region_id = cardH.getHandle("Region").getHandleId();
			int device_id = cardH.getHandle("Device").getHandleId();
			// a GigaMux card keeps its location (bay) in its own handle; no Location handle is above it
			int bay_id = ((GigaMuxCardHandle) cardH).getLocation();
			int shelf_id = cardH.getHandle("Shelf").getHandleId();
			int card_id = cardH.getHandleId();
			
			// delete cross connects where this card is the Side A
			sqlString = 
				new StringBuffer("delete from gigamux_cross_conn where ")
				.append("region_id=").append(region_id)
				.append(" and ")
			    .append("device_id_a=").append(device_id)
			    .append(" and ")
			    .append("bay_a=").append(bay_id)
			    .append(" and ")	
			    .append("shelf_a=").append(shelf_id)
			    .append(" and ")
			    .append("slot_a=").append(card_id)
			    .toString();
			
			sqlStmt = conn.createStatement();
			int crossConns_a = sqlStmt.executeUpdate(sqlString);
			
			// delete cross connects where this card is the Side B
			sqlString = 
				new StringBuffer("delete from gigamux_cross_conn where ")
				.append("region_id=").append(region_id)
				.append(" and ")
			    .append("device_id_b=").append(device_id)
			    .append(" and ")
			    .append("bay_b=").append(bay_id)
			    .append(" and ")	
			    .append("shelf_b=").append(shelf_id)
			    .append(" and ")
			    .append("slot_b=").append(card_id)
			    .toString();	   	
			
			// Each delete gets its own Statement. The finally block closes whichever one is open
			// last.
			sqlStmt.close();
			sqlStmt = conn.createStatement();
			int crossConns_b = sqlStmt.executeUpdate(sqlString);
			
			
			// The log shows the total of the side A and side B rows deleted.
			if (logSqlStmt(92)) {
				Debug.trace("DataService",
						2,
						new StringBuffer("Card.postDelete - Successfully deleted ")
						.append(crossConns_a + crossConns_b ).append(" cross connections ").toString());
			}
		} catch (SQLException e) {
			Debug.trace("DataService", 1, 
					new StringBuffer("Failed to execute SQL statement:\n")
					.append(sqlString).toString());	
			Debug.katch("DataService",e);
			// SQL and other failures are traced and rethrown, so the card delete that came before
			// is reported as failed.
			throw e;
		} catch (Exception e) {
			Debug.katch("DataService",e);
			throw e;
		} finally {
			if (sqlStmt != null) {
				sqlStmt.close();
				sqlStmt = null;				
			}				
		}
	}
}
