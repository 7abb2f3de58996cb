/*
 * Models a card handle of type "MtacFcT1_Card" that builds on MtacCardHandle. It inherits its
 * parent setter, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacFcT1CardHandle extends MtacCardHandle {

   /** Creates a new instance of MtacFcT1CardHandle */
   public MtacFcT1CardHandle() {
      // Yields a null parent with group and id both 0.
      this(null, 0, 0);
   }

   public MtacFcT1CardHandle(ShelfHandle parent, int groupId, int id) {
      // Goes through MtacCardHandle's type-taking constructor.
      super("MtacFcT1_Card", groupId, id, parent);
   }

   public MtacFcT1CardHandle(MtacFcT1CardHandle handle) {
      super(handle);
   }

   @Override
   public Object clone() {
      return new MtacFcT1CardHandle(this);
   }

   static final long serialVersionUID = -6033160595557603670L;

}
