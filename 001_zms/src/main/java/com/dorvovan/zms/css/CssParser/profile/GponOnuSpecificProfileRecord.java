/*
 * Parses the OMCI ONU-specific profile record. readInstanceAttrs stores the profile index.
 * readBody gathers several raw lines into one multi-line string attribute until a fixed marker
 * attribute name is reached, then reads that marker attribute through the inherited instance-aware
 * reader.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.LongHeadRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * OMCI Device-ONT Specific Profile Settings
 */
public class GponOnuSpecificProfileRecord extends LongHeadRecord {

	public static final String CLASSNAME = "GponOnuSpecificProfileRecord";

	public GponOnuSpecificProfileRecord() {
		super();
	}

	public GponOnuSpecificProfileRecord(LineNumberReader lr) {
		super(lr);
	}

	public Record create(LineNumberReader lr) {
		return new GponOnuSpecificProfileRecord(lr);
	}

	public void execute(RecordAction oper) throws CSSException {
		final String METHOD = "execute() ";
		Debug.trace("ConfigSyncService", 3, CLASSNAME + " " + METHOD);

		oper.execute(this);
	}

	public String getRecordName() {
		return "GponOnuOmciSpecificRecord";
	}

	public String getProfileName() {
		return "GponOnuOmciSpecificProfile";
	}

	protected void readInstanceAttrs() throws SyntaxException, IOException {
		reader.readLine();

		// The middle of three lines is parsed as the index; a non-numeric value raises
		// NumberFormatException directly, since no SyntaxException wrapping happens here.
		index = Integer.parseInt(reader.readLine().trim());

		reader.readLine();
	}

	/**
	 * Reports only the index, e.g. "index = 5\n", without any inherited text.
	 */
	public String instanceAttrsToString() {
		StringBuffer stBuf = new StringBuffer();
		stBuf.append("index = ").append(index).append("\n");
		return stBuf.toString();
	}

	/**
	 * The first line names the attribute whose value is the multi-line block. After the instance
	 * attributes are skipped, each following line is collected until a line equal to the marker
	 * name, trimmed, appears.
	 */
	protected void readBody() throws SyntaxException, IOException {

		String nextLine = null;

		// 1000 chars seems a reasonable starting buffer size
		// can be expanded later if necessary.
		StringBuffer text = new StringBuffer(1000);

		attrName = reader.readLine().trim();

		// skip Instance Atrrs
		skipInstanceAttrs();

		// Save rows as a string
		nextLine = reader.readLine();
		// The first collected line keeps its original spacing, while later lines are trimmed
		// before they are appended; each is followed by '\n'.
		while (!nextLine.trim().equals("dorvovanOnuOmciSpecificProfileMESrcProfileName")) {
			text.append(nextLine).append('\n');
			nextLine = reader.readLine().trim();
		} // End while for last line of profile info

		attrValue = text.toString();
		attrs.put(attrName, attrValue);

		// The marker line itself is an attribute name, so it becomes attrName for
		// readAttrWithInstances to read.
		attrName = nextLine.trim();

		readAttrWithInstances();

		// One more line is read and discarded after the marker attribute.
		nextLine = reader.readLine();

	}

	int index = 0;

	public int getProfileIndex() {
		return index;
	}

}
