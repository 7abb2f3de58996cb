package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ATMVcCrossConnHandle;
import com.dorvovan.zms.common.handles.ATMVpVcCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSATMVpVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * This class processes ATM VC cross connect updates to ZMS.
 */
public class CSSATMVcCrossConnTR extends CSSTROper {

  /**
	 * This constructor invokes the base class contsructor.
	 * 
	 * @param update
	 *            identifies the update file.
	 */
  protected CSSATMVcCrossConnTR(CSSActiveUpdateData update) throws CSSException {
    super(update);
  }

  /**
   * This method overrides the default implementation for translate. For
   * action 90 the cross connection is processed only if both VCL endpoints
   * exist. For action 91 it is always processed. For action 92 the cross
   * connect ID of existing endpoints is reset first, then the action is
   * processed. Any other action is marked as not applicable to ZMS.
   * 
   * @param records
   *            contains the list of records for a given actiondata.
   * 
   */
  public void translate(Vector records) throws CSSException {
    
    this.records = records;
    
    // The endpoints are looked up before the action is dispatched, because actions 90 and 92
    // depend on the result.
    boolean pvcsExist = verifyPvcs();

    BaseData data = getData();
    
    if (recordData.getAction() == ZMSRequestTypes.ADD) {
      // Action 90 is skipped quietly when an endpoint is missing; the record is still marked
      // ZMS-applicable.
      if (pvcsExist) {
        processAction(data); 
      }
    } else if (recordData.getAction() == ZMSRequestTypes.MODIFY)  {
      processAction(data); 
    } else if (recordData.getAction() == ZMSRequestTypes.DELETE) {
      if (pvcsExist) {
        // The cross connect id is cleared on both found endpoints before the action itself is
        // processed.
        updatePvcs();
      }
      processAction(data); 
    } else { 
      // Not applicable
      recordData.setZMSApplicable(false);
    }
  }

	/**
	 * This method creates an ATM cross connect based on indirect vs direct connection.
	 * 
	 * @param parentHandle
	 *            identifies the handle of the parent of the cross connect (the
     * device).
	 * 
	 * @return an object containing the cross connect information.
	 */
  protected BaseData createDataToAdd(BaseHandle parentHandle)  throws CSSException{
    // ds3FanoutConn is only ever false in this class, so the VC cross connect branch is the one
    // taken.
    if (ds3FanoutConn) {
      BaseData data = new CSATMVpVcCrossConnData(new ATMVpVcCrossConnHandle((DeviceHandle)parentHandle, groupId, 0));
      initData(data);
      return data;
    } else {
      BaseData data = new CSATMVcCrossConnData(new ATMVcCrossConnHandle((DeviceHandle)parentHandle, groupId, 0));
      initData(data);
      return data;
    }
    
  }

	/**
	 * This method verifies that the VC cross connect references existing VCL
	 * endpoints. The high endpoint is looked up first and, if found, the low
	 * endpoint is looked up. The endpoints found are kept for later updates.
	 * 
	 * @return true if both VCLs were found; otherwise false.
	 */
  private boolean verifyPvcs() throws CSSException {
    
    String highIndex = recordData.getAttributeValue("atmVcCrossConnectHighIfIndex");
    String highVpi = recordData.getAttributeValue("atmVcCrossConnectHighVpi");
    String highVci = recordData.getAttributeValue("atmVcCrossConnectHighVci");

    String lowIndex = recordData.getAttributeValue("atmVcCrossConnectLowIfIndex");
    String lowVpi = recordData.getAttributeValue("atmVcCrossConnectLowVpi");
    String lowVci = recordData.getAttributeValue("atmVcCrossConnectLowVci");

    BaseFilter filter = new BaseFilter("OtherVcl_AtmEndPoint");
    addDeviceQueryElements(filter);

    filter.setQueryElement("logicalIfIndex",  highIndex);
    filter.setQueryElement("vpi", highVpi);
    filter.setQueryElement("vci", highVci);
    // usVcl and dsVcl are kept in fields so that updatePvcs can modify them afterwards.
    dsVcl = null;
    usVcl = findInFile(filter);
    
    if (usVcl != null) {
      String vclName = ((CSEntityData)usVcl).getName().getCurrentValue();
      // The same filter is reused, so the low-side values overwrite the high-side query elements.
      filter.setQueryElement("logicalIfIndex",  lowIndex);
      filter.setQueryElement("vpi", lowVpi);
      filter.setQueryElement("vci", lowVci);
      dsVcl = findInFile(filter);
      if (dsVcl != null) {
        vclName = ((CSEntityData)dsVcl).getName().getCurrentValue();
      }
    }
      
    // dsVcl is only looked up when usVcl was found, so a non-null dsVcl means both endpoints
    // exist.
    return dsVcl != null;
  }
  
  /**
   * This method modifies the Pvcs to have a cross connect ID of 0.
   * 
   * @throws CSSException if an error occurs while submitting the modify request.
   */
  private void updatePvcs() throws CSSException {
    // Each endpoint is modified and submitted separately, so a failure on the second leaves the
    // first already changed.
    if (usVcl != null) {
      ((CSVclAtmEndPointData)usVcl).setCrossConnId(0);
      CSSBaseOper.submitCSModifyRequest(usVcl, update);
    }
    
    if (dsVcl != null) {
      ((CSVclAtmEndPointData)dsVcl).setCrossConnId(0);
      CSSBaseOper.submitCSModifyRequest(dsVcl, update);
    }
  }

  /**
   * If this is a ds3 fanout, then a VP/VC cross connect is created. Otherwise,
   * a VC cross connect is created.
   */
  private boolean ds3FanoutConn = false;
  
  /**
   * This data represents the upstream VCL endpoint in the cross connect.
   */
  private BaseData usVcl;

  /**
   * This data represents the downstream VCL endpoint in the cross connect.
   */
  private BaseData dsVcl;
}
