/*
 * Builds a scrollable checkbox tree that has one child of a synthetic root for each StatsAttrInfo
 * key in the given map, and keeps those checkboxes in step with later attribute info. Each box
 * starts checked only when its statistic's enabled value is 1. The constructor stores the map and
 * listener and then builds the tree. updateState passes each vector entry to updateCheckboxNode,
 * which searches the tree by attribute name, rewrites the check and error state of the matching
 * nodes, and tells the model to repaint them.
 */
package com.dorvovan.zms.cz.service.perf.historicalStats.panels;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.cs.CsData.CsContainer.StatsAttrInfo;
import com.dorvovan.zms.cz.framework.components.CZFWScrollableCheckBoxTree;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Panel holding a scrollable checkbox tree with one node per statistic.
 */
public class CZHistoricalStatsCheckboxTreePanel extends CZFWBasePanel
{
    public CZHistoricalStatsCheckboxTreePanel(HashMap hashMap, CZFWCheckBoxNodeListener listener)
    {
    	// The map and listener must be stored before layoutComponents runs, because createTree
    	// reads both fields; a null map yields a tree holding only the root.
    	stats = hashMap;
        this.listener = listener;
        layoutComponents();
    }
    protected void layoutComponents()
    {
    	setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        // BOTH fill with nonzero weights makes the single tree cell stretch to fill the whole
        // panel.
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 0.5;
        c.weighty = 0.5;
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.CENTER;

         tree = createTree();

        add(tree,c);
    }
    public CZFWScrollableCheckBoxTree getCheckboxTree()
    {
        return tree;
    }
    /**
     * The checkboxtree needs to be updated after
     * an enable/disable has happen.
     *
     * @param attrs the StatsAttrInfo entries to apply to the tree.
     */
    public void updateState(Vector attrs)
    {
      // A null vector does nothing; every entry must be a StatsAttrInfo or the cast throws
      // ClassCastException.
      if (attrs != null)
      {
         for (int i = 0; i< attrs.size(); i++)
         {
             StatsAttrInfo info = (StatsAttrInfo) attrs.get(i);

             //process the info from the devices...
             updateCheckboxNode( info);
         }
     }
    }
    /**
     * Update the checkbox tree node.
     *
     */
    private void updateCheckboxNode(StatsAttrInfo info)
    {
       //nothing to do if no tree.
       if (tree == null)
           return;

       // The enumeration starts at the root, whose node carries no data object, so the null check
       // below skips it.
       Enumeration nodes = ((DefaultMutableTreeNode)
                         tree.getJTree().getModel().getRoot()).breadthFirstEnumeration();
       if (nodes == null)
           return;
      
       boolean found = false;

       while (nodes.hasMoreElements())
       {
         DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) nodes.nextElement();
         CZFWCheckBoxNode checkBoxNode = (CZFWCheckBoxNode) treeNode.getUserObject();

         StatsAttrInfo stat = (StatsAttrInfo) checkBoxNode.getData();
         //may be root node...
         if (stat != null)
         {
             // Matching is by attribute name rather than object identity, so info from a fresh
             // request still finds its node; the loop does not stop at a match, so every node with
             // that name is updated.
             if (info.getAttrName().equals(stat.getAttrName()) )
             {
                 found = true;
                 // Only 1 counts as enabled; any other value, such as the 2 written by
                 // nodeUnselected in the stats panel, unchecks the box.
                 if (info.getStatsEnabled().getCurrentValue()== 1)
                  checkBoxNode.setSelected(true);
                 else
                  checkBoxNode.setSelected(false);

                 //check if error
                if (info.getOperStatus().getStatus() != OperationStatus.SUCCESS)
                 {
                    // A non-success status puts its description on the node and marks it errored;
                    // the success branch clears both so an earlier error does not linger.
                    checkBoxNode.setErrorString(info.getOperStatus().getDescription());
                    checkBoxNode.setHasErrorOnly(true);
                 } else
                 {
                     checkBoxNode.setErrorString("");
                     checkBoxNode.setHasErrorOnly(false);
                 }

               //now update the node.
               ((DefaultTreeModel) tree.getJTree().getModel()).nodeChanged(treeNode);
             }
         }
       }

    }

      /**
     * Create the tree.
     */
    private CZFWScrollableCheckBoxTree createTree()
    {
        CZFWHierarchy hierarchy = new CZFWHierarchy();
        // The root is built from a label alone, which is why node walks must tolerate a null data
        // object.
        CZFWCheckBoxNode root = new CZFWCheckBoxNode("Root");
       	if(stats != null)
        {
	        // Only the map's keys are read here, and HashMap iteration order decides child order,
	        // so that order is not fixed between builds.
	        Iterator iter = stats.keySet().iterator();
	        while(iter.hasNext())
	        {
	        	StatsAttrInfo info = (StatsAttrInfo)iter.next();
                CZFWCheckBoxNode node = new CZFWCheckBoxNode(info.getDisplayName(), info);
                if(info.getStatsEnabled().getCurrentValue() == 1)
                    node.setSelected(true);
                else
                     node.setSelected(false);
                node.setCheckboxNodeListener(listener);
                // Errored nodes can still be toggled, so the listener keeps receiving select and
                // unselect events for them.
                node.allowToggleOnErroredNode(true);
                hierarchy.addChild(root, node);
	        	
	        }
        }

        return new CZFWScrollableCheckBoxTree(hierarchy, root, false);
    }

    /**
     * The empty default is overwritten by the constructor argument, which may be null.
     */
    private HashMap stats = new HashMap();
    private CZFWScrollableCheckBoxTree tree;
    private CZFWCheckBoxNodeListener listener;

}
