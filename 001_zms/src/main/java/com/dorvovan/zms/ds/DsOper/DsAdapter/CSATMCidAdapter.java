/*
 * Finds the sub voice connections on the B channels of an ATM cid and lists them through the
 * SubVoiceConn adapter. Both paths query SUB_VOICE_AAL2_END_PT for distinct connection ids and
 * close the statement. They then pass all ids in one filter to a single list call on the same
 * connection, scoped to the Device handle. The instance path is reached through executeQuery with
 * a custom filter and returns null on failure. The static path builds its where clause from the
 * cid's own values and throws ZMSException instead.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CSATMCidAdapter extends CSLogicalAdapter {
  /**
   * The no-argument form resolves the object name from the "ATMCid" type, so both constructors end
   * in the same super call.
   */
  public CSATMCidAdapter() throws Exception {
    this(ZMSObjectTypes.convertTypeToName("ATMCid"));
  }

  public CSATMCidAdapter(String objectName) throws Exception {
    super(objectName);
  }

  /**
   * Dispatches on the query name: only "VoiceConnForCid" runs a query, and any other name returns
   * an error response built from DS_UNKNOWN_QUERY_ERROR rather than throwing.
   */
  protected CommonResponse executeQuery(Connection conn, CustomQueryFilter queryFilter, BaseHandle handle) throws SQLException {
    CommonResponse queryResponse = null;
    if (queryFilter.getQueryName().equals("VoiceConnForCid")) {
      queryResponse = (CommonResponse)listBChannelSubVoiceConns(conn, queryFilter, (EntityHandle)handle);
    } else {
      ZMSException ze = new ZMSException("DS_UNKNOWN_QUERY_ERROR");
      queryResponse = this.createErrorResponse(ze);
    }

    return queryResponse;
  }

  /**
   * The where clause comes from the filter rather than from a cid, and errors are logged and
   * swallowed, so callers get null both when the query fails and when no connection ids match.
   */
  public BaseResponse listBChannelSubVoiceConns(Connection conn, CustomQueryFilter cqfilter, EntityHandle handle) {
    BaseResponse vcRsp = null;
    StringBuffer sqlstr = null;
    ResultSet rs = null;
    Statement stmt = null;
    try {
      stmt = conn.createStatement();
      sqlstr = new StringBuffer(256);
      sqlstr.append("select distinct SUB_VOICE_CONN_ID from SUB_VOICE_AAL2_END_PT where ");
      appendWhereClauseFromFilter(sqlstr, cqfilter);
      // trim the trailing connector and close the parenthesis
      sqlstr.setLength(sqlstr.length() - 5);
      sqlstr.append(")");
      Debug.trace("DataService", 3, sqlstr.toString());
      rs = stmt.executeQuery(sqlstr.toString());
      Vector idlist = new Vector(2);
      while (rs.next()) {
        idlist.addElement(rs.getString(1));
      }
      // Result set and statement are closed and nulled before the list call so the finally block
      // closes them only if this point was not reached; the connection stays open for the list
      // call and is not closed here.
      rs.close();
      stmt.close();
      rs = null;
      stmt = null;
      // The Device handle taken from the caller's handle scopes the SubVoiceConn list call below.
      EntityHandle device = handle.getHandle("Device");

      if (idlist.size() > 0) {
        BaseAdapter voiceAdapter = DSMetaOper.getAdapter("SubVoiceConnAdapter");
        BaseFilter filter = new BaseFilter("SubVoiceConn");
        // Every id goes into the same filter under SubVoiceConn_Id, so one list call covers them
        // all; when no id was found, list is skipped and vcRsp stays null.
        for (int i = 0;i < idlist.size();++i)
          filter.setQueryElement("SubVoiceConn_Id", (String)idlist.elementAt(i), "\t");
        vcRsp = voiceAdapter.list(conn, filter, device);
      } else {
        Debug.trace("DataService", 3, "No B channel sub voice connections found");
      }
    } catch (SQLException se) {
      Debug.trace("DataService", 1, "Failed to execute SQL statement:\n" + sqlstr);
      Debug.katch("DataService", se);
    } catch (Exception e) {
      Debug.katch("DataService", e);
    } finally {
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }

        if (stmt != null) {
          stmt.close();
          stmt = null;
        }
      } catch (Exception e1) {
        Debug.trace("DataService", 1, "Failed to close rs, stmt, or conn");
        Debug.katch("DataService", e1);

      }
    }

    Debug.trace("DataService", 3, "CSATMCidAdapter.listBChannelSubVoiceConns() end");
    return vcRsp;
  }
  /**
   * This function retrieves the sub voice connections on the B channels of the passed cid and returns a
   * list of those sub voice connections.
   *
   * @param transId transaction id used to obtain the database connection.
   */
  public static BaseResponse listBChannelSubVoiceConns(CSATMCidData cid, long transId) throws ZMSException {
    BaseResponse vcRsp = null;
    StringBuffer sqlstr = new StringBuffer(64);
    Connection conn = null;
    ResultSet rs = null;
    Statement stmt = null;
    try {
      // The connection comes from the transaction id and is not closed by this method; only the
      // result set and statement are.
      conn = DSDatabaseOper.initDbConnection(transId);
      stmt = conn.createStatement();
      // The cid index picks the two cid values for the IN clause: port is index minus 127, and the
      // pair is 158 + 2*port and the next number, so index 130 gives port 3 and cids 164 and 165.
      int index = cid.getIndex().getCurrentValue();
      int port = index - 127;
      int b1num = 158 + 2 * port;
      int b2num = b1num + 1;
      EntityHandle handle = cid.getEntityHandle();
      EntityHandle device = handle.getHandle("Device");
      int lgId = cid.getLineGroupId().getCurrentValue();
      int vpi = cid.getVpi().getCurrentValue();
      int vci = cid.getVci().getCurrentValue();
      sqlstr = new StringBuffer(256);
      sqlstr.append("select distinct SUB_VOICE_CONN_ID from SUB_VOICE_AAL2_END_PT ");
      // Device, line group, vpi and vci narrow the end points to this cid's own values before the
      // cid pair is matched.
      sqlstr.append("where device_id = ").append(device.getHandleId());
      sqlstr.append(" and line_group_id = ").append(lgId);
      sqlstr.append(" and vpi = ").append(vpi);
      sqlstr.append(" and vci = ").append(vci);
      sqlstr.append(" and cid in (").append(b1num).append(", ");
      sqlstr.append(b2num).append(")");
      Debug.trace("DataService", 3, sqlstr.toString());
      rs = stmt.executeQuery(sqlstr.toString());
      Vector idlist = new Vector(2);
      while (rs.next()) {
        idlist.addElement(rs.getString(1));
      }
      rs.close();
      stmt.close();

      rs = null;
      stmt = null;

      if (idlist.size() > 0) {
        BaseAdapter voiceAdapter = DSMetaOper.getAdapter("SubVoiceConnAdapter");
        BaseFilter filter = new BaseFilter("SubVoiceConn");
        for (int i = 0;i < idlist.size();++i)
          filter.setQueryElement("SubVoiceConn_Id", (String)idlist.elementAt(i), "\t");
        vcRsp = voiceAdapter.list(conn, filter, device);
      } else {
        Debug.trace("DataService", 3, "No B channel sub voice connections found");
      }
    } catch (SQLException se) {
      Debug.trace("DataService", 1, "Failed to execute SQL statement:\n" + sqlstr);
      Debug.katch("DataService", se);
      // Unlike the instance method, failures are rethrown: an SQL error becomes a ZMSException
      // with the same message, a ZMSException from the list call passes through unchanged, and
      // anything else is wrapped.
      throw new ZMSException(se.getMessage());
    } catch (Exception e) {
      Debug.katch("DataService", e);
      if (e instanceof ZMSException) {
        throw (ZMSException)e;
      }
      throw new ZMSException(e.getMessage());
    } finally {
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }

        if (stmt != null) {
          stmt.close();
          stmt = null;
        }
      } catch (Exception e1) {
        Debug.trace("DataService", 1, "Failed to close rs, stmt, or conn");
        Debug.katch("DataService", e1);

      }
    }

    Debug.trace("DataService", 3, "CSATMCidAdapter.listBChannelSubVoiceConns() end");
    return vcRsp;

  }
}
