package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Service adapter for supporting Aal2Elcp objects in the CS
 */
public class CSAal2ElcpAdapter extends CSLogicalAdapter {

    /*-----------------------------------------------------------------
     * CONSTRUCTORS
     *-----------------------------------------------------------------*/

    /**
     * Create a CSAal2ElcpAdapter service adapter object.  Make
     * sure to set the service name to be the same as used in the
     * configuration file.
     * @throws Exception If resources cannot be acquired to instantiate the
     *                   service adapter object, or if the objectName is bad.
     **/
    public CSAal2ElcpAdapter()
            throws Exception {
        this (ZMSObjectTypes.convertTypeToName("Aal2Elcp"));
    }

    /**
     * Create a CSAal2ElcpAdapter service adapter object.  Make
     * sure to set the objectName to be the same as used in the
     * configuration file.
     * @param objectName Platform name of the object
     * @throws Exception If resources cannot be acquired to instantiate the
     *                   service adapter object, or if the objectName is bad.
     **/
    public CSAal2ElcpAdapter(String objectName)
            throws Exception {
        super(objectName);
    }

    /**
     * Queries the database for a list of SubVoiceConn's associated with the 
     * B channels on this ELCP.
     */
    public static BaseResponse listBChannelSubVoiceConns(
            CSAal2ElcpData elcp,
            long transId)
    throws ZMSException {
        BaseResponse vcRsp = null;
        StringBuffer sqlstr = new StringBuffer(64);
        Connection conn = null;
        ResultSet rs = null;
        Statement stmt = null;
        try {
            // The connection is not closed here; only the result set and statement are released in
            // the finally block, and the same connection is passed on to the SubVoiceConn adapter.
            conn = DSDatabaseOper.initDbConnection(transId);
            stmt = conn.createStatement();
            // Every key part is read before the query is built, so a missing Device or Region
            // handle fails here and is caught as a general exception and rethrown as a ZMSException.
            int portId     = elcp.getPortId().getCurrentValue();
            EntityHandle handle = elcp.getEntityHandle();
            EntityHandle device = handle.getHandle("Device");
            EntityHandle region = device.getHandle("Region");
            int lgId   = elcp.getLineGroupId().getCurrentValue();
            int vpi    = elcp.getVpi().getCurrentValue();
            int vci     = elcp.getVci().getCurrentValue();
            // Find SubVoiceConn ids that are associated with this channel
            sqlstr = new StringBuffer(256);
            // Distinct is needed because several end point rows can share one SubVoiceConn id, and
            // each id should reach the filter once.
            sqlstr.append(
                "select distinct SUB_VOICE_CONN_ID from SUB_VOICE_ELCPAAL2_END_PT ");
            sqlstr.append("where device_id = ")
                  .append(device.getHandleId());
            sqlstr.append(" and region_id = ")
                  .append(region.getHandleId());
            sqlstr.append(" and line_group_id = ")
                  .append(lgId);
            sqlstr.append(" and vpi = ")
                  .append(vpi);
            sqlstr.append(" and vci = ")
                  .append(vci);
            sqlstr.append(" and portId = ")
                  .append(portId);
            // Level 3 traces the exact SQL text, which is the easiest way to see which key values
            // were used.
            Debug.trace("DataService", 3,
                sqlstr.toString());
            rs = stmt.executeQuery(sqlstr.toString());
            Vector idlist = new Vector(2);
            while(rs.next()) {
                idlist.addElement(rs.getString(1));
            }    
            // Closed right away, so that only the connection stays open while the SubVoiceConn
            // adapter runs its own query.
            rs.close();
            stmt.close();
            rs = null;
            stmt = null;
            // Query for the actual information
            if(idlist.size() > 0) {
                BaseAdapter voiceAdapter = DSMetaOper.getAdapter(
                        "SubVoiceConnAdapter");
                BaseFilter filter = new BaseFilter("SubVoiceConn");    
                for(int i = 0; i < idlist.size(); i++) {
                    // Each id is added to the same query element with a tab as the separator, so
                    // one list call covers all ids; two ids "7" and "9" become one element holding
                    // both.
                    filter.setQueryElement("SubVoiceConn_Id",
                        (String)idlist.elementAt(i), "\t");
                }
                vcRsp = voiceAdapter.list(conn, filter, device);
            }    
            else {
                Debug.trace("DataService", 3,
                    "No B channel sub voice connections found");
            }
        } catch (SQLException s) {
            Debug.trace("DataService", 1,
                "Failed to execute SQL statement:\n" + sqlstr);
            Debug.katch("DataService", s);
            throw new ZMSException(s.getMessage());
        } catch (Exception e) {
            Debug.katch("DataService", e);
            if (e instanceof ZMSException) {
                throw (ZMSException)e;
            }
            throw new ZMSException(e.getMessage());
        } finally {
            try {
                if(rs!=null) { 
                    rs.close();
                    rs = null;
                }  
                if(stmt!=null) { 
                    stmt.close();
                    stmt = null;
                }  
            } catch (Exception ex) {
                Debug.trace("DataService", 1,
                    "Failed to close rs, stmt, or conn");
                Debug.katch("DataService", ex);
            }    
        }

        Debug.trace("DataService", 3,
            "CSAal2ElcpAdapter.listBChannelSubVoiceConns() end");
        return vcRsp;
    }

}
