// Stand-in for the Google Mobile Ads platform-version helper (constructed only by unreachable code).
package adsutil;

public class ApiHelper {
}
