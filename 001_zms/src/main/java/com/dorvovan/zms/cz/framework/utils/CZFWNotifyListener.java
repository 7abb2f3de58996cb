package com.dorvovan.zms.cz.framework.utils;

/**
 * This is a lightweight interface much like Action Listeners that need notification, but we don't want the code
 * of listeners of the specific type (RowSelection,Key, ItemChange), etc tied to every class.
 */

public interface CZFWNotifyListener{ 
	/**
	 * The argument type depends on the sender, for example an Integer row index or a base object.
	 */
	public void notify( Object o );
}
