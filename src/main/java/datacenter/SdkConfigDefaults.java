/*
 * Answers whether the region is domestic by reading RegionConfig.INSTANCE; isNotDomestic negates
 * that answer.
 */
package datacenter;

public abstract class SdkConfigDefaults {

    public static final boolean isNotDomestic() {
        return !region.RegionConfig.INSTANCE.isDomestic();
    }

    public static final boolean isDomestic() {
        return region.RegionConfig.INSTANCE.isDomestic();
    }

}
