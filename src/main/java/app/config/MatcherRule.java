/*
 * Describes one matcher rule: which MatcherType it uses, its position, and whether it is enabled.
 * The no-argument constructor sets the defaults ISP, 10 and true, and the class has getters only.
 */
package app.config;

import app.common.MatcherType;
import app.meta.JsonKey;

public class MatcherRule {

    @JsonKey("name")
    private final MatcherType mMatcherName;

    @JsonKey("position")
    private final int mPosition;

    @JsonKey("enable")
    private final boolean mEnable;

    public MatcherRule(){
        mMatcherName = MatcherType.ISP;
        mPosition = 10;
        mEnable = true;
    }

    public final MatcherType getMatcherName() {

        return mMatcherName;
    }

    public final int getPosition() {

        return mPosition;
    }

    public final boolean isEnable() {

        return mEnable;
    }
}
