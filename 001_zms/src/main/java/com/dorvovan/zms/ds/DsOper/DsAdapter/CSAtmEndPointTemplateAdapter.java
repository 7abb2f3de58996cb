/*
 * Template adapter over the ATM_END_POINT_TMPL table, registered under several subtype adapter
 * names that all share this one instance. Its where clause adds a TYPE like condition built from a
 * prefix of the filter's type name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSAtmEndPointTemplateAdapter extends CSTemplateAdapter {

   public CSAtmEndPointTemplateAdapter() throws Exception {
      this(ZMSObjectTypes.convertTypeToName("AtmEndPointTemplate"));
      AdapterCache.add("Aal2VclAtmEndPointTemplateAdapter", this);
      AdapterCache.add("Aal5VclAtmEndPointTemplateAdapter", this);
      AdapterCache.add("OtherVclAtmEndPointTemplateAdapter", this);
      AdapterCache.add("VclAtmEndPointTemplateAdapter", this);
      AdapterCache.add("VplAtmEndPointTemplateAdapter", this);
   }

   public CSAtmEndPointTemplateAdapter(String objectName) throws Exception {
      super(objectName);
      tableName = "ATM_END_POINT_TMPL";
      deleteTableName = "ATM_END_POINT_TMPL";
      viewName = "ATM_END_POINT_TMPL";
      sequenceName = "ATM_END_POINT_TMPL_SEQ";
   }

   protected void appendWhereClauseFromFilter(StringBuffer sqlString, BaseFilter filter) {
      super.appendWhereClauseFromFilter(sqlString, filter);

      // need to get type from filter name
      String type = filter.getType();
      // Example: type Aal2Vcl_X gives index 7 and subtype Aal2Vcl, producing TYPE like '%Aal2Vcl%'
      // and. A leading underscore (index 0) falls to the Atm branch.
      int index = type.indexOf("_");
      if (index > 0) {
         // probably Aal2Vcl, Aal2Vpl, etc.
         String subtype = filter.getType().substring(0, index);
         sqlString.append("TYPE like '%").append(escapeLiteral(subtype));
         sqlString.append("%' and ");
      } else {
         // probably Vpl, Vcl, Other, etc.
         index = type.indexOf("Atm");
         // Example: VclAtmEndPointTemplate has Atm at index 3, giving subtype Vcl. A name without
         // Atm, or one starting with it, adds no TYPE condition.
         if (index > 0) {
            // provide everything in front of the Atm
            String subtype = type.substring(0, index);
            sqlString.append("TYPE like '%").append(escapeLiteral(subtype));
            sqlString.append("%' and ");
         }
      }
   }

   /**
    * Doubles single quotes so the subtype stays inside the SQL string literal.
    */
   private static String escapeLiteral(String value) {
      return value.replace("'", "''");
   }
}
