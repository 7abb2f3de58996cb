package com.dorvovan.zms.common.basics;

import com.dorvovan.zms.ads.AdsAdapter.AuthAdapter;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZAsciiStream;
import com.dorvovan.zms.common.types.ZBinaryString;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZHexBitSet;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZPhysAddress;
import com.dorvovan.zms.common.types.ZShort;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.types.ZTimeStamp;
import com.dorvovan.zms.common.types.ZTypeFactory;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Overview: Abstract class to base functionality off of for all data objects.
 * A data object has all the attributes for an object, including the Id and the
 * specific data the object holds. BaseData object will hold the data in a
 * Hashtable, keyed off the attribute name. BaseData objects contain a
 * BaseHandle to hold the Handle information. Extending data classes
 * will define additional attributes.
 */
public abstract class BaseData implements Serializable
{
  /** Constant for "Timestamp" attribute column name */
  public static final transient String TIMESTAMP_ATTR    = "Timestamp";
  /** Constant for "Type" attribute column name */
  public static final transient String TYPE_ATTR         = "Type";

  /** String to append to the end of all object toString() output */
  protected static final String DataToStringEndChars  = "]\n";

  /**
   * May be null; getHandle, getTypeAsString, getObjectName, isHandleValid and toString all check
   * for that, but makeAttrList, makeIdAttrList and getAttrValue dereference it without a check.
   */
  protected BaseHandle handle;
  /**
   * Maps attribute name to its typed value object (a ZSimpleType, mostly cast to ZAnyType). Left
   * null by the default constructor, so any method that walks it expects a subclass or
   * createAllAttributes to have filled it first.
   */
  protected Hashtable  attrList;

  // serial version id for backward compatability
  static final long serialVersionUID = -9063158143196731436L;


  /**
   * Overview: Constructor taking in all the data for the object.
   *
   * @param handle   The handle for the object.
   * @param attrList The attribute list for the object.
   */
  protected BaseData(BaseHandle handle, Hashtable attrList)
  {
    // Both references are stored as given, not copied, so the caller and this object share one
    // table; later changes through either are seen by both.
    this.handle = handle;
    this.attrList = attrList;
  }


  /**
   * Constructor taking an BaseData object to copy.
   *
   * @param copy   The object of the orginal to copy from.
   */
  public BaseData(BaseData copy)
  {
    // Deep copy: the handle is cloned so the two objects never share handle state.
    BaseHandle hdl = copy.getHandle();
    if(hdl != null)
    {
      handle = (BaseHandle)hdl.clone();
    }
    else
    {
      handle = null;
    }

    // makeDataAttrList returns a fresh table, but its values are still the source's attribute
    // objects. Each one is cloned below so edits on the copy do not reach the original.
    Hashtable attrs = copy.makeDataAttrList();
    if(attrs != null)
    {
      // The initial capacity matches the source size and the load factor is 1.0, so the table does
      // not rehash while the entries are copied in.
      attrList = new Hashtable(attrs.size(), (float)1.0);
      String attrName = null;
      ZSimpleType attr = null;

      Enumeration e = attrs.keys();
      while(e.hasMoreElements())
      {
        attrName = (String)e.nextElement();
        attr = (ZSimpleType)attrs.get(attrName);
        // A null value cannot occur here because Hashtable forbids null values. A value that is
        // not a ZSimpleType fails the cast above with ClassCastException.
        attrList.put(attrName, attr.clone());
      }
    }
  }


  /**
   * Overview: Defualt constructor.
   */
  public BaseData()
  {
  }


  /**
   * Overview: Called to create the attribute list after the creation of a new
   * object.
   */
  public void createAllAttributes()
  {

  }


  /**
   * Overview: Sets the handle for the object.
   *
   * @param hdl The handle for the object.
   */
  public void setHandle(BaseHandle hdl)
  {
    handle = hdl;
  }


  /**
   * Overview: Returns the handle for the object.
   *
   * @return The handle for the object.
   */
  public BaseHandle getHandle()
  {
    return handle;
  }


  /**
   * Gets the type of this object from the handle.
   * @return type from the handle.  The type is a string like Host_Interface.
   */
  public String getTypeAsString()
  {
    String typeStr = null;
    if(handle != null)
    {
      typeStr = handle.getTypeAsString();
    }
    return typeStr;
  }


  /**
   * Makes a list of attributes for this object. It collects attributes
   * from the BaseHandle and data classes.
   *
   * @return An Hashtable of attributes for this Id/setObject.
   *          Should return ONLY attributes.
   */
  public Hashtable makeAttrList()
  {
    // The handle's list is the base, and the data attributes are put over it, so a data attribute
    // wins when a name appears in both. If the handle returns null, the data attributes are
    // dropped and null is returned.
    Hashtable list;
    list = handle.makeAttrList();
    if ( (list != null) && (attrList != null) ) {
      list.putAll(attrList);
    }
    return list;
  }

  /**
   * Makes a list of attributes for this object to be used by the DB.
   *
   * @return An Hashtable of attributes for this set object.
   *          Should return ONLY attributes
   */
  public Hashtable makeAttrListForDs()
  {
      return makeAttrList();
  }

  public Hashtable makeModifiedAttrList()
  {
        // This works on a new table, so removing entries while enumerating its keys does not touch
        // attrList. Hashtable's key enumeration is not fail-fast, so removing the current key
        // during the walk does not throw.
        Hashtable list = makeDataAttrList();
        Enumeration it = list.keys();

        while( it.hasMoreElements() ){
            Object oAttr = it.nextElement();
            ZSimpleType sattr = (ZSimpleType)list.get(oAttr);
            // Only ZAnyType attributes that report hasChanged() survive. Every other ZSimpleType
            // is removed, and so is every unchanged ZAnyType.
            if (!(sattr instanceof ZAnyType ))
                list.remove(oAttr);
            else{
                ZAnyType attr = (ZAnyType)sattr;
                // Always true once the instanceof test has passed, because instanceof is false for
                // null.
                if( attr != null){
                    if ( !attr.hasChanged())
                        list.remove(oAttr);
                    else
                        Debug.trace("ConfigService", 3, "makeModifiedAttrList:Attr changed is -"+oAttr);
                }
            }
        }
      return list;
  }


  /**
   * Main method to return the Hashtable version of the data object.
   *
   * @return The hashtable of all the attributes in the system and their value.
   */
  public Hashtable makeDataAttrList()
  {
      // Shallow copy: callers may add or remove entries freely, but the attribute objects inside
      // are the live ones.
      Hashtable attr = new Hashtable();
      attr.putAll(attrList);
      return attr;
  }


  /**
   * Called to make an attribute list from the Id object. The list
   * should contain all the attributes required to find the object
   * in the underlying data store.
   *
   * @return A hashtable of the handle attributes which make this unique.
   */
  public Hashtable makeIdAttrList()
  {
    return handle.makeAttrList();
  }


  /**
   * Updates the current values of any attributes that correspond to the
   * current values in the specified attribute list.  This is necessary to
   * update Id attributes because they are not made mutatable by default,
   * but we have a need to do so in order to refresh the values if
   * necessary.
   *
   * @param attrList  list of attributes whose current values should be
   *                  copied to any attribute in this data object that
   *                  has the same attribute name.
   */
    final public void updateAttrListCurrentVals(Hashtable attrList)
  {
    // The parameter hides the field of the same name; the field is reached as this.attrList below.
    if ( attrList == null ) return;

    Enumeration attrNames = attrList.keys();
    while( attrNames.hasMoreElements() )
    {
      // get the attribute name
      String attrName = (String) attrNames.nextElement();
      // get the update attribute
      ZAnyType updateAttr = (ZAnyType) attrList.get(attrName);

      // find attribute to update
      ZAnyType attr = (ZAnyType) this.attrList.get(attrName);
      // Names present in only one of the two tables are skipped, so the update never adds
      // attributes. Only the current value is moved across, as a string, and the old value is left
      // unchanged.
      if ( updateAttr == null || attr == null ) continue;

      // set current value for attribute
      String currVal = updateAttr.getCurrentValueAsString();
      // Bypasses the non-mutable default of Id attributes, so refreshed Id values can be written
      // back.
      attr.setCurrentValue(currVal);
    }
  }

  /**
   * Extracts the data from a DB attribute list.
   * @param attrList The attribute list for this set object.
   **/
  public void extractFromDBAttrList(Hashtable attrList){
      // The base DB path is the plain extraction; subclasses override this when the stored form
      // differs.
      extractFromAttrList(attrList);
  }

  /* Extracts data for the attribute list. Retreives the value from the
   * attribute list and updates the appropriate fields in the object.
   *
   * @param attrList The attribute list to parse for data.
   */
  abstract public void extractFromAttrList(Hashtable attrList);


  /**
   * Check the object to see if the Id is valid, has been extracted with the
   * correct information.
   *
   * @return boolean to show the Id is valid
   */
  public boolean isHandleValid() {
    // A missing handle counts as invalid, so callers need no null check of their own.
    if (handle == null)
      return false;
    return handle.isHandleValid();
  }


  /**
   *  Check to see if this object has changed.
   *
   * @return True if it has changed.
   */
  public boolean hasChanged()
  {
    // Every value must be a ZAnyType or the cast throws. The loop returns at the first changed
    // attribute, and a null or empty attrList is not handled.
    Iterator iter = attrList.values().iterator();
    while( iter.hasNext() ) {
      if( ((ZAnyType)iter.next()).hasChanged() ) {
        return true;
      }
    }
    return false;
  }


  /**
   * Copies all of the current attribute values to the Old attribute values in all the object in the list.
   */
  public void copyCurrentAttrValuesToOld()
  {
    ZSimpleType attr;
    java.util.Iterator iter = attrList.values().iterator();
    while( iter.hasNext() )
    {
          attr = (ZSimpleType)iter.next();

          // The value is copied through its string form, so old and current compare equal
          // afterwards and hasChanged() should then report false.
          attr.setOldValue(attr.getCurrentValueAsString());
    }
  }


  /**
   * Restores CurrentValue to that of OldValue for all the attributes in the list.
   *
   */
  public void restoreCurrentAttrValuesFromOld()
  {
    java.util.Iterator iter = attrList.values().iterator();
    while( iter.hasNext() )
    {
      ZAnyType attr = (ZAnyType)iter.next();
      // Restores through the string form, the reverse of copyCurrentAttrValuesToOld.
      attr.setCurrentValue(attr.getOldValueAsString());
    }
  }


  /**
   * Updates an integer column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name       name of column to update.
   * @param value      new value of column.
   */
    protected void updateIntegerAttr(String name, int value)
    {
      // Throws ClassCastException if an attribute of another type already uses this name; it is
      // never replaced by an integer attribute.
      ZInteger attr = (ZInteger)attrList.get(name);
      if ( attr == null )
      {
    // A new attribute is filled before it is put, so the table never holds an attribute without
    // its value.
    attr = new ZInteger(name);
        attr.setCurrentValue(value);
        attrList.put(name, attr);
      }
      else
      {
        attr.setCurrentValue(value);
      }
    }


  /**
   * Updates an BitSet column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name       name of column to update.
   * @param value      new value of column.
   */
    protected void updateBitSetAttr(String name, String value)
    {
      // The cast ties the name to ZBitSet; a mismatched existing type throws instead of being
      // overwritten.
      ZBitSet attr = (ZBitSet)attrList.get(name);
      if ( attr == null )
      {
          attr = new ZBitSet(name);
          attr.setCurrentValue(value);
          attrList.put(name, attr);
      }
      else
      {
          attr.setCurrentValue(value);
      }
    }


  /**
   * Updates an BitSet column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name       name of column to update.
   * @param value      new value of column.
   */
    protected void updateBitSetAttr(String name, BitSet value)
    {
      ZBitSet attr = (ZBitSet)attrList.get(name);
      if ( attr == null )
      {
          attr = new ZBitSet(name);
          attr.setCurrentValue(value);
          attrList.put(name, attr);
      }
      else
      {
          attr.setCurrentValue(value);
      }
    }


  /**
   * Updates an Hex BitSet column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name       name of column to update.
   * @param value      new value of column.
   */
    protected void updateHexBitSetAttr(String name, String value)
    {
      ZHexBitSet attr = (ZHexBitSet)attrList.get(name);
      if ( attr == null )
      {
          attr = new ZHexBitSet(name);
          attr.setCurrentValue(value);
          attrList.put(name, attr);
      }
      else
      {
          attr.setCurrentValue(value);
      }
    }

    /**
     * Updates an integer column in the atrribute list.
     * <P>
     * If the attribute does not exist, it will be created.  Otherwise the
     * current value will
     * be set to the specified value.
     * <P>
     * This method can be called by subclasses as a method to handle updating
     * data stored in the attrList Hashtable, so they don't have to duplicate
     * code from one data class to another.  This does not currently handle
     * attributes that are stored in class data members or
     * out of the attrList hashtable.
     * <P>
     * CAUTION: Do not add columns generically to attrList. They will be lost
     * every time the object is read from the data store. Make sure to add
     * all columns explicitly in the makeAttrList() method defined in the data
     * object (using Moc in MosCreator).
     *
     * @param name       name of column to update.
     * @param value      new value of column.
     */
    protected void updateIntegerAttr(String name, String value)
    {
      // String form of the integer update; how the string is parsed is left to ZInteger.
      ZInteger attr = (ZInteger)attrList.get(name);
      if ( attr == null )
      {
    attr = new ZInteger(name);
        attr.setCurrentValue(value);
        attrList.put(name, attr);
      }
      else
      {
        attr.setCurrentValue(value);
      }
    }


  /**
   * Updates a double column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name       name of column to update.
   * @param value      new value of column.
   */
    protected void updateDoubleAttr(String name, double value)
    {
      ZDouble attr = (ZDouble)attrList.get(name);
      if ( attr == null )
      {
    attr = new ZDouble(name);
        attr.setCurrentValue(value);
        attrList.put(name, attr);
      }
      else
      {
        attr.setCurrentValue(value);
      }
    }


  /**
   * Updates an attribute column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name       name of column to update.
   * @param value      new value of column.
   */
    protected void updateLongAttr(String name, long value)
    {
      ZLong attr = (ZLong)attrList.get(name);
      if ( attr == null )
      {
    attr = new ZLong(name);
        attr.setCurrentValue(value);
        attrList.put(name, attr);
      }
      else
      {
        attr.setCurrentValue(value);
      }
    }


  /**
   * Updates a timestamp column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name       name of column to update.
   * @param value      new value of column.
   */
    protected void updateTimeStampAttr(String name, long value)
    {
      // The same create-or-update rule as the other update helpers, here for ZTimeStamp.
      // setTimestamp goes through this method.
      ZTimeStamp ts = (ZTimeStamp)attrList.get(name);
      if ( ts == null )
      {
    ts = new ZTimeStamp(name);
        ts.setCurrentValue(value);
    attrList.put(name, ts);
      }
      else
      {
        ts.setCurrentValue(value);
      }
    }


  /**
   * Updates a short column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name       name of column to update.
   * @param value      new value of column.
   */
    protected void updateShortAttr(String name, short value)
    {
      ZShort attr = (ZShort)attrList.get(name);
      if ( attr == null )
      {
    attr = new ZShort(name);
        attr.setCurrentValue(value);
        attrList.put(name, attr);
      }
      else
      {
        attr.setCurrentValue(value);
      }
    }


  /**
   * Updates an string column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name       name of column to update.
   * @param value      new value of column.
   */
    protected void updateStringAttr(String name, String value)
    {
      // updateClobAttr also lands here, so clob columns are stored as ZString.
      ZString attr = (ZString)attrList.get(name);
      if ( attr == null )
      {
    attr = new ZString(name);
        attr.setCurrentValue(value);
        attrList.put(name, attr);
      }
      else
      {
        attr.setCurrentValue(value);
      }
    }


  /**
   * Updates an clob/string column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name       name of column to update.
   * @param value      new value of column.
   */
    protected void updateClobAttr(String name, String value)
    {
      // Clob columns get no separate type; a later updateStringAttr on the same name reuses the
      // same object.
      updateStringAttr(name, value);
    }


  /**
   * Updates an boolean column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name       name of column to update.
   * @param value      new value of column.
   */
    protected void updateBooleanAttr(String name, boolean value)
    {
      ZBoolean attr = (ZBoolean)attrList.get(name);
      if ( attr == null )
      {
    attr = new ZBoolean(name);
        attr.setCurrentValue(value);
        attrList.put(name, attr);
      }
      else
      {
        attr.setCurrentValue(value);
      }
    }


  /**
   * Updates an IP address column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name       name of column to update.
   * @param value      new value of column.
   */
    protected void updateIPAddressAttr(String name, String value)
    {
      ZIPAddress attr = (ZIPAddress)attrList.get(name);
      if ( attr == null )
      {
    attr = new ZIPAddress(name);
        attr.setCurrentValue(value);
        attrList.put(name, attr);
      }
      else
      {
        attr.setCurrentValue(value);
      }
    }


  /**
   * Updates a PhysAddress column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name       name of column to update.
   * @param value      new value of column.
   */
    protected void updatePhysAddressAttr(String name, String value)
    {
      ZPhysAddress attr = (ZPhysAddress)attrList.get(name);
      if ( attr == null )
      {
    attr = new ZPhysAddress(name);
        attr.setCurrentValue(value);
        attrList.put(name, attr);
      }
      else
      {
        attr.setCurrentValue(value);
      }
    }


  /**
   * Updates an ASCII column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name       name of column to update.
   * @param value      new value of column.
   */
    protected void updateAsciiStreamAttr(String name, String value)
    {
      ZAsciiStream attr = (ZAsciiStream)attrList.get(name);
      if ( attr == null )
      {
    attr = new ZAsciiStream(name);
        attr.setCurrentValue(value);
        attrList.put(name, attr);
      }
      else
      {
        attr.setCurrentValue(value);
      }
    }


  /**
   * Updates an BinaryStream column in the atrribute list.
   * <P>
   * If the attribute does not exist, it will be created.  Otherwise the
   * current value will
   * be set to the specified value.
   * <P>
   * This method can be called by subclasses as a method to handle updating
   * data stored in the attrList Hashtable, so they don't have to duplicate
   * code from one data class to another.  This does not currently handle
   * attributes that are stored in class data members or
   * out of the attrList hashtable.
   * <P>
   * CAUTION: Do not add columns generically to attrList. They will be lost
   * every time the object is read from the data store. Make sure to add
   * all columns explicitly in the makeAttrList() method defined in the data
   * object (using Moc in MosCreator).
   *
   * @param name           name of column to update.
   * @param binDispValue   new value of column after converting it into
   *                       a displayable string like "width=121."
   */
    protected void updateBinaryStringAttr(String name, String binDispValue)
    {
      ZBinaryString attr = (ZBinaryString)attrList.get(name);
      if ( attr == null )
      {
    attr = new ZBinaryString(name);
        attr.setCurrentValue(binDispValue);
        attrList.put(name, attr);
      }
      else
      {
        attr.setCurrentValue(binDispValue);
      }
    }


  /**
   * Overview: Gets the "Timestamp" column for this object.
   *
   * @return the "Timestamp" attribute for this object, or null if it does
   *         not exist.
   */
  public ZTimeStamp getTimestamp()
  {
    // Null when no timestamp has been set. The cast throws if "Timestamp" holds another type.
    return (ZTimeStamp)attrList.get(TIMESTAMP_ATTR);
  }


  /**
   * Set the timestamp information for this object.
   * @param value   New value for "timestamp" attribute in milliseconds.
   */
  public void setTimestamp(long value)
  {
    updateTimeStampAttr(TIMESTAMP_ATTR, value);
  }


  /**
   * Updates/sets an value for an attribute.
   *
   * @param name   name of the attribute to update.
   * @param value  new value of the attribute.
   */
  public void setAttrValue(String name, String value)
  {
    // Looks the name up across handle and data attributes (data attributes only when there is no
    // handle), so an existing handle attribute is updated in place through the shared object.
    Hashtable allAttrs = (handle != null) ? makeAttrList() : attrList;

    if ( allAttrs != null )
    {
      // find attribute in list
      ZSimpleType attr  = (ZSimpleType)allAttrs.get(name);
      // A name not yet present is only created when a handle exists, because getObjectName is
      // needed to pick the type.
      if ( attr != null ) {
        // attribute exists, so update it
        attr.setCurrentValue(value);
      }
      else if ( handle != null )
      {
        // attribute does not exist, so add it
        String typeStr = getObjectName();
        try {
          // Any factory failure is swallowed and the value is dropped without any error.
          attr = ZTypeFactory.getZType(name, typeStr);
        }
        catch ( Exception e ) {}
        if ( attr != null )
        {
          attr.setCurrentValue(value);
          // Only attrList gains the new attribute; the handle's own list is untouched.
          attrList.put(name, attr);
        }
      }
    }
  }


  /**
   * Gets the current value of the specified attribute.
   *
   * @param name  name of attribute to retrieve.
   *
   * @return the <B>current</B> value of the attribute as a string, or
   *         <B>null</B> if it cannot be found.
   */
  public String getAttrValue(String name)
  {
    String value = null;

    // check the attribute data first
    ZSimpleType attr = (ZSimpleType)attrList.get(name);

    // if not found, check the ID attribute list
    if ( attr == null )
    {
      // Falls back to the handle's attributes, so Id values resolve too. Throws
      // NullPointerException when the handle is null and the name is not found in attrList.
      Hashtable allAttrs = handle.makeAttrList();
      if ( allAttrs != null )
      {
        attr = (ZSimpleType)allAttrs.get(name);
      }
    }

    if ( attr != null ) {
      value = attr.getCurrentValueAsString();
    }

    return value;
  }
  /**
   * Overview:This method exists at this level to make clear, that all the data objects that have an
   * AuthAdapter should define a method to access it.  Implementation, exists in classes.
   * that define interface Auth.  The Data object should be able to return an AuthAdapter,
   * or null if it doesn't have one, either directly or indirectly
   * via other data objects that do have AuthAdapters.
   *
   * @return AuthAdapter
   */
  public AuthAdapter getAuthAdapter()
  {
      // The base class has no adapter. Subclasses that hold one override this.
      return null;
  }

  /**
   * toString() returned a string in the form:
   * "Type[\n     Handle: <Id string>\n     Attribute List: <attr-list>]\n"
   */
  public String toString()
  {
    // Falls back to "\n" when the property is unset. The closing DataToStringEndChars always uses
    // "\n" whatever the platform separator.
    String sep = System.getProperty("line.separator");

    if (sep == null) {
      sep = "\n";
    }

    StringBuffer buf = new StringBuffer();
    if ( handle != null ) {
      buf.append(handle.getTypeAsString()).append('[').append(sep);
    }
    else {
      buf.append(getClass().getName()).append('[').append(sep);
    }
    // A null handle prints as "null".
    buf.append("     Handle: ").append(handle).append(sep);
    buf.append("     Attribute List: ").append(attrList);
    buf.append(BaseData.DataToStringEndChars);

    return buf.toString();
  }


  /**
   * Similar to toString() but only returns the modified attributes.
   *
   * @return string of modified attributes which is formatted like this:
   *         "Type[<newline>     Handle: <Id string><newline>
   *              Modified Attributes: {<attr-name>:old=<old-attr-value>,
   *                                    <new=<new-attr-value>}]
   */
  public String toModifyString()
  {
    String sep = System.getProperty("line.separator");

    if (sep == null) {
      sep = "\n";
    }

    StringBuffer buf = new StringBuffer();
    if ( handle != null ) {
      buf.append(handle.getTypeAsString()).append('[').append(sep);
    }
    else {
      buf.append(getClass().getName()).append('[').append(sep);
    }
    buf.append("     Handle: ").append(handle).append(sep);
    buf.append("     Modified Attributes: {");
    boolean firstAttr = true;
    // Unchanged and non-ZAnyType attributes were filtered out already. "Timestamp" is skipped
    // below, so the output shows only real data edits.
    Collection modAttrs = this.makeModifiedAttrList().values();
    Iterator it = modAttrs.iterator();
    ZAnyType any;
    String name;
    while (it.hasNext()) {
      any = (ZAnyType)it.next();
      name = any.getAttrName();
      if (!(name.equals("Timestamp"))) {
          // Writes ", " before every entry except the first, for example "A:old=1,new=2,
          // B:old=x,new=y".
          if (firstAttr) { firstAttr = false; } else { buf.append(", "); }
          buf.append(name).append(':');
          buf.append("old=").append(any.getOldValueAsString());
          buf.append(",new=").append(any.getCurrentValueAsString());
      }
    }
    buf.append("}");
    buf.append(BaseData.DataToStringEndChars);

    return buf.toString();
  }


  /**
   * <B>Overview:</B>  Gets the object name for this BaseData object.
   *
   * @return name of this object or null if the handle is null.
   */
  public String getObjectName()
  {
    String objName = null;
    if ( handle != null ) {
      objName = handle.getObjectName();
    }
    return objName;
  }


  // Left abstract so that every data object must provide its own clone.
  //
  // Must be redifined to make a complete clone.
  public abstract Object clone();


  /**
   * Only drops the references; there are no resources to release.
   */
  public void finalize() throws Throwable
  {
    handle = null;

    if (attrList != null){
        attrList = null;
    }

  }


  /**
   * Returns the attribute list.
   *
   * @return the attribute list
   */
  public Hashtable getAttrList()
  {
    // Returns the live table, not a copy; changes made through it change this object.
    return attrList;
  }

}
