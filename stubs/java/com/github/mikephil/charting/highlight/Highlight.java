// Stand-in for MPAndroidChart's Highlight, which no registry serves (JitPack only).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
