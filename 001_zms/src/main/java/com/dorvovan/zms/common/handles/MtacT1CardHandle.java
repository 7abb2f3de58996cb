/*
 * Models a card handle of type "MtacT1_Card" that builds on MtacCardHandle. It inherits its parent
 * setter, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacT1CardHandle extends MtacCardHandle {

   /** Creates a new instance of MtacT1CardHandle */
   public MtacT1CardHandle() {
      // Yields a null parent with group and id both 0.
      this(null, 0, 0);
   }

   public MtacT1CardHandle(ShelfHandle parent, int groupId, int id) {
      // Goes through MtacCardHandle's type-taking constructor.
      super("MtacT1_Card", groupId, id, parent);
   }

   public MtacT1CardHandle(MtacT1CardHandle handle) {
      super(handle);
   }

   @Override
   public Object clone() {
      return new MtacT1CardHandle(this);
   }

   static final long serialVersionUID = 4148018160047286333L;

}
