/*
 * Implementations receive each CZFWContextEvent through contextChanged.
 */
package com.dorvovan.zms.cz.framework.context.event;

public interface CZFWContextListener {
	public void contextChanged(CZFWContextEvent ce);
}
