package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AtmVpCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * This class processes ATM VP cross connect updates to ZMS.
 */
public class CSSATMVpCrossConnTR extends CSSTROper {

  /**
	 * This constructor invokes the base class contsructor.
	 * 
     * @param update identifies the update file name and parsedFile.
	 */
  protected CSSATMVpCrossConnTR(CSSActiveUpdateData update) throws CSSException {
    super(update);
  }

  /**
   * This method overrides the default implementation for translate. If the
   * VPL endpoints referred to by the cross-connection do not exist in ZMS,
   * then the cross-connection action is not performed.
   * 
   * @param records
   *            contains the list of records for a given actiondata.
   * 
   */
  public void translate(Vector records) throws CSSException {
    
    // Unlike the VC cross connect, any action is marked not applicable when either VPL is missing.
    this.records = records;
    
    // Verify that the vpls exist; if they do, then process the action; otherwise, ignore.
    if (verifyVpls()) {
      BaseData data = getData();
      processAction(data);
    } else {
      // Not applicable
      recordData.setZMSApplicable(false);
    }
  }
  
	/**
	 * This method creates an ATM cross connect object.
	 * 
	 * @param parentHandle
	 *            identifies the handle of the parent of the cross connect (the
     * device).
	 * 
	 * @return an object containing the cross connect information.
	 */
  protected BaseData createDataToAdd(BaseHandle parentHandle)  throws CSSException {
    BaseData data = new CSAtmVpCrossConnData(new AtmVpCrossConnHandle((DeviceHandle)parentHandle, groupId, 0));
    initData(data);
    
    return data;
  }

	/**
	 * This method verifies that the VP cross connect references existing VPLs.
	 * The high endpoint is looked up first and, if found, the low endpoint
	 * is looked up.
	 * 
	 * @return true if both VPLs were found; otherwise false.
	 */
  private boolean verifyVpls() throws CSSException {
    
    String highIndex = recordData.getAttributeValue("atmVpCrossConnectHighIfIndex");
    String highVpi = recordData.getAttributeValue("atmVpCrossConnectHighVpi");

    String lowIndex = recordData.getAttributeValue("atmVpCrossConnectLowIfIndex");
    String lowVpi = recordData.getAttributeValue("atmVpCrossConnectLowVpi");

    BaseFilter filter = new BaseFilter("Vpl_AtmEndPoint");
    addDeviceQueryElements(filter);

    // The high endpoint is checked first; the low one is queried with the same filter only if the
    // high one exists.
    filter.setQueryElement("logicalIfIndex",  highIndex);
    filter.setQueryElement("vpi", highVpi);
    BaseData data = findInFile(filter);
    
    if (data != null) {
      filter.setQueryElement("logicalIfIndex",  lowIndex);
      filter.setQueryElement("vpi", lowVpi);
      data = findInFile(filter);
    }
      
    return data != null;
  }
  
}
