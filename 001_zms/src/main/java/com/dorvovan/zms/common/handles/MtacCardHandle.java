/*
 * Models a card handle of type "Mtac_Card" and serves as the base for the Mtac card types. Those
 * subclasses pass their own type through the public four-argument constructor and inherit
 * setParentHandle unless they override it.
 */
package com.dorvovan.zms.common.handles;

public class MtacCardHandle extends CardHandle {

   /** Creates a new instance of MtacCardHandle */
   public MtacCardHandle() {
      // Yields a null parent with group and id both 0.
      this(null, 0, 0);
   }

   public MtacCardHandle(ShelfHandle parent, int groupId, int id) {
      // The parent is first here but last for the superclass.
      super("Mtac_Card", groupId, id, parent);
   }

   /** Creates a new instance of MtacCardHandle */
   public MtacCardHandle(String type, int groupId, int id, ShelfHandle parent) {
      // Subclasses such as MtacE1CardHandle pass their own type string here.
      super(type, groupId, id, parent);
   }

   public MtacCardHandle(MtacCardHandle handle) {
      super(handle);
   }

   public void setParentHandle(ShelfHandle parent) {
      // Stores the shelf and then passes the same shelf to setLevel.
      this.parent = parent;
      this.setLevel(parent);
   }

   @Override
   public Object clone() {
      return new MtacCardHandle(this);
   }

   static final long serialVersionUID = 2717141202317541845L;

}
