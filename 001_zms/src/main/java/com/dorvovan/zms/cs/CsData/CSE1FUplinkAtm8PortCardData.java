/*
 * Card data object for the E1 uplink ATM 8-port card, extending CSCardData directly and adding no
 * attributes. The empty attrTypeHash means the create and extract steps only add an empty pass
 * through the inherited helpers after CSCardData's own work. Constructors pass an
 * E1FUplinkAtm8PortCardHandle and a count of zero, and createBL ties the object to
 * CSE1FUplinkAtm8PortCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E1FUplinkAtm8PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE1FUplinkAtm8PortCardBL;

import java.util.Hashtable;

public class CSE1FUplinkAtm8PortCardData extends CSCardData
{
  static final long serialVersionUID = 8012687692463826901L;

  /**
   * Zero matches the empty attrTypeHash built below; both must grow together.
   */
  public static final transient int NUM_ATTRIBUTES = 0;

  private static Hashtable attrTypeHash = null;
  static
  {
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
  }

  public CSE1FUplinkAtm8PortCardData()
  {
    super(new E1FUplinkAtm8PortCardHandle(), NUM_ATTRIBUTES);
  }

  public CSE1FUplinkAtm8PortCardData(E1FUplinkAtm8PortCardHandle pHandle)
  {
    super(pHandle, NUM_ATTRIBUTES);
  }

  public CSE1FUplinkAtm8PortCardData(CSE1FUplinkAtm8PortCardData e1FUplinkAtm8PortCardData)
  {
    super(e1FUplinkAtm8PortCardData);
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
    // Copy-constructs so the clone remains this card type rather than a plain CSCardData.
    return new CSE1FUplinkAtm8PortCardData(this);
  }
  
  protected CSBLOper createBL()
  {
    return new CSE1FUplinkAtm8PortCardBL();
  }
  
}
