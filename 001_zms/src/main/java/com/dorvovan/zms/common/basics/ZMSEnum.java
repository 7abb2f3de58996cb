package com.dorvovan.zms.common.basics;

/**
 * Named values of enumerated attributes shared by the server and the client.
 */
public class ZMSEnum
{
    /**
     * ATM service category of a traffic descriptor (as in the ATM-TC MIB): other(1), cbr(2),
     * rtVbr(3), nrtVbr(4), abr(5), ubr(6).
     */
    public static class ATMServiceCategory
    {
        public static final int OTHER  = 1;
        public static final int CBR    = 2;
        public static final int RTVBR  = 3;
        public static final int NRTVBR = 4;
        public static final int ABR    = 5;
        public static final int UBR    = 6;

        /** Name of the category; any value outside 2 to 6 is OTHER. */
        public static String getCategoryName(int category)
        {
            switch (category)
            {
            case CBR:
                return "CBR";
            case RTVBR:
                return "RTVBR";
            case NRTVBR:
                return "NRTVBR";
            case ABR:
                return "ABR";
            case UBR:
                return "UBR";
            default:
                return "OTHER";
            }
        }
    }

    /**
     * Role of the device behind a subscriber port: CPE(1), DLC(2).
     */
    public static class SubscriberPortDeviceRole
    {
        public static final int CPE = 1;
        public static final int DLC = 2;

        public static boolean isCpe(int role)
        {
            return role == CPE;
        }
    }
}
