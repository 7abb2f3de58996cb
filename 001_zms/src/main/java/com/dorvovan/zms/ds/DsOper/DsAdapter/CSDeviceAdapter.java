package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSMapLinkData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Adapter for the DEVICE table. On hsqldb each device also has a row in DEVICE_LT, and DEVICE
 * holds only active devices. Backup and restore go through a text dump file, and a move copies the
 * rows and then deletes the originals.
 */
public class CSDeviceAdapter extends CSEntityAdapter
{

	public CSDeviceAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("Device"));
	}

	public CSDeviceAdapter(String className) throws Exception {
		super(className);
		deleteTableName = "DEVICE";
		tableName = "DEVICE";
		sequenceName = "DEVICE_SEQ";
	}

	public CommonResponseElement delete(Connection conn, BaseHandle handle, long transId) throws SQLException {

		CommonResponseElement rspElem = null;

		try {
			if (dbTypeIsHsql) {

				Debug.trace("DataService", 3, "Deleting device from DEVICE_LT table");
				BaseAdapter adapter = DSMetaOper.getAdapter("DeviceLTAdapter");
				rspElem = adapter.delete(conn, handle, transId);
				if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
					throw new ZMSException(rspElem.getStatus());

				// On hsqldb only active devices are in DEVICE, so a count of 0 means there is no
				// DEVICE row. rspElem then still holds the successful DEVICE_LT result, and
				// postDelete runs with its data.
				int count = getCount(conn, null, handle);
				// if count is 0 then they are not active, so do not delete
				// from DEVICE
				if (count > 0) {
					Debug.trace("DataService", 3, "Deleting device from DEVICE table");
					rspElem = super.delete(conn, handle, transId);
				} else {
					Debug.trace("DataService", 3,
							"Deleting device - device is not in DEVICE table, as it is not active");
				}

				if (rspElem != null && rspElem.getStatus().getStatus() == OperationStatus.SUCCESS) {
					postDelete(conn, rspElem.getData(), transId);
				}

			} else {
				rspElem = super.delete(conn, handle, transId);
			}

		} catch (ZMSException e) {
			rspElem = createErrorResponseElement(e);
			Debug.katch("DataService", e);
		} catch (Exception e) {
			ZMSException ex = new ZMSException("DS_DELETE_FAILED_ERROR");
			rspElem = createErrorResponseElement(ex);
			Debug.katch("DataService", e);
		}
		return (rspElem);
	}

	public CommonResponseElement restore(Connection conn, BaseData data, long transId) {

		CommonResponseElement rspElem = null;
		try {
			CSDeviceData deviceData = (CSDeviceData) data;

			// Delete old device
			CommonResponseElement delElem = delete(conn, deviceData.getHandle(), transId);
			if (delElem.getStatus().getStatus() != OperationStatus.SUCCESS)
				throw new ZMSException(delElem.getStatus());

			// Recreate old data
			BufferedReader in = new BufferedReader(new FileReader(deviceData.getDumpFileName()));

			String dbVersion = getDatabaseVersion(conn);
			String line = in.readLine();
			String dbVersionFromBackup = "Unknown";
			// The first line is always consumed, even when it is not a version line. Without the
			// header the backup version is "Unknown", so the column reconciliation runs.
			if ((line != null) && (line.startsWith("Version:"))) {
				dbVersionFromBackup = line.substring(line.indexOf(":") + 1).trim();
			}
			boolean newVersion = !dbVersion.equals(dbVersionFromBackup);

			// Insert device attrs
			StringBuffer buf = new StringBuffer(1000);
			Statement stmt = conn.createStatement();
			String insertStr = null;
			String tableName = null;
			String attrNames = null;
			Vector delCols = null;
			String newAttrValues = null;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0) {
					continue;
				} else if (line.startsWith("Table:")) {
					tableName = line.substring(line.indexOf(":") + 1).trim();
					// The next line holds the column names exactly as backup wrote them.
					attrNames = in.readLine();
					if (newVersion) {
						Object objs[] = updateColumnList(conn, attrNames, tableName);
						attrNames = (String) objs[0];
						newAttrValues = (String) objs[1];
						delCols = (Vector) objs[2];
					}
					buf.setLength(0);
					buf.append("insert into ").append(tableName);
					buf.append(" (").append(attrNames).append(") ");
					buf.append("values (");
					insertStr = buf.toString();
				} else {
					buf.setLength(0);
					if (newVersion) {
						line = updateValueList(line, delCols, newAttrValues);
					}
					// the dump writes a NULL as '', which Oracle reads as NULL and hsqldb can not
					// cast to a number column
					if (dbTypeIsHsql) {
						// This turns a whole-field '' into NULL and leaves quoted text alone. For
						// example, "'1','','x'" becomes "'1',NULL,'x'". The lookahead keeps the
						// following comma in place, so adjacent empty fields are all replaced.
						line = line.replaceAll("(^|,)''(?=,|$)", "$1NULL");
					}
					buf.append(insertStr).append(line).append(")");
					stmt.addBatch(buf.toString());
				}
			}
			// The inserts for all tables run as one batch, in file order, after the old device has
			// been deleted.
			stmt.executeBatch();
			stmt.close();
			in.close();

			OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
			rspElem = new CommonResponseElement(os, deviceData);
		} catch (Exception e) {
			ZMSException ex = new ZMSException("DS_RESTORE_FAILED_ERROR");
			rspElem = createErrorResponseElement(ex);
			Debug.katch("DataService", e);
		}
		return (rspElem);
	}

	public CommonResponseElement backup(Connection conn, BaseData data, long transId) throws IOException {

		CommonResponseElement rspElem = null;
		FileWriter dumpFile = null;
		try {
			CSDeviceData deviceData = (CSDeviceData) data;
			String dumpFileName = deviceData.getDumpFileName();
			EntityHandle deviceHandle = deviceData.getEntityHandle();
			int deviceId = deviceHandle.getHandleId();
			int regionId = deviceHandle.getHandle("Region").getHandleId();

			dumpFile = new FileWriter(dumpFileName);
			// File layout: a "Version:" line, then for each table that has rows, a blank line,
			// "Table: name", a column-name line and one quoted value line per row.
			dumpFile.write(new StringBuffer().append("Version:").append(getDatabaseVersion(conn)).append("\n").toString());

			String tableName = null;
			Vector tableHierarchy = DSMetaOper.getTableHierarchy();
			for (int i = 0; i < tableHierarchy.size(); i++) {
				tableName = (String) tableHierarchy.get(i);
				try {
					// The table hierarchy order is the order in the file, and restore inserts in
					// that same order.
					createData(conn, tableName, regionId, deviceId, dumpFile);
				} catch (Exception e) {
					Debug.trace("DataService", 1, new StringBuffer()
							.append("Device backup for ").append(deviceData.getNameAndIp())
							.append(" failed on table ").append(tableName).toString());
					// The table name is logged, then the outer catch reports
					// DS_BACKUP_FAILED_ERROR.
					throw e;
				}
				dumpFile.flush();
			}

			// Set up response element.
			OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
			rspElem = new CommonResponseElement(os, deviceData);
		} catch (Exception e) {
			ZMSException ex = new ZMSException("DS_BACKUP_FAILED_ERROR");
			rspElem = createErrorResponseElement(ex);
			Debug.katch("DataService", e);
		} finally {
			if (dumpFile != null) {
				dumpFile.close();
			}
		}
		return (rspElem);
	}

	public CommonResponseElement move(Connection conn, BaseData data, BaseData destParentData,
			long transId) throws SQLException {

		CommonResponseElement rspElem = null;

		try {
			CSDeviceData deviceData = (CSDeviceData) data;
			EntityHandle deviceHandle = deviceData.getEntityHandle();
			CSRegionData destRegionData = (CSRegionData) destParentData;
			EntityHandle destRegionHandle = destRegionData.getEntityHandle();

			String tableName = null;
			Statement batchStmt = conn.createStatement();
			Vector tableHierarchy = DSMetaOper.getTableHierarchy();

			// Check if the region levels have changed; that is, is the device
			// moving to subregion that has a different structure such as
			// NA-TX-Austin as opposed to say Taiwan-Taipei-IP2000 7k
			String curRegTypeStr = null;
			String destRegTypeStr = null;
			boolean regionLevelChanged = didRegionLevelChange(deviceHandle, destRegionHandle);
			if (regionLevelChanged) {
				curRegTypeStr = deviceHandle.getParentHandle().getTypeString();
				destRegTypeStr = destRegionHandle.getTypeString();
			}

			// The rows are copied into the batch before the old device is deleted, because the
			// delete removes them. The copies keep the old DEVICE_ID and other ids, so the batch
			// runs only after the delete.
			for (int i = 0; i < tableHierarchy.size(); i++) {
				tableName = (String) tableHierarchy.get(i);
				createData(conn, tableName, deviceHandle, destRegionHandle, batchStmt, curRegTypeStr,
						destRegTypeStr, regionLevelChanged);
			}

			// Create link data if a link exists for the current device being
			// moved.
			Vector links = null;
			// Links are read before the delete for the same reason as the table rows.
			boolean linkExists = doesLinkExist(conn, deviceHandle);
			if (linkExists) {
				links = createLinkData(conn, deviceHandle, destRegionHandle, batchStmt, curRegTypeStr,
						destRegTypeStr, regionLevelChanged);
			}

			// Delete old device
			CommonResponseElement delElem = delete(conn, deviceData.getHandle(), transId);
			if (delElem.getStatus().getStatus() != OperationStatus.SUCCESS)
				throw new ZMSException(delElem.getStatus());

			// Insert device
			batchStmt.executeBatch();
			batchStmt.close();

			// Update the parent handle of the new device before returning
			CSDeviceData newDeviceData = (CSDeviceData) deviceData.clone();
			// The returned data carries the destination region as its parent.
			newDeviceData.getEntityHandle().setParentHandle(destRegionData.getEntityHandle());

			// Set up response element
			OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
			rspElem = new CommonResponseElement(os, newDeviceData);

			// Add the newly formed links to the rspElem if any links exist for
			// this device
			if (links != null && !links.isEmpty()) {
				rspElem.setChildList(links);
			}

		} catch (Exception e) {
			ZMSException ex = new ZMSException("DS_MOVE_FAILED_ERROR");
			rspElem = createErrorResponseElement(ex);
			Debug.katch("DataService", e);
		}
		return (rspElem);
	}

	protected void postInsert(Connection conn, BaseData data, long transId) throws Exception {

		BaseAdapter adapter = null;
		
		// One default child of each kind is generated. An exception from any of them stops the
		// rest.
		adapter = DSMetaOper.getAdapter("IpRoutingDomainAdapter");
		adapter.autoGenerate(conn, data, transId, "IpRoutingDomainTemplate",
				"Ip Routing Domain Default", 1);
		
		adapter = DSMetaOper.getAdapter("SoftwareDownloadAdapter");
		adapter.autoGenerate(conn, data, transId, "SoftwareDownloadTemplate",
				"Software Download Default", 1);
		
		adapter = DSMetaOper.getAdapter("DumpRestoreAdapter");
		adapter.autoGenerate(conn, data, transId, "DumpRestoreTemplate", "Dump Restore Default", 1);
		
		adapter = DSMetaOper.getAdapter("VclRateAdapter");
		adapter.autoGenerate(conn, data, transId, "VclRateTemplate", "Vcl Rate Default", 1);

		adapter = DSMetaOper.getAdapter("UnnumberedIpAliasAdapter");
		adapter.autoGenerate(conn, data, transId, "UnnumberedIpAliasTemplate",
				"Unnumbered Ip Alias Default", 1);
	}

	protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception {

		CommonResponseElement rspElem = null;
		BaseAdapter adapter = null;

		((CSDeviceData) data).setActive(1);

		// The device is marked active, and its DEVICE_LT row is written before the DEVICE row. A
		// failure throws and aborts the insert.
		adapter = DSMetaOper.getAdapter("DeviceLTAdapter");
		rspElem = adapter.insert(conn, data, transId, true);

		if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
			throw new ZMSException(rspElem.getStatus());
		}
	}

	protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite) throws Exception {

		CommonResponseElement rspElem = null;
		BaseAdapter adapter = null;

		adapter = DSMetaOper.getAdapter("DeviceLTAdapter");
		// DEVICE_LT is updated first, and a failure throws before DEVICE is touched.
		rspElem = adapter.update(conn, data, transId, overwrite, true);
		if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
			throw new ZMSException(rspElem.getStatus());
		}
	}

	protected void appendWhereClauseFromHandle(StringBuffer sqlString, BaseHandle handle) {

		super.appendWhereClauseFromHandle(sqlString, handle);

		// If a REGION_ID is included in the string, any sub region ids missing
		// from the where clause are required to be 0.
		if (sqlString.toString().indexOf("REGION_ID=") >= 0) {
			// Example: a handle with only a region adds all three zero conditions, so only devices
			// directly under that region match. Each fragment ends in "and " so the trailing " and
			// " can be trimmed by the caller. The tests rely on the exact "NAME=" spelling with no
			// space.
			if (sqlString.toString().indexOf("SUB_REGION_ID_1=") < 0)
				sqlString
						.append("SUB_REGION_ID_1= 0 and SUB_REGION_ID_2 = 0 and SUB_REGION_ID_3 = 0 and ");
			else if (sqlString.toString().indexOf("SUB_REGION_ID_2=") < 0)
				sqlString.append("SUB_REGION_ID_2 = 0 and SUB_REGION_ID_3 = 0 and ");
			else if (sqlString.toString().indexOf("SUB_REGION_ID_3=") < 0)
				sqlString.append("SUB_REGION_ID_3 = 0 and ");
		}
	}

	/**
	 * Writes the rows of the table tableName that belong to the device to the
	 * dump file. The table name and the column names are written first, then
	 * one line of quoted values per row.
	 */
	private void createData(Connection conn, String tableName, int regionId, int deviceId,
			FileWriter dumpFile) throws SQLException, IOException {

		StringBuffer buf = new StringBuffer(100);
		buf.append("select * from ").append(tableName);
		buf.append(" where DEVICE_ID = ").append(deviceId);

		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(buf.toString());

		StringBuffer insert = new StringBuffer(1000);
		String colValue = null;
		int index = 0;
		int colType = 0;

		// Build list of column names and write table name and column names to
		// file
		if (rs != null && rs.next()) {
			// The first row was consumed by the test above, hence the do-while. A table with no
			// rows for the device writes nothing, not even its header.
			ResultSetMetaData metaData = rs.getMetaData();
			int colCount = metaData.getColumnCount();
			for (int i = 1; i <= colCount; i++) {
				insert.append(metaData.getColumnName(i)).append(",");
			}
			// This replaces the trailing comma with the line end.
			insert.setCharAt(insert.length() - 1, '\n');

			dumpFile.write(new StringBuffer().append("\nTable: ").append(tableName).append("\n")
					.toString());
			dumpFile.write(insert.toString());

			// Build the list of datas and write the to the file
			do {
				insert.setLength(0);

				for (int i = 1; i <= colCount; i++) {

					index = -2;
					colValue = rs.getString(i);
					colType = metaData.getColumnType(i);

					if (colValue == null) {
						// A null is written as '', which restore cannot tell apart from an empty
						// string.
						colValue = "";
					} else {

						if (colType == Types.DATE) {

							// Everything from the first dot onward is dropped. For example,
							// 10:15:30.0 is written as 10:15:30.
							index = colValue.indexOf(".");
							if (index > 0) {
								colValue = colValue.substring(0, index);
							}

						} else if ((colType == Types.CHAR) || (colType == Types.VARCHAR)
								|| (colType == Types.LONGVARCHAR)) {

							/*
							 * colValue can be within in quotes, so any quotes
							 * within the colValue must be doubled. This is
							 * especially true for things like descriptions, etc.
							 * Search is started at index + 2 so we don't search
							 * quotes that have already been doubled. If no quotes
							 * are found, indexOf returns -1, the loop is
							 * exited, and colValue is returned.
							 */
							while ((index = colValue.indexOf("'", index + 2)) >= 0) {
								// For it's, the quote at index 2 becomes it''s, and the next
								// search starts at 4, past both quotes. The initial index of -2
								// makes the first search begin at 0.
								colValue = new StringBuffer().append(colValue.substring(0, index + 1))
										.append("'").append(colValue.substring(index + 1)).toString();
							}
						}
					}

					// Every value is quoted, numbers included.
					insert.append("'").append(colValue).append("',");
				}
				insert.setCharAt(insert.length() - 1, '\n');
				dumpFile.write(insert.toString());
			} while (rs.next());

			rs.close();
		}
		sqlStmt.close();
	}

	/**
	 * Creates MAP_LINK data for the links of curDeviceHandle, using
	 * destRegionHandle to override the region ids & group, and batchStmt for
	 * storing the insert statements for batch execution. Returns the links.
	 */
	private Vector createLinkData(Connection conn, EntityHandle curDeviceHandle, EntityHandle destRegionHandle,
			Statement batchStmt, String curRegTypeStr, String destRegTypeStr,
			boolean regionLevelChanged) throws SQLException, IOException {

		StringBuffer buf = new StringBuffer(100);
		buf.append("select * from ").append("MAP_LINK");
		buf.append(" where NODE1_DEVICE_ID = ").append(curDeviceHandle.getHandleId());
		buf.append(" or NODE2_DEVICE_ID = ").append(curDeviceHandle.getHandleId());

		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(buf.toString());

		StringBuffer insert = new StringBuffer(1000);
		String colValue = null;
		String colName = null;
		int index = 0;
		int colType = 0;

		Vector linksList = new Vector();

		// Build the list of data for the link and batch the insert statement
		if (rs != null && rs.next()) {
			ResultSetMetaData metaData = rs.getMetaData();
			int colCount = metaData.getColumnCount();
			Hashtable linkAttrs = new Hashtable(20);

			// Retrieve persistent attributes for the MapLink object from
			// METADATA
			StringBuffer sqlString = new StringBuffer(50);
			sqlString.append("select column_name, object_attr ");
			sqlString.append("from metadata ");
			sqlString.append("where object_name = 'MapLink' ");
			sqlString.append("and interface_position > 0");

			Statement linkSqlStmt = conn.createStatement();
			ResultSet linksrs = linkSqlStmt.executeQuery(sqlString.toString());

			// store the attributes from the metadata results in a hashtable
			if (linksrs != null && linksrs.next()) {
				do {
					linkAttrs.put(linksrs.getString(1), linksrs.getString(2));
				} while (linksrs.next());
			}

			linkSqlStmt.close();
			linksrs.close();

			// retrieved data
			CSMapLinkData linkData = null;

			do {

				insert.setLength(0);
				insert.append("insert into ").append("MAP_LINK").append(" values (");
				linkData = new CSMapLinkData();
				// These are read before the column loop so that each region column can tell which
				// node is the moved device.
				int node1DevId = rs.getInt("NODE1_DEVICE_ID");
				int node2DevId = rs.getInt("NODE2_DEVICE_ID");

				for (int i = 1; i <= colCount; i++) {

					index = -2;
					colValue = rs.getString(i);
					colType = metaData.getColumnType(i);
					colName = metaData.getColumnName(i);

					if (colValue == null) {
						colValue = "";
					} else {

						if (colType == Types.DATE) {
							index = colValue.indexOf(".");
							if (index > 0) {
								colValue = colValue.substring(0, index);
							}
						} else if ((colType == Types.CHAR) || (colType == Types.VARCHAR)
								|| (colType == Types.LONGVARCHAR)) {
							// This uses the same quote doubling as the backup dump, so the value
							// can sit inside single quotes in the insert.
							while ((index = colValue.indexOf("'", index + 2)) >= 0) {
								colValue = new StringBuffer().append(colValue.substring(0, index + 1))
										.append("'").append(colValue.substring(index + 1)).toString();
							}
						} else if (colName.equalsIgnoreCase("NODE1_REGION_ID")) {
							// Only the side of the link that belongs to the moved device gets the
							// new region ids. A link whose two node ids both equal the device
							// updates both sides. Group columns are replaced on both sides
							// regardless.
							if (curDeviceHandle.getHandleId() == node1DevId) {
								colValue = new StringBuffer().append(
										getHandleId(destRegionHandle, "Region")).append("").toString();
							}
						} else if (colName.equalsIgnoreCase("NODE1_SUB_REGION_ID_1")) {
							if (curDeviceHandle.getHandleId() == node1DevId) {
								colValue = new StringBuffer().append(
										getHandleId(destRegionHandle, "SubRegionOne")).append("")
										.toString();
							}
						} else if (colName.equalsIgnoreCase("NODE1_SUB_REGION_ID_2")) {
							if (curDeviceHandle.getHandleId() == node1DevId) {
								colValue = new StringBuffer().append(
										getHandleId(destRegionHandle, "SubRegionTwo")).append("")
										.toString();
							}
						} else if (colName.equalsIgnoreCase("NODE1_SUB_REGION_ID_3")) {
							if (curDeviceHandle.getHandleId() == node1DevId) {
								colValue = new StringBuffer().append(
										getHandleId(destRegionHandle, "SubRegionThree")).append("")
										.toString();
							}
						} else if (colName.equalsIgnoreCase("NODE2_REGION_ID")) {
							if (curDeviceHandle.getHandleId() == node2DevId) {
								colValue = new StringBuffer().append(
										getHandleId(destRegionHandle, "Region")).append("").toString();
							}
						} else if (colName.equalsIgnoreCase("NODE2_SUB_REGION_ID_1")) {
							if (curDeviceHandle.getHandleId() == node2DevId) {
								colValue = new StringBuffer().append(
										getHandleId(destRegionHandle, "SubRegionOne")).append("")
										.toString();
							}
						} else if (colName.equalsIgnoreCase("NODE2_SUB_REGION_ID_2")) {
							if (curDeviceHandle.getHandleId() == node2DevId) {
								colValue = new StringBuffer().append(
										getHandleId(destRegionHandle, "SubRegionTwo")).append("")
										.toString();
							}
						} else if (colName.equalsIgnoreCase("NODE2_SUB_REGION_ID_3")) {
							if (curDeviceHandle.getHandleId() == node2DevId) {
								colValue = new StringBuffer().append(
										getHandleId(destRegionHandle, "SubRegionThree")).append("")
										.toString();
							}
						}
						// Change the group to the destRegionHandle's group
						else if (((colName.endsWith("GROUP")) || (colName.endsWith("GROUP_1"))
								|| (colName.endsWith("GROUP_2")) || (colName.endsWith("GROUP_3"))
								|| (colName.endsWith("GROUP_4")) || (colName.endsWith("GROUP_5"))
								|| (colName.endsWith("GROUP2"))) && !(colName.equals("HUNT_GROUP"))) {

							colValue = new StringBuffer().append(destRegionHandle.getGroup())
									.append("").toString();
						}

						else if (colName.equals("MAP_LINK_ID")) {
							// The link handle takes the copied MAP_LINK_ID, so the returned links
							// keep their ids.
							linkData.getHandle().setHandleId(Integer.parseInt(colValue));
						}
					}
					insert.append("'").append(colValue).append("',");
					// Column names are mapped to MapLink attribute names through the METADATA
					// lookup above.
					linkData.setAttrValue((String) linkAttrs.get(colName), colValue);
				}
				linksList.add(linkData);
				insert.setCharAt(insert.length() - 1, ')');
				batchStmt.addBatch(insert.toString());
			} while (rs.next());

			rs.close();
		}
		sqlStmt.close();
		return (linksList);
	}

	/**
	 * Creates data for table tableName using curDeviceHandle, destRegionHandle
	 * to override the region ids & group, and batchStmt for storing the insert
	 * statements for batch execution.
	 */
	private void createData(Connection conn, String tableName, EntityHandle curDeviceHandle,
			EntityHandle destRegionHandle, Statement batchStmt, String curRegTypeStr,
			String destRegTypeStr, boolean regionLevelChanged) throws SQLException, IOException {

		StringBuffer buf = new StringBuffer(100);
		buf.append("select * from ").append(tableName);
		buf.append(" where ");
		buf.append("DEVICE_ID = ");
		buf.append(curDeviceHandle.getHandleId());

		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(buf.toString());

		StringBuffer insert = new StringBuffer(1000);
		String colValue = null;
		String colName = null;
		int index = 0;
		int colType = 0;

		// Build the list of data and batch the insert statement
		if (rs != null && rs.next()) {
			ResultSetMetaData metaData = rs.getMetaData();
			int colCount = metaData.getColumnCount();
			do {
				insert.setLength(0);
				insert.append("insert into ").append(tableName).append(" values (");
				for (int i = 1; i <= colCount; i++) {
					index = -2;
					colValue = rs.getString(i);
					colType = metaData.getColumnType(i);
					colName = metaData.getColumnName(i);
					if (colValue == null) {
						colValue = "";
					} else {
						if (colType == Types.DATE) {
							index = colValue.indexOf(".");
							if (index > 0) {
								colValue = colValue.substring(0, index);
							}
						} else if ((colType == Types.CHAR) || (colType == Types.VARCHAR)
								|| (colType == Types.LONGVARCHAR)) {
							// This is the same quote doubling. The TYPE_STRING rewrite below runs
							// on the already doubled value.
							while ((index = colValue.indexOf("'", index + 2)) >= 0) {
								colValue = new StringBuffer().append(colValue.substring(0, index + 1))
										.append("'").append(colValue.substring(index + 1)).toString();
							}

							// Change the type_string if there is a different
							// region level structure
							if (regionLevelChanged) {
								if (colName.equalsIgnoreCase("TYPE_STRING")) {
									// Swaps the old region type prefix for the new one. For
									// example, with cur "A-B", dest "C-D-E" and value "A-B-X", the
									// result is "C-D-E-X". The value must start with, and be at
									// least as long as, curRegTypeStr.
									colValue = new StringBuffer().append(destRegTypeStr).append(
											colValue.substring(curRegTypeStr.length())).toString();
								}
							}

						} else if (colName.equalsIgnoreCase("REGION_ID")) {
							// This branch is reached only for a non-null value whose type is not
							// DATE, CHAR, VARCHAR or LONGVARCHAR. A null id stays empty, and a
							// string-typed id column keeps its old value. A missing sub-region
							// level becomes 0 through getHandleId.
							colValue = new StringBuffer().append(getHandleId(destRegionHandle, "Region"))
									.append("").toString();
						} else if (colName.equalsIgnoreCase("SUB_REGION_ID_1")) {
							colValue = new StringBuffer().append(
									getHandleId(destRegionHandle, "SubRegionOne")).append("")
									.toString();
						} else if (colName.equalsIgnoreCase("SUB_REGION_ID_2")) {
							colValue = new StringBuffer().append(
									getHandleId(destRegionHandle, "SubRegionTwo")).append("")
									.toString();
						} else if (colName.equalsIgnoreCase("SUB_REGION_ID_3")) {
							colValue = new StringBuffer().append(
									getHandleId(destRegionHandle, "SubRegionThree")).append("")
									.toString();
						}
						// Change the group to the destRegionHandle's group
						else if (((colName.endsWith("GROUP")) || (colName.endsWith("GROUP_1"))
								|| (colName.endsWith("GROUP_2")) || (colName.endsWith("GROUP_3"))
								|| (colName.endsWith("GROUP_4")) || (colName.endsWith("GROUP_5"))
								|| (colName.endsWith("GROUP2"))) && !(colName.equals("HUNT_GROUP"))) {

							// The group is replaced only for non-string, non-null columns, for the
							// same reason. HUNT_GROUP is never replaced.
							colValue = new StringBuffer().append(destRegionHandle.getGroup())
									.append("").toString();
						}
					}
					insert.append("'").append(colValue).append("',");
				}
				insert.setCharAt(insert.length() - 1, ')');
				batchStmt.addBatch(insert.toString());
			} while (rs.next());

			rs.close();
		}
		sqlStmt.close();
	}

	/*
	 * Determines whether the region structure levels changed when moving a
	 * device to a different region. It does this by examining the type string
	 * of the region. It assumes that the typestring of the current region is
	 * correct.
	 */
	private boolean didRegionLevelChange(EntityHandle curDeviceHandle, EntityHandle destRegionHandle) {

		// Get the type strings of the current region and the dest region.
		BaseHandle curRegionHandle = curDeviceHandle.getParentHandle();
		String curRegionType = curRegionHandle.getTypeAsString();
		String destRegionType = destRegionHandle.getTypeAsString();
		// Any difference in the type strings counts as a level change, which turns on the
		// TYPE_STRING prefix rewrite during the move.
		if (curRegionType.equals(destRegionType)) {
			return (false);
		} else {
			return (true);
		}

	}

	/**
	 * Checks whether a MAP_LINK tuple exists for the curDeviceHandle.
	 */
	private boolean doesLinkExist(Connection conn, EntityHandle curDeviceHandle)
	throws SQLException {

		int deviceId = curDeviceHandle.getHandleId();

		StringBuffer buf = new StringBuffer(100);
		buf.append("select * from ").append("MAP_LINK");
		buf.append(" where NODE1_DEVICE_ID = ").append(deviceId);
		buf.append(" or NODE2_DEVICE_ID = ").append(deviceId);

		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(buf.toString());

		if (rs != null && rs.next()) {
			return (true);
		}
		return (false);

	}

	/***
	 * This function takes the handle and retrieves the handleId corresponding
	 * to the handleLevel. If there is no such handle or retrieval fails, then
	 * 0 is returned.
	 */
	private int getHandleId(EntityHandle handle, String handleLevel) {

		try {
			// Returns 0 for a missing level, which matches the zero convention for absent
			// sub-regions in the where clauses.
			if (handle.getHandle(handleLevel) == null)
				return 0;
			else
				return (handle.getHandle(handleLevel).getHandleId());
		} catch (Exception e) {
			if (handle != null && handleLevel != null) {
				Debug.trace("DataService", 3, new StringBuffer().append(e)
						.append(" occurred while retrieving handleId for ").append(handleLevel)
						.append(" from ").append(handle).toString());
			} else {
				Debug.trace("DataService", 3,
						"Can not call deviceAdapter.getHandleId(handle, handleLevel) "
								+ "with null input parameters.");
			}
			return (0);
		}
	}

	/**
	 * This function is called when a device being restored is from a database
	 * of a different version. It returns the string of column names and their
	 * values. The returned order must match the column names with their values
	 * in order and count. Each column name is concatenated with a comma in
	 * between. Each added column value corresponds to a column that is missing
	 * from the dump and represents its default value; if there is no default
	 * value, an empty value is used instead.
	 * 
	 * since the old data may contain columns that no longer exist, we must also
	 * return a list of columns/indexes that are no longer valid. if there is at
	 * least one of these in the old dump, a list of colNumbers are returned
	 * (where the first column is 1), that match the index of a column to be
	 * removed. this list is used to remove the column value from the list of
	 * columns in the old dump file.
	 * 
	 * return [0] column names without any delCol, followed by the added
	 * columns [1] default values of the added columns [2] delCols list - used
	 * for updateValueList to remove any delCol values
	 **/
	private Object[] updateColumnList(Connection conn, String attrNames, String tableName)
	throws SQLException {

		String colName = null;
		String defaultColValue = null;
		Hashtable curCols = new Hashtable();

		Statement stmt = conn.createStatement();
		ResultSet rs = stmt.executeQuery(new StringBuffer()
				.append("select column_name, default_value from metadata")
				.append(" where table_name = '").append(tableName).append("'").toString());
		while (rs != null && rs.next()) {
			colName = rs.getString(1);
			defaultColValue = rs.getString(2);
			if (defaultColValue == null) {
				// This marks a missing default. It becomes an empty quoted value below, which the
				// hsqldb restore path then turns into NULL. A default stored as the text NULL is
				// treated the same way.
				defaultColValue = "NULL";
			}
			curCols.put(colName, defaultColValue);
		}

		rs.close();
		stmt.close();

		// We now have two sets of cols. Remove from the curCols hashtable any
		// cols from attrNames; the leftovers are the added columns.
		StringTokenizer tokens = new StringTokenizer(attrNames, ",");
		int colNum = 0;
		String token = null;
		StringBuffer buf = new StringBuffer();
		// Used to store column numbers (as int indexes) for columns that are not
		// in the current set of columns. The first column is 1
		Vector delCols = new Vector();
		while (tokens.hasMoreTokens()) {
			colNum++;
			token = tokens.nextToken();

			// A dump column unknown to the metadata is recorded by its 1-based position. For
			// example, dump "A,B,C" against metadata A, C and D (default 5) gives names "A,C,D",
			// values ",'5'" and delCols [2].
			if (curCols.remove(token) != null)
				buf.append(token).append(",");
			else
				delCols.add(new Integer(colNum));
		}

		// Remove the last comma
		buf.setLength(buf.length() - 1);

		// Names and defaults are appended in the same pass, so their order matches even though the
		// Hashtable order is unspecified.
		Enumeration e = curCols.keys();
		StringBuffer valueBuf = new StringBuffer();
		while (e.hasMoreElements()) {
			token = (String) e.nextElement();
			buf.append(",").append(token);

			defaultColValue = (String) curCols.get(token);
			if (defaultColValue.equals("NULL")) {
				defaultColValue = "";
			}
			valueBuf.append(",'").append(defaultColValue).append("'");
		}

		Object objs[] = new Object[3];
		objs[0] = buf.toString();
		objs[1] = valueBuf.toString();
		objs[2] = delCols;
		return (objs);
	}

	/**
	 * This function removes the column value for any column no longer in the
	 * current set of columns. The index/column number of any no longer needed
	 * columns is in the list delCols. we check the column number and do not add
	 * the value if it is on the delCol list.
	 * 
	 * return the update values list - including the extra default values.
	 **/
	private String updateValueList(String attrValues, Vector delCols, String newValueList) {
		int colNum = 0;
		int fromIndex = 0;
		int toIndex = 0;
		String token = null;
		StringBuffer buf = new StringBuffer();

		// This strips the outer quotes and splits on "','". Example: "'a','b','c'" with delCols
		// [2] and newValueList ",'x'" gives "'a','c','x'". A value that itself contains "','"
		// would be split there.
		attrValues = attrValues.substring(1, attrValues.length() - 1);
		while ((toIndex = attrValues.indexOf("','", fromIndex)) >= 0) {

			colNum++;
			token = attrValues.substring(fromIndex, toIndex);

			if (!delCols.contains(new Integer(colNum)))
				buf.append("'").append(token).append("',");

			// This skips the three-character separator.
			fromIndex = toIndex + 3;
		}
		// The last value has no separator after it, so it is handled here. If it is deleted, the
		// comma left by the previous kept value is trimmed.
		colNum++;
		if (!delCols.contains(new Integer(colNum)))
			buf.append("'").append(attrValues.substring(fromIndex)).append("'");
		else if (buf.length() > 0)
			buf.setLength(buf.length() - 1);
		// newValueList is either empty or starts with a comma, so it joins directly onto the kept
		// values.
		buf.append(newValueList);

		return (buf.toString());
	}

	/*
	 * Deletes the card alarm events and physical alarm events of the deleted
	 * device.
	 */
	protected void postDelete(Connection conn, BaseData data, long transId) throws Exception {

		Debug.trace("DataService", 3, "CSDeviceAdapter.postDelete()");

		long startTime = 0;
		// Timing is measured only at trace level 52.
		if (Debug.getLevel("DataService") == 52) {
			startTime = System.currentTimeMillis(); // Set startTime only if needed
		}
		String sqlString = null;
		Statement sqlStmt = null;

		try {

			// The device lock is checked before any alarm rows are removed. All errors in this
			// method are logged and swallowed, so they never fail the delete.
			checkDeviceLock(conn, data.getHandle(), transId);

			sqlString = new StringBuffer().append("delete from card_alarm_event where device_id=")
					.append(((CSDeviceData) data).getHandle().getHandleId()).toString();

			if (Debug.getLevel("DataService") >= 3) {
				Debug.trace("DataService", 3, new StringBuffer()
						.append("Delete Statement:\n").append(sqlString).toString());
			}

			sqlStmt = conn.createStatement();
			int count = sqlStmt.executeUpdate(sqlString);

			sqlString = new StringBuffer().append("delete from physical_alarm_event where device_id=")
					.append(((CSDeviceData) data).getHandle().getHandleId()).toString();

			if (Debug.getLevel("DataService") >= 3) {
				Debug.trace("DataService", 3, new StringBuffer()
						.append("Delete Statement:\n").append(sqlString).toString());
			}

			if (sqlStmt != null) {
				sqlStmt.close();
				sqlStmt = null;
			}

			sqlStmt = conn.createStatement();
			count = sqlStmt.executeUpdate(sqlString);

		} catch (ZMSException e) {
			Debug.katch("DataService", e);
		} catch (SQLException e) {
			Debug.trace("DataService", 1, new StringBuffer()
					.append("Failed to execute SQL statement:\n").append(sqlString).toString());
			Debug.katch("DataService", e);
		} catch (Exception e) {
			Debug.katch("DataService", e);
		} finally {
			if (sqlStmt != null) {
				sqlStmt.close();
				sqlStmt = null;
			}
		}

		if (Debug.getLevel("DataService") == 52) {
			long endTime = System.currentTimeMillis();
			Debug.trace("DataService", 52, new StringBuffer()
					.append("Time to execute post delete stmt: ").append((endTime - startTime))
					.toString());
		}

	}

	public CommonResponse listAllDevicesUnderNode(Connection conn, BaseFilter filter,
			BaseHandle queryHandle) throws SQLException {

		long startTime = System.currentTimeMillis();
		String sqlString = null;
		Statement sqlStmt = null;
		ResultSet rs = null;

		CommonResponse response = new CommonResponse();

		try {

			sqlString = createAllDeviceListStmt(attrList, queryHandle, filter);

			if (logSqlStmt(94)) {
				Debug.trace("DataService", 2, new StringBuffer().append("List: ")
						.append(sqlString).toString());
			}

			sqlStmt = conn.createStatement();
			rs = sqlStmt.executeQuery(sqlString);

			while ((rs != null) && (rs.next())) {
				BaseHandle handle = buildHandleHierarchy(rs, null);

				BaseData data = getObjectToCreate(handle);
				fillDataAttrs(data, rs);
				filterDataAttrs(data, filter);
				CommonResponseElement rspElem = new CommonResponseElement(data);
				// Each listed element is marked with status 1.
				rspElem.setStatus(1);

				response.addCommonResponseElement(rspElem);
			} // while rs.next

			// An empty result is reported as SUCCESS with DS_NO_DATA_AVAILABLE, not as an error.
			if (response.size() == 0) {

				OperationStatus overallStatus = response.getOverallStatus();
				overallStatus.setStatus(OperationStatus.SUCCESS);
				overallStatus.setErrorName("DS_NO_DATA_AVAILABLE");

			} else {
				response.rollupStatus();
			}

			long endTime = System.currentTimeMillis();
			long elapsedTime = endTime - startTime;
			if (logSqlStatus(ZMSRequestTypes.LIST, elapsedTime)) {
				Debug.trace("DataService", 2, new StringBuffer().append(viewName)
						.append(" - List time = ").append(elapsedTime).append(" : list size = ")
						.append(response.size()).toString());
			}

		} catch (SQLException e) {
			ZMSException ex = new ZMSException("DS_LIST_FAILED_ERROR");
			response = createErrorResponse(ex);
			Debug.trace("DataService", 1, new StringBuffer()
					.append("Failed to execute SQL statement:\n").append(sqlString).toString());
			Debug.katch("DataService", e);
		} catch (Exception e) {
			ZMSException ex = new ZMSException("DS_LIST_FAILED_ERROR");
			response = createErrorResponse(ex);
			Debug.katch("DataService", e);
		} finally {
			// Properly close SQL resources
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
	}

	/**
	 * Builds the SQL select statement that lists all devices under the handle.
	 * 
	 * @param dataHT
	 *            Hashtable object that contains all attributes to be selected
	 *            in the SQL Select Statement : <key, value> = <ATTR_NAME,
	 *            COLUMN_NAME>
	 * @param handle
	 *            Handle object that contains the Region information.
	 * @param filter
	 *            Filter object that indicates any Selection Filters to be used.
	 */
	protected String createAllDeviceListStmt(Hashtable dataHT, BaseHandle handle, BaseFilter filter) {

		StringBuffer sqlString = new StringBuffer(100);

		sqlString.append("select ");

		boolean isUnique = filter.isUnique();
		String uniqueAttr = filter.getUniqueAttribute();

		if (isUnique && uniqueAttr != null && attrList.get(uniqueAttr) != null)
			appendSelectClauseWithUniqueAttribute(sqlString, dataHT, uniqueAttr, null);
		else
			appendSelectClause(sqlString, dataHT);

		sqlString.append(" from ").append(viewName).append(" where ");

		appendAllDeviceWhereClauseFromHandle(sqlString, handle);

		if (filter != null)
			appendWhereClauseFromFilter(sqlString, filter);

		String sqlStr = sqlString.toString();

		// This removes the trailing " where " (7 characters) when no conditions were added, or "
		// and " (5 characters) otherwise.
		if (sqlStr.endsWith(" where ")) {
			sqlString.setLength(sqlString.length() - 7);
		} else {
			sqlString.setLength(sqlString.length() - 5);
		}

		if (filter != null) {
			appendOrderByClause(sqlString, filter);
		}

		return (sqlString.toString());
	}

	protected void appendAllDeviceWhereClauseFromHandle(StringBuffer sqlString, BaseHandle handle) {

		String attrName = null;
		String columnName = null;
		int value = 0;

		// Put handle hierarchy into where clause
		EntityHandle entityHandle = (EntityHandle) handle;

		// This walks up the parents until Root or null and adds one condition per level.
		while ((entityHandle != null)
				&& !((entityHandle.getTypeAsString()).equals("Root"))) {

			value = entityHandle.getHandleId();
			attrName = entityHandle.getIdAttrName();
			columnName = (String) attrList.get(attrName);

			// Unlike appendWhereClauseFromHandle, missing sub-region levels are not forced to 0.
			// Devices in every sub-region under the node therefore match.
			if (columnName != null) {
				sqlString.append(columnName).append("='").append(value).append("' and ");
			} else {
				if (Debug.getLevel("DataService") >= 3) {
					Debug.trace("DataService", 3, new StringBuffer().append(
							"WhereClause: Column not found for ").append(objectName).append(".")
							.append(attrName).toString());
				}
			}

			entityHandle = entityHandle.getParentHandle();
		}
	}

}
