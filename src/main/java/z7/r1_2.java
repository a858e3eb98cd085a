/*
 * Picker whose pick always returns index 0, whatever the list holds, even when it is empty.
 */
package z7;

import java.util.List;

import picking.Picker;

/**
 * Picks the first candidate, so items come in list order.
 */
public final class r1_2 implements Picker {
    public final int kind;

    public r1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int pick(List candidates) {
        return 0;
    }
}
