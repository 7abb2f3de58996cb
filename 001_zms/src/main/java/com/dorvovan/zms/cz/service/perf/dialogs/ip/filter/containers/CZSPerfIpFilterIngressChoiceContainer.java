/*
 * Builds the ingress filter-statistics branch of a performance choice tree and supplies the data
 * object used for it. getHierarchy adds one ingress node under the root and fills it with the
 * seven packet-count choices from createFilterStatsAttrs. The additionalLabel parameter lets the
 * egress subclass reuse the same list with a different suffix. createDataObject wraps this
 * container's handle and an attribute table in a PSEntityData.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ip.filter.containers;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;
import com.dorvovan.zms.ps.PsData.PSEntityData;

import java.util.Hashtable;
import java.util.Vector;

public class CZSPerfIpFilterIngressChoiceContainer extends CZSPerfChoiceContainer
{
	/**
	 * Resource keys for the node and the seven packet counts; INGRESS_STRING supplies the label
	 * suffix.
	 */
	private static final String INGRESS_KEY = "IngressStats";
	
	private static final String DEFAULT_PKTS_KEY = "Default_Pkts";
	private static final String DENY_PKTS_KEY = "Deny_Pkts";
	private static final String FORWARD_PKTS_KEY = "Forward_Pkts";
	private static final String LOG_PKTS_KEY = "Log_Pkts";
	private static final String PERMIT_PKTS_KEY = "Permit_Pkts";
	private static final String REJECT_PKTS_KEY = "Reject_Pkts";
	private static final String RESET_PKTS_KEY = "Reset_Pkts";
	
	private static final String INGRESS_STRING = "IngressStr";
	
  
	public CZSPerfIpFilterIngressChoiceContainer(CZSBasePerfDialog parent,
					 BaseHandle handle, String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}
	
	
	protected CZFWHierarchy getHierarchy()
	{
		CZFWHierarchy h = new CZFWHierarchy();
		
		CZFWCheckBoxNode ingressRoot =
							new CZFWCheckBoxNode(getDisplayString(INGRESS_KEY));
		h.addChild(getRoot(), ingressRoot);
		// The suffix starts with a space so it reads as a separate word: if the lookups gave "Deny
		// Packets" and "Ingress", the label becomes "Deny Packets Ingress".
		h.addChildren(ingressRoot,
						createFilterStatsAttrs(new StringBuffer().append(" ").append(getDisplayString(INGRESS_STRING)).toString()));
		return h;
	}
	
	
	/**
	 * Returns a new Vector of seven choices in a fixed order: default, deny, forward, log, permit,
	 * reject, reset. Each label is the localized key followed by additionalLabel exactly as given.
	 * A null additionalLabel is appended by StringBuffer as the text "null".
	 */
	protected Vector createFilterStatsAttrs(String additionalLabel)
	{
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
										new ZLong("defaultPkts"),
										new StringBuffer().append(getDisplayString(DEFAULT_PKTS_KEY)).
										append(additionalLabel).toString()), this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
										new ZLong("denyPkts"),
										new StringBuffer().append(getDisplayString(DENY_PKTS_KEY)).
										append(additionalLabel).toString()), this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
										new ZLong("forwardPkts"),
										new StringBuffer().append(getDisplayString(FORWARD_PKTS_KEY)).
										append(additionalLabel).toString()), this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
										new ZLong("logPkts"),
										new StringBuffer().append(getDisplayString(LOG_PKTS_KEY)).
										append(additionalLabel).toString()), this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
										new ZLong("permitPkts"),
										new StringBuffer().append(getDisplayString(PERMIT_PKTS_KEY)).
										append(additionalLabel).toString()), this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
										new ZLong("rejectPkts"),
										new StringBuffer().append(getDisplayString(REJECT_PKTS_KEY)).
										append(additionalLabel).toString()), this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
										new ZLong("resetPkts"),
										new StringBuffer().append(getDisplayString(RESET_PKTS_KEY)).
										append(additionalLabel).toString()), this));
		return attrList;
	}
	
	
	/**
	 * Casts the handle given to the constructor to EntityHandle, so any handle passed here must be
	 * of that type.
	 */
	public BaseData createDataObject(Hashtable attrList)
	{
		return new PSEntityData((EntityHandle)getHandle(), attrList);
	}
}
