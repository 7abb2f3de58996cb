/*
 * Implemented by objects that expose a base card graphics delegate.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * CZFWStandAloneCard.java
 */
public interface CZFWStandAloneCard
{

	public CZFWBaseCardGDelegate getCardGDelegate();

}
