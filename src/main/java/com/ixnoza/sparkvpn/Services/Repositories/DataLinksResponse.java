package com.ixnoza.sparkvpn.Services.Repositories;

import app.meta.b_2;

import java.util.List;

/**
 * JSON shape of the dynamic response; the list is read from key "dataLinks".
 */
class DataLinksResponse {
    @b_2("dataLinks")
    public List<String> DataLinks;

    private DataLinksResponse() {}
}
