/*
 * Device handle typed "ZRG_Device" under a RegionHandle, with a CSZRGDeviceData from createData
 * and clones made by the copy constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSZRGDeviceData;

public class ZRGDeviceHandle
 extends DeviceHandle
{

 static final long serialVersionUID = -5322011505750591161L;

 public ZRGDeviceHandle()
 {
  // Delegates with a null parent, group 0 and id 0.
  this(null, 0, 0);
 }

public ZRGDeviceHandle(RegionHandle parentHandle,
       int groupId, int zrgDeviceId)
{
 super("ZRG_Device", groupId, zrgDeviceId, parentHandle);
}

public ZRGDeviceHandle(ZRGDeviceHandle handle)
{
 super(handle);
}

/**
* For EntityHandle which has a non-null parent, this method must be
* overridden.
*/
public void setParentHandle(RegionHandle handle)
{
 // Only the region is stored; no setLevel call follows.
 parent = handle;
}

public CSDeviceData createData()
{
 // Each call builds a new data object from this handle.
 return new CSZRGDeviceData(this);
}

public Object clone()
{
 return new ZRGDeviceHandle(this);
}

}
