/*
 * Base for records addressed by shelf, slot, port and sub-port only. After the address comes the
 * action and a timestamp, with no line-group line. The getters and setters are final, so
 * subclasses cannot change how the address is stored.
 */
package com.dorvovan.zms.css.CssParser.common;

import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.StringTokenizer;

public abstract class LongHeadWithoutLineGroupRecord extends Record
{

	protected LongHeadWithoutLineGroupRecord() {
	}

	protected LongHeadWithoutLineGroupRecord(LineNumberReader reader) {
		super(reader);
	}

	/**
	 * Only four tokens are read from the address line, for example "1 3 2 0", and any further
	 * tokens are ignored. ifType and ifTypeExt are never read from the file here, so they stay 0
	 * unless a setter assigns them.
	 */
	protected void readHead() throws SyntaxException, IOException {
		try {
			StringTokenizer tokens = new StringTokenizer(reader.readLine());
			shelf = Integer.parseInt(tokens.nextToken());
			slot = Integer.parseInt(tokens.nextToken());
			port = Integer.parseInt(tokens.nextToken());
			subPort = Integer.parseInt(tokens.nextToken());
			action = parseAction(reader.readLine().trim());
			// The timestamp line is parsed untrimmed, so surrounding spaces raise a
			// NumberFormatException, which becomes a SyntaxException for the head section.
			timeStamp = Long.parseLong(reader.readLine());
		} catch (NumberFormatException exp) {
			throw createSyntaxException("head section");
		}
	}

	public final int getShelf() {
		return shelf;
	}

	public final int getSlot() {
		return slot;
	}

	public final int getPort() {
		return port;
	}

	public final int getSubPort() {
		return subPort;
	}

	public final int getIfType() {
		return ifType;
	}

	public final int getIfTypeExt() {
		return ifTypeExt;
	}

	public final void setShelf(int shelf) {
		this.shelf = shelf;
	}

	public final void setSlot(int slot) {
		this.slot = slot;
	}

	public final void setPort(int port) {
		this.port = port;
	}

	public final void setSubPort(int subPort) {
		this.subPort = subPort;
	}

	public final void setIfTypeExt(int ext) {
		ifTypeExt = ext;
	}

	public final void setIfType(int ifType) {
		this.ifType = ifType;
	}

	/**
	 * Prints IfType and IfTypeExt as stored, which is 0 unless set through the setters, since
	 * readHead does not fill them.
	 */
	public String instanceAttrsToString() {

		StringBuffer stBuf = new StringBuffer();
		stBuf.append("Shelf=" + shelf);
		stBuf.append(", Slot=" + slot);
		stBuf.append(", Port=" + port);
		stBuf.append(", SubPort=" + subPort);
		stBuf.append(", IfType=" + ifType);
		stBuf.append(", IfTypeExt=" + ifTypeExt);
		return stBuf.toString();
	}

	protected int shelf;
	protected int slot;
	protected int port;
	protected int subPort;
	protected int ifType;
	protected int ifTypeExt;
}
