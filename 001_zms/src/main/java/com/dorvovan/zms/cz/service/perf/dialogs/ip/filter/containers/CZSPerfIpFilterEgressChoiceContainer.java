/*
 * Reuses the ingress container's seven filter-statistic choices for the egress direction. It
 * places them under a single egress node below the root and suffixes each label with a space and
 * the localized EgressStr string.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ip.filter.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;

public class CZSPerfIpFilterEgressChoiceContainer extends CZSPerfIpFilterIngressChoiceContainer
{
	private static final String EGRESS_KEY = "EgressStats";
	private static final String EGRESS_STRING = "EgressStr";
	
  
	public CZSPerfIpFilterEgressChoiceContainer(CZSBasePerfDialog parent,
					 BaseHandle handle, String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}
	
	
	protected CZFWHierarchy getHierarchy()
	{
		CZFWHierarchy h = new CZFWHierarchy();
		// Sets the resource bundle name to properties.ipFilter before any label lookup in this
		// method.
		setResBundleName("properties.ipFilter");
		
		CZFWCheckBoxNode egressRoot =
						new CZFWCheckBoxNode(getDisplayString("EGRESS_STATS"));
		h.addChild(getRoot(), egressRoot);
		
		h.addChildren(egressRoot,
						createFilterStatsAttrs(new StringBuffer().append(" ").append(
						getDisplayString(EGRESS_STRING)).toString()));
		
		return h;
	}
}
