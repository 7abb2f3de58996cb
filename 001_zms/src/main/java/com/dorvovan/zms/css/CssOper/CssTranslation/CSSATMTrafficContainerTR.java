package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMTrafficContainerHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMTrafficContainerData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class processes ATM traffic container updates to ZMS.
 */
public class CSSATMTrafficContainerTR extends CSSTROper {

  /**
	 * This constructor invokes the base class constructor.
     * 
     * @param update identifies the update file.
	 */
  protected CSSATMTrafficContainerTR(CSSActiveUpdateData update) throws CSSException {
    super(update);
  }

	/**
	 * This method creates a new ATM traffic container.
	 * 
     * @param parentHandle identifies the handle of the parent of the container
     * (the associated device).
	 * 
	 * @return an object containing the container information.
	 */
  protected BaseData createDataToAdd(BaseHandle parentHandle)  throws CSSException {
    // The handle index is 0; groupId comes from the base class, and the parent must be a
    // DeviceHandle or the cast fails.
    BaseData data = new CSATMTrafficContainerData(new ATMTrafficContainerHandle((DeviceHandle)parentHandle, groupId, 0));

    // initData fills the new object from the current record's attributes before it is returned for
    // the add.
    initData(data);
    
    return data;
  }
  
}
