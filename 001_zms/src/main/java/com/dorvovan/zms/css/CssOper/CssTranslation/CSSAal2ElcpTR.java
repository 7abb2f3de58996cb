package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.Aal2ElcpHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class processes AAL2 ELCP updates to ZMS.
 */
public class CSSAal2ElcpTR extends CSSTROper {

  /**
	 * This constructor invokes the base class constructor.
	 * 
     * @param update identifies the update file and parsed file.
	 */
  protected CSSAal2ElcpTR(CSSActiveUpdateData update) throws CSSException {
    super(update);
  }

	/**
	 * This method creates a new AAL2 ELCP data object.
	 * 
	 * @param parentHandle
	 *            identifies the handle of the parent of the ELCP (the AAL2
     * VCL endpoint).
	 * 
	 * @return an object containing the ELCP information.
	 */
  protected BaseData createDataToAdd(BaseHandle parentHandle)  throws CSSException {
    BaseData data = new CSAal2ElcpData(new Aal2ElcpHandle((Aal2VclAtmEndPointHandle)parentHandle, groupId, 0));
    
    initData(data);
    
    // The ELCP takes the line group id and key of its parent AAL2 VCL, overriding whatever
    // initData set.
    data.setAttrValue("lineGroupId",  lgId);
    data.setAttrValue("lineGroupKey",  lgKey);
    
    return data;
  }

 /**
   * This method finds the parent AAL2 VCL endpoint that matches the
   * ifIndex/vpi/vci of the instance id.
   * 
   * <p>Additionally, if the parent is found, the associated line id and key
   * is obtained.
   * 
   */
  protected BaseHandle createParentHandle()  throws CSSException{
    BaseHandle handle = null;
    // Find the VCL
    String ifIndex = (String)instanceId.elementAt(0);
    String vpi = (String)instanceId.elementAt(1);
    String vci = (String)instanceId.elementAt(2);

    BaseFilter filter = new BaseFilter("Aal2Vcl_AtmEndPoint");
    filter.setQueryElement("logicalIfIndex", ifIndex);
    filter.setQueryElement("vpi", vpi);
    filter.setQueryElement("vci", vci);
    addDeviceQueryElements(filter);
    
    BaseData data = null;

    data = findInFile(filter);
    
    if (data != null) {
      handle = data.getHandle();
      lgId = data.getAttrValue("lineGroupId");
      lgKey = data.getAttrValue("lineGroupKey");
    } 
    
    // A null handle is returned when no AAL2 VCL matches, and in that case lgId and lgKey are left
    // unchanged.
    return handle;
  }
 
  /*
   * Line group id and key of the parent VCL endpoint.
   */
  private String lgId = null;
  private String lgKey = null;
}
