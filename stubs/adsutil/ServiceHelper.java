// Stand-in for a merged library helper (constructed only by unreachable code).
package adsutil;

public class ServiceHelper {
}
