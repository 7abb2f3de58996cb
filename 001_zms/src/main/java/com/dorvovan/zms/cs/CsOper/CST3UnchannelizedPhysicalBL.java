/*
 * Adds the scrambleEnabled and atmFraming attributes to the parent's sync list, and does nothing
 * when the list is null.
 */
package com.dorvovan.zms.cs.CsOper;

import java.util.Vector;

public class CST3UnchannelizedPhysicalBL extends CSDS3UnchannelizedPhysicalBL
{   
  protected void addAttrsToSync(Vector nwsAttrList)
  {
    if(nwsAttrList != null)
    {
      super.addAttrsToSync(nwsAttrList);
      nwsAttrList.add("scrambleEnabled");
      nwsAttrList.add("atmFraming");
    }
  }
}
