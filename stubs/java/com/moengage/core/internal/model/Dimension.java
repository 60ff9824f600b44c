// Stand-in for MoEngage's view dimension (com.moengage:moe-android-sdk, which no registry serves),
// which the project's in-app media meta carries.
package com.moengage.core.internal.model;

public class Dimension {
}
