/*
 * Builds the checkbox tree of Ethernet OAM counters that a performance dialog offers for
 * selection. getHierarchy switches the resource bundle name and creates an OAM stats node with
 * inbound and outbound child nodes, holding up to eight receive and eight transmit counters. It
 * places the single non-directional counter directly under the container root. Every counter goes
 * through addStatAttr, which looks up the label and drops the counter when no label comes back.
 * Unlike the DSL containers, it has no name prefix and no initHierarchy override.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfEtherOamChoiceContainer extends CZSPerfChoiceContainer {

	public CZSPerfEtherOamChoiceContainer(CZSBasePerfDialog parent,
					  BaseHandle    handle,
					  String        resBundlePath,
					  String        resBundleName) {
		super(parent, handle, resBundlePath, resBundleName);
	}  // constructor
	
	protected CZFWHierarchy getHierarchy() {
		CZFWHierarchy h = new CZFWHierarchy();
		CZFWCheckBoxNode interfaceRoot, inboundRoot, outboundRoot;

		// Set before any getDisplayString call in this method or in the create methods it calls,
		// so every label lookup follows the change.
		setResBundleName("properties.ethernetPort");

		// Create interface-root node
		interfaceRoot = new CZFWCheckBoxNode(getDisplayString("ETHER_OAM_STATS"));

		h.addChild(getRoot(), interfaceRoot);
		// The non-directional counter is attached to the container root itself, which makes it a
		// sibling of the OAM stats node rather than its child.
		h.addChildren(getRoot(), createNonDirectionalAttributes());

		// Create inbound stats root
		inboundRoot  = new CZFWCheckBoxNode( getDisplayString( "INBOUND_STATS"));
		// The inbound and outbound nodes are both children of the OAM stats node; inbound is added
		// first.
		h.addChild(interfaceRoot, inboundRoot);
		h.addChildren(inboundRoot, createInboundStatsAttributes());

		// Create outbound stats root
		outboundRoot = new CZFWCheckBoxNode(getDisplayString("OUTBOUND_STATS"));
		h.addChild(interfaceRoot, outboundRoot);
		h.addChildren(outboundRoot, createOutboundStatsAttributes());
		
		return h;
	}  // getHierarchy

	/**
	 * Returns at most one choice; the vector stays empty if no label is found for
	 * FRM_LOST_DUE_TO_OAM.
	 */
	protected Vector createNonDirectionalAttributes() {
		Vector attrList = new Vector();

		addStatAttr( "framesLostDueToOam",       "FRM_LOST_DUE_TO_OAM",         attrList );
		return attrList;
	}  // createNonDirectionalAttributes

	/**
	 * Holds up to eight receive counters, each kept only if its label key resolves. The transmit
	 * list below matches these entry by entry, with Tx in place of Rx.
	 */
	protected Vector createInboundStatsAttributes() {
		Vector attrList = new Vector();

		addStatAttr( "informationRx",              "INFO_OAMPDU_RX",             attrList );
		addStatAttr( "uniqueEventNotificationRx",  "UNIQUE_EVENT_OAMPDU_RX",     attrList );
		addStatAttr( "duplicateEventNotificationRx", "DUP_EVENT_OAMPDU_RX",       attrList );
		addStatAttr( "loopbackControlRx",          "LPBK_CONTROL_OAMPDU_RX",     attrList );
		addStatAttr( "variableRequestRx",          "VAR_REQ_OAMPDU_RX",          attrList );
		addStatAttr( "variableResponseRx",         "VAR_RSP_OAMPDU_RX",          attrList );
		addStatAttr( "orgSpecificRx",              "ORG_SPECIFIC_OAMPDU_RX",     attrList );
		addStatAttr( "unsupportedCodesRx",         "UNSUP_OPCODE_OAMPDU_RX",     attrList );

		return attrList;
	}  // createInboundStatsAttributes

	protected Vector createOutboundStatsAttributes() {
		Vector attrList = new Vector();

		addStatAttr( "informationTx",              "INFO_OAMPDU_TX",             attrList );
		addStatAttr( "uniqueEventNotificationTx",  "UNIQUE_EVENT_OAMPDU_TX",     attrList );
		addStatAttr( "duplicateEventNotificationTx", "DUP_EVENT_OAMPDU_TX",       attrList );
		addStatAttr( "loopbackControlTx",          "LPBK_CONTROL_OAMPDU_TX",     attrList );
		addStatAttr( "variableRequestTx",          "VAR_REQ_OAMPDU_TX",          attrList );
		addStatAttr( "variableResponseTx",         "VAR_RSP_OAMPDU_TX",          attrList );
		addStatAttr( "orgSpecificTx",              "ORG_SPECIFIC_OAMPDU_TX",     attrList );
		addStatAttr( "unsupportedCodesTx",         "UNSUP_OPCODE_OAMPDU_TX",     attrList );

		return attrList;
	}  // createOutboundStatsAttributes

	/**
	 * Appends a choice that pairs a ZLong named attrName with the label for labelKey. When
	 * getDisplayString returns null nothing is added, so a missing key shortens the list instead
	 * of producing an unlabelled entry.
	 */
	protected void addStatAttr(String attrName, String labelKey, Vector attrList) {
		String label = getDisplayString( labelKey );

		if (label != null) {
			attrList.add( new CZSPerfChoice(
				      new CZFWTableCellAttribute(
				      new ZLong( attrName ), label ), this ) );
		}
	}

}
