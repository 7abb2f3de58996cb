package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
  * This class provides functionality to translate
  * ULC config records to existing Ulc data.
 */

public class CSSUlcConfigTR extends CSSTROper
{
  /**
   * Constructor.
   * 
   * @param update XML File information.
   */
  public CSSUlcConfigTR (CSSActiveUpdateData update) throws CSSException
  {
    super (update);
  } // CSSUlcConfigTR (CSSActiveUpdateData update)

  // -----------------
  // Protected methods

  protected BaseData createDataToAdd (BaseHandle parentHandle) throws CSSException
  {
    // Not used in this class.
    throw new CSSException("CSS_INVALID_RECORD");
  } // createDataToAdd()

  /**
   * Creates the handle of the proper parent.
   */
  protected BaseHandle createParentHandle () throws CSSException
  {
    // Not used in this class.
    return null;
  } // createParentHandle()

  /**
   * Config records only update an existing object; they never create one through createDataToAdd.
   */
  protected void processAction (BaseData data) throws CSSException
  {
    /** Received command related to the data. */
    byte action = recordData.getAction ();

    switch (action)
    {
      // Actions 90 and 92 are recorded as not applicable to ZMS, so nothing is sent.
      case ZMSRequestTypes.ADD :
        recordData.setZMSApplicable (false);
        break;
      // Only action 91 reaches the DS, through add.
      case ZMSRequestTypes.MODIFY :
        // Add data to ZMS.
        add (data);
        break;
      case ZMSRequestTypes.DELETE :
        recordData.setZMSApplicable (false);
        break;
      default :
        // Any other action code rejects the record.
        throw new CSSException("CSS_UNKNOWN_ACTION");
    } // switch (action)
  } // processAction()
} // CSSUlcConfigTR
