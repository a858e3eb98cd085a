/*
 * Lets a caller choose among candidates without any ranking.
 */
package c9;

import java.util.List;

import app.common.SharedRandom;
import picking.Picker;

/**
 * Picks a candidate at random.
 */
public final class a0_2 implements Picker {
    public final int kind;

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int pick(List candidates) {
        // The index comes from the shared generator's nextInt, bounded by the candidate count;
        // with three candidates the bound is 3.
        return SharedRandom.random.nextInt(candidates.size());
    }
}
