// Stand-in for the Google Mobile Ads platform-version helper, API 30 (constructed only by unreachable code).
package adsutil;

public class ApiHelperR extends ApiHelper {
}
