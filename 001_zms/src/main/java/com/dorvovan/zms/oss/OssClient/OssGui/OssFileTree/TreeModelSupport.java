package com.dorvovan.zms.oss.OssClient.OssGui.OssFileTree;

import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * Keeps the TreeModelListeners of a tree model and tells them when the tree changes.
 */
public class TreeModelSupport {
    private Vector listeners = new Vector();

    public void addTreeModelListener(TreeModelListener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.addElement(l);
        }
    }

    public void removeTreeModelListener(TreeModelListener l) {
        listeners.removeElement(l);
    }

    /** Tells every listener that the tree below the event's path has changed. */
    public void fireTreeStructureChanged(TreeModelEvent e) {
        Vector copy = (Vector) listeners.clone();
        for (int i = 0; i < copy.size(); i++) {
            ((TreeModelListener) copy.elementAt(i)).treeStructureChanged(e);
        }
    }
}
