// Stand-in for the Google Mobile Ads platform-version helper, API 28 (constructed only by unreachable code).
package adsutil;

public class ApiHelperP extends ApiHelper {
}
