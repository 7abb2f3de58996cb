/*
 * Reads an Oracle schema over JDBC and writes HSQLDB SQL scripts into four files in the working
 * directory: a user statement, the META tables with their rows and a table ordering, the
 * application schema, and seed data. main runs every step in a fixed order. The fields conn and
 * file are shared by all methods: each create method queries conn and writes to whichever script
 * was opened last. openDbConnection must therefore run before any query, and openOutputFile must
 * run before any write. The first exception stops the whole run, and main prints it.
 */
package com.dorvovan.zms.ds.DsUtil;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * All work is started from main; every other method is private and relies on the two fields below
 * having been set by the open methods.
 */
public class DSHsqldb {
	/**
	 * Set once by openDbConnection and used by every query; it is closed only by closeDbConnection
	 * at the end of a run that completes.
	 */
	private Connection conn;
	/**
	 * Replaced by each openOutputFile call, so the order of open, create and close calls in main
	 * decides which script each statement lands in.
	 */
	private FileWriter file;

	/**
	 * The meta script must contain createMetatables before createHierarchy, because the
	 * METAHIERARCHY table definition is written there and the hierarchy inserts that follow target
	 * it; likewise foreign keys come after every create table in the schema script.
	 */
	public static void main(String args[]) {
		try {
			DSHsqldb db = new DSHsqldb();
			db.openDbConnection();
			db.openOutputFile("hsqluser.sql");
			db.createUser();
			db.closeOutputFile();
			db.openOutputFile("hsqlmeta.sql");
			db.createMetatables();
			db.createMetaData();
			db.createHierarchy();
			db.closeOutputFile();
			db.openOutputFile("hsqlschema.sql");
			db.createTables();
			db.createForeignKeyConstraints();
			db.createViews();
			db.createTriggers();
			db.createSequences();
			db.closeOutputFile();
			db.openOutputFile("hsqldata.sql");
			db.createData();
			db.closeOutputFile();
			db.closeDbConnection();
		} catch (Exception e) {
			System.out.println("Exception:\n" + e);
			(e).printStackTrace();
		}
	}

	/**
	 * Builds the thin-driver URL from system properties, where only DBHost has no default and its
	 * absence aborts the run before any connection attempt.
	 */
	private void openDbConnection() throws Exception {
		// Loads the Oracle driver class so that DriverManager can match the URL; if the driver jar
		// is absent this throws ClassNotFoundException.
		Class.forName("oracle.jdbc.driver.OracleDriver");

		String dbDriver = System.getProperty("DBDriver");
		if (dbDriver == null) {
			dbDriver = "jdbc:oracle:thin:";
		}

		String dbHost = System.getProperty("DBHost");
		if (dbHost == null) {
			throw new Exception("Database host must be specified " + "on command line: -DDBHost=<hostname>");
		}

		String dbPort = System.getProperty("DBPort");
		if (dbPort == null) {
			dbPort = "1521";
		}

		String dbName = System.getProperty("DBName");
		if (dbName == null) {
			dbName = "DorvovanCS";
		}

		String dbUser = System.getProperty("DBUser");
		if (dbUser == null) {
			dbUser = "zmsuser";
		}

		String dbPasswd = System.getProperty("DBPassword");
		if (dbPasswd == null) {
			dbPasswd = "zmsuser";
		}

		// With DBHost=h, DBPort=p and DBName=n and the default driver prefix, this yields
		// "jdbc:oracle:thin:@h:p:n".
		String dbUrl = dbDriver + "@" + dbHost + ":" + dbPort + ":" + dbName;
		conn = DriverManager.getConnection(dbUrl, dbUser, dbPasswd);
	}

	private void closeDbConnection() throws Exception {
		if (conn != null) {
			conn.close();
		}
	}

	/**
	 * FileWriter creates or truncates the named file, resolved against the working directory; the
	 * previous writer is not closed here, which is why main closes each script before opening the
	 * next.
	 */
	private void openOutputFile(String fileName) throws Exception {
		file = new FileWriter(fileName);
	}

	private void closeOutputFile() throws Exception {
		if (file != null) {
			file.close();
		}
	}

	/**
	 * Writes one fixed statement and queries nothing.
	 */
	private void createUser() throws Exception {
		String sqlString = "create user zmsuser password zmsuser ADMIN;\n";
		file.write(sqlString);
	}

	/**
	 * Copies the column definitions of every META-prefixed table owned by the connected user, then
	 * appends a METAHIERARCHY definition that is built here rather than read from Oracle, so that
	 * createHierarchy has a table to insert into.
	 */
	private void createMetatables() throws Exception {
		String sqlString = "select TABLE_NAME from USER_TABLES where TABLE_NAME like 'META%'";
		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(sqlString);
		String sqlString2 = null;
		Statement sqlStmt2 = null;
		ResultSet rs2 = null;

		while (rs != null && rs.next()) {
			createTableFromUserColumns(rs.getString(1));
		}
		rs.close();
		sqlStmt.close();

		StringBuffer table = new StringBuffer(100);
		table.append("create table METAHIERARCHY\n(\n");
		table.append("TABLE_NAME VARCHAR(32),\nTABLE_ORDER INTEGER\n);\n");
		file.write(table.toString());
	}

	/**
	 * Defines each table listed in METATABLE except the two excluded names, then adds DEVICE_LT
	 * and three fixed tables, which are typed from the data dictionary instead.
	 */
	private void createTables() throws Exception {
		String sqlString =
			"select distinct TABLE_NAME from METATABLE " + "where TABLE_NAME != 'TEMPLATE' and   TABLE_NAME != 'ATM_CROSS_CONN_FOR_DOWN_PVC'";
		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(sqlString);
		String sqlString2 = null;

		while (rs != null && rs.next()) {
			// The inner joins drop any METATABLE column that has no matching METATABLEMAP and
			// METADATA row, so such a column is missing from the generated table.
			sqlString2 =
				"select A.COLUMN_NAME, A.COLUMN_TYPE, " + "A.COLUMN_TYPE_LENGTH, C.ZANY_OBJECT_TYPE from METATABLE A, "
					+ "METATABLEMAP B, METADATA C where A.TABLE_NAME = '"
					+ (rs.getString(1)) + "' " + "and A.TABLE_NAME = B.TABLE_NAME "
					+ "and A.COLUMN_NAME = B.COLUMN_NAME " + "and B.OBJECT_NAME = C.OBJECT_NAME "
					+ "and B.OBJECT_ATTR = C.OBJECT_ATTR " + "order by COLUMN_POSITION";
			createTable(sqlString2, rs.getString(1));
		}
		rs.close();
		sqlStmt.close();

		createDeviceLTTable();
		createMiscTables();
	}

	/**
	 * Turns each column row into a definition, choosing the type from the Oracle type and the
	 * object type. For example, NUMBER with ZLong or ZTimestamp gives BIGINT, NUMBER with ZByte,
	 * ZShort or ZInteger gives INTEGER, any other NUMBER gives REAL, and VARCHAR2 gives VARCHAR.
	 * Primary and unique constraints follow the columns.
	 */
	private void createTable(String sqlString, String tableName) throws Exception {
		StringBuffer table = new StringBuffer(1000);
		table.append("create table ").append(tableName).append("\n" + "(\n");
		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(sqlString);

		while (rs != null && rs.next()) {
			table.append(rs.getString(1)).append(" ");
			// startsWith also matches NUMBER types that carry text after the name; a null object
			// type in column 4 throws NullPointerException on equals.
			if ((rs.getString(2)).startsWith("NUMBER")) {
				if (!(rs.getString(4)).equals("ZByte")
					&& !(rs.getString(4)).equals("ZShort")
					&& !(rs.getString(4)).equals("ZInteger")) {
					if ((rs.getString(4)).equals("ZLong")
						|| (rs.getString(4)).equalsIgnoreCase("ZTimestamp")) {
						table.append("BIGINT");
					} else {
						table.append("REAL");
					}
				} else {
					table.append("INTEGER");
				}
			} else if ((rs.getString(2)).equals("VARCHAR2")) {
				table.append("VARCHAR");
			} else {
				table.append(rs.getString(2));
			}

			// The length text is appended verbatim right after the type name with no separator, so
			// it has to carry its own parentheses.
			if ((rs.getString(3)) != null) {
				table.append(rs.getString(3));
			}
			table.append(",\n");
		}

		createPrimaryAndUniqueConstraints(table, tableName);
		(table).setLength((table).length() - 2);
		// The trailing ",\n" of the last column or constraint has just been cut. With no rows at
		// all, that cut removes "(\n" instead, leaving "create table X\n\n);\n".
		table.append("\n" + ");\n");
		file.write(table.toString());
		rs.close();
		sqlStmt.close();
	}

	/**
	 * Maps data dictionary types directly. CHAR(10) stays CHAR(10), VARCHAR2 becomes VARCHAR,
	 * NUMBER(8,2) becomes INTEGER(8,2), NUMBER(12,0) becomes BIGINT(12,0) and LONG becomes
	 * LONGVARCHAR(10). Any other type name is copied unchanged.
	 */
	private void createTableFromUserColumns(String tableName) throws Exception {
		String sqlString =
			"select COLUMN_NAME, DATA_TYPE, "
				+ "DATA_LENGTH, DATA_PRECISION, DATA_SCALE, NULLABLE "
				+ "from USER_TAB_COLUMNS where TABLE_NAME = '"
				+ tableName
				+ "' "
				+ "order by COLUMN_ID";
		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(sqlString);
		StringBuffer table = new StringBuffer(1000);
		table.append("create table ").append(tableName).append("\n" + "(\n");

		while (rs != null && rs.next()) {
			table.append(rs.getString(1)).append(" ");
			if ((rs.getString(2)).equals("CHAR")) {
				table.append("CHAR(").append(rs.getInt(3)).append(")");
			} else if ((rs.getString(2)).equals("VARCHAR2") || (rs.getString(2)).equals("VARCHAR")) {
				table.append("VARCHAR(").append(rs.getInt(3)).append(")");
			} else if ((rs.getString(2)).equals("NUMBER") && rs.getInt(4) == 0) {
				table.append("REAL(30,0)");
			} else if ((rs.getString(2)).equals("NUMBER") && rs.getInt(4) <= 10) {
				table.append("INTEGER(").append(rs.getInt(4)).append(",");
				table.append(rs.getInt(5)).append(")");
			} else if ((rs.getString(2)).equals("NUMBER") && rs.getInt(4) > 10) {
				table.append("BIGINT(").append(rs.getInt(4)).append(",");
				table.append(rs.getInt(5)).append(")");
			} else if ((rs.getString(2)).equals("LONG")) {
				table.append("LONGVARCHAR(10)");
			} else {
				table.append(rs.getString(2));
			}

			// Add a not null constraint if NULLABLE = N
			if ((rs.getString(6)).equals("N")) {
				table.append(" NOT NULL");
			}
			// Unlike createTable, no primary or unique constraints are added for tables defined
			// this way.
			table.append(",\n");
		}
		(table).setLength((table).length() - 2);
		table.append("\n" + ");\n");
		file.write(table.toString());
		rs.close();
		sqlStmt.close();
	}

	/**
	 * Gives DEVICE_LT the same column list as DEVICE. createTable looks up key constraints by the
	 * name passed, so DEVICE_LT receives only the constraints that Oracle holds under that name.
	 */
	private void createDeviceLTTable() throws Exception {
		String sqlString =
			"select A.COLUMN_NAME, A.COLUMN_TYPE, "
				+ "A.COLUMN_TYPE_LENGTH, C.ZANY_OBJECT_TYPE from METATABLE A, "
				+ "METATABLEMAP B, METADATA C where A.TABLE_NAME = 'DEVICE' "
				+ "and A.TABLE_NAME = B.TABLE_NAME "
				+ "and A.COLUMN_NAME = B.COLUMN_NAME "
				+ "and B.OBJECT_NAME = C.OBJECT_NAME "
				+ "and B.OBJECT_ATTR = C.OBJECT_ATTR "
				+ "order by COLUMN_POSITION";
		createTable(sqlString, "DEVICE_LT");
	}

	/**
	 * These tables get only columns and NOT NULL markers; ZMS_CONFIG rows are exported later by
	 * createZmsConfigData.
	 */
	private void createMiscTables() throws Exception {
		createTableFromUserColumns("TRANS_IN_PROGRESS");
		createTableFromUserColumns("ZMS_CONFIG");
		createTableFromUserColumns("ATM_END_POINT_RESERVE");
	}

	/**
	 * Appends one clause per primary or unique key. For example, PK_X on ID and REGION_ID becomes
	 * "constraint PK_X primary key (ID,REGION_ID),\n", and the trailing comma is left for the
	 * caller to trim.
	 */
	private void createPrimaryAndUniqueConstraints(StringBuffer table, String tableName)
		throws Exception {
		String sqlString =
			"select CONSTRAINT_NAME, CONSTRAINT_TYPE from "
				+ "USER_CONSTRAINTS where TABLE_NAME = '"
				+ tableName
				+ "' and "
				+ "CONSTRAINT_TYPE in ('P','U')";

		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(sqlString);
		String sqlString2 = null;
		Statement sqlStmt2 = null;
		ResultSet rs2 = null;

		while (rs != null && rs.next()) {
			// Key columns are read in POSITION order so composite keys keep their column order.
			sqlString2 =
				"select COLUMN_NAME from USER_CONS_COLUMNS "
					+ "where CONSTRAINT_NAME = '"
					+ (rs.getString(1))
					+ "' "
					+ "order by POSITION";
			sqlStmt2 = conn.createStatement();
			rs2 = sqlStmt2.executeQuery(sqlString2);

			table.append("constraint ").append(rs.getString(1)).append(" ");
			if ((rs.getString(2)).equals("P")) {
				table.append("primary key (");
			} else if ((rs.getString(2)).equals("U")) {
				table.append("unique (");
			}

			while (rs2 != null && rs2.next()) {
				table.append(rs2.getString(1)).append(",");
			}

			(table).setLength((table).length() - 1);
			table.append("),\n");
			rs2.close();
			sqlStmt2.close();
		}
		rs.close();
		sqlStmt.close();
	}

	/**
	 * Writes one alter statement per referential constraint. Example: "alter table CHILD add
	 * constraint FK_C foreign key (PARENT_ID) \nreferences PARENT (ID)\non delete cascade;\n". The
	 * referenced table and columns come from the constraint named in R_CONSTRAINT_NAME.
	 */
	private void createForeignKeyConstraints() throws Exception {
		String sqlString =
			"select CONSTRAINT_NAME, TABLE_NAME, "
				+ "R_CONSTRAINT_NAME, DELETE_RULE from USER_CONSTRAINTS where "
				+ "CONSTRAINT_TYPE = 'R'";
		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(sqlString);
		String sqlString2 = null;
		Statement sqlStmt2 = null;
		ResultSet rs2 = null;
		StringBuffer constraint = null;

		while (rs != null && rs.next()) {
			constraint = new StringBuffer(500);
			sqlString2 =
				"select COLUMN_NAME from USER_CONS_COLUMNS "
					+ "where CONSTRAINT_NAME = '"
					+ (rs.getString(1))
					+ "' "
					+ "order by POSITION";
			sqlStmt2 = conn.createStatement();
			rs2 = sqlStmt2.executeQuery(sqlString2);

			constraint.append("alter table ").append(rs.getString(2));
			constraint.append(" add constraint ").append(rs.getString(1));
			constraint.append(" foreign key (");

			while (rs2 != null && rs2.next()) {
				constraint.append(rs2.getString(1)).append(",");
			}
			(constraint).setLength((constraint).length() - 1);
			rs2.close();
			sqlStmt2.close();

			constraint.append(") \n" + "references ");
			sqlString2 =
				"select TABLE_NAME, COLUMN_NAME from USER_CONS_COLUMNS "
					+ "where CONSTRAINT_NAME = '"
					+ (rs.getString(3))
					+ "' "
					+ "order by POSITION";
			sqlStmt2 = conn.createStatement();
			rs2 = sqlStmt2.executeQuery(sqlString2);

			// getting TABLE_NAME
			if ((rs2 != null) && rs2.next()) {
				constraint.append(rs2.getString(1)).append(" (");

				// getting COLUMN_NAMES
				do {
					constraint.append(rs2.getString(2)).append(",");
				} while (rs2 != null && rs2.next());
			}
			(constraint).setLength((constraint).length() - 1);
			// The preceding cut removed the comma after the last referenced column.
			constraint.append(")\n");

			// Only a CASCADE delete rule produces a clause; any other rule writes nothing, so the
			// target default applies.
			if ((rs.getString(4)).equals("CASCADE")) {
				constraint.append("on delete cascade");
			}
			constraint.append(";\n");
			rs2.close();
			sqlStmt2.close();

			file.write(constraint.toString());
		}
		rs.close();
		sqlStmt.close();
	}

	/**
	 * Copies each view's text and rewrites the Oracle functions it knows about. Every "nvl("
	 * becomes "ifnull(", and six exact DECODE expressions become casewhen calls; for example,
	 * "DECODE(a.SEVERITY,2,1,0)" becomes "casewhen(a.SEVERITY = 2,1,0)". Matching is exact and
	 * case-sensitive, so any other DECODE is written unchanged.
	 */
	private void createViews() throws Exception, IOException {
		String sqlString = "select VIEW_NAME, TEXT from USER_VIEWS";
		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(sqlString);
		String viewName = null;
		Reader viewText = null;
		StringBuffer buf = null;
		int ch = -1;

		while (rs != null && rs.next()) {
			viewName = rs.getString(1);
			viewText = rs.getCharacterStream(2);
			buf = new StringBuffer(1000);
			buf.append("create view ").append(viewName).append(" as \n");

			while ((ch = viewText.read()) != -1) {
				buf.append((char) ch);
			}

			// Change function "nvl" to "ifnull"
			// Change the known "DECODE" expressions to "casewhen"

			buf.append(";\n");
			// Each loop searches again from the start of the buffer and ends because no
			// replacement text contains its own search text; "ifnull(" does not contain "nvl(".
			int fromIndex = 0;
			int toIndex = 0;
			String searchStr = "nvl(";
			String replaceStr = "ifnull(";
			while ((fromIndex = (buf.toString()).indexOf(searchStr)) != -1) {
				toIndex = fromIndex + searchStr.length();
				buf.replace(fromIndex, toIndex, replaceStr);
			}

			searchStr = "DECODE(a.ALARM_STATE,3,0,1)";
			replaceStr = "casewhen(a.ALARM_STATE = 3,0,1)";
			while ((fromIndex = (buf.toString()).indexOf(searchStr)) != -1) {
				toIndex = fromIndex + searchStr.length();
				buf.replace(fromIndex, toIndex, replaceStr);
			}

			searchStr = "DECODE(a.ALARM_STATE,3,1,0)";
			replaceStr = "casewhen(a.ALARM_STATE = 3,1,0)";
			while ((fromIndex = (buf.toString()).indexOf(searchStr)) != -1) {
				toIndex = fromIndex + searchStr.length();
				buf.replace(fromIndex, toIndex, replaceStr);
			}

			searchStr = "DECODE(a.SEVERITY,1,1,0)";
			replaceStr = "casewhen(a.SEVERITY = 1,1,0)";
			while ((fromIndex = (buf.toString()).indexOf(searchStr)) != -1) {
				toIndex = fromIndex + searchStr.length();
				buf.replace(fromIndex, toIndex, replaceStr);
			}

			searchStr = "DECODE(a.SEVERITY,2,1,0)";
			replaceStr = "casewhen(a.SEVERITY = 2,1,0)";
			while ((fromIndex = (buf.toString()).indexOf(searchStr)) != -1) {
				toIndex = fromIndex + searchStr.length();
				buf.replace(fromIndex, toIndex, replaceStr);
			}

			searchStr = "DECODE(a.SEVERITY,3,1,0)";
			replaceStr = "casewhen(a.SEVERITY = 3,1,0)";
			while ((fromIndex = (buf.toString()).indexOf(searchStr)) != -1) {
				toIndex = fromIndex + searchStr.length();
				buf.replace(fromIndex, toIndex, replaceStr);
			}

			searchStr = "DECODE(a.SEVERITY,4,1,0)";
			replaceStr = "casewhen(a.SEVERITY = 4,1,0)";
			while ((fromIndex = (buf.toString()).indexOf(searchStr)) != -1) {
				toIndex = fromIndex + searchStr.length();
				buf.replace(fromIndex, toIndex, replaceStr);
			}
			file.write(buf.toString());
		}
		rs.close();
		sqlStmt.close();
	}

	private void createTriggers() {
		// Triggers are not exported
	}

	/**
	 * DUAL is created as a one-column table with a starting value of 1000.
	 */
	private void createSequences() throws Exception {
		// The table and its starting row go into the schema script, not the data script, because
		// main calls this while hsqlschema.sql is open.
		StringBuffer sequence = new StringBuffer(100);
		sequence.append("create table DUAL\n" + "(\n");
		sequence.append("NEXTVAL BIGINT\n);\n");
		file.write(sequence.toString());
		sequence = new StringBuffer(100);
		sequence.append("insert into dual values (1000);\n");
		file.write(sequence.toString());
	}

	/**
	 * Each call below ends its table's block with its own commit line.
	 */
	private void createData() throws Exception {
		createOperatorData();
		createGroupData();
		createAlarmPropagationData();
		createFilterData();
		createRegionData();
		createTemplateData();
		createZmsConfigData();
	}

	/**
	 * Renders every row of the query as a positional insert with no column list, so the select
	 * must return columns in the order of the generated table. Every non-null value is written as
	 * a quoted literal, and null values and LONG columns become null. A commit line is written
	 * even when the query returns no rows.
	 */
	private void createData(String sqlString, String tableName) throws Exception {
		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(sqlString);
		ResultSetMetaData metaData = null;
		StringBuffer insert = null;
		String colValue = null;
		String colType = null;
		while (rs != null && rs.next()) {
			insert = new StringBuffer(500);
			metaData = rs.getMetaData();
			int colCount = metaData.getColumnCount();
			insert.append("insert into ").append(tableName).append(" values (");

			for (int i = 1; i <= colCount; i++) {
				colValue = rs.getString(i);
				colType = metaData.getColumnTypeName(i);
				if (colValue == null || colType.equals("LONG")) {
					insert.append("null,");
				} else {
					// For all single quotes in the string replace
					// with double single quotes so that the
					// insert statement can work
					int index = -2;
					// Doubles each quote and resumes the search two characters past it, which
					// skips the new pair. For "a'b'c", the quote at 1 gives "a''b'c", the search
					// from 3 finds 4 and gives "a''b''c", and the search from 6 finds nothing.
					while ((index = colValue.indexOf("'", index + 2)) >= 0) {
						colValue = colValue.substring(0, index + 1)
							+ "'"
							+ colValue.substring(index + 1);
					}
					insert.append("'").append(colValue).append("',");
				}
			}
			(insert).setLength((insert).length() - 1);
			insert.append(");\n");
			file.write(insert.toString());
		}
		file.write("commit;\n\n");
		rs.close();
		sqlStmt.close();
	}

	/**
	 * Only the row named 'admin' is exported here; the group and region exports below are filtered
	 * to one named row as well, while ALARM_PROPAGATION, FILTER and ZMS_CONFIG are copied in full.
	 */
	private void createOperatorData() throws Exception {
		String sqlString = "select * from OPERATOR where OPERATOR_NAME = 'admin'";
		createData(sqlString, "OPERATOR");
	}

	private void createGroupData() throws Exception {
		String sqlString = "select * from ADS_GROUP where GROUP_NAME = 'Default Group'";
		createData(sqlString, "ADS_GROUP");
	}

	private void createAlarmPropagationData() throws Exception {
		String sqlString = "select * from ALARM_PROPAGATION";
		createData(sqlString, "ALARM_PROPAGATION");
	}

	private void createFilterData() throws Exception {
		String sqlString = "select * from FILTER";
		createData(sqlString, "FILTER");
	}

	private void createRegionData() throws Exception {
		String sqlString = "select * from REGION where NAME = 'DefaultRegion'";
		createData(sqlString, "REGION");
	}

	/**
	 * Exports all rows of every user table whose name matches the LIKE pattern, plus
	 * COMPOSITE_TMPL_ASSOC.
	 */
	private void createTemplateData() throws Exception {
		String sqlString =
			"select TABLE_NAME from USER_TABLES "
				+ "where TABLE_NAME like '%_TMPL' or TABLE_NAME = 'COMPOSITE_TMPL_ASSOC'";
		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(sqlString);
		StringBuffer insert = null;
		String sqlString2 = null;
		Statement sqlStmt2 = null;
		ResultSet rs2 = null;

		while (rs != null && rs.next()) {
			// The source table name is also the insert target, so rows go back into the table of
			// the same name.
			sqlString2 = "select * from " + (rs.getString(1));
			createData(sqlString2, rs.getString(1));
		}
		rs.close();
		sqlStmt.close();
	}

	/**
	 * Fills the META tables defined earlier in the same script, except the six listed, which get a
	 * definition but no rows.
	 */
	private void createMetaData() throws Exception {
		String sqlString =
			"select TABLE_NAME from USER_TABLES where " 
			+ "TABLE_NAME like 'META%' and "
			+ "TABLE_NAME not in ('METAJOIN', 'METAJOIN_PARAM', 'METAPROCEDURE', 'METASPECIAL', 'METASTORE', 'METAVIEWCLAUSE')";
		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(sqlString);
		StringBuffer insert = null;
		String sqlString2 = null;
		Statement sqlStmt2 = null;
		ResultSet rs2 = null;
		ResultSetMetaData metaData = null;

		while (rs != null && rs.next()) {
			sqlString2 = "select * from " + (rs.getString(1));
			createData(sqlString2, rs.getString(1));
		}
		rs.close();
		sqlStmt.close();
	}

	private void createZmsConfigData() throws Exception {
		String sqlString = "select * from ZMS_CONFIG";
		createData(sqlString, "ZMS_CONFIG");
	}

	// Orders tables so that each referenced table comes before the tables referencing it
	private void createHierarchy() throws Exception {

		// Each row pairs a referencing table with the table owning the referenced key. Two foreign
		// keys to one parent give that parent twice in the list, which addAfterParents ignores
		// once the parent is recorded.
		String sqlString =
			"select a.table_name, b.table_name "
				+ "from user_constraints a, "
				+ "user_constraints b "
				+ "where a.constraint_type = 'R' "
				+ "and a.r_constraint_name = b.constraint_name";
		Statement sqlStmt = conn.createStatement();
		ResultSet rs = sqlStmt.executeQuery(sqlString);
		Hashtable ht = new Hashtable();

		while (rs != null && rs.next()) {
			// The Hashtable keeps a list of every parent of each child.
			Vector parents = (Vector) ht.get(rs.getString(1));
			if (parents == null) {
				parents = new Vector();
				ht.put(rs.getString(1), parents);
			}
			parents.add(rs.getString(2));
		}
		rs.close();
		sqlStmt.close();

		Vector hierarchy = new Vector();
		// Hashtable key order is unspecified, so unrelated tables may come out in any order; only
		// parent-before-child holds. Tables with no foreign key on either side never appear.
		Enumeration e = ht.keys();
		String child = null;

		while (e.hasMoreElements()) {
			child = (String) e.nextElement();
			// Each unrecorded child is added after all the tables it references. A table already
			// on the current path is skipped, so a cycle, including a table that references
			// itself, ends the walk.
			addAfterParents(child, ht, hierarchy, new Vector());
		}

		// Numbers start at 1 in list order. If A references B and B references C, the rows are
		// C=1, B=2 and A=3.
		for (int i = 0; i < (hierarchy.size()); i++) {
			file.write(
				"insert into METAHIERARCHY values ('"
					+ ((String) hierarchy.get(i))
					+ "', "
					+ (i + 1)
					+ ");\n");
		}
	}

	/**
	 * Depth-first walk that records a table only after its parents, with path holding the current
	 * chain. For the cycle A→B→A, starting at A visits B, finds A on the path and returns, then
	 * records B and then A.
	 */
	private void addAfterParents(String table, Hashtable ht, Vector hierarchy, Vector path) {
		if (hierarchy.contains(table) || path.contains(table)) {
			return;
		}
		path.add(table);
		Vector parents = (Vector) ht.get(table);
		if (parents != null) {
			for (int i = 0; i < parents.size(); i++) {
				addAfterParents((String) parents.get(i), ht, hierarchy, path);
			}
		}
		path.remove(table);
		hierarchy.add(table);
	}
}
