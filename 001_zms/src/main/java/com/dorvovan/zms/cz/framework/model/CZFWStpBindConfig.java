/*
 * Tree node for one STP bind configuration in the Config service, labelled with its name and
 * drawing no graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSStpBindConfigData;

public class CZFWStpBindConfig  extends CZFWInstance
{

    public CZFWStpBindConfig()
    {
    }

    public CZFWStpBindConfig( BaseData baseData,CZFWBaseObject parent)
    {
          super(baseData,parent);
    }



    public String createName()
    {
         CSStpBindConfigData data= (CSStpBindConfigData)getData();
         // getCurrentValue is returned directly as the label, which compiles only because this
         // name attribute yields a String.
         return data.getName().getCurrentValue();
    }



    public String getServiceType()
    {
         return "Config";
    }


    protected void initGraphics()
    {
    }
}
