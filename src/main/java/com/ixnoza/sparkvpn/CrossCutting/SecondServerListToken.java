/*
 * Subclassing Gson's TypeToken keeps the List<MatcherRule> type past erasure, so Gson can parse a
 * JSON array into typed rules.
 */
package com.ixnoza.sparkvpn.CrossCutting;

import app.config.MatcherRule;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SecondServerListToken extends TypeToken<List<MatcherRule>> {}
