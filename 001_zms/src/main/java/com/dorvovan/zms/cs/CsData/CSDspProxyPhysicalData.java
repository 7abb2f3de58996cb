/*
 * A physical-entity data object with no attributes of its own. Its attrTypeHash is created empty,
 * so the create and extract steps pass an empty type table to the inherited helpers after
 * CSPhysicalData has done its part. Constructors hand a DspProxyPhysicalHandle and a count of zero
 * to the superclass, and createBL and clone return the matching business-logic object and copy.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DspProxyPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDspProxyPhysicalBL;

import java.util.Hashtable;

public class CSDspProxyPhysicalData extends CSPhysicalData
{
  /**
   * Zero because attrTypeHash stays empty; raise both together if an attribute is added.
   */
  public static final transient int NUM_ATTRIBUTES = 0;

  private static Hashtable attrTypeHash = null;
  static
  {
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
  }

  public CSDspProxyPhysicalData()
  {
    super(new DspProxyPhysicalHandle(), NUM_ATTRIBUTES);
  }

  public CSDspProxyPhysicalData(DspProxyPhysicalHandle pHandle)
  {
    super(pHandle, NUM_ATTRIBUTES);
  }

  public CSDspProxyPhysicalData(CSDspProxyPhysicalData dspProxyPhysicalData)
  {
    super(dspProxyPhysicalData);
  }

  protected void init()
  {
    super.init();
  }

  public void createAllAttributes()
  {
    if (attrTypeHash == null)
    {
      init();
    }
    super.createAllAttributes();
    stdCreateAllAttributes(attrTypeHash);
  }

  public void extractFromAttrList(Hashtable deep_AttrList, boolean put_AttrList)
  {
    if (attrTypeHash == null)
    {
      init();
    }
    super.extractFromAttrList(deep_AttrList, put_AttrList);
    stdExtractFromAttrList(deep_AttrList, attrTypeHash, false);
  }

  protected CSBLOper createBL()
  { 
    return new CSDspProxyPhysicalBL();
  }

  public Object clone()
  { 
    return new CSDspProxyPhysicalData(this);
  }
  
}
