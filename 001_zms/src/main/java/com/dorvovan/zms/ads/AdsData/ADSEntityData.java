package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.AdsOper;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZSimpleType;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The <code>ADSEntityData</code> class contains an
 * attribute list common to all <code>EntityData</code> classes.
 *
 * All subclasses should:
 * <ul>
 *    <li> Have a corresponding <code>EntityHandle</code> logical key. 
 *    <li> Send their created attr list in constructor to the number of attributes. <p>
 *       +1 for this class' attribute <br>
 *       +? for this subclass <br>
 *       +10 for other objects that will reference this instance)
 * </ul>
 * @see BaseData
 * @see EntityData
 * @stereotype main-class 
 */
public abstract class ADSEntityData 
extends EntityData {
  
  static final long serialVersionUID = -3116087052035279212L;

  /** Number of attributes required by this class (subclasses may require more)
   * This number is the number of defined here plus what is inherited 
   * (not including Handle or TimeStamp attributes)
  */
  private static final transient int NUM_ATTRIBUTES = 1;

  // keys for database
  /** Instance Key attribute name. */
  public transient static final String INSTANCE_KEY_ATTR = "instanceKey";

  // hash table of attribute names and datatypes managed by this class
  // (table is initialized once when the class is loaded)
  private static Hashtable attrTypeHash = null;

  // one-time initialization of common attributes
  static {
    // static initialization
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
    attrTypeHash.put("instanceKey", "ZLong");
    // The table holds two entries even though NUM_ATTRIBUTES is 1, so the first put past capacity
    // causes a rehash.
    attrTypeHash.put("Timestamp", "ZTimeStamp");
  }


  /**
  * Constructor required for subclasses.
  *
  * @param handle <code>EntityHandle</code> corresponding to
  * INSTANCE_KEY_ATTR uniqueness constraint
  * @param subclassAttrCount number of attributes for subclass
  */
  protected ADSEntityData(EntityHandle handle, int subclassAttrCount) {
    // Capacity is this class's 1, plus the subclass count, plus 10 spare; for ADSActionData that
    // is 1 + 6 + 10 = 17.
    super(handle, new Hashtable(NUM_ATTRIBUTES + subclassAttrCount + 10, 1.0f));

  // initialize this class
    init();
  }


  /** Copy constructor. */
  protected ADSEntityData(ADSEntityData data) {
    super(data);
  }


  /** Create all of the attributes from the attrTypeHash table. */
  public void createAllAttributes() {
    // lazy initialization of common attributes
    if (attrTypeHash == null) {
      init();
    }

    // create attributes managed by this object from
    // attrTypeHash table
    stdCreateAllAttributes(attrTypeHash);
  }


  /**
  * Standard way to create all entries in an attribute container.
  *
  * @param typeHash key-value container of attributes to use
  */
  protected final void stdCreateAllAttributes(Hashtable typeHash) {
    if (typeHash != null) {
    // there are attributes in the container to process
      Enumeration e = typeHash.keys();

      while (e.hasMoreElements()) {
        String attrName = (String) e.nextElement();

        // get the string type name of the atribute
        String attrType = (String) typeHash.get(attrName);

        // use the static ZSimpleType method to allocate a new attribute
        // of the requested type and with the requested name
        ZSimpleType type = ZSimpleType.makeZSimpleType(attrType, attrName);

    // add the newly allocated attribute to the list
        attrList.put(attrName, type);
      }
    }
  }


  /**
   * Stores the values in the Hashtable into the attributes of this entity.
   *
   * @param valueHash the new values, will be mapped into the attributes
   */
  public final void extractFromAttrList(Hashtable valueHash) {
    // The one-argument form always clears the list first, so attributes missing from valueHash are
    // lost.
    extractFromAttrList(valueHash, true);
  }


  /**
  *  Stores the values in the requested table into the attributes of this entity.
  *
  *  @param valueHash hashtable containing new values
  *  @param clearAttrList clear the current attribute list first ?
  *
  */
  public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
    // lazy initialization of common attributes
    if (attrTypeHash == null) {
      init();
    }

    // populate attributes managed by this object from
    // attrTypeHash table
    stdExtractFromAttrList(valueHash, attrTypeHash, clearAttrList);
    handle.extractFromAttrList(valueHash);
  }


  /**
   * Standard way to assign values to an attribute container.
   * 
   * @param valueHash the key-value container of attribute values
   * @param typeHash the key-value container of attributes to use
   * @param clearAttrList clear the current attribute list ?
   */
  protected final void stdExtractFromAttrList(Hashtable valueHash,
                Hashtable typeHash, boolean clearAttrList) {
    if (clearAttrList) {
      // Clearing happens before the null checks, so a null valueHash with clearAttrList set leaves
      // the list empty.
      attrList.clear();
    }

    if ((valueHash != null) && (typeHash != null)) {
    // there are attribute values to process
      Enumeration e = valueHash.keys();

      while (e.hasMoreElements()) {
        String attrName = (String) e.nextElement();
        // Names not found in typeHash are ignored, which keeps foreign keys out of this entity.
        String attrType = (String) typeHash.get(attrName);

        // make sure this attribute is used in this table
        if (attrType != null) {
          // get the attribute value as stored in the value table
          ZSimpleType value = (ZSimpleType) valueHash.get(attrName);

          if (value != null) {
            attrList.put(attrName, value);
          }
        }
      }
    }
  }


  /**
   * One-time initialization of common attributes.
   */
  protected void init() {
    // do nothing
  }


  /**
   * Gets the instance key attribute.
   * @return the <code>ZLong</code> instance key.
   */
  public ZLong getInstanceKey() {
    return (ZLong) attrList.get(INSTANCE_KEY_ATTR);
  }


  /**
   * Sets the instance key attribute.
   * @param instanceKey the <code>long</code> instance key.
   */
  public void setInstanceKey(long instanceKey) {
    updateLongAttr(INSTANCE_KEY_ATTR, instanceKey);
  }


  /**
   * Gets the ADB object name for this instance.
   * This method is overriding the one of the parent class to return a different object name.
   * @return objName the object name.
   */
  public String getObjectName() {
    // delegate to handle
    String objName = null;
    if (handle != null) {
      // Returns "ADS" plus the handle's name, or null when there is no handle.
      StringBuffer buf = new StringBuffer("ADS");
      buf.append(handle.getObjectName());
      objName = buf.toString();
    }
    return objName;
  }


  /**
   * Gets a string representation of this class.
   * @return the string representation of this class.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append(super.toString());
    return buf.toString();
  }


  /**
   * Returns the DB operation class instance 
   * appropriate to this kind of data.
   * @return the <code>AdsOper</code> instance.
   */
  protected abstract AdsOper getOper();

}
