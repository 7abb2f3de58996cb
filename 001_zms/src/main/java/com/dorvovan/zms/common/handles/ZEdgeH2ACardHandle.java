/*
 * Integral card handle typed "ZEdgeH2A_Card" under a ShelfHandle; clone uses the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class ZEdgeH2ACardHandle extends IntegralCardHandle
{
 public ZEdgeH2ACardHandle()
 {
  this(null, 0, 0);
 }

 public ZEdgeH2ACardHandle(ShelfHandle parent, int groupId, int id)
 {
  super("ZEdgeH2A_Card", groupId, id, parent);
 }

 public ZEdgeH2ACardHandle(ZEdgeH2ACardHandle handle)
 {
  super(handle);
 }

 public Object clone()
 {
  return new ZEdgeH2ACardHandle(this);
 }

 public void setParentHandle(ShelfHandle handle)
 {
  // Assigned first so that setLevel receives the new shelf.
  parent = handle;
  setLevel(parent);
 }

 static final long serialVersionUID = -206339790135656361L;

}
