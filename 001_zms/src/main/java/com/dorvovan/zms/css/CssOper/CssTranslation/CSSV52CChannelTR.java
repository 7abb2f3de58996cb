package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.V52CChannelHandle;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
	* This class provides functionality to translate
	* V52CHANNEL records to ZMS CSV52CChannelData objects.
*/

public class CSSV52CChannelTR extends CSSTROper
{

  // ---------------------
  // Constructor methods

  /**
   * Constructor of the class. Creates and initialize the object.
   * 
   * @param update Updated record data to be translated.
   */
  protected CSSV52CChannelTR (CSSActiveUpdateData update) throws CSSException
  {
    // Call super constructor.
    super (update);

  }

  // ------------------
  // Protected methods

  /**
   * Create the data attribute of the operation.
   * 
   * @return Object of the CS data that all operations are going to modify.
   */
  protected BaseData createDataToAdd (BaseHandle parentHandle) throws CSSException
  {
    /** Object to be added to the DS. */
    BaseData data = new CSV52CChannelData (new V52CChannelHandle (groupId, 0,(V52LinkHandle)parentHandle ));


    // initData fills in the new object before it is returned to the caller.
    initData (data);

    return data;
  } // createDataToAdd ()

  /**
	 * Creates the handle of the proper parent.
	 */
	protected BaseHandle createParentHandle () throws CSSException
  {
    // Get the instance values for this interface.
    String igName = (String) instanceId.elementAt (0);

    // The instance id needs at least three elements, in the order IG name, DSN LG id and DS1
    // channel; fewer will throw.
    String dsnLgId = (String) instanceId.elementAt (1);

   String ds1ChannelNum = (String) instanceId.elementAt (2);

    /** Filter related to the list operation. */
    BaseFilter filter = new BaseFilter ("V52Link");
    filter.setQueryElement ("igName", igName);
    filter.setQueryElement ("dsnLgId", dsnLgId);
    // The link is found by all three keys together, with the filter names spelled as the V52Link
    // attributes.
    filter.setQueryElement ("ds1ChannelNumber", ds1ChannelNum);

    // Add device specific query elements.
    addDeviceQueryElements (filter);

    // Execute the list operation.
    return submitParentListRequest (filter);
  } // createParentHandle()

}
