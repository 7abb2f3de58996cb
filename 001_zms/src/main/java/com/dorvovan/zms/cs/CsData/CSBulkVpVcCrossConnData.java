/*
 * Bulk VP/VC cross-connect data: it reuses every attribute, list and PVC field of
 * CSBulkVcCrossConnData, adds a plain connection count held outside attrList, and pairs the data
 * with CSBulkVpVcCrossConnBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkVpVcCrossConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.atm.CSBulkVpVcCrossConnBL;

public class CSBulkVpVcCrossConnData extends CSBulkVcCrossConnData {
  static final long serialVersionUID = 2230579840243378580L;

  /**
   * Defaults to one connection. It is copied by the copy constructor, so clones keep the count.
   */
  int numConn = 1;

  public CSBulkVpVcCrossConnData() {
    // Passes a BulkVpVcCrossConnHandle to the parent's handle constructor, which also sets up both
    // PVC slots.
    super(new BulkVpVcCrossConnHandle());
  }

  public CSBulkVpVcCrossConnData(BulkVpVcCrossConnHandle handle) {
    super(handle);
  }

  public CSBulkVpVcCrossConnData(CSBulkVpVcCrossConnData data) {
    super(data);
    numConn = data.numConn;
  }

  protected CSBLOper createBL() {
    return new CSBulkVpVcCrossConnBL();
  }

  public Object clone() {
    return new CSBulkVpVcCrossConnData(this);
  }

  public int getNumConnections() {
    return numConn;
  }

  public void setNumConnections(int numConnections) {
    numConn = numConnections;
  }

}
