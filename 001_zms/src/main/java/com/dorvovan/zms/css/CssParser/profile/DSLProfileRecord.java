/*
 * Abstract base for DSL profile records whose instance section holds one profile name.
 * readInstanceAttrs stores that name in `name`, which getName, setName and instanceAttrsToString
 * share.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.LongHeadRecord;

import java.io.IOException;
import java.io.LineNumberReader;

public abstract class DSLProfileRecord extends LongHeadRecord {

	public DSLProfileRecord() {
	}

	public DSLProfileRecord(LineNumberReader lr) {
		super(lr);
	}

	public void setName(String Name) {
		this.name = Name;
	}

	public String getName() {
		return name;
	}

	@Override
	protected void readInstanceAttrs() throws SyntaxException, IOException {
		reader.readLine();
		// The trimmed middle line of three is taken as the name. No number is parsed here, so this
		// step raises no SyntaxException.
		name = reader.readLine().trim();
		reader.readLine();
	}

	public String instanceAttrsToString() {
		StringBuffer st= new StringBuffer();
		st.append(super.instanceAttrsToString());
		// Appends the name after the inherited text, e.g. ", profileName=default".
		st.append(", profileName=").append(name);
		return st.toString();
	}
	
	protected String name = null;

}
