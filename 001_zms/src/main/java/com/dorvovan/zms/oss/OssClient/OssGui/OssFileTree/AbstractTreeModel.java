package com.dorvovan.zms.oss.OssClient.OssGui.OssFileTree;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Base for tree models: listener handling comes from TreeModelSupport, and subclasses supply the
 * tree structure.
 */
public abstract class AbstractTreeModel extends TreeModelSupport implements TreeModel{
    /** Retrieves the index of a child within its parent. */
    public abstract int getIndexOfChild(Object parent, Object child);
    public abstract void valueForPathChanged(TreePath path, Object newValue);
    public abstract boolean isLeaf(Object node);
    public abstract int getChildCount(Object parent);
    /** Method required by TreeModel. */
    public abstract Object getChild(Object parent, int index);
    /** Method required by TreeModel. */
    public abstract Object getRoot();
}
