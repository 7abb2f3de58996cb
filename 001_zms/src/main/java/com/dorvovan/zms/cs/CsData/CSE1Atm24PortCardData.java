/*
 * E1 form of the 24-port ATM card data object, built on CSDs1Atm24PortCardData with no attributes
 * of its own. Its attrTypeHash is empty, so createAllAttributes and extractFromAttrList run the
 * parent's step and then the inherited helpers over an empty table. Constructors supply an
 * E1Atm24PortCardHandle and a count of zero, while clone and createBL return E1-specific objects.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E1Atm24PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE1Atm24PortCardBL;

import java.util.Hashtable;

public class CSE1Atm24PortCardData extends CSDs1Atm24PortCardData
{
  public static final long serialVersionUID = 8857704700810713436L;

  /**
   * Passed up as this class's attribute count. It is zero because attrTypeHash below is empty, so
   * change both together.
   */
  public static final transient int NUM_ATTRIBUTES = 0;

  private static Hashtable attrTypeHash = null;
  static
  {
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
  }

  public CSE1Atm24PortCardData()
  {
    super(new E1Atm24PortCardHandle(), NUM_ATTRIBUTES);
  }

  public CSE1Atm24PortCardData(E1Atm24PortCardHandle pHandle)
  {
    super(pHandle, NUM_ATTRIBUTES);
  }

  public CSE1Atm24PortCardData(CSE1Atm24PortCardData e1Atm24PortCardData)
  {
    super(e1Atm24PortCardData);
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
    // The copy constructor keeps the clone's runtime type as this E1 class rather than its DS1
    // parent.
    return new CSE1Atm24PortCardData(this);
  }
  
  protected CSBLOper createBL()
  {
    return new CSE1Atm24PortCardBL();
  }
  
}
