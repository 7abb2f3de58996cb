package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.UnnumberedIpAliasHandle;
import com.dorvovan.zms.cs.CsData.CSUnnumberedIpAliasData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
	* This CSSTROper derived class will provide functionality to translate
	* UNNUMBERED_INTF records to CSUnnumberedIpAliasData objects.
**/

public class CSSUnnumberedIpAliasTR extends CSSTROper
{

  // ---------------------
  // Constructor methods

  /**
   * Constructor of the class. Creates and initialize the object.
   * 
   * @param update Updated record data to be translated.
   */
  protected CSSUnnumberedIpAliasTR (CSSActiveUpdateData update) throws CSSException
  {
    // Call super constructor.
    super (update);

  }

  // ------------------
  // Protected methods

  /**
   * Create the data attribute of the operation.
   * 
   * @return Object of the ip alias data that all operations are going to modify.
   */
  protected BaseData createDataToAdd (BaseHandle parentHandle) throws CSSException
  {
    /** Object to be added to the DS. */
    CSUnnumberedIpAliasData data = new CSUnnumberedIpAliasData(new UnnumberedIpAliasHandle((DeviceHandle)parentHandle));

    // initData fills in the new object before it is returned to the caller.
    initData (data);

    return data;
  }
  
  /**
   * Left empty on purpose, so the base handling of instance attributes is skipped for this record.
   */
  protected void setDataInstanceAttrs() throws CSSException
  {
    // this table does not have any instance data to adjust.
  }

}
