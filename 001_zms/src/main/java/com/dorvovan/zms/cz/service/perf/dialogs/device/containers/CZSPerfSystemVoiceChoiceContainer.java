/*
 * Builds the checkbox tree of system voice call counters shown by the system voice performance
 * dialog. getHierarchy puts one group node under the container's root and hangs five counter
 * choices beneath it: incoming calls completed and blocked, outgoing calls completed and blocked,
 * and active calls. Each choice pairs a ZLong keyed by the counter name with a label looked up in
 * the voice bundle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.device.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfSystemVoiceChoiceContainer extends CZSPerfChoiceContainer {

  public CZSPerfSystemVoiceChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
    super(parent, handle, resBundlePath, resBundleName);
  }

  protected CZFWHierarchy getHierarchy() {
    CZFWHierarchy h = new CZFWHierarchy();

    // The bundle name is set before the first getDisplayString call below, so both the group label
    // and every counter label are read from properties.voice.
    setResBundleName("properties.voice"); //$NON-NLS-1$

    
    // A single group node: all five counters hang from it, not from the root.
    CZFWCheckBoxNode voiceRoot = new CZFWCheckBoxNode(getDisplayString("SYSTEM_VOICE_STATS")); 
    h.addChild(getRoot(), voiceRoot);
    h.addChildren(voiceRoot, getStatsAttributes());
    
    
    return h;
  }


  
  /**
   * Builds a new list on each call, in display order: the incoming pair, the outgoing pair, then
   * active calls. Each CZSPerfChoice gets this container as its owner. The string given to ZLong
   * is the counter key, and the label comes from the bundle key of the same meaning.
   */
  protected Vector getStatsAttributes() {
    Vector attrList = new Vector();
    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("systemIncomingCallsCompleted"), getDisplayString("SYSTEM_IN_CALLS_COMPLETED")), this));
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("systemIncomingCallsBlocked"), getDisplayString("SYSTEM_IN_CALLS_BLOCKED")), this));

    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("systemOutgoingCallsCompleted"), getDisplayString("SYSTEM_OUT_CALLS_COMPLETED")), this));
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("systemOutgoingCallsBlocked"), getDisplayString("SYSTEM_OUT_CALLS_BLOCKED")), this));
    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("systemActiveCalls"), getDisplayString("SYSTEM_ACTIVE_CALLS")), this));
    

    return attrList;
  } 


}
