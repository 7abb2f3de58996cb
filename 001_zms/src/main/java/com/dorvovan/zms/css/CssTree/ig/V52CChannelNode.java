package com.dorvovan.zms.css.CssTree.ig;

import com.dorvovan.zms.common.handles.V52CChannelHandle;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

/**
* The node associated with a V5 C-channel.
* This node contains a pointer to the parent link node.
*/
public final class V52CChannelNode extends TreeNode {

    /**
    * The name of the node.
    */
    public static final String NAME = "V52CChannelNode";

    /**
    * The name of the ig this channel is member of.
    */
    public String name = null;

    /**
    * IG link id.
    */
    public int dsnLgId = 0;

    /**
    * Channel id in the link.
    */
    public int channelId = 0;

    /**
    * The time slot of this channel.
    */
    public int timeSlot = 0;

    /** 
    * Class constructor.
    */
    protected V52CChannelNode() {
    }

    /** 
    * Sets the name (ig name) of the channel node.
    * @param n the name of parent ig.
    */
    public void setName(String n) {
        // Stored as given; it is copied into the data only by updateAttrs.
        name = n;
    }

    /** 
    * Gets the name (ig name) of the channel node.
    *
    * @return the name of the channel. 
    */
    public String getName() {
        return name;
    }

    /** 
    * Gets the link identifier of the channel.
    *
    * @return the link identifier.
    */
    public final int getDsnLgId() {
        return dsnLgId;
    }

    /** 
    * Sets the link identifier of the channel.
    *
    * @param id the link identifier.
    */
    public final void setDsnLgId(int id) {
        dsnLgId = id;
    }

    /** 
    * Gets the identifier of this channel.
    *
    * @return the identifier.
    */
    public final int getChannelId() {
        return channelId;
    }

    /** 
    * Sets the identifier of the channel.
    *
    * @param id the identifier of this channel.
    */
    public final void setChannelId(int id) {
        channelId = id;
    }

    /** 
    * Gets the time slot of this channel.
    *
    * @return the time slot.
    */
    public final int getTimeSlot() {
        return timeSlot;
    }

    /** 
    * Sets the time slot of this channel.
    *
    * @param ts the time slot of this channel.
    */
    public final void setTimeSlot(int ts) {
        timeSlot = ts;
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
        // Leaf node: only this node is visited, the link visits its channels.
        action.execute(this);
    }

    /** 
    * Creates the data (object association on local server) for this node.
    * @return the data created.
    */
    public CSEntityData createData() {

        // Prepares handle const data...
        V52LinkHandle linkh = (V52LinkHandle)parent.data.getHandle();
        // The parent must be a link node whose data already exists, otherwise the cast or the
        // dereference fails; the group id is copied from the link handle.
        V52CChannelHandle h = new V52CChannelHandle();

        // Sets handle attributes.
        h.setGroupId(linkh.getGroupId().getCurrentValue());
        h.setParentHandle(linkh);

        // Creates the data.
        CSV52CChannelData data = new CSV52CChannelData(h);

        // Allocates all attributes and sets default values.
        data.createAllAttributes();
        // The node keeps the created data so updateAttrs can cast it back to CSV52CChannelData.
        this.data = data;
        
        return this.data;
    }

    /** 
    * Updates the attributes of the data associated with the node.
    */
    public void updateAttrs() {
        // Requires createData to have run first; data is null before that.
        CSV52CChannelData chandata = (CSV52CChannelData)data;
        chandata.setIgName(name);
        // The channel id is stored as the DS-1 channel number of the data.
        chandata.setDs1ChannelNumber(channelId);
        chandata.setDsnLgId(dsnLgId);
        chandata.setTimeSlotIndex(timeSlot);
    }

    /** 
    * Gets the channel index of the time slot.
    *
    * @param ts the time slot to convert.
    * @return the channel index of the time slot.
    */
    public static final int getChanIndex(int ts) {
        // Maps a time slot to an index in the link's three-entry channel array: slots 1..15 give
        // 0, 16..30 give 1, 31..45 give 2. Slot 0 gives 0 as well, since integer division
        // truncates toward zero.
        return (ts - 1) / 15;
    }

    /** 
    * Asks if this is the C-channel of the active group one.
    *
    * @return <code>true</code> if this is the active group one
    * C-channel, <code>false</code> otherwise.
    */
    public final boolean isActiveGroupOne() {
        // Extracts role.
        int role = Integer.parseInt((String)attrs.get("v52CChannelRole"));
        
        // Makes tests...
        return ((role != 2) &&
            (timeSlot == 16));
    }

    /** 
    * Asks if this is the C-channel of the standby group one.
    *
    * @return <code>true</code> if this is the standby group one
    * C-channel, <code>false</code> otherwise.
    */
    public final boolean isStandbyGroupOne() {
        // Extracts role.
        int role = Integer.parseInt((String)attrs.get("v52CChannelRole"));
        
        // Makes tests...
        return ((role == 2) &&
            (timeSlot == 16));
    }
}
