/*
 * Stand-alone card delegate built on the shared ZRG800odu card descriptor singleton.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWZrg800oduCard extends CZFWStandAloneCardGDelegate
{
	public CZFWZrg800oduCard()
	{
		super(CZFWZrg800oduCardGDescriptor.instance());
	}
}
