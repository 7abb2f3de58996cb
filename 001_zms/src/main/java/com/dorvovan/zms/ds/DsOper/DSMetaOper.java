/*
 * Reads data-service metadata from the database into MetaDataCache, builds one adapter per object
 * into AdapterCache, and builds an ordered table list for dump and restore. run opens a
 * connection, then calls loadMetaData, createAdapters and loadTableHierarchy in that order, and
 * closes the connection. The connection is held in a static field shared by every instance and by
 * the static getDbConnection, which throws once closeDbConnection has cleared it. After startup,
 * the static getters serve lookups from the caches, and setMetadataInDb opens its own connection
 * to write one METADATA row back.
 */
package com.dorvovan.zms.ds.DsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsData.MetaDataCache;
import com.dorvovan.zms.ds.DsOper.DsAdapter.ADSEntityAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.AdapterCache;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSAnyCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSAtmCktAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSCardTemplateAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSCompositeTemplateAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSCrossConnAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSDeviceAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSDeviceTemplateAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSLogicalAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSPhysicalAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSProfileAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSRaptor319DeviceAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSRaptor719DeviceAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSRaptor723DeviceAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSRaptorDeviceAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSSDeviceLockAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSSEntityAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSServiceAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSSubRegionAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSTemplateAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSVclAtmEndPointAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CustomQueryAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.FSAlarmEventAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.FSAlarmStateAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.FSEntityAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.PSFilterAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.PseudoDevice.CSPseudoDeviceAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSDmmCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSFadmCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSFc8gCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSGM6400CardTemplateAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSGigaMuxCardTemplateAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSGigaMuxExtAlarmAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSGigaMuxExtAlarmTemplateAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSGigaMuxImnStaticRouteAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSGigaMuxImnStaticRouteTemplateAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSGigaMuxPlaceHolderCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSGigaMuxSystemAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSMcmCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSMcmescCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSMpmCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSMuxCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSOcm10gfCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSOcm2CardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSOcm4gCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSOcmCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSOetCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSOsamCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSOscCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSRsmCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSTapCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSUobCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSUpsmCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux.CSVoadmCardAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.mx1u.CSMx1uDeviceAdapter;
import com.dorvovan.zms.test.data.PerformanceVars;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.jdbc.pool.Driver;

/**
 * This class loads the DataService metadata and the adapters from the
 * database and stores them in their caches.
 *
 * @see      com.dorvovan.zms.ds.DsData.MetaDataCache
 *
 */

public class DSMetaOper implements Runnable {
	
    /**
     * Static, so a connection opened by any instance replaces the one before. initDbConnection
     * sets it, closeDbConnection nulls it, and run and setMetadataInDb test it for null to learn
     * whether the open succeeded.
     */
    private static Connection conn = null;

    /**
     * The pool driver class is loaded by name through reflection and is used only when DBType is
     * not "hsqldb".
     */
    private static final String POOL_DRIVER    = "weblogic.jdbc.pool.Driver"; 
    /**
     * CONN_PREFIX plus POOL_NAME gives "jdbc:weblogic:pool:CSPool", the URL passed to the pool
     * driver's connect.
     */
    private static final String CONN_PREFIX    = "jdbc:weblogic:pool:"; 
    private static String POOL_NAME           = "CSPool";

    /**
     * Read once when the object is built. Exactly 3 turns on the per-object cache trace in
     * processListResultSet, and 52 or more turns on the timing of database calls.
     */
    private int debugLevel;
    /**
     * Filled by loadTableHierarchy and handed out as the same Vector by getTableHierarchy, so
     * callers see later changes to it. Its contains checks skip tables that are already listed.
     */
    private static Vector tableHierarchy = new Vector();

    // perf testing
    private static final boolean PERFTEST = true;

    /**
    * Creates the metadata operation object.
    *
    */
    public DSMetaOper() {

        Debug.trace("DataService", 3,
            "DSMetaOper - created");

        // Later changes to the DataService debug level are not seen by this object, because the
        // level is cached here.
        debugLevel = Debug.getLevel("DataService");

    }

    /**
     * Does the same setup as the no-argument constructor: one trace and one read of the
     * DataService debug level.
     */
    public DSMetaOper(DSMetaData myMetaData) {

        Debug.trace("DataService", 3,
            "DSMetaOper - created");

        debugLevel = Debug.getLevel("DataService");

    }

    /**
    * Sets up the DataBase connection.
    *
    */
    private void initDbConnection() {   

        Debug.trace("DataService", 3, 
            "DSMetaOper - initDbConnection");

		// Built in both branches but used only by the pool branch below.
		String connectionPoolURL = CONN_PREFIX + POOL_NAME;

        try {


            // get database type
            String dbType = System.getProperty("DBType");

            // For hsqldb the URL is the DBDriver property, a colon, and the MetaDBName property.
            // For example, "jdbc:hsqldb" and "metadb" give "jdbc:hsqldb:metadb". A missing DBType
            // or any other value goes to the pool branch.
            if((dbType != null) && (dbType.equals("hsqldb"))) {

                String dbURL = System.getProperty("DBDriver") + ":" + System.getProperty("MetaDBName");
                
                // User and password also come from system properties. A missing property is passed
                // as null and left to DriverManager to handle.
                conn = DriverManager.getConnection(dbURL, System.getProperty("DBUser"), System.getProperty("DBPassword"));

            }

            else {
                   
                // Initialize the pooled connection driver.
                Driver poolDriver = (Driver)Class.forName(POOL_DRIVER).newInstance();

                // Request a connection from the pool.    	
                conn = poolDriver.connect(connectionPoolURL, null);
            
            }


        } catch (ClassNotFoundException  cnfe) {
            // Each failure is logged and swallowed, and conn is assigned only on success. Callers
            // learn of failure by testing conn afterward, not from an exception.
            Debug.katch("DataService", cnfe);
            Debug.trace("DataService", 1, 
                new StringBuffer().append("Connection pool driver Class Not Found").append(cnfe.getMessage()).toString()); 
        }
        catch (InstantiationException inste) {
            Debug.katch("DataService", inste);
            Debug.trace("DataService", 1, 
                new StringBuffer().append("Connection pool driver Instantiation exception").append(inste.getMessage()).toString());
            
        } catch (IllegalAccessException iae) {
            Debug.katch("DataService", iae);
            Debug.trace("DataService", 1, 
                new StringBuffer().append("Connection pool driver Illegal Access exception").append(iae.getMessage()).toString());
            
        } catch (SQLException sqle) {
            Debug.katch("DataService", sqle);
            Debug.trace("DataService", 1, 
                new StringBuffer().append("Error retrieving connection from pool").append(sqle.getMessage()).toString());
            
        }
        Debug.trace("DataService", 3, 
            "DSMetaOper - initDbConnection return");	
    }

	/**
 	 * This method returns the DB connection.
 	 *
 	 * @return the current connection
 	 * @throws ZMSException if there is no open connection
 	 */	
	public static Connection getDbConnection() throws ZMSException {
    	// conn is null before the first open and after closeDbConnection, so callers get a
    	// ZMSException instead of a null handle.
    	if (conn == null) {
        	throw new ZMSException("DS_CONN_INTERNAL_USE_ONLY");
    	}

    	return conn;
	}

    /**
     * This method closes the Db connection 
     */
    private void closeDbConnection() {
        Debug.trace("DataService", 3, 
            "DSMetaOper - closeDbConnection");

        try {
           // If close throws, the next assignment is skipped and conn still refers to the handle
           // that failed to close.
           conn.close();
	   // prevent access to the database handle once it has been closed
	   conn = null;
        }
        catch(SQLException e) {
            Debug.katch("DataService", e);
            Debug.trace("DataService", 1,
                "exception caught closing connection" + e.getMessage());
        }
        
        Debug.trace("DataService", 3, 
            "DSMetaOper - closeDbConnection return");
    }

    /**
     * This method runs in its own thread. It calls the methods to 
     * create the initial MetaData cache.
     */ 
    public void run(){
        Debug.trace("DataService", 3, 
            "DSMetaOper - run");

        // connect to the database
        initDbConnection();
        // With no connection, run ends before any step, and the caches and the table list keep
        // whatever they held.
        if (conn == null) {
            return;
        }

        // load the meta data
        loadMetaData();
	// All three steps read through the shared conn, so they must finish before closeDbConnection.
	// Each step catches its own SQLExceptions, so a query failure in one step does not stop the
	// steps after it.
	createAdapters();
        loadTableHierarchy();

        // close the DB connection
        closeDbConnection();

        Debug.trace("DataService", 3, 
            "DSMetaOper - run return");
    } 

    /**
     * Handles the result set returned by the stored procedure that
     * lists the metadata records. The records of each object are
     * collected into one table and added to the MetaDataCache.
     *
     * @param -  java.sql.ResultSet - rs - processed input
     */
    private void processListResultSet(java.sql.ResultSet rs) {

        Debug.trace("DataService", 3, 
            "DSMetaOper - processListResultSet");

        // Rows must arrive with each object's rows together. A table is flushed to the cache only
        // when column 1 changes, so rows are grouped by object, and the order of the stored
        // procedure is relied on here and not checked.
        String jndiName = null;
        String key = null;
        String serviceType = null;

        String oldJndiName = null;
        Hashtable objectTable = null;

        try {
            if(rs != null) {
                while(rs.next() != false) {
                    // A new DSMetaData for every row, because each attribute key gets its own
                    // entry in the object's table.
                    DSMetaData data = new DSMetaData();

                    jndiName = rs.getString(1);

                    // On the first row oldJndiName is null, so nothing is flushed yet. A null name
                    // in column 1 throws here, and the outer catch then ends the whole pass.
                    if(!jndiName.equals(oldJndiName)) {

                        if(oldJndiName != null) {
                            // The test is for exactly 3, so higher debug levels skip this trace.
                            if(3 == debugLevel) {
                                StringBuffer buf = new StringBuffer(32);
                                buf.append("Adding ").append(serviceType);
                                buf.append(oldJndiName).append("MD to the cache");

                                Debug.trace("DataService", 3, buf.toString());
                            }
                            try {
                                // serviceType still holds the previous object's service here,
                                // because it is reassigned only after this flush. For example,
                                // service "CS" and object "Device" give the key "CSDeviceMD". A PS
                                // object other than Filter or FilterGroup has an empty prefix, so
                                // "X" gives "XMD".
                                MetaDataCache.add(serviceType + oldJndiName + "MD", objectTable);

                                // this is need b/c the adapter and parser == for all like objects
                                if(oldJndiName.equals("OtherVclAtmEndPoint")) {
                                    // The same Hashtable object is stored under both keys, so the
                                    // two names share one table instead of holding copies.
                                    MetaDataCache.add("CSVclAtmEndPointMD", objectTable);
                                }

                            } catch(Exception e) {
                                Debug.katch("DataService",e);
                            }
                        }

                        oldJndiName = jndiName;
                        // A fresh table for each object, so attribute keys from one object never
                        // mix into the next.
                        objectTable = new Hashtable();

                        // Column 11, the service code, is read only on each object's first row and
                        // is applied to all of that object's rows.
                        serviceType = rs.getString(11);

                        // For PS, only Filter and FilterGroup keep the "PS" prefix. Every other PS
                        // object's key loses it.
                        if(serviceType.equals("PS")) {
                            if(oldJndiName.equals("Filter") || oldJndiName.equals("FilterGroup")) {
                            } else {
                                serviceType = "";
                            }
                        }
                    }

                    // Column 2 is the key within the object's table. If two rows of one object
                    // share a key, put keeps the later row.
                    key = rs.getString(2);
                    data.setColumnName(rs.getString(3));
                    data.setMinValue(rs.getString(4));
                    data.setMaxValue(rs.getString(5));
                    data.setDefaultValue(rs.getString(6));
                    data.setAttributeOID(rs.getString(7));
                    // getShort and getInt return 0 for SQL NULL, so a missing scope or access type
                    // is cached as 0.
                    data.setServiceScope(rs.getShort(8));
                    data.setZAnyObjectType(rs.getString(9));
                    data.setAccessType(rs.getInt(10));

                    objectTable.put(key, data);

                }

                // make sure the last one made it
                if(oldJndiName != null) {
                        if(3 == debugLevel) {
                            StringBuffer buf = new StringBuffer(32);
                            buf.append("Adding ").append(serviceType);
                            buf.append(oldJndiName).append("MD to the cache");

                            Debug.trace("DataService", 3, buf.toString());
                        }
                        
                        try {
                            MetaDataCache.add(serviceType + oldJndiName + "MD", objectTable);

                        } catch(Exception e) {
                            Debug.katch("DataService",e);
                        }
                }
            }
        } catch(SQLException e) {
            Debug.katch("DataService",e);

        } catch(Exception e) {
            Debug.katch("DataService",e);

        }

        Debug.trace("DataService", 3, 
                "DSMetaOper - processListResultSet return");
    }



    /**
     * Returns the hashtable representing the meta data for the
     * requested ZMS object.
     *
     * @param   dataToGet - String metadata name
     *
     * @return  Hashtable, empty if nothing is cached under the name
     *
     * @see Hashtable
     */
    public static final Hashtable getMetaData(String dataToGet) {

        Debug.trace("DataService", 3,
            new StringBuffer().append("DSMetaOper - Getting ").append(dataToGet).toString());

        // A cache miss returns a new empty table that is not stored, so anything a caller puts
        // into it is not seen by later calls.
        Hashtable dataTable = (Hashtable) MetaDataCache.get(dataToGet);

        if(null == dataTable) {
            dataTable = new Hashtable();

        }

        return dataTable;

    }


    /**
     * Returns the adapter cached under the given name.
     *
     * @param   adapterName - String adapter name
     *
     * @return  BaseAdapter, or null if none is cached
     */
        
    public static BaseAdapter getAdapter(String adapterName) {

        Debug.trace("DataService", 3,
            new StringBuffer().append("DSMetaOper - Getting ").append(adapterName).toString());

        // Keys are the object name plus "Adapter", as createAdapters stores them; for example,
        // "Filter" is found as "FilterAdapter". A missing name returns null, and the cast accepts
        // null.
        return (BaseAdapter)AdapterCache.get(adapterName);
    }    

    /**
     * This method returns a Vector that represents the table heirarchy. It is used
     * for dumps/restores.
     *
     * @return Returns a Vector that represents the table heirarchy
     */
    public static Vector getTableHierarchy() {
	    // Returns the live static Vector, not a copy, so any change a caller makes is seen by
	    // every later caller.
	    return tableHierarchy;
    }


    /** Modify the MetaData table. This updates maximum, minimum and default values
        as well as OID and the ACCESS TYPE */
    public boolean setMetadataInDb(String objName, String attr, DSMetaData data) {
        Debug.trace("DataService", 3,
                    "DSMetaOper.setMetadataInDb()");
        // Stays false unless the update, the statement close and the connection close all finish.
        boolean status = false;
        
        // connect to the database
        initDbConnection();
        // initDbConnection replaces whatever the shared conn held, so calling this while run is in
        // progress would switch run's steps onto this connection.
        if (conn == null) {
            return status;
        }
        try {
            StringBuffer buf = new StringBuffer();
            // The values are bound as parameters, so the text of objName, attr or data never
            // becomes part of the SQL.
            buf.append("update METADATA set ");
            buf.append("MIN_VALUE = ?, ");
            buf.append("MAX_VALUE = ?, ");
            buf.append("DEFAULT_VALUE = ?, ");
            buf.append("ATTRIBUTE_OID = ?, ");
            buf.append("ACCESS_TYPE = ? ");
            buf.append("where OBJECT_NAME = ?");
            buf.append(" and OBJECT_ATTR = ?");

            // call the SQL update
            java.sql.CallableStatement cstmt = null;
            cstmt = conn.prepareCall(buf.toString());
            // A null field is passed on as SQL NULL rather than as the text "null".
            cstmt.setString(1, data.getMinValue());
            cstmt.setString(2, data.getMaxValue());
            cstmt.setString(3, data.getDefaultValue());
            cstmt.setString(4, data.getAttributeOID());
            // The int access type is sent as text; for example, 2 is sent as "2", and the database
            // converts it to the column type.
            cstmt.setString(5, String.valueOf(data.getAccessType()));
            // objName and attr are Strings, so String.valueOf turns a null name into the text
            // "null", unlike the data fields, which are bound as SQL NULL.
            cstmt.setString(6, String.valueOf(objName));
            cstmt.setString(7, String.valueOf(attr));

            Debug.trace("DataService", 3, new StringBuffer()
                    .append("DSMetaOper - ready to execute update ")
                    .append(buf.toString())
                    .toString());
            
            long pre=0;
            
            // pre stays 0 below level 52, and the timing block after execute runs only under the
            // same test, so the difference is never taken from 0.
            if (debugLevel >= 52) {
                pre = System.currentTimeMillis();
            }
            
            cstmt.execute();
            
            if (debugLevel >= 52) {
                long post = System.currentTimeMillis();
                long diff = post - pre;
                Debug.trace("DataService", 52, "Time in DB execute: " + diff);
                // The elapsed time is added to a shared running total in PerformanceVars and also
                // traced.
                PerformanceVars.dbExecTimer += diff;
            }

            // The statement is closed before the connection, and status becomes true only after
            // both closes succeed.
            cstmt.close();

            // close the DB connection
            conn.close();
            status = true;
        }
        catch (SQLException e) {
            Debug.katch("DataService",e);
            Debug.trace("DataService", 1, 
                new StringBuffer().append("exception setting MetaData record ").append(e).toString());
        }
            Debug.trace("DataService", 3, 
                "DSMetaOper.setMetadataInDb() end");

        return status;
    }





    
    /**
     * This method is used to create metadata for logical types that will use 
     * other metdata.
     */
    private void bindDeviceMetadata() {
        // Registers tables already read from the database under extra keys. Each getMetaData miss
        // yields a fresh empty table, which then gets cached under the extra key.
        try {
            Hashtable h2;
            // The same Hashtable object is stored under the new key, so the old name and the new
            // name share one table.
            h2 = getMetaData("CSMALCDeviceMD");
            MetaDataCache.add("CSRaptorDeviceMD", h2);

            h2 = getMetaData("CSMALC23DeviceMD");
            MetaDataCache.add("CSRaptor723DeviceMD", h2);

            h2 = getMetaData("CSMALC19DeviceMD");
            MetaDataCache.add("CSRaptor719DeviceMD", h2);
            
            h2 = getMetaData("CSMALC319DeviceMD");
            MetaDataCache.add("CSRaptor319DeviceMD", h2);

            h2 = getMetaData("CSMALCDeviceTemplateMD");
            MetaDataCache.add("CSRaptorDeviceTemplateMD", h2);

            h2 = getMetaData("CSMALC23DeviceTemplateMD");
            MetaDataCache.add("CSRaptor723DeviceTemplateMD", h2);

            h2 = getMetaData("CSMALC19DeviceTemplateMD");
            MetaDataCache.add("CSRaptor719DeviceTemplateMD", h2);
            
            h2 = getMetaData("CSMALC319DeviceTemplateMD");
            MetaDataCache.add("CSRaptor319DeviceTemplateMD", h2);

            h2 = getMetaData("PSMALC23DeviceMD");
            MetaDataCache.add("PSRaptor723DeviceMD", h2);

            h2 = getMetaData("PSMALC19DeviceMD");
            MetaDataCache.add("PSRaptor719DeviceMD", h2);
            
            h2 = getMetaData("PSMALC319DeviceMD");
            MetaDataCache.add("PSRaptor319DeviceMD", h2);
            
            // h2 still holds the table read for PSMALC319DeviceMD, so these three keys share that
            // one table too.
            MetaDataCache.add("PSRaptor100DeviceMD", h2);
            MetaDataCache.add("PSRaptor50DeviceMD", h2);

            MetaDataCache.add("PSZEdge6200DeviceMD", h2);

            
            h2 = getMetaData("CSPseudoDeviceMD");
            // The key is "CS", plus the name ZMSObjectTypes returns for the type, plus "MD". Every
            // key in this group gets the one table read for CSPseudoDeviceMD.
            MetaDataCache.add("CS" + ZMSObjectTypes.convertTypeToName("SkyDorvovan_Device") + "MD", h2);
            // these pseudo devices all share the same metadata
            MetaDataCache.add("CS" + ZMSObjectTypes.convertTypeToName("EtherXtend3344_Device") + "MD", h2);
            MetaDataCache.add("CS" + ZMSObjectTypes.convertTypeToName("EtherXtend3384_Device") + "MD", h2);
            MetaDataCache.add("CS" + ZMSObjectTypes.convertTypeToName("EtherXtend3444_Device") + "MD", h2);
            MetaDataCache.add("CS" + ZMSObjectTypes.convertTypeToName("EtherXtend3484_Device") + "MD", h2);
            MetaDataCache.add("CS" + ZMSObjectTypes.convertTypeToName("EtherXtend3000_Device") + "MD", h2);
            MetaDataCache.add("CS" + ZMSObjectTypes.convertTypeToName("EtherXtend3100_Device") + "MD", h2);
            MetaDataCache.add("CS" + ZMSObjectTypes.convertTypeToName("EtherXtend3200_Device") + "MD", h2);
            MetaDataCache.add("CS" + ZMSObjectTypes.convertTypeToName("ZnidGe22xx_Device") + "MD", h2);
            MetaDataCache.add("CS" + ZMSObjectTypes.convertTypeToName("ZnidGpon42xx_Device") + "MD", h2);
            MetaDataCache.add("CS" + ZMSObjectTypes.convertTypeToName("ZnidGe42xx_Device") + "MD", h2);
            MetaDataCache.add("CS" + ZMSObjectTypes.convertTypeToName("ZnidGpon9xxx_Device") + "MD", h2);
            MetaDataCache.add("CS" + ZMSObjectTypes.convertTypeToName("ZnidGe9xxx_Device") + "MD", h2);

        } catch(Exception e) {
            Debug.katch("DataService",e);
        }
    }

    /** 
     * This method gets the metadata from the 
     * database and stores it into the MetaDataCache.
     *
     */
    private void loadMetaData() {

        try {
            java.sql.ResultSet rs = null;
            // The procedure returns its rows through one OUT parameter instead of as a query
            // result.
            String query = new String("{call pk_interface.LIST_METADATA(?)}");

            CallableStatement cstmt = conn.prepareCall(query);
            // -10 is the Oracle cursor type
            cstmt.registerOutParameter(1, -10);

            Debug.trace("DataService", 3,
                new StringBuffer().append("DSMetaOper - ready to execute query ").append(query).toString());

            long pre = 0;
            
            if (debugLevel >= 52) {
                pre = System.currentTimeMillis();
            }
            
            // The rows are read from OUT parameter 1 below, whatever execute returns.
            if(cstmt.execute()) {
            }
            
            if (debugLevel >= 52) {
                long post = System.currentTimeMillis();
                long diff = post - pre;
                Debug.trace("DataService", 52, "Time in DB execute: " + diff);
                PerformanceVars.dbExecTimer += diff;
            }
            
            // The OUT value comes back as an Object and is cast to a ResultSet. Its rows are then
            // grouped per object by processListResultSet.
            rs = (ResultSet) cstmt.getObject(1);
            
            processListResultSet(rs);

            // bindDeviceMetadata must run after processListResultSet, because it copies tables
            // that must already be cached. Run earlier, it would store fresh empty tables under
            // every alias key.
            rs.close();
            cstmt.close();
            // created aliases for these after loading metadata
            bindDeviceMetadata();
        }
        catch(SQLException e) {
            Debug.katch("DataService",e);
            Debug.trace("DataService", 1,
                "exception getting MetaEntry record" + e.getMessage());
        }
    }

    /**
     * Fills AdapterCache with CS adapters first, then fixed entries, then FS, ADS and CSS
     * adapters, then PS and other fixed entries. Every key is the object name plus "Adapter". Any
     * exception ends the method, and adapters already added stay in the cache.
     */
    private void createAdapters() {
        try {
            String objectName = null;
	        BaseAdapter adapter = null;

	        // Lists each CS object name once, leaving out the object named exactly "Template".
	        // Names that only end in Template still come back and are matched below.
	        String sqlString = "select distinct object_name from metadata where service = 'CS'" +
                    "and object_name != 'Template'";
            Statement sqlStmt = conn.createStatement();
            java.sql.ResultSet rs = sqlStmt.executeQuery(sqlString);

	        // The null check guards the loop, and the closes after the loop rely on rs being set.
	        while(rs != null && rs.next() != false) {
                objectName = rs.getString(1);
                try {
                    // try to find a specific adapter for this object
                    String cPath = TypeUtils.getClassPath("com.dorvovan.zms.ds.DsOper.DsAdapter.", objectName) + "CS" + objectName + "Adapter";
                    Debug.trace("DataService", 3, "Trying to instantiate adapter for " + objectName);

                    // Only a missing class falls back to the name rules below. Any other
                    // reflection failure, or a class that is not a BaseAdapter, reaches the outer
                    // catch and ends all adapter loading.
                    adapter = (BaseAdapter) (Class.forName(cPath)).newInstance();

                } catch(ClassNotFoundException e) {

                    // Suffixes are tested from most specific to least specific, so the order
                    // matters. "XDeviceTemplate" must stop here before the generic "Template"
                    // rule, and a card template such as "OcmCardTemplate" must reach the GigaMux
                    // rule before the generic "CardTemplate" one.
                    if(objectName.endsWith("DeviceTemplate")) {
                        adapter = new CSDeviceTemplateAdapter(objectName);

                    } else if(objectName.endsWith("GigaMuxExtAlarmTemplate")) {
                        adapter = new CSGigaMuxExtAlarmTemplateAdapter(objectName);

                    } else if(objectName.endsWith("GigaMuxImnStaticRouteTemplate")) {
                        adapter = new CSGigaMuxImnStaticRouteTemplateAdapter(objectName);

                    } else if( 
                        (objectName.endsWith("GigaMuxCardTemplate"))|| 
                        (objectName.endsWith("DmmCardTemplate")) ||
                        (objectName.endsWith("FadmCardTemplate")) ||
                        (objectName.endsWith("McmCardTemplate")) ||
                        (objectName.endsWith("McmescCardTemplate")) ||
                        (objectName.endsWith("MpmCardTemplate")) ||
                        (objectName.endsWith("MuxCardTemplate")) || 
                        (objectName.endsWith("OcmCardTemplate")) || 
                        (objectName.endsWith("OsamCardTemplate")) ||
                        (objectName.endsWith("RsmCardTemplate")) || 
                        (objectName.endsWith("TapCardTemplate")) || 
                        (objectName.endsWith("UpsmCardTemplate")) ||
                        (objectName.endsWith("VoadmCardTemplate")) ||
                        (objectName.endsWith("OscCardTemplate")) ||
                        (objectName.endsWith("Ocm2CardTemplate")) ||
                        (objectName.endsWith("Ocm4gCardTemplate")) ||
                        (objectName.endsWith("Ocm10gfCardTemplate")) ||
                        (objectName.endsWith("OetCardTemplate")) ||
                        (objectName.endsWith("UobCardTemplate")) ||
                        (objectName.endsWith("Fc8gCardTemplate")) || 
                        (objectName.endsWith("GigaMuxPlaceHolderCardTemplate")) ||
                        (objectName.endsWith("GigaMux_CardTemplate")) ||
                        (objectName.endsWith("Dmm_CardTemplate")) ||
                        (objectName.endsWith("Fadm_CardTemplate")) ||
                        (objectName.endsWith("Mcm_CardTemplate")) ||
                        (objectName.endsWith("Mcmesc_CardTemplate")) ||
                        (objectName.endsWith("Mpm_CardTemplate")) ||
                        (objectName.endsWith("Mux_CardTemplate")) || 
                        (objectName.endsWith("Ocm_CardTemplate")) || 
                        (objectName.endsWith("Osam_CardTemplate")) ||
                        (objectName.endsWith("Rsm_CardTemplate")) || 
                        (objectName.endsWith("Tap_CardTemplate")) || 
                        (objectName.endsWith("Upsm_CardTemplate")) ||
                        (objectName.endsWith("Voadm_CardTemplate")) ||
                        (objectName.endsWith("Osc_CardTemplate")) ||
                        (objectName.endsWith("Ocm2_CardTemplate")) ||
                        (objectName.endsWith("Ocm4g_CardTemplate")) ||
                        (objectName.endsWith("Ocm10gf_CardTemplate")) ||
                        (objectName.endsWith("Oet_CardTemplate")) ||
                        (objectName.endsWith("Uob_CardTemplate")) ||
                        (objectName.endsWith("Fc8g_CardTemplate")) || 
                        (objectName.endsWith("GigaMuxPlaceHolder_CardTemplate"))) { 
                        adapter = new CSGigaMuxCardTemplateAdapter(objectName);                        

                    } else if(objectName.endsWith("CardTemplate")) {

                        // Card templates that none of the GigaMux suffixes matched are split again
                        // by TypeUtils.isGM6400.
                        if(TypeUtils.isGM6400(objectName)) {
                            adapter = new CSGM6400CardTemplateAdapter(objectName);

                        } else {
                            adapter = new CSCardTemplateAdapter(objectName);
                        }

                    } else if(objectName.endsWith("CompositeTemplate")) {
                        // Tested before the plain "Template" suffix, which would also match a name
                        // ending in "CompositeTemplate".
                        adapter = new CSCompositeTemplateAdapter(objectName);

                    } else if(objectName.endsWith("Template")) {
                        adapter = new CSTemplateAdapter(objectName);

                    } else if(objectName.endsWith("Logical") || objectName.equals("T1Channel")) {
                        // T1Channel is matched by exact name because it does not end in "Logical".
                        adapter = new CSLogicalAdapter(objectName);

                    } else if(objectName.endsWith("Physical") || objectName.equals("ImaPhysicalGroup")) {
                        adapter = new CSPhysicalAdapter(objectName);

                    } else if(objectName.equals("DmmCard") || objectName.equals("Dmm_Card")) {
                        // Each card is matched by exact name, with and without the underscore.
                        // These tests must come before the generic "Card" suffix, which would
                        // otherwise catch them.
                        adapter = new CSDmmCardAdapter(objectName);
                        
                    } else if(objectName.equals("FadmCard") || objectName.equals("Fadm_Card")) {
                        adapter = new CSFadmCardAdapter(objectName);
                        
                    } else if(objectName.equals("McmCard") || objectName.equals("Mcm_Card")) {
                        adapter = new CSMcmCardAdapter(objectName);
                        
                    } else if(objectName.equals("McmescCard") || objectName.equals("Mcmesc_Card")) {
                        adapter = new CSMcmescCardAdapter(objectName);
                        
                    } else if(objectName.equals("MpmCard") || objectName.equals("Mpm_Card")) {
                        adapter = new CSMpmCardAdapter(objectName);
                        
                    } else if(objectName.equals("MuxCard") || objectName.equals("Mux_Card")) {
                        adapter = new CSMuxCardAdapter(objectName);
                        
                    } else if(objectName.equals("OcmCard") || objectName.equals("Ocm_Card")) {
                        adapter = new CSOcmCardAdapter(objectName);
                        
                    } else if(objectName.equals("OsamCard") || objectName.equals("Osam_Card")) {
                        adapter = new CSOsamCardAdapter(objectName);
                         
                    } else if(objectName.equals("RsmCard") || objectName.equals("Rsm_Card")) {
                        adapter = new CSRsmCardAdapter(objectName);
                        
                    } else if(objectName.equals("TapCard") || objectName.equals("Tap_Card")) {
                        adapter = new CSTapCardAdapter(objectName);
                        
                    } else if(objectName.equals("UpsmCard") || objectName.equals("Upsm_Card")) {
                        adapter = new CSUpsmCardAdapter(objectName);
                       
                    } else if(objectName.equals("VoadmCard") || objectName.equals("Voadm_Card")) {
                        adapter = new CSVoadmCardAdapter(objectName);
                        
                    } else if(objectName.equals("OscCard") || objectName.equals("Osc_Card")) {
                        adapter = new CSOscCardAdapter(objectName);
                        
                    } else if(objectName.equals("Ocm2Card") || objectName.equals("Ocm2_Card")) {
                        adapter = new CSOcm2CardAdapter(objectName);
                        
                    } else if(objectName.equals("Ocm4gCard") || objectName.equals("Ocm4g_Card")) {
                        adapter = new CSOcm4gCardAdapter(objectName);
                        
                    } else if(objectName.equals("Ocm10gfCard") || objectName.equals("Ocm10gf_Card")) {
                        adapter = new CSOcm10gfCardAdapter(objectName);
                        
                    } else if(objectName.equals("OetCard") || objectName.equals("Oet_Card")) {
                        adapter = new CSOetCardAdapter(objectName);
                        
                    } else if(objectName.equals("UobCard") || objectName.equals("Uob_Card")) {
                        adapter = new CSUobCardAdapter(objectName);
                        
                    } else if(objectName.equals("Fc8gCard") || objectName.equals("Fc8g_Card")) {
                        adapter = new CSFc8gCardAdapter(objectName);
                        
                    } else if(objectName.endsWith("GigaMuxPlaceHolderCard") || objectName.equals("GigaMuxPlaceHolder_Card")) {
                        // Tested with endsWith, unlike the exact-name cards above, so any name
                        // ending in "GigaMuxPlaceHolderCard" gets this adapter.
                        adapter = new CSGigaMuxPlaceHolderCardAdapter(objectName);
                        
                    } else if(objectName.endsWith("Card")) {
                        // Reached only by names ending in "Card" that matched no specific rule
                        // above.
                        adapter = new CSCardAdapter(objectName);

                    } else if(objectName.endsWith("Device")) {

                        // Device names are split by TypeUtils.isMx1uObject. All other devices
                        // share CSDeviceAdapter.
                        if(TypeUtils.isMx1uObject(objectName)) {
                            adapter = new CSMx1uDeviceAdapter(objectName);
                        } else {
                            adapter = new CSDeviceAdapter(objectName);    
                        }

                    } else if(objectName.endsWith("Profile") && !objectName.equals("IsdnAlarmProfile")
                        && !objectName.startsWith("Vdsl")) {
                        // IsdnAlarmProfile and names starting with "Vdsl" skip the profile adapter
                        // and go on to the tests below. If no test matches, they get
                        // CSEntityAdapter.
                        adapter = new CSProfileAdapter(objectName);

                    } else if(objectName.endsWith("Service")) {
                        adapter = new CSServiceAdapter(objectName);

                    } else if(objectName.endsWith("AtmCkt")) {
                        adapter = new CSAtmCktAdapter(objectName);    

                    } else if(objectName.endsWith("CrossConn")) {
                        adapter = new CSCrossConnAdapter(objectName);    

                    } else if(objectName.startsWith("SubRegion")) {
                        // Matched by prefix, unlike most tests here, which match by suffix or
                        // exact name.
                        adapter = new CSSubRegionAdapter(objectName);    

                    } else if(objectName.startsWith("SubRegion")) {
                        adapter = new CSSubRegionAdapter(objectName);    

                    } else if(objectName.equals("GigaMuxSystem")) {
                        adapter = new CSGigaMuxSystemAdapter(objectName);    

                    } else if(objectName.equals("GigaMuxExtAlarm")) {
                        adapter = new CSGigaMuxExtAlarmAdapter(objectName);    

                    } else if(objectName.equals("GigaMuxImnStaticRoute")) {
                        adapter = new CSGigaMuxImnStaticRouteAdapter(objectName);    

                    } else if(TypeUtils.isPseudoDeviceObject(objectName) || TypeUtils.isOmciObject(objectName)) {
                        // weed out pseudo device types so a separate adapter/parser can be assigned later
                        continue;

                    } else {
                        // The default for any CS name that no rule above matched.
                        adapter = new CSEntityAdapter(objectName);    
                    }
                }

                // Both reflected adapters and fallback adapters are cached here. Pseudo and OMCI
                // names never reach this point because of the continue above.
                AdapterCache.add(objectName + "Adapter", adapter);        

                // alias for the VCL end point adapter
                if(objectName.equals("OtherVclAtmEndPoint")) {
                    // A separate new adapter instance is stored under the alias key, not the one
                    // just cached for OtherVclAtmEndPoint.
                    AdapterCache.add("VclAtmEndPointAdapter", new CSVclAtmEndPointAdapter());
                }
            }

            // need some loose ends
            adapter = new CSPseudoDeviceAdapter();
            // The entries from here on are added whatever rows the query returned, even if it
            // returned none.
            AdapterCache.add("Pseudo_DeviceAdapter", adapter);

            // need to hit the raptor ones
            objectName = "RaptorDevice";
	        // The Raptor adapters use no-argument constructors, unlike the fallback adapters
	        // above, which take the object name.
	        adapter = new CSRaptorDeviceAdapter();
	        AdapterCache.add(objectName + "Adapter", adapter);

            // need to hit the raptor 72/79 ones
            objectName = "Raptor723Device";
	        adapter = new CSRaptor723DeviceAdapter();
	        AdapterCache.add(objectName + "Adapter", adapter);

            // need to hit the raptor 72/79 ones
            objectName = "Raptor719Device";
	        adapter = new CSRaptor719DeviceAdapter();
	        AdapterCache.add(objectName + "Adapter", adapter);
            
            // need to hit the raptor 72/79 ones
            objectName = "Raptor319Device";
            adapter = new CSRaptor319DeviceAdapter();
            AdapterCache.add(objectName + "Adapter", adapter);
            
            // need to include our place holder card metadata
            objectName = "GigaMuxPlaceHolder_Card";
            // This one instance is stored under two keys: "GigaMuxPlaceHolder_CardAdapter" and the
            // ZMSObjectTypes name plus "Adapter". Both lookups return the same object.
            adapter = new CSGigaMuxPlaceHolderCardAdapter();
            AdapterCache.add(objectName + "Adapter", adapter);
            // and we need an alias (below) for this too

            AdapterCache.add(ZMSObjectTypes.convertTypeToName("GigaMuxPlaceHolder_Card") + "Adapter", adapter);
            
            objectName = "GigaMuxPlaceHolder_CardTemplate";
            // The template placeholder gets the same two-key treatment, with one shared
            // CSGigaMuxCardTemplateAdapter instance.
            adapter = new CSGigaMuxCardTemplateAdapter();
            AdapterCache.add(objectName + "Adapter", adapter);            

            AdapterCache.add(ZMSObjectTypes.convertTypeToName("GigaMuxPlaceHolder_CardTemplate") + "Adapter", adapter);            
                
            // The CS cursor is closed before the variables are reused for the next service query.
            rs.close();
            sqlStmt.close();

            // FS objects have no class lookup by name. They are split by their "AlarmEvent" or
            // "AlarmState" suffix, and every other name gets FSEntityAdapter.
            sqlString = "select distinct object_name from metadata where service = 'FS'";
            sqlStmt = conn.createStatement();
            rs = sqlStmt.executeQuery(sqlString);

	        while(rs != null && rs.next() != false) {
                objectName = rs.getString(1);

                if(objectName.endsWith("AlarmEvent")) {
                    adapter = new FSAlarmEventAdapter(objectName);

                } else if(objectName.endsWith("AlarmState")) {
                    adapter = new FSAlarmStateAdapter(objectName);

                } else {
                    adapter = new FSEntityAdapter(objectName);
                }

	            AdapterCache.add(objectName + "Adapter", adapter);
            }
            rs.close();
            sqlStmt.close();

            // Every ADS object gets the same adapter type, made with its own name.
            sqlString = "select distinct object_name from metadata where service = 'ADS'";
            sqlStmt = conn.createStatement();
            rs = sqlStmt.executeQuery(sqlString);

	        while(rs != null && rs.next() != false) {
                objectName = rs.getString(1);
                adapter = new ADSEntityAdapter(objectName);

	            AdapterCache.add(objectName + "Adapter", adapter);
            }
            rs.close();
            sqlStmt.close();

            // CSS
            sqlString = "select distinct object_name from metadata where service = 'CSS'";
            sqlStmt = conn.createStatement();
            rs = sqlStmt.executeQuery(sqlString);

	        while(rs != null && rs.next() != false) {
                objectName = rs.getString(1);

                // Among CSS objects, only the one named exactly DeviceLock gets a special adapter.
                if(objectName.equals("DeviceLock")) {
                    adapter = new CSSDeviceLockAdapter(objectName);

                } else {
                    adapter = new CSSEntityAdapter(objectName);
                }

                AdapterCache.add(objectName + "Adapter", adapter);

            }
            rs.close();
            sqlStmt.close();

            // add in PS
            objectName = "Filter";
            // PS adapters are added by fixed name without a query, matching the two PS objects
            // that processListResultSet keeps under a "PS" prefix.
            adapter = new PSFilterAdapter(objectName);
            AdapterCache.add(objectName + "Adapter", adapter);

            objectName = "FilterGroup";
            adapter = new PSFilterAdapter(objectName);
            AdapterCache.add(objectName + "Adapter", adapter);

            objectName = "CustomQuery";
            // CustomQuery and AnyCard are added with no metadata query and use no-argument
            // constructors.
            adapter = new CustomQueryAdapter();
            AdapterCache.add(objectName + "Adapter", adapter);            

            objectName = "AnyCard";
            adapter = new CSAnyCardAdapter();
            AdapterCache.add(objectName + "Adapter", adapter);                        
            
            

        } catch(Exception e) {
            e.printStackTrace();
            Debug.katch("DataService",e);
        }
    }

    /**
     * This method gets the table heirarchy from the database. First the
     * table relationship information is retrieved from the data distionary.
     * Then that information is used to place the tables in a Vector for
     * use during restore operations.
     *
     */
    private void loadTableHierarchy() {
        try {

	        StringBuffer buf = new StringBuffer(200);
	        // Pairs each child table with the table its foreign key points to. Only child tables
	        // that hold a Device_Id column in CS metadata are included, and rows are ordered by
	        // child and then parent.
	        buf.append("select A.TABLE_NAME, B.TABLE_NAME  ");
	        buf.append("from USER_CONSTRAINTS A, USER_CONSTRAINTS B ");
	        buf.append("where A.CONSTRAINT_TYPE = 'R' ");
	        buf.append("and A.R_CONSTRAINT_NAME = B.CONSTRAINT_NAME ");
	        buf.append("and A.TABLE_NAME in ");
	        buf.append("(select C.TABLE_NAME from METADATA C ");
	        buf.append("where C.OBJECT_ATTR = 'Device_Id' ");
	        buf.append("and C.SERVICE = 'CS') ");
	        buf.append("order by 1, 2");

            Statement sqlStmt = conn.createStatement();
	        String child = null;
	        String parent = null;
            java.sql.ResultSet rs = sqlStmt.executeQuery(buf.toString());
	        // Maps each child to its parent. childList keeps every row's child in order, so a
	        // child with two foreign keys appears twice.
	        Hashtable ht = new Hashtable();
	        Vector childList = new Vector();

	        while(rs != null && rs.next() != false) {
		        child = rs.getString(1);
		        parent = rs.getString(2);

        		// find out if a child shows up twice in the list
        		// of children. if it does it will cause problems
        		// for the logic used by the getTableHierarchy method.
		        if(ht.get(child) != null) {
		            String error = 
                            child + " table has multiple foreign key " +
                            "constraints. This may cause problems in " +
                            "dump/restore operations.";
		            Debug.trace("DataService", 1, error);
                    System.out.println("ERROR: " + error);
		        }

		        // put replaces any earlier entry, so for a child with several foreign keys, the
		        // last parent in sort order is the one kept.
		        ht.put(child, parent);
		        childList.add(child);
	        }

            rs.close();
            sqlStmt.close();

	        // now add the stuff to the table heirarchy
	        for(int i = 0; i < childList.size(); i++) {
	            // Each new child is added, and then its missing ancestors are inserted at the
	            // child's index. Each insert pushes the earlier ones right. For C→B and B→A on an
	            // empty list: [C], then [B, C], then [A, B, C]. The walk stops at an ancestor that
	            // is already present, so it also ends on a cycle.
	            child = (String)childList.get(i);

	            // if it is already in the vector move on to next entry
	            if(tableHierarchy.contains(child)) {
		            // do nothing
	            } else {
	                tableHierarchy.add(child);
		            int index = tableHierarchy.indexOf(child);

		            // add the missing ancestors in front of the child
		            while((parent = (String)ht.get(child)) != null && !tableHierarchy.contains(parent)) {
		    	        tableHierarchy.add(index, parent);
			            child = parent;
		            }
	            }
            }

	        // remove stuff that appears before device
	        String tableName = null;
	        // Drops every entry before DEVICE; for example, [A, DEVICE, X] becomes [DEVICE, X]. If
	        // DEVICE is not in the list, the list ends up empty.
	        while(tableHierarchy.size() > 0) {
	            tableName = (String)tableHierarchy.get(0);

	            if(tableName.equals("DEVICE")) {
	                break;
	            } else {
		            tableHierarchy.remove(0);
	            }
	        }

	        //
	        // need to do this now so that "derived classes" of Physical types
	        // are placed above and before the Physical type. 
	        //

	        // get the sfk's from the meta constraint table
	        buf.setLength(0);
	        // Reads the target tables of the constraints in metaconstraint whose names match the
	        // LIKE pattern. Each such table is treated as a base table whose derived tables get
	        // regrouped.
	        buf.append("select distinct TARGET_TABLE_NAME from metaconstraint ");
	        buf.append("where constraint_name like '%_SFK'");

            sqlStmt = conn.createStatement();
            rs = sqlStmt.executeQuery(buf.toString());

	        String childTableName = null;
	        int index;

	        // put this table at the end of the list
	        tableHierarchy.add("BOND_GROUP_PHYSICAL");
	         
	        while(rs != null && rs.next() != false) {
	            tableName = rs.getString(1);
	    
	            // find index of this table and remove it from list
	            index = tableHierarchy.indexOf(tableName);    
	            tableHierarchy.remove(index);
	    
	            // need put this table name in just before the first
	            // table that ends with _<tablename>
	            for(int i = index; i < tableHierarchy.size(); i++) {
	                childTableName = (String)tableHierarchy.get(i);
    	
	                if(childTableName.endsWith("_" + tableName) ||
		                (tableName.equals("PHYSICAL") && childTableName.equals("IMA_PHYSICAL_GROUP"))) {
	    
		                // put it in
		                tableHierarchy.remove(childTableName);
		                // Moving an entry from i back to index shifts the entries between them
		                // right by one, so the next entry to check is still at i+1 and none is
		                // skipped.
		                tableHierarchy.add(index++, childTableName);
	                }    
                }
            }

            rs.close();
            sqlStmt.close();

            // remove these base classes so that derived classes are treated 
            // as a unit down in the DS class
            tableHierarchy.remove("DS1_PHYSICAL");
            // Vector.remove(Object) drops only the first match and does nothing if the name is
            // absent.
            tableHierarchy.remove("DS1_ATM_PHYSICAL");
            tableHierarchy.remove("DS3_UNCHANNELIZED_PHYSICAL");
            tableHierarchy.remove("ISDN_PHYSICAL");
            tableHierarchy.remove("SONET_PHYSICAL");
            tableHierarchy.remove("UNT_PHYSICAL");
            tableHierarchy.remove("XDSL_PHYSICAL");
        }
        catch(Exception e) {
            // On any failure, tableHierarchy keeps whatever had been built up to that point.
            Debug.katch("DataService",e);
        }
    }
}
