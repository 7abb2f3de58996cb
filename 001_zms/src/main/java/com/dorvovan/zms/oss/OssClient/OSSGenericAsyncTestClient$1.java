/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dorvovan.zms.oss.OssClient;

class OSSGenericAsyncTestClient$1
{
}
