/*
 * Models a card handle of type "MtacEnhT1_Card" that builds on MtacEnhCardHandle and inherits its
 * parent setter. clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacEnhT1CardHandle extends MtacEnhCardHandle {

   /** Creates a new instance of MtacEnhT1CardHandle */
   public MtacEnhT1CardHandle() {
      // Yields a null parent with group and id both 0.
      this(null, 0, 0);
   }

   public MtacEnhT1CardHandle(ShelfHandle parent, int groupId, int id) {
      // Goes through MtacEnhCardHandle's type-taking constructor.
      super("MtacEnhT1_Card", groupId, id, parent);
   }

   public MtacEnhT1CardHandle(MtacEnhT1CardHandle handle) {
      super(handle);
   }

   @Override
   public Object clone() {
      return new MtacEnhT1CardHandle(this);
   }

   static final long serialVersionUID = 4148018160047286333L;

}
