/*
 * Models a card handle of type "MtacEnh_Card". It also serves as a base for MtacEnhE1CardHandle
 * and MtacEnhT1CardHandle, which pass their own type through its four-argument constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacEnhCardHandle extends MtacCardHandle {

   /** Creates a new instance of MtacEnhCardHandle */
   public MtacEnhCardHandle() {
      // Yields a null parent with group and id both 0.
      this(null, 0, 0);
   }

   public MtacEnhCardHandle(ShelfHandle parent, int groupId, int id) {
      super("MtacEnh_Card", groupId, id, parent);
   }

   /** Creates a new instance of MtacEnhCardHandle */
   public MtacEnhCardHandle(String type, int groupId, int id, ShelfHandle parent) {
      // Used by the MtacEnh subclasses to set their own type string.
      super(type, groupId, id, parent);
   }

   public MtacEnhCardHandle(MtacEnhCardHandle handle) {
      super(handle);
   }

   @Override
   public void setParentHandle(ShelfHandle parent) {
      this.parent = parent;
      this.setLevel(parent);
   }

   @Override
   public Object clone() {
      return new MtacEnhCardHandle(this);
   }

   static final long serialVersionUID = 2717141202317541845L;

}
