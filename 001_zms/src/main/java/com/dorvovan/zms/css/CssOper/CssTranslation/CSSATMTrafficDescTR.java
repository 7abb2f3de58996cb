package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class processes ATM traffic description updates to ZMS.
 */
public class CSSATMTrafficDescTR extends CSSTROper {

	/**
	 * This constructor invokes the base class constructor.
	 * 
	 * @param update identifies the update file.
	 */
	protected CSSATMTrafficDescTR(CSSActiveUpdateData update)
			throws CSSException {
		super(update);
	}

	/**
	 * This method creates a new ATM traffic description.
	 * 
	 * @param parentHandle identifies the handle of the parent of the description
     * (the associated device).
	 * 
	 * @return an object containing the description information.
	 */
  protected BaseData createDataToAdd(BaseHandle parentHandle)  throws CSSException {
    // The parent must be a DeviceHandle; the handle index 0 leaves identity to groupId and the
    // record attributes applied by initData.
    BaseData data = new CSATMTrafficDescData(new ATMTrafficDescHandle((DeviceHandle) parentHandle,
        groupId, 0));
    
    // Attribute values from the update record are copied in here, after the handle is built.
    initData(data);

    return data;
  }

}
