/*
 * Standalone card graphic that always uses the single shared Raptor 50 GSHDSL descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * XLS Raptor 50 * GSHDSL Card
 */
public class CZFWRaptor50GshdslCard extends CZFWStandAloneCardGDelegate {
	
  public CZFWRaptor50GshdslCard() {
    super(CZFWRaptor50GshdslCardGDescriptor.instance());
  }
  
}
