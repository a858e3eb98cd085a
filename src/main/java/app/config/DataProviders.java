/*
 * Groups the four data-provider delay settings, each read as a DelayConfig from its own two-letter
 * JSON key.
 */
package app.config;

import app.meta.JsonKey;

public class DataProviders {

    @JsonKey("dy")
    public DelayConfig DynamicDataProvider;

    @JsonKey("ws")
    public DelayConfig WebserviceDataProvider;

    @JsonKey("gh")
    public DelayConfig GithubDataProvider;

    @JsonKey("db")
    public DelayConfig DropboxDataProvider;
}
