/*
 * Models a card handle of type "MtacE1_Card" that builds on MtacCardHandle. It inherits its parent
 * setter, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacE1CardHandle extends MtacCardHandle {

   /** Creates a new instance of MtacE1CardHandle */
   public MtacE1CardHandle() {
      // Yields a null parent with group and id both 0.
      this(null, 0, 0);
   }

   public MtacE1CardHandle(ShelfHandle parent, int groupId, int id) {
      // Goes through MtacCardHandle's type-taking constructor.
      super("MtacE1_Card", groupId, id, parent);
   }

   public MtacE1CardHandle(MtacE1CardHandle handle) {
      super(handle);
   }

   @Override
   public Object clone() {
      return new MtacE1CardHandle(this);
   }

   static final long serialVersionUID = 5013810333150842845L;

}
