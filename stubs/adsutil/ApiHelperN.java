// Stand-in for the Google Mobile Ads platform-version helper, API 24 (constructed only by unreachable code).
package adsutil;

public class ApiHelperN extends ApiHelper {
}
