package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 *
 * File:     gigamux/GM6400TrapConfigHandle.java<br>
 * Desc:     Handle for GM6400 Trap Configuration objects.<br>
 *
 ***************************************************************************
 */
public class GM6400TrapConfigHandle extends EntityHandle {

  /**
   * Zero until set. The no-argument constructor passes 0 through the three-argument constructor.
   */
  private int gm6400TrapConfigId = 0;

  /**
   * serial version UID
   */
  static final long serialVersionUID = 9087759432386165323L;

  /**
   * Creates a GM6400 Trap Configuration Handle object.
   */
  public GM6400TrapConfigHandle() {
    // Delegates with a null parent, group 0 and ID 0.
    this(null, 0, 0);
  }

  /**
   * Creates a fully specified GM6400 Trap Configuration Handle object.
   * 
   * @param parent
   *          The parent device handle.
   * @param group
   *          The group ID of the device.
   * @param id
   *          The GM6400 Trap Config ID.
   */
  public GM6400TrapConfigHandle(DeviceHandle parent, int group, int id) {
    // GM6400TrapConfig are children of devices
    super("GM6400TrapConfig", group, parent);

    gm6400TrapConfigId = id;
  }

  /**
   * Copy constructor. Creates a handle and copies the attributes of the passed in handle to it.
   * 
   * @param handle
   *          The handle to copy.
   */
  protected GM6400TrapConfigHandle(GM6400TrapConfigHandle handle) {
    super(handle);
    // The ID is copied explicitly because the superclass copy does not set this subclass field.
    gm6400TrapConfigId = handle.getHandleId();
  }

  /**
   * Append the attributes to the specified hashtable, creating one if needed, and returns it.
   * 
   * @param ht
   *          The hashtable to append to, or null.
   * 
   * @return The resulting hashtable.
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    // Null is allowed. The table created here is returned, so callers must use the result.
    if (ht == null) {
      ht = new Hashtable();
    }

    // - - - - - - - - - - - - - - - - - - - - - -
    // Type

    ZString s = getType();
    ht.put(s.getAttrName(), s);

    // - - - - - - - - - - - - - - - - - - - - - -
    // Group Id

    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);

    // - - - - - - - - - - - - - - - - - - - - - -
    // Handle Id

    i = getGM6400TrapConfigId();
    // Stored under "GM6400TrapConfig_Id", which extractSelfFromAttrList reads back.
    ht.put(i.getAttrName(), i);

    return ht;
  }

  /**
   * Extracts attributes from the specified hashtable and sets the fields in the class to the specified values.
   * 
   * @param ht
   *          The hashtable.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    // Extract the group ID.

    ZInteger i = (ZInteger) ht.get("GM6400TrapConfig_Group");
    // Each missing key leaves its field unchanged, so a partial table updates only what it holds.
    if (i != null) {
      groupId = i.getCurrentValue();
    }

    i = (ZInteger) ht.get("GM6400TrapConfig_Id");
    if (i != null) {
      gm6400TrapConfigId = i.getCurrentValue();
    }
  }

  /**
   * Sets the GM6400 Trap Config ID.
   * 
   * @param id
   *          The GM6400 Trap Config ID.
   */
  public void setGM6400TrapConfigId(int id) {
    gm6400TrapConfigId = id;
  }

  /**
   * Gets the GM6400 Trap Config ID.
   * 
   * @return A ZInteger encapsulating the GM6400 Trap Config ID.
   */
  public ZInteger getGM6400TrapConfigId() {
    // A fresh wrapper on every call, so changes to it do not reach the handle.
    ZInteger z = new ZInteger("GM6400TrapConfig_Id");
    z.setCurrentValue(gm6400TrapConfigId);
    return z;
  }

  /**
   * Gets the GM6400 Trap Config ID.
   * 
   * @return A ZAnyType encapsulating the GM6400 Trap Config ID.
   */
  public ZAnyType getId() {
    return getGM6400TrapConfigId();
  }

  /**
   * Gets the handle ID. This method will simply return an int. It exists because most handles will have at least one int in them to identify it. How they use the int is up to them.
   * 
   * @return An int.
   */
  public int getHandleId() {
    return gm6400TrapConfigId;
  }

  /**
   * Sets the handle ID. This method will simply set the int. It exists because most handles will have at least one int in them to identify it. How they use the int is up to them.
   * 
   * @param id
   *          An int.
   */
  public void setHandleId(int id) {
    // Routed through the named setter so both set the same field.
    setGM6400TrapConfigId(id);
  }

  /**
   * Clone this handle.
   * 
   * @return The cloned handle.
   */
  public Object clone() {
    return new GM6400TrapConfigHandle(this);
  }

}
