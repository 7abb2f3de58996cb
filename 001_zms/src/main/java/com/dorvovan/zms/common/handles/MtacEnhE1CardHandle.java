/*
 * Models a card handle of type "MtacEnhE1_Card" that builds on MtacEnhCardHandle and inherits its
 * parent setter. clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacEnhE1CardHandle extends MtacEnhCardHandle {

   /** Creates a new instance of MtacEnhE1CardHandle */
   public MtacEnhE1CardHandle() {
      // Yields a null parent with group and id both 0.
      this(null, 0, 0);
   }

   public MtacEnhE1CardHandle(ShelfHandle parent, int groupId, int id) {
      // Goes through MtacEnhCardHandle's type-taking constructor.
      super("MtacEnhE1_Card", groupId, id, parent);
   }

   public MtacEnhE1CardHandle(MtacEnhE1CardHandle handle) {
      super(handle);
   }

   @Override
   public Object clone() {
      return new MtacEnhE1CardHandle(this);
   }

   static final long serialVersionUID = 5013810333150842845L;

}
