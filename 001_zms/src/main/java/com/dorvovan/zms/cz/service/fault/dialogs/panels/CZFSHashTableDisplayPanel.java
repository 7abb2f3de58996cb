/*
 * Shows the entries of a Hashtable in a scrolling two-column table, with keys in the first column
 * and values in the second, under headers the caller supplies. The rows are built once, from the
 * Hashtable's contents at construction time. Each key and value is turned into text, using the
 * current value string when it is a ZSimpleType and toString otherwise.
 */
package com.dorvovan.zms.cz.service.fault.dialogs.panels;

import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.service.perf.components.table.CZSBasePerfTableModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 *  Title:        ZMS Control Zone<p>
 *  Description:  Hashtable Display Panel<p>
 */
public class CZFSHashTableDisplayPanel extends JPanel {
	/**
	 *
	 * @param hashtable java.util.Hashtable
	 * @param keyHeader java.lang.String
	 * @param valueHeader java.lang.String
	 */
	public CZFSHashTableDisplayPanel(Hashtable hashtable, String keyHeader, String valueHeader) {
		this.keyHeader = keyHeader;
		this.valueHeader = valueHeader;
		// The Hashtable is only read while init builds the rows.
		values = hashtable;
		init();
	}

	private void init() {
		this.setLayout(new BorderLayout());
		Vector headers = new Vector(2);
		headers.addElement(keyHeader);
		headers.addElement(valueHeader);
		table = new CZFWTable(createRows(), headers, new CZSBasePerfTableModel());
		JScrollPane scrollPane = new JScrollPane(table);
		this.add(scrollPane, BorderLayout.CENTER);
		// A data collector is attached to the table with no parent component, and the instance is
		// not kept.
		new CZFWTableDataCollector(table, (Component) null);
	}

	/**
	 *
	 * @return java.awt.Insets
	 */
	public Insets getInsets() {
		// Every edge gets a fixed 5 px inset.
		return new Insets(5, 5, 5, 5);
	}

	/**
	 *
	 * @return java.util.Vector
	 */
	public Vector createRows() {
		Vector v = new Vector();
		Enumeration keys = values.keys();
		Enumeration elements = values.elements();
		// Keys and elements are walked in lockstep, which relies on the two enumerations pairing
		// up; the loop stops when either one runs out.
		while (keys.hasMoreElements() && elements.hasMoreElements()) {
			Object key = keys.nextElement();
			Object element = elements.nextElement();
			Vector row = new Vector(2);
			row.addElement(toString(key));
			row.addElement(toString(element));
			v.addElement(row);
		}
		return v;
	}

	/**
	 *
	 * @param o java.lang.Object
	 * @return java.lang.String
	 */
	public String toString(Object o) {
		// Hashtable entries cannot be null, so o.toString is reached with a non-null object when
		// called from createRows.
		if (o instanceof ZSimpleType)
			return ((ZSimpleType) o).getCurrentValueAsString();
		else
			return o.toString();
	}

	private Hashtable values;
	private JTable table;
	private String keyHeader;
	private String valueHeader;
}
