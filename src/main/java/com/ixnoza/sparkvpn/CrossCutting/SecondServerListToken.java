package com.ixnoza.sparkvpn.CrossCutting;

import app.config.MatcherRule;

import java.util.List;

/**
 * The subclass records List<MatcherRule> in its generic superclass, so the element type survives
 * erasure for reflection.
 */
class SecondServerListToken extends db.a_2<List<MatcherRule>> {}
