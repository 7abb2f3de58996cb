/*
 * Holds the string keys for BERT varbinds as compile-time constants, so any class that uses them
 * has the text copied in when it is compiled.
 */
package com.dorvovan.zms.ps.PsData;

public class PSBertConstants
{
	// XXX Varbind List
	public static final String BERT_INDEX = "bertIndex";
	public static final String BERT_STATUS = "bertStatus";
	public static final String ELAPSED_TIME = "elaspsedTime";
	public static final String ERRORED_SECONDS = "erroredSeconds";
	public static final String OUTOFSYNC_SECONDS = "outOfSynchSeconds";
	public static final String BERT_ERRORS = "bertErrors";
}
