/*
 * Represents a one-slot device that gets its only card when constructed and has no data object of
 * its own.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.card.CardNode;
import com.dorvovan.zms.css.CssTree.card.ZedgeIsdnCardNode;

import java.util.Hashtable;

public class Bh2aZedgeNode extends DeviceNode
{
    public static final int NUM_SLOTS = 1;
    public static final String NAME = "Bh2aZedgeNode";

    protected Bh2aZedgeNode()
    {
    }

    protected Bh2aZedgeNode(int numSlots) {
        super(numSlots);
        // The card gets an empty attribute table so addAttr can be called on it right away.
        CardNode card = new ZedgeIsdnCardNode(6);
        card.attrs = new Hashtable();
        // 91 = modify
        card.action = ZMSRequestTypes.MODIFY;
        addChild(card);
    }

    public DeviceNode create() {
        return new Bh2aZedgeNode(NUM_SLOTS);
	}

    public String getNodeName() {
        return NAME;
	}

    public void execute(NodeAction action) throws CSSException {
        super.execute(action);
	}
    
    public final CSEntityData createData() {
    	// Clears any earlier data and returns null. dataToString then prints "NULL DATA", and
    	// getDeviceNode returns null when it reaches this node.
    	data = null;
    	return(data);
    }
    
}
