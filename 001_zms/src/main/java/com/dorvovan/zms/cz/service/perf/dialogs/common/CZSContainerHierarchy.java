package com.dorvovan.zms.cz.service.perf.dialogs.common;

import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Encapsulates a Hierarchy Of Containers.
 * @see CZSPerfChoiceContainer
 * @see CZFWHierarchy
 * @see CZFWCheckBoxNode
 */

public class CZSContainerHierarchy {

    /**
     *
     * The main constructor of the CZSContainerHierarchy
     * @param containers containers that you wish to display in a tree
     * @see   <code>CZSPerfChoiceContainer</code>
     */
    public CZSContainerHierarchy(Vector containers)
    {
        this.containers = containers;
    }

    /**
     * Returns the entire Hierarchy of containers and choices
     * @return <code>CZFWHierarchy</code> the Hierarchy of Container Choices
     * @see <code>CZFWHierarchy</code>
     */

    public CZFWHierarchy getHierarchy()
    {
        choiceHierarchy = new CZFWHierarchy();
        Enumeration e = containers.elements();
        while(e.hasMoreElements())
        {
            Object element = e.nextElement();
            if(element instanceof CZSPerfChoiceContainer)
            {
                CZSPerfChoiceContainer choiceContainer = (CZSPerfChoiceContainer)element;
                choiceContainer.add(choiceHierarchy, getRoot());
            }
        }
        return choiceHierarchy;
    }

    /**
     * Creates and Returns the Root Node of for this particular hierarchy
     * @return <code>CZFWCheckBoxNode</code> representing the root of the choice
     */
    public CZFWCheckBoxNode getRoot()
    {
        if(myRoot == null)
        {
			myRoot = new CZFWCheckBoxNode("Statistics");
        }
        return myRoot;
    }

    /**
     *
     * @return <code>Vector</code>
     */
    public Vector getContainers()
    {
        return containers;
    }

	private Vector containers;
    private CZFWHierarchy hierarchy;
	private CZFWHierarchy choiceHierarchy;
	private DefaultMutableTreeNode root;
	private JTree tree;
	private CZFWCheckBoxNode myRoot;

    //	========================================================================
    //	METHOD	:	setHierarchy( CZFWHierarchy h)
    //	------------------------------------------------------------------------
    //	INPUTS:		h - new hierarchy.
    //
    //	RETURNS:	NONE
    //
    //	FUNCTION: 	sets the hierarchy.
    //	========================================================================
    private void setHierarchy( CZFWHierarchy h) {hierarchy = h;}
}
