package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;

import java.awt.Dimension;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CZSSimpleSubscriberVoiceListPanel extends CZSSubscriberVoiceListPanel
	{


	/**
	  * Constructor, calls its superclass' corresponding method, passing key as "".
	  */
	public CZSSimpleSubscriberVoiceListPanel(int op, CZFWContext context, CZFWComponentContainer cfw)
		{super(op, context, cfw, "");}


	protected void modifyRow(int row, BaseData data)
		{CSSubVoiceConnData voiceData = (CSSubVoiceConnData)data;

		// The only column is the name, so column 0 holds the whole row.
		setValueAt(row, 0, voiceData.getName().getCurrentValue());
		}

	protected void listReceived(List list)
		{int w0 = table.getColumnModel().getColumn(0).getWidth();

		super.listReceived(list);

		table.getColumnModel().getColumn(0).setWidth(w0);
		}


	/**
	  * Converts each of the elements in dataList to a row vector holding its name,
	  * and returns the resulting set of rows.
	  */
	protected Vector createTableRowVector(Vector dataList)
		{listReceived = true;	// marks that a list has been received
		Vector children = new Vector();
		CSSubVoiceConnData data;
		for (int i = 0; i < dataList.size(); i++)
			{data = (CSSubVoiceConnData)dataList.elementAt(i);
					// Each row holds one element, the name, to match the single column added by
					// addColumnsToTable.
					Vector child = new Vector();
					child.addElement(data.getName().getCurrentValue() );
					children.addElement(child);
			}
		return children;
		}



	/** Adds one column, for the name attribute of subscriber data.*/
	protected void addColumnsToTable()
		{table.addColumn(getString("Name"), 0);}



	/**
	  * Returns a dimension for the subscriber voice list panel that makes it bigger than normal.
	  */
	protected Dimension getPreferredPanelSize()
		{Dimension d = super.getPreferredPanelSize();
		// The panel is made 128 pixels taller than the size the superclass gives.
		d.height += 128;

		return d;
		}


	protected String getConnectionTypeString()
		{return "";}

	/**
	 * Connection type 0, with empty end point types and no end point columns: this list shows only
	 * names.
	 */
	protected int getConnectionType()
		{return 0;}

	protected void addEndPointColumns()
		{}
	
	protected void addEndPointColumnValues(CSSubVoiceConnData data, Vector child)
		{}

	protected String getFirstEndPointType()
		{return "";}

	protected String getSecondEndPointType()
		{return "";}

	protected void updateEndPointColumns(CSSubVoiceConnData data, int row)
		{}


	private boolean listReceived = false;
	private Hashtable lgidMap;
	private boolean addCounter;
	private int deviceRole;


	}
