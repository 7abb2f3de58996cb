package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.common.basics.BaseHandle;

import java.util.Vector;

/**
 * This is an interface for the various classes that provide lists.
 */

public interface CZFWListProvider{


	/**
	 * This method requests a new and updated list. The currentList is kept separately,
	 * so that if an item is selected we know what that item actually means.
	 */
	public void list();
	/**
	 * Implementations define the exact meaning beyond these signatures.
	 */
	public boolean isListAvailable();
	public Vector getCurrentList();
	public void setCurrentList( Vector currentList );
	public void setParent( BaseHandle handle);
	public void addNotificationListener( CZFWNotifyListener listener );
	public void removeNotificationListener( CZFWNotifyListener listener );
	/**
	 * Returns a separate provider for use elsewhere.
	 */
	public CZFWListProvider getClone();
	
	
}
