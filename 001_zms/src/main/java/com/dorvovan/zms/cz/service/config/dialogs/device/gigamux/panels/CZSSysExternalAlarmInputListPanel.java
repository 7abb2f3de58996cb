package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxExtAlarmData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * The external alarm inputs of a GigaMux system: id, alarm severity and name.
 */
public class CZSSysExternalAlarmInputListPanel extends CZListConfigPanel
{
   private static final String PANEL_NAME_KEY = "ExtAlarmInput_List";

   public CZSSysExternalAlarmInputListPanel(int op, CZFWContext context, CZFWPanelContainer container)
   {
      super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.gigaMux", op,
         CZFWModelFactory.GIGAMUX_EXTALARM, context, container);
   }

   public void modifyRow(int row, BaseData data)
   {
      Vector fields = createRow((CSGigaMuxExtAlarmData)data);
      for (int col = 0; col < fields.size(); col++)
      {
         setValueAt(row, col, fields.get(col));
      }
   }

   protected Vector createTableRowVector(Vector dataList)
   {
      Vector objects = new Vector(dataList.size());
      for (int i = 0; i < dataList.size(); i++)
      {
         objects.add(createRow((CSGigaMuxExtAlarmData)dataList.get(i)));
      }
      return objects;
   }

   private Vector createRow(CSGigaMuxExtAlarmData alarmData)
   {
      Vector fields = new Vector(3);
      fields.add(alarmData.getSysExtAlarmInputId().getCurrentValueAsString());
      fields.add(getAlarmInputString(alarmData.getSysExtAlarmInput().getCurrentValue()));
      fields.add(alarmData.getSysExtAlarmInputName().getCurrentValueAsString());
      return fields;
   }

   protected String getModelFactoryType()
   {
      return CZFWModelFactory.GIGAMUX_EXTALARM;
   }

   protected void addColumnsToTable()
   {
      table.addColumn(getString("ExtAlarmInputId"), 0);
      table.addColumn(getString("ExtAlarmInput"), 1);
      table.addColumn(getString("ExtAlarmInputName"), 2);
   }

   /**
    * The severity codes of the configuration panel: 1 Off, 2 Minor, 3 Major, 4 Critical, 5 NA.
    */
   protected String getAlarmInputString(int input)
   {
      switch (input)
      {
         case 1:
            return getString("Off");
         case 2:
            return getString("Minor");
         case 3:
            return getString("Major");
         case 4:
            return getString("Critical");
         case 5:
            return getString("NA");
         default:
            return Integer.toString(input);
      }
   }
}
