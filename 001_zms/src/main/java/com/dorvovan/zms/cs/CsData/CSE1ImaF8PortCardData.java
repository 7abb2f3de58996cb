/*
 * E1 counterpart of the DS1 IMA F 8-port card data object, taking all its attributes from
 * CSDs1ImaF8PortCardData. attrTypeHash is empty, so createAllAttributes and extractFromAttrList do
 * the parent's work followed by an empty pass through the inherited helpers. Constructors pass an
 * E1ImaF8PortCardHandle with a zero count, and clone and createBL keep copies and business logic
 * on the E1 class.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E1ImaF8PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE1ImaF8PortCardBL;

import java.util.Hashtable;

public class CSE1ImaF8PortCardData extends CSDs1ImaF8PortCardData
{
  public static final long serialVersionUID = 4851953904749517916L;

  /**
   * Passed as this class's attribute count. It is zero to match the empty attrTypeHash.
   */
  public static final transient int NUM_ATTRIBUTES = 0;

  private static Hashtable attrTypeHash = null;
  static
  {
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
  }

  public CSE1ImaF8PortCardData()
  {
    super(new E1ImaF8PortCardHandle(), NUM_ATTRIBUTES);
  }

  public CSE1ImaF8PortCardData(E1ImaF8PortCardHandle pHandle)
  {
    super(pHandle, NUM_ATTRIBUTES);
  }

  public CSE1ImaF8PortCardData(CSE1ImaF8PortCardData e1ImaF8PortCardData)
  {
    super(e1ImaF8PortCardData);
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

  public Object clone()
  { 
    // The copy constructor keeps the clone's runtime type as CSE1ImaF8PortCardData.
    return new CSE1ImaF8PortCardData(this);
  }
  
  protected CSBLOper createBL()
  {
    return new CSE1ImaF8PortCardBL();
  }
  
}
