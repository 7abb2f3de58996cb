package com.dorvovan.zms.css.CssTree.ig;

import com.dorvovan.zms.common.handles.V52CPathHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52CPathData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
* The node associated with a V5 C-path.
*/

public final class V52CPathNode extends TreeNode {

    /**
    * The name of the node.
    */
    public static final String NAME = "V52CPathNode";

    /**
    * The name of the ig this C-path is member of.
    */
    public String name = null;
    
    /**
    * The C-Path identifier.
    */
    public int pathId = 0;

    /** 
    * Class constructor.
    */
    protected V52CPathNode() {
    }

    /** 
    * Sets the name (ig name) of the C-path node.
    * @param n the name of parent ig.
    */
    public void setName(String n) {
        // Stored as given; it is copied into the data only by updateAttrs.
        name = n;
    }

    /** 
    * Gets the name (ig name) of the C-path node.
    *
    * @return the name of the C-path. 
    */
    public String getName() {
        return name;
    }

    /** 
    * Sets the identifier of the C-Path.
    *
    * @param id the identifier.
    */
    public void setPathId(int id) {
        pathId = id;
    }

    /** 
    * Gets the identifier of the C-Path.
    *
    * @return the identifier.
    */
    public int getPathId() {
        return pathId;
    }

    /** 
    * Gets the name of this node.
    *
    * @return the name of this node.
    */
    public String getNodeName() {
        return NAME;
    }

    /** 
    * Allows the node action object to perform the action on the node.
    * Any node must override this method, implementing a callback to
    * the node action object passing this as parameter.
    * For example:
    * <code><p>
    * public void execute(NodeAction action) {
    *     action.execute(this);
    * }
    * </p></code>.
    *
    * @param action the action to perform
    */
    public void execute(NodeAction action) throws CSSException {
        action.execute(this);
    }

    /** 
    * Creates the data (object association on local server) for this node.
    * @return the data created.
    */
    public CSEntityData createData() {

        // Prepares handle const data...
        V52IgHandle igh = (V52IgHandle)parent.data.getHandle();
        // The parent must be an IG node with data already created, or the cast fails.
        V52CPathHandle h = new V52CPathHandle();

        // Sets handle attributes.
        h.setGroupId(igh.getGroupId().getCurrentValue());
        h.setParentHandle(igh);

        // Creates the data.
        CSV52CPathData data = new CSV52CPathData(h);

        // Allocates all attributes and sets default values.
        data.createAllAttributes();
        // Kept so updateAttrs can cast it back to CSV52CPathData.
        this.data = data;
        
        return this.data;
    }

    /** 
    * Updates the attributes of the data associated with the node.
    */
    public void updateAttrs() {
        // Requires createData to have run first.
        CSV52CPathData cpathdata = (CSV52CPathData)data;
        // The path id is written as the data id; it is also the 1-based slot used by the IG's
        // C-path array.
        cpathdata.setId(pathId);
        cpathdata.setIgName(name);
    }
}
