package com.dorvovan.zms.ads.AdsAuditLog;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts only audit log files, whose names start with a date in
 * year_month_day form and end with _ZmsAudit.log, so that other files
 * in the logDir directory are skipped.
 */
public class AuditFilenameFilter implements FilenameFilter
{
   /**
    * The first "_" must be at index 4 and the second at index 8, with a third one after index 9.
    * For example, "2024_Jan_15_ZmsAudit.log" has underscores at 4, 8 and 11.
    */
   public boolean accept(File dir, String name)
   {
      boolean accept = false;
      if (null != name)
      {
         if (name.endsWith("_ZmsAudit.log"))
         {
            int x = name.indexOf("_");
            if (4 == x)               //year length
            {
               x = name.indexOf("_", x+1);
               if (8 == x)            //month length
               {
                  x = name.indexOf("_", x+1);
                  if (x > 9)
                  {
                     accept = true;
                  }
               }
            }
         }
      }
      return accept;
   }
}
