/*
 * Models a card handle of type "MtacFcE1_Card" that builds on MtacCardHandle. It inherits its
 * parent setter, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacFcE1CardHandle extends MtacCardHandle {

   /** Creates a new instance of MtacFcE1CardHandle */
   public MtacFcE1CardHandle() {
      // Yields a null parent with group and id both 0.
      this(null, 0, 0);
   }

   public MtacFcE1CardHandle(ShelfHandle parent, int groupId, int id) {
      // Goes through MtacCardHandle's type-taking constructor.
      super("MtacFcE1_Card", groupId, id, parent);
   }

   public MtacFcE1CardHandle(MtacFcE1CardHandle handle) {
      super(handle);
   }

   @Override
   public Object clone() {
      return new MtacFcE1CardHandle(this);
   }

   static final long serialVersionUID = 3969729364397400145L;

}
