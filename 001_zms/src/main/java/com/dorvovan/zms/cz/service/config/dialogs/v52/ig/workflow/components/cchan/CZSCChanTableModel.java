/*
 * Table model for the C-channel grid. Column 0 lists the time slots 15, 16 and 31, and each
 * further column holds one CZSCChanTableCell per row for the link at that position in the link
 * map, so map index i is column i + 1. setLinkMap rebuilds the columns and setCChannelList
 * supplies the channels; populate fills the cells only once both are set. Link and channel events
 * update single cells, and a count of protection group 1 cells is kept up to date through each
 * change. Polling and IG status changes are passed on to every link cell.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan;

import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.link.CZSLinkMapListener;

import java.util.List;

import javax.swing.table.DefaultTableModel;

public class CZSCChanTableModel extends DefaultTableModel implements CZSLinkMapListener
{
   /**
    * linkCap is not stored; the capacity comes from the column count instead.
    */
   public CZSCChanTableModel(CZFWComponentContainer container, int linkCap)
   {
      this.container = container;
   }

   /**
    * Columns are added after totalCol while j counts from 0, so this relies on addHeaderColumn
    * having just set totalCol to 1, making j the map index of column col - 1. The header is the
    * link's id. It falls back to the first link when j is past the map, and to ? when no id can be
    * read. Every row gets a fresh empty cell.
    */
   public void addColumns(int nCols)
   {
      int startCol = totalCol;
      int endCol = totalCol + nCols;
      int j=0;
      for(int col = startCol; col < endCol; col++)
      {
         try
         {
            CSV52LinkData l = null;
            try
            {
               l = linkMap[j];
            }
            catch (Exception e)
            {
               l = linkMap[0];
            }
            addColumn(l.getId().getCurrentValueAsString());
         } 
         catch (Exception e)
         {
            addColumn("?");
         }
         j++;
         totalCol++;
         for(int row = 0; row < TS.length; row++)
         {
            setValueAt(new CZSCChanTableCell(TS[row]), row, col);
         }
      }
   }

   /**
    * With no links the only column is the header or the no-links message, so this is 0 and the
    * loops over cells below do nothing.
    */
   public int getLinkCapacity()
   {
      return getColumnCount() - 1;
   }

   public void setCChannelList(List list)
   {
      cchans = list;
      populate();
   }
   
   /**
    * Order matters: channels whose LG id is not in the new map are removed first, and populate
    * runs last against the new cells. An empty map shows a single message cell instead of link
    * columns.
    */
   public void setLinkMap(CSV52LinkData [] linkMap)
   {
      this.linkMap = linkMap;
      updateChannelList();
      
      // The cells are replaced below, so the group 1 count starts again from zero.
      numGroup1 = 0;
      if(linkMap.length > 0)
      {
         addHeaderColumn();
         addColumns(linkMap.length);
      }
      else
      {
         addNoLinksCell();
      }
      populate();
   }
   
   public boolean isPopulated()
   {
      return cchans != null && linkMap != null;
   }

   // CZSLinkMapListener Interface Implementation
   public void linkAdded(int mapIdx, CSV52LinkData link)
   {
      // Column 0 holds the time slots, hence the offset of one.
      linkMap[mapIdx] = link;
      updateColumn(mapIdx + 1, link);
   }
   
   public void linkRemoved(int mapIdx)
   {
      // Setting a null link also clears each cell's channel, and any group 1 cells are taken off
      // the count.
      linkMap[mapIdx] = null;
      updateColumn(mapIdx + 1, null);
   }

   public void cchanAdded(CSV52CChannelData cchan)
   {
      cchans.add(cchan);
      addChannelDataToCell(cchan);
   }
   
   /**
    * The cell is found from the channel's time slot and DSN LG id, so that LG id must belong to a
    * link in the map. The count is adjusted from the cell's old and new group, so a change of
    * protection group moves it either way.
    */
   public void cchanModified(CSV52CChannelData cchan)
   {
      int row = getTableRow(cchan.getTimeSlotIndex().getCurrentValue());
      int col = getLinkIdx(cchan.getDsnLgId().getCurrentValue());
      updateChannelList(cchan);
      CZSCChanTableCell cell = (CZSCChanTableCell)getValueAt(row, col);
      boolean wasGroup1 = cell.isGroup1();
      cell.setObject(cchan);
      updateGroup1Count(wasGroup1, cell.isGroup1());
      fireTableCellUpdated(row, col);
   }
   
   /**
    * The list entry is removed by equals, and the cell is found by the same time slot and LG id
    * rule used when it was added.
    */
   public void cchanDeleted(CSV52CChannelData cchan)
   {
      cchans.remove(cchan);
      int row = getTableRow(cchan.getTimeSlotIndex().getCurrentValue());
      int col = getLinkIdx(cchan.getDsnLgId().getCurrentValue());
      CZSCChanTableCell cell = (CZSCChanTableCell)getValueAt(row, col);
      updateGroup1Count(cell.isGroup1(), false);
      cell.setObject(null);
      fireTableCellUpdated(row, col);
   }

   /**
    * True once at least two cells are in protection group 1.
    */
   public boolean isGroup1Complete()
   {
      return numGroup1 >= 2;
   }
   
   /**
    * Column 0 holds time slot strings, not cells, so each loop over cells starts at column 1.
    */
   public void addPollData(List pollDataList)
   {
      for(int row = 0; row < getRowCount(); row++)
      {
         for(int col = 1; col <= getLinkCapacity(); col++)
         {
            CZSCChanTableCell cell = (CZSCChanTableCell)getValueAt(row, col);
            cell.addPollData(pollDataList);
         }
      }
   }
   
   public void updateStatus(List pollDataList)
   {
      for(int row = 0; row < getRowCount(); row++)
      {
         for(int col = 1; col <= getLinkCapacity(); col++)
         {
            CZSCChanTableCell cell = (CZSCChanTableCell)getValueAt(row, col);
            if(cell.updateStatus(pollDataList))
            {
               fireTableCellUpdated(row, col);
            }
         }
      }
   }
   
   public void igStatusChanged(int newStatus)
   {
      for(int row = 0; row < getRowCount(); row++)
      {
         for(int col = 1; col <= getLinkCapacity(); col++)
         {
            CZSCChanTableCell cell = (CZSCChanTableCell)getValueAt(row, col);
            cell.igStatusChanged(newStatus);
         }
      }
   }
   
   /**
    * Needs both a link map and a channel list to have been set; the model cannot be used after
    * this.
    */
   public void dispose()
   {
      for(int row = 0; row < getRowCount(); row++)
      {
         for(int col = 1; col <= getLinkCapacity(); col++)
         {
            ((CZSCChanTableCell)getValueAt(row, col)).cleanup();
         }
         ((List)getDataVector().get(row)).clear();
      }
      getDataVector().clear();
      for(int i = 0; i < linkMap.length; i++)
      {
         linkMap[i] = null;
      }
      linkMap = null;
      cchans.clear();
      cchans = null;
   }
   
   /**
    * Replaces the whole data vector with one row per entry of TS showing the slot number, and
    * resets totalCol so addColumns adds columns after it.
    */
   private void addHeaderColumn()
   {
      Object[][] cells = new Object[TS.length][1];
      for(int row = 0; row < cells.length; row++)
      {
         cells[row][0] = TS[row] + "";
      }
      
      Object[] columnNames = new Object[1];
      columnNames[0] = container.getDisplayString("TS");
      
      totalCol = 1;
      setDataVector(cells, columnNames);
   }

   /**
    * Uses the same header name as addHeaderColumn but a single row holding the message.
    */
   private void addNoLinksCell()
   {
      Object[][] cells = new Object[1][1];
      cells[0][0] = " No Links are Configured ";
      
      Object[] columnNames = new Object[1];
      columnNames[0] = container.getDisplayString("TS");
      
      totalCol = 1;
      setDataVector(cells, columnNames);
   }
   
   /**
    * Does nothing until both the link map and the channel list are set. Each channel is placed in
    * the cell for its time slot and link.
    */
   private void populate()
   {
      if(linkMap == null || cchans == null)
      {
         return;
      }
      for(int i = 0; i < linkMap.length; i++)
      {
         if(linkMap[i] != null)
         {
            updateColumn(i + 1, linkMap[i]);
         }
      }
      for(int i = 0; i < cchans.size(); i++)
      {
         addChannelDataToCell((CSV52CChannelData)cchans.get(i));
      }
   }
   
   private CSV52LinkData getLink(int idx)
   {
      return linkMap[idx];
   }
   
   /**
    * Returns the table column, not the map index; for example, a link at map index 0 with LG id 7
    * gives column 1 for lgId 7. Returns -1 when no link has that id.
    */
   private int getLinkIdx(int lgId)
   {
      for(int i = 0; i < linkMap.length; i++)
      {
         if(linkMap[i] != null && 
            linkMap[i].getDsnLgId().getCurrentValue() == lgId)
         {
            return i + 1;
         }
      }
      return -1;
   }
   
   /**
    * Slots 15 and 16 map to rows 0 and 1. Every other slot, including 31, maps to row 2, following
    * the order of TS.
    */
   private int getTableRow(int timeSlot)
   {
      if(timeSlot == 15)
      {
         return 0;
      }
      else if(timeSlot == 16)
      {
         return 1;
      }
      else
      {
         return 2;
      }
   }
   
   private Object[] createColumnNames(String firstColName, int numColumns)
   {
      Object[] colNames = new Object[numColumns + 1];
      colNames[0] = firstColName;
      for(int i = 1; i < colNames.length; i++)
      {
         colNames[i] = i + "";
      }
      return colNames;
   }
   
   /**
    * Each cell's group 1 state is compared before and after, since setting a null link empties the
    * cell.
    */
   private void updateColumn(int col, CSV52LinkData link)
   {
      for(int row = 0; row < TS.length; row++)
      {
         CZSCChanTableCell cell = (CZSCChanTableCell)getValueAt(row, col);
         boolean wasGroup1 = cell.isGroup1();
         cell.setLink(link);
         updateGroup1Count(wasGroup1, cell.isGroup1());
         fireTableCellUpdated(row, col);
      }
   }
   
   /**
    * Changes the count only when the state changes, so setting a cell to the same group has no
    * effect.
    */
   private void updateGroup1Count(boolean wasGroup1, boolean isGroup1)
   {
      if(wasGroup1 && !isGroup1)
      {
         numGroup1--;
      }
      else
      if(!wasGroup1 && isGroup1)
      {
         numGroup1++;
      }
   }
   
   /**
    * With no link map the channel list is dropped entirely. After a removal the next entry moves
    * into index i, so i is stepped back to check it. For example, with [a, b, c] and b removed at
    * i = 1, c is checked next at i = 1.
    */
   private void updateChannelList()
   {
      if(cchans == null)
      {
         return;
      }
      if(linkMap != null)
      {
         for(int i = 0; i < cchans.size(); i++)
         {
            CSV52CChannelData cchanData = (CSV52CChannelData)cchans.get(i);
            if(getLinkIdx(cchanData.getDsnLgId().getCurrentValue()) == -1)
            {
               cchans.remove(cchanData);
               i--;
            }
         }
      }
      else
      {
         cchans = null;
      }
   }
   
   /**
    * Treats the cell as not group 1 before, so this assumes the cell held no group 1 channel.
    */
   private void addChannelDataToCell(CSV52CChannelData cchan)
   {
      int row = getTableRow(cchan.getTimeSlotIndex().getCurrentValue());
      int col = getLinkIdx(cchan.getDsnLgId().getCurrentValue());
      CZSCChanTableCell cell = (CZSCChanTableCell)getValueAt(row, col);
      cell.setObject(cchan);
      updateGroup1Count(false, cell.isGroup1());
      fireTableCellUpdated(row, col);
   }
   
   /**
    * Replaces each entry with the same time slot and LG id in place, keeping list order; if none
    * matches, the list is unchanged.
    */
   private void updateChannelList(CSV52CChannelData cchan)
   {
      int timeSlot = cchan.getTimeSlotIndex().getCurrentValue();
      int lgId = cchan.getDsnLgId().getCurrentValue();
      for(int i = 0; i < cchans.size(); i++)
      {
         CSV52CChannelData cchanData = (CSV52CChannelData)cchans.get(i);
         int ts = cchanData.getTimeSlotIndex().getCurrentValue();
         int dsnLgId = cchanData.getDsnLgId().getCurrentValue();
         if(ts == timeSlot && lgId == dsnLgId)
         {
            cchans.remove(i);
            cchans.add(i, cchan);
         }
      }
   }
   
   /**
    * Time slot of each row; the order here must agree with getTableRow.
    */
   private static final int []TS = new int [] 
   { 
      15, 
      16, 
      31 
   };

   private CZFWComponentContainer container;
   /**
    * Index i holds the link for column i + 1; entries may be null.
    */
   private CSV52LinkData [] linkMap;
   private List cchans;
   /**
    * Number of cells currently in protection group 1.
    */
   private int numGroup1 = 0;
   /**
    * Columns created so far; -1 until a header column sets it to 1.
    */
   private int totalCol = -1;

}
