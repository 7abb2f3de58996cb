/*
 * Reads one pseudo device through a Get and copies three of its data fields into its handle. get
 * builds the SELECT with createGetStmt and runs it. From the first row only, it builds the handle
 * and the data object, then fills and filters the data; later rows are ignored. The overridden
 * fillDataAttrs runs the base fill first, so the community string, IP and PAT bind port come from
 * data already read from the row. SQL and other failures are returned as error responses instead
 * of being thrown.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.PseudoDevice;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

/** This class is the CSEntityAdapter class for the
 * Pseudo Device entity.
 *
 */
public class CSPseudoDeviceAdapter extends CSEntityAdapter {

  /**
   * Constructor
   */
  public CSPseudoDeviceAdapter() throws Exception
  {
    // The no-argument form converts the type key into the object name that the base adapter takes.
    this(ZMSObjectTypes.convertTypeToName("Pseudo_Device"));
  }

  /**
   * Constructor
   */
  public CSPseudoDeviceAdapter(String objectName) throws Exception
  {
    super(objectName);
  }

  /**
   * The method executes a SQL statement, performing a Get operation.
   * Returns a CommonResponseElement object.
   */
  public CommonResponseElement get(Connection conn,
                                   BaseFilter filter,
                                   BaseHandle queryHandle)
      throws SQLException
  {
    // Start of the timing that is logged after the row is processed.
    long startTime = System.currentTimeMillis();
    List   orderedAttrNames = new LinkedList();
    String sqlString =    null;
    Statement sqlStmt  =  null;
    ResultSet rs =        null;
    BaseHandle handle   = null;
    BaseData   data     = null;
    CommonResponseElement rspElem = null;

    try
    {
      sqlString = createGetStmt(attrList, queryHandle, filter,
          orderedAttrNames);
      // The SQL text is traced only when logSqlStmt allows it for the value 93.
      if (logSqlStmt(93))
      {
        Debug.trace("DataService", 2,
                    "Get: "+sqlString);
      }

      sqlStmt = conn.createStatement();
      rs = sqlStmt.executeQuery(sqlString);

      // An empty result is not an exception. It yields a FAILURE status with error name
      // DS_NO_DATA_AVAILABLE instead.
      if (rs!=null && rs.next())
      {
      	handle = buildHandleHierarchy(rs, orderedAttrNames);
        // The handle must exist first because getObjectToCreate takes it, and fillDataAttrs then
        // writes into the handle it finds on the data.
        data = getObjectToCreate(handle);
        fillDataAttrs(data, rs, orderedAttrNames);
        filterDataAttrs(data, filter);
        rspElem = new CommonResponseElement(data);
        rspElem.setStatus(1);
      }
      else
      {
        rspElem = new CommonResponseElement();
        OperationStatus status = rspElem.getStatus();
        status.setStatus(OperationStatus.FAILURE);
        status.setErrorName("DS_NO_DATA_AVAILABLE");
      }

      // Elapsed time covers building, querying and row processing, and is measured only on the
      // success path.
      long endTime = System.currentTimeMillis();
      long elapsedTime = endTime - startTime;
      if(logSqlStatus(ZMSRequestTypes.GET, elapsedTime))
        Debug.trace("DataService",
                    2,
                    viewName+" - Get time = "+elapsedTime);
    }
    catch(SQLException e)
    {
      // This path also traces the failing SQL text before logging the exception. The early return
      // still runs the finally block.
      ZMSException ex = new ZMSException("DS_GET_FAILED_ERROR");
      rspElem = createErrorResponseElement(ex);
      Debug.trace("DataService",
                  1,
                  "Failed to execute SQL statement:\n"+sqlString);
      Debug.katch("DataService", e);
      return rspElem;
    }
    catch(Exception e)
    {
      ZMSException ex = new ZMSException("DS_GET_FAILED_ERROR");
      rspElem = createErrorResponseElement(ex);
      Debug.katch("DataService", e);
      return rspElem;
    }
    finally
    {
      // Closes the result set before its statement. A close that throws SQLException escapes get,
      // even after a caught failure.
      if (rs != null)
      {
        rs.close();
        rs = null;
      }
      if (sqlStmt != null)
      {
        sqlStmt.close();
        sqlStmt = null;
      }
    }
    return rspElem;
  }

  /**
   * This method retrieves the data attributes from the resultset and
   * fills in the data.<br>
   * This method overrides the inherited one to provide specialized
   * processing to fill in the PseudoDeviceHandle fields corresponding
   * to CSPseudoDeviceData fields.
   * @throws java.sql.SQLException
   */
  protected void fillDataAttrs(BaseData data, ResultSet rs,
                               List orderedAttrNames)
      throws SQLException
  {
    //Fill in the CSPseudoDeviceData fields
    super.fillDataAttrs(data, rs, orderedAttrNames);
    //Now fill in the PseudoDeviceHandle fields from the CSPseudoDeviceData
    //fields
    CSPseudoDeviceData pDev = (CSPseudoDeviceData)data;
    // The handle is read from the data, so the data must already carry a PseudoDeviceHandle or
    // this cast throws.
    PseudoDeviceHandle pDevH = (PseudoDeviceHandle)data.getHandle();
    // These copies come after super.fillDataAttrs so they see the values just read from the row.
    pDevH.setCommunityString(pDev.getCpeComm());
    pDevH.setDeviceIp(pDev.getCpeIp());
    pDevH.setPatBindPortId(pDev.getCpePatPort());
  }
}
