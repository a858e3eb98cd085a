// Stand-in for merged FIAM factories: 1 Schedulers(io, compute, main), 0 CampaignCacheClient(storage, application, clock).
package core;

import android.app.Application;
import deps.Provider;

public final class TripleProviderFactory implements Provider {
  public final Provider first;
  public final Provider second;
  public final Provider third;
  public final int kind;

  public TripleProviderFactory(Provider first, Provider second, Provider third, int kind) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.kind = kind;
  }

  @Override
  public Object get() {
    if (kind == 1) {
      return new CombinedResult(first.get(), second.get(), third.get());
    }
    return new EventSource(first.get(), (Application) second.get(), third.get());
  }
}
