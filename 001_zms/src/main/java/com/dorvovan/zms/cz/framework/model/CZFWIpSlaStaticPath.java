/*
 * Model node for one IP SLA static path entry, labelled from fields of its backing data record,
 * with the fixed "Config" service type.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpSlaStaticPathData;

public class CZFWIpSlaStaticPath extends CZFWInstance {

	/**
	 * Constructor for CZFWIpSlaStaticPath.
	 */
	public CZFWIpSlaStaticPath() {
		super();
	}

	/**
	 * Constructor for CZFWIpSlaStaticPath.
	 * @param data
	 * @param parent
	 */
	public CZFWIpSlaStaticPath(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

	public String createName() {
		// The cast assumes the constructor was given a CSIpSlaStaticPathData; any other data type
		// throws ClassCastException here.
		CSIpSlaStaticPathData d = (CSIpSlaStaticPathData) getData();
		String name = new StringBuffer()
							.append("IPSLA: ")
							.append(d.getActionIndex())
							.append("-")
							.append(d.getRdIndex())
							.append("-")
							.append(d.getTargetIP())
							.toString();
		return name;
	}
	
	public String getServiceType() {
		return "Config";
	}
	
	protected void initGraphics() {
	}

}
