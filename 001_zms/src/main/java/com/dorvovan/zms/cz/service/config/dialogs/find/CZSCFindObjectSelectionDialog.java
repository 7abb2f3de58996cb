package com.dorvovan.zms.cz.service.config.dialogs.find;

import com.dorvovan.zms.cz.framework.components.tree.CZTTreeNode;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

import javax.swing.tree.TreeNode;

public class CZSCFindObjectSelectionDialog extends CZFWTreeSelectionDialog
{
  /**
   * Last node passed to nodeSelected; while it is null, the OK button stays disabled.
   */
  private TreeNode nodeCopy;

  public CZSCFindObjectSelectionDialog(CZFWModelHierarchy hierarchy, CZFWNotifyListener notifyListener, CZFWComponentContainer container, CZTTreeSelectionFilter filter, String title)
  {
    super(container.getParentFrame(), title, false, notifyListener, new CZFWRoot(), hierarchy, filter);

    showActions(true);
  }

  public void nodeSelected(TreeNode node)
  {
    // Stored before calling super so any OK-state check made during that call already sees this
    // node.
    nodeCopy = node;
    super.nodeSelected(node);
  }

  protected boolean isOkButtonEnabled() 
  {
      if (nodeCopy == null)
          return false;
      
      // Assumes every tree node is a CZTTreeNode holding a CZFWBaseObject; anything else throws
      // ClassCastException.
      CZTTreeNode tNode = (CZTTreeNode) nodeCopy;
      CZFWBaseObject sNode = (CZFWBaseObject) tNode.getUserObject();
      
      // If this is a region node then always allow for selection of it.
      // Or if this is any other node then defer to default behavior of not allowing
      // selection of an instance node.
      if (!sNode.isInstance() && sNode.getSuperType().equals("Region"))
          return true; 
      else
          return super.isOkButtonEnabled();
      
  }
}
