package com.dorvovan.zms.css.CssUtil.reconciler;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

import java.util.ArrayList;

/**
 * <p>Title: Reconciler</p>
 * <p>Description: Abstract base class upon which all entity-centric loading
 * and reconciling is built.</p>
 *
 */
public abstract class Reconciler {

    /** Oper for accessing database. */
    protected ActionOper oper;

    /** Node to be used as base for class. */
    protected TreeNode baseNode;


    /**
     * Standard constructor.
     * @param oper the oper for accessing database
     * @param node the node to be used as base for class
     */
    public Reconciler(ActionOper oper, TreeNode node)
    {
        this.oper = oper;
        this.baseNode = node;
    }


    /**
     * Delete all entities in an array from the database.
     * @param dataList array of objects to delete
     * @throws UpdateException all exceptions rolled into one type
     */
    public final void delete(CSEntityData[] dataList) throws UpdateException
    {
        // Sized to the input length because at most every entry survives the null filter; a null
        // dataList throws NullPointerException here.
        ArrayList list = new ArrayList(dataList.length);

        // remove null objects from list
        for(int i = 0; i < dataList.length; ++i)
            if(dataList[i] != null)
                list.add(dataList[i]);

        // delete all remaining objects
        if(!list.isEmpty()) {
            // Only non-null entries reach the database, and an all-null or empty input makes no
            // call at all. The byte 92 is passed as the update kind; the returned list is not
            // used.
            list = oper.updateToDB(list, ZMSRequestTypes.DELETE);
        }
    }

    /**
     * Load all objects of a given type that are children of the given node.
     * @param node node whose children are loaded
     * @param objType type of object to load, i.e. "SubVoiceConn"
     * @return array of loaded children
     * @throws UpdateException all exceptions rolled into one type
     */
    public final CSEntityData[] loadObjects(TreeNode node, String objType)
        throws UpdateException
    {
        BaseFilter filter = new BaseFilter(objType);
        // Same lookup as loadChildren but against an arbitrary node, so callers can load beneath
        // nodes other than baseNode.
        return oper.listChildren(node.data, filter);
    }

    /**
     * Load all objects of a given type that are children of base node.
     * @param objType type of object to load, i.e. "SubVoiceConn"
     * @return array of loaded children
     * @throws UpdateException all exceptions rolled into one type
     */
    public final CSEntityData[] loadChildren(String objType)
        throws UpdateException
    {
        BaseFilter filter = new BaseFilter(objType);
        return oper.listChildren(baseNode.data, filter);
    }

    /**
     * Perform updates in the tree as required by all entities in the class.
     * @throws UpdateException all exceptions rolled into one type
     */
    public abstract void reconcile() throws UpdateException;
} // end of abstract class Reconciler
