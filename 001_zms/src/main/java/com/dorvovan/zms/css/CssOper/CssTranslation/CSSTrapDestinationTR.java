package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.TrapConfigHandle;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
  * This class provides functionality to translate
  * Trap Config records to ZMS objects.
 */

public class CSSTrapDestinationTR extends CSSTROper
{

  // ----------------
  // Constructors

  /**
	 * Constructor.
   * 
	 * @param update Updated record data to be translated.
	 */
	protected CSSTrapDestinationTR (CSSActiveUpdateData update) throws CSSException
	{
		// Invoke base class constructor.
		super (update);
	}

  // ------------------
  // Protected methods

  /**
	 * Creates the data to be used in the operation.
   * 
	 * @param parentHandle BaseHandle of the parent where the new data will be
	 * added.
	 */
  protected BaseData createDataToAdd (BaseHandle parentHandle) throws CSSException
  {
    
    /** New data object. */
    BaseData data = new CSTrapConfigData (new TrapConfigHandle ((DeviceHandle)parentHandle, groupId, 0));
    
    // Init CS data.
    initData (data);
    
    // The instance index passed to the handle is 0; only groupId and the parent device set the
    // handle here.
    return data;
  } // createDataToAdd (BaseHandle parentHandle)

} // class CSSTrapDestinationTR
