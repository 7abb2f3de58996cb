/*
 * Abstract base for a voice endpoint under a connection node: it applies an action to itself only,
 * having no children, and copies its index into the endpoint data, leaving createData to
 * subclasses.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public abstract class SubVoiceEptNode extends TreeNode {
	
    public static final String NODE_NAME = "SubVoiceEptNode";
	
    public int index = 0;
	
    /**
     * Creates a new <code>SubVoiceEptNode</code> instance.
     *
     */
    protected SubVoiceEptNode() {
        // DO NOTHING
    }
	
    public String getNodeName() {
        return (NODE_NAME);
    }
	
    public void execute(NodeAction action) throws CSSException {
        action.execute(this);
    }
	
    public void updateAttrs() {
        // data must already hold a CSEndPointData built by a subclass's createData.
        CSEndPointData ept = (CSEndPointData)data;
        ept.setEndPointIndex(index);
    }
}
