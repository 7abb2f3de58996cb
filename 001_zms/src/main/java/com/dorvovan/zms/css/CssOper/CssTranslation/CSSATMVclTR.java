package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.Aal5VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.StringTokenizer;

/**
 * This class processes ATM VCL endpoints updates to ZMS.
 */
public class CSSATMVclTR extends CSSTROper {

  /**
	 * This constructor invokes the base class constructor.
	 * 
	 * @param update
	 *            identifies the update file.
	 */
  protected CSSATMVclTR(CSSActiveUpdateData update) throws CSSException {
    super(update);
  }

	/**
	 * This method creates a new ATM VCL endpoint.
	 * 
	 * @param parentHandle
	 *            identifies the handle of the parent of the vcl (the ATM
     * logical interface).
	 * 
	 * @return an object containing the vcl information.
	 */
  protected BaseData createDataToAdd(BaseHandle parentHandle)  throws CSSException{
    int aalType = 0;
    BaseData data = null;
    // A missing atmVccAalType counts as 0, which falls to the default case and throws
    // CSS_TRANSLATION.
    String aalTypeStr = recordData.getAttributeValue("atmVccAalType");
    
    if (aalTypeStr != null) {
      // A non-numeric value makes parseInt throw NumberFormatException.
      aalType = Integer.parseInt(aalTypeStr);
    }
    
    switch (aalType) {
      case 3:
        data = new CSAal5VclAtmEndPointData(new Aal5VclAtmEndPointHandle((ATMLogicalHandle)parentHandle, groupId, 0));
        break;
      case 4:
        data = new CSOtherVclAtmEndPointData(new OtherVclAtmEndPointHandle((ATMLogicalHandle)parentHandle, groupId, 0));
        break;
      case 6:
        data = new CSAal2VclAtmEndPointData(new Aal2VclAtmEndPointHandle((ATMLogicalHandle)parentHandle, groupId, 0));
        break;
      default:
        throw new CSSException("CSS_TRANSLATION");
    }

    initData(data);
    
    Debug.trace("ConfigSyncService", 3, "Setting atmpvc lgId = " + lgId + " and lgKey = " + lgKey);
    
    // Override the line group id and key with the parent's values
    data.setAttrValue("lineGroupId",  lgId);
    data.setAttrValue("lineGroupKey",  lgKey);

    return data;
  }

  /**
   * This method finds the handle to the parent object corresponding to an
   * ATM VCL endpoint.
   * 
   * <p>Additionally, if the parent is found, the associated line id and key
   * is obtained.
   * 
   */
  protected BaseHandle createParentHandle()  throws CSSException{
    // Find the ATM logical interface based on ifIndex
    BaseFilter filter = new BaseFilter("ATM_Logical");

    // Use the logicalIfIndex to find the logical interface
    String ifIndex = (String)instanceId.elementAt(0);
    // The first instance id token is the ifIndex of the owning ATM logical interface.
    filter.setQueryElement("ifIndex", ifIndex);
    addDeviceQueryElements(filter);

    BaseHandle handle = null;
    BaseData data = null;
    
    // When no logical interface matches, the handle stays null and lgId and lgKey keep their
    // earlier values.
    data = findInFile(filter);

    if (data != null) {
      handle = data.getHandle();
      lgId = data.getAttrValue("lineGroupId");
      lgKey = data.getAttrValue("lineGroupKey");
    } 

    return handle;
  }
 
  /**
   * This method overrides the default behavior to indicate that this
   * class does not support cacheing.
   */
  public boolean isCacheSupported() {
    // Caching is turned off, so the parent lookup runs for every record and refreshes lgId and
    // lgKey.
    return false;
  }
  
  /**
   * This method overrides the base class. It gets the type of vcl endpint based on
   * whether the vcc aal type in the snapshot is Aal5, Aal2, or Generic. Based on this,
   * the appropriate CS type is returned.
   * 
   * @param tokens identifies the primary key for the VCL endpoint type.
   * @return a string containing the type of VCL endpoint being processed.
   */
  protected String getObjectType(StringTokenizer tokens) throws CSSException {
    // The base object type is replaced by one chosen from the AAL type, using the same codes as
    // createDataToAdd: 3 Aal5, 4 Other, 6 Aal2.
    String objectType = super.getObjectType(tokens);
    
    int aalType = 0;
    String aalTypeStr = recordData.getAttributeValue("atmVccAalType");
    
    if (aalTypeStr != null) {
      aalType = Integer.parseInt(aalTypeStr);
    }
    
    switch (aalType) {
      case 3:
        objectType = "Aal5Vcl_AtmEndPoint";
        break;
      case 4:
        objectType = "OtherVcl_AtmEndPoint";
        break;
      case 6:
        objectType = "Aal2Vcl_AtmEndPoint";
        break;
      default:
        throw new CSSException("CSS_TRANSLATION");
    }
    
    Debug.trace("ConfigSyncService", 3, 
                "CSS--- updated object is " + objectType);
    
    return objectType;
  }
  
  /*
   * Line group id and key of the parent logical interface.
   */
  private String lgId = null;
  private String lgKey = null;
  
}
