/*
 * Shows a scrolling checkbox tree of statistic choices built from a report type's hierarchy and
 * root, and keeps that report type's containers. The constructor builds the tree once; updateTree
 * later swaps in a new model and new containers on the same JTree. getSelectedChoices and
 * makeAttrList both walk the current model breadth-first from its root and hand each node whose
 * user object is a CZSPerfChoice to that choice. getDataObjects runs makeAttrList once per
 * container and asks each container that got a non-empty list to build a data object.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxTree;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

/**
* Tree of Statistics for Physical Dialog
*/

public class CZSPerfChooser extends JScrollPane
{
   //--------------------------------------------------------------------------
   //  Private Data Fields
   //--------------------------------------------------------------------------

   // ...choices of statistic types
   private CZFWCheckBoxTree tree;

   //...containers of statistic types
   private Vector           containers;

   //--------------------------------------------------------------------------
   //  Constructor
   //--------------------------------------------------------------------------

   public CZSPerfChooser(CZSPerfReportType reportType)
   {
      // Scrollbars appear only when the tree outgrows the fixed 250-pixel width or the viewport
      // height.
      super(VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_AS_NEEDED);

      // getDataObjects reads these containers, so they must be set before any data objects are
      // asked for.
      setContainers(reportType.getContainers());
      createTree(reportType.getHierarchy(), reportType.getRoot());
   }

   //--------------------------------------------------------------------------

   public void updateTree(CZSPerfReportType reportType)
   {
      // The tree built in the constructor is reused here; only its model and the containers
      // change.
      updateTree(reportType.getHierarchy(), reportType.getRoot(),
                 reportType.getContainers());
   }

   //--------------------------------------------------------------------------

   private void updateTree(CZFWHierarchy hierarchy, Object root,
                           Vector containers)
   {
      // Replace the tree model with the one built from the new hierarchy
      tree.getJTree().setModel(hierarchy.getTree(root).getModel());
   
      // Switch to the new containers
      setContainers(containers);
   }

   //--------------------------------------------------------------------------

   protected void setContainers(Vector containers)
   {
      this.containers = containers;
   }

   //--------------------------------------------------------------------------

   protected void createTree(CZFWHierarchy hierarchy, Object root)
   {
      tree = new CZFWCheckBoxTree(hierarchy, root);
      getViewport().add(tree.getJTree());
      // Minimum and maximum width are both 250, so the width stays fixed, while the minimum height
      // of 0 lets the pane shrink vertically.
      setMinimumSize(new Dimension(250, 0));
      setPreferredSize(new Dimension(250, 200));
      setMaximumSize(new Dimension(250, 200));
   }

   //--------------------------------------------------------------------------

   /**
    * Returns a Vector of CZSPerfChoice that have been selected from the
    * CZSPerfChooser tree.
    **/

   public Vector getSelectedChoices()
   {
      // With no tree there is nothing to select, so an empty vector is returned.
      if (tree == null)
      {
         return new Vector(0);
      }

      // The model root is cast to DefaultMutableTreeNode. Breadth-first order visits the root,
      // then all its children, then the grandchildren.
      Enumeration perfChoiceNodes = ((DefaultMutableTreeNode)(tree.getJTree().getModel().getRoot())).breadthFirstEnumeration();
      if (perfChoiceNodes == null)
      {
         return new Vector(0);
      }
      else
      {
         Vector selectedVector = new Vector();
         while (perfChoiceNodes.hasMoreElements())
         {
            Object element =
               ((DefaultMutableTreeNode) perfChoiceNodes.nextElement())
                  .getUserObject();
            if (element instanceof CZSPerfChoice)
            {
               CZSPerfChoice choice = (CZSPerfChoice) element;
               // Whether anything is added, and what, is left to each choice; this loop does not
               // check the checkbox state itself.
               choice.add(selectedVector);
            }
         }

         return selectedVector;
      }
   }

   //--------------------------------------------------------------------------
   //  getDataObjects - Data objects that are associated with the selected 
   //                   statistics it which the user has chosen to view.
   //--------------------------------------------------------------------------

   public Vector getDataObjects()
   {
      Vector   v = new Vector(2);
      BaseData data;

      // containers must not be null here. Each container causes a full walk of the tree in
      // makeAttrList, so the cost is containers times nodes.
      for (Enumeration e = containers.elements(); e.hasMoreElements(); )
      {
         Object obj = e.nextElement();
         // Entries that are not CZSPerfChoiceContainer are skipped.
         if (obj instanceof CZSPerfChoiceContainer)
         {
            CZSPerfChoiceContainer container = (CZSPerfChoiceContainer)obj;
            Hashtable              attrList  = makeAttrList(container);
            // A container with nothing added to its attribute list yields no data object. The
            // result can therefore be shorter than the container list, or empty.
            if (attrList.size() > 0)
            {
               data = container.createDataObject(attrList);
               v.add(data);
            }
         }
      }
      return v;
   }

	//------------------------------------------------------------------------
	//  makeAttrList
	//------------------------------------------------------------------------
	public Hashtable makeAttrList(CZSPerfChoiceContainer container)
	{
		// Like getSelectedChoices, a missing tree gives an empty table.
		if (tree == null)
		{
			return new Hashtable(0);
		}

		Enumeration perfChoiceNodes = ((DefaultMutableTreeNode)(tree.getJTree().getModel().getRoot())).breadthFirstEnumeration();

		if (perfChoiceNodes == null)
		{
			return new Hashtable(0);
		}
		else
		{
			Hashtable selectedHashtable = new Hashtable();
			while (perfChoiceNodes.hasMoreElements())
			{
				Object element = ((DefaultMutableTreeNode) perfChoiceNodes.nextElement()).getUserObject();
				if (element instanceof CZSPerfChoice)
				{
					CZSPerfChoice choice = (CZSPerfChoice) element;
					// The container is passed along so each choice can decide what it puts into
					// this container's table.
					choice.addToAttrList(selectedHashtable, container);
				}
			}
			return selectedHashtable;
		}
	}

   //--------------------------------------------------------------------------
   //  getContainers
   //--------------------------------------------------------------------------

   public Vector getContainers()
   {
      // This is the same vector set by the constructor or updateTree, not a copy.
      return containers;
   }
}
