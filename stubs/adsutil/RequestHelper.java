// Stand-in for a Google Mobile Ads internal helper (constructed only by unreachable code).
package adsutil;

public class RequestHelper {
}
