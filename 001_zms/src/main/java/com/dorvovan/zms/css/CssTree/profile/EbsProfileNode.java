/*
 * Abstract base holding shared public fields for its subclasses, with ifIndex set to zero on
 * construction.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.css.CssTree.common.TreeNode;

public abstract class EbsProfileNode extends TreeNode {

   protected EbsProfileNode() {
      ifIndex = 0;
   }

  // Common Attributes
  public int ifIndex;
  public int lgId = 0;
  public int shelf = 0;
  public int slot = 0;
  public int port = 0;
  public int subPort = 0;
  
}
