/*
 * Turns each performance poll's attribute map into table updates. Matching cells get the new
 * values, and the in and out octet counters give per-poll deltas. Those deltas become utilization
 * percentages, written into the cells of the configured in and out utilization statistics. The
 * listener keeps state between calls: it remembers those cells' positions and the last octet
 * deltas, so it expects successive polls for the same dialog. Cell lookups go through the reports
 * dialog when the parent is one, and through the table view's attribute list otherwise.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

import java.util.Hashtable;
import java.util.Iterator;

//---------------------------------------------------------------
/**
 * The CZSPerfTableUpdateListener <CODE>notify(Object)</CODE> method
 * is called with the attributes received for a performance poll
 * and updates the appropriate table rows.
 */
public class CZSPerfTableUpdateListener
	implements CZFWNotifyListener
{
	/**
	 * Constructor
	 *
	 * @param parent the performance dialog whose table is updated
	 */
	public CZSPerfTableUpdateListener
		(
		CZSBasePerfDialog parent,
		String inUtilStat,
		String outUtilStat,
		int speed
		)
	{
		perfDlg = parent;
		this.inUtilStat = inUtilStat;
		this.outUtilStat = outUtilStat;
		// Speed times the polling interval forms the divisor of each utilization ratio.
		this.speed = speed;
	}

	/**
	 * Called with the attributes received for a performance
	 * request. The attributes are put in to their appropriate
	 * table cells and the utilization rows are updated.
	 */
   public void notify( Object value )
   {
	  CZFWLog.level3Trace( "CZSPerfTableUpdateListener.notify()" );
	  
	  Hashtable attrList = (Hashtable)value;
	  ZAnyType attr = null;
	  
	  Double inUtil = null;
	  Double outUtil = null;
	
	   for( Iterator iter = attrList.values().iterator();
			iter.hasNext(); )
	   {
		   attr = (ZAnyType)iter.next();
		   CZFWTableCellAttribute tableAttr = null;
		   
		   if ( (perfDlg instanceof CZSPerfReportsDialog) )
		   {
				tableAttr = ((CZSPerfReportsDialog)perfDlg).getAttribute( attr.getAttrName() );
		   }
		   else
		   {
				tableAttr = getAttribute( attr.getAttrName() );
		   }

		   // One unmatched attribute abandons the whole poll, utilization included, while cells
		   // already set this call keep their new values.
		   if ( tableAttr == null )
		   {
			return;
		   }

		   if ( attr.getAttrName().equals( "ifHCInOctets" ) )
		   {
				( (CZFWDoubleTableCellAttribute)tableAttr ).setValue (
							new Double( ( (ZDouble)attr ).getCurrentValue() ) );
				
				// The first response has no earlier value to difference against, so the delta
				// field keeps its previous value, 0 before any delta.
				if ( !perfDlg.isFirstResponse() )
    				inOctetDelta = ((Double)(((CZFWDoubleTableCellAttribute)tableAttr).getDeltaValue())).doubleValue();
		   }

		   if ( attr.getAttrName().equals( "ifHCOutOctets" ) )
		   {
				( (CZFWDoubleTableCellAttribute)tableAttr ).setValue (
							new Double( ( (ZDouble)attr ).getCurrentValue() ) );

				if ( !perfDlg.isFirstResponse() )
				    outOctetDelta = ((Double)((CZFWDoubleTableCellAttribute)tableAttr).getDeltaValue()).doubleValue();
		   }
		   
		   // The position is captured only on first sighting, since the row starts at -1 and is
		   // never reset.
		   if ( attr.getAttrName().equals( inUtilStat ) && inUtilRow < 0 )
		   {
				inUtilRow = tableAttr.getRow();
				inUtilCol = tableAttr.getColumn();
		   }
		   
		   if ( attr.getAttrName().equals( outUtilStat ) && outUtilRow < 0 )
		   {
				outUtilRow = tableAttr.getRow();
				outUtilCol = tableAttr.getColumn();
		   }
	   }
	   
	   // Octets become bits and are divided by the bits the link could carry in one interval: a
	   // delta of 625000, interval 10 and speed 1000000 give 5000000 / 10000000 * 100 = 50.
	   if ( inOctetDelta > 0 )
	       inUtil = new Double( ( inOctetDelta * 8 ) / ( perfDlg.getConfigDataModel().getPollingInterval() * speed ) * 100.0 );
	   
	   if ( inUtilRow >= 0 )
	   {
		  if ( inUtil != null )
		  {
			// The cap tests the truncated value, so 100.7 becomes 100 by truncation alone and
			// 150.2 is replaced by 100.0.
			if ( inUtil.intValue() > 100 )
			{
				inUtil = new Double( 100.0 );
			}
		  
		    perfDlg.getTableView().getTable().getModel().setValueAt(
				new Integer( inUtil.intValue() ), inUtilRow, inUtilCol );
		  }
		  else
		  {
		    // Zero is shown whenever no positive delta exists yet.
		    perfDlg.getTableView().getTable().getModel().setValueAt(
				new Integer( 0 ), inUtilRow, inUtilCol );
		  }
	   }
	   
	   if ( outOctetDelta > 0 )
	       outUtil = new Double( ( outOctetDelta * 8 ) / ( perfDlg.getConfigDataModel().getPollingInterval() * speed ) * 100.0 );
	   
	   if ( outUtilRow >= 0 )
	   {
	      if ( outUtil != null )
		  {
		    if ( outUtil.intValue() > 100 )
		    {
			  outUtil = new Double( 100.0 );
		    }
		  
		    perfDlg.getTableView().getTable().getModel().setValueAt(
				new Integer( outUtil.intValue() ), outUtilRow, outUtilCol );
			}
		    else
		    {
		      perfDlg.getTableView().getTable().getModel().setValueAt(
				new Integer( 0 ), outUtilRow, outUtilCol );
			}
	   }
	   
	   // Column 2 of both utilization rows is always overwritten with this text once the rows are
	   // known.
	   if ( inUtilRow >= 0 )
	   {
	      perfDlg.getTableView().getTable().getModel().setValueAt(
	         new String("Not Applicable"), inUtilRow, 2 );
	   }
	   
     if ( outUtilRow >= 0 )
     {
	      perfDlg.getTableView().getTable().getModel().setValueAt(
		         new String("Not Applicable"), outUtilRow, 2 );
     }
   }

    /**
     * Given a name of an attribute returns the attribute.
     * If none matches, the last attribute checked is returned
     * (null when the table has no attributes).
     *
     * @param attrName name of the attribute to look up
     * @return the matching table cell attribute
     */
   protected CZFWTableCellAttribute getAttribute( String attrName )
   {
	CZFWTableCellAttribute attr = null;

	for ( Iterator iter = perfDlg.getTableView().getAttributes().iterator();
		iter.hasNext(); )
	{
	    attr = (CZFWTableCellAttribute)iter.next();
	    // Matching compares the name held by the cell's type, not any label shown in the table.
	    if ( attr.getType().getAttrName().equals( attrName ) )
	    {
		return attr;
	    }
	}

	return attr;
   }

	private CZSBasePerfDialog perfDlg;
	String inUtilStat;
	String outUtilStat;
	
	/**
	 * -1 marks a position not yet seen in any poll.
	 */
	private int inUtilRow = -1;
	private int outUtilRow = -1;
	private int inUtilCol = -1;
	private int outUtilCol = -1;
	/**
	 * These deltas persist across calls, so a poll that lacks a counter reuses the previous delta.
	 */
	private double inOctetDelta = 0;
	private double outOctetDelta = 0;
	private int speed;

}
