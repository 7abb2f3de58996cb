/*
 * Provides the database adapter for ADS data objects. The constructor registers the object under
 * the "ADS" group and points data class lookup at the ADS data package. Stored keys are copied
 * into each ADSEntityData as its instance key. A delete with a non-zero handle id goes through the
 * base adapter unchanged.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.ads.AdsData.ADSEntityData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorSessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class ADSEntityAdapter extends BaseAdapter
{
  public ADSEntityAdapter(String objectName)
    throws Exception
  {
    super(objectName, "ADS");
    this.dataPath = "com.dorvovan.zms.ads.AdsData.";
  }

  /**
   * Callers must pass an ADSEntityData; any other BaseData makes this cast throw
   * ClassCastException.
   */
  protected void setDataAttrs(BaseData data, long key)
  {
    ADSEntityData adsData = (ADSEntityData)data;

    adsData.setInstanceKey(key);
  }

  protected CommonResponseElement delete(Connection conn, BaseHandle handle, long transId, boolean trigger)
    throws SQLException
  {
    if (handle.getHandleId() != 0L) {
      return super.delete(conn, handle, transId, trigger);
    }
    // A handle id of 0 means all operator sessions are removed at once
    CommonResponseElement rspElem = null;

    Statement sqlStmt = null;

    String sqlString = null;

    // The start time is taken before the statement is created, so the logged elapsed time covers
    // creating the statement as well as the truncate.
    long startTime = System.currentTimeMillis();
    try
    {
      sqlStmt = conn.createStatement();

      sqlString = "truncate table operator_session";

      sqlStmt.executeUpdate(sqlString);

      // The success response wraps an empty ADSOperatorSessionData with status 1, and the
      // executeUpdate result is discarded, so no row count is reported.
      rspElem = new CommonResponseElement(new ADSOperatorSessionData());

      rspElem.setStatus(1);

      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;

      // The trace line is written only when logSqlStatus accepts a DELETE of this duration.
      if (logSqlStatus(ZMSRequestTypes.DELETE, elapsedTime)) {
        Debug.trace("DataService", 2, new StringBuffer().append(this.viewName).append(" - Successfully truncated operator_session table in ").append(elapsedTime).append(" ms").toString());
      }

    }
    catch (SQLException e)
    {
      ZMSException ex = new ZMSException("DS_DELETE_FAILED_ERROR");

      rspElem = createErrorResponseElement(ex);

      Debug.trace("DataService", 1, new StringBuffer().append("Failed to execute SQL statement:\n").append(sqlString).toString());

      Debug.katch("DataService", e);
    }
    catch (Exception e)
    {
      ZMSException ex = new ZMSException("DS_DELETE_FAILED_ERROR");

      rspElem = createErrorResponseElement(ex);

      Debug.katch("DataService", e);
    }
    finally {
      // This close runs on success and on error alike; a SQLException thrown by close itself is
      // not caught here and leaves the method.
      if (sqlStmt != null) {
        sqlStmt.close();

        sqlStmt = null;
      }
    }

    return rspElem;
  }
}
