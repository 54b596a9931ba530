// Stand-in for the Google Mobile Ads platform-version helper, API 26 (constructed only by unreachable code).
package adsutil;

public class ApiHelperO extends ApiHelper {
}
