/*
 * Supports ATM logical objects in the data service: new child objects are attached to the parent's
 * Device handle, and three static helpers look up data tied to a logical id. Each helper opens a
 * connection from the transaction id, builds SQL text with handle ids as quoted literals, reads
 * the rows, and closes the result set and statement in a finally block. On failure each helper
 * logs the error and returns null instead of throwing, even though ZMSException is declared. None
 * of them closes the connection.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class CSATMLogicalAdapter extends CSLogicalAdapter {
  public CSATMLogicalAdapter() throws Exception {
    this(ZMSObjectTypes.convertTypeToName("ATM_Logical"));
  }

  public CSATMLogicalAdapter(String objectName) throws Exception {
    super(objectName);
  }
  /**
   * The new object's parent becomes the Device handle reached from the parent object, not the
   * parent's own handle, and the group id is copied from that device; both handles must be
   * EntityHandle instances or the casts fail.
   */
  protected void setAutoGenObjHandle(BaseData newObj, BaseData parent) {
    EntityHandle child = (EntityHandle)newObj.getHandle();
    EntityHandle parentHandle = ((EntityHandle)parent.getHandle()).getHandle("Device");
    child.setParentHandle(parentHandle);
    child.setGroupId(parentHandle.getGroup());
  }

  /**
   * This function retrieves the hierarchy string of this logical object,
   * which describes the physical time slots it uses.
   *
   * @param transId transaction id used to obtain the database connection.
   */
  public static String getPhysicalTSForLogical(ATMLogicalHandle handle, long transId) throws ZMSException {
    Debug.trace("DataService", 3, "CSATMLogicalAdapter.getPhysicalTSForLogical() begin");
    // Stays null when no row matches or any error occurs; if several rows share the logical id,
    // only the first is read.
    String typeString = null;
    StringBuffer sqlstr = new StringBuffer(75);

    ResultSet rs = null;
    Statement stmt = null;

    try {
      Connection conn = DSDatabaseOper.initDbConnection(transId);
      stmt = conn.createStatement();

      sqlstr.append("select HIERARCHY_STRING from atm_logical where ");
      // The handle id is written inside quotes, so it is compared as a string literal.
      sqlstr.append("logical_id_1 = '").append(handle.getHandleId());
      sqlstr.append("'");

      rs = stmt.executeQuery(sqlstr.toString());
      if (rs != null) {
        if (rs.next()) {
          typeString = rs.getString(1);
        }
      }

      rs.close();
      stmt.close();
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
        Debug.trace("DataService", 1, "Failed to close rs or stmt");
        Debug.katch("DataService", e1);

      }
    }

    Debug.trace("DataService", 3, "CSATMLogicalAdapter.getPhysicalTSForLogical() end");

    return typeString;
  }

  /**
   * This function retrieves the cards whose physical entries belong to the
   * line groups used by this logical object.
   *
   * @param transId transaction id used to obtain the database connection.
   */
  public static BaseResponse getCardsForLogical(ATMLogicalHandle handle, long transId) throws ZMSException {
    Debug.trace("DataService", 3, "CSATMLogicalAdapter.getCardsForLogical() begin");
    BaseResponse cardRsp = null;
    StringBuffer sqlstr = new StringBuffer(128);

    Connection conn = null;
    ResultSet rs = null;
    Statement stmt = null;

    try {
      conn = DSDatabaseOper.initDbConnection(transId);
      stmt = conn.createStatement();
      // The logical handle's parent is cast to DeviceHandle, and its Region handle supplies the
      // region id that scopes the line group subquery.
      DeviceHandle devHandle = (DeviceHandle)handle.getParentHandle();
      int devId = devHandle.getHandleId();
      sqlstr = new StringBuffer(256);
      int regionId = devHandle.getHandle("Region").getHandleId();
      // The subquery collects the line groups of this logical in the same device and region, and
      // the outer query returns distinct card ids from physical rows of that device in those
      // groups; for device 5 and a logical in line groups 1 and 2, every card with a physical row
      // in group 1 or 2 on device 5 is returned once.
      sqlstr.append("select distinct card_id from ");
      sqlstr.append("physical where device_id = '").append(devId);
      sqlstr.append("' and line_group_id in (select line_group_id");
      sqlstr.append(" from atm_logical where logical_id_1 = '");
      sqlstr.append(handle.getHandleId()).append("' and device_id = '");
      sqlstr.append(devId).append("' and region_id = '").append(regionId);
      sqlstr.append("')");
      Debug.trace("DataService", 3, sqlstr.toString());
      rs = stmt.executeQuery(sqlstr.toString());
      Vector idlist = new Vector(2);
      while (rs.next()) {
        idlist.addElement(rs.getString(1));
      }
      // The statement is closed before the list call, which reuses the same connection.
      rs.close();
      stmt.close();
      rs = null;
      stmt = null;
      BaseAdapter cardAdapter = DSMetaOper.getAdapter("CardAdapter");
      BaseFilter filter = new BaseFilter("Card");
      // Unlike the cid adapter, list runs even when no card ids were found, with a filter that
      // then holds no Card_Id_1 elements.
      for (int i = 0;i < idlist.size();++i)
        filter.setQueryElement("Card_Id_1", (String)idlist.elementAt(i), "\t");
      cardRsp = cardAdapter.list(conn, filter, devHandle);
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

    Debug.trace("DataService", 3, "CSATMLogicalAdapter.getCardsForLogical() end");
    return cardRsp;
  }

  /**
   * This function retrieves the distinct VPIs used by the end points
   * of this logical object.
   *
   * @param transId transaction id used to obtain the database connection.
   * @return the VPIs as strings, or null if the query failed.
   */
  public static Vector getEndPointVpisInUse(ATMLogicalHandle handle, long transId) throws ZMSException{
    Debug.trace("DataService", 3, "CSATMLogicalAdapter.getEndPointVpisInUse() begin");
    // Null means the query failed before any rows were read; an empty Vector means no end points
    // matched, and a failure while reading leaves a partial Vector.
    Vector list = null;
    StringBuffer sqlstr = new StringBuffer(75);
    ResultSet rs = null;
    Statement stmt = null;

    try {
      Connection conn = DSDatabaseOper.initDbConnection(transId);
      stmt = conn.createStatement();

      // Distinct removes repeats, so several end points with vpi 0 add a single "0" entry.
      sqlstr.append("select distinct vpi from atm_end_point where ");
      sqlstr.append("logical_id_1 = '").append(handle.getHandleId());
      sqlstr.append("'");

      rs = stmt.executeQuery(sqlstr.toString());
      if (rs != null) {
        list = new Vector();
        while (rs.next()) {
          String str = rs.getString(1);
          list.addElement(str);
        }
      }

      rs.close();
      stmt.close();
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
        Debug.trace("DataService", 1, "Failed to close rs or stmt");
        Debug.katch("DataService", e1);

      }
    }

    Debug.trace("DataService", 3, "CSATMLogicalAdapter.getEndPointVpisInUse() end");
    return list;
  }
}
