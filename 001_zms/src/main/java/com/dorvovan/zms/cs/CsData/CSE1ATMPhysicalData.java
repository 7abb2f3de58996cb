/*
 * E1 variant of the DS1 ATM physical data object that adds no attributes. It passes an
 * E1ATMPhysicalHandle and a zero extra count to CSDS1ATMPhysicalData, and overrides only clone and
 * createBL so copies and business logic stay E1-specific.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.E1ATMPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSE1ATMPhysicalBL;

/**
 * @brief Data Object for the E1ATMPhysical Entity.
 */
public class CSE1ATMPhysicalData extends CSDS1ATMPhysicalData
{
  static final long serialVersionUID = 7193131246242102106L;

  /* No custom attributes */
  private static final transient int NUM_ATTRIBUTES = 0;

  public CSE1ATMPhysicalData()
  {
    super(new E1ATMPhysicalHandle(), NUM_ATTRIBUTES);
  }

  public CSE1ATMPhysicalData(E1ATMPhysicalHandle handle)
  {
    super(handle, NUM_ATTRIBUTES);
  }

  public CSE1ATMPhysicalData(CSE1ATMPhysicalData e1ATMPhysicalData)
  {
    super(e1ATMPhysicalData);
  }

  public Object clone()
  {
    // Goes through the copy constructor so the clone's runtime type is CSE1ATMPhysicalData, not
    // the parent class.
    return new CSE1ATMPhysicalData(this);
  }
  
  protected CSBLOper createBL()
  {
    return new CSE1ATMPhysicalBL();
  }
}
