/*
 * Grouping node in the device tree that carries no data of its own: createData returns null
 * without assigning data, and updateAttrs does nothing, so only execute does work, by passing the
 * node to the action.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class SystemNode extends TreeNode
{
    public static final String NODE_NAME="SystemNode";
    protected SystemNode(){}
    public String getNodeName()
    {
        return NODE_NAME;
    }
    public final void execute(NodeAction op) throws CSSException
    {
        op.execute(this);
    }
    public final CSEntityData createData() 
    {
        return null;       
    }
    public final void updateAttrs()
    {                
    }
}
