package com.dorvovan.zms.common.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * How an error name becomes the description a reply shows: the part before the first underscore
 * names the bundle (com.dorvovan.zms.properties.<PART>Errors), and description tags fill the
 * "$n" places in order.
 */
public class OperationStatusDescriptionTest {

    @Test
    public void theNamePrefixPicksTheBundle() {
        assertEquals("Unique constraint violation on REGION",
                new OperationStatus(OperationStatus.FAILURE, "DS_UCV_REGION").getDescription());
        // a prefix that is no service name still names its own bundle
        assertEquals("Invalid schedule",
                new OperationStatus(new ZMSException("INVALID_SCHEDULE", "no time")).getDescription());
        // a name without an underscore is looked up nowhere
        assertNull(new OperationStatus(OperationStatus.FAILURE, "FAILURE").getDescription());
    }

    @Test
    public void aGetOfNoRowsReadsAsTheClientsNoDataText() {
        // CZFWServiceResponseValidator matches this text: doesObjectExistInDb, the bond group alarm config
        assertEquals("No Data Available",
                new OperationStatus(OperationStatus.FAILURE, "DS_NO_DATA_AVAILABLE").getDescription());
    }

    @Test
    public void tagsFillTheDescriptionInOrder() {
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_ATM_VPI_INFO");
        os.addDescriptionTag(Integer.valueOf(3));
        os.addDescriptionTag(Integer.valueOf(7));
        os.addDescriptionTag(Integer.valueOf(8));
        assertEquals("The port in slot 3, port 7 has no VPI 8 provisioned", os.getDescription());
    }
}
