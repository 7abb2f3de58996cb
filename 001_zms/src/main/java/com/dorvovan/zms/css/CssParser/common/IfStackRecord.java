/*
 * Parses an interface-stack record. Its head holds a skipped label line, an action word and a
 * timestamp. Its body is exactly two attributes, the higher layer first and then the lower layer.
 * Each attribute value is kept as a string in attrs and also cached as a long in hiLayer or
 * lowLayer.
 */
package com.dorvovan.zms.css.CssParser.common;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;

import java.io.IOException;
import java.io.LineNumberReader;

public class IfStackRecord extends Record {

	/** construction ------------------------------------------------------------- **/
	protected IfStackRecord() {
	}

	protected IfStackRecord(LineNumberReader reader) {
		super(reader);
	}

	/** overidded methods --------------------------------------------------------- **/

	protected void readHead() throws SyntaxException, IOException {

			// Head layout is a label line (ignored), an action word, and then the timestamp. The
			// timestamp is parsed untrimmed, so a non-numeric value or extra spaces raise a
			// SyntaxException that names the profile.
			try {
				reader.readLine(); /* skip over the action label */
				action = parseAction(reader.readLine().trim());

				timeStamp = Long.parseLong(reader.readLine());

	} catch (NumberFormatException exp){
		throw createSyntaxException(getProfileName()+": head section");
			}
	}

	protected void readInstanceAttrs() throws IOException, SyntaxException {
		// this record has no instance attributes to read
		return;
	}

	public String instanceAttrsToString() {
		StringBuffer stBuf = new StringBuffer();
		stBuf.append("hiLayer=" + hiLayer);
		stBuf.append(", lowLayer=" + lowLayer);
		return stBuf.toString();
	}

	public Record create(LineNumberReader reader) {
		return new IfStackRecord(reader);
	}

	/**
	 * The body is read by position, not by name: name line, instance block up to "#EndInstance",
	 * value line. This repeats twice, and one more line is consumed as the end marker. The first
	 * value always goes to hiLayer and the second to lowLayer. A non-numeric value throws an
	 * unchecked NumberFormatException, which is not caught here.
	 */
	public void parseRecord() throws IOException, SyntaxException {
		readHead();

		attrName = reader.readLine().trim(); // 1st attribute
		skipInstanceAttrs();
		attrValue = reader.readLine().trim();
		attrs.put(attrName, attrValue);
		hiLayer = Long.parseLong(attrValue);

		attrName = reader.readLine().trim(); // 2nd
		skipInstanceAttrs();
		attrValue = reader.readLine().trim();
		attrs.put(attrName, attrValue);
		lowLayer = Long.parseLong(attrValue);

		reader.readLine(); // skip over "EndRecord"
	}

	public String getRecordName() {
		return "IfStackRecord";
	}

	public String getProfileName() {
		return "If_Stack_Record";
	}

	public void execute(RecordAction action) throws CSSException {
		action.execute(this);
	}

	/**
	 * When attributes are read through the base helper, the two layer names are also cached as
	 * longs. Any other name is stored only in attrs.
	 */
	protected void readAttrOnly() throws IOException {
		super.readAttrOnly();

		// cache the values
		if (attrName.equals("ifStackHigherLayer"))
			hiLayer = Long.parseLong(attrValue);
		if (attrName.equals("ifStackLowerLayer"))
			lowLayer = Long.parseLong(attrValue);
	}

	/**
	 * Prints the lower layer first, so lowLayer 3 and hiLayer 7 give "[3,7]".
	 */
	public String toString() {
		return new StringBuffer().append("[").append(lowLayer).append(",")
				.append(hiLayer).append("]").toString();
	}
	/** attributes --------------------------------------------------------------- **/
	public long hiLayer = 0;
	public long lowLayer = 0;

}
