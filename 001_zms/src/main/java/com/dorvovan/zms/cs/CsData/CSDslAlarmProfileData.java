/*
 * Holds a DSL alarm profile as a name plus three integer thresholds. The thresholds live in the
 * inherited attrList, keyed by the attribute-name constants. The static attrTypeHash maps each key
 * to the type name "ZInteger". createAllAttributes and extractFromAttrList first let the
 * superclass handle its own attributes and then pass attrTypeHash to the inherited std helpers.
 * Getters read attrList and cast, and setters go through updateIntegerAttr. createBL supplies the
 * matching business-logic object, and clone goes through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DslAlarmProfileHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDslAlarmProfileBL;

import java.util.Hashtable;

public class CSDslAlarmProfileData extends CSEntityData
{
  static final long serialVersionUID = 7962515549483588645L;

  /**
   * Matches the three entries put in attrTypeHash below and is passed to the superclass
   * constructor as the attribute count, so keep both in step when adding a threshold.
   */
  public static final transient int NUM_ATTRIBUTES = 3;

  public static final transient String THRESHOLD15MINLOSS_ATTR   = "threshold15MinLoss";
  public static final transient String THRESHOLD15MINLOLS_ATTR   = "threshold15MinLols";
  public static final transient String THRESHOLD15MINLOFS_ATTR   = "threshold15MinLofs";

  private static Hashtable attrTypeHash = null;
  /**
   * Runs once at class load, right after the field initializer sets attrTypeHash to null. The
   * table is sized for exactly three entries with load factor 1.0.
   */
  static
  {
    if (attrTypeHash == null)
    {
      attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
      
      attrTypeHash.put(THRESHOLD15MINLOSS_ATTR,  "ZInteger");
      attrTypeHash.put(THRESHOLD15MINLOLS_ATTR,  "ZInteger");
      attrTypeHash.put(THRESHOLD15MINLOFS_ATTR,  "ZInteger");
    }
  }

  public CSDslAlarmProfileData()
  {
    super(new DslAlarmProfileHandle(), NUM_ATTRIBUTES);
  }

  public CSDslAlarmProfileData(DslAlarmProfileHandle pHandle)
  {
    super(pHandle, NUM_ATTRIBUTES);
  }

  public CSDslAlarmProfileData(CSDslAlarmProfileData dslAlarmProfileData)
  {
    super(dslAlarmProfileData);
  }

  protected void init()
  {
    super.init();
  }
  
  /**
   * The profile name is the inherited entity name rather than one of this class's attributes,
   * which is why it has no entry in attrTypeHash.
   */
  public ZString getProfileName()
  {
    return getName();
  }
  
  /**
   * The cast throws ClassCastException if anything other than a ZInteger is stored under this key.
   */
  public ZInteger getThreshold15MinLoss()
  {
    return (ZInteger) attrList.get(THRESHOLD15MINLOSS_ATTR);
  }
  public ZInteger getThreshold15MinLols()
  {
    return (ZInteger) attrList.get(THRESHOLD15MINLOLS_ATTR);
  }
  
  public ZInteger getThreshold15MinLofs()
  {
    return (ZInteger) attrList.get(THRESHOLD15MINLOFS_ATTR);
  }
  
  public void setProfileName(String profileName)
  {
    setName(profileName);
  }
  
  public void setThreshold15MinLoss(int threshold15MinLoss)
  {
    updateIntegerAttr(THRESHOLD15MINLOSS_ATTR, threshold15MinLoss);
  }
  
  public void setThreshold15MinLols(int threshold15MinLols)
  {
    updateIntegerAttr(THRESHOLD15MINLOLS_ATTR, threshold15MinLols);
  }
  public void setThreshold15MinLofs(int threshold15MinLofs)
  {
    updateIntegerAttr(THRESHOLD15MINLOFS_ATTR, threshold15MinLofs);
  }

  /**
   * Superclass attributes are created before this class's three thresholds.
   */
  public void createAllAttributes()
  {
    if (attrTypeHash == null)
    {
      init();
    }
    super.createAllAttributes();
    stdCreateAllAttributes(attrTypeHash);
  }

  /**
   * The superclass extracts its own keys from deep_AttrList first. This class's keys are then
   * extracted with a fixed false argument, whatever put_AttrList was.
   */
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
    return new CSDslAlarmProfileBL();
  }

  public Object clone()
  { 
    return new CSDslAlarmProfileData(this);
  }
}
