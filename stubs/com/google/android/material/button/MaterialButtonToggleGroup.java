// Stand-in for Material MaterialButtonToggleGroup (used only by unreachable code).
package com.google.android.material.button;

public class MaterialButtonToggleGroup {
}
