// Stand-in for the WorkManager WorkSpec (used only by unreachable code).
package model;

public class WorkSpecRecord {
}
