/*
 * Captures the same List<MatcherRule> type as SecondServerListToken and is package-private like
 * it.
 */
package com.ixnoza.sparkvpn.CrossCutting;

import app.config.MatcherRule;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ServerListToken extends TypeToken<List<MatcherRule>> {}
