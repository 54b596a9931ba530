// Stand-in for a merged library helper under an Activity Result name (constructed only by unreachable code).
package adsutil;

public class ServiceHelper {
}
