package com.dorvovan.zms.css.CssTree.ig;

import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
* The node associated with a V5 link.
* This node contain pointer to parent igNode
* and to associated C-channels.
*/

public final class V52LinkNode extends TreeNode {

    /**
    * The name of the node.
    */
    public static final String NAME = "V52LinkNode";

    /**
    * The name of the ig this link is member of.
    */
    public String name = null;

    /**
    * IG link id.
    */
    public int dsnLgId = 0;

    /**
    * Channel (time slot) of the link allocated for IG.
    */
    public int channelId = 0;

    // Container for C-channels, indexed by time slot (see
    // V52CChannelNode.getChanIndex).
    public V52CChannelNode channels[] = new V52CChannelNode[3];

    /** 
    * Class constructor.
    */
    protected V52LinkNode() {
    }

    /** 
    * Sets the name (ig name) of the link node.
    * @param n the name of parent ig.
    */
    public void setName(String n) {
        name = n;
    }

    /** 
    * Gets the name (ig name) of the link node.
    *
    * @return the name of the link. 
    */
    public String getName() {
        return name;
    }

    /** 
    * Gets the link identifier of this V52 link node.
    *
    * @return the link identifier.
    */
    public final int getDsnLgId() {
        return dsnLgId;
    }

    /**
    * Sets the link identifier of this V52 link node.
    *
    * @param id the link identifier.
    */
    public final void setDsnLgId(int id) {
        dsnLgId = id;
    }

    /** 
    * Gets the allocated link's channel (time slot) identifier of this V52 link node.
    *
    * @return the channel (time slot) identifier.
    */
    public final int getChannelId() {
        return channelId;
    }

    /**
    * Sets the allocated link's channel (time slot) identifier of this V52 link node.
    *
    * @param id the channel (time slot) identifier.
    */
    public final void setChannelId(int id) {
        channelId = id;
    }

    /** 
    * Adds a C-channel as a node's child.
    * The C-channel is stored in this link's C-channels container at the
    * position given by its time slot, setting the C-channel's parent to this.
    *
    * @param node the C-channel to add as child.
    */
    public void addChild(V52CChannelNode node) {
        node.setParent(this);
        // Put the channel in correct position...
        channels[V52CChannelNode.getChanIndex(node.getTimeSlot())] = node;
    }

    /** 
    * Gets the channel in the passed time slot of the link.
    *
    * @param ts the time slot.
    * @return the links's channels for specified time slot or null.
    */
    public V52CChannelNode getChannelNode(int ts) {
        // Returns null if no channel was added for that slot group.
        return channels[V52CChannelNode.getChanIndex(ts)];
    }

    /**
    * Build the link hashkey.
    *
    * @param dsnLgId dsn link id.
    * @param channelId channel (time slot) id.
    * @return the hashkey.
    */
    public static Long getLinkHashKey(int dsnLgId, int channelId) {
        // Example: link id 2, channel 5 gives 2 * 28 + 5 = 61. Keys are unique only while
        // channelId stays below MAX_LINK_NUM.
        return new Long(dsnLgId * V52IgNode.MAX_LINK_NUM + channelId);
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
        // The link is visited before its channels; the channel array is passed with its empty
        // slots.
        action.execute(this);

        // Takes care of our associated channels too.
        action.execute(channels);
    }

    /** 
    * Creates the data (object association on local server) for this node.
    * @return the data created.
    */
    public CSEntityData createData() {

        // Prepares handle const data...
        V52IgHandle igh = (V52IgHandle)parent.data.getHandle();
        // The parent must be an IG node with data already created.
        V52LinkHandle h = new V52LinkHandle();

        // Sets handle attributes.
        h.setGroupId(igh.getGroupId().getCurrentValue());
        h.setParentHandle(igh);

        // Creates the data.
        CSV52LinkData data = new CSV52LinkData(h);

        // Allocates all attributes and sets default values.
        data.createAllAttributes();
        this.data = data;
        
        return this.data;
    }

    /**
    * Updates the attributes of the data associated with the node.
    * The DS-1 Role is computed from the C-channels of the link:
    * 3 if the link carries the active group one C-channel,
    * 2 if it carries the standby group one C-channel, 1 otherwise.
    */
    public void updateAttrs() {
        CSV52LinkData linkdata = (CSV52LinkData)data;
        linkdata.setIgName(name);
        linkdata.setDs1ChannelNumber(channelId);
        linkdata.setDsnLgId(dsnLgId);

        // Defaults to 1 when no channel is a group one C-channel; the first channel that is either
        // type decides, so active is not preferred over standby in a later slot.
        int dsRole = 1;
        for (int i = 0; i < channels.length; i++) {
            if (channels[i] != null) {
                // Checks for the group one C-channel.
                if (channels[i].isActiveGroupOne()) {
                    dsRole = 3;
                    break;
                }
                else if (channels[i].isStandbyGroupOne()) {
                    dsRole = 2;
                    break;
                }
            }
        }
        linkdata.setDs1Role(dsRole);
    }
}
