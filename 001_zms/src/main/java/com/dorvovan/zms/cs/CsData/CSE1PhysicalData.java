package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E1PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE1PhysicalBL;

import java.util.Hashtable;

/**
 * @brief Data Object for the E1Physical Entity.
 */
public class CSE1PhysicalData extends CSDS1PhysicalData
{
  static final long serialVersionUID = -180141208369192593L;

  /* One custom attribute */
  private static final transient int NUM_ATTRIBUTES = 1;

  public static final transient String OPER_STATUS_ATTR = "ifOperStatus";

  private static Hashtable attrTypeHash = null;
  static
  {
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
    attrTypeHash.put(OPER_STATUS_ATTR, "ZInteger");
  }

  public CSE1PhysicalData()
  {
    super(new E1PhysicalHandle(), NUM_ATTRIBUTES);
  }

  public CSE1PhysicalData(E1PhysicalHandle handle)
  {
    super(handle, NUM_ATTRIBUTES);
  }

  /**
   * This constructor is used for sub-classes that add their own attributes.
   * 
   * @param handle
   *          The Dorvovan::Handle
   * @param subclassAttrCount
   *          The number of attributes found in the sub-class. This class's own attribute is
   *          added to it.
   */
  public CSE1PhysicalData(E1PhysicalHandle handle, int subclassAttrCount)
  {
    // For example, a subclass with 2 attributes passes 2, and 3 reaches CSDS1PhysicalData.
    super(handle, subclassAttrCount + 1);
  }

  public CSE1PhysicalData(CSE1PhysicalData e1PhysicalData)
  {
    super(e1PhysicalData);
  }

  public Object clone()
  { 
    return new CSE1PhysicalData(this);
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

  // ///////////////////
  // GETTERS
  // ///////////////////
  public ZInteger getOperStatus()
  {
    // Returns null until the attribute has been created or extracted.
    return (ZInteger) attrList.get(OPER_STATUS_ATTR);
  }

  protected CSBLOper createBL()
  {
    return new CSE1PhysicalBL();
  }
}
