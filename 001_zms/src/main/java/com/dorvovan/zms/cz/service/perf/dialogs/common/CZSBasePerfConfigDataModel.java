/*
 * Holds one performance report configuration (a report type, a polling interval, an interval and a
 * list of attributes) as a mutable bean with value-based equality and a copy method.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common;

import java.util.Vector;

public class CZSBasePerfConfigDataModel implements Cloneable
{

	private String reportType;
	private int pollingInterval;
	private int interval;
	private Vector attrList;

	/**
	 * Defaults are the constant report type, polling interval 5, interval 1 and no attribute list.
	 */
	public CZSBasePerfConfigDataModel()
	{
		this(CZSBasePerfConstants.DEFAULT_REPORT_TYPE,
			 5,
			 1,
			 null);
	}

	public CZSBasePerfConfigDataModel(String reportType, int pollingInterval, int interval, Vector attrList)
	{
		this.reportType = reportType;
		this.pollingInterval = pollingInterval;
		this.interval = interval;
		this.attrList = attrList;
	}

	/**
	 * The copy is shallow: it gets the same attrList Vector reference, so adding to one model's
	 * list changes the other's as well. The other fields are strings or primitives.
	 */
	public Object clone()
	{
		return new CZSBasePerfConfigDataModel(getReportType(), getPollingInterval(), getInterval(), getAttrList());
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public String getReportType()
	{
		return reportType;
	}

	public void setPollingInterval(int pollingInterval)
	{
		this.pollingInterval = pollingInterval;
	}

	public int getPollingInterval()
	{
		return pollingInterval;
	}

	public void setInterval(int interval)
	{
		this.interval = interval;
	}

	public int getInterval()
	{
		return interval;
	}

	public void setAttrList(Vector attrList)
	{
		this.attrList = attrList;
	}

	public Vector getAttrList()
	{
		return attrList;
	}

	/**
	 * Lists only the report type and the two intervals; the attribute list is left out.
	 */
	public String toString()
	{
		StringBuffer value = new StringBuffer();
		
		value.append("\nReport Data Model object =\n");
		value.append("report type = ").append(getReportType());
		value.append("\npolling interval = ").append(getPollingInterval());
		value.append("\ninterval = ").append(getInterval());

		return value.toString();
	}

	/**
	 * reportType is compared null-safely and both intervals by value. The attribute lists are also
	 * compared null-safely.
	 */
	public boolean equals(Object obj)
	{
		// Stays false for null or a non-model argument; all four fields must match for true.
		boolean isEqual = false;

		if(obj != null && obj instanceof CZSBasePerfConfigDataModel)
		{
			CZSBasePerfConfigDataModel object = (CZSBasePerfConfigDataModel) obj;

			isEqual =
				(reportType == null ? object.getReportType() == null : reportType.equals(object.getReportType())) &&
				(pollingInterval == object.getPollingInterval()) &&
				(interval == object.getInterval()) &&
				(attrList == null ? object.getAttrList() == null : attrList.equals(object.getAttrList()));
		}

		return isEqual;
	}

}
