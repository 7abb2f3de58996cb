/*
 * Collects per-object-type counters for added, changed, unchanged and reconciled records and
 * renders them as a text summary. Each counter set lives in a RecordInfo held in a list, found by
 * name through a linear scan. The updateNum methods add to an existing counter and the setNum
 * methods overwrite it; when the name is absent, both create a new record with that counter set
 * and the other three at zero. getUpdateStatus uses '|' as its line separator and appends a
 * dropped-records trailer built from numRecordsDropped and cssDir.
 */
package com.dorvovan.zms.css.CssAction;

import java.util.ArrayList;

public class UpdateInfo {
	/**
	 * sets the total number of records dropped
	 * @param num
	 */
	public void setTotalRecordsDropped(int num) {
		// Only read by getUpdateStatus, which adds the dropped-records trailer when this is above
		// zero.
		numRecordsDropped = num;
	}
	
	/**
	 * Accepts the total number of records updated; the value is not stored.
	 * @param num
	 */
	public void setTotalNumUpdated(int num) {
	}
	
	/**
	 * adds the higher level object with how many of this object type added, changed, reconciled and unchanged.
	 * @param name
	 * @param added
	 * @param changed
	 * @param reconciled
	 * @param unchanged
	 */
	public void add(String name, int added, int changed, int reconciled, int unchanged) {
		// No check for an existing name is made, so adding the same name twice gives two rows, and
		// later lookups by name reach only the first one.
		recordInfoList.add (new RecordInfo(name, added, changed, reconciled, unchanged));
	}

	/**
	 * Example: if "Port" holds added=3, updateNumAdded("Port", 2) makes it 5, while
	 * updateNumAdded("Vlan", 4) finds no match and falls through to setNumAdded, which adds Vlan
	 * with 4,0,0,0.
	 */
	public void updateNumAdded(String name, int added) {
		RecordInfo recd = null;
		for (int i = 0; i < recordInfoList.size(); i++) {
			recd = (RecordInfo)recordInfoList.get(i);
			
			if (recd != null && recd.getName().equals(name)) {
				recd.updateNumAdded(added);
				break;
			}
			// Resetting to null after each non-matching element means recd is non-null after the
			// loop only when a match broke out of it, which is what the following check relies on.
			recd = null;
		}

		if (recd == null) {
			setNumAdded (name, added);
		}
	}
		
	/**
	 * Same lookup and fallback as updateNumAdded, applied to the changed counter.
	 */
	public void updateNumChanged(String name, int changed) {
		RecordInfo recd = null;
		for (int i = 0; i < recordInfoList.size(); i++) {
			recd = (RecordInfo)recordInfoList.get(i);
			
			if (recd != null && recd.getName().equals(name)) {
				recd.updateNumChanged(changed);
				break;
			}	
			recd = null;
		}
		
		if (recd == null) {
			setNumChanged(name, changed);
		}
	}

	/**
	 * Same lookup and fallback as updateNumAdded, applied to the unchanged counter.
	 */
	public void updateNumUnchanged(String name, int unchanged) {
		RecordInfo recd = null;
		for (int i = 0; i < recordInfoList.size(); i++) {
			recd = (RecordInfo)recordInfoList.get(i);
			
			if (recd != null && recd.getName().equals(name)) {
				recd.updateNumUnchanged(unchanged);
				break;
			}	
			recd = null;
		}
		
		if (recd == null) {
			setNumUnchanged(name, unchanged);
		}
	}

	/**
	 * Same lookup and fallback as updateNumAdded, applied to the reconciled counter.
	 */
	public void updateNumReconciled(String name, int reconciled) {
		RecordInfo recd = null;
		for (int i = 0; i < recordInfoList.size(); i++) {
			recd = (RecordInfo)recordInfoList.get(i);
			
			if (recd != null && recd.getName().equals(name)) {
				recd.updateNumReconciled(reconciled);
				break;
			}	
			recd = null;
		}
		
		if (recd == null) {
			setNumReconciled(name, reconciled);
		}
	}

	/**
	 * The value is placed directly before "record-drop.log" in the summary with no separator
	 * added, so it must end with one to form a usable path.
	 */
	public void setCssDirectory (String cssDirectory) {
		cssDir = cssDirectory;
	}
	
	/**
	 * Overwrites rather than accumulates; with no matching name, a new record is added with only
	 * this counter set.
	 */
	public void setNumAdded(String name, int added) {
		RecordInfo recd = null;
		for (int i = 0; i < recordInfoList.size(); i++) {
			recd = (RecordInfo)recordInfoList.get(i);
			
			if (recd != null && recd.getName().equals(name)) {
				recd.setNumAdded(added);
				break;
			}
			recd = null;
		}

		if (recd == null) {
			// The new record's changed, reconciled and unchanged counters start at zero.
			add (name, added, 0, 0, 0);
		}
	}
		
	public void setNumChanged(String name, int changed) {
		RecordInfo recd = null;
		for (int i = 0; i < recordInfoList.size(); i++) {
			recd = (RecordInfo)recordInfoList.get(i);
			
			if (recd != null && recd.getName().equals(name)) {
				recd.setNumChanged(changed);
				break;
			}
			recd = null;
		}
		
		if (recd == null) {
			add(name, 0, changed, 0, 0);
		}
	}
	public void setNumUnchanged(String name, int unchanged) {
		RecordInfo recd = null;
		for (int i = 0; i < recordInfoList.size(); i++) {
			recd = (RecordInfo)recordInfoList.get(i);
			
			if (recd != null && recd.getName().equals(name)) {
				recd.setNumUnchanged(unchanged);
				break;
			}	
			recd = null;
		}
		
		if (recd == null) {
			add(name, 0, 0, 0, unchanged);
		}
	}
	
	public void setNumReconciled(String name, int reconciled) {
		RecordInfo recd = null;
		for (int i = 0; i < recordInfoList.size(); i++) {
			recd = (RecordInfo)recordInfoList.get(i);
			
			if (recd != null && recd.getName().equals(name)) {
				recd.setNumReconciled(reconciled);
				break;
			}	
			recd = null;
		}
		
		if (recd == null) {
			add(name, 0, 0, reconciled, 0);
		}
	}
	
	/**
	 * The headers read ADDED, CHANGED, UNCHANGED, RECONCILED, which matches the column order of
	 * RecordInfo.getStatus rather than the parameter order of add, where reconciled comes before
	 * unchanged.
	 */
	public String getUpdateStatus () {
		RecordInfo recd = null;
		StringBuffer stBuf = new StringBuffer();
		
		stBuf.append("\t Summary of High Level Objects").append('|');
		stBuf.append("=====================================================").append('|');
		stBuf.append("Object Name");
		stBuf.append("\t").append("ADDED");
		stBuf.append("\t").append("CHANGED");
		stBuf.append("\t").append("UNCHANGED");
		stBuf.append("  ").append("RECONCILED").append('|');
		stBuf.append("=====================================================").append('|');
		
		// One row per record, in the order the records were first added.
		for (int i = 0; i < recordInfoList.size(); i++) {
			recd = (RecordInfo)recordInfoList.get(i);
			stBuf.append(recd.getStatus());
		}
		
		stBuf.append("=====================================================").append('|');
		
		// The trailer appears only when a positive dropped count was set; otherwise the summary
		// ends at the closing rule.
		if (numRecordsDropped > 0) {
			stBuf.append("||There are total of ");
			stBuf.append(numRecordsDropped).append(" records dropped.").append('|');
			stBuf.append("Please check file ");
			if (cssDir != null)
				stBuf.append(cssDir);
			stBuf.append("record-drop.log");
		}
		
		return (stBuf.toString());
	}
	
	
	/**
	 * Update counters for one type of high level object.
	 */
	class RecordInfo {
		/**
		 * Name-only constructor; all four counters start at zero.
		 */
		public RecordInfo (String name) {
			numAdded = 0;
			numChanged = 0;
			numReconciled = 0;
			numUnchanged = 0;
			this.name = name;
		}
	
		public RecordInfo (String name, int added, int changed, int reconciled, int unchanged) {
			numAdded = added;
			numChanged = changed;
			numReconciled = reconciled;
			numUnchanged = unchanged;
			this.name = name;
		}
		
		/**
		 * The four methods below add one to a single counter each.
		 */
		public void added() {
			numAdded++;
		}
		
		public void changed() {
			numChanged++;
		}
		
		public void reconciled() {
			numReconciled++;
		}
		
		public void unchanged() {
			numUnchanged++;
		}
		
		public void setNumAdded(int num) {
			numAdded = num;
		}
		
		public void setNumChanged(int num) {
			numChanged = num;
		}
		
		public void setNumUnchanged(int num) {
			numUnchanged = num;
		}
		
		public void setNumReconciled(int num) {
			numReconciled = num;
		}
		
		public void updateNumAdded(int num) {
			numAdded += num;
		}
		
		public void updateNumChanged(int num) {
			numChanged += num;
		}
		
		public void updateNumUnchanged(int num) {
			numUnchanged += num;
		}
		
		public void updateNumReconciled(int num) {
			numReconciled += num;
		}
		
		
		public int getNumAdded() {
			return (numAdded);
		}
		
		public int getNumChanged() {
			return (numChanged);
		}
		
		public int getNumUnchanged() {
			return (numUnchanged);
		}
		
		public int getNumReconciled() {
			return (numReconciled);
		}
		
		public String getName() {
			return (name);
		}
		
		/**
		 * Example: name "Port" with added 3, changed 1, unchanged 5 and reconciled 2 renders as
		 * "Port\t3\t1\t5\t   2|".
		 */
		public String getStatus() {
			StringBuffer stBuf = new StringBuffer();
			
			stBuf.append(name).append("\t");
			stBuf.append(numAdded).append("\t");
			stBuf.append(numChanged).append("\t");
			stBuf.append(numUnchanged).append("\t   ").append(numReconciled).append('|');
			
			return (stBuf.toString());
		}
		
		String name;
		int numAdded, numReconciled, numChanged, numUnchanged;
	}
		
	private int numRecordsDropped = 0;
	/**
	 * Untyped list holding RecordInfo objects, so every read casts.
	 */
	private ArrayList recordInfoList = new ArrayList();
	private String cssDir;
}
