/*
 * The contract a device configuration table fulfils: it holds and creates entries, syncs them to
 * the data service with updateZMS, and then reports add, change and delete counts.
 */
package com.dorvovan.zms.css.CssNonSLMS.table;

import com.dorvovan.zms.css.CssNonSLMS.entry.CssEntry;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.HashMap;
import java.util.List;

public interface CssTable {

	public List getEntries();
	
	public void addEntry(CssEntry entry);
	
	public HashMap getOidMetaDataMap(CssEntry cssEntry);
	
	public int getNumAdded();

	public int getNumChanged();

	public int getNumDeleted();
	
	public String getTableName();
	
	public String getTableDump();

	public CssEntry createCssEntry() throws CSSException;

	public void updateZMS();
}
