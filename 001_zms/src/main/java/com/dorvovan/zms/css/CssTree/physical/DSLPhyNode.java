/*
 * Represents a DSL physical port that may hold one SHDSL, one SDSL and one HDSL2 profile. Each
 * profile is parented to this node when added. execute applies an action to this node, the
 * inherited alarm, each profile present, and then the inherited ATM subtree. createData ties a new
 * DSL handle to the parent card's handle and group id.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DSLPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSDSLPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.profile.Hdsl2ProfileNode;
import com.dorvovan.zms.css.CssTree.profile.SdslProfileNode;
import com.dorvovan.zms.css.CssTree.profile.ShdslProfileNode;

public class DSLPhyNode extends XdslPhyNode {

    public static final String NODE_NAME = "DSLPhyNode";
    protected ShdslProfileNode shdsl;
    protected SdslProfileNode sdsl;
    protected Hdsl2ProfileNode hdsl2;

    /**
     * Each overload keeps one profile per kind; adding another of the same kind replaces the
     * earlier one.
     */
    public void addProfile(ShdslProfileNode shdsl) {
        shdsl.setParent(this);
        this.shdsl = shdsl;
    }
    public void addProfile(SdslProfileNode sdsl){
    	sdsl.setParent(this);
    	this.sdsl = sdsl;
    }
    public void addProfile(Hdsl2ProfileNode hdsl2){
    	hdsl2.setParent(this);
    	this.hdsl2 = hdsl2;
    }
    public Hdsl2ProfileNode getHdsl2Profile(){
    	return hdsl2;
    }

    public String getNodeName() {
        return NODE_NAME;
    }

    public void execute(NodeAction action) throws CSSException {
        // The order is this node, alarm, HDSL2, SDSL, SHDSL, then ATM. Profiles get the action
        // directly rather than through their own execute.
        action.execute(this);
        if (alarm != null) {
            action.execute(alarm);
        }
        if (hdsl2 != null) {
            action.execute(hdsl2);
        }
    	if (sdsl != null) {
    	    action.execute(sdsl);
    	}
        if (shdsl != null) {
            action.execute(shdsl);
        }

        if (atm != null) {
            atm.execute(action);
        }
    }
    
	/**
	 * Method calls to create instance of a data object.
	 * 
	 */
	public final CSEntityData createData() {

		// The parent's data must already exist and hold a CardHandle.
		CardHandle cardHandle = (CardHandle) parent.data.getHandle();
		DSLPhysicalHandle handle = new DSLPhysicalHandle();
		handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(cardHandle);

		data = new CSDSLPhysicalData(handle);
		data.createAllAttributes();

		return data;
	}

} // end DSLPhyNode class
