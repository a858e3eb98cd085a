/*
 * Fills the four data provider slots inherited from DataProviders with DelayedDataProvider objects
 * for indices 0 to 3, so only the dynamic provider gets the 1,000 delay.
 */
package com.ixnoza.sparkvpn.CrossCutting;

import app.config.DataProviders;

public final class DataProviderConfig extends DataProviders {
    public DataProviderConfig() {
        WebserviceDataProvider = new DelayedDataProvider(0);
        DropboxDataProvider = new DelayedDataProvider(1);
        GithubDataProvider = new DelayedDataProvider(2);
        DynamicDataProvider = new DelayedDataProvider(3);
    }
}
