package com.dorvovan.zms.cz.service.perf.dialogs.voice.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

/**
 * The CZSPerfVoiceEndPointChoiceContainer holds the voice statistics choices
 * of one end point under its own root node.
 */

public class CZSPerfVoiceEndPointChoiceContainer extends CZSPerfChoiceContainer {

    /**
     * Constructor.
     * 
     * @param parent
     * @param handle 
     * @param resBundlePath
     * @param resBundleName
     * @param endPointName 
     */
    public CZSPerfVoiceEndPointChoiceContainer( CZSBasePerfDialog parent, BaseHandle handle, 
            String resBundlePath, String resBundleName, String endPointName ) {
        // The superclass constructor would normally build the hierarchy, but rootName is still
        // null then; the override below turns that call into a no-op.
        super( parent, handle, resBundlePath, resBundleName );
        rootName = endPointName;
        // Builds the hierarchy through the superclass method, now that rootName is set.
        super.initHierarchy();
    }

    /**
     * We cannot call initHierarchy immediately, so we override it
     * and call it when we are done setting up the rootName.
     */
    protected void initHierarchy(){}

    /**
     * Renames the end point root node.
     * @param name
     */
    public void setEndPointRootName( String name ){
        // voiceRoot exists only after getHierarchy has run, which the constructor ensures.
        this.voiceRoot.setName( name );
    }

    /**
     * Return the hierarchy for this specific implementation
     */
    protected CZFWHierarchy getHierarchy() {
        CZFWHierarchy h = new CZFWHierarchy( );

        // The display strings for the statistics come from the voice bundle, whatever bundle name
        // was passed in.
        setResBundleName("properties.voice");
        this.voiceRoot = new CZFWCheckBoxNode(rootName);
        h.addChild( this.getRoot(), voiceRoot );
        // Each choice label is prefixed with rootName, so the two end points' columns can be told
        // apart, for example "EP1 - <completed calls>".
        h.addChildren(voiceRoot, getStatsAttributes() );
        return h;
    }

    /**
     * @return the end point statistics choices
     */
    protected Vector getStatsAttributes(){
        Vector attrList = new Vector();
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("subEPIncomingCallsCompleted"), rootName + " - " + 
                getDisplayString("EP_IN_CALLS_COMPLETED")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("subEPIncomingCallsBlocked"), rootName + " - " + 
                getDisplayString("EP_IN_CALLS_BLOCKED")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("subEPOutgoingCallsCompleted"), rootName + " - " + 
                getDisplayString("EP_OUT_CALLS_COMPLETED")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("subEPOutgoingCallsBlocked"), rootName + " - " + 
                getDisplayString("EP_OUT_CALLS_BLOCKED")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("subEPActiveCalls"), rootName + " - " + 
                getDisplayString("EP_ACTIVE_CALLS")), this));
        return attrList;
    }
    
    private CZFWCheckBoxNode voiceRoot;
    private String rootName;
}
