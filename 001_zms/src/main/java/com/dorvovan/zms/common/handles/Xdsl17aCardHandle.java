/*
 * Card handle typed "Xdsl17a_Card" under a ShelfHandle; the no-argument form has a null parent,
 * group 0 and id 0.
 */
package com.dorvovan.zms.common.handles;

public class Xdsl17aCardHandle extends CardHandle
{
 public Xdsl17aCardHandle()
 {
  this(null, 0, 0);
 }

 public Xdsl17aCardHandle(ShelfHandle parent, int groupId, int id)
 {
  super("Xdsl17a_Card", groupId, id, parent);
 }

 public Xdsl17aCardHandle(Xdsl17aCardHandle handle)
 {
  super(handle);
 }

 public void setParentHandle(ShelfHandle handle)
 {
  // Set before setLevel, which is passed this new shelf.
  parent = handle;
  setLevel(parent);
 }

 public Object clone()
 {
  return new Xdsl17aCardHandle(this);
 }

 static final long serialVersionUID = -3332996742263798273L;

}
