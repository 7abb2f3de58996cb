package com.dorvovan.zms.css.CssTree.ig;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

/**
* The node associated with a V5IG.
*/

public final class V52IgNode extends TreeNode {

    /**
    * The maximum number of 2M links the IG can contain.
    */
    public static final int MAX_LINK_NUM = 28;

    /**
    * The maximum number of C-Paths the IG can contain.
    */
    public static final int MAX_CPATH_NUM = 48;

    /**
    * The name of the node.
    */
    public static final String NODE_NAME = "V52IgNode";

    /**
    * The name of the IG.
    */
    public String name = null;

    // Container for links.
    public LinkedList links = new LinkedList();

    // Container for user ports (association user type and user address
    // to user port node).
    public Hashtable userPorts = new Hashtable(MAX_CPATH_NUM * 8 * 5);    

    // Container for C-Paths.
    public V52CPathNode[] cpaths = new V52CPathNode[MAX_CPATH_NUM];

    /** 
    * Class constructor.
    */
    protected V52IgNode() {
    }

    /** 
    * Sets the name of the V5 IG node.
    * @param s the name of the IG.
    */
    public void setName(String s) {
        name = s;
    }

    /** 
    * Gets the name of the V5 IG node.
    *
    * @return the name of the IG.
    */
    public String getName() {
        return name;
    }

    /** 
    * Adds a link as a node's child.
    * The link is appended to the links list,
    * setting link's parent to this.
    *
    * @param node the link to add as child.
    */
    public void addChild(V52LinkNode node) {
        node.setParent(this);
        // Duplicates are not checked; the same link can be appended twice.
        links.add(node);
    }

    /** 
    * Gets the links list.
    *
    * @return the links list.
    */
    public LinkedList getLinks() {
        return links;
    }

    /** 
    * Gets the IG specific link from the IG.
    *
    * @param dsnLgId the link identifier.
    * @param channelId the channel id in the link.
    * @return the link or <code>null</code> if not found.
    */
    public V52LinkNode getLink(int dsnLgId, int channelId) {
        
        V52LinkNode link = null;
        // Linear search; the first link matching both ids wins if duplicates exist.
        for (Iterator it = links.iterator(); it.hasNext();) {
            link = (V52LinkNode)it.next();
            if ((link.getDsnLgId() == dsnLgId) &&
                (link.getChannelId() == channelId))
                return link;
        }
        
        return null;
    }

    /** 
    * Adds an user port as a node's child.
    * The user port is added in the container.
    *
    * @param node the user port to add.
    */
    public void addChild(V52UserPortNode node) {
        node.setParent(this);
        // A second user port with the same type and address replaces the first in the table.
        userPorts.put(V52UserPortNode.getUserPortHashKey(node.getType(), node.getAddress()), node);
    }

    /** 
    * Gets the user port with specified type and address.
    *
    * @param type the user type.
    * @param address the user address.
    * @return the user port or <code>null</code>.
    */
    public V52UserPortNode getUserPort(int type, int address) {
        // Returns null when no port was added for that type and address.
        return (V52UserPortNode)userPorts.get(V52UserPortNode.getUserPortHashKey(type, address));
    }

    /** 
    * Adds a C-Path as a node's child.
    * The C-Path is added as specified in pathId (n-th position == n).
    *
    * @param node the C-Path to add as child.
    */
    public void addChild(V52CPathNode node) {
        node.setParent(this);
        // Path ids are 1-based: id 1 goes to index 0, id 48 to index 47. An id of 0 or above
        // MAX_CPATH_NUM throws ArrayIndexOutOfBoundsException; a repeated id replaces the earlier
        // node.
        cpaths[node.getPathId() - 1] = node;
    }

    /** 
    * Gets the C-Paths array.
    *
    * @return the C-Paths array.
    */
    public V52CPathNode[] getCPaths() {
        return cpaths;
    }

    /** 
    * Gets the IG specific C-Path from the IG.
    *
    * @param pathId the C-Path id in the IG (from 1 to MAX_CPATH_NUM).
    * @return the C-Path or <code>null</code> if not found.
    */
    public V52CPathNode getCPath(int pathId) {
        // Returns null for an id in range that was never added; out-of-range ids throw instead.
        return cpaths[pathId - 1];
    }
        
    /** 
    * Gets the name of this node.
    *
    * @return the name of this node.
    */
    public String getNodeName() {
        return NODE_NAME;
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
        // The IG itself is visited before its links, C-paths and user ports, in that order.
        action.execute(this);

        // Take care of children too...
        action.execute(links);
        // The array is passed whole, empty slots included.
        action.execute(cpaths);
        action.execute(userPorts);
    }

    /** 
    * Creates the data (object association on local server) for this node.
    * @return the data created.
    */
    public CSEntityData createData() {

        // Builds key data for handle...
        DeviceHandle devh = (DeviceHandle)parent.data.getHandle();
        // The parent must be a device node whose data already exists.
        V52IgHandle h = new V52IgHandle();

        // Sets handle const attributes.
        h.setGroupId(devh.getGroupId().getCurrentValue());
        h.setParentHandle(devh);

        // Creates the data.
        CSV52IgData data = new CSV52IgData(h);

        // Allocates all attributes.
        data.createAllAttributes();
        this.data = data;
        
        return this.data;
    }

    /** 
    * Updates the attributes of the data associated with the node.
    */
    public void updateAttrs() {
        CSV52IgData igdata = (CSV52IgData)data;
        igdata.setName(name);
    }
}
