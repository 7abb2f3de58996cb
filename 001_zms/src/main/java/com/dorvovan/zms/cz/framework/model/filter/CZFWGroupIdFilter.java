package com.dorvovan.zms.cz.framework.model.filter;

/**
 * This interface allows a container to have a filter query element other than
 * the default that is used in the base filter.
 */
public interface CZFWGroupIdFilter
{
	/**
	 * 
	 * @return This returns the query elements that are used when filtering
	 *         instances based on a group basis.
	 */
	public String getGroupFilterQueryElement();
}
