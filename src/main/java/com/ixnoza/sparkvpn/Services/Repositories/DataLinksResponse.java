/*
 * Holds the dataLinks list that DynamicDataProvider.fetch parses from JSON.
 */
package com.ixnoza.sparkvpn.Services.Repositories;

import app.meta.JsonKey;

import java.util.List;

class DataLinksResponse {
    @JsonKey("dataLinks")
    public List<String> DataLinks;

    private DataLinksResponse() {}
}
