/*
 * Builds the checkbox tree of card voice call counters offered in voice performance reports.
 * getHierarchy adds a "CARD_VOICE_STATS" node under the base container's root and places the five
 * choices from getStatsAttributes beneath it. Each choice joins a ZLong attribute name, a label
 * from the "properties.voice" bundle and this container.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfCardVoiceChoiceContainer extends CZSPerfChoiceContainer
{
	public CZSPerfCardVoiceChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath,String resBundleName) {
		super ( parent, handle, resBundlePath, resBundleName ); 
	}
	    
	/**
	 * @see CZSPerfChoiceContainer#getHierarchy()
	 */
	protected CZFWHierarchy getHierarchy()
	{
	    CZFWHierarchy h = new CZFWHierarchy();
	    
	    // Set before the first getDisplayString call here, so the voice node label and all five
	    // counter labels are read with "properties.voice".
	    setResBundleName( "properties.voice" );
	    CZFWCheckBoxNode  voiceRoot = new CZFWCheckBoxNode(getDisplayString("CARD_VOICE_STATS"));
	  
	    h.addChild(getRoot(), voiceRoot);
	    // getStatsAttributes returns a new list of new choices on each call, so no choice objects
	    // are shared between hierarchies.
	    h.addChildren(voiceRoot, getStatsAttributes());                         
	               
	    return( h );
	}
	
	protected Vector getStatsAttributes()
	{
	    // Order here is the display order under the voice node: incoming completed, incoming
	    // blocked, outgoing completed, outgoing blocked, then active calls. Each ZLong string
	    // names the attribute and the getDisplayString key labels it; both must change together.
	    Vector attrList = new Vector();
	  
	    //CARD_IN_CALLS_COMPLETED
	    attrList.add ( new CZSPerfChoice ( new CZFWTableCellAttribute ( new ZLong ("cardIncomingCallsCompleted"),
	    		getDisplayString("CARD_IN_CALLS_COMPLETED")), this));
	    
	    // CARD_IN_CALLS_BLOCKED
	    attrList.add ( new CZSPerfChoice ( new CZFWTableCellAttribute ( new ZLong ("cardIncomingCallsBlocked"),
	    		getDisplayString("CARD_IN_CALLS_BLOCKED")), this));
	    
	    // CARD_OUT_CALLS_COMPLETED
	    attrList.add ( new CZSPerfChoice ( new CZFWTableCellAttribute ( new ZLong ("cardOutgoingCallsCompleted"),
	    		getDisplayString("CARD_OUT_CALLS_COMPLETED")), this));
	    	
	    // CARD_OUT_CALLS_BLOCKED
	    attrList.add ( new CZSPerfChoice ( new CZFWTableCellAttribute ( new ZLong ("cardOutgoingCallsBlocked"),
	    		getDisplayString("CARD_OUT_CALLS_BLOCKED")), this));
	    
	    // CARD_ACTIVE_CALLS
	    attrList.add ( new CZSPerfChoice ( new CZFWTableCellAttribute ( new ZLong ("cardActiveCalls"),
	    		getDisplayString("CARD_ACTIVE_CALLS")), this));
	    	        
	    return attrList;
	}

}
