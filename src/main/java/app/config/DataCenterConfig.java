/*
 * Exposes one fixed data center, DATA_CENTER_1, through a static getter.
 */
package app.config;

import datacenter.DataCenter;

public abstract class DataCenterConfig {
    private static final DataCenter dataCenter = DataCenter.DATA_CENTER_1;

    public static DataCenter getDataCenter() {
        return dataCenter;
    }
}
