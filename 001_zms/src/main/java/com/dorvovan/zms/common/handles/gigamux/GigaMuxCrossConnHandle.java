package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 *
 * File:     gigamux/GigaMuxCrossConnHandle.java<br>
 * Desc:     Handle for GigaMux cross-connection objects.<br>
 *
 ***************************************************************************
 */
public class GigaMuxCrossConnHandle extends EntityHandle {

  private int       crossConnId  = 0;

  /**
   * Creates a GigaMux cross-connection Handle object.
   */
  public GigaMuxCrossConnHandle() {
    // Delegates to the two-argument constructor with a null parent.
    this(null, 0, 0);
  }

  /**
   * Creates a GigaMux cross-connection Handle object.
   */
  public GigaMuxCrossConnHandle(EntityHandle parent, int id) {
    // GigaMux cross-connections are children of the device
    super("GigaMuxCrossConn", parent.getGroup(), parent);
    crossConnId = id;
  }

  /**
   * Creates a GigaMux cross-connection Handle object.
   * 
   * @param parent
   *          The parent device handle.
   * @param group
   *          The group ID of the object.
   * @param id
   *          The handle ID of the object.
   */
  public GigaMuxCrossConnHandle(EntityHandle parent, int group, int id) {
    // GigaMux cross-connections are children of the device
    super("GigaMuxCrossConn", group, parent);
    crossConnId = id;
  }

  /**
   * Creates a GigaMux cross-connection Handle object.
   */
  public GigaMuxCrossConnHandle(EntityHandle parent, String handleType, int group, int id) {
    // GigaMux cross-connections are children of the device
    super(handleType, group, parent);
    crossConnId = id;
  }

  /**
   * Copy constructor.
   * 
   * @param handle
   *          The cross-connection handle to copy.
   */
  public GigaMuxCrossConnHandle(GigaMuxCrossConnHandle handle) {
    super(handle);

    crossConnId = handle.getHandleId();
  }

  /**
   * Creates a GigaMux cross-connection Handle object without a parent.
   * 
   * @param group
   *          The group ID of the device.
   * @param id
   *          The handle ID of the cross-connection.
   * @param objType
   *          The object type.
   */
  public GigaMuxCrossConnHandle(int group, int id, String objType) {
    // Builds a handle with no parent and with a caller-chosen type string.
    super(objType, group, null);
    crossConnId = id;
  }

  /**
   * Append the GigaMux cross-connection specific attributes to the passed-in <code>Hashtable</code>. If the table is null, it will be created.
   * 
   * @param ht
   *          The <code>Hashtable</code> to append the attributes to.
   * 
   * @return The <code>Hashtable</code> with the attributes appended.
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

    i = getCrossConnId();
    // Stored under "GigaMuxCrossConn_Id", which extractSelfFromAttrList reads back.
    ht.put(i.getAttrName(), i);

    return ht;
  }

  /**
   * Extracts the GigaMux cross-connection specific attributes from the passed-in <code>Hashtable</code> and applies them to the cross-connection handle.
   * 
   * @param ht
   *          The <code>Hashtable</code> containing the attributes.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    // Extract the group ID.

    ZInteger i = (ZInteger) ht.get("GigaMuxCrossConn_Group");
    // Missing keys leave groupId and crossConnId unchanged.
    if (i != null) {
      groupId = i.getCurrentValue();
    }

    i = (ZInteger) ht.get("GigaMuxCrossConn_Id");
    if (i != null) {
      crossConnId = i.getCurrentValue();
    }
  }

  /**
   * Sets the cross-connection ID.
   * 
   * @param crossConnId
   *          The cross-connection ID.
   */
  public void setCrossConnId(String crossConnId) {
    // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and the
    // ID is then left unchanged. For example, "42" sets the ID to 42.
    this.crossConnId = Integer.parseInt(crossConnId);
  }

  /**
   * Sets the cross-connection ID.
   * 
   * @param crossConnId
   *          The cross-connection ID.
   */
  public void setCrossConnId(int crossConnId) {
    this.crossConnId = crossConnId;
  }

  /**
   * Gets the cross-connection ID.
   * 
   * @return The cross-connection ID in a ZInteger object.
   */
  public ZInteger getCrossConnId() {
    // A new wrapper on every call, so changes to it do not affect the handle.
    ZInteger z = new ZInteger("GigaMuxCrossConn_Id");
    z.setCurrentValue(crossConnId);
    return z;
  }

  /**
   * Gets the cross-connection ID.
   * 
   * @return The cross-connection ID.
   */
  public ZAnyType getId() {
    return getCrossConnId();
  }

  /**
   * Gets the cross-connection ID.
   * 
   * @return The cross-connection ID.
   */
  public int getHandleId() {
    return crossConnId;
  }

  /**
   * Sets the cross-connection ID.
   * 
   * @param handleId
   *          The cross-connection ID.
   */
  public void setHandleId(int handleId) {
    setCrossConnId(handleId);
  }

  /**
   * Clones without having to use reflection.
   * 
   * @return The cloned object.
   */
  public Object clone() {
    return new GigaMuxCrossConnHandle(this);
  }
}
