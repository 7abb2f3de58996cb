/*
 * Base for profile nodes whose updateAttrs writes only the name into data; name starts empty, so
 * an unnamed node sends empty text.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.css.CssTree.common.TreeNode;

public abstract class DSLProfileNode extends TreeNode {
   protected DSLProfileNode() {
      name = "";
   }

   @Override
   public void updateAttrs() {
      data.setName(name);
   }

   // Common Attributes
   public String name;
   public int lgId = 0;
   public int shelf = 0;
   public int slot = 0;
   public int port = 0;
   public int subPort = 0;
}
