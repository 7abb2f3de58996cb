/*
 * Stand-alone ZEdge delegate built on the shared ZEdge descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWZEdgeCard extends CZFWStandAloneCardGDelegate
{


	public CZFWZEdgeCard()
	{
		super(CZFWZEdgeCardGDescriptor.instance());
	}


}
