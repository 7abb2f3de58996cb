/*
 * Identifies a software download entity by a group and an integer id, and maps that identity to
 * and from a Hashtable of Z-typed attributes. The class overrides getType and getGroupId so the
 * type and group are written under CardDefault_Type and CardDefault_Group. extractSelfFromAttrList
 * reads the group back from CardDefault_Group and the id from GM3200SoftwareDownload_Id, so a
 * table written by appendAttrList round-trips. The four-argument constructor lets a caller choose
 * the object type name and accept any EntityHandle as parent.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class GM3200SoftwareDownloadHandle extends EntityHandle {
  public GM3200SoftwareDownloadHandle() {
    this(null, 0, 0);
  }

  public GM3200SoftwareDownloadHandle(DeviceHandle parent, int groupId, int id) {
    super("GM3200SoftwareDownload", groupId, parent);
    softwareDownloadId = id;
  }
  
  public GM3200SoftwareDownloadHandle(EntityHandle parent, int groupId, int id, String objectName) {
	    super(objectName, groupId, parent);
	    softwareDownloadId = id;
	  }

  protected GM3200SoftwareDownloadHandle(GM3200SoftwareDownloadHandle handle) {
    super(handle);
    softwareDownloadId = handle.getHandleId();
  }

  /**
   * A null table is replaced by a new one; otherwise the caller's table is filled and returned.
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null) {
      ht = new Hashtable();
    }

    ZString s = getType();
    ht.put(s.getAttrName(), s);
    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);
    i = getSoftwareDownloadId();
    ht.put(i.getAttrName(), i);
    return ht;
  }

  public void extractSelfFromAttrList(Hashtable ht) {
    ZInteger i = (ZInteger) ht.get("CardDefault_Group");
    if (i != null)
      groupId = i.getCurrentValue();
    i = (ZInteger) ht.get("GM3200SoftwareDownload_Id");
    if (i != null)
      softwareDownloadId = i.getCurrentValue();
  }

  public void setSoftwareDownloadId(String id) {
    // Integer.parseInt accepts only an optional sign and decimal digits. For example, "42" sets
    // 42, while " 42" or null throw NumberFormatException and leave the id unchanged.
    this.softwareDownloadId = Integer.parseInt(id);
  }

  public void setSoftwareDownloadId(int id) {
    this.softwareDownloadId = id;
  }

  public ZString getType() {
    ZString z = new ZString("CardDefault_Type");
    z.setCurrentValue(type);
    return z;
  }

  public ZInteger getGroupId() {
    ZInteger z = new ZInteger("CardDefault_Group");
    z.setCurrentValue(groupId);
    return z;
  }

  public ZInteger getSoftwareDownloadId() {
    ZInteger z = new ZInteger("GM3200SoftwareDownload_Id");
    z.setCurrentValue(softwareDownloadId);
    return z;
  }

  public ZAnyType getId() {
    return getSoftwareDownloadId();
  }

  public int getHandleId() {
    return softwareDownloadId;
  }

  public void setHandleId(int id) {
    setSoftwareDownloadId(id);
  }

  public void setParentHandle(DeviceHandle handle) {
    this.parent = handle;
  }

  public Object clone() {
    return new GM3200SoftwareDownloadHandle(this);
  }

  protected int softwareDownloadId = 0;
}
