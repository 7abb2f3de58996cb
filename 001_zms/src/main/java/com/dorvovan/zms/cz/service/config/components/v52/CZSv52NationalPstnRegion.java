/*
 * Supplies a combo box whose choices pair the integer region codes 1 through 31 with label text
 * fetched from CZRResBundle. The lookups use the service-config package prefix and the
 * component-properties group. getItems builds the code-to-label table once and keeps it in a
 * static field. The constructor then hands that same table to every instance through the
 * superclass constructor. Because getItems is public, other code can read the same table without
 * creating a combo box.
 */
package com.dorvovan.zms.cz.service.config.components.v52;

import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZSv52NationalPstnRegion extends CZFWComboBox
{
   /**
    * Shared by every instance and by every caller of getItems. It stays null until the first call
    * and afterwards holds the one table, so a change made to it through any holder is seen by all
    * of them.
    */
   private static CZFWHashtable itemMap;

   public CZSv52NationalPstnRegion()
   {
      // getItems is static, so it can run inside the super(...) argument before any instance field
      // exists.
      super( getItems() );
   }

   public static CZFWHashtable getItems()
   {
      // Every call after the first returns the cached table at once. So the CZRResBundle lookups
      // below run once per loaded class, and later changes to the resources do not reach these
      // labels.
      if (null != itemMap) return itemMap;

      // The entries are put in alphabetical order of their resource keys, not in code order. Each
      // code from 1 to 31 is put exactly once: for example, code 1 gets the ETSI label and code 3
      // gets the United_Kingdom label.
      itemMap = new CZFWHashtable();
      // Only the third argument, the resource key, differs between these lines, so each key must
      // match its resource entry exactly.
      itemMap.put(new Integer(20), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Argentina"));
      itemMap.put(new Integer(28), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Australia"));
      itemMap.put(new Integer(6), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Austria"));
      itemMap.put(new Integer(7), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Belgium"));
      itemMap.put(new Integer(23), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Brazil"));
      itemMap.put(new Integer(8), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","China"));
      itemMap.put(new Integer(29), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Estonia"));
      itemMap.put(new Integer(1), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","ETSI"));
      itemMap.put(new Integer(5), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Finland"));
	  itemMap.put(new Integer(9), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","France"));
      itemMap.put(new Integer(2), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Germany"));
      itemMap.put(new Integer(10), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Hong_Kong"));
      itemMap.put(new Integer(27), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Ireland"));
      itemMap.put(new Integer(4), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Italy"));
      itemMap.put(new Integer(11), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Japan"));
      itemMap.put(new Integer(12), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Korea"));
      itemMap.put(new Integer(24), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Malaysia"));
      itemMap.put(new Integer(19), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Mexico"));
      itemMap.put(new Integer(13), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Netherlands"));
      itemMap.put(new Integer(14), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","New_Zealand"));
      itemMap.put(new Integer(21), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Peru"));
      itemMap.put(new Integer(22), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Puerto_Rico"));
      itemMap.put(new Integer(31), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Saudi_Arabia"));
      itemMap.put(new Integer(15), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Singapore"));
      itemMap.put(new Integer(30), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","South_Africa"));
      itemMap.put(new Integer(16), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Spain"));
      itemMap.put(new Integer(17), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Sweden"));
      itemMap.put(new Integer(18), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Switzerland"));
      itemMap.put(new Integer(25), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","Taiwan"));
      itemMap.put(new Integer(26), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","United_Arab_Emirates"));
      itemMap.put(new Integer(3), CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components","United_Kingdom"));
	  // itemMap is assigned before the puts. If a lookup above fails, the field already holds a
	  // partly filled table, and the null check returns that table as is on later calls.
	  return itemMap;
   }
}
