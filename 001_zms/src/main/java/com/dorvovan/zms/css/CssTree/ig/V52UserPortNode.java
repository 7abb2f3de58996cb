package com.dorvovan.zms.css.CssTree.ig;

import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52UserPortHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
* The node associated with an user port on a V5 IG.
*/

public final class V52UserPortNode extends TreeNode {

    /**
    * The name of the node.
    */
    public static final String NAME = "V52UserPortNode";

    /**
    * The name of the ig this user port is member of.
    */
    public String name = null;

    /**
    * User port address (valid for POTS, ISDN and DS-1).
    */
    public int address = 0;

    /**
    * The user port type.
    */
    public int type = 0;

    /** 
    * Class constructor.
    */
    protected V52UserPortNode() {
    }

    /** 
    * Sets the name (ig name) of the user port node.
    * @param n the name of parent ig.
    */
    public void setName(String n) {
        // Stored as given; it is copied into the data only by updateAttrs.
        name = n;
    }

    /** 
    * Gets the name (ig name) of this user port node.
    *
    * @return the name of the ig this user port is member of.
    */
    public String getName() {
        return name;
    }

    /** 
    * Sets the type of this user port node.
    *
    * @param t the user port type.
    */
    public void setType(int t) {
        type = t;
    }

    /** 
    * Gets the address of this user port node.
    *
    * @return the user port address.
    */
    public int getAddress() {
        return address;
    }

    /** 
    * Sets the address of this user port node.
    *
    * @param a the user port address.
    */
    public void setAddress(int a) {
        address = a;
    }

    /** 
    * Gets the type of this user port node.
    *
    * @return the user port type.
    */
    public int getType() {
        return type;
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
        // Leaf node: no children to visit.
        action.execute(this);
    }

    /** 
    * Creates the data (object association on local server) for this node.
    * @return the data created.
    */
    public CSEntityData createData() {

        // Prepares handle const data...
        V52IgHandle igh = (V52IgHandle)parent.data.getHandle();
        // The parent must be an IG node with data already created.
        V52UserPortHandle h = new V52UserPortHandle();

        // Sets handle attributes.
        h.setGroupId(igh.getGroupId().getCurrentValue());
        h.setParentHandle(igh);

        // Creates the data.
        CSV52UserPortData data = new CSV52UserPortData(h);

        // Allocates all attributes and sets default values.
        data.createAllAttributes();
        // Kept so updateAttrs can cast it back to CSV52UserPortData.
        this.data = data;
        
        return this.data;
    }

    /**
    * Builds the user port hashkey.
    *
    * @param type user type.
    * @param address user address.
    * @return the hashkey.
    */
    public static Integer getUserPortHashKey(int type, int address) {
        // Example: type 2, address 10 gives 1 * 32767 + 10 = 32777. Keys are distinct only while
        // addresses stay in 0..32766; large types can overflow int.
        return new Integer((type - 1) * Short.MAX_VALUE + address);
    }

    /** 
    * Updates the attributes of the data associated with the node.
    */
    public void updateAttrs() {
        // Requires createData to have run first.
        CSV52UserPortData userdata = (CSV52UserPortData)data;
        userdata.setIgName(name);
        userdata.setAddress(address);
        userdata.setType(type);
    }
}
