/*
 * Card data object for the E1 OC12/GigE uplink card, extending CSCardData directly with no
 * attributes of its own. Because attrTypeHash is empty, the create and extract overrides add only
 * an empty pass after CSCardData's step. Constructors pass an E1Oc12GigEUplinkCardHandle and a
 * count of zero, and createBL binds the object to CSE1Oc12GigEUplinkCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E1Oc12GigEUplinkCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE1Oc12GigEUplinkCardBL;

import java.util.Hashtable;

public class CSE1Oc12GigEUplinkCardData extends CSCardData
{
  /**
   * Zero, matching the empty attrTypeHash; update both when adding an attribute.
   */
  public static final transient int NUM_ATTRIBUTES = 0;

  private static Hashtable attrTypeHash = null;
  static
  {
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
  }

  public CSE1Oc12GigEUplinkCardData()
  {
    super(new E1Oc12GigEUplinkCardHandle(), NUM_ATTRIBUTES);
  }

  public CSE1Oc12GigEUplinkCardData(E1Oc12GigEUplinkCardHandle pHandle)
  {
    super(pHandle, NUM_ATTRIBUTES);
  }

  public CSE1Oc12GigEUplinkCardData(CSE1Oc12GigEUplinkCardData e1Oc12GigEUplinkCardData)
  {
    super(e1Oc12GigEUplinkCardData);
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
    // Copy-constructs so the clone keeps this card class as its runtime type.
    return new CSE1Oc12GigEUplinkCardData(this);
  }
  
  protected CSBLOper createBL()
  {
    return new CSE1Oc12GigEUplinkCardBL();
  }
  
}
