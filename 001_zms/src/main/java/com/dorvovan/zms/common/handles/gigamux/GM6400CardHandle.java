/*
 * Card handle for GM6400 shelves that adds a location number to the identity kept by CardHandle.
 * appendAttrList and extractSelfFromAttrList let the superclass process its attributes first, then
 * write or read the location under the Location_Id key. Each time the parent is requested,
 * getParentHandle uses the location to place a newly built LocationHandle above the parent shelf.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.LocationHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZInteger;

import java.util.Hashtable;

/**
 * GM6400 object.
 * 
 */
public class GM6400CardHandle extends CardHandle {
  
  private String LOCATION_ATTR_NAME = "Location_Id";
  
  private int location;
  
  @Override
  public Object clone() {
    return new GM6400CardHandle(this);
  }
  
  public GM6400CardHandle() {
    this("GM6400_Card", 0, 0, 0, null);
  }
  
  /**
   * This form leaves location at 0.
   */
  public GM6400CardHandle(String type, int groupId) {
    super(type, groupId);
  }
  
  public GM6400CardHandle(String type, int groupId, int id, int location, ShelfHandle parentHandle) {
      super(type, groupId, id, parentHandle);
      this.location = location;
  }
  
  public GM6400CardHandle(GM6400CardHandle handle) {
      super(handle);
      location = handle.getLocation();
  }

  /**
   * The superclass runs first on the caller's table; the location goes into the table it returns.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected Hashtable appendAttrList(Hashtable ht) {
    ht = super.appendAttrList(ht);
    
    // The value is named cardLocationIndex but stored under the Location_Id key, so readers must
    // look it up by key, as extractSelfFromAttrList does.
    ZInteger loc = new ZInteger("cardLocationIndex");
    loc.setCurrentValue(location);
    ht.put(LOCATION_ATTR_NAME, loc);
    
    return ht;
  }

  @Override
  public void extractSelfFromAttrList(Hashtable ht) {
    super.extractSelfFromAttrList(ht);
    
    ZInteger i = (ZInteger) ht.get(LOCATION_ATTR_NAME);
    if (i != null) {
      location = i.getCurrentValue();
    }
  }
  
  public int getLocation() {
    return location;
  }
  
  public void setLocation(int location) {
    this.location = location;
  }

  @Override
  public boolean isHandleValid() {
    return true;
  }

  /**
   * Return parent handle, and fill in the LocationHandle
   * if the parent is a shelfHandle.
   */
  @Override
  public EntityHandle getParentHandle() {
    EntityHandle entityHandle = super.getParentHandle();
    // A non-shelf parent, including null, is returned unchanged. A shelf parent is modified on
    // every call, receiving a new LocationHandle built from this card's location and the shelf's
    // Device handle.
    if (!(entityHandle instanceof ShelfHandle)) {
      return entityHandle;
    }

    ShelfHandle shelfHandle = (ShelfHandle) entityHandle;
    if (shelfHandle != null) {
      LocationHandle location = new LocationHandle(this.location, (DeviceHandle) shelfHandle.getHandle("Device"));
      shelfHandle.setParentHandle(location);
    }
    return shelfHandle;
  }
}
