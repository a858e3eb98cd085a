/*
 * A BaseState whose isEnabled always returns false, built with null.
 */
package app.service;

public final class DisabledState extends BaseState{
    @Override
    public final boolean isEnabled() {
        return false;
    }

    protected DisabledState() {
        super(null);
    }
}
