/*
 * Wraps a scrollable checkbox tree with one child node under a "Root" node for each StatsAttrInfo
 * in the given vector. A node starts checked when its stats enabled value is 1, and every child
 * gets the listener passed to the constructor. updateState later brings existing nodes up to date
 * by matching attribute names. It sets the checked state and the error marker again and tells the
 * tree model about each changed node.
 */
package com.dorvovan.zms.cz.service.perf.bulkStats.panels;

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
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class CZBulkStatsCheckboxTreePanel extends CZFWBasePanel
{

    /**
     * Attribute list that createTree reads once while the panel is built. Its elements are cast to
     * StatsAttrInfo.
     */
    private Vector stats;


    private CZFWScrollableCheckBoxTree tree;

    /**
     * Set on every child node, so that checkbox changes reach the owner of this panel.
     */
    private CZFWCheckBoxNodeListener listener;


    /**
     * Both fields are assigned before layoutComponents runs, because createTree reads them.
     */
    public CZBulkStatsCheckboxTreePanel(final Vector stats, final CZFWCheckBoxNodeListener listener)
    {
        this.stats = stats;
        this.listener = listener;
        layoutComponents();

    }


    /**
     * A single cell that fills in both directions holds the tree.
     */
    protected void layoutComponents()
    {
       
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 0.5;
        c.weighty = 0.5;
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.CENTER;
        tree = createTree();
        add(tree, c);
    }


    public CZFWScrollableCheckBoxTree getCheckboxTree()
    {
        return tree;
    }


    /**
     * A null vector is ignored. Each element is cast to StatsAttrInfo and applied in turn, so a
     * later entry with the same attribute name overrides an earlier one.
     */
    public void updateState(final Vector attrs)
    {
    	if (attrs == null)
    	{
            return;
        }
        
        for(int i = 0; i< attrs.size(); i++)
        {
            StatsAttrInfo info = (StatsAttrInfo)attrs.get(i);
            updateCheckboxNode(info);
          
        }
        
    }
    
    /**
     * Walks every node breadth-first and skips nodes that carry no StatsAttrInfo. Each node whose
     * attribute name equals info's is updated, and the walk does not stop at the first match.
     * Nothing happens if the tree has not been built.
     */
    private void updateCheckboxNode(final StatsAttrInfo info)
    {
        if(tree == null)
        {
            return;
        }
        Enumeration nodes  = ((DefaultMutableTreeNode)tree.getJTree().getModel().getRoot()).breadthFirstEnumeration();
        if(nodes == null) 
        {
            return;
        }
        
        boolean found = false;
        while(nodes.hasMoreElements())
        {
            DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)nodes.nextElement();
            
            CZFWCheckBoxNode checkBoxNode = (CZFWCheckBoxNode)treeNode.getUserObject();
            StatsAttrInfo stat = (StatsAttrInfo)checkBoxNode.getData();
            if(stat == null)
            {
                continue;
            }
           
            if(info.getAttrName().equals(stat.getAttrName()))
            {
                found = true;
                // Only 1 means checked. Any other value clears the check.
                if(info.getStatsEnabled().getCurrentValue() == 1)
                {
                    checkBoxNode.setSelected(true);
                }
                else
                {
                    checkBoxNode.setSelected(false);
                }
                // For any status other than SUCCESS, the status description becomes the node's
                // error text and the node is flagged. On SUCCESS the text is emptied and the flag
                // cleared, so an error from an earlier update does not stay.
                if(info.getOperStatus().getStatus() != OperationStatus.SUCCESS)
                {
                    
                    checkBoxNode.setErrorString(info.getOperStatus().getDescription());
                    checkBoxNode.setHasErrorOnly(true);
                    
                }
                else
                {
                    
                    checkBoxNode.setErrorString("");
                    checkBoxNode.setHasErrorOnly(false);
                   
                }
                ((DefaultTreeModel)tree.getJTree().getModel()).nodeChanged(treeNode);
            }
        }
    }


    /**
     * Builds a flat tree of depth one under a node named "Root". If stats is null, the tree holds
     * only the root.
     */
    private CZFWScrollableCheckBoxTree createTree()
    {
       
        CZFWHierarchy hierarchy = new CZFWHierarchy();
        CZFWCheckBoxNode root = new CZFWCheckBoxNode("Root");
        if(stats != null)
        {
            for(int i = 0; i< stats.size(); i++)
            {
                
                    StatsAttrInfo info = (StatsAttrInfo)stats.get(i);
                    CZFWCheckBoxNode node = new CZFWCheckBoxNode(info.getDisplayName(), info);
                    if(info.getStatsEnabled().getCurrentValue() == 1)
                    {
                        node.setSelected(true);
                    }
                    else
                    {
                        node.setSelected(false);
                    }
                    node.setCheckboxNodeListener(listener);
                    node.allowToggleOnErroredNode(true);
                    hierarchy.addChild(root, node);
               
                
            }
        }
        return new CZFWScrollableCheckBoxTree(hierarchy, root);
    }

}
